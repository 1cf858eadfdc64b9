/*
 * A web-page fragment whose page URL and layout are set up by the base class's init.
 */
package com.midelia.zhwy.ui.fragment;

import com.midelia.zhwy.ui.base.BaseWebViewFragment;

public class WyPageFragment extends BaseWebViewFragment {

    public static WyPageFragment newInstance(String url, int layout) {
        return init(new WyPageFragment(), url, layout);
    }
}
