// Stand-in for the FastBle 1.x BleManager: Bluetooth on/off through the device's BluetoothAdapter, written for this project.
package com.clj.fastble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

public class BleManager {

    private final BluetoothAdapter adapter;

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
}
