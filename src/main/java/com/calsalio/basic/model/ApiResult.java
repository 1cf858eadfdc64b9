/*
 * Gson fills these fields from the response.
 */
package com.calsalio.basic.model;

/**
 * The server's envelope: code "200" on success, desc the message, data the answer.
 */
public class ApiResult<T> {
    private String code;
    private String desc;
    private T data;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        // The code is compared as the string "200", so a missing code counts as failure.
        return "200".equals(code);
    }
}
