/*
 * Adds no parsing; subscribers pick it by class and use the base getters for web view, data and
 * reply.
 */
package com.selrorel.lib.webapi.event;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class GoCholestenoneHandlerEvent extends BridgeHandlerEvent {

    public GoCholestenoneHandlerEvent(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        super(bridgeWebView, data, function);
    }
}
