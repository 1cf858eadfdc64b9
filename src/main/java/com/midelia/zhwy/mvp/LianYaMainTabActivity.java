/*
 * Shows a tab strip above a paging view, with an injected presenter supplying the tabs and pages,
 * and each tab's fragment must be a BaseWebViewFragment. The constructor injects the presenter.
 * onCreate binds the views, sets a translucent status bar on KitKat and later, starts the
 * presenter and registers the pager with GrowingIO. refleshTabs and refleshFragmentAdapter fill
 * the strip and pager by one shared position index, so both lists must keep the same order.
 * updateMark and hideMark set badges from any thread, and lifecycle calls, new intents and
 * activity results go to the presenter.
 */
package com.midelia.zhwy.mvp;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.growingio.android.sdk.collection.GrowingIO;
import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.contract.IMainTabContract;
import com.midelia.zhwy.mvp.dagger.DaggerLianYaMainTabComponent;
import com.midelia.zhwy.mvp.dagger.LianYaMainTabModule;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.mvp.presenter.IMainTabActivityPresenter;
import com.midelia.zhwy.ui.base.BaseViewPager;
import com.midelia.zhwy.ui.base.BaseWebViewFragment;
import com.midelia.zhwy.vo.TabInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LianYaMainTabActivity extends BaseActivity implements IMainTabContract {
    private static final String TAG = "MainTabActivity";
    @Bind(R.id.commonTabLayout)
    CommonTabLayout commonTabLayout;
    @Bind(R.id.baseViewPager)
    BaseViewPager baseViewPager;
    /**
     * Null until refleshFragmentAdapter first receives a non-null list.
     */
    BaseViewPagerAdapter pagerAdapter;
    @Inject
    IMainTabActivityPresenter tabActivityPresenter;
    private ArrayList<String> tabTitles;
    /**
     * The list the tab listener indexes. It is replaced by each non-null refleshTabs call.
     */
    private ArrayList<CustomTabEntity> tabEntities;


    public LianYaMainTabActivity() {
        // Injection runs in the constructor, so tabActivityPresenter is set before onCreate and
        // providePresenter use it.
        DaggerLianYaMainTabComponent.builder().lianYaMainTabModule(new LianYaMainTabModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return tabActivityPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);
        // Views must be bound before presenter.onCreate and before initGrowingIO, which hands
        // baseViewPager to GrowingIO.
        ButterKnife.bind(this);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {   //根据系统版本设置手机顶部状态栏颜色
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        tabActivityPresenter.onCreate(savedInstanceState);
        initGrowingIO();
    }

    @Override
    public void onResume() {
        super.onResume();
        tabActivityPresenter.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null intent is not passed to the presenter.
        if (intent != null) {
            tabActivityPresenter.onNewInstance(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        tabActivityPresenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Titles are read once, in tab order.
     */
    private void initGrowingIO() {
        tabTitles = new ArrayList<>();
        // A null list from getTabInfo would throw in the loop below.
        List<TabInfo> tabInfos = tabActivityPresenter.getTabInfo();
        for (TabInfo tabInfo : tabInfos) {
            tabTitles.add(tabInfo.getTabTitle());
        }
        GrowingIO.getInstance().trackBanner(baseViewPager, tabTitles);
    }

    /**
     * The listener reads the strip's current list (tabEntities). Strip positions index it, so its
     * order must match the pager's pages.
     */
    private void initTabEvent(final ArrayList<CustomTabEntity> mTabs) {
        tabEntities = mTabs;
        commonTabLayout.setTabData(mTabs);
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                TabInfo tabInfo = (TabInfo) tabEntities.get(position);
                // The cast requires each tab's fragment to be a BaseWebViewFragment. Any other
                // fragment throws a ClassCastException here and in onTabReselect.
                BaseWebViewFragment fragment = (BaseWebViewFragment) tabInfo.getFragment();
                // The page is refreshed before the pager switches to it.
                fragment.refresh();

                LianYaMainTabActivity.this.baseViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
                TabInfo tabInfo = (TabInfo) tabEntities.get(position);
                BaseWebViewFragment fragment = (BaseWebViewFragment) tabInfo.getFragment();
                fragment.refresh();

            }
        });
        // The pager starts on its first page once the listener is installed.
        baseViewPager.setCurrentItem(0);
    }

    @Override
    public void updateMark(int count, int index) {
        // Posting to the main looper lets callers on any thread set a badge. The update runs after
        // this method returns.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            // Shows count as the badge on tab index, then applies fixed margins to it.
            commonTabLayout.showMsg(index, count);
            commonTabLayout.setMsgMargin(index, -5, 5);
        });


    }

    @Override
    public void hideMark(int index) {

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {

            commonTabLayout.hideMsg(index);
        });

    }

    @Override
    public void refleshFragmentAdapter(List<TabInfo> fragments) {
        // With no list and no adapter, the method only logs. A null list re-notifies the existing
        // adapter. A list either builds the adapter on first use or replaces the adapter's list.
        // The pager keeps its default offscreen page limit.
        if (fragments == null && pagerAdapter == null) {
            Log.e(TAG, "reflesh erro");
        } else if (fragments == null) {
            pagerAdapter.notifyDataSetChanged();
        } else {
            if (pagerAdapter == null) {
                pagerAdapter = new BaseViewPagerAdapter(getSupportFragmentManager(), fragments);
                baseViewPager.setAdapter(pagerAdapter);
                baseViewPager.setScanScroll(false);

            } else {
                // The replacement takes effect only after the notifyDataSetChanged call below.
                pagerAdapter.setmTabs(fragments);
            }
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The first call installs data and listener. Later lists replace the strip's data and the list
     * the listener indexes. tabs must be an ArrayList.
     */
    @Override
    public void refleshTabs(List<CustomTabEntity> tabs) {
        if (commonTabLayout.getTabCount() == 0) {
            // If tabs is empty, the strip stays at zero tabs, so the next call comes here again.
            initTabEvent((ArrayList<CustomTabEntity>) tabs);
        } else {
            if (tabs != null) {
                tabEntities = (ArrayList<CustomTabEntity>) tabs;
                commonTabLayout.setTabData(tabEntities);
            }
            // This runs even when tabs is null, redrawing the strip from its current data.
            commonTabLayout.notifyDataSetChanged();

        }
    }

    /**
     * Fragments are keyed by their own identity, so a swapped list replaces the fragments shown at
     * its positions once notifyDataSetChanged runs.
     */
    private class BaseViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Holds the caller's list itself, not a copy.
         */
        private List<TabInfo> mTabs;

        public BaseViewPagerAdapter(FragmentManager fm, List<TabInfo> list) {
            super(fm);
            mTabs = list;
        }

        public void setmTabs(List<TabInfo> mTabs) {
            this.mTabs = mTabs;
        }

        @Override
        public int getCount() {
            return mTabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabs.get(position).getTabTitle();
        }

        @Override
        public Fragment getItem(int position) {
            return mTabs.get(position).getFragment();
        }

        @Override
        public long getItemId(int position) {
            // A new fragment object gets a new id, so FragmentPagerAdapter adds it instead of
            // reusing the fragment it added earlier at that position.
            return mTabs.get(position).getFragment().hashCode();
        }

        @Override
        public int getItemPosition(Object object) {
            // Matching is by identity. For example, after [A, B] becomes [A, C], A stays at 0 and
            // B gets POSITION_NONE, so the pager removes B.
            for (int i = 0; i < mTabs.size(); i++) {
                if (mTabs.get(i).getFragment() == object) {
                    return i;
                }
            }
            return POSITION_NONE;
        }
    }


}
