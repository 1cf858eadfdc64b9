/*
 * Mutable bean for one command of a device: id, action, actionCmd, completeCmd, brandId and the
 * owning deviceGlobalId. FamilyDeviceVo holds a list of these for each device.
 */
package com.selrorel.lib.restapi.vo.tvbox;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * One command a device accepts.
 */
public class CmdSetVo extends BaseValue {
    private static final long serialVersionUID = 1L;

    private String id;
    /**
     * action and the two command strings are separate fields; TvboxApi.sendCommandToBox also has
     * an action field, but nothing here maps one to the other.
     */
    private String action;
    private String actionCmd;
    private String brandId;
    private String completeCmd;
    /**
     * Links the command back to the device whose FamilyDeviceVo.getDeviceGlobalId has the same
     * value.
     */
    private String deviceGlobalId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getActionCmd() {
        return actionCmd;
    }

    public void setActionCmd(String actionCmd) {
        this.actionCmd = actionCmd;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getCompleteCmd() {
        return completeCmd;
    }

    public void setCompleteCmd(String completeCmd) {
        this.completeCmd = completeCmd;
    }

    public String getDeviceGlobalId() {
        return deviceGlobalId;
    }

    public void setDeviceGlobalId(String deviceGlobalId) {
        this.deviceGlobalId = deviceGlobalId;
    }
}
