/*
 * Connects the verification screen's code field, get-code text and confirm button to
 * GsVerityActivity fields. Debounced taps on the text go to getVerityCode, and taps on the button
 * go to confirm. unbind nulls the three fields; the listeners stay on their views.
 */
package com.midelia.zhwy.mvp.gslogin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class GsVerityActivity$$ViewBinder<T extends com.midelia.zhwy.mvp.gslogin.GsVerityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_verity, "field 'etVerity'");
    target.etVerity = finder.castView(view, R.id.et_verity, "field 'etVerity'");
    view = finder.findRequiredView(source, R.id.tv_verity_code, "field 'tvVerityCode' and method 'getVerityCode'");
    target.tvVerityCode = finder.castView(view, R.id.tv_verity_code, "field 'tvVerityCode'");
    // The listener sits on the same view stored in tvVerityCode, so the countdown's
    // setClickable(false) on that view also blocks these taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.getVerityCode();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'confirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.confirm();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etVerity = null;
    target.tvVerityCode = null;
    target.btnConfirm = null;
  }
}
