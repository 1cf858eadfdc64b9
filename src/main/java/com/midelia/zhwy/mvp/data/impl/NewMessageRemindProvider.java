/*
 * Both calls take the same NewMessageRemindRo. Reading uses only its mobile and app type, while
 * saving sends every setting field along with them. Neither call reads stored user info, so the
 * caller fills in the mobile.
 */
package com.midelia.zhwy.mvp.data.impl;

import com.midelia.zhwy.SelrorelFactory;
import com.midelia.zhwy.mvp.data.INewMessageRemindProvider;
import com.midelia.zhwy.mvp.data.ro.NewMessageRemindRo;
import com.selrorel.lib.restapi.vo.basiccommon.AppMsgSettingVo;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Message settings on the server, delivered on the main thread.
 */
public class NewMessageRemindProvider implements INewMessageRemindProvider {

    @Override
    public Observable<DataValue<AppMsgSettingVo>> getAppMsgSetting(NewMessageRemindRo ro) {
        return SelrorelFactory.getBasicCommonApiSingleton().getAppMsgSetting(ro.getMobile(), ro.getAppType())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ReturnValue> saveAppMsgSetting(NewMessageRemindRo ro) {
        // The argument order is mobile, sound, waves, logout, lockwindows, app type. Each save
        // sends all five setting values, not only the one that changed.
        return SelrorelFactory.getBasicCommonApiSingleton().saveAppMsgSetting(ro.getMobile(), ro.getSound(), ro.getWaves(),
                ro.getLogout(), ro.getLockwindows(), ro.getAppType()).observeOn(AndroidSchedulers.mainThread());
    }
}
