/*
 * Lets the page's web view client report load events to its host; HetWebViewActivity implements it
 * to show and hide its loading bar.
 */
package com.calsalio.open.lib.auth.listener;

import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;

/**
 * Watches the auth page's loading.
 */
public interface WebViewCallback {
    void onPageStartedCallBack(WebView view, String url, Bitmap favicon);

    void shouldOverrideUrlLoadingCallBack(WebView view, String url);

    void onPageFinishedCallBack(WebView view, String url);

    void onReceivedErrorCallBack(WebView view, int errorCode, String description, String failingUrl);

    void onReceivedSslErrorCallBack(WebView view, SslErrorHandler handler, SslError error);
}
