/*
 * Only a constructor forwarding to the base event; subscribers match the call by this class.
 */
package com.selrorel.lib.webapi.event;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class MediaRecordCeaseEvent extends BridgeHandlerEvent {

    public MediaRecordCeaseEvent(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        super(bridgeWebView, data, function);
    }
}
