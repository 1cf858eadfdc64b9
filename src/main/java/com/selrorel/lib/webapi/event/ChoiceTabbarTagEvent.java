/*
 * Marks a bridge call by class only; handlers read its raw data through getData() if needed.
 */
package com.selrorel.lib.webapi.event;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class ChoiceTabbarTagEvent extends BridgeHandlerEvent {

    public ChoiceTabbarTagEvent(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        super(bridgeWebView, data, function);
    }
}
