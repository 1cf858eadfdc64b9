/*
 * udpType has no getter; only the text is read back.
 */
package com.midelia.zhwy.vo;

/**
 * Result of a voice control request.
 */
public class VoiceControlBean {

    private String udpType;
    private String text;

    public String getText() {
        return text;
    }
}
