// Stand-in for Baidu LocSDK's BDLocationListener: receives location fixes, written for this project.
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);

    void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState);
}
