/*
 * Polls a condition while moving Robolectric's main looper forward and sleeping real time, so that
 * background threads can post their results to the main thread between checks. await returns the
 * first non-null value, or null at the limit, and waitFor applies the same rule to a boolean.
 */
package com.midelia.zhwy;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/** Waiting for work done on real threads (network, timers) whose results are posted to the main looper. */
public final class Wait {

    private Wait() {
    }

    /** Runs the main looper, 50 ms of its clock at a time, until get answers non-null, for up to 10 s. */
    public static <T> T await(Supplier<T> get) {
        T value = get.get();
        // 200 rounds of 50 ms on each clock make the 10 s limit; get is asked once before the
        // loop, so a value that is already there costs no wait.
        for (int i = 0; i < 200 && value == null; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            value = get.get();
        }
        // A last full idle runs whatever the found value's callbacks posted, and it also runs
        // after a timeout.
        ShadowLooper.idleMainLooper();
        return value;
    }

    /**
     * Returns whether or not the condition came true, so callers assert it again to fail on a
     * timeout.
     */
    public static void waitFor(BooleanSupplier done) {
        await(() -> done.getAsBoolean() ? Boolean.TRUE : null);
    }
}
