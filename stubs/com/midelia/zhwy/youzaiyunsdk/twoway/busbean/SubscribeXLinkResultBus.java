// Stand-in for the xlink P2P camera SDK's bus bean (a device SDK): the parsed subscription result.
package com.midelia.zhwy.youzaiyunsdk.twoway.busbean;

public class SubscribeXLinkResultBus {
    private String product_uid;
    private boolean product_status;
    private int product_id;
    private boolean subScribeState;

    public String getProduct_uid() {
        return product_uid;
    }

    public boolean isProduct_status() {
        return product_status;
    }

    public int getProduct_id() {
        return product_id;
    }

    public boolean isSubScribeState() {
        return subScribeState;
    }

    public void setSubScribeState(boolean subScribeState) {
        this.subScribeState = subScribeState;
    }
}
