/*
 * Butter Knife binder for the air conditioner screen. bind finds each required view by id in the
 * source and stores it in the matching activity field. For the open, minus, plus and outer click
 * views it also attaches a debouncing listener that forwards the tap to the activity's onClick.
 * unbind sets all eight fields to null but leaves the listeners on the views.
 */
package com.midelia.zhwy.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

// Generated code from Butter Knife. Do not modify!
public class AirConditionerDetailsPageAct$$ViewBinder<T extends AirConditionerDetailsPageAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view local is reused for every lookup, so each listener must be attached before
    // view is reassigned to the next id.
    view = finder.findRequiredView(source, R.id.btn_open, "field 'mBtnOpen' and method 'onClick'");
    target.mBtnOpen = finder.castView(view, R.id.btn_open, "field 'mBtnOpen'");
    // A DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass. Rapid repeated taps on these buttons therefore do not each reach onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_temperature, "field 'mTvTemperature'");
    target.mTvTemperature = finder.castView(view, R.id.tv_temperature, "field 'mTvTemperature'");
    view = finder.findRequiredView(source, R.id.tv_dev_name, "field 'mTvDevName'");
    target.mTvDevName = finder.castView(view, R.id.tv_dev_name, "field 'mTvDevName'");
    // mView and mViewOnClick are plain View fields, so they are assigned without castView.
    view = finder.findRequiredView(source, R.id.view, "field 'mView'");
    target.mView = view;
    view = finder.findRequiredView(source, R.id.btn_less, "field 'mBtnLess' and method 'onClick'");
    target.mBtnLess = finder.castView(view, R.id.btn_less, "field 'mBtnLess'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onClick'");
    target.mBtnAdd = finder.castView(view, R.id.btn_add, "field 'mBtnAdd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_view, "field 'mRlView'");
    target.mRlView = finder.castView(view, R.id.rl_view, "field 'mRlView'");
    view = finder.findRequiredView(source, R.id.view_onClick, "field 'mViewOnClick' and method 'onClick'");
    target.mViewOnClick = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * After this runs, the activity no longer references the views bound above.
   */
  @Override public void unbind(T target) {
    target.mBtnOpen = null;
    target.mTvTemperature = null;
    target.mTvDevName = null;
    target.mView = null;
    target.mBtnLess = null;
    target.mBtnAdd = null;
    target.mRlView = null;
    target.mViewOnClick = null;
  }
}
