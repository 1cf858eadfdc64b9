/*
 * One shared Otto bus for the whole app, reached through getLovelySeat. A post on the main thread
 * is delivered before post returns; a post from another thread is queued on the main looper and
 * delivered later, in posting order.
 */
package com.selrorel.lib.core;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * App-wide Otto bus. Events may be posted from any thread; they are delivered on the main thread.
 */
public class LoveBus extends Bus {
    private static final LoveBus LOVELY_SEAT = new LoveBus();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private LoveBus() {
        // ThreadEnforcer.ANY turns off Otto's own thread check, and post does the thread switching
        // itself.
        super(ThreadEnforcer.ANY);
    }

    public static LoveBus getLovelySeat() {
        return LOVELY_SEAT;
    }

    @Override
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            mainHandler.post(() -> LoveBus.super.post(event));
        }
    }
}
