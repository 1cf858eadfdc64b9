/*
 * Holds a property fee payment's fields as strings, amount included, with getters only; lacking
 * setters and a constructor, its fields can be filled only by reflection, such as a JSON mapper.
 */
package com.selrorel.lib.webapi.vo;

/**
 * A property fee payment the page asks for (payTenement).
 */
public class PayTenementVo {

    private String channel;
    private String orderNo;
    /**
     * Kept as text, so any rounding or number format is left to whoever reads it.
     */
    private String amount;
    private String goodsTitle;
    private String goodsDescribe;
    private String projectId;
    private String houseNum;
    private String yearofmonth;
    private String custGlobalId;

    public String getChannel() {
        return channel;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getAmount() {
        return amount;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public String getGoodsDescribe() {
        return goodsDescribe;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public String getYearofmonth() {
        return yearofmonth;
    }

    public String getCustGlobalId() {
        return custGlobalId;
    }
}
