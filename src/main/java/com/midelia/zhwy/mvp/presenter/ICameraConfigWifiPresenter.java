/*
 * Adds no methods; the inherited lifecycle contract is its whole interface.
 */
package com.midelia.zhwy.mvp.presenter;

public interface ICameraConfigWifiPresenter extends IBaseActivityPresenter {



}
