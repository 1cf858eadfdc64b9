/*
 * Shows the settings screen and turns each tap into one of two actions. Some taps navigate
 * directly: change password, terms, a store page, or system notification settings. Others call the
 * injected presenter: version check, cache clearing and logout. The presenter answers through
 * cleanCacheSuc, getCacheSize and isUpToDate, which write to the cache size text and the update
 * marker. The presenter gets onCreate only after the views are bound, so these callbacks find
 * their views set.
 */
package com.midelia.zhwy.mvp.gslogin;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.ToolbarActivity;
import com.midelia.zhwy.mvp.gslogin.contract.GsSettingContract;
import com.midelia.zhwy.mvp.gslogin.dagger.DaggerGsSettingComponent;
import com.midelia.zhwy.mvp.gslogin.dagger.GsSettingModule;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;

import javax.inject.Inject;

public class GsSettingActivity extends ToolbarActivity implements GsSettingContract.BaseView {


    @Inject
    GsSettingContract.BasePresenter presenter;

    @Bind(R.id.tv_cache_size)
    TextView tvCacheSize;
    @Bind(R.id.updata_tip)
    ImageView updateTip;

    public GsSettingActivity() {
        // Injection at construction sets presenter before providePresenter and onCreate use it.
        DaggerGsSettingComponent.builder().gsSettingModule(new GsSettingModule(this)).build().inject(this);
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_gs_setting;
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes before presenter.onCreate, because the presenter's view callbacks write to
        // tvCacheSize and updateTip.
        ButterKnife.bind(this);
        setTitle("设置");
        presenter.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to a running instance closes the screen instead of refreshing it.
        finish();
    }

    @OnClick(R.id.rl_reset_psd)
    public void resetPassword() {
        GsChangePasswordActivity.enter(this);
    }

    @OnClick(R.id.rl_update)
    public void update() {
        presenter.updateVersionClick();
    }

    @OnClick(R.id.rl_praise)
    public void praise() {
        // The app's own package name comes from a string resource; the second argument limits the
        // intent to one store app.
        launchAppDetail(getResources().getString(R.string.app_package_name), "com.tencent.android.qqdownloader");
    }

    public void launchAppDetail(String appPkg, String marketPkg) {
        try {
            if (!TextUtils.isEmpty(appPkg)) {
                Uri uri = Uri.parse("market://details?id=" + appPkg);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (!TextUtils.isEmpty(marketPkg)) {
                    intent.setPackage(marketPkg);
                }
                // NEW_TASK lets the store page open in its own task rather than on top of this
                // one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.rl_terms)
    public void terms() {
        GsTermsActivitiy.enter(this);
    }

    @OnClick(R.id.rl_cache)
    public void clearCache() {
        presenter.cleanCache();
    }

    @OnClick(R.id.rl_notice)
    public void closeNotice() {
        // Lollipop and later open the app's notification settings, passing package and uid extras.
        // KitKat opens the app details page instead. Any other version does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
            startActivity(intent);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        }
    }

    @OnClick(R.id.btn_logout)
    public void logout() {
        presenter.exit();
    }

    @Override
    public void cleanCacheSuc(String success) {
        tvCacheSize.setText(success);
    }

    @Override
    public void isUpToDate(boolean isUpdate) {
        // true shows the update marker; false uses GONE, so the marker also gives up its space in
        // the layout.
        if (isUpdate) {
            updateTip.setVisibility(View.VISIBLE);
        } else {
            updateTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void getCacheSize(String msg) {
        tvCacheSize.setText(msg);
    }

}
