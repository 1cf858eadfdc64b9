/*
 * Carries one project id, which can be set but has no getter to read it back.
 */
package com.midelia.zhwy.mvp.data.ro;

/**
 * Project request.
 */
public class GetProjectRo {

    private String projectId;

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
