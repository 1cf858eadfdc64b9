/*
 * Follows the same web-page pattern: newInstance hands a fresh instance, URL and layout to init.
 */
package com.midelia.zhwy.ui.fragment;

import com.midelia.zhwy.ui.base.BaseWebViewFragment;

public class YuePageFragment extends BaseWebViewFragment {

    public static YuePageFragment newInstance(String url, int layout) {
        return init(new YuePageFragment(), url, layout);
    }
}
