/*
 * Adds a setter for six notification status strings and a title setter. It also adds a call that
 * starts a location service with an Intent and a country code.
 */
package com.midelia.zhwy.mvp.contract;

import android.content.Intent;

public interface INewMessageRemindContract extends IBaseContract {
    public void initStatus(String notice, String dynamic, String name, String inspect_wisdom, String deal_advice, String life_service);

    public void startLocationService(Intent intent, String countrycode);

    void setTitle(String str);
}
