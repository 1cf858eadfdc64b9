/*
 * Connects LockScreenActivity to its layout: bind looks up seven views by id, stores each in the
 * matching field and gives four of them a click listener that calls target.onClick. unbind clears
 * the same seven fields, so it is meant to follow a bind on the same target.
 */
package com.midelia.zhwy.mvp;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class LockScreenActivity$$ViewBinder<T extends com.midelia.zhwy.mvp.LockScreenActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the layout. The text only names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.iv_exit, "field 'mIvExit' and method 'onClick'");
    target.mIvExit = finder.castView(view, R.id.iv_exit, "field 'mIvExit'");
    // DebouncingOnClickListener lets a click through only when no earlier click from the same kind
    // of listener is still pending, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_setting, "field 'mBtnSetting' and method 'onClick'");
    target.mBtnSetting = finder.castView(view, R.id.btn_setting, "field 'mBtnSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_enterApp, "field 'mBtnEnterApp' and method 'onClick'");
    target.mBtnEnterApp = finder.castView(view, R.id.btn_enterApp, "field 'mBtnEnterApp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_openDoor, "field 'mBtnOpenDoor' and method 'onClick'");
    target.mBtnOpenDoor = finder.castView(view, R.id.btn_openDoor, "field 'mBtnOpenDoor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three tip texts are bound as fields only. The activity switches their visibility and
    // text itself.
    view = finder.findRequiredView(source, R.id.tv_openFailureTip, "field 'mTvOpenFailureTip'");
    target.mTvOpenFailureTip = finder.castView(view, R.id.tv_openFailureTip, "field 'mTvOpenFailureTip'");
    view = finder.findRequiredView(source, R.id.tv_openSuccessTip, "field 'mTvOpenSuccessTip'");
    target.mTvOpenSuccessTip = finder.castView(view, R.id.tv_openSuccessTip, "field 'mTvOpenSuccessTip'");
    view = finder.findRequiredView(source, R.id.tv_connetWanTip, "field 'mTvConnetWanTip'");
    target.mTvConnetWanTip = finder.castView(view, R.id.tv_connetWanTip, "field 'mTvConnetWanTip'");
  }

  /**
   * Only the field references are cleared. The click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mIvExit = null;
    target.mBtnSetting = null;
    target.mBtnEnterApp = null;
    target.mBtnOpenDoor = null;
    target.mTvOpenFailureTip = null;
    target.mTvOpenSuccessTip = null;
    target.mTvConnetWanTip = null;
  }
}
