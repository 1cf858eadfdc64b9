/*
 * Adds open and close display callbacks and two mode-switch calls to the base view.
 */
package com.midelia.zhwy.mvp.contract;

/**
 * 香薰机
 */

public interface IAromatherapyMachineContract extends IBaseContract {
    void showOpenView();

    void showCloseView();

    void swichModeLunbo();

    void swichModeSingelColor();
}
