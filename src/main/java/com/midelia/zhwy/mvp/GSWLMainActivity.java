/*
 * Hosts a tab strip above a paging view and keeps the two on one shared position index, with an
 * injected presenter supplying the tabs and pages. The constructor injects the presenter, and
 * onCreate binds the views, starts the presenter and registers the pager with GrowingIO. The
 * IMainTabContract methods refleshTabs and refleshFragmentAdapter fill the strip and pager, and
 * updateMark and hideMark set tab badges from any thread. Because positions are shared, the tab
 * list and the page list must stay in the same order. Lifecycle calls, new intents and activity
 * results go to the presenter, and ChoiceTabEvent bus events can switch the visible tab.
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
import com.midelia.zhwy.event.ChoiceTabEvent;
import com.midelia.zhwy.mvp.contract.IMainTabContract;
import com.midelia.zhwy.mvp.dagger.DaggerGSWLMainTabComponent;
import com.midelia.zhwy.mvp.dagger.GSWLTabModule;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.mvp.presenter.IMainTabActivityPresenter;
import com.midelia.zhwy.ui.base.BaseViewPager;
import com.midelia.zhwy.ui.base.BaseWebViewFragment;
import com.midelia.zhwy.util.BLog;
import com.midelia.zhwy.vo.TabInfo;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GSWLMainActivity extends BaseActivity implements IMainTabContract {
    private static final String TAG = "GSWLMainActivity";
    /**
     * Payloads matched in setCurrentTab: smartyFamily selects index 1 and familyServer selects
     * index 3.
     */
    private static final String SMARTY_FAMILY = "smartyFamily";
    private static final String FAMILY_SERVER = "familyServer";
    @Bind(R.id.commonTabLayout)
    CommonTabLayout commonTabLayout;
    @Bind(R.id.baseViewPager)
    BaseViewPager baseViewPager;
    /**
     * Null until refleshFragmentAdapter first receives a non-null list.
     */
    private BaseViewPagerAdapter pagerAdapter;
    @Inject
    IMainTabActivityPresenter tabActivityPresenter;
    private ArrayList<String> tabTitles;
    /**
     * The list the tab listener indexes by position. Each non-null refleshTabs call replaces it.
     */
    private ArrayList<CustomTabEntity> tabEntities;


    public GSWLMainActivity() {

        // Injection runs in the constructor, so tabActivityPresenter is already set when any
        // lifecycle method runs. The module receives this activity.
        DaggerGSWLMainTabComponent.builder().gSWLTabModule(new GSWLTabModule(this)).build()
                .inject(this);
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return tabActivityPresenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        tabActivityPresenter.onResume();

    }
     

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);
        // Binding must come before presenter.onCreate and initGrowingIO, because initGrowingIO
        // passes baseViewPager to GrowingIO.
        ButterKnife.bind(this);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {   //根据系统版本设置手机顶部状态栏颜色
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        tabActivityPresenter.onCreate(savedInstanceState);
        initGrowingIO();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null intent is not forwarded.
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
     * Otto calls this for each posted ChoiceTabEvent while this object is registered on the bus.
     * Any other payload leaves the tab unchanged. The strip and the pager are both set so they
     * show the same index.
     */
    @Subscribe

    public void setCurrentTab(ChoiceTabEvent event) {
        Log.d(TAG, "setCurrentTab: 切换导航栏");
        if (SMARTY_FAMILY.equals(event.getData())) {
            commonTabLayout.setCurrentTab(1);
            baseViewPager.setCurrentItem(1);
        } else if (FAMILY_SERVER.equals(event.getData())) {
            commonTabLayout.setCurrentTab(3);
            baseViewPager.setCurrentItem(3);
        }
    }

    /**
     * The listener reads the strip's current list (tabEntities). Positions reported by the strip
     * index it, so it must hold TabInfo entries in the same order as the pager's pages.
     */
    private void initTabEvent(final ArrayList<CustomTabEntity> mTabs) {
        tabEntities = mTabs;
        commonTabLayout.setTabData(mTabs);
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Every strip entry must be a TabInfo or this cast throws. For example, selecting
                // position 2 reads tabEntities.get(2) and then shows pager page 2.
                TabInfo tabInfo=(TabInfo)tabEntities.get(position);
                Fragment fragment = tabInfo.getFragment();
                // Only web-view fragments are refreshed. Any other fragment just has its page
                // shown.
                if(fragment instanceof BaseWebViewFragment) {
                    ((BaseWebViewFragment) fragment).refresh();
                }
                GSWLMainActivity.this.baseViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
                // Reselecting the current tab refreshes it and selects its page again, the same
                // way a new selection does.
                TabInfo tabInfo=(TabInfo)tabEntities.get(position);
                Fragment fragment = tabInfo.getFragment();
                if(fragment instanceof BaseWebViewFragment) {
                    ((BaseWebViewFragment) fragment).refresh();
                }
                GSWLMainActivity.this.baseViewPager.setCurrentItem(position);
            }
        });
        // The pager always starts on its first page when the listener is installed.
        baseViewPager.setCurrentItem(0);
    }

    @Override
    public void updateMark(int count, int index) {
        // Posting to the main looper lets callers on any thread set a badge. The change happens
        // after this method returns.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            // Shows count as the badge on tab index, then applies fixed margins to that badge.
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
        // Three cases apply. With no list and no adapter, the method only logs. With a null list
        // and an adapter, it notifies the adapter again. With a list, it builds the adapter on
        // first use or swaps the list into the existing adapter.
        if (fragments == null && pagerAdapter == null) {
            BLog.e(TAG, "reflesh erro");
            BLog.e("");
        } else if (fragments == null) {
            pagerAdapter.notifyDataSetChanged();
        } else {
            if (pagerAdapter == null) {
                pagerAdapter = new BaseViewPagerAdapter(getSupportFragmentManager(), fragments);
                baseViewPager.setAdapter(pagerAdapter);
                baseViewPager.setScanScroll(false);
                // Keeps up to five pages on each side of the current page alive, instead of the
                // default of one.
                baseViewPager.setOffscreenPageLimit(5);

            } else {
                // The swap alone does not change the pager. The notifyDataSetChanged call below
                // makes the pager ask getItemPosition about each fragment it shows.
                pagerAdapter.setmTabs(fragments);
            }
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refleshTabs(List<CustomTabEntity> tabs) {
        // The first call installs the data and listener. Later calls replace the strip's data and
        // the list the listener indexes. tabs must be an ArrayList, or the cast throws.
        if (commonTabLayout.getTabCount() == 0) {
            // If tabs is empty, the count stays zero, so the next call takes this path again and
            // reinstalls the listener.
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
     * Fragments are keyed by their own identity, so after setmTabs and notifyDataSetChanged the
     * pager drops fragments no longer in the list and shows the new ones.
     */
    private class BaseViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * The list is assigned, not copied, so later edits to the caller's list show up here.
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
            // Returns the fragment stored in the TabInfo, so each page reuses that instance
            // instead of creating a new one.
            return mTabs.get(position).getFragment();
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter looks for an already-added fragment by this id. A different
            // fragment object at the same position therefore gets a new id, and the new fragment
            // is added instead of the old one being reused.
            return mTabs.get(position).getFragment().hashCode();
        }

        @Override
        public int getItemPosition(Object object) {
            // Matching is by identity. For example, if [A, B] is replaced by [A, C], A reports 0,
            // while B reports POSITION_NONE and is removed, and C is then requested through
            // getItem.
            for (int i = 0; i < mTabs.size(); i++) {
                if (mTabs.get(i).getFragment() == object) {
                    return i;
                }
            }
            return POSITION_NONE;
        }
    }

    /**
     * Collects the presenter's tab titles in tab order and registers the pager with GrowingIO's
     * trackBanner under those titles. A null list from getTabInfo would throw in the loop.
     */
    private void initGrowingIO() {
        tabTitles = new ArrayList<>();
        List<TabInfo> tabInfos = tabActivityPresenter.getTabInfo();
        for (TabInfo tabInfo : tabInfos) {
            tabTitles.add(tabInfo.getTabTitle());
        }
        GrowingIO.getInstance().trackBanner(baseViewPager, tabTitles);
    }

}
