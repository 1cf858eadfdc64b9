/*
 * Pulls the imgUrls array out of the call's JSON data into a fresh list of strings, returning an
 * empty list rather than throwing when the data or the array is missing.
 */
package com.selrorel.lib.webapi.event;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Data: {"imgUrls": ["liefengimg://photo/<path>", ...]}, the paths the picker gave the page.
 */
public class UploadPhotoBridgeHandlerEvent extends BridgeHandlerEvent {

    public UploadPhotoBridgeHandlerEvent(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        super(bridgeWebView, data, function);
    }

    public List<String> getImgUrls() {
        List<String> urls = new ArrayList<>();
        try {
            JSONArray array = new JSONObject(getData()).getJSONArray("imgUrls");
            for (int i = 0; i < array.length(); i++) {
                // getString turns non-string entries into text; {"imgUrls":["a","b"]} gives [a,
                // b], and {} gives [].
                urls.add(array.getString(i));
            }
        } catch (JSONException | NullPointerException e) {
            // no images
        }
        return urls;
    }
}
