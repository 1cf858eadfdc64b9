/*
 * Holds the current screen weakly, so it never keeps a closed screen alive, and getCurrentActivity
 * can return null.
 */
package com.midelia.zhwy;

import com.midelia.zhwy.mvp.contract.IBaseContract;

import java.lang.ref.WeakReference;

/**
 * Knows the screen in front, for code that has no activity of its own (presenters, the web
 * handlers, the push receiver).
 */
public class LfActivityManager {

    private static final LfActivityManager INSTANCE = new LfActivityManager();

    /**
     * Starts empty, so getCurrentActivity returns null until the first set.
     */
    private WeakReference<IBaseContract> current = new WeakReference<>(null);

    public static LfActivityManager getInstance() {
        return INSTANCE;
    }

    public IBaseContract getCurrentActivity() {
        return current.get();
    }

    public void setCurrentActivity(IBaseContract activity) {
        current = new WeakReference<>(activity);
    }

    /** Forgets the activity only when it is still the one in front. */
    public void removeActivity(IBaseContract activity) {
        // If screen B is set before screen A is removed, A's removal leaves B in place.
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }
}
