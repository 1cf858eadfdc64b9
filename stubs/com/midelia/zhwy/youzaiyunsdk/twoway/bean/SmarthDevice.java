// Stand-in for the xlink P2P camera SDK's device bean (a device SDK): a camera's uid, password MD5, name, state and type.
package com.midelia.zhwy.youzaiyunsdk.twoway.bean;

import java.io.Serializable;

public class SmarthDevice implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String product_uid;
    private final String product_pass;
    private final String name;
    private int state;
    private int deviceType;

    public SmarthDevice(String uid, String passMd5, String name, int state, int type) {
        this.product_uid = uid;
        this.product_pass = passMd5;
        this.name = name;
        this.state = state;
        this.deviceType = type;
    }

    public String getProduct_uid() {
        return product_uid;
    }

    public String getProduct_pass() {
        return product_pass;
    }

    public String getName() {
        return name;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getDeviceType() {
        return deviceType;
    }
}
