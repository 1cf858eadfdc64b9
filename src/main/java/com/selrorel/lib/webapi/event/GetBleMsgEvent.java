/*
 * Distinct type for one bridge call, with no getters beyond the base web view, data and function.
 */
package com.selrorel.lib.webapi.event;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class GetBleMsgEvent extends BridgeHandlerEvent {

    public GetBleMsgEvent(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        super(bridgeWebView, data, function);
    }
}
