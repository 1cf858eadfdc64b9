/*
 * Adds no methods; only the base presenter lifecycle contract applies here.
 */
package com.midelia.zhwy.mvp.presenter;

public interface CLifeAddDevicePresenter extends IBaseActivityPresenter{


}
