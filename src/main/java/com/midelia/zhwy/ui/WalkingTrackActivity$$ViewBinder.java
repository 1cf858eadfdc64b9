/*
 * Links WalkingTrackActivity's annotated view fields to the views of a layout and undoes that
 * link. bind looks up each of ten ids in source, casts the view to the field's declared type and
 * stores it on target. The two day-stepping buttons also get a click listener that calls
 * target.onClick. unbind nulls the same ten fields and leaves the listeners on the views.
 */
package com.midelia.zhwy.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class WalkingTrackActivity$$ViewBinder<T extends com.midelia.zhwy.ui.WalkingTrackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup. When the id is absent from source, ButterKnife raises an error
    // whose message quotes the description given here, so bind only suits a layout that holds all
    // ten ids.
    view = finder.findRequiredView(source, R.id.v_barpadding, "field 'mVBarpadding'");
    target.mVBarpadding = finder.castView(view, R.id.v_barpadding, "field 'mVBarpadding'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.btn_Less, "field 'mBtnLess' and method 'onClick'");
    target.mBtnLess = finder.castView(view, R.id.btn_Less, "field 'mBtnLess'");
    // DebouncingOnClickListener drops a tap that arrives before the previous tap's re-enable has
    // run on the main thread. Near-simultaneous taps on either button therefore produce one
    // onClick and one date step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_showDate, "field 'mTvShowDate'");
    target.mTvShowDate = finder.castView(view, R.id.tv_showDate, "field 'mTvShowDate'");
    view = finder.findRequiredView(source, R.id.btn_Add, "field 'mBtnAdd' and method 'onClick'");
    target.mBtnAdd = finder.castView(view, R.id.btn_Add, "field 'mBtnAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.mapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation'");
    target.mTvLocation = finder.castView(view, R.id.tv_location, "field 'mTvLocation'");
    view = finder.findRequiredView(source, R.id.iv_nodata, "field 'mIvNodata'");
    target.mIvNodata = finder.castView(view, R.id.iv_nodata, "field 'mIvNodata'");
    view = finder.findRequiredView(source, R.id.rl_nodata, "field 'mRlNodata'");
    target.mRlNodata = finder.castView(view, R.id.rl_nodata, "field 'mRlNodata'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled here. The two buttons keep their click listeners, and those
    // listeners still refer to target.
    target.mVBarpadding = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mBtnLess = null;
    target.mTvShowDate = null;
    target.mBtnAdd = null;
    target.mMapView = null;
    target.mTvLocation = null;
    target.mIvNodata = null;
    target.mRlNodata = null;
  }
}
