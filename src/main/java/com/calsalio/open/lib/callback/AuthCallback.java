package com.calsalio.open.lib.callback;

/**
 * The answer of the open platform's sign-in and password pages.
 */
public interface AuthCallback extends IHetCallback {
}
