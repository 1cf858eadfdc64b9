/*
 * The outer class holds the page's request fields, all read-only: family, user, room label and
 * client IP.
 */
package com.midelia.zhwy.vo;

/**
 * Cameras of a room: the page names the family and the room; the cameras come from the server.
 */
public class RoomVideoBean {

    private String familyId;
    private String userId;
    private String roomLabel;
    private String clientIp;

    public String getFamilyId() {
        return familyId;
    }

    public String getUserId() {
        return userId;
    }

    public String getRoomLabel() {
        return roomLabel;
    }

    public String getClientIp() {
        return clientIp;
    }

    /** One TUTK camera: its device on the box and how to reach it. */
    public static class CameraListBean {
        public String deviceCode;
        public String serialNumber;
        public String uid;
        public String account;
        public String password;
        public int channel;
    }
}
