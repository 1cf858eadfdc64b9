/*
 * Hosts the main tab screen, a pager of fragments driven by a tab bar. The constructor injects the
 * presenter with Dagger, and lifecycle events are forwarded to it. Tab data and fragments arrive
 * through refleshTabs and refleshFragmentAdapter. On first use these build the tab bar and the
 * pager adapter; later calls update them. Selecting a tab refreshes its fragment and moves the
 * pager. Badge changes are posted to the main thread, and for one oemcode the back key opens an
 * exit dialog.
 */
package com.midelia.zhwy.mvp;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.growingio.android.sdk.collection.GrowingIO;
import com.midelia.zhwy.LfActivityManager;
import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.contract.IMainTabContract;
import com.midelia.zhwy.mvp.dagger.DaggerShunKangDaMainTabComponent;
import com.midelia.zhwy.mvp.dagger.ShunKangDaMainTabModule;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.mvp.presenter.IMainTabActivityPresenter;
import com.midelia.zhwy.ui.base.BaseViewPager;
import com.midelia.zhwy.ui.base.BaseWebViewFragment;
import com.midelia.zhwy.util.BLog;
import com.midelia.zhwy.vo.TabInfo;
import com.midelia.zhwy.widget.UIDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ShunKangDaMainTabActivity extends BaseActivity implements IMainTabContract {
    @Inject
    IMainTabActivityPresenter tabActivityPresenter;
    private static final String TAG = "MainTabActivity";
    @Bind(R.id.baseViewPager)
    BaseViewPager baseViewPager;
    @Bind(R.id.commonTabLayout)
    CommonTabLayout commonTabLayout;
    private ArrayList<String> tabTitles;
    private ArrayList<CustomTabEntity> tabEntities;

    /**
     * Injection runs in the constructor, so tabActivityPresenter is already set when
     * providePresenter or onCreate read it.
     */
    public ShunKangDaMainTabActivity() {
        DaggerShunKangDaMainTabComponent.builder()
                .shunKangDaMainTabModule(new ShunKangDaMainTabModule(this))
                .build().inject(this);
    }

    protected IBaseActivityPresenter providePresenter() {
        return this.tabActivityPresenter;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main_tab);
        ButterKnife.bind(this);
        // FLAG_TRANSLUCENT_STATUS exists only from KitKat on, so older versions keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // Called after ButterKnife.bind, so the bound views exist for anything the presenter does
        // here; initGrowingIO then reads the presenter's tab info.
        this.tabActivityPresenter.onCreate(savedInstanceState);
        this.initGrowingIO();
    }

    public void onResume() {
        super.onResume();
        this.tabActivityPresenter.onResume();
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            this.tabActivityPresenter.onNewInstance(intent);
        }

    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.tabActivityPresenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the tab list once, at creation, so tabs supplied later through refleshTabs are not
     * added to tabTitles.
     */
    private void initGrowingIO() {
        this.tabTitles = new ArrayList<>();
        List<TabInfo> tabInfos = this.tabActivityPresenter.getTabInfo();

        // Titles are collected in tab order.
        for (TabInfo tabInfo : tabInfos) {
            this.tabTitles.add(tabInfo.getTabTitle());
        }

        GrowingIO.getInstance().trackBanner(this.baseViewPager, this.tabTitles);
    }

    /**
     * The listener reads tabEntities at click time, so a later refleshTabs that replaces it also
     * changes what a click resolves; each entity must be a TabInfo whose fragment is a
     * BaseWebViewFragment, or the casts throw ClassCastException.
     */
    private void initTabEvent(final ArrayList<CustomTabEntity> mTabs) {
        this.tabEntities = mTabs;
        this.commonTabLayout.setTabData(mTabs);
        this.commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            // Selecting refreshes the fragment and then switches the page; reselecting the current
            // tab only refreshes it.
            public void onTabSelect(int position) {
                BaseWebViewFragment fragment = (BaseWebViewFragment) ((TabInfo) tabEntities.get(position)).getFragment();
                fragment.refresh();
                ShunKangDaMainTabActivity.this.baseViewPager.setCurrentItem(position);
            }

            public void onTabReselect(int position) {
                BaseWebViewFragment fragment = (BaseWebViewFragment) ((TabInfo) tabEntities.get(position)).getFragment();
                fragment.refresh();
            }
        });
        this.baseViewPager.setCurrentItem(0);
    }

    /**
     * Posting to a Handler on the main looper lets callers on any thread update the badge; it
     * shows count on the tab at index, with margin values -5 and 5.
     */
    public void updateMark(final int count, final int index) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            this.commonTabLayout.showMsg(index, count);
            this.commonTabLayout.setMsgMargin(index, -5.0F, 5.0F);
        });
    }

    /**
     * Posted to the main thread like updateMark, with a new Handler for each call.
     */
    public void hideMark(final int index) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            this.commonTabLayout.hideMsg(index);
        });
    }

    /**
     * Four cases: both null logs an error; a null list with an adapter only redraws; the first
     * non-null list creates the adapter, attaches it and calls setScanScroll(false) on the pager;
     * later lists are swapped into the adapter and then redrawn.
     */
    public void refleshFragmentAdapter(List<TabInfo> fragments) {
        if (fragments == null && this.pagerAdapter == null) {
            Log.e(TAG, "reflesh erro");
        } else {
            if (fragments == null) {
                this.pagerAdapter.notifyDataSetChanged();
            } else {
                if (this.pagerAdapter == null) {
                    this.pagerAdapter = new ShunKangDaMainTabActivity.BaseViewPagerAdapter(this.getSupportFragmentManager(), fragments);
                    this.baseViewPager.setAdapter(this.pagerAdapter);
                    this.baseViewPager.setScanScroll(false);
                } else {
                    this.pagerAdapter.setmTabs(fragments);
                }

                this.pagerAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Null until refleshFragmentAdapter first receives a non-null list.
     */
    ShunKangDaMainTabActivity.BaseViewPagerAdapter pagerAdapter;

    /**
     * A tab count of 0 means first load: tab data and listeners are installed and page 0 is
     * selected. Later calls replace the tab data, which the listener reads too, only when tabs is
     * non-null, then redraw. The list must be an ArrayList because of the casts.
     */
    public void refleshTabs(List<CustomTabEntity> tabs) {
        if (this.commonTabLayout.getTabCount() == 0) {
            this.initTabEvent((ArrayList<CustomTabEntity>) tabs);
        } else {
            if (tabs != null) {
                this.tabEntities = (ArrayList<CustomTabEntity>) tabs;
                this.commonTabLayout.setTabData(this.tabEntities);
            }

            this.commonTabLayout.notifyDataSetChanged();
        }

    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Logs the oemcode on every key press, not only on back.
        BLog.e(" ---->onKeyDown  getResources().getString(R.string.app_oemcode)=" + this.getResources().getString(R.string.app_oemcode));
        // The exit dialog appears only for the back key and the "shunkangda" oemcode, and then
        // takes the key from super, so the screen stays until the user answers. Other keys reach
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK && "shunkangda".equals(this.getResources().getString(R.string.app_oemcode))) {
            new UIDialog(this, this.getString(R.string.dialog_content)).setPositiveButtonTextColor(this.getResources().getColor(R.color.ui_dialog_red)).setOnPositiveClickListener(new UIDialog.OnPositiveClickListener() {
                public void onClick(View v) {
                    BLog.e("------>setOnPositiveClickListener");
                    System.exit(0);
                    Activity activity = (Activity) LfActivityManager.getInstance().getCurrentActivity();
                    if (activity != null) {
                        activity.finish();
                    }

                }
            }).setOnNegativeClickListener(new UIDialog.OnNegativeClickListener() {
                public void onClick(View v) {
                    BLog.e("------>setOnPositiveClickListener");
                    // Declining sends the user to the home screen through a HOME intent; this
                    // activity is not finished and stays in the background.
                    Intent home = new Intent(Intent.ACTION_MAIN);
                    home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    home.addCategory(Intent.CATEGORY_HOME);
                    ShunKangDaMainTabActivity.this.startActivity(home);
                }
            }).show();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * getCount, getPageTitle and getItem all read the current mTabs; fragments are keyed by their
     * own identity. setmTabs has no effect on the pager until notifyDataSetChanged is called.
     */
    private class BaseViewPagerAdapter extends FragmentPagerAdapter {
        private List<TabInfo> mTabs;

        public BaseViewPagerAdapter(FragmentManager fm, List<TabInfo> mTabs) {
            super(fm);
            this.mTabs = mTabs;
        }

        public void setmTabs(List<TabInfo> mTabs) {
            this.mTabs = mTabs;
        }

        public int getCount() {
            return this.mTabs.size();
        }

        public CharSequence getPageTitle(int position) {
            return this.mTabs.get(position).getTabTitle();
        }

        public Fragment getItem(int position) {
            return this.mTabs.get(position).getFragment();
        }

        /**
         * FragmentPagerAdapter names stored fragments by this id, so a position whose TabInfo now
         * holds a different fragment gets a different id and its own instance.
         */
        public long getItemId(int position) {
            return this.mTabs.get(position).getFragment().hashCode();
        }

        /**
         * Matching is by reference: returning the new index keeps a surviving fragment at its new
         * position after notifyDataSetChanged, and POSITION_NONE makes the pager drop one no
         * longer in mTabs.
         */
        public int getItemPosition(Object object) {
            for (int i = 0; i < this.mTabs.size(); i++) {
                if (this.mTabs.get(i).getFragment() == object) {
                    return i;
                }
            }
            return POSITION_NONE;
        }
    }
}
