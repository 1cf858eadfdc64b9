/*
 * Holds one bridge call's web view, raw data string and reply function exactly as given, and gives
 * subclasses field() to pull one named string out of the data parsed as a JSON object; nothing is
 * cached, so each call parses again.
 */
package com.selrorel.lib.webapi.event;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One call of a page through its bridge: the web view it came from, the data it sent and the
 * function that answers it. The events below name the calls; their getters read the data's fields.
 */
public class BridgeHandlerEvent {

    private final BridgeWebView bridgeWebView;
    private final String data;
    private final CallBackFunction function;

    public BridgeHandlerEvent(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        this.bridgeWebView = bridgeWebView;
        this.data = data;
        this.function = function;
    }

    public BridgeWebView getBridgeWebView() {
        return bridgeWebView;
    }

    public String getData() {
        return data;
    }

    public CallBackFunction getFunction() {
        return function;
    }

    /** The named field of the data as a JSON object, or null when absent or not JSON. */
    protected String field(String name) {
        // Any parse failure, null data included, ends in the catch and yields null, so getters
        // built on this never throw.
        try {
            JSONObject json = new JSONObject(data);
            // isNull is true both for a missing key and for a JSON null, so
            // {"url":"a","title":null} gives "a" for url and null for title; a non-string value
            // comes back as its text, e.g. 3 as "3".
            return json.isNull(name) ? null : json.getString(name);
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }
}
