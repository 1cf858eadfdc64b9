// Stand-in for the xlink P2P camera SDK's bus bean (a device SDK): the result of signing in to the P2P cloud.
package com.midelia.zhwy.youzaiyunsdk.twoway.busbean;

public class LoginResultBus {
    private final boolean success;

    public LoginResultBus(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
