/*
 * Extended by AuthCallback, through which the sign-in and password pages answer the app.
 */
package com.calsalio.open.lib.callback;

/**
 * An SDK call's answer: a code (0 is success) and its data or message.
 */
public interface IHetCallback {
    void onSuccess(int code, String msg);

    void onFailed(int code, String msg);
}
