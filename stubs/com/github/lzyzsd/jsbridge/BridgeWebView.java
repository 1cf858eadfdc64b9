// Stand-in for lzyzsd JsBridge's BridgeWebView: a WebView calling named handlers both ways, written for this project.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Protocol: the page gets window.WebViewJavascriptBridge with callHandler(name, data, cb) and
 * registerHandler(name, fn). A page call goes through the Java object "BridgeNative" to
 * {@link #dispatch} on the main thread; the handler's answer comes back through _reply(id, data).
 * A native {@link #callHandler} runs _call(name, data, id) in the page, whose handler answers
 * through BridgeNative.reply(id, data). Native calls made before the page is ready wait for it.
 */
public class BridgeWebView extends WebView {

    private static final String TAG = "BridgeWebView";
    private static final String BRIDGE_SCRIPT = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var n=window.BridgeNative,cbs={},hs={},seq=0;"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,cb){var id='';if(cb){id='js_'+(++seq);cbs[id]=cb;}"
            + "n.call(name,data==null?'':String(data),id);},"
            + "registerHandler:function(name,fn){hs[name]=fn;},"
            + "_reply:function(id,data){var f=cbs[id];if(f){delete cbs[id];f(data);}},"
            + "_call:function(name,data,id){var h=hs[name];if(!h){n.reply(id,'');return;}"
            + "h(data,function(r){n.reply(id,r==null?'':String(r));});}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> pendingCallbacks = new HashMap<>();
    private final List<String> pendingScripts = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean bridgeReady;
    private int callSeq;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // Page calls arrive through this Java object, while the real JsBridge reads them from
        // custom-scheme URLs that its WebViewClient intercepts in shouldOverrideUrlLoading.
        addJavascriptInterface(new JsInterface(), "BridgeNative");
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    /** Runs the handler registered under handlerName with data; its answer goes to callback. */
    public void dispatch(String handlerName, String data, CallBackFunction callback) {
        BridgeHandler handler = handlers.get(handlerName);
        if (handler == null) {
            Log.w(TAG, "no handler registered for " + handlerName);
            return;
        }
        handler.handler(data, callback);
    }

    /** Calls the page's handler handlerName with data; the page's answer goes to callback. */
    public void callHandler(String handlerName, String data, CallBackFunction callback) {
        String id = "native_" + (++callSeq);
        if (callback != null) {
            pendingCallbacks.put(id, callback);
        }
        runScript("window.WebViewJavascriptBridge._call(" + JSONObject.quote(handlerName) + ","
                + JSONObject.quote(data == null ? "" : data) + "," + JSONObject.quote(id) + ");");
    }

    void onBridgeLost() {
        bridgeReady = false;
    }

    void onBridgeReady() {
        evaluateJavascript(BRIDGE_SCRIPT, null);
        bridgeReady = true;
        for (String script : pendingScripts) {
            evaluateJavascript(script, null);
        }
        pendingScripts.clear();
    }

    private void runScript(String script) {
        // Calls wait again each time a new page starts loading, unlike the real JsBridge, where
        // only calls made before the first page finishes are queued and later ones go straight to
        // the page.
        if (bridgeReady) {
            evaluateJavascript(script, null);
        } else {
            pendingScripts.add(script);
        }
    }

    private class JsInterface {

        @JavascriptInterface
        public void call(final String handlerName, final String data, final String callbackId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(handlerName, data, new CallBackFunction() {
                        @Override
                        public void onCallBack(final String answer) {
                            if (callbackId == null || callbackId.isEmpty()) {
                                return;
                            }
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    evaluateJavascript("window.WebViewJavascriptBridge._reply("
                                            + JSONObject.quote(callbackId) + ","
                                            + JSONObject.quote(answer == null ? "" : answer) + ");", null);
                                }
                            });
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void reply(final String callbackId, final String data) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    CallBackFunction callback = pendingCallbacks.remove(callbackId);
                    if (callback != null) {
                        callback.onCallBack(data);
                    }
                }
            });
        }
    }
}
