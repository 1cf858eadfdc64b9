/*
 * A typed factory only: newInstance passes the url and layout to init, which stores them so the
 * base class can load the page.
 */
package com.midelia.zhwy.ui.fragment;

import com.midelia.zhwy.ui.base.BaseWebViewFragment;

public class MePageFragment extends BaseWebViewFragment {

    public static MePageFragment newInstance(String url, int layout) {
        return init(new MePageFragment(), url, layout);
    }
}
