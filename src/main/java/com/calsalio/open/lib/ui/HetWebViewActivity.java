/*
 * Hosts the auth web page. onCreate rebuilds the request from saved state or the intent extras,
 * styles the title bar, wires a web view client that reports back through WebViewCallback, and
 * loads the URL. Back steps through the page's history first and only then reports and closes.
 * onSaveInstanceState writes the request back out, so a recreated activity resumes it.
 */
package com.calsalio.open.lib.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calsalio.open.lib.R;
import com.calsalio.open.lib.auth.core.AuthHelper;
import com.calsalio.open.lib.auth.core.ListenerRegistry;
import com.calsalio.open.lib.auth.listener.WebViewCallback;
import com.calsalio.open.lib.auth.view.LoadingBar;
import com.calsalio.open.lib.auth.web.AuthWebViewClient;
import com.calsalio.open.lib.utils.BuildManager;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;

/**
 * The SDK's web page: shows the open platform's sign-in or password page of the request in its
 * extras; AuthWebViewClient catches the page's redirect. Going back out reports a return (code 3).
 */
public class HetWebViewActivity extends Activity implements WebViewCallback {

    /**
     * Holds the request's config and listener; it is read in onCreate and written out on save.
     */
    private AuthHelper helper;
    private WebView webView;
    private LoadingBar loadingBar;

    /** Closes the page of that listener, which is dropped. */
    public static void closeBrowser(Activity activity, String listenerKey) {
        ListenerRegistry.getInstance(activity.getApplicationContext()).unregister(listenerKey);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.het_activity_webview);
        helper = new AuthHelper(this);
        // Saved state wins over the intent: after recreation it holds what onSaveInstanceState
        // wrote, which carries the request forward.
        helper.readFromBundle(savedInstanceState != null ? savedInstanceState : getIntent().getExtras());
        AuthHelper.AuthRequestConfig config = helper.getConfig();

        View bar = findViewById(R.id.het_title_bar);
        BuildManager.setStatusTrans(this, 1, bar, bar, config.getNavigationColor());
        // Zero is never a valid resource id, so 0 keeps the layout's own bar background.
        if (config.getNavBackground() != 0) {
            bar.setBackgroundResource(config.getNavBackground());
        }
        ((TextView) findViewById(R.id.het_title)).setText(config.getSpecifyTitle());
        // The bar's back button takes the same path as the system back key.
        findViewById(R.id.het_back).setOnClickListener(v -> onBackPressed());

        loadingBar = (LoadingBar) findViewById(R.id.het_loading);
        webView = (WebView) findViewById(R.id.het_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // The client is set before loadUrl, so even the first load's redirects reach it.
        AuthWebViewClient client = new AuthWebViewClient(this, helper);
        client.setCallback(this);
        webView.setWebViewClient(client);
        webView.loadUrl(config.getUrl());
    }

    @Override
    public void onBackPressed() {
        // Back first walks the web history, so only a back on the first page leaves it.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        // The return is reported before closing, so the listener hears it while the page still
        // exists.
        helper.handleResult(this, 3);
        // finish runs only when the activity is not already finishing.
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The request's state goes into the saved Bundle, which onCreate reads first on
        // recreation.
        outState.putAll(helper.toBundle());
    }

    @Override
    public void onPageStartedCallBack(WebView view, String url, Bitmap favicon) {
        // Each page start shows the bar at 0, and the finish handler sets it to 100 and hides it.
        loadingBar.setVisibility(View.VISIBLE);
        loadingBar.setProgress(0);
    }

    @Override
    public void shouldOverrideUrlLoadingCallBack(WebView view, String url) {
    }

    @Override
    public void onPageFinishedCallBack(WebView view, String url) {
        loadingBar.setProgress(100);
        loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedErrorCallBack(WebView view, int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onReceivedSslErrorCallBack(WebView view, SslErrorHandler handler, SslError error) {
    }
}
