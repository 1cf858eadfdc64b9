/*
 * Adds CLifeInit and verification-code entry to the base lifecycle contract.
 */
package com.midelia.zhwy.mvp.presenter;

public interface ICLifeHomePresenter extends IBaseActivityPresenter {
    void intputVerificationCode(String code);

    void CLifeInit();
}
