/*
 * Sends a voice message in two steps. uploadVoiceFileToOss uploads the recording and passes the
 * returned file address to the view. The view then calls rptVoiceMessage with that address and the
 * receiver. Both steps accept a reply only when isSuccess holds and the code equals
 * DataValue.SUCCESS; anything else ends in a toast.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import com.midelia.zhwy.mvp.contract.IVoiceMessagContract;
import com.midelia.zhwy.mvp.data.IVoiceMessageProvider;
import com.midelia.zhwy.mvp.data.ro.RptVoiceMessageRo;
import com.midelia.zhwy.mvp.presenter.IVoiceMessagePresenter;
import com.selrorel.lib.restapi.vo.core.DataValue;

import java.io.File;

/**
 * 语音留言: uploads the recording, then reports the voice message to its receiver.
 */
public class VoiceMessagePresenterImpl extends BasePresenterImpl implements IVoiceMessagePresenter {

    /**
     * Shown for every upload failure and for a network error while reporting.
     */
    private static final String VOICE_ERROR = "录音文件出错，请重新录制！";

    private IVoiceMessagContract mContract;
    private IVoiceMessageProvider mProvider;

    public VoiceMessagePresenterImpl(IVoiceMessagContract contract, IVoiceMessageProvider provider) {
        mContract = contract;
        mProvider = provider;
    }

    /** A stored file hands its address to the view, which reports the message. */
    @Override
    public void uploadVoiceFileToOss(File voicePath) {
        mProvider.uploadVoiceFileToOss(voicePath).subscribe(value -> {
            // The address must also be non-empty; for example, a successful reply whose data is ""
            // is treated as a failure.
            if (value.isSuccess() && DataValue.SUCCESS.equals(value.getCode()) && value.getData() != null
                    && value.getData().length() > 0) {
                mContract.uploadVoiceFileToOss(value.getData());
            } else {
                mContract.showToast(VOICE_ERROR);
            }
        }, err -> {
            mContract.showToast(VOICE_ERROR);
            err.printStackTrace();
        });
    }

    @Override
    public void rptVoiceMessage(String receiveId, String recieveName, String familyId, String messageFile, int msgLength) {
        RptVoiceMessageRo ro = new RptVoiceMessageRo();
        // busiType "1" and the empty content are the same for every message; the sender is the
        // current user taken from the provider.
        ro.setBusiType("1");
        ro.setSenderId(mProvider.getCustGlobalId());
        ro.setReceiveId(receiveId);
        ro.setMessageFile(messageFile);
        ro.setContent("");
        ro.setRecFamilyId(familyId);
        ro.setMsgLength(msgLength);
        mProvider.rptVoiceMessage(ro).subscribe(value -> {
            if (value.isSuccess() && DataValue.SUCCESS.equals(value.getCode())) {
                mContract.rptSuc();
            } else {
                // A server refusal shows the server's desc, while a network error shows
                // VOICE_ERROR; both then call rptFail so the view can reset.
                mContract.showToast(value.getDesc());
                mContract.rptFail();
            }
        }, err -> {
            mContract.showToast(VOICE_ERROR);
            mContract.rptFail();
        });
    }
}
