package com.selrorel.lib.webapi;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.event.LoadingBridgeHandlerEvent;

/**
 * Registers the app's handlers on a page's bridge; each handler posts its event on LoveBus.
 */
public class HandlerFactory {

    public static void buildHandlers(BridgeWebView webView) {
        webView.registerHandler("loading", (data, function) ->
                LoveBus.getLovelySeat().post(new LoadingBridgeHandlerEvent(Boolean.parseBoolean(data), function)));
    }
}
