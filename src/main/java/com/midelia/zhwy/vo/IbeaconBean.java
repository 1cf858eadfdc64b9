/*
 * Holds the single proximity UUID the page asks about.
 */
package com.midelia.zhwy.vo;

/**
 * iBeacon query from the H5 page.
 */
public class IbeaconBean {

    private String proximityUuid;

    public String getProximityUuid() {
        return proximityUuid;
    }
}
