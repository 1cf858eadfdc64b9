/*
 * Write-only: code and product have setters and no getters.
 */
package com.midelia.zhwy.vo;

/**
 * Parameters of the verification SMS template.
 */
public class SmsBean {

    private String code;
    private String product;

    public void setCode(String code) {
        this.code = code;
    }

    public void setProduct(String product) {
        this.product = product;
    }
}
