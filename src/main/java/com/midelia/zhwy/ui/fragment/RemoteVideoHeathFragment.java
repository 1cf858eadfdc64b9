/*
 * Shows the health tab of a remote video call as a fixed layout. It keeps the presenter handed to
 * its constructor in a final field and inflates the same view each time the fragment creates it.
 */
package com.midelia.zhwy.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.presenter.impl.RemoteVideoPresenterImpl;

/**
 * The call's health tab; no health data reaches a call, so it says so.
 */
@SuppressLint("ValidFragment")
public class RemoteVideoHeathFragment extends Fragment {

    private final RemoteVideoPresenterImpl mPresenter;

    public RemoteVideoHeathFragment(RemoteVideoPresenterImpl presenter) {
        mPresenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_remote_video_health, container, false);
    }
}
