/*
 * Binds the pager and the tab layout of ShunKangDaMainTabActivity by id into its fields through
 * ButterKnife, failing if either id is missing from the source.
 */
package com.midelia.zhwy.mvp;

import android.view.View;

import butterknife.ButterKnife;

import com.midelia.zhwy.R;

public class ShunKangDaMainTabActivity$$ViewBinder<T extends ShunKangDaMainTabActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.baseViewPager, "field 'baseViewPager'");
    target.baseViewPager = finder.castView(view, R.id.baseViewPager, "field 'baseViewPager'");
    view = finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
    target.commonTabLayout = finder.castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");
  }

  /**
   * Only the fields are cleared, since bind set no listeners.
   */
  @Override public void unbind(T target) {
    target.baseViewPager = null;
    target.commonTabLayout = null;
  }
}
