/*
 * Holds one mobile's four message flags as Strings with getters only. Compare with
 * "1".equals(flag), which also treats a null flag as off.
 */
package com.selrorel.lib.restapi.vo.basiccommon;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * Message settings of one mobile: each flag is "1" (on) or "0" (off).
 */
public class AppMsgSettingVo extends BaseValue {
    private static final long serialVersionUID = 1L;

    private String sound;
    private String popFlag;
    private String floatFlag;
    private String lockFlag;

    public String getSound() {
        return sound;
    }

    public String getPopFlag() {
        return popFlag;
    }

    public String getFloatFlag() {
        return floatFlag;
    }

    public String getLockFlag() {
        return lockFlag;
    }
}
