/*
 * Name and URL are set once in the constructor; there are no setters, so they never change.
 */
package com.midelia.zhwy.vo;

/**
 * A background music of the morning call.
 */
public class MusicBean {

    private String musicName;
    private String musicUrl;

    public MusicBean(String musicName, String musicUrl) {
        this.musicName = musicName;
        this.musicUrl = musicUrl;
    }

    public String getMusicName() {
        return musicName;
    }

    public String getMusicUrl() {
        return musicUrl;
    }
}
