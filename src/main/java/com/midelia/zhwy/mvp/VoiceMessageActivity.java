/*
 * Fills VoiceRecordActivity's send step for a voice message. The recording is uploaded first. When
 * the presenter reports the uploaded path back through uploadVoiceFileToOss, a second request
 * sends it together with the family member's ids from the intent and the clip length.
 */
package com.midelia.zhwy.mvp;

import android.os.Bundle;
import android.widget.TextView;

import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.dagger.DaggerVoiceMessageComponent;
import com.midelia.zhwy.mvp.dagger.VoiceMessageModule;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.mvp.presenter.IVoiceMessagePresenter;
import com.midelia.zhwy.util.Beans;
import com.midelia.zhwy.vo.LeaveMessageVo;

import java.io.File;

import javax.inject.Inject;

/**
 * 语音留言: records a voice message for the family member in the "LeaveMessage" extra (JSON of
 * LeaveMessageVo), uploads it and reports it to them.
 */
public class VoiceMessageActivity extends VoiceRecordActivity {

    @Inject
    IVoiceMessagePresenter mPresenter;

    private LeaveMessageVo mLeaveMessage;

    public VoiceMessageActivity() {
        DaggerVoiceMessageComponent.builder()
                .voiceMessageModule(VoiceMessageModule.getInstant(this)).build().inject(this);
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("语音留言");
        // The extra is parsed once here; uploadVoiceFileToOss later reads the ids from this
        // object.
        mLeaveMessage = Beans.str2Bean(getIntent().getStringExtra("LeaveMessage"), LeaveMessageVo.class);
        ((TextView) findViewById(R.id.tv_name)).setText(mLeaveMessage.getName());
    }

    @Override
    protected void send(File voiceFile) {
        mPresenter.uploadVoiceFileToOss(voiceFile);
    }

    @Override
    public void uploadVoiceFileToOss(String filePath) {
        mPresenter.rptVoiceMessage(mLeaveMessage.getCustGlobalId(), mLeaveMessage.getName(),
                mLeaveMessage.getFamilyId(), filePath, mVoiceLength);
    }

    @Override
    public void rptSuc() {
        showToast("留言已发送！");
        // The local recording is deleted only after the report has succeeded.
        mVoiceFile.delete();
        finish();
    }

    /**
     * On failure the screen stays open and the recording is kept, so send can be pressed again.
     */
    @Override
    public void rptFail() {
    }
}
