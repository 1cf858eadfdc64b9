/*
 * Holds one room's name and int label; the label reads 0 when unset and is sent as a String to
 * TvboxApi.listDeviceByFamilyIdAndRoomLabal.
 */
package com.selrorel.lib.restapi.vo.tvbox;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * Rooms of a family.
 */
public class FamilyRoomList extends BaseValue {
    private static final long serialVersionUID = 1L;

    private String roomName;
    private int roomLabel;

    public String getRoomName() {
        return roomName;
    }

    public int getRoomLabel() {
        return roomLabel;
    }
}
