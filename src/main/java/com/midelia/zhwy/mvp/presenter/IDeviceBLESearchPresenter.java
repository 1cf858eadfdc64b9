/*
 * Adds BLE scan control to the base contract: StarSearch and StopSearch start and stop a scan, and
 * getScanResultList returns fastble ScanResult entries.
 */
package com.midelia.zhwy.mvp.presenter;

import com.clj.fastble.data.ScanResult;

import java.util.List;

public interface IDeviceBLESearchPresenter extends IBaseActivityPresenter {


    /**
     * 开始扫描
     */
    void StarSearch();

    /**
     * 停止扫描
     */
    void StopSearch();

    /**
     * 获取扫描结果
     */
    List<ScanResult> getScanResultList();

}
