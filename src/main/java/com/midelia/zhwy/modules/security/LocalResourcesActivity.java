/*
 * Local photos and videos are shown in two tabs, a PhotoFragment and a VideoFragment, inside a
 * ViewPager, and selected files can be deleted. The title bar's action toggles between browsing
 * and a selection mode, and a second press deletes what was selected. Selection lives in the
 * static lists ImageAdapter.mSelectedImage and VideoAdaper.mSelectedVideo. The "isCheck" flag in
 * the "isCheckShow" preferences is set true on entering selection mode. It is set false on
 * creation, tab change, finished deletion or an empty delete. Changing tabs runs reset(), which
 * clears both lists and returns the title bar to browsing.
 */
package com.midelia.zhwy.modules.security;

import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.IntDef;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.midelia.lib.bell.adapter.ImageAdapter;
import com.midelia.lib.bell.adapter.VideoAdaper;
import com.midelia.lib.bell.fragment.PhotoFragment;
import com.midelia.lib.bell.fragment.VideoFragment;
import com.midelia.zhwy.R;
import com.midelia.zhwy.common.util.StatusBarUtils;
import com.midelia.zhwy.widget.BackTitleBar;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地历史资源
 */
public class LocalResourcesActivity extends AppCompatActivity {

    FragmentManager mFragmentManager;

    /**
     * Tab background highlights; exactly one of the two is visible, matching the selected page.
     */
    private TextView bgTab01;
    private TextView bgTab02;
    /**
     * Set in initImageView to a quarter of the screen width.
     */
    private int offset = 0; // 动画图片偏移量
    private int current_index = 0;

    private ImageView cursorIv;
    /**
     * Pixel width of the ic_orange_line drawable, read in initImageView.
     */
    private int lineWidth;
    private TextView tab01;
    private TextView tab02;
    private ViewPager viewPager; // 页卡内容
    private List<View> listViews; // Tab页面列表

    private PhotoFragment photoFragment;
    private VideoFragment videoFragment;
    List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * Holds tab01 and tab02 in page order; its length sets the offscreen page limit.
     */
    private TextView[] titles;
    private MyPagerAdapter mMyPagerAdapter;

    private BackTitleBar backTitleBar;
    /**
     * SUCCESS is the normal browsing state of the title bar; ING is selection mode.
     */
    private static final int DELETE_STATUS_SUCCESS = 0;
    private static final int DELETE_STATUS_ING = 1;
    private static final int TAB_0 = 0;
    private static final int TAB_1 = 1;
    private static final int TAB_COUNT = 2;

    /**
     * SOURCE retention means the check exists only for lint and the compiler. At runtime
     * setDeleteStatus treats any value other than ING as SUCCESS.
     */
    @IntDef(value = {DELETE_STATUS_SUCCESS, DELETE_STATUS_ING})
    @Retention(RetentionPolicy.SOURCE)
    @interface DeleteStatus {
    }

