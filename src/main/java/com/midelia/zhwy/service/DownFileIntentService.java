/*
 * Keeps the H5 offline package in the HTML cache directory current when started with taskName
 * "downloadoffPackge" while on Wi-Fi. onHandleIntent asks the basic common API for the "OffPakege"
 * release on an IO thread, then on the main thread compares its version code with the one saved in
 * preferences. It calls DownFile when the server version is higher, or when the versions match but
 * the cache directory is empty. DownFile fetches the zip with OkGo into that directory, unzips it
 * in place and deletes the zip. Only then does it save the server release info, so the stored
 * version moves forward only after a successful unzip.
 */
package com.midelia.zhwy.service;

import android.app.IntentService;
import android.content.Intent;

import com.selrorel.lib.restapi.vo.basiccommon.AppReleaseVo;
import com.midelia.zhwy.SelrorelFactory;
import com.midelia.zhwy.util.BLog;
import com.midelia.zhwy.util.FileUtils;
import com.midelia.zhwy.util.NetworkUtils;
import com.midelia.zhwy.util.PreferencesProvider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <>----Description: 下载文件服务
 */
public class DownFileIntentService extends IntentService {

    private static final String TAG = "DownFileIntentService";

    /**
     * The name passed to super names the worker thread on which IntentService runs onHandleIntent.
     */
    public DownFileIntentService() {
        super("DownFileIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Reads the task selector from the extras; any other value falls to the default branch and
        // does nothing.
        final String taskName = intent.getExtras().getString("taskName");
        switch (taskName) {
            case "downloadoffPackge":
                //下载h5离线包
                if (NetworkUtils.isWifi(DownFileIntentService.this)) {
                    // The release lookup is subscribed on an IO thread and its result handled on
                    // the main thread; errors only print a stack trace, so a failed lookup leaves
                    // the cache unchanged.
                    SelrorelFactory.getBasicCommonApiSingleton().getAppRelease("OffPakege")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(s -> {
                                BLog.e("  离线包  s.isSuccess()=" + s.isSuccess());
                                if (s.isSuccess()) {
                                    BLog.e("  s.getData()=" + (s.getData() == null));
                                    if (s.getData() != null) {
                                        AppReleaseVo offlinePackageInfo = PreferencesProvider.getH5OfflinePackageInfo();
                                        // A missing stored version is treated as 101 before the
                                        // comparison, so with nothing saved a server version of
                                        // 102 triggers a download, while a server version of 101
                                        // downloads only if the cache is empty.
                                        if (offlinePackageInfo.getVersionCode() == null) {
                                            offlinePackageInfo.setVersionCode(101);
                                        }
                                        int localVersionCode = offlinePackageInfo.getVersionCode();//本地缓存
                                        int serverVersionCode = s.getData().getVersionCode();    //服务器
                                        String url = s.getData().getApkPath();//地址
                                        // Keeps the last path segment with its leading slash, e.g.
                                        // a path ending in /pkg/h5.zip gives "/h5.zip", which
                                        // names both the download target and the zip that is later
                                        // unzipped and deleted.
                                        final String destFileName = url.substring(url.lastIndexOf("/"), url.length());
                                        BLog.e("localVersionCode=" + localVersionCode + " serverVersionCode=" + serverVersionCode);
                                        // Equal versions download again only when the cache
                                        // directory exists and holds no files; a missing directory
                                        // does not trigger a download in this branch.
                                        if (localVersionCode == serverVersionCode) {
                                            File file = new File(FileUtils.gethtmlCacheDir(DownFileIntentService.this));
                                            BLog.e(" 本地缓存版本等于服务器版本  file.exists()=" + file.exists());
                                            if (file.exists() && file.isDirectory()) {
                                                if (file.listFiles().length == 0) {//版本相同但缓存目录为空 也需要执行下载解压
                                                    DownFile(url, destFileName, s.getData());
                                                }
                                            }
                                        }
                                        // A server version lower than the stored one never
                                        // downloads.
                                        if (localVersionCode < serverVersionCode) {//服务器版本高于本地缓存版本
                                            DownFile(url, destFileName, s.getData());
                                        }
                                    }
                                }
                            }, err -> err.printStackTrace());
                }
                break;
            default:
                break;
        }

    }

    private void DownFile(String url, final String destFileName, final AppReleaseVo vo) {
        // The request is tagged with this service; the FileCallback writes the response body into
        // the HTML cache directory under destFileName.
        OkGo.<File>get(url)
                .tag(this)
                .execute(new FileCallback(FileUtils.gethtmlCacheDir(DownFileIntentService.this), destFileName) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        BLog.e("----离线包-onSuccess---->");
                        try {
                            // Unzips into the same cache directory the zip was saved in; an
                            // IOException is printed and leaves the stored release info untouched,
                            // so the next version comparison still sees the old version.
                            boolean ok = FileUtils.unzipFile(FileUtils.gethtmlCacheDir(DownFileIntentService.this) + File.separator + destFileName, FileUtils.gethtmlCacheDir(DownFileIntentService.this));
                            if (ok) {//解压缩成功
                                File file = new File(FileUtils.gethtmlCacheDir(DownFileIntentService.this) + File.separator + destFileName);
                                if (file.exists()) {
                                    file.delete();//删除zip离线包
                                }
                                // Saving the release only after the unzip succeeds keeps the
                                // stored version matching what is actually unpacked in the cache.
                                PreferencesProvider.setH5OfflinePackageInfo(vo);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<File> response) {
                    }
                });
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
