/*
 * Adds BLE scan-screen calls: start or stop searching, show a list of ScanResult items, and
 * refresh or clear the adapter.
 */
package com.midelia.zhwy.mvp.contract;

import com.clj.fastble.data.ScanResult;

import java.util.List;

public interface IDeviceBLESearchContract extends IBaseContract {
    void refrshAdapter();
    void StarSearch();
    void StopSearch();
    void ShowList(List<ScanResult> list);
    void cleanAdapte();

}
