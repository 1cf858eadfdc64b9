/*
 * Uses the VoiceRecordActivity recorder and text box to produce a memo for a morning call. send
 * hands the recording to the presenter for upload. The presenter's uploadVoiceFileToOss callback
 * then packs the typed text and the returned path into the result intent and closes the screen.
 */
package com.midelia.zhwy.mvp;

import android.content.Intent;
import android.os.Bundle;

import com.midelia.zhwy.mvp.contract.IMorningCallMomeContract;
import com.midelia.zhwy.mvp.dagger.DaggerMorningCallMomeComponent;
import com.midelia.zhwy.mvp.dagger.MorningCallMomeModule;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.mvp.presenter.IMorningCallMomePresenter;

import java.io.File;

import javax.inject.Inject;

/**
 * 叫早备忘: a memo for a morning call, typed or recorded. A recorded memo is uploaded; the screen
 * returns "memo" (the text) and "voiceIdList" (the recording's address, or empty).
 */
public class MorningCallMomeActivity extends VoiceRecordActivity implements IMorningCallMomeContract {

    @Inject
    IMorningCallMomePresenter mPresenter;

    public MorningCallMomeActivity() {
        DaggerMorningCallMomeComponent.builder()
                .morningCallMomeModule(MorningCallMomeModule.getInstant(this)).build().inject(this);
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("备忘");
    }

    @Override
    protected void send(File voiceFile) {
        mPresenter.uploadVoiceFileToOss(voiceFile);
    }

    @Override
    public void uploadVoiceFileToOss(String filePath) {
        Intent data = new Intent();
        // typedText reads the text box whether or not it is visible, so text typed before
        // switching back to voice mode is still returned.
        data.putExtra("memo", typedText());
        data.putExtra("voiceIdList", filePath);
        setResult(RESULT_OK, data);
        // Calls rptSuc directly, so the result is set before the screen finishes.
        rptSuc();
    }

    @Override
    public void rptSuc() {
        finish();
    }

    @Override
    public void rptFail() {
        showToast("录音文件出错，请重新录制！");
    }
}
