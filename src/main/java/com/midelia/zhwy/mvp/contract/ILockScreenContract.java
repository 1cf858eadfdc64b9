/*
 * Adds success and failure tips plus a message dialog that can be shown and hidden.
 */
package com.midelia.zhwy.mvp.contract;

/**
 * @purpose 解锁
 */
public interface ILockScreenContract extends IBaseContract {
    void openSuccessTip();

    void openFailureTip();

    void showDialog(String msg);

    void hideDialog();
}
