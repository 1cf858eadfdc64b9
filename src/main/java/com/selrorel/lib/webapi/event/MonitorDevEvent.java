/*
 * Reads six keys from the call's JSON data, brandId, sn, deviceName, deviceGlobalId, familyId and
 * cmd, each through field() and null when missing; every getter parses the whole data string
 * again.
 */
package com.selrorel.lib.webapi.event;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class MonitorDevEvent extends BridgeHandlerEvent {

    public MonitorDevEvent(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        super(bridgeWebView, data, function);
    }

    public String getBrandId() {
        return field("brandId");
    }

    public String getSn() {
        return field("sn");
    }

    public String getDeviceName() {
        return field("deviceName");
    }

    public String getDeviceGlobalId() {
        return field("deviceGlobalId");
    }

    public String getFamilyId() {
        return field("familyId");
    }

    public String getCmd() {
        return field("cmd");
    }
}
