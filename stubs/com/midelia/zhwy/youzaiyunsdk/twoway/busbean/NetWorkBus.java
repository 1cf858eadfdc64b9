// Stand-in for the xlink P2P camera SDK's bus bean (a device SDK): the phone's network changed ("NoNetWork" when lost).
package com.midelia.zhwy.youzaiyunsdk.twoway.busbean;

public class NetWorkBus {
    private final String netWork;

    public NetWorkBus(String netWork) {
        this.netWork = netWork;
    }

    public String getNetWork() {
        return netWork;
    }
}
