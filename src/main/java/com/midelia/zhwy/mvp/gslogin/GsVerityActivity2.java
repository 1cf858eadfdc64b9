/*
 * Adds nothing but a constructor, which injects with a new LoginModule built on this instance,
 * where GsLoginActivity uses LoginModule.getInstant instead.
 */
package com.midelia.zhwy.mvp.gslogin;

import com.midelia.zhwy.mvp.gslogin.dagger.DaggerGsGetVerityComponent2;
import com.midelia.zhwy.mvp.login.dagger.LoginModule;

/**
 * GsVerityActivity run by GetLoginVerityPresenterImpl2, injected through GsGetVerityComponent2.
 */
public class GsVerityActivity2 extends GsVerityActivity {

    public GsVerityActivity2() {
        DaggerGsGetVerityComponent2.builder().loginModule(new LoginModule(this)).build().inject(this);
    }
}
