/*
 * Binds each view field of YzyMainActivity to its layout view and sends clicks on fifteen of those
 * views to the activity's single onClick handler. bind works top to bottom, one id at a time: it
 * looks up a required view in source through the Finder, casts it to the field's type and stores
 * it on target. For the clickable ids it then attaches a DebouncingOnClickListener that forwards
 * the clicked view. unbind sets the same fields back to null, so the activity's view fields may
 * only be used between the two calls.
 */
package com.midelia.zhwy.mvp.ui.video;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;
import com.midelia.zhwy.widget.DirectionControlView;

public class YzyMainActivity$$ViewBinder<T extends com.midelia.zhwy.mvp.ui.video.YzyMainActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * The local view is reused for every id, and the order within each step is fixed: lookup, then
   * cast into the field, then the listener on that same view. A listener added after view has been
   * reassigned would land on the next view. The description strings only label the field or method
   * in the error that findRequiredView or castView raises when an id is missing from the layout or
   * has another type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener ignores further clicks until its reset, posted to the main thread,
    // has run, so a quick double tap calls onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // p0 is the clicked view, and onClick switches on its id, so all of these listeners
          // share one handler.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'mIvSetting' and method 'onClick'");
    target.mIvSetting = (ImageView) finder.castView(view, R.id.iv_setting, "field 'mIvSetting'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Layout containers such as rl_title are bound only as fields; the activity shows and hides
    // them on rotation and while taking snapshots or recording.
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = (RelativeLayout) finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    view = finder.findRequiredView(source, R.id.main_dcv, "field 'mMainDcv'");
    // mMainDcv is typed as the app's DirectionControlView, so the view at main_dcv must be that
    // class or the cast step fails.
    target.mMainDcv = (DirectionControlView) finder.castView(view, R.id.main_dcv, "field 'mMainDcv'");
    view = finder.findRequiredView(source, R.id.iv_guide, "field 'mIvGuide' and method 'onClick'");
    target.mIvGuide = (ImageView) finder.castView(view, R.id.iv_guide, "field 'mIvGuide'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_fullsreen_sound, "field 'mIvFullsreenSound' and method 'onClick'");
    target.mIvFullsreenSound = (ImageView) finder.castView(view, R.id.iv_fullsreen_sound, "field 'mIvFullsreenSound'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_fullsreen_sharpness, "field 'mTvFullsreenSharpness' and method 'onClick'");
    target.mTvFullsreenSharpness = (TextView) finder.castView(view, R.id.tv_fullsreen_sharpness, "field 'mTvFullsreenSharpness'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_fullsreen_sreen, "field 'mIvFullsreenSreen' and method 'onClick'");
    target.mIvFullsreenSreen = (ImageView) finder.castView(view, R.id.iv_fullsreen_sreen, "field 'mIvFullsreenSreen'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_fullcreen_cotrol, "field 'mLlFullcreenCotrol'");
    target.mLlFullcreenCotrol = (LinearLayout) finder.castView(view, R.id.ll_fullcreen_cotrol, "field 'mLlFullcreenCotrol'");
    view = finder.findRequiredView(source, R.id.iv_sound, "field 'mIvSound' and method 'onClick'");
    target.mIvSound = (ImageView) finder.castView(view, R.id.iv_sound, "field 'mIvSound'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_sharpness, "field 'mTvSharpness' and method 'onClick'");
    target.mTvSharpness = (TextView) finder.castView(view, R.id.tv_sharpness, "field 'mTvSharpness'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_sreen, "field 'mIvSreen' and method 'onClick'");
    target.mIvSreen = (ImageView) finder.castView(view, R.id.iv_sreen, "field 'mIvSreen'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_camera_control, "field 'mLlCameraControl'");
    target.mLlCameraControl = (LinearLayout) finder.castView(view, R.id.ll_camera_control, "field 'mLlCameraControl'");
    view = finder.findRequiredView(source, R.id.fm_monitor, "field 'mFmMonitor'");
    target.mFmMonitor = (FrameLayout) finder.castView(view, R.id.fm_monitor, "field 'mFmMonitor'");
    view = finder.findRequiredView(source, R.id.btn_record, "field 'mBtnRecord' and method 'onClick'");
    target.mBtnRecord = (ImageButton) finder.castView(view, R.id.btn_record, "field 'mBtnRecord'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_record, "field 'mRlRecord'");
    target.mRlRecord = (RelativeLayout) finder.castView(view, R.id.rl_record, "field 'mRlRecord'");
    view = finder.findRequiredView(source, R.id.btn_puture, "field 'mBtnPuture' and method 'onClick'");
    target.mBtnPuture = (ImageButton) finder.castView(view, R.id.btn_puture, "field 'mBtnPuture'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_puture, "field 'mRlPuture'");
    target.mRlPuture = (RelativeLayout) finder.castView(view, R.id.rl_puture, "field 'mRlPuture'");
    // btn_cancel gets no listener of its own; taps on the cancel control reach onClick through its
    // container ll_cancel, bound next.
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel'");
    target.mBtnCancel = (ImageButton) finder.castView(view, R.id.btn_cancel, "field 'mBtnCancel'");
    view = finder.findRequiredView(source, R.id.ll_cancel, "field 'mLlCancel' and method 'onClick'");
    target.mLlCancel = (RelativeLayout) finder.castView(view, R.id.ll_cancel, "field 'mLlCancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // btn_save is bound without a listener, like btn_cancel; its container ll_save carries the
    // click.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave'");
    target.mBtnSave = (ImageButton) finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
    view = finder.findRequiredView(source, R.id.ll_save, "field 'mLlSave' and method 'onClick'");
    target.mLlSave = (RelativeLayout) finder.castView(view, R.id.ll_save, "field 'mLlSave'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // btn_record_stop and btn_record_star below are likewise bound only as fields; rl_record_stop
    // and rl_record_star carry their clicks.
    view = finder.findRequiredView(source, R.id.btn_record_stop, "field 'mBtnRecordStop'");
    target.mBtnRecordStop = (ImageButton) finder.castView(view, R.id.btn_record_stop, "field 'mBtnRecordStop'");
    view = finder.findRequiredView(source, R.id.rl_record_stop, "field 'mRlRecordStop' and method 'onClick'");
    target.mRlRecordStop = (RelativeLayout) finder.castView(view, R.id.rl_record_stop, "field 'mRlRecordStop'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_record_star, "field 'mBtnRecordStar'");
    target.mBtnRecordStar = (ImageButton) finder.castView(view, R.id.btn_record_star, "field 'mBtnRecordStar'");
    view = finder.findRequiredView(source, R.id.rl_record_star, "field 'mRlRecordStar' and method 'onClick'");
    target.mRlRecordStar = (RelativeLayout) finder.castView(view, R.id.rl_record_star, "field 'mRlRecordStar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_control, "field 'mLlControl'");
    target.mLlControl = (RelativeLayout) finder.castView(view, R.id.ll_control, "field 'mLlControl'");
    // The id avm_video fills mSurfaceView, the surface that playMedia draws frames onto; the field
    // name does not follow the id.
    view = finder.findRequiredView(source, R.id.avm_video, "field 'mSurfaceView'");
    target.mSurfaceView = (SurfaceView) finder.castView(view, R.id.avm_video, "field 'mSurfaceView'");
  }

  /**
   * Clears all 29 fields that bind set, in the same order. After this call, any code in the
   * activity that touches these fields finds null.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvSetting = null;
    target.mRlTitle = null;
    target.mMainDcv = null;
    target.mIvGuide = null;
    target.mIvFullsreenSound = null;
    target.mTvFullsreenSharpness = null;
    target.mIvFullsreenSreen = null;
    target.mLlFullcreenCotrol = null;
    target.mIvSound = null;
    target.mTvSharpness = null;
    target.mIvSreen = null;
    target.mLlCameraControl = null;
    target.mFmMonitor = null;
    target.mBtnRecord = null;
    target.mRlRecord = null;
    target.mBtnPuture = null;
    target.mRlPuture = null;
    target.mBtnCancel = null;
    target.mLlCancel = null;
    target.mBtnSave = null;
    target.mLlSave = null;
    target.mBtnRecordStop = null;
    target.mRlRecordStop = null;
    target.mBtnRecordStar = null;
    target.mRlRecordStar = null;
    target.mLlControl = null;
    target.mSurfaceView = null;
  }
}
