package com.midelia.zhwy.ui.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.growingio.android.sdk.collection.GrowingIO;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.HandlerFactory;
import com.selrorel.lib.webapi.event.LoadingBridgeHandlerEvent;
import com.midelia.zhwy.App;
import com.midelia.zhwy.util.HtmlUtil;
import com.midelia.zhwy.util.NetworkUtils;
import com.midelia.zhwy.util.Toasts;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.URLDecoder;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class BaseBridgeWebView extends BridgeWebView {

    /**
     * Asset page shown after a load error; getUrl compares the current URL against it.
     */
    public static String ERROR_PAGE_URL = "file:///android_asset/file/ErrorPage.html";
    private ProgressBar progressbar;
    /**
     * Last http or https URL that finished loading; null until one does.
     */
    private String originUrl = null;
    /**
     * True from the first progress report below 100 until the report of 100, so the start event is
     * posted only once per load.
     */
    private boolean isLoading = false;

    public BaseBridgeWebView(Context context) {
        super(context);
        initProgressBar();
        initHandler();
    }

    public BaseBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor sets the mixed-content mode up front; the other two leave the
        // WebView default.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebSettings webSettings = getSettings();
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        initProgressBar();
        initHandler();
    }

    public BaseBridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initProgressBar();
        initHandler();
    }

    public void initProgressBar() {
        // The bar is full width, 5 pixels high and placed at 0,0. It uses AbsoluteLayout params
        // because WebView positions its children absolutely. The ClipDrawable reveals the solid
        // colour from the left in proportion to the level ProgressBar sets from the progress, so
        // the bar fills left to right.
        progressbar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, 5, 0, 0));
        Drawable drawable = new ColorDrawable(0xff00ff00);
        ClipDrawable clip = new ClipDrawable(drawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        progressbar.setProgressDrawable(clip);
        addView(progressbar);
    }

    public void initHandler() {
        WebChromeClient webChromeClient = new NewWebChromeClient();
        setWebViewClient(new NewWebViewClient(this));
        setWebChromeClient(webChromeClient);
        GrowingIO.trackWebView(this, webChromeClient);
        this.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        WebSettings webSetting = getSettings();
        String userAgent = webSetting.getUserAgentString() + " LFFP Version:1.0.7";
        webSetting.setUserAgentString(userAgent);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setDomStorageEnabled(true);
        // Before KitKat, image loading starts off and is turned on in onPageFinished, so the page
        // text renders first.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            webSetting.setLoadsImagesAutomatically(true);
        } else {
            webSetting.setLoadsImagesAutomatically(false);
        }
        this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        HandlerFactory.buildHandlers(this);
    }



    @Override
    public String getUrl() {
        // While the error asset is showing, callers get the last http(s) page that finished
        // loading instead; this is null if none has.
        return ERROR_PAGE_URL.equals(super.getUrl())?this.originUrl:super.getUrl();
    }

    public class NewWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // 100 ends the load: hide the bar, post the end event and clear the flag for the next
            // load.
            if (newProgress == 100) {
                BaseBridgeWebView.this.progressbar.setVisibility(GONE);
                LoveBus.getLovelySeat().post(new LoadingBridgeHandlerEvent(false,null));
                BaseBridgeWebView.this.isLoading = false;
            } else if (newProgress >= 0 && newProgress < 100){
                if (!BaseBridgeWebView.this.isLoading){
                    LoveBus.getLovelySeat().post(new LoadingBridgeHandlerEvent(true,null));
                    BaseBridgeWebView.this.isLoading = true;
                }
                progressbar.setVisibility(VISIBLE);
                progressbar.setProgress(newProgress);
            } else {
                if (progressbar.getVisibility() == GONE) {
                }
                progressbar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Moves the bar to the current scroll offset so it stays pinned to the top of the visible
        // area instead of scrolling away with the content.
        LayoutParams lp = (LayoutParams) progressbar.getLayoutParams();
        lp.x = l;
        lp.y = t;
        progressbar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void refresh() {
        // Calls a handler the page registers under this name; the reply is only logged.
        callHandler("refresh", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Log.d("Test", "refersh:" + data);

            }
        });
    }

    public void changeNetWorkStatus(String staus) {
        callHandler("changeNetWorkStatus", staus, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            // The page is told about the back key, but super still runs, so the default back
            // handling is not suppressed. The reply arrives later and is only logged.
            callHandler("rollback", "", new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    Log.d("Test", "rollback:" + data);
                }
            });
        }
        return super.onKeyDown(keyCode, event);
    }

    public class NewWebViewClient extends BridgeWebViewClient {

        BridgeWebView mWebView;

        /**
         * Create a BridgeWebViewClient.
         */
        public NewWebViewClient(BridgeWebView webView) {
            super(webView);
            mWebView = webView;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Decides isLoadLocal for this page. Offline gives false and mobile data gives true.
            // On Wi-Fi it is true only when a ping to the host succeeds. The later requests of the
            // page read this value in shouldInterceptRequest.
            if (NetworkUtils.isConnectInternet(view.getContext())) {
                if (NetworkUtils.isWifi(App.sContext)) {
                    if (NetworkUtils.pingIpAddress("www.baidu.com")) {
                        isLoadLocal = true;
                    } else {
                        isLoadLocal = false;
                    }
                } else {
                    isLoadLocal = true;
                }
            } else {
                isLoadLocal = false;
            }
            super.onPageStarted(view, url, favicon);
            Log.e("NewWebViewClient", "onPageStarted(NewWebViewClient.java:236)" + url + " isLoadLocal=" + isLoadLocal);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Only web URLs are remembered, so the error asset and other schemes never replace the
            // page that getUrl reports.
            if (url.startsWith("http://")|| url.startsWith("https://")){
                originUrl = url;
            }
            // Completes the pre-KitKat setup by turning image loading on once the page has
            // finished.
            if (mWebView.getSettings().getLoadsImagesAutomatically() == false) {
                // 开放网络图片加载，用于html页面中有
                mWebView.getSettings().setLoadsImagesAutomatically(true);
            }
        }

        @Override
        public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
            super.onReceivedClientCertRequest(view, request);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling refuses the page for any certificate error, whatever its kind.
            handler.cancel();
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                WebSettings webSettings = getSettings();
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Stops the failed load before showing the error asset; getUrl keeps reporting
            // originUrl meanwhile.
            view.stopLoading();
            view.loadUrl(ERROR_PAGE_URL);

            Log.i("noWebConn", errorCode + " " + description + " " + failingUrl);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            WebResourceResponse resourceResponse = null;
            if (url.startsWith("liefengimg://photo/")) {// 匹配是图片显示，直接返回url读取本地图片
                FileInputStream fileInputStream = null;
                try {
                    // The whole URL is decoded before the prefix is stripped, so percent-escaped
                    // paths become plain file paths.
                    url = URLDecoder.decode(url, "UTF-8");
                    // only pictures on the shared storage that holds DCIM and Pictures, where the
                    // picker finds them, never the app's own files
                    File photo = new File(url.replace("liefengimg://photo/", "")).getCanonicalFile();
                    // The canonical form resolves .. segments and symlinks before the check. The
                    // parent of the public DCIM directory is the shared storage root, and the
                    // appended separator matters. With a root of /storage/emulated/0,
                    // /storage/emulated/0/DCIM/a.jpg passes while /storage/emulated/0x/a.jpg
                    // fails.
                    File shared = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getParentFile();
                    if (!photo.getPath().startsWith(shared.getCanonicalPath() + File.separator)) {
                        throw new FileNotFoundException(photo.getPath());
                    }
                    fileInputStream = new FileInputStream(photo);
                } catch (Exception e) {
                    // On any failure the stream stays null, and a response is still built below.
                    e.printStackTrace();
                    Observable.empty().observeOn(AndroidSchedulers.mainThread())
                            .subscribe(o -> Toasts.showLong("图片加载失败"));
                }
                // The response is always labelled image/png, whatever the file's real type.
                resourceResponse = new WebResourceResponse("image/png", "UTF-8", fileInputStream);
            } else if (isLoadLocal) {
                // Other URLs go to HtmlUtil's local loader with this page's isLoadLocal flag; if
                // it returns null, WebView fetches the URL itself.
                resourceResponse = HtmlUtil.getInstance(view.getContext()).loadFromLocal(url, true);
            } else {
                resourceResponse = HtmlUtil.getInstance(view.getContext()).loadFromLocal(url, false);
            }
            return resourceResponse;
        }
    }

    /**
     * Shared with NewWebViewClient: written at each page start and read for every intercepted
     * request.
     */
    private boolean isLoadLocal = false;

}
