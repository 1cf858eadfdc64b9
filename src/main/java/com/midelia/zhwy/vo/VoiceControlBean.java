package com.midelia.zhwy.vo;

/**
 * Result of a voice control request.
 */
public class VoiceControlBean {
}
