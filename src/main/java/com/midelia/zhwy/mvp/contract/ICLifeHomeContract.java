/*
 * Adds show and hide calls for a verification-code popup to the base view.
 */
package com.midelia.zhwy.mvp.contract;

/**
 * 魔方host
 */

public interface ICLifeHomeContract extends IBaseContract {
    void hideVerificationCodePop();

    void showVerificationCodePop();
}
