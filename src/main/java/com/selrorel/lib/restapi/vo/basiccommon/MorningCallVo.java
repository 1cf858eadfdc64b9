/*
 * Carries one morning call: timing, status, weather, temperature, health tip, memo, music and
 * voice list, tied to a customer and a scene. Some fields have only getters and others only
 * setters, so reading and writing cover different fields.
 */
package com.selrorel.lib.restapi.vo.basiccommon;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * A morning call (wake-up call) of a customer.
 */
public class MorningCallVo extends BaseValue {
    private static final long serialVersionUID = 1L;

    /**
     * id, custGlobalId, weather and temperatureInfo have getters but no setters, so nothing in
     * this class changes them.
     */
    private String id;
    private String custGlobalId;
    private String title;
    private String timing;
    private String status;
    private String weather;
    private String temperatureInfo;
    /**
     * sceneId is a String, while SceneVo.getId and TvboxApi.triggerScene use Long, so passing it
     * on needs Long.valueOf, which throws NumberFormatException for a null or non-numeric value.
     */
    private String sceneId;
    private String healthTip;
    private String memo;
    private String musicName;
    /**
     * musicUrl and voiceIdList have setters but no getters, so this class never reads them back.
     */
    private String musicUrl;
    private String voiceIdList;

    public String getId() {
        return id;
    }

    public String getCustGlobalId() {
        return custGlobalId;
    }

    public String getTitle() {
        return title;
    }

    public String getTiming() {
        return timing;
    }

    public String getStatus() {
        return status;
    }

    public String getWeather() {
        return weather;
    }

    public String getTemperatureInfo() {
        return temperatureInfo;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getHealthTip() {
        return healthTip;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTiming(String timing) {
        this.timing = timing;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setHealthTip(String healthTip) {
        this.healthTip = healthTip;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public void setVoiceIdList(String voiceIdList) {
        this.voiceIdList = voiceIdList;
    }
}
