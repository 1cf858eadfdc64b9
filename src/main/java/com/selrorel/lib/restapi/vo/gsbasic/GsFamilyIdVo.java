/*
 * Describes one family's house: the family id, project id and code, house number and type, oemCode
 * and the householder.
 */
package com.selrorel.lib.restapi.vo.gsbasic;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * A family (house) the customer belongs to.
 */
public class GsFamilyIdVo extends BaseValue {
    private static final long serialVersionUID = 1L;

    private String id;
    private String projectId;
    private String projectCode;
    /**
     * houseNum and projectId are the two query values that TvboxApi.loadFamily takes.
     */
    private String houseNum;
    private String houseType;
    private String oemCode;
    private Householder householder;

    public String getId() {
        return id;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public String getHouseType() {
        return houseType;
    }

    public String getOemCode() {
        return oemCode;
    }

    public Householder getHouseholder() {
        return householder;
    }

    /**
     * Static nested class, so it holds no reference to the outer object; extending BaseValue keeps
     * the whole family object Serializable.
     */
    public static class Householder extends BaseValue {
        private static final long serialVersionUID = 1L;

        private String id;

        public String getId() {
            return id;
        }
    }
}
