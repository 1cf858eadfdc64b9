/*
 * Read-only fields of one order: channel, order number and id, amount, goods title and
 * description, and an OEM code.
 */
package com.midelia.zhwy.vo;

/**
 * Shop payment request from the H5 page.
 */
public class O2OPayBean {

    private String channel;
    private String orderNo;
    /**
     * A boxed Double, so it is null when absent, and unboxing a null amount throws
     * NullPointerException.
     */
    private Double amount;
    private String goodsTitle;
    private String goodsDescribe;
    private String oemCode;
    private String orderId;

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

    public String getOemCode() {
        return oemCode;
    }

    public String getOrderId() {
        return orderId;
    }
}
