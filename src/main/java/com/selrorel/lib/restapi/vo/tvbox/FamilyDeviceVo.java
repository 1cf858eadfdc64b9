/*
 * Read-only device of a family: its global id, name, serial number, state map and command list.
 */
package com.selrorel.lib.restapi.vo.tvbox;

import com.selrorel.lib.restapi.vo.core.BaseValue;
import java.util.List;
import java.util.Map;

/**
 * A device of a family; deviceAttr holds its last reported state.
 */
public class FamilyDeviceVo extends BaseValue {
    private static final long serialVersionUID = 1L;

    private String deviceGlobalId;
    private String deviceName;
    private String sn;
    /**
     * Values are untyped Objects that callers must cast, and the map is null unless filled.
     */
    private Map<String,Object> deviceAttr;
    /**
     * No initializer, so actionCmds is null rather than empty when absent; check it before
     * iterating.
     */
    private List<CmdSetVo> actionCmds;

    public String getDeviceGlobalId() {
        return deviceGlobalId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getSn() {
        return sn;
    }

    public Map<String,Object> getDeviceAttr() {
        return deviceAttr;
    }

    public List<CmdSetVo> getActionCmds() {
        return actionCmds;
    }
}
