/*
 * An event that carries the id of the door device to open; the id cannot change after
 * construction.
 */
package com.midelia.lib.bell.event;

/**
 * A page asks to open the door device devId.
 */
public class OpenDoorActionHandlerEvent {

    private final String devId;

    public OpenDoorActionHandlerEvent(String devId) {
        this.devId = devId;
    }

    public String getDevId() {
        return devId;
    }
}
