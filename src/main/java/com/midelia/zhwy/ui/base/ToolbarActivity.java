/*
 * Subclasses give the layout id and may override canBack and isNeedLogin. onCreate applies them in
 * order: layout first, then the back arrow, then the sign-in check. The home arrow is routed to
 * onBackPressed, so it behaves like the back key. The IBaseContract methods map straight onto
 * activity calls.
 */
package com.midelia.zhwy.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.Toast;

import com.midelia.zhwy.mvp.contract.IBaseContract;
import com.midelia.zhwy.mvp.presenter.impl.BasePresenterImpl;
import com.midelia.zhwy.util.PreferencesProvider;

/**
 * A screen under the action bar, which shows its title and, when it can go back, the back arrow.
 * A screen that needs a signed-in user sends the user to sign in when nobody is.
 */
public abstract class ToolbarActivity extends AppCompatActivity implements IBaseContract {

    /**
     * Read in onCreate right after super.onCreate, before any code a subclass runs after its own
     * super call.
     */
    protected abstract int provideContentViewId();

    public boolean canBack() {
        return false;
    }

    public boolean isNeedLogin() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(provideContentViewId());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(canBack());
        }
        // onCreate carries on after resetToLogin, so a subclass's onCreate still runs while nobody
        // is signed in.
        if (isNeedLogin() && PreferencesProvider.getUserInfo().getCustLoginVo() == null) {
            resetToLogin();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Signs the user out and opens the sign-in screen. */
    public void resetToLogin() {
        new BasePresenterImpl().resetToLogin(this);
    }

    @Override
    public void activityStart(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void finishActivityWithResult(int resultCode, Intent intent) {
        setResult(resultCode, intent);
        finish();
    }

    @Override
    public void showToast(String info) {
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
    }

    /**
     * Loading shows nothing here. A subclass that wants an indicator overrides both this method
     * and cancelLoading.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void cancelLoading() {
    }

    @Override
    public Context getActivityContext() {
        return this;
    }
}
