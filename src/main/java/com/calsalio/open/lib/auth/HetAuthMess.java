/*
 * A process-wide singleton whose appId and appKey stay null until init runs.
 */
package com.calsalio.open.lib.auth;

/**
 * The app's open-platform identity (appId and appKey), set when the SDK starts.
 */
public class HetAuthMess {

    private static final HetAuthMess INSTANCE = new HetAuthMess();
    private String appId;
    private String appKey;

    public static HetAuthMess getInstance() {
        return INSTANCE;
    }

    /**
     * Must run before any signing or auth page, because HetParamsMerge and AuthBiz read these
     * values at call time.
     */
    public void init(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }
}
