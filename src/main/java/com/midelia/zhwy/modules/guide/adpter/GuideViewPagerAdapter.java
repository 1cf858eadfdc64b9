/*
 * Supplies a ViewPager with three full-screen guide images. The pager takes the page total from
 * getCount, calls instantiateItem to build and attach each page, and calls destroyItem to detach a
 * page that leaves its cache.
 */
package com.midelia.zhwy.modules.guide.adpter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.midelia.zhwy.R;

/**
 * The guide's pages, one full-screen image each.
 */
public class GuideViewPagerAdapter extends PagerAdapter {

    /**
     * The page order follows this array, and getCount reads its length, so adding a drawable here
     * adds a page.
     */
    private static final int[] PAGES = {R.drawable.guide_page_1, R.drawable.guide_page_2, R.drawable.guide_page_3};

    @Override
    public int getCount() {
        return PAGES.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(container.getContext());
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.setImageResource(PAGES[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
