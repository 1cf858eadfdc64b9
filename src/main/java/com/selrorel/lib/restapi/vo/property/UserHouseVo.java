/*
 * Mutable bean for one house of the customer: row id, house id and number, type, project id, name
 * and code, and oemCode.
 */
package com.selrorel.lib.restapi.vo.property;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * A house of the customer.
 */
public class UserHouseVo extends BaseValue {
    private static final long serialVersionUID = 1L;

    /**
     * id and houseId are separate String fields and easy to swap, so keep them apart.
     */
    private String id;
    private String type;
    private String houseId;
    /**
     * houseNum and projectId are the query values of TvboxApi.loadFamily.
     */
    private String houseNum;
    private String projectId;
    private String oemCode;
    /**
     * projectName is the only field without a setter, so it can be read but not changed here.
     */
    private String projectName;
    private String projectCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getOemCode() {
        return oemCode;
    }

    public void setOemCode(String oemCode) {
        this.oemCode = oemCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }
}
