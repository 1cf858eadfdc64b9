/*
 * Write-only fields. The coordinates are doubles and default to 0.0 when unset, so an unset point
 * and a real point at 0,0 look the same. The two address texts default to null.
 */
package com.midelia.zhwy.vo;

/**
 * Location answered to the H5 page.
 */
public class LocationBean {

    private double longitude;
    private double latitude;
    private String detailAddr;
    private String sematicDescription;

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setDetailAddr(String detailAddr) {
        this.detailAddr = detailAddr;
    }

    public void setSematicDescription(String sematicDescription) {
        this.sematicDescription = sematicDescription;
    }
}
