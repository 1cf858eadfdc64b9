/*
 * Adds a password getter, a title setter and a call that starts the next activity with an Intent.
 */
package com.midelia.zhwy.mvp.contract;

import android.content.Intent;

/**
 * @purpose V层
 */
public interface ISetPasswordContract extends IBaseContract {
    String getPassword();

    void startNextActivity(Intent intent);

    void setTitle(CharSequence str);
}
