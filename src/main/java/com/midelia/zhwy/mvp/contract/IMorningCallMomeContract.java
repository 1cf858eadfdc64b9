/*
 * Adds nothing and inherits the voice-message view operations unchanged.
 */
package com.midelia.zhwy.mvp.contract;

public interface IMorningCallMomeContract extends IVoiceMessagContract {
}
