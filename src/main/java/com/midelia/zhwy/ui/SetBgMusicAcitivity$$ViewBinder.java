/*
 * Connects the music-picker screen to its inflated layout. bind looks up each required view by id,
 * casts it to the type of the matching field on the target activity and stores it, and routes
 * clicks on the save button to the activity's onClick. unbind clears those same ten fields. The
 * string passed with each lookup only names the field or method in the error raised when a view is
 * missing, so a layout lacking any of these ids fails at bind time.
 */
package com.midelia.zhwy.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class SetBgMusicAcitivity$$ViewBinder<T extends SetBgMusicAcitivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair of calls reuses the single view variable: the first call finds the view or
        // throws, and the second casts it to the declared field type, for example TextView for
        // mVBarpadding.
        view = finder.findRequiredView(source, R.id.v_barpadding, "field 'mVBarpadding'");
        target.mVBarpadding = finder.castView(view, R.id.v_barpadding, "field 'mVBarpadding'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.rb_mute, "field 'mRbMute'");
        target.mRbMute = finder.castView(view, R.id.rb_mute, "field 'mRbMute'");
        view = finder.findRequiredView(source, R.id.rb_one, "field 'mRbOne'");
        target.mRbOne = finder.castView(view, R.id.rb_one, "field 'mRbOne'");
        view = finder.findRequiredView(source, R.id.rb_two, "field 'mRbTwo'");
        target.mRbTwo = finder.castView(view, R.id.rb_two, "field 'mRbTwo'");
        view = finder.findRequiredView(source, R.id.rb_three, "field 'mRbThree'");
        target.mRbThree = finder.castView(view, R.id.rb_three, "field 'mRbThree'");
        view = finder.findRequiredView(source, R.id.rb_four, "field 'mRbFour'");
        target.mRbFour = finder.castView(view, R.id.rb_four, "field 'mRbFour'");
        view = finder.findRequiredView(source, R.id.radioGroup1, "field 'mRadioGroup1'");
        target.mRadioGroup1 = finder.castView(view, R.id.radioGroup1, "field 'mRadioGroup1'");
        view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onClick'");
        target.mBtnSave = finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
        // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
        // double tap on save reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listener stays attached to the save
        // button view itself.
        target.mVBarpadding = null;
        target.mTvTitle = null;
        target.mToolbar = null;
        target.mRbMute = null;
        target.mRbOne = null;
        target.mRbTwo = null;
        target.mRbThree = null;
        target.mRbFour = null;
        target.mRadioGroup1 = null;
        target.mBtnSave = null;
    }
}
