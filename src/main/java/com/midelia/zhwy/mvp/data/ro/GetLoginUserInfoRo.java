/*
 * Immutable request: all four values are fixed in the constructor and exposed only through
 * getters, since no setter exists.
 */
package com.midelia.zhwy.mvp.data.ro;

/**
 * Property user request for one house.
 */
public class GetLoginUserInfoRo {

    private String id;
    private String type;
    private String houseId;
    private String oemCode;

    /**
     * Arguments are stored as passed, nulls included, in the order id, type, houseId, oemCode.
     */
    public GetLoginUserInfoRo(String id, String type, String houseId, String oemCode) {
        this.id = id;
        this.type = type;
        this.houseId = houseId;
        this.oemCode = oemCode;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getOemCode() {
        return oemCode;
    }
}
