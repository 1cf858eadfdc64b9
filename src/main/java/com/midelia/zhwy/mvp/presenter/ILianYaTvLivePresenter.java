/*
 * Adds InitNetData, keyed by device id and customer id, to the base contract.
 */
package com.midelia.zhwy.mvp.presenter;

public interface ILianYaTvLivePresenter extends IBaseActivityPresenter {

    void InitNetData(String deviceId, String customerId);

}
