/*
 * Wraps a single customer global id, which is read and written through a plain getter and setter.
 */
package com.midelia.zhwy.mvp.data.ro;

/**
 * Bluetooth door password request.
 */
public class GetBuletoothPwdRo {

    private String custGlobalId;

    public String getCustGlobalId() {
        return custGlobalId;
    }

    public void setCustGlobalId(String custGlobalId) {
        this.custGlobalId = custGlobalId;
    }
}
