/*
 * Adds phone-and-password login and wxLogin, and holds shared constants: a phone extra key, the
 * verity result key, result codes 1 and 2, and module name strings.
 */
package com.midelia.zhwy.mvp.presenter;

public interface ILoginPresenter extends IBaseActivityPresenter {

    String EXTRA_PHONE="phone";

    int ReCodeCancel=2;

    int ReCodeOK=1;

    String RESULT_VERITY_CODE="verity";

    String MODULE_O2O="o2o";

    String MODULE_ELDERLY_CARE="elderlycare";

    String MODULE_PROPERTY="property";

    String MODULE_IHOME="ihome";

    String MODULE_LIANYA ="LianYa";

    void login(String phone, String pwd);

    void wxLogin();
}
