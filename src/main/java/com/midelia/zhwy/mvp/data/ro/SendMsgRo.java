/*
 * Names the target mobile, a template, its params as one string, and the oem code, each with a
 * getter and a setter.
 */
package com.midelia.zhwy.mvp.data.ro;

/**
 * SMS send request.
 */
public class SendMsgRo {

    private String mobile;
    private String template;
    private String params;
    private String oemCode;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getOemCode() {
        return oemCode;
    }

    public void setOemCode(String oemCode) {
        this.oemCode = oemCode;
    }

    /**
     * videoRecordId is declared apart from the others and has only a setter, so unlike the four
     * fields above it cannot be read back through this class.
     */
    private String videoRecordId;

    public void setVideoRecordId(String videoRecordId) {
        this.videoRecordId = videoRecordId;
    }
}
