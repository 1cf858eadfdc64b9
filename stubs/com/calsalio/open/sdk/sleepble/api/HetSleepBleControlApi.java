// Stand-in for the C-Life sleep BLE SDK and the sleep monitor behind it, written for this project: a plain stand-in that answers each read with the monitor's current values (heart rate, breath, snore/in-bed bits, turn-overs, power), or code 1 while the monitor is out of reach.
package com.calsalio.open.sdk.sleepble.api;

import com.calsalio.open.lib.callback.IHetCallback;

public class HetSleepBleControlApi {

    private static final HetSleepBleControlApi INSTANCE = new HetSleepBleControlApi();
    private boolean ready;
    private boolean inReach = true;
    private int heartRate = 62, breath = 16, turnOver, power = 90;
    private boolean inBed = true, snore;

    public static HetSleepBleControlApi getInstance() {
        return INSTANCE;
    }

    public void init() {
        ready = true;
    }

    /** Answers on the calling thread, as the monitor's notification arrives. */
    public synchronized void getRealData(IHetCallback callback, String mac) {
        if (!ready || !inReach) {
            callback.onSuccess(1, "设备未连接");
            return;
        }
        char flags = (char) ((snore ? 1 : 0) | (inBed ? 2 : 0));
        callback.onSuccess(0, new String(new char[]{(char) heartRate, (char) breath, flags, (char) turnOver, (char) power}));
    }

    /** What the monitor senses now (values 0-127). */
    public synchronized void sense(int heartRate, int breath, boolean inBed, boolean snore, int turnOver) {
        this.heartRate = heartRate;
        this.breath = breath;
        this.inBed = inBed;
        this.snore = snore;
        this.turnOver = turnOver;
    }

    /** Puts the monitor out of reach (false) or back. */
    public synchronized void setInReach(boolean inReach) {
        this.inReach = inReach;
    }
}
