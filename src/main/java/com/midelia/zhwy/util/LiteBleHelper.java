/*
 * Serves three BLE requests from the H5 bridge: scanning for the nearest named device, writing a
 * string to that device over GATT, and scanning for an iBeacon. Each scan first goes through
 * whenEnabled, which runs it at once or parks it in pending until Bluetooth is on. scan then keeps
 * one LE scan alive with a timeout. Results, timeouts and replies are posted to a main-looper
 * handler, so the shared fields are touched from one thread. getBleMsg must succeed before
 * sendBleMsg, because the write goes to the device it stored.
 */
package com.midelia.zhwy.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.BleManager;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.midelia.zhwy.App;
import com.midelia.zhwy.LfActivityManager;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * BLE for the H5 pages: finds the nearby door device, writes to it and reads iBeacons. Results
 * go back to the callback as JSON (bleState "valid" or "SearchTimeout").
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class LiteBleHelper {

    /** Request code of the "turn Bluetooth on" screen; its result comes back to onActivityResult. */
    public static final int REQUEST_ENABLE_BT = 1001;
    /**
     * Ten seconds, after which the running scan stops and timeoutReply is sent.
     */
    private static final long SCAN_TIME = 10000;

    private static LiteBleHelper instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BleManager bleManager;
    /**
     * Callback of the live scan; a result from any other callback belongs to a replaced scan and
     * is ignored.
     */
    private BluetoothAdapter.LeScanCallback scanCallback;
    /**
     * At most one task waits for Bluetooth; a newer request replaces an older one.
     */
    private Runnable pending;
    /**
     * Set by getBleMsg and read by sendBleMsg; it stays until a later scan finds another named
     * device.
     */
    private BluetoothDevice device;

    private LiteBleHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized LiteBleHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LiteBleHelper(context);
        }
        return instance;
    }

    public static LiteBleHelper getInstance() {
        return getInstance(App.sContext);
    }

    public void init() {
        if (bleManager == null) {
            bleManager = new BleManager(context);
        }
    }

    /**
     * Scans for the nearest named device: {"bleState":"valid","deviceName":..} or "SearchTimeout".
     */
    public void getBleMsg(final CallBackFunction function) {
        whenEnabled(() -> scan(function, (found, rssi, record) -> {
            // Devices without a name are passed over, so the scan goes on until a named one
            // appears or time runs out.
            if (found.getName() == null) {
                return false;
            }
            device = found;
            // LinkedHashMap keeps the keys in this order in the JSON reply.
            Map<String, Object> msg = new LinkedHashMap<>();
            msg.put("bleState", "valid");
            msg.put("deviceName", found.getName());
            msg.put("deviceMac", found.getAddress());
            msg.put("rssi", rssi);
            reply(function, new Gson().toJson(msg));
            return true;
        }, "{\"bleState\":\"SearchTimeout\"}"));
    }

    /**
     * Writes data to the device found last by getBleMsg; replies "success" or "fail".
     */
    public void sendBleMsg(final String data, final CallBackFunction function) {
        // With no stored device or no data, the caller gets "fail" at once.
        if (device == null || data == null) {
            reply(function, "fail");
            return;
        }
        device.connectGatt(context, false, new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                // Services are discovered only after connecting; any other state, including the
                // disconnect that finish asks for, closes the GATT and sends no reply of its own.
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    gatt.discoverServices();
                } else {
                    gatt.close();
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                for (BluetoothGattService service : gatt.getServices()) {
                    for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                        // The first characteristic that allows either kind of write takes the
                        // whole UTF-8 payload; if the stack refuses to start that write, the
                        // search moves on.
                        if ((c.getProperties() & (BluetoothGattCharacteristic.PROPERTY_WRITE
                                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                            c.setValue(data.getBytes(Charset.forName("UTF-8")));
                            if (gatt.writeCharacteristic(c)) {
                                return;
                            }
                        }
                    }
                }
                finish(gatt, false);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
                // Only GATT_SUCCESS counts as success; either way the link is dropped.
                finish(gatt, status == BluetoothGatt.GATT_SUCCESS);
            }

            // GATT callbacks arrive off the main thread; reply posts the result back to it.
            private void finish(BluetoothGatt gatt, boolean ok) {
                gatt.disconnect();
                reply(function, ok ? "success" : "fail");
            }
        });
    }

    /**
     * Scans for the iBeacon with proximityUuid (any iBeacon when empty); replies its data as
     * JSON, or "fail" when none is seen in time.
     */
    public void getIbeaconMsg(final String proximityUuid, final CallBackFunction function) {
        whenEnabled(() -> scan(function, (found, rssi, record) -> {
            int i = indexOfIbeacon(record);
            if (i < 0) {
                return false;
            }
            // Bytes i+4 to i+19 are the 16-byte proximity UUID, printed as 32 lowercase hex
            // digits.
            StringBuilder hex = new StringBuilder();
            for (int k = i + 4; k < i + 20; k++) {
                hex.append(String.format(Locale.US, "%02x", record[k] & 0xff));
            }
            // The digits are split 8-4-4-4-12 into the usual UUID form, which the filter below
            // compares without regard to case.
            String uuid = hex.substring(0, 8) + "-" + hex.substring(8, 12) + "-" + hex.substring(12, 16)
                    + "-" + hex.substring(16, 20) + "-" + hex.substring(20);
            // A null or empty proximityUuid accepts the first iBeacon seen.
            if (proximityUuid != null && !proximityUuid.isEmpty() && !proximityUuid.equalsIgnoreCase(uuid)) {
                return false;
            }
            Map<String, Object> msg = new LinkedHashMap<>();
            msg.put("proximityUuid", uuid);
            // Major and minor are big-endian: bytes 0x01 and 0x02 give 258.
            msg.put("major", ((record[i + 20] & 0xff) << 8) | (record[i + 21] & 0xff));
            msg.put("minor", ((record[i + 22] & 0xff) << 8) | (record[i + 23] & 0xff));
            // Tx power is a signed byte, so 0xC5 comes out as -59.
            msg.put("txPower", (int) record[i + 24]);
            msg.put("rssi", rssi);
            msg.put("bluetoothAddress", found.getAddress());
            reply(function, new Gson().toJson(msg));
            return true;
        }, "fail"));
    }

    /**
     * Runs the waiting scan once the user has turned Bluetooth on (request REQUEST_ENABLE_BT).
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_ENABLE_BT && resultCode == Activity.RESULT_OK && pending != null) {
            Runnable task = pending;
            // pending is cleared before the task runs so that the task can park a new one; a
            // refused request leaves it stored.
            pending = null;
            task.run();
        }
    }

    private void whenEnabled(Runnable task) {
        init();
        if (bleManager.isBlueEnable()) {
            task.run();
            return;
        }
        pending = task;
        Object current = LfActivityManager.getInstance().getCurrentActivity();
        // With an activity in front, the system asks the user and the answer comes back to
        // onActivityResult; otherwise BleManager switches Bluetooth on directly.
        if (current instanceof Activity) {
            ((Activity) current).startActivityForResult(
                    new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
        } else {
            bleManager.enableBluetooth();
        }
    }

    private interface Match {
        /** True when the device is the one looked for (the reply has then been sent). */
        boolean onDevice(BluetoothDevice device, int rssi, byte[] scanRecord);
    }

    private void scan(final CallBackFunction function, final Match match, final String timeoutReply) {
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Any earlier scan is stopped first, so only one scan runs, and its late results are
        // dropped by the check below.
        stopScan(adapter);
        final Runnable timeout = () -> {
            stopScan(adapter);
            reply(function, timeoutReply);
        };
        scanCallback = new BluetoothAdapter.LeScanCallback() {
            @Override
            public void onLeScan(BluetoothDevice found, int rssi, byte[] scanRecord) {
                // self identifies this scan, so results posted after it was replaced or stopped
                // are ignored.
                final BluetoothAdapter.LeScanCallback self = this;
                // Results may come on another thread; posting them to the main handler orders them
                // with the timeout and stopScan.
                handler.post(() -> {
                    if (scanCallback == self && match.onDevice(found, rssi, scanRecord)) {
                        // A match cancels this scan's timeout, so its timeout reply is not sent as
                        // well.
                        handler.removeCallbacks(timeout);
                        stopScan(adapter);
                    }
                });
            }
        };
        adapter.startLeScan(scanCallback);
        handler.postDelayed(timeout, SCAN_TIME);
    }

    private void stopScan(BluetoothAdapter adapter) {
        if (scanCallback != null) {
            // Clearing the field marks the scan as over, so later calls do nothing.
            adapter.stopLeScan(scanCallback);
            scanCallback = null;
        }
    }

    private static int indexOfIbeacon(byte[] record) {
        if (record == null) {
            return -1;
        }
        // i + 25 <= length keeps the last byte read, at i + 24, inside the record; a 30-byte
        // record is searched from index 0 to 5.
        for (int i = 0; i + 25 <= record.length; i++) {
            // Four bytes mark iBeacon manufacturer data: the two-byte company ID in little-endian
            // order, then type 0x02 and length 0x15 (21 bytes follow).
            if (record[i] == 0x4c && record[i + 1] == 0x00 && record[i + 2] == 0x02 && record[i + 3] == 0x15) {
                return i;
            }
        }
        return -1;
    }

    private void reply(final CallBackFunction function, final String data) {
        // Replies go through the main handler, so the bridge callback always runs on the main
        // thread, whichever thread produced the reply.
        handler.post(() -> function.onCallBack(data));
    }
}

