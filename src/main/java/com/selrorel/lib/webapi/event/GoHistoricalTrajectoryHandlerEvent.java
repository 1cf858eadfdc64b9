/*
 * Reads the id field from the call's JSON data through field(), giving null when the key is
 * missing, JSON null, or unparseable.
 */
package com.selrorel.lib.webapi.event;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class GoHistoricalTrajectoryHandlerEvent extends BridgeHandlerEvent {

    public GoHistoricalTrajectoryHandlerEvent(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        super(bridgeWebView, data, function);
    }

    public String getId() {
        return field("id");
    }
}
