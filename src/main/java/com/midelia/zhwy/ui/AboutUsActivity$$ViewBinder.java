/*
 * Butter Knife binder for AboutUsActivity. bind looks up the name text view and the logo image in
 * the given source and stores them in the activity's fields, and unbind sets both fields back to
 * null so the activity no longer holds the views.
 */
package com.midelia.zhwy.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midelia.zhwy.R;

// Generated code from Butter Knife. Do not modify!
public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'mIvLogo'");
    target.mIvLogo = finder.castView(view, R.id.iv_logo, "field 'mIvLogo'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
    target.mIvLogo = null;
  }
}
