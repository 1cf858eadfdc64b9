/*
 * Connects the settings screen's views to GsSettingActivity. Two display views are looked up and
 * cast into fields: the cache size text and the update marker image. Seven row or button views get
 * debounced click listeners, each forwarding to one activity method: reset password, update,
 * praise, terms, clear cache, notices and logout. Views used only for clicks are not stored in
 * fields, so unbind clears just the two display fields.
 */
package com.midelia.zhwy.mvp.gslogin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class GsSettingActivity$$ViewBinder<T extends com.midelia.zhwy.mvp.gslogin.GsSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cache_size, "field 'tvCacheSize'");
    target.tvCacheSize = finder.castView(view, R.id.tv_cache_size, "field 'tvCacheSize'");
    view = finder.findRequiredView(source, R.id.updata_tip, "field 'updateTip'");
    target.updateTip = finder.castView(view, R.id.updata_tip, "field 'updateTip'");
    view = finder.findRequiredView(source, R.id.rl_reset_psd, "method 'resetPassword'");
    // DebouncingOnClickListener ignores a tap that arrives before its debounce resets, so a quick
    // double tap runs resetPassword once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.resetPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_update, "method 'update'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.update();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_praise, "method 'praise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.praise();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_terms, "method 'terms'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.terms();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_cache, "method 'clearCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clearCache();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_notice, "method 'closeNotice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.closeNotice();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_logout, "method 'logout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.logout();
      }
    });
  }

  /**
   * The seven click listeners remain on their views; only the two field references are cleared.
   */
  @Override public void unbind(T target) {
    target.tvCacheSize = null;
    target.updateTip = null;
  }
}
