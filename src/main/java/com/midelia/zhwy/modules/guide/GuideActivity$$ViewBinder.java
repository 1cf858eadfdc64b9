/*
 * Binds GuideActivity's view pager: bind looks up the view with id view_pager and stores it in the
 * target's viewPager field, and unbind sets that field back to null.
 */
package com.midelia.zhwy.modules.guide;

import android.view.View;

import butterknife.ButterKnife;

import com.midelia.zhwy.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the layout has no
        // view_pager, instead of leaving the field null.
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {
        target.viewPager = null;
    }
}
