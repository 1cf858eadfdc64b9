/*
 * The no-argument constructor leaves all three fields null; the three-argument one fills them.
 */
package com.midelia.zhwy.vo;

/**
 * Common door password of a project, kept for offline use.
 */
public class OpenDoorPwd {

    /**
     * Set by the constructor, but it has no getter.
     */
    private String projectId;
    private String projectName;
    private String password;

    public OpenDoorPwd() {
    }

    public OpenDoorPwd(String projectId, String projectName, String password) {
        this.projectId = projectId;
        this.projectName = projectName;
        this.password = password;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getPassword() {
        return password;
    }
}
