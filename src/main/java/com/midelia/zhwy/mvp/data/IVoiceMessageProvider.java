/*
 * Declares voice-message calls that upload a voice File and report the message. Each emits a
 * DataValue of String, and the identity getters are inherited.
 */
package com.midelia.zhwy.mvp.data;

import com.selrorel.lib.restapi.vo.core.DataValue;
import com.midelia.zhwy.mvp.data.ro.RptVoiceMessageRo;

import java.io.File;

import rx.Observable;

public interface IVoiceMessageProvider extends IBaseProvider {

    Observable<DataValue<String>> uploadVoiceFileToOss(File voiceFile);

    Observable<DataValue<String>> rptVoiceMessage(RptVoiceMessageRo rptVoiceMessageRo);
}
