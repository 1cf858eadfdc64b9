/*
 * Static Android helpers with no shared state: hiding the keyboard, copying to the clipboard,
 * finding the device's IPv4 address and running the update check. Only the update check is
 * asynchronous. It queries the server on an io thread and shows its toast or dialog back on the
 * main thread.
 */
package com.midelia.zhwy.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.midelia.zhwy.modules.update.UpgradeChecker;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Small Android helpers: keyboard, clipboard, local address and the update prompt.
 */
public class Androids {

    public static void hideSoftInput(Activity activity, View view) {
        // A null view falls back to the focused view; with neither, the keyboard is left as it is.
        if (view == null) {
            view = activity.getCurrentFocus();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The first IPv4 address of this device that is not the loopback one, or "127.0.0.1".
     */
    public static String getLocalIp(Context context) {
        try {
            // Interfaces and addresses are taken in the order the system lists them, so the first
            // non-loopback IPv4 address found wins, whichever network it belongs to.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as the system giving no interface list, is logged and ends in the
            // loopback fallback below.
            BLog.e("getLocalIp", String.valueOf(e.getMessage()));
        }
        return "127.0.0.1";
    }

    /**
     * Puts text on the clipboard; toasts tip when it is not null.
     */
    public static void copyToClipBoard(Context context, String text, String tip) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        if (tip != null) {
            Toasts.showShort(tip);
        }
    }

    /**
     * Asks the server for a newer release and offers to download it. With showLatestTip the
     * user is also told when the app is up to date.
     */
    public static void checkForDialog(final Activity activity, final boolean showLatestTip) {
        // The query runs on an io thread, and the result is observed on the main thread because
        // the toast and the dialog need it.
        UpgradeChecker.getInstance().check(activity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(release -> {
                    // A null release means there is nothing newer; the up-to-date toast appears
                    // only when the caller asked for it.
                    if (release == null) {
                        if (showLatestTip) {
                            Toasts.showShort("已是最新版本");
                        }
                    } else if (!activity.isFinishing()) {
                        new AlertDialog.Builder(activity)
                                .setTitle("发现新版本")
                                .setMessage("有新版本可用，是否下载？")
                                .setPositiveButton("下载", (dialog, which) ->
                                        UpgradeChecker.getInstance().download(activity, release.getApkPath()))
                                .setNegativeButton("取消", null)
                                .show();
                    }
                }, e -> {
                    // Failures are always logged, but the user hears of them only when
                    // showLatestTip asked for feedback.
                    BLog.e("checkForDialog", String.valueOf(e.getMessage()));
                    if (showLatestTip) {
                        Toasts.showShort("检查更新失败");
                    }
                });
    }
}
