/*
 * Subclass of GetLoginVerityPresenterImpl that adds only its own @Inject constructor. This gives
 * Dagger a distinct type to bind, and GsVerityActivity2's loginVerityPresenter is filled with it.
 */
package com.midelia.zhwy.mvp.gslogin.presenter;

import com.midelia.zhwy.mvp.contract.IGetVerityCodeContract;
import com.midelia.zhwy.mvp.data.ILoginProvider;
import com.midelia.zhwy.mvp.login.presenter.GetLoginVerityPresenterImpl;

import javax.inject.Inject;

/** GetLoginVerityPresenterImpl for GsVerityActivity2. */
public class GetLoginVerityPresenterImpl2 extends GetLoginVerityPresenterImpl {

    @Inject
    public GetLoginVerityPresenterImpl2(IGetVerityCodeContract view, ILoginProvider provider) {
        super(view, provider);
    }
}
