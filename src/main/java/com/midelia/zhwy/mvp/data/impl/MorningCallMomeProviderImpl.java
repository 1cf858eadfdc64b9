package com.midelia.zhwy.mvp.data.impl;

import com.midelia.zhwy.mvp.data.IMorningCallMomeProvider;

/**
 * The morning call's voice memo goes up as a voice message file does.
 */
public class MorningCallMomeProviderImpl extends VoiceMessageProviderImpl implements IMorningCallMomeProvider {
}
