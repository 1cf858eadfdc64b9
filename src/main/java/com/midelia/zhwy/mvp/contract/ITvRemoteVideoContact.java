/*
 * Adds a ViewPager setup call and a SurfaceView getter to the base view.
 */
package com.midelia.zhwy.mvp.contract;

import android.view.SurfaceView;

/**
 * tv 远程视频
 */

public interface ITvRemoteVideoContact extends IBaseContract {
    void initViewPager();

    SurfaceView getSurfaceView();
}
