/*
 * An event that carries a door device's id to the code that shows its details; the id is fixed at
 * construction.
 */
package com.midelia.lib.bell.event;

/**
 * A page opens the details of the door device devId, which connects to it.
 */
public class OpenDoorDetailHandlerEvent {

    private final String devId;

    public OpenDoorDetailHandlerEvent(String devId) {
        this.devId = devId;
    }

    public String getDevId() {
        return devId;
    }
}
