// Stand-in for the FastBle 1.x ListScanCallback: gathers the devices one scan finds until its time is up, written for this project.
package com.clj.fastble.scan;

import com.clj.fastble.data.ScanResult;

import java.util.ArrayList;
import java.util.List;

public abstract class ListScanCallback {

    private final long timeoutMillis;
    private final List<ScanResult> found = new ArrayList<>();

    public ListScanCallback(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    /** Each device once, by its address. */
    public void found(ScanResult result) {
        for (ScanResult r : found) {
            if (r.getDevice().getAddress().equals(result.getDevice().getAddress())) {
                return;
            }
        }
        found.add(result);
        onScanning(result);
    }

    public void finish() {
        onScanComplete(found.toArray(new ScanResult[0]));
    }

    public abstract void onScanning(ScanResult result);

    public abstract void onScanComplete(ScanResult[] results);
}
