package com.midelia.zhwy.util;

import android.app.Activity;

import com.alibaba.mobileim.YWIMKit;

/**
 * Holds the IM session: the kit exists only while a user is signed in to IM.
 */
public class IMLoginHelper {

    private static IMLoginHelper instance;

    private YWIMKit imKit;
    private Activity currentActivity;

    public static synchronized IMLoginHelper getInstance() {
        if (instance == null) {
            instance = new IMLoginHelper();
        }
        return instance;
    }

    /**
     * Signs userId in to IM under appKey.
     */
    public void login(String userId, String appKey) {
        imKit = new YWIMKit(userId, appKey);
    }

    public boolean isLogin() {
        return imKit != null;
    }

    /**
     * The signed-in user's IM kit, or null when nobody is signed in.
     */
    public YWIMKit getIMKit() {
        return imKit;
    }

    public void logout() {
        imKit = null;
    }

    /**
     * The screen that shows IM content, if any.
     */
    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public void setCurrentActivityNull() {
        currentActivity = null;
    }
}
