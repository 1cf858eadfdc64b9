/*
 * Exposes only the title field of the call's JSON data, read through field() and null when missing
 * or when the data isn't JSON.
 */
package com.selrorel.lib.webapi.event;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class SetTitleBridgeHandlerEvent extends BridgeHandlerEvent {

    public SetTitleBridgeHandlerEvent(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        super(bridgeWebView, data, function);
    }

    public String getTitle() {
        return field("title");
    }
}
