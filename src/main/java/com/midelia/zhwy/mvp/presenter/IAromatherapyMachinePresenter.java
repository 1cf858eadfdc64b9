/*
 * Adds no methods beyond the shared presenter lifecycle contract it extends.
 */
package com.midelia.zhwy.mvp.presenter;

public interface IAromatherapyMachinePresenter extends IBaseActivityPresenter {


}
