/*
 * Wraps an SDK failure with a message and its underlying cause.
 */
package com.calsalio.open.lib.utils;

public class HetException extends Exception {
    public HetException(String message, Throwable cause) {
        super(message, cause);
    }
}
