package com.midelia.zhwy.vo;

/**
 * Cameras of a room.
 */
public class RoomVideoBean {

    public static class CameraListBean {
    }
}
