/*
 * nMobile holds the new number and oMobile the old one. The accessors keep the lowercase prefix
 * letter, as in getnMobile and setoMobile.
 */
package com.midelia.zhwy.mvp.data.ro;

/**
 * Change of the bound mobile: new and old number.
 */
public class ModifyMobileRo {

    private String nMobile;
    private String oMobile;

    public String getnMobile() {
        return nMobile;
    }

    public void setnMobile(String nMobile) {
        this.nMobile = nMobile;
    }

    public String getoMobile() {
        return oMobile;
    }

    public void setoMobile(String oMobile) {
        this.oMobile = oMobile;
    }
}
