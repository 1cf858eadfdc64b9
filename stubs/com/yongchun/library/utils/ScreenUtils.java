// Stand-in for the yongchun image selector library's screen helper: dp to pixels on the device's density.
package com.yongchun.library.utils;

import android.content.Context;

public class ScreenUtils {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
