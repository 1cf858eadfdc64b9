// Stand-in for the xlink P2P camera SDK's bus bean (a device SDK): a subscription's result JSON and whether it was taken.
package com.midelia.zhwy.youzaiyunsdk.twoway.busbean;

public class SubscribeResultBus {
    private final String result;
    private final String subScribeState;

    public SubscribeResultBus(String result, String subScribeState) {
        this.result = result;
        this.subScribeState = subScribeState;
    }

    public String getResult() {
        return result;
    }

    public String getSubScribeState() {
        return subScribeState;
    }
}
