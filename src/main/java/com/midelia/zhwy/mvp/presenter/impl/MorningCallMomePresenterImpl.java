/*
 * Sends the file through the provider and reports back once: the view gets the uploaded address,
 * or rptFail on any refusal or network error.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import com.midelia.zhwy.mvp.contract.IMorningCallMomeContract;
import com.midelia.zhwy.mvp.data.IMorningCallMomeProvider;
import com.midelia.zhwy.mvp.presenter.IMorningCallMomePresenter;
import com.selrorel.lib.restapi.vo.core.DataValue;

import java.io.File;

/**
 * The morning call's voice memo: uploads the recording and hands its address to the view.
 */
public class MorningCallMomePresenterImpl extends BasePresenterImpl implements IMorningCallMomePresenter {

    private IMorningCallMomeProvider mProvider;
    private IMorningCallMomeContract mContract;

    public MorningCallMomePresenterImpl(IMorningCallMomeProvider provider, IMorningCallMomeContract contract) {
        mProvider = provider;
        mContract = contract;
    }

    @Override
    public void uploadVoiceFileToOss(File file) {
        mProvider.uploadVoiceFileToOss(file).subscribe(value -> {
            // Success needs the success flag, the SUCCESS code and a non-empty address; an empty
            // string counts as failure.
            if (value.isSuccess() && DataValue.SUCCESS.equals(value.getCode()) && value.getData() != null
                    && value.getData().length() > 0) {
                mContract.uploadVoiceFileToOss(value.getData());
            } else {
                mContract.rptFail();
            }
        }, err -> mContract.rptFail());
    }
}
