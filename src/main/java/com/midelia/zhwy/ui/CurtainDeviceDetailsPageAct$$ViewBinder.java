/*
 * Connects CurtainDeviceDetailsPageAct's fields to its layout. bind finds each required view by
 * id, casts it to its field type and stores it. It gives the open, stop and close rows and
 * view_onclick a debouncing listener that calls the activity's single onClick with the tapped
 * view. unbind nulls all seven fields.
 */
package com.midelia.zhwy.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class CurtainDeviceDetailsPageAct$$ViewBinder<T extends CurtainDeviceDetailsPageAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_open, "field 'mRlOpen' and method 'onClick'");
    target.mRlOpen = finder.castView(view, R.id.rl_open, "field 'mRlOpen'");
    // Passing p0 on lets onClick tell the four views apart by id; the debouncing listener drops
    // quick repeat taps, so one burst sends one command.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_stop, "field 'mRlStop' and method 'onClick'");
    target.mRlStop = finder.castView(view, R.id.rl_stop, "field 'mRlStop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_close, "field 'mRlClose' and method 'onClick'");
    target.mRlClose = finder.castView(view, R.id.rl_close, "field 'mRlClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The slider, name and container are bound without listeners here; the activity attaches the
    // slider's change listener itself.
    view = finder.findRequiredView(source, R.id.sb_curtain, "field 'mSbCurtain'");
    target.mSbCurtain = finder.castView(view, R.id.sb_curtain, "field 'mSbCurtain'");
    view = finder.findRequiredView(source, R.id.tv_dev_name, "field 'mTvDevName'");
    target.mTvDevName = finder.castView(view, R.id.tv_dev_name, "field 'mTvDevName'");
    view = finder.findRequiredView(source, R.id.ll_view, "field 'mLlView'");
    target.mLlView = finder.castView(view, R.id.ll_view, "field 'mLlView'");
    view = finder.findRequiredView(source, R.id.view_onclick, "field 'mViewOnclick' and method 'onClick'");
    // mViewOnclick is a plain View, so it is stored without a cast.
    target.mViewOnclick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRlOpen = null;
    target.mRlStop = null;
    target.mRlClose = null;
    target.mSbCurtain = null;
    target.mTvDevName = null;
    target.mLlView = null;
    target.mViewOnclick = null;
  }
}
