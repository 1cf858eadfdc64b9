/*
 * Sends a customer's position as longitude and latitude kept as strings, plus an address string.
 * Nothing here parses or range-checks the coordinates. All four fields are write-only through
 * setters.
 */
package com.midelia.zhwy.mvp.data.ro;

/**
 * Location upload.
 */
public class SaveLocationRo {

    private String custGlobalId;
    private String longitude;
    private String latitude;
    private String address;

    public void setCustGlobalId(String custGlobalId) {
        this.custGlobalId = custGlobalId;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
