/*
 * Base WebView client holding an optional WebViewCallback for subclasses to forward events to; it
 * stays null until setCallback.
 */
package com.calsalio.open.lib.auth.web;

import com.calsalio.open.lib.auth.listener.WebViewCallback;
import com.tencent.smtt.sdk.WebViewClient;

abstract class BaseWebViewClient extends WebViewClient {

    protected WebViewCallback callback;

    public void setCallback(WebViewCallback callback) {
        this.callback = callback;
    }
}
