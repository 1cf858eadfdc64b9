// Stand-in for the xlink P2P camera SDK's bus bean (a device SDK): a device went on (1) or off line.
package com.midelia.zhwy.youzaiyunsdk.twoway.busbean;

public class DeviceStateBus {
    private final String device_uid;
    private final int statu;

    public DeviceStateBus(String uid, int statu) {
        this.device_uid = uid;
        this.statu = statu;
    }

    public String getDevice_uid() {
        return device_uid;
    }

    public int getStatu() {
        return statu;
    }
}
