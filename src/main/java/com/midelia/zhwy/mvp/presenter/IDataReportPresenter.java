/*
 * Adds no methods beyond the inherited presenter lifecycle contract.
 */
package com.midelia.zhwy.mvp.presenter;

public interface IDataReportPresenter extends IBaseActivityPresenter {



}
