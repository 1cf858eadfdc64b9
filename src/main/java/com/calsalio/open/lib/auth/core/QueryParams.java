/*
 * Collects request parameters in insertion order under a URL and turns them into an encoded query
 * string. Numbers and objects are stored as Strings, bitmaps as Bitmap objects. toQueryString
 * writes only non-empty String values, and hasBinary reports whether any Bitmap or
 * ByteArrayOutputStream is present.
 */
package com.calsalio.open.lib.auth.core;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.calsalio.log.Logc;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Set;

public class QueryParams {
    private final String TAG = QueryParams.class.getSimpleName();
    private static final String CHARSET = "UTF-8";

    private String url;
    /**
     * LinkedHashMap keeps insertion order, which is the order the pairs appear in toQueryString.
     */
    private LinkedHashMap<String,Object> params = new LinkedHashMap<>();
    public QueryParams(String mUrl){
        this.url = mUrl;
    }

    public String getUrl(){
        return url;
    }

    /**
     * Returns the live map, not a copy, so changes made through it alter this object's parameters.
     */
    public LinkedHashMap<String, Object> getParams() {
        return params;
    }

    public void setParams(LinkedHashMap<String, Object> params) {
        this.params = params;
    }

    @Deprecated
    public void putString(String key, String value) {
        params.put(key, value);
    }

    @Deprecated
    public void putInt(String key, int value) {
        params.put(key, String.valueOf(value));
    }

    @Deprecated
    public void putLong(String key, long value) {
        params.put(key, String.valueOf(value));
    }

    @Deprecated
    public void putObject(String key, Object value) {
        params.put(key, value.toString());
    }

    public void putString2(String key, String value){
        params.put(key, value);

    }
    public void putInt2(String key, int value) {
        params.put(key, String.valueOf(value));

    }
    public void putLong2(String key, long value) {
        params.put(key, String.valueOf(value));

    }

    /**
     * The Bitmap is stored as is; toQueryString skips it and hasBinary detects it.
     */
    public void putBitmap(String key, Bitmap value){
        params.put(key, value);

    }

    /**
     * toString() is called on the value, so a null value throws NullPointerException; the stored
     * entry is always a String.
     */
    public void putObject2(String key, Object value){
        params.put(key, value.toString());

    }

    public Object getParam(String key){
        return params.get(key);
    }

    public void removeParam(String key) {
        if (params.containsKey(key)) {
            params.remove(key);
            params.remove(params.get(key));
        }
    }

    public Set<String> getKeys(){
        return  params.keySet();
    }

    public boolean containsKey(String key){
        return  params.containsKey(key);
    }

    /**
     * Tests the map's values, not its keys, for an entry equal to the argument.
     */
    public boolean containsValue(String key){
        return  params.containsValue(key);
    }

    public int size() {
        return params.size();
    }


    public String toQueryString() {
        boolean isFirst = true;
        StringBuilder sb = new StringBuilder();
        Set<String> keys = this.getKeys();
        for (String key: keys) {
            // The separator is written for each key before the value is checked, so a skipped
            // entry still leaves its '&': {a="1", b="", c="x y"} gives "a=1&&c=x+y".
            if (isFirst) {
                isFirst = false;
            } else {
                sb.append("&");
            }
            Object value= params.get(key);
            // Only String values are written; Bitmaps, other objects and null values produce no
            // pair.
            if(value instanceof String){
                String strValue = (String)value;
                if (!TextUtils.isEmpty(strValue)) {
                    try {
                        // Key and value are both form-encoded as UTF-8, so a space becomes '+' and
                        // '&' becomes %26.
                        sb.append(URLEncoder.encode(key, CHARSET) + "=" + URLEncoder.encode(strValue, CHARSET));
                    } catch (UnsupportedEncodingException e) {
                        // UTF-8 is a charset every Java platform must support, so this branch only
                        // logs.
                        Logc.e(TAG,e.toString());
                    }
                }
            }

        }
        return sb.toString();
    }

    public boolean hasBinary() {
        boolean found=false;
        Set<String> keys = this.getKeys();
        for (String key: keys) {
            Object value = params.get(key);
            // Stops at the first Bitmap or ByteArrayOutputStream; an empty map returns false.
            if (value instanceof ByteArrayOutputStream || value instanceof Bitmap) {
                found = true;
                break;
            }
        }
        return found;
    }

}
