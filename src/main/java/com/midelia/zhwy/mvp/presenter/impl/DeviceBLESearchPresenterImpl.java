/*
 * Runs one FastBle scan at a time. StarSearch clears the shared result list and the adapter, then
 * feeds each result to the view as it arrives. onScanComplete, StopSearch or onDestroy ends the
 * scan. The view and getScanResultList see the same list object.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.ScanResult;
import com.clj.fastble.scan.ListScanCallback;
import com.midelia.zhwy.mvp.contract.IDeviceBLESearchContract;
import com.midelia.zhwy.mvp.presenter.IDeviceBLESearchPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙配对搜索: a ten-second LE scan whose devices are listed as they are found.
 */
public class DeviceBLESearchPresenterImpl extends BasePresenterImpl implements IDeviceBLESearchPresenter {

    /**
     * Scan length in milliseconds for ListScanCallback: 10000 ms is ten seconds.
     */
    private static final long SCAN_TIME = 10000;

    private IDeviceBLESearchContract mContract;
    private BleManager mBleManager;
    private final List<ScanResult> mScanResultList = new ArrayList<>();

    public DeviceBLESearchPresenterImpl(IDeviceBLESearchContract contract) {
        mContract = contract;
    }

    @Override
    public void StarSearch() {
        // The manager is built on the first search and reused for later ones.
        if (mBleManager == null) {
            mBleManager = new BleManager(mContract.getActivityContext());
        }
        mScanResultList.clear();
        mContract.cleanAdapte();
        // scanDevice answers false when the scan cannot start, and only a started scan switches
        // the view to searching.
        boolean started = mBleManager.scanDevice(new ListScanCallback(SCAN_TIME) {
            @Override
            public void onScanning(ScanResult result) {
                mScanResultList.add(result);
                mContract.ShowList(mScanResultList);
                mContract.refrshAdapter();
            }

            @Override
            public void onScanComplete(ScanResult[] results) {
                mContract.StopSearch();
            }
        });
        if (started) {
            mContract.StarSearch();
        } else {
            mContract.showToast("请打开蓝牙后重试！");
        }
    }

    @Override
    public void StopSearch() {
        if (mBleManager != null) {
            mBleManager.cancelScan();
        }
    }

    @Override
    public List<ScanResult> getScanResultList() {
        return mScanResultList;
    }

    @Override
    public void onDestroy() {
        StopSearch();
    }
}
