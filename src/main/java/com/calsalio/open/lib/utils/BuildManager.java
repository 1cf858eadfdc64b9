/*
 * Makes an activity's status bar translucent on API 19 (KitKat) or later and keeps content from
 * being hidden under it; on older versions every method that does this returns without changes.
 * Two setStatusTrans variants push a given view down with a top margin equal to the status bar
 * height. They cast its layout params by a type code: 1 for LinearLayout, 2 for RelativeLayout.
 * One of them also colors a separate status-area view. The third variant instead adds a
 * status-bar-high view at the top of the window's decor view.
 */
package com.calsalio.open.lib.utils;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calsalio.basic.utils.ScreenUtils;
import com.calsalio.open.lib.R;

public class BuildManager {

    /**
     * 判断是否是4.4以上系统
     */

    public static boolean isSDKLater19() {
        int sdk = Build.VERSION.SDK_INT;

        // API 19 returns true, while API 18 returns false.
        if (sdk >= Build.VERSION_CODES.KITKAT) {
            return true;
        }

        return false;
    }

    /**
     * 判断是否是4.3以上系统
     */

    public static boolean isSDKLater18() {
        int sdk = Build.VERSION.SDK_INT;

        // JELLY_BEAN_MR2 is API 18, so API 18 and above return true.
        if (sdk >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return true;
        }

        return false;
    }

    /**
     * 沉浸式支持 type 1 linear 2 relative
     *
     * @param margin   可偏移区域
     */
    public static void setStatusTrans(Activity activity, int type, View margin) {
        if (BuildManager.isSDKLater19()) {
            // The translucent flag lets the layout extend under the status bar, which is why the
            // top margin follows.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The type must match the parent layout of margin, or the cast throws
            // ClassCastException. Any other type value sets the flag but leaves the margin
            // unchanged.
            if (type == 1) {
                ((LinearLayout.LayoutParams) margin.getLayoutParams()).setMargins(0,
                        ScreenUtils.getStatusBarHeight(activity), 0, 0);
            } else if (type == 2) {
                ((RelativeLayout.LayoutParams) margin.getLayoutParams()).setMargins(0,
                        ScreenUtils.getStatusBarHeight(activity), 0, 0);
            }
        }
    }

    /**
     * margin和给状态栏区域添背景的view 分离 背景和margin 为不同区域
     * 沉浸式支持 type 1 linear 2 relative
     */
    public static void setStatusTrans(Activity activity, int type, View margin, View statusView, int color) {
        if (BuildManager.isSDKLater19()) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (statusView != null) {
                // A color of 0 falls back to the R.color.translate resource.
                if (color != 0) {
                    statusView.setBackgroundColor(color);
                } else {
                    statusView.setBackgroundColor(activity.getBaseContext().getResources().getColor(R.color.translate));
                }
            }
            // The margin is applied whether or not statusView was null.
            if (type == 1) {
                ((LinearLayout.LayoutParams) margin.getLayoutParams()).setMargins(0,
                        ScreenUtils.getStatusBarHeight(activity), 0, 0);
            } else if (type == 2) {
                ((RelativeLayout.LayoutParams) margin.getLayoutParams()).setMargins(0,
                        ScreenUtils.getStatusBarHeight(activity), 0, 0);
            }
        }
    }

    /**
     * 沉浸式支持：在 decor 顶部添加一个状态栏高度的背景 view
     */
    public static void setStatusTrans(Activity activity) {
        if (BuildManager.isSDKLater19()) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup decor = (ViewGroup) window.getDecorView();

            View status = new View(window.getContext());
            int statusBarHeight = ScreenUtils.getStatusBarHeight(window.getContext());
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
            // Gravity TOP pins the view to the top edge, covering exactly the status bar height.
            lp.gravity = Gravity.TOP;
            status.setLayoutParams(lp);
            status.setBackgroundColor(activity.getBaseContext().getResources().getColor(R.color.translate));
            // A new view is added on every call, so repeated calls stack several views.
            decor.addView(status);
        }
    }

}
