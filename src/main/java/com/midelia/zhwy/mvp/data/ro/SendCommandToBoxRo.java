/*
 * Public fields. cmdJson holds the command as one prebuilt string.
 */
package com.midelia.zhwy.mvp.data.ro;

/**
 * Command to the family box.
 */
public class SendCommandToBoxRo {
    public String familyId;
    public String deviceCode;
    public String msgType;
    public String cmdJson;
}
