// Stand-in for the GrowingIO analytics SDK: records what the app asks it to track and sends nothing, written for this project.
package com.growingio.android.sdk.collection;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.List;

public class GrowingIO {

    private static final GrowingIO INSTANCE = new GrowingIO();
    private static WebView lastTrackedWebView;

    private View lastBannerView;
    private List<String> lastBannerTitles;

    public static GrowingIO getInstance() {
        return INSTANCE;
    }

    public static void trackWebView(WebView webView, WebChromeClient webChromeClient) {
        lastTrackedWebView = webView;
    }

    public void trackBanner(View banner, List<String> titles) {
        lastBannerView = banner;
        lastBannerTitles = titles;
    }
}
