/*
 * Guide pages are shown only until the user first finishes them. open() reads the "showGuide" flag
 * from the "UPLOAD_STATUS" preferences and starts either this pager or the activity the caller
 * passes. In onCreate, a page-change listener watches the pager's scroll states on the last page.
 * When the conditions hold, it launches GSWLMainActivity, finishes this screen and stores
 * showGuide=false, so later open() calls go straight to the caller's target.
 */
package com.midelia.zhwy.modules.guide;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.midelia.zhwy.R;
import com.midelia.zhwy.common.util.StatusBarUtils;
import com.midelia.zhwy.modules.guide.adpter.GuideViewPagerAdapter;
import com.midelia.zhwy.mvp.GSWLMainActivity;

/**
 * 引导页
 */
public class GuideActivity extends AppCompatActivity {

    @Bind(R.id.view_pager)
    ViewPager viewPager;

    public static void open(Context context,Class activityClass) {
        SharedPreferences preferences = context.getSharedPreferences("UPLOAD_STATUS", Context.MODE_PRIVATE);
        // A missing key reads as true, so the guide shows on the first run and keeps showing until
        // the last-page exit below writes false.
        boolean showGuide= preferences.getBoolean("showGuide",true);
        if (showGuide) {
            Intent intent = new Intent(context, GuideActivity.class);
            context.startActivity(intent);
        }else{
            Intent intent = new Intent(context, activityClass);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.fullscreen(this);
        setContentView(R.layout.modules_guide_activity_guide);
        ButterKnife.bind(this);
        final GuideViewPagerAdapter guideViewPagerAdapter = new GuideViewPagerAdapter();
        viewPager.setAdapter(guideViewPagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {


            }

            // True once the pager has settled or gone idle, false while a drag is in progress.
            // IDLE right after DRAGGING, with no SETTLING between them, means a swipe that moved
            // no page.
            boolean settled;

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        // Reaching the last page by a normal swipe goes DRAGGING, SETTLING, IDLE,
                        // so settled is true and nothing happens. Only a further drag on the last
                        // page that ends without settling leaves the guide.
                        if (viewPager.getCurrentItem() == guideViewPagerAdapter.getCount() - 1 && !settled) {
                            Intent intent = new Intent(GuideActivity.this, GSWLMainActivity.class);
                            startActivity(intent);
                            GuideActivity.this.finish();
                            SharedPreferences sp = getSharedPreferences("UPLOAD_STATUS", MODE_PRIVATE);
                            SharedPreferences.Editor et = sp.edit();
                            et.putBoolean("showGuide",false);
                            // commit() writes synchronously, so the flag is stored before this
                            // handler returns.
                            et.commit();
                        }
                        // Marks this idle as handled, so a repeated IDLE without a new drag cannot
                        // trigger the exit twice.
                        settled = true;
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        settled = false;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        settled = true;
                        break;

                }
            }
        });
    }
}
