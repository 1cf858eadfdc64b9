/*
 * Holds one customer global id, given either to the constructor or later through the setter.
 */
package com.midelia.zhwy.mvp.data.ro;

/**
 * Houses request of a customer.
 */
public class GetUserHousesRo {

    private String globalId;

    /**
     * Leaves globalId null until setGlobalId runs.
     */
    public GetUserHousesRo() {
    }

    public GetUserHousesRo(String globalId) {
        this.globalId = globalId;
    }

    public String getGlobalId() {
        return globalId;
    }

    public void setGlobalId(String globalId) {
        this.globalId = globalId;
    }
}
