// Stand-in for the EZVIZ open SDK (a camera cloud): its cameras held in memory, reached with an access token.
package com.videogo.openapi;

import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZDeviceInfo;

import java.util.HashMap;
import java.util.Map;

public class EZOpenSDK {

    private static final EZOpenSDK INSTANCE = new EZOpenSDK();

    /** A camera of the cloud. */
    static class Device {
        String serial, validateCode;
        boolean online = true, ptz;
        int videoLevel;
        String lastPtz;
    }

    private final Map<String, Device> devices = new HashMap<>();
    private String accessToken;

    public static EZOpenSDK getInstance() {
        return INSTANCE;
    }

    /** Adds a camera to the cloud (as its owner does on the maker's site); an empty code means not encrypted. */
    public synchronized void addDevice(String serial, String validateCode, boolean ptz) {
        Device d = new Device();
        d.serial = serial;
        d.validateCode = validateCode;
        d.ptz = ptz;
        devices.put(serial, d);
    }

    /** Puts the camera on or off line. */
    public synchronized void setDeviceOnline(String serial, boolean online) {
        devices.get(serial).online = online;
    }

    /** The last pan/tilt command the camera took, such as "EZPTZCommandLeft/EZPTZActionSTART". */
    public synchronized String lastPtz(String serial) {
        return devices.get(serial).lastPtz;
    }

    public synchronized void setAccessToken(String token) {
        accessToken = token;
    }

    /**
     * The EZVIZ SDK checks the token with its cloud and can fail on network errors; here any
     * non-empty token passes, and only the in-memory map is looked up.
     */
    synchronized Device device(String serial) throws BaseException {
        if (accessToken == null || accessToken.isEmpty()) {
            throw new BaseException("accessToken 无效", 110002);
        }
        Device d = devices.get(serial);
        if (d == null) {
            throw new BaseException("设备不存在", 120002);
        }
        return d;
    }

    public EZDeviceInfo getDeviceInfo(String serial) throws BaseException {
        Device d = device(serial);
        EZDeviceInfo info = new EZDeviceInfo();
        info.serial = d.serial;
        info.cameraNum = 1;
        info.ptz = d.ptz;
        info.encrypt = d.validateCode == null || d.validateCode.isEmpty() ? 0 : 1;
        info.status = d.online ? 1 : 2;
        return info;
    }

    public EZPlayer createPlayer(String serial, int cameraNo) {
        return new EZPlayer(this, serial);
    }

    public boolean setVideoLevel(String serial, int cameraNo, int level) throws BaseException {
        Device d = device(serial);
        if (!d.online) {
            throw new BaseException("设备不在线", 400901);
        }
        d.videoLevel = level;
        return true;
    }

    public boolean controlPTZ(String serial, int cameraNo, EZConstants.EZPTZCommand command,
                              EZConstants.EZPTZAction action, int speed) throws BaseException {
        Device d = device(serial);
        if (!d.online || !d.ptz) {
            throw new BaseException("设备不支持云台", 160000);
        }
        // The speed is ignored and nothing moves, while the SDK sends the command to the camera
        // through the cloud.
        d.lastPtz = command + "/" + action;
        return true;
    }
}
