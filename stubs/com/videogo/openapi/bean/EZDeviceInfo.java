// Stand-in for the EZVIZ open SDK device record (a camera cloud).
package com.videogo.openapi.bean;

public class EZDeviceInfo {
    public String serial;
    public int cameraNum, encrypt, status;
    public boolean ptz;

    public String getDeviceSerial() {
        return serial;
    }

    public int getCameraNum() {
        return cameraNum;
    }

    public boolean isSupportPTZ() {
        return ptz;
    }

    /** 1 when the video is encrypted with the validate code. */
    public int getIsEncrypt() {
        return encrypt;
    }

    /** 1 online, 2 offline. */
    public int getStatus() {
        return status;
    }
}
