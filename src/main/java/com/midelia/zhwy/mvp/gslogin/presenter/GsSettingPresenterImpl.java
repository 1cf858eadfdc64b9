/*
 * Settings presenter. onCreate shows the cache size at once and starts the upgrade check on an io
 * thread, reporting the result to the view on the main thread. updateVersionClick either reports
 * that a download is running or opens the update dialog. cleanCache deletes the cache folder's
 * contents and two WebView databases, then reports the size again. Every size comes from
 * getCacheSize, which turns any failure into "0K".
 */
package com.midelia.zhwy.mvp.gslogin.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.midelia.zhwy.modules.update.UpgradeChecker;
import com.midelia.zhwy.mvp.gslogin.contract.GsSettingContract;
import com.midelia.zhwy.mvp.presenter.impl.BasePresenterImpl;
import com.midelia.zhwy.util.Androids;
import com.midelia.zhwy.util.BLog;
import com.midelia.zhwy.util.DataCleanManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Settings: the cache size and cleaning, the check for a newer release and signing out.
 */
public class GsSettingPresenterImpl extends BasePresenterImpl implements GsSettingContract.BasePresenter {

    private final GsSettingContract.BaseView view;

    public GsSettingPresenterImpl(GsSettingContract.BaseView view) {
        this.view = view;
    }

    /** Shows the cache size, and the update dot once the server answers with a newer release. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        view.getCacheSize(getCacheSize());
        UpgradeChecker.getInstance().check(view.getActivityContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(release -> view.isUpToDate(release != null),
                        e -> BLog.e("GsSettingPresenterImpl", String.valueOf(e.getMessage())));
    }

    @Override
    public void exit() {
        resetToLogin(view);
    }

    @Override
    public boolean isUpToDate() {
        return UpgradeChecker.getInstance().isUpToDate();
    }

    @Override
    public void updateVersionClick() {
        if (UpgradeChecker.getInstance().isDownLoading()) {
            view.showToast("正在下载");
        } else {
            // The cast requires the view's context to be an Activity; any other Context throws a
            // ClassCastException here.
            Androids.checkForDialog((Activity) view.getActivityContext(), true);
        }
    }

    /** Empties the cache folder and the WebView databases. */
    @Override
    public void cleanCache() {
        Context context = view.getActivityContext();
        DataCleanManager.deleteFolderFile(context.getCacheDir().getPath(), false);
        context.deleteDatabase("webview.db");
        context.deleteDatabase("webviewCache.db");
        // The size is measured again after deleting, so the view shows what is actually left
        // rather than an assumed zero.
        view.cleanCacheSuc(getCacheSize());
    }

    @Override
    public String getCacheSize() {
        try {
            return DataCleanManager.getCacheSize(view.getActivityContext().getCacheDir());
        } catch (Exception e) {
            // Any exception, from getting the cache dir or from measuring it, becomes the fixed
            // text "0K" and never reaches the caller.
            return "0K";
        }
    }
}
