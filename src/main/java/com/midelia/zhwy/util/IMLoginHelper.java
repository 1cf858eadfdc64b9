/*
 * Keeps the IM kit for the app's signed-in user, creates it lazily on the first getIMKit when the
 * app has a user, and drops it on logout. It also remembers the activity currently showing IM
 * content, which that screen sets and clears.
 */
package com.midelia.zhwy.util;

import android.app.Activity;

import com.alibaba.mobileim.YWIMKit;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;

/**
 * Holds the IM session: the kit exists only while a user is signed in to IM.
 */
public class IMLoginHelper {

    private static final String IM_APP_KEY = "zhwy";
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
        // Replaces any kit already held, so signing in again switches the user.
        imKit = new YWIMKit(userId, appKey);
    }

    public boolean isLogin() {
        return imKit != null;
    }

    /**
     * The signed-in user's IM kit, or null when nobody is signed in to the app. The app's user is
     * signed in to IM on the first ask.
     */
    public YWIMKit getIMKit() {
        CustLoginVo user = PreferencesProvider.getUserInfo().getCustLoginVo();
        // A kit already held is returned as it is; the user's mobile number serves as the IM user
        // ID.
        if (imKit == null && user != null) {
            login(user.getMobile(), IM_APP_KEY);
        }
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
