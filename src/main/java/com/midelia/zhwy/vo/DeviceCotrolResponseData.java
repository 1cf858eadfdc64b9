/*
 * Write-only: code and desc have setters and no getters, so they are read only after the object is
 * serialized.
 */
package com.midelia.zhwy.vo;

/**
 * Device control result sent to the H5 page.
 */
public class DeviceCotrolResponseData {

    private String code;
    private String desc;

    public void setCode(String code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
