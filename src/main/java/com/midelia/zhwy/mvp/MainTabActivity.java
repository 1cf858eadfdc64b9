/*
 * Tabbed main screen: a CommonTabLayout drives a BaseViewPager whose pages are web-view fragments.
 * A presenter injected by Dagger in the constructor does the work; the lifecycle and result calls
 * are forwarded to it. It calls back refleshFragmentAdapter and refleshTabs to supply pages and
 * tab entries, and updateMark and hideMark to set the tab badges. tabEntities and pagerAdapter
 * hold what those callbacks last set, and the tab listener reads tabEntities on each selection.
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
import android.view.Window;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.growingio.android.sdk.collection.GrowingIO;
import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.contract.IMainTabContract;
import com.midelia.zhwy.mvp.dagger.DaggerMainTabComponent;
import com.midelia.zhwy.mvp.dagger.MainTabModule;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.mvp.presenter.IMainTabActivityPresenter;
import com.midelia.zhwy.ui.base.BaseViewPager;
import com.midelia.zhwy.ui.base.BaseWebViewFragment;
import com.midelia.zhwy.vo.TabInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainTabActivity extends BaseActivity implements IMainTabContract {

    private static final String TAG = "MainTabActivity";
    @Bind(R.id.baseViewPager)
    BaseViewPager baseViewPager;
    @Bind(R.id.commonTabLayout)
    CommonTabLayout commonTabLayout;
    /**
     * Null until the first refleshFragmentAdapter call that passes a list.
     */
    BaseViewPagerAdapter pagerAdapter;
    /**
     * Set by the constructor's injection, so it is already there when BaseActivity and onCreate
     * use it.
     */
    @Inject
    IMainTabActivityPresenter tabActivityPresenter;

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return tabActivityPresenter;
    }

    private ArrayList<String>  tabTitles;
    private ArrayList<CustomTabEntity> tabEntities;

    public MainTabActivity() {
        // MainTabModule gets this activity, so the presenter it provides can call back into it.
        DaggerMainTabComponent.builder().mainTabModule(new MainTabModule(this)).build().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);
        ButterKnife.bind(this);
        // The translucent status-bar flag exists only from KitKat on, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            //透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // The presenter starts after ButterKnife.bind, so its callbacks find the pager and tab bar
        // set.
        tabActivityPresenter.onCreate(savedInstanceState);
        // This must follow the presenter's onCreate, because it reads the presenter's tab list.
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
        // A null intent is not passed on to the presenter.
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
     * Collects the tab titles in list order and hands them to GrowingIO together with the pager.
     * An empty tab list gives an empty title list.
     */
    private void initGrowingIO() {
        tabTitles = new ArrayList<>();
        List<TabInfo> tabInfos = tabActivityPresenter.getTabInfo();
        for (TabInfo tabInfo : tabInfos) {
            tabTitles.add(tabInfo.getTabTitle());
        }
        GrowingIO.getInstance().trackBanner(baseViewPager, tabTitles);
    }

    private void initTabEvent(ArrayList<CustomTabEntity> mTabs) {
        // Stored so the listener below reads whatever list refleshTabs set last, not the list
        // passed in here.
        tabEntities = mTabs;
        commonTabLayout.setTabData(mTabs);
        /**
         * tab切换
         */
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The cast assumes each entry is a TabInfo whose fragment is a
                // BaseWebViewFragment. Any other type throws ClassCastException.
                BaseWebViewFragment fragment = (BaseWebViewFragment) ((TabInfo) tabEntities.get(position)).getFragment();
                fragment.refresh();
                // Swiping is turned off in refleshFragmentAdapter, so the tab bar is the only way
                // to change page.
                baseViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
                // Selecting the tab that is already shown reloads its fragment without moving the
                // pager.
                BaseWebViewFragment fragment = (BaseWebViewFragment) ((TabInfo) tabEntities.get(position)).getFragment();
                fragment.refresh();
            }
        });
        baseViewPager.setCurrentItem(0);
    }


    @Override
    public void updateMark(final int count,final int index) {
        // Posting to the main looper lets the presenter call this from a background thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            commonTabLayout.showMsg(index, count);
            // Moves the badge 5 px left and 5 px down from its default spot on that tab.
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
        // There are three cases. Both null: only a log. Null list with an adapter: the current
        // pages are redrawn. A non-null list: the first call builds the adapter and turns off
        // swiping, and later calls swap in the new list before notifying.
        if (fragments == null && pagerAdapter == null)
            Log.e(TAG, "reflesh erro");
        else if (fragments == null) {
            pagerAdapter.notifyDataSetChanged();
        } else {
            if (pagerAdapter == null) {
                pagerAdapter = new BaseViewPagerAdapter(getSupportFragmentManager(), fragments);
                baseViewPager.setAdapter(pagerAdapter);
                baseViewPager.setScanScroll(false);
            } else {
                pagerAdapter.setmTabs(fragments);
            }
            pagerAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void refleshTabs(List<CustomTabEntity> tabs) {
        // The first call with tabs sets up the select listener. Later calls hand a new list to the
        // tab bar and the listener; with null tabs they only redraw the tab bar.
        if (commonTabLayout.getTabCount() == 0) {
            initTabEvent((ArrayList<CustomTabEntity>) tabs);
        } else {
            if (tabs != null) {
                tabEntities = (ArrayList<CustomTabEntity>) tabs;
                commonTabLayout.setTabData(tabEntities);
            }
            commonTabLayout.notifyDataSetChanged();
        }
    }

    /**
     * Reads the list it holds on every call, without copying it. Fragments are keyed by their own
     * identity: FragmentPagerAdapter reuses those it has already created, and getItem is asked for
     * fragments new to the list.
     */
    private class BaseViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Set by the constructor and by setmTabs. All methods below index into it directly, so
         * positions must be inside 0 to size − 1.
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
            // The id follows the fragment object, so a fragment keeps its id when it moves to
            // another position.
            return mTabs.get(position).getFragment().hashCode();
        }

        @Override
        public int getItemPosition(Object object) {
            // The fragment is searched for by reference. For example, when [A, B, C] is replaced
            // by [C, A], C gives 0, A gives 1, and B gives POSITION_NONE, so the pager removes B's
            // page.
            for (int i = 0; i < mTabs.size(); i++) {
                if (mTabs.get(i).getFragment() == object) {
                    return i;
                }
            }
            return POSITION_NONE;
        }

    }

}
