/*
 * Settings screen whose presenter is injected in the constructor by the Dagger component. Each row
 * either opens another screen through open or passes the tap to the presenter (exit, version
 * check, cache clearing). The presenter reports back through the ISettingContract methods, which
 * fill the cache size, set the update prompt and show or hide the switch-area rows. onCreate wires
 * every listener first and calls presenter.onCreate last.
 */
package com.midelia.zhwy.mvp.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.FeedbackActivity;
import com.midelia.zhwy.mvp.ToolbarActivity;
import com.midelia.zhwy.mvp.contract.ISettingContract;
import com.midelia.zhwy.mvp.login.dagger.DaggerSettingComponent;
import com.midelia.zhwy.mvp.login.dagger.SettingModule;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.mvp.presenter.ISettingPresenter;
import com.midelia.zhwy.ui.AboutUsActivity;
import com.midelia.zhwy.ui.NewMessageRemindActivity;
import com.midelia.zhwy.ui.ProjectNameChangeActivity;

import javax.inject.Inject;

/**
 * Settings of the older flavours, on the layout of ui.SettingActivity.
 */
public class SettingActivity extends ToolbarActivity implements ISettingContract {

    /**
     * SettingActivity_MembersInjector writes this field while the constructor runs; it is
     * package-private so that injector, in the same package, can set it.
     */
    @Inject
    ISettingPresenter presenter;

    public SettingActivity() {
        // Injecting in the constructor sets presenter before any lifecycle method runs, so
        // providePresenter and the listeners in onCreate always see the injected value.
        DaggerSettingComponent.builder().settingModule(new SettingModule(this)).build().inject(this);
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The version label is fixed text, not read from the installed package.
        setTitle("设置");
        ((TextView) findViewById(R.id.tv_versionCode)).setText("1.0.7");
        open(R.id.rl_change_area, ProjectNameChangeActivity.class);
        open(R.id.rl_newMessage, NewMessageRemindActivity.class);
        open(R.id.rl_about_us, AboutUsActivity.class);
        open(R.id.rl_change_password, ChangePasswordActivity.class);
        open(R.id.rl_feedback, FeedbackActivity.class);
        findViewById(R.id.ll_exit).setOnClickListener(v -> presenter.exit());
        findViewById(R.id.rl_versionCode).setOnClickListener(v -> presenter.updateVersionClick());
        findViewById(R.id.rl_clean_cach).setOnClickListener(v -> presenter.cleanCache());
        // Called after every listener is bound, so presenter callbacks such as isShowArea act on a
        // screen that is already fully wired.
        presenter.onCreate(savedInstanceState);
    }

    /**
     * Binds one row so that a tap starts screen with a plain explicit intent that carries no
     * extras.
     */
    private void open(int row, Class<?> screen) {
        findViewById(row).setOnClickListener(v -> startActivity(new Intent(this, screen)));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to this running instance closes the screen instead of refreshing
        // it.
        finish();
    }

    @Override
    public void cleanCacheSuc(String cacheSize) {
        ((TextView) findViewById(R.id.sizeTextView)).setText(cacheSize);
    }

    @Override
    public void getCacheSize(String mCacheSize) {
        ((TextView) findViewById(R.id.sizeTextView)).setText(mCacheSize);
    }

    /** Shows the update dot and prompt unless the build is up to date. */
    @Override
    public void isUpToDate(boolean flag) {
        findViewById(R.id.updata_tip).setVisibility(flag ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.newVersionTextView)).setText(flag ? "已经是最新版本" : "点击检测更新");
    }

    @Override
    public void isShowArea(boolean isShowArea) {
        // The row and the change_area view always change visibility together from the same flag.
        findViewById(R.id.rl_change_area).setVisibility(isShowArea ? View.VISIBLE : View.GONE);
        findViewById(R.id.change_area).setVisibility(isShowArea ? View.VISIBLE : View.GONE);
    }
}
