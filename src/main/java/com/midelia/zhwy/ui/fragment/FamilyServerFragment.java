/*
 * Inflates fragment_family_server without attaching it to the container, since the fragment
 * manager attaches it. newInstance only calls the constructor and sets no arguments.
 */
package com.midelia.zhwy.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midelia.zhwy.R;

/**
 * The native family service tab.
 */
public class FamilyServerFragment extends Fragment {

    public static FamilyServerFragment newInstance() {
        return new FamilyServerFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_family_server, container, false);
    }
}
