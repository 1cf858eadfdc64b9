package com.midelia.zhwy.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midelia.zhwy.R;

/**
 * A tab page: the H5 page at its url in a BaseBridgeWebView (id webView in its layout).
 */
public class BaseWebViewFragment extends Fragment {

    private static final String ARG_URL = "url";
    private static final String ARG_LAYOUT = "layout";

    protected BaseBridgeWebView webView;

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
        webView.initHandler();
        webView.loadUrl(getArguments().getString(ARG_URL));
        return view;
    }

    public void refresh() {
        if (webView != null) {
            webView.refresh();
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
