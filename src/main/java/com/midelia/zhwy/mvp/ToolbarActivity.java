/*
 * Base for the MVP screens here. onCreate fetches the subclass's presenter, inflates the layout it
 * names and turns on the up arrow when canBack is true; the up arrow then acts as the back key.
 * The presenter stored in onCreate receives onResume and onActivityResult after the platform
 * handling.
 */
package com.midelia.zhwy.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;

/**
 * MVP screen under the action bar: sets the layout, shows the title and, when the screen can go
 * back, the back arrow. onResume and onActivityResult reach the presenter from here.
 */
public abstract class ToolbarActivity extends BaseActivity {

    private IBaseActivityPresenter presenter;

    protected abstract int provideContentViewId();

    public boolean canBack() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read after super.onCreate; the subclasses shown fill their presenter in their
        // constructors, so it is set by now.
        presenter = providePresenter();
        setContentView(provideContentViewId());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(canBack());
        }
    }

    /** Sets the back arrow's icon. */
    public void setNavigationIcon(int resId) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(resId);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow's item id; mapping it to onBackPressed gives it the
        // same effect as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) presenter.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) presenter.onActivityResult(requestCode, resultCode, data);
    }
}
