/*
 * Flags shared across the process for door-guard prompts. TranslucentActivity sets showing when it
 * is created and clears it when it is destroyed.
 */
package com.midelia.lib.bell;

/**
 * Whether a door-guard prompt is up, so a second door push does not open another.
 */
public class DoorGuardStatus {

    private static final DoorGuardStatus INSTANCE = new DoorGuardStatus();
    /**
     * Volatile, so a write on one thread is seen by reads on other threads without locking.
     */
    private volatile boolean showing;
    private volatile boolean opened;

    public static DoorGuardStatus getInstance() {
        return INSTANCE;
    }

    public boolean isShowing() {
        return showing;
    }

    /** A door-guard prompt comes up (true) or goes (false). */
    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    /** The outcome of the last guard request: opened (true) or ignored (false). */
    public void setDoorGuardStatus(boolean opened) {
        this.opened = opened;
    }
}
