/*
 * Read-only fields of a parking charge: channel, order number, amount, goods text, fee type,
 * customer id, business id and parking lot code.
 */
package com.midelia.zhwy.vo;

/**
 * Parking payment request from the H5 page.
 */
public class PayParkingBean {

    private String channel;
    private String orderNo;
    /**
     * A boxed Double, so it is null when absent, and unboxing a null amount throws
     * NullPointerException.
     */
    private Double amount;
    private String goodsTitle;
    private String goodsDescribe;
    private String feeType;
    private String custGlobalId;
    private String businessId;
    private String parkinglotCode;

    public String getChannel() {
        return channel;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public Double getAmount() {
        return amount;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public String getGoodsDescribe() {
        return goodsDescribe;
    }

    public String getFeeType() {
        return feeType;
    }

    public String getCustGlobalId() {
        return custGlobalId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getParkinglotCode() {
        return parkinglotCode;
    }
}
