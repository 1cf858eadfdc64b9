/*
 * Keeps, per message type, the time it last passed in one static map shared by all callers. The
 * method is synchronized, so each check and update is one step and two threads cannot both let the
 * same type through.
 */
package com.midelia.zhwy.util;

import android.util.SparseArray;

/**
 * Drops a repeat of a kind of push message that comes within a minute of the last one shown.
 */
public class NotifyFilterUtils {

    private static final long ONE_MIN = 60 * 1000;
    private static final SparseArray<Long> LAST_SHOWN = new SparseArray<>();

    /** True when a message of this type was let through less than a minute ago; else notes now and lets it through. */
    public static synchronized boolean minuteFilter(int type) {
        long now = System.currentTimeMillis();
        Long last = LAST_SHOWN.get(type);
        // A blocked call leaves the stored time alone. Example: a type passes at 10000 ms and is
        // asked again at 69000 ms; 59000 is less than 60000, so it is dropped.
        if (last != null && now - last < ONE_MIN) {
            return true;
        }
        LAST_SHOWN.put(type, now);
        return false;
    }
}
