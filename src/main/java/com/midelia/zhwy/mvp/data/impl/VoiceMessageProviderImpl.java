/*
 * Makes two independent calls, both delivered on the main thread. The upload goes to the common
 * API and returns a string. The report goes to the basic-common API with fields spread from the
 * request object. Subclasses such as MorningCallMomeProviderImpl reuse both.
 */
package com.midelia.zhwy.mvp.data.impl;

import com.midelia.zhwy.SelrorelFactory;
import com.midelia.zhwy.mvp.data.IVoiceMessageProvider;
import com.midelia.zhwy.mvp.data.ro.RptVoiceMessageRo;
import com.selrorel.lib.restapi.vo.core.DataValue;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Uploads a recorded voice file and reports the voice message that carries it.
 */
public class VoiceMessageProviderImpl extends BaseProviderImpl implements IVoiceMessageProvider {

    @Override
    public Observable<DataValue<String>> uploadVoiceFileToOss(File voiceFile) {
        // The whole file becomes the request body. OkHttp reads it when the request is written, so
        // the file must still exist then.
        RequestBody requestFile = RequestBody.create(MediaType.parse("audio/**"), voiceFile);
        return SelrorelFactory.getCommonSingleton().uploadVoiceFileToOss(requestFile)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<DataValue<String>> rptVoiceMessage(RptVoiceMessageRo ro) {
        return SelrorelFactory.getBasicCommonApiSingleton()
                .rptVoiceMessage(ro.getBusiType(), ro.getSenderId(), ro.getReceiveId(), ro.getMessageFile(),
                        ro.getContent(), ro.getRecFamilyId(), ro.getMsgLength())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
