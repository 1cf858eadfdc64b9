/*
 * A holder for one value of type T; data stays null until setData is called.
 */
package com.selrorel.lib.core.event;

/**
 * Base of the events posted on LoveBus, carrying one piece of data.
 */
public class LoveEvent<T> {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
