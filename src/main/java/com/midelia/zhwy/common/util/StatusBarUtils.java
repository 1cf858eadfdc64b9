/*
 * Static helpers that change an Activity window's status bar: its colour, whether content draws
 * beneath it, and whether its icons are dark. Each method reads or rewrites the decor view's
 * system UI visibility bits or the window's status bar colour, and guards on API level so older
 * devices get a no-op or a default value. The light and overlay helpers also pass their flag to
 * the reflective MIUI call, so the standard flag and that vendor flag change together.
 */
package com.midelia.zhwy.common.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils{
    /**
     * Replaces every system UI visibility flag with FULLSCREEN alone, so flags set earlier, such
     * as the light status bar bit, are cleared.
     */
    public static void fullscreen(@NonNull Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * Starts from the current flags so unrelated bits survive. With isApp set, the layout bits let
     * content draw under the status bar, and lightMode picks dark or light icons on M and later.
     * Without isApp, only the two layout bits are cleared. Both branches end with a transparent
     * status bar.
     */
    public static void appOverlayStatusBar(@NonNull Activity activity, boolean isApp, boolean lightMode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = activity.getWindow().getDecorView();
            int ui = decorView.getSystemUiVisibility();
            if (isApp) {
                ui = (ui | View.SYSTEM_UI_FLAG_LAYOUT_STABLE) | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                if (lightMode) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        ui &= ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                }
                // 白魔化状态栏
                setMIUIStatusBarDarkMode(activity, lightMode);
            } else {
                ui &= ~(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                ui &= ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            decorView.setSystemUiVisibility(ui);
            // Color.argb(0, 0, 0, 0) is 0, a fully transparent colour, so the content laid out
            // underneath shows through.
            activity.getWindow().setStatusBarColor(Color.argb(0, 0, 0, 0));
        }
    }

    /**
     * Keeps only the RGB channels of color and uses alpha in place of its own alpha, e.g. color
     * 0x80FF0000 with alpha 255 gives 0xFFFF0000; alpha is expected in 0 to 255.
     */
    public static void setStatusBarColor(@NonNull Activity activity, int alpha, @ColorInt int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
        }
    }

    /**
     * Returns 0 below Lollipop, which is the same int as a fully transparent colour.
     */
    public static int getStatusBarColor(@NonNull Activity activity) {
        int color = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            color = activity.getWindow().getStatusBarColor();
        }
        return color;
    }

    /**
     * Forces full opacity and discards any alpha in color.
     */
    public static void setStatusBarColor(@NonNull Activity activity, @ColorInt int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(Color.argb(255, Color.red(color), Color.green(color), Color.blue(color)));
        }
    }

    /**
     * Below M nothing changes, including the MIUI call, because that call sits inside the same
     * version check.
     */
    public static void setIsLightStatusBar(@NonNull Activity activity, boolean isLight) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int ui = decorView.getSystemUiVisibility();
            if (isLight) {
                ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                ui &= ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            }
            decorView.setSystemUiVisibility(ui);

            // 白魔化状态栏
            setMIUIStatusBarDarkMode(activity, isLight);
        }
    }

    /**
     * Below M this always reports false.
     */
    public static boolean getIsLightStatusBar(@NonNull Activity activity) {
        boolean isLight = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int ui = decorView.getSystemUiVisibility();
            if ((ui & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) {
                isLight = true;
            }
        }
        return isLight;
    }

    /**
     * 通过反射在 MIUI 上设置状态栏文字为深色（黑色）
     */
    public static void setMIUIStatusBarDarkMode(@NonNull Activity activity, boolean darkmode) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            int darkModeFlag = 0;
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method setExtraFlags = clazz.getMethod("setExtraFlags", int.class, int.class);
            // The flag is passed as the mask, so only that bit changes; it is set when darkmode is
            // true and cleared otherwise. Any exception, such as the class being absent on other
            // systems, is swallowed and the call does nothing.
            setExtraFlags.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {

        }
    }
}
