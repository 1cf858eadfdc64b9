/*
 * Wires a RemoteVideoAlbumActivity to its inflated layout through ButterKnife. bind looks up six
 * required views by id and casts each into the matching field of the target. It attaches debounced
 * click listeners to the back icon and the edit text, and both forward to the target's single
 * onClick method. unbind nulls the same six fields so the target stops referring to those views.
 */
package com.midelia.zhwy.mvp;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class RemoteVideoAlbumActivity$$ViewBinder<T extends RemoteVideoAlbumActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, so the layout must contain every
    // id listed here; the quoted text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.showfile_recyclerview1, "field 'mShowfileRecyclerview1'");
    target.mShowfileRecyclerview1 = finder.castView(view, R.id.showfile_recyclerview1, "field 'mShowfileRecyclerview1'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // Both listeners call the same target.onClick, which tells the two views apart by id; the
    // debouncing base class filters out rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onClick'");
    target.mTvEdit = finder.castView(view, R.id.tv_edit, "field 'mTvEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_nodata, "field 'mIvNodata'");
    target.mIvNodata = finder.castView(view, R.id.iv_nodata, "field 'mIvNodata'");
    view = finder.findRequiredView(source, R.id.tv_nodataTip, "field 'mTvNodataTip'");
    target.mTvNodataTip = finder.castView(view, R.id.tv_nodataTip, "field 'mTvNodataTip'");
  }

  @Override public void unbind(T target) {
    target.mShowfileRecyclerview1 = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvEdit = null;
    target.mIvNodata = null;
    target.mTvNodataTip = null;
  }
}
