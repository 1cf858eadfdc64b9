/*
 * Carries a release's version code and package path; versionCode is boxed, so it is null when
 * unset and unboxing it then throws.
 */
package com.selrorel.lib.restapi.vo.basiccommon;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * A published release (app or H5 offline package).
 */
public class AppReleaseVo extends BaseValue {
    private static final long serialVersionUID = 1L;

    private Integer versionCode;
    private String apkPath;

    public Integer getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    public String getApkPath() {
        return apkPath;
    }
}
