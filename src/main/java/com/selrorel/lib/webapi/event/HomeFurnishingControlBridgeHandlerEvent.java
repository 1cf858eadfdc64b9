/*
 * Forwards web view, data and reply function to the base event and declares nothing further, so
 * subscribers parse the data themselves.
 */
package com.selrorel.lib.webapi.event;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class HomeFurnishingControlBridgeHandlerEvent extends BridgeHandlerEvent {

    public HomeFurnishingControlBridgeHandlerEvent(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        super(bridgeWebView, data, function);
    }
}
