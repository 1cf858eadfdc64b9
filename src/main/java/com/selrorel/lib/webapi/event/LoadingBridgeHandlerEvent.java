/*
 * Carries a show-or-hide flag and a reply function, with no web view or data string, which is why
 * it stands apart from BridgeHandlerEvent.
 */
package com.selrorel.lib.webapi.event;

import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * A page, or the network layer, asks for the loading indicator to show or hide.
 */
public class LoadingBridgeHandlerEvent {

    private final boolean show;
    private final CallBackFunction function;

    public LoadingBridgeHandlerEvent(boolean show, CallBackFunction function) {
        this.show = show;
        this.function = function;
    }

    public boolean isShow() {
        return show;
    }

    public CallBackFunction getFunction() {
        return function;
    }
}
