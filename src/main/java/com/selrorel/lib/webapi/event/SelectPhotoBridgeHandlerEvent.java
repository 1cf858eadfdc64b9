/*
 * Reads the picker options from the call's JSON data through field(), turning count into an int
 * and edit into a boolean, with defaults for absent values.
 */
package com.selrorel.lib.webapi.event;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * Data: {"functionName": the page's handler that gets the picked images, "count": how many at
 * most, "edit": whether to crop}.
 */
public class SelectPhotoBridgeHandlerEvent extends BridgeHandlerEvent {

    public SelectPhotoBridgeHandlerEvent(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        super(bridgeWebView, data, function);
    }

    public String getFuunctionName() {
        return field("functionName");
    }

    public int getCount() {
        String count = field("count");
        // An absent or null count means one image; the text "3" and the number 3 both come back
        // from field() as "3" and parse to 3.
        return count == null ? 1 : Integer.parseInt(count);
    }

    public boolean getEdit() {
        // Only the text "true", in any case, gives true; an absent edit gives null here, which
        // parses to false.
        return Boolean.parseBoolean(field("edit"));
    }
}
