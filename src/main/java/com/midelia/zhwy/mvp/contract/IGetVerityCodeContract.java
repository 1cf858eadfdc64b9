/*
 * Adds a countdown start, getters and setters for the mobile number and code, setters for button
 * and title text, and a call that starts the next activity with an Intent.
 */
package com.midelia.zhwy.mvp.contract;

import android.content.Intent;

/**
 * @purpose V层
 */
public interface IGetVerityCodeContract extends IBaseContract {

    void timeCountStart();

    void setMobile(String mobile);

    String getMobile();

    void setVerity(String veriyCode);

    String getGetVeriyCode();

    void setButtonText(String str);

    void setTitle(CharSequence str);

    void startNextActivity(Intent intent);
}
