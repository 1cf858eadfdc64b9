/*
 * Adds one payload of type T to the reply status; a new instance holds null until data is set.
 */
package com.selrorel.lib.restapi.vo.core;

/**
 * REST reply carrying one object: {"code": "...", "desc": "...", "data": ...}.
 */
public class DataValue<T> extends ReturnValue {
    private static final long serialVersionUID = 1L;

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
