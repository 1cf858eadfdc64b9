/*
 * Holds a reply's status code and description, and decides success by comparing text.
 */
package com.selrorel.lib.restapi.vo.core;

/**
 * Status of a REST reply: {"code": "...", "desc": "..."}. Code SUCCESS means the call worked.
 */
public class ReturnValue extends BaseValue {
    private static final long serialVersionUID = 1L;

    public static final String SUCCESS = "200";

    private String code;
    private String desc;

    /**
     * The code is compared with "200" as text, so a null code, "0200" or " 200" all give false;
     * calling equals on the constant keeps a null code from throwing.
     */
    public boolean isSuccess() {
        return SUCCESS.equals(code);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
