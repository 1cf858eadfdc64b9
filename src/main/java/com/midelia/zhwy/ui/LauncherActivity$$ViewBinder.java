/*
 * Binds the launcher image view into the activity by resource id and clears it on unbind, so the
 * activity's field is set only between those calls.
 */
package com.midelia.zhwy.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.midelia.zhwy.R;

public class LauncherActivity$$ViewBinder<T extends LauncherActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_launcher, "field 'mIvLauncher'");
        target.mIvLauncher = finder.castView(view, R.id.iv_launcher, "field 'mIvLauncher'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the reference lets the view be released once the activity is unbound.
        target.mIvLauncher = null;
    }
}
