/*
 * Pairs the web view with the reply function and keeps no data string; it does not extend
 * BridgeHandlerEvent, so it has no field(), and getData() hands back the reply function typed as
 * Object.
 */
package com.selrorel.lib.webapi.event;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * The page asks for the family's devices; it sends no data, so the event's data is the function
 * that answers it.
 */
public class GetDeviceBridgeHandlerEvent {

    private final BridgeWebView bridgeWebView;
    private final CallBackFunction function;

    public GetDeviceBridgeHandlerEvent(BridgeWebView bridgeWebView, CallBackFunction function) {
        this.bridgeWebView = bridgeWebView;
        this.function = function;
    }

    public BridgeWebView getBridgeWebView() {
        return bridgeWebView;
    }

    /**
     * Callers must cast the result to CallBackFunction to answer the page.
     */
    public Object getData() {
        return function;
    }
}
