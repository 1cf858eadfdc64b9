/*
 * Wires up the activity's open-door button. bind looks up the required view, stores it in the
 * target's field and sends debounced clicks to onOpenDoorButtonClick, and unbind clears the field.
 */
package com.midelia.zhwy.ui;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class TestOpenDoorActivity$$ViewBinder<T extends TestOpenDoorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.open_door_button, "field 'open_door_button' and method 'onOpenDoorButtonClick'");
    target.open_door_button = finder.castView(view, R.id.open_door_button, "field 'open_door_button'");
    // DebouncingOnClickListener drops rapid repeat taps before doClick forwards a tap to the
    // activity.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onOpenDoorButtonClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.open_door_button = null;
  }
}
