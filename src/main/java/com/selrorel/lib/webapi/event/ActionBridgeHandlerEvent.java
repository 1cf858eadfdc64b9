/*
 * Reads url, title and type from the call's JSON data through field(), each null when the key is
 * missing or the data isn't a JSON object; every getter parses the data again, since nothing is
 * cached.
 */
package com.selrorel.lib.webapi.event;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class ActionBridgeHandlerEvent extends BridgeHandlerEvent {

    public ActionBridgeHandlerEvent(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        super(bridgeWebView, data, function);
    }

    public String getUrl() {
        return field("url");
    }

    public String getTitle() {
        return field("title");
    }

    public String getType() {
        return field("type");
    }
}
