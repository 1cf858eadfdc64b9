/*
 * A typed factory only: newInstance passes the url and layout to init, which stores them so the
 * base class can load the page.
 */
package com.midelia.zhwy.ui.fragment;

import com.midelia.zhwy.ui.base.BaseWebViewFragment;

public class HomePageFragment extends BaseWebViewFragment {

    public static HomePageFragment newInstance(String url, int layout) {
        return init(new HomePageFragment(), url, layout);
    }
}
