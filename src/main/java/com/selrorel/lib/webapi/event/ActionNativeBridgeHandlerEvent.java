/*
 * Carries one bridge call whose only read field is viewCode, parsed fresh from the JSON data by
 * field() and null when absent or unparseable.
 */
package com.selrorel.lib.webapi.event;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class ActionNativeBridgeHandlerEvent extends BridgeHandlerEvent {

    public ActionNativeBridgeHandlerEvent(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        super(bridgeWebView, data, function);
    }

    public String getViewCode() {
        return field("viewCode");
    }
}
