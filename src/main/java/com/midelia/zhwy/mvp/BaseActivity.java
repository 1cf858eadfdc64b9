/*
 * Base class for the app's MVP screens. onCreate asks the subclass for its presenter once through
 * providePresenter, marks the activity as current in LfActivityManager and registers it on the
 * LoveBus; onDestroy undoes these steps in reverse order. onStart, onPause, onStop,
 * onSaveInstanceState and onDestroy are passed on to the presenter when there is one. The
 * contract's view calls (toast, loading dialog, navigation) are served here, and the toast and
 * dialog calls are posted to the UI thread.
 */
package com.midelia.zhwy.mvp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.midelia.zhwy.LfActivityManager;
import com.midelia.zhwy.mvp.contract.IBaseContract;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;
import com.selrorel.lib.core.LoveBus;

/**
 * MVP base screen. Subclasses set their layout and call their presenter's onCreate, onResume and
 * onActivityResult themselves; the other lifecycle calls are forwarded here.
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseContract {

    private IBaseActivityPresenter presenter;
    private ProgressDialog loadingDialog;

    protected abstract IBaseActivityPresenter providePresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so a subclass that injects inside providePresenter has its
        // presenter ready at this point. A null result only turns off the forwarding below.
        presenter = providePresenter();
        LfActivityManager.getInstance().setCurrentActivity(this);
        LoveBus.getLovelySeat().register(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (presenter != null) presenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on every resume, so the manager tracks whichever activity is in front after
        // the user returns from another screen.
        LfActivityManager.getInstance().setCurrentActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) presenter.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) presenter.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (presenter != null) presenter.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        LoveBus.getLovelySeat().unregister(this);
        LfActivityManager.getInstance().removeActivity(this);
        // Closes any loading dialog still open before the presenter and the window are torn down.
        cancelLoading();
        if (presenter != null) presenter.onDestroy();
        super.onDestroy();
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
        runOnUiThread(() -> Toast.makeText(this, info, Toast.LENGTH_SHORT).show());
    }

    /** May be called from any thread: the loading events come from the network threads. */
    @Override
    public void showLoading() {
        runOnUiThread(() -> {
            if (isFinishing()) return;
            // The dialog is created on first use and reused after that; the isFinishing check
            // above keeps it from showing on an activity that is closing.
            if (loadingDialog == null) {
                loadingDialog = new ProgressDialog(this);
                loadingDialog.setCanceledOnTouchOutside(false);
            }
            loadingDialog.show();
        });
    }

    @Override
    public void cancelLoading() {
        runOnUiThread(() -> {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public Context getActivityContext() {
        return this;
    }
}
