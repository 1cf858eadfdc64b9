/*
 * Adds nothing to the base event; any answer to the page goes back through getFunction().
 */
package com.selrorel.lib.webapi.event;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class ScanQRCodeBridgeHandlerEvent extends BridgeHandlerEvent {

    public ScanQRCodeBridgeHandlerEvent(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        super(bridgeWebView, data, function);
    }
}
