/*
 * Mutable bean of a property user: every field has a getter and a setter, so callers can build one
 * as well as read one. It keeps two identifiers, id and userId, next to globalId and openId, and
 * links the user to a project and a house by projectId and houseId.
 */
package com.selrorel.lib.restapi.vo.property;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * The property user behind a house of the customer.
 */
public class LoginUserVo extends BaseValue {
    private static final long serialVersionUID = 1L;

    private String id;
    /**
     * userId is a separate field from id; TvboxApi's command and device calls take a parameter of
     * this name.
     */
    private String userId;
    private String name;
    private String mobile;
    private String globalId;
    private String openId;
    private String projectId;
    private String houseId;
    /**
     * householdType is a free-form String, and no values are checked here.
     */
    private String householdType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getGlobalId() {
        return globalId;
    }

    public void setGlobalId(String globalId) {
        this.globalId = globalId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseholdType() {
        return householdType;
    }

    public void setHouseholdType(String householdType) {
        this.householdType = householdType;
    }
}
