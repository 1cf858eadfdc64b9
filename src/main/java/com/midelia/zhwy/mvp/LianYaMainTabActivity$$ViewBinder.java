/*
 * Finds the pager and tab strip by their view ids in the source and assigns them to the target
 * activity. unbind sets both fields back to null so the views are no longer referenced.
 */
package com.midelia.zhwy.mvp;

import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.midelia.zhwy.R;
import com.midelia.zhwy.ui.base.BaseViewPager;

public class LianYaMainTabActivity$$ViewBinder<T extends LianYaMainTabActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks this id, and the quoted text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.baseViewPager, "field 'baseViewPager'");
    target.baseViewPager = finder.castView(view, R.id.baseViewPager, "field 'baseViewPager'");
    view = finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
    target.commonTabLayout = finder.castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");
  }

  @Override
  public void unbind(T target) {
    target.baseViewPager = null;
    target.commonTabLayout = null;
  }
}
