/*
 * Adds no calls beyond the identity getters inherited from IBaseProvider.
 */
package com.midelia.zhwy.mvp.data;

public interface IDataReportProvider extends IBaseProvider {

}
