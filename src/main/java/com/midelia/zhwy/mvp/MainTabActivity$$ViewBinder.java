/*
 * Binds the view pager and the tab bar of MainTabActivity's layout into its fields. Neither view
 * gets a listener here, and unbind only clears the two references.
 */
package com.midelia.zhwy.mvp;

import android.view.View;

import butterknife.ButterKnife;

import com.midelia.zhwy.R;

public class MainTabActivity$$ViewBinder<T extends MainTabActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.baseViewPager, "field 'baseViewPager'");
    target.baseViewPager = finder.castView(view, R.id.baseViewPager, "field 'baseViewPager'");
    view = finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
    target.commonTabLayout = finder.castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");
  }

  @Override public void unbind(T target) {
    target.baseViewPager = null;
    target.commonTabLayout = null;
  }
}
