/*
 * Adds one navigation call to a change-phone activity.
 */
package com.midelia.zhwy.mvp.contract;

public interface IShowPhoneContract extends IBaseContract {
    void startChangePhoneActivity();
}