    public static void open(Context context) {
        Intent intent = new Intent(context, LocalResourcesActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.appOverlayStatusBar(this,true, true);
        mFragmentManager = getSupportFragmentManager();
        setContentView(R.layout.modules_security_activity_local_resources);
        // Clears any selection-mode flag left from an earlier visit before the fragments are
        // created.
        SharedPreferences sharedPreferences = getSharedPreferences("isCheckShow", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isCheck", false);
        editor.apply();
        // Order matters: initUI finds the views that initImageView (cursorIv) and initVPager
        // (viewPager, tabs, backgrounds) use.
        initUI();
        initImageView();
        initVPager();
    }

    private void initUI() {
        bgTab01 = (TextView) findViewById(R.id.bg_tab01);
        bgTab02 = (TextView) findViewById(R.id.bg_tab02);
        viewPager = (ViewPager) findViewById(R.id.vPager);
        cursorIv = (ImageView) findViewById(R.id.iv_tab_bottom_img);
        tab01 = (TextView) findViewById(R.id.tv01);
        tab02 = (TextView) findViewById(R.id.tv02);
        backTitleBar = (BackTitleBar) findViewById(R.id.back_title_bar);
        backTitleBar.setOnBackTitleListener(new BackTitleBar.OnBackTitleListener() {

            @Override
            public void onActionTextClick(BackTitleBar titleBar, TextView tvAction) {
                super.onActionTextClick(titleBar, tvAction);
                // In browsing state setDeleteStatus sets the action text to "", so empty text
                // means enter selection mode. Non-empty text is the selection-mode label, so the
                // press means delete.
                if (TextUtils.isEmpty(tvAction.getText().toString())) {
                    SharedPreferences sharedPreferences = getSharedPreferences("isCheckShow", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("isCheck", true);
                    editor.apply();
                    setDeleteStatus(DELETE_STATUS_ING);
                } else {
                    deleteFile();
                }
            }

        });
        // The first tab starts selected, matching setCurrentItem(TAB_0) in initVPager.
        bgTab01.setVisibility(View.VISIBLE);
        bgTab02.setVisibility(View.GONE);

        tab01.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Skips setCurrentItem when the tab is already showing, so onPageSelected and its
                // reset() do not run again.
                if (viewPager.getCurrentItem() != TAB_0) {
                    viewPager.setCurrentItem(TAB_0);
                }
            }
        });
        tab02.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (viewPager.getCurrentItem() != TAB_1) {
                    viewPager.setCurrentItem(TAB_1);
                }
            }
        });
    }

    /**
     * Images are checked first; if both lists held items, only the images would be offered for
     * deletion. Each branch asks for confirmation before removing anything. With nothing selected,
     * it just leaves selection mode.
     */
    private void deleteFile() {
        Log.d("tag", "====shuliang" + ImageAdapter.mSelectedImage.size());
        Log.d("tag", "====shuliang" + VideoAdaper.mSelectedVideo.size());
        if (ImageAdapter.mSelectedImage.size() > 0) {
            new AlertDialog.Builder(this)
                    .setMessage("是否删除所选文件？")
                    .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The list is not changed inside the loop, because it is cleared only
                            // after every path is deleted.
                            for (int j = 0; j < ImageAdapter.mSelectedImage.size(); j++) {
                                String url = ImageAdapter.mSelectedImage.get(j);
                                delephoto(url);
                            }
                            // Because getItemPosition returns POSITION_NONE, this makes the pager
                            // re-create both pages so they can reflect the removed files.
                            if (mMyPagerAdapter != null) {
                                mMyPagerAdapter.notifyDataSetChanged();
                            }
                            SharedPreferences sharedPreferences = getSharedPreferences("isCheckShow", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putBoolean("isCheck", false);
                            editor.apply();
                            setDeleteStatus(DELETE_STATUS_SUCCESS);
                            // Cleared only after deletion and the refresh, so a selection is never
                            // deleted twice.
                            ImageAdapter.mSelectedImage.clear();
                            Toast.makeText(LocalResourcesActivity.this, "删除成功！", Toast.LENGTH_SHORT).show();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Cancel restores the title bar only; the selected items and
                            // isCheck=true are left unchanged.
                            setDeleteStatus(DELETE_STATUS_SUCCESS);
                        }
                    }).show();
        } else if (VideoAdaper.mSelectedVideo.size() > 0) {
            new AlertDialog.Builder(this)
                    .setMessage("是否删除所选文件？")
                    .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            for (int j = 0; j < VideoAdaper.mSelectedVideo.size(); j++) {
                                String url = VideoAdaper.mSelectedVideo.get(j);
                                delephoto(url);
                            }
                            if (mMyPagerAdapter != null) {
                                mMyPagerAdapter.notifyDataSetChanged();
                            }
                            SharedPreferences sharedPreferences = getSharedPreferences("isCheckShow", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putBoolean("isCheck", false);
                            editor.apply();
                            setDeleteStatus(DELETE_STATUS_SUCCESS);
                            VideoAdaper.mSelectedVideo.clear();
                            Toast.makeText(LocalResourcesActivity.this, "删除成功！", Toast.LENGTH_SHORT).show();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            setDeleteStatus(DELETE_STATUS_SUCCESS);
                        }
                    }).show();
        } else {
            // Nothing is selected, so selection mode ends without a dialog.
            SharedPreferences sharedPreferences = getSharedPreferences("isCheckShow", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("isCheck", false);
            editor.apply();
            setDeleteStatus(DELETE_STATUS_SUCCESS);
        }
    }

    /**
     * ING shows the selection title and a text action with no icon (resource 0). Any other value
     * shows the normal title, the delete icon and empty text, which is what onActionTextClick
     * tests.
     */
    private void setDeleteStatus(@DeleteStatus int deleteStatus) {
        switch (deleteStatus) {
            case DELETE_STATUS_ING:
                backTitleBar.setTitle(R.string.activity_local_resources_title_select);
                backTitleBar.setActionIcon(0, R.string.activity_local_resources_action_text);
                break;
            default:
                backTitleBar.setTitle(R.string.activity_local_resources_title);
                backTitleBar.setActionIcon(R.drawable.icon_detele_bell, "");
                break;
        }
    }

    private void initImageView() {
        // The bitmap is decoded only to read its width.
        lineWidth = BitmapFactory.decodeResource(getResources(), R.drawable.ic_orange_line).getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        // Half the screen per tab, halved again. For example, a 1080px screen gives 270, placing
        // the cursor's left edge at the middle of the first tab.
        offset = (screenW / 2 / 2);
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        cursorIv.setImageMatrix(matrix);
    }

    private void initVPager() {
        photoFragment = new PhotoFragment();
        videoFragment = new VideoFragment();

        mFragmentList.add(photoFragment);
        mFragmentList.add(videoFragment);

        mMyPagerAdapter = new MyPagerAdapter(mFragmentManager, mFragmentList);
        viewPager.setAdapter(mMyPagerAdapter);
        viewPager.setCurrentItem(TAB_0);
        // 将两个标题控件放入同一数组中统一操作
        titles = new TextView[] { tab01, tab02 };
        // A limit of 2 with only two pages keeps both fragments alive, so switching tabs does not
        // destroy the other page.
        viewPager.setOffscreenPageLimit(titles.length);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            int one = offset * 2 + lineWidth;

            @Override
            public void onPageSelected(int position) {
                // Every tab change runs reset(), so a selection made on one tab is dropped when
                // the user moves to the other.
                switch (position) {
                    case TAB_0:
                        bgTab01.setVisibility(View.VISIBLE);
                        bgTab02.setVisibility(View.GONE);

                        reset();
                        break;
                    case TAB_1:
                        bgTab01.setVisibility(View.GONE);
                        bgTab02.setVisibility(View.VISIBLE);
                        reset();
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void reset() {
        // Guards against null static lists before clearing them.
        if (ImageAdapter.mSelectedImage != null
                && ImageAdapter.mSelectedImage.size() > 0) {
            ImageAdapter.mSelectedImage.clear();
        }
        if (VideoAdaper.mSelectedVideo != null && VideoAdaper.mSelectedVideo.size() > 0) {
            VideoAdaper.mSelectedVideo.clear();
        }
        setDeleteStatus(DELETE_STATUS_SUCCESS);
        // Null until initVPager runs; afterwards it forces both pages to refresh, through
        // POSITION_NONE.
        if (mMyPagerAdapter != null) {
            mMyPagerAdapter.notifyDataSetChanged();
        }
        SharedPreferences sharedPreferences = getSharedPreferences("isCheckShow", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isCheck", false);
        editor.apply();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Adapter over a fixed fragment list: page 0 is the photos, page 1 the videos.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public List<Fragment> mList = new ArrayList<>();

        public MyPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            // Keeps the list passed in (mFragmentList itself), replacing the empty list made by
            // the initializer.
            this.mList = list;
        }

        @Override
        public Fragment getItem(int position) {
            return mList.get(position);
        }

        @Override
        public int getCount() {
            // A null list yields zero pages instead of an exception.
            return mList != null ? mList.size() : 0;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reports every page as changed, so notifyDataSetChanged() makes the pager
            // re-instantiate its pages and not keep stale ones.
            return POSITION_NONE;
        }
    }

    /**
     * 删除文件方法
     */
    public void delephoto(String Url) {
        // The path is used both as the file to remove and as the value matched against the
        // MediaStore DATA column. Whether either deletion succeeded is not checked.
        File file = new File(Url);
        file.delete();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver mContentResolver = getContentResolver();

        String where = MediaStore.Images.Media.DATA + "=?";
        mContentResolver.delete(uri, where, new String[]{Url});
        // From KitKat on, the single path is rescanned, and the resulting uri is broadcast when
        // the scan completes. Older releases broadcast ACTION_MEDIA_MOUNTED for the whole external
        // storage directory to trigger a full rescan.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            /*
			 * 通知系统相册刷新
			 * */
            MediaScannerConnection.scanFile(this, new String[]{Url}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            mediaScanIntent.setData(uri);
                            sendBroadcast(mediaScanIntent);
                        }
                    });
        } else {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                    Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }
    }


}
