/*
 * Adds navigation to a main activity or a check activity.
 */
package com.midelia.zhwy.mvp.contract;

/**
 * @purpose LoginView处理方法
 */
public interface ILoginContract extends IBaseContract {

    void startMainActivity();

    void startCheckActivity();

}
