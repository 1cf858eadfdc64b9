/*
 * The value is typed Object, so its runtime type is whatever the parsed data held.
 */
package com.midelia.zhwy.vo;

/**
 * Offline cache write request from the H5 page.
 */
public class SetOffLineVo {

    private String key;
    private Object value;

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
