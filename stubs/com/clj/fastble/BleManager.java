// Stand-in for the FastBle 1.x BleManager: Bluetooth on/off and LE scans through the device's BluetoothAdapter, written for this project.
package com.clj.fastble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.data.ScanResult;
import com.clj.fastble.scan.ListScanCallback;

public class BleManager {

    private final BluetoothAdapter adapter;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BluetoothAdapter.LeScanCallback leScan;
    private ListScanCallback scanCallback;
    private final Runnable timeout = this::cancelScan;

    public BleManager(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager == null ? null : manager.getAdapter();
    }

    public boolean isBlueEnable() {
        return adapter != null && adapter.isEnabled();
    }

    @SuppressWarnings("deprecation")
    public void enableBluetooth() {
        if (adapter != null) {
            adapter.enable();
        }
    }

    /** Starts an LE scan that reports on the main thread and ends after the callback's time. */
    @SuppressWarnings("deprecation")
    public boolean scanDevice(ListScanCallback callback) {
        if (!isBlueEnable() || scanCallback != null) {
            return false;
        }
        scanCallback = callback;
        leScan = (device, rssi, record) -> mainHandler.post(() -> {
            if (scanCallback == callback) {
                callback.found(new ScanResult(device, rssi, record));
            }
        });
        if (!adapter.startLeScan(leScan)) {
            scanCallback = null;
            return false;
        }
        mainHandler.postDelayed(timeout, callback.getTimeoutMillis());
        return true;
    }

    @SuppressWarnings("deprecation")
    public void cancelScan() {
        mainHandler.removeCallbacks(timeout);
        if (scanCallback != null) {
            adapter.stopLeScan(leScan);
            ListScanCallback done = scanCallback;
            scanCallback = null;
            done.finish();
        }
    }
}
