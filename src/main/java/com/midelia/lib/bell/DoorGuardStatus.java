package com.midelia.lib.bell;

/**
 * Whether a door-guard prompt is up, so a second door push does not open another.
 */
public class DoorGuardStatus {

    private static final DoorGuardStatus INSTANCE = new DoorGuardStatus();
    private volatile boolean showing;

    public static DoorGuardStatus getInstance() {
        return INSTANCE;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setDoorGuardStatus(boolean showing) {
        this.showing = showing;
    }
}
