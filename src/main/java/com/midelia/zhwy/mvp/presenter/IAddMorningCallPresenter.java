/*
 * Declares the presenter call that saves a morning call built from the screen's fields.
 */
package com.midelia.zhwy.mvp.presenter;

public interface IAddMorningCallPresenter extends IBaseActivityPresenter {

    /**
     * Every field arrives as a String, times, week days and status included, and callers pass them
     * in this fixed order.
     */
    void saveMorningCall(String realName, String memberId, String wakeTimeList, String weekDay, String terminalList,
                         String musicName, String musicUrl, String sceneId, String sceneDesc, String sceneImg,
                         String trackRouteStart, String trackRouteEnd, String healthTip, String remark,
                         String extVideoId, String videoSourceId, String status, String userVideoId);
}
