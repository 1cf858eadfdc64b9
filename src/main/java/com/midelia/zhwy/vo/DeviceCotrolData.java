/*
 * Seven read-only text fields: the command, the action, and the customer, project, house, family
 * and user it applies to.
 */
package com.midelia.zhwy.vo;

/**
 * Device control request from the H5 page.
 */
public class DeviceCotrolData {

    /**
     * The command is held as a string, not an object, so its content needs a second parse.
     */
    private String cmdJson;
    private String custGlobalId;
    private String projectId;
    private String houseNum;
    private String familyId;
    private String action;
    private String userId;

    public String getCmdJson() {
        return cmdJson;
    }

    public String getCustGlobalId() {
        return custGlobalId;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public String getFamilyId() {
        return familyId;
    }

    public String getAction() {
        return action;
    }

    public String getUserId() {
        return userId;
    }
}
