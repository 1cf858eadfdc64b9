/*
 * One read-only field holding the plate text.
 */
package com.midelia.zhwy.vo;

/**
 * Parking lot push content: the car licence.
 */
public class LicenseBean {

    private String license;

    public String getLicense() {
        return license;
    }
}
