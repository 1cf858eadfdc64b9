/*
 * Checks the server for a newer Android release and downloads it. check compares the release's
 * version code with the installed one and records the outcome in upToDate. download hands the apk
 * URL to the system DownloadManager and keeps downLoading set until a completion broadcast for
 * that download id arrives. Both flags live on the one instance returned by getInstance. They are
 * volatile so that a write made in the Rx mapping or in the receiver is seen by threads that read
 * them.
 */
package com.midelia.zhwy.modules.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import com.midelia.zhwy.SelrorelFactory;
import com.selrorel.lib.restapi.vo.basiccommon.AppReleaseVo;

import rx.Observable;

/**
 * Compares the server's latest Android release with the installed build and downloads it.
 */
public class UpgradeChecker {

    private static UpgradeChecker instance;

    /**
     * Starts true, so isUpToDate reports up to date until a check finds a newer release. A later
     * check that finds none sets it back to true.
     */
    private volatile boolean upToDate = true;
    private volatile boolean downLoading = false;

    public static synchronized UpgradeChecker getInstance() {
        if (instance == null) {
            instance = new UpgradeChecker();
        }
        return instance;
    }

    /**
     * False once a check has found a newer release.
     */
    public boolean isUpToDate() {
        return upToDate;
    }

    public boolean isDownLoading() {
        return downLoading;
    }

    /**
     * Emits the newer release, or null when the installed build is the latest.
     */
    public Observable<AppReleaseVo> check(Context context) {
        // Read once when check is called, not when the response arrives. A missing package gives
        // 0, so any release with a version code above 0 counts as newer.
        final int installed = installedVersionCode(context);
        return SelrorelFactory.getBasicCommonApiSingleton().getAppRelease("ANDROID")
                .map(value -> {
                    // A failed response turns into an error in the stream carrying the server's
                    // description, so subscribers get onError rather than a null release.
                    if (!value.isSuccess()) {
                        throw new IllegalStateException(value.getDesc());
                    }
                    AppReleaseVo release = value.getData();
                    // Example: with 12 installed, a release of 13 makes newer true and the release
                    // is emitted; a release of 12, or a null version code, makes it false and null
                    // is emitted.
                    boolean newer = release != null && release.getVersionCode() != null
                            && release.getVersionCode() > installed;
                    upToDate = !newer;
                    return newer ? release : null;
                });
    }

    /**
     * Downloads the apk with the system DownloadManager; its notification opens the file.
     */
    public void download(Context context, String apkPath) {
        // The application context is used both for the download destination and for the receiver,
        // so the receiver does not depend on the caller's context.
        final Context app = context.getApplicationContext();
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkPath))
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(app, Environment.DIRECTORY_DOWNLOADS, "update.apk");
        // The receiver matches against this id, because ACTION_DOWNLOAD_COMPLETE is broadcast for
        // every download in the system.
        final long id = dm.enqueue(request);
        downLoading = true;
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Completions of other downloads are ignored; -1 is the value used when the
                // broadcast has no id extra.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == id) {
                    downLoading = false;
                    // The receiver removes itself once its own download has finished, so each
                    // download call registers one receiver for one completion.
                    app.unregisterReceiver(this);
                }
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private static int installedVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
