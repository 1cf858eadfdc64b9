/*
 * init() stores the url and layout id in the fragment's arguments, and onCreateView reads them
 * back to inflate the layout, set up the bridge and load the page. Subclasses must therefore be
 * built through init(), not a bare constructor. The bus listener is registered once the view
 * exists and unregistered in onDestroyView before the web view is destroyed, so pushes never reach
 * a destroyed or null webView. refresh() does nothing while there is no view.
 */
package com.midelia.zhwy.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midelia.zhwy.R;
import com.midelia.zhwy.event.DeviceControlResultEvent;
import com.midelia.zhwy.event.DeviceStateEvent;
import com.midelia.zhwy.event.PublicFnEvent;
import com.midelia.zhwy.event.SendMsgH5;
import com.selrorel.lib.core.LoveBus;
import com.squareup.otto.Subscribe;

/**
 * A tab page: the H5 page at its url in a BaseBridgeWebView (id webView in its layout). The
 * pushes meant for the pages reach it through the bridge handlers publicFn, deviceControlResult,
 * deviceState and sendMsgH5.
 */
public class BaseWebViewFragment extends Fragment {

    private static final String ARG_URL = "url";
    private static final String ARG_LAYOUT = "layout";

    protected BaseBridgeWebView webView;

    /**
     * Generic so that each subclass's newInstance gets its own type back. Keeping the values in
     * the arguments means a fragment re-created by the fragment manager finds them again.
     */
    protected static <T extends BaseWebViewFragment> T init(T fragment, String url, int layout) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putInt(ARG_LAYOUT, layout);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getArguments().getInt(ARG_LAYOUT), container, false);
        webView = (BaseBridgeWebView) view.findViewById(R.id.webView);
        // The bridge handlers are set up before the page starts loading.
        webView.initHandler();
        webView.loadUrl(getArguments().getString(ARG_URL));
        LoveBus.getLovelySeat().register(pagePushes);
        return view;
    }

    public void refresh() {
        if (webView != null) {
            webView.refresh();
        }
    }

    /** Hands the pushes meant for the pages to this page (Otto looks only at the listener's own class). */
    private final Object pagePushes = new Object() {
        @Subscribe
        public void onPublicFn(PublicFnEvent event) {
            webView.callHandler("publicFn", event.getData(), null);
        }

        @Subscribe
        public void onDeviceControlResult(DeviceControlResultEvent event) {
            webView.callHandler("deviceControlResult", event.getData(), null);
        }

        @Subscribe
        public void onDeviceState(DeviceStateEvent event) {
            webView.callHandler("deviceState", event.getData(), null);
        }

        @Subscribe
        public void onSendMsgH5(SendMsgH5 event) {
            webView.callHandler("sendMsgH5", event.getData(), null);
        }
    };

    @Override
    public void onDestroyView() {
        // Unregisters first, because the listener's methods dereference webView, which is set to
        // null just below.
        LoveBus.getLovelySeat().unregister(pagePushes);
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
