/*
 * Shows a fixed list of background music tracks with one row checked, and returns the checked
 * track to the caller when back is pressed. onCreate reads the earlier choice from the
 * "MusicNameKey" extra, builds the list, fills it and maps the name to a row. seletorPosition is
 * the shared state: child clicks and setSelection write it, convert reads it to draw the check
 * marks, and onBackPressed reads it to pick the result.
 */
package com.midelia.zhwy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midelia.zhwy.R;
import com.midelia.zhwy.ui.base.ToolbarActivity;
import com.midelia.zhwy.vo.MusicBean;

import java.util.ArrayList;
import java.util.List;

public class BgMusicListActivity extends ToolbarActivity {
    private static final String TAG = "BgMusicListActivity";
    @Bind(R.id.v_barpadding)
    TextView mVBarpadding;
    @Bind(R.id.tv_title)
    TextSwitcher mTvTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.rv)
    RecyclerView mRv;
    /**
     * Index into mMusicBeanList of the checked row; it starts at 0, the first entry, until a click
     * or a matching name changes it.
     */
    private int seletorPosition = 0;
    private MusicListAdapter mAdapter;
    private List<MusicBean> mMusicBeanList = new ArrayList<>();
    String selectorName="";


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_sceneslist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Without an intent nothing is built or loaded, so the list stays empty and onBackPressed
        // returns early.
        if (null != intent) {
            selectorName = intent.getStringExtra("MusicNameKey");
            // initView must run first, because setSelection calls notifyDataSetChanged on the
            // mAdapter that initView creates.
            initView();
            loadData();
            setSelection(selectorName);
        }
    }

    @Override
    public boolean canBack() {
        return true;
    }

    private void initView() {
        setTitle("背景音乐");
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MusicListAdapter(R.layout.item_sceneslist, mMusicBeanList);
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A click on the row that is already checked skips the redraw. Otherwise the full
                // refresh runs convert again on every visible row, so the old check mark is
                // cleared.
                if (seletorPosition != position) {
                    seletorPosition = position;
                    mAdapter.notifyDataSetChanged();
                }
            }
        });


    }

    /**
     * Row order matters: setSelection's fixed indices 0 to 4 assume exactly this sequence, and the
     * first entry carries an empty URL.
     */
    private void loadData() {
        mMusicBeanList.add(new MusicBean("静音", ""));
        mMusicBeanList.add(new MusicBean("轻音乐&欧美经典英文歌曲-雪花的快乐", "http://media.example/music/morningcall/%E8%BD%BB%E9%9F%B3%E4%B9%90%26%E6%AC%A7%E7%BE%8E%E7%BB%8F%E5%85%B8%E8%8B%B1%E6%96%87%E6%AD%8C%E6%9B%B2-%E9%9B%AA%E8%8A%B1%E7%9A%84%E5%BF%AB%E4%B9%90.mp3"));
        mMusicBeanList.add(new MusicBean("轻音乐-大自然音乐 宁静", "http://media.example/music/morningcall/%E8%BD%BB%E9%9F%B3%E4%B9%90-%E5%A4%A7%E8%87%AA%E7%84%B6%E9%9F%B3%E4%B9%90%20%E5%AE%81%E9%9D%99.mp3"));
        mMusicBeanList.add(new MusicBean("轻音乐-恋人小夜曲", "http://media.example/music/morningcall/%E8%BD%BB%E9%9F%B3%E4%B9%90-%E6%81%8B%E4%BA%BA%E5%B0%8F%E5%A4%9C%E6%9B%B2.mp3"));
        mMusicBeanList.add(new MusicBean("轻音乐-月光曲", "http://media.example/music/morningcall/%E8%BD%BB%E9%9F%B3%E4%B9%90-%E6%9C%88%E5%85%89%E6%9B%B2.mp3"));

    }

    private class MusicListAdapter extends BaseQuickAdapter<MusicBean, BaseViewHolder> {

        public MusicListAdapter(@LayoutRes int layoutResId, @Nullable List<MusicBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MusicBean item) {
            helper.addOnClickListener(R.id.onClick);
            // Compares the holder's position with seletorPosition, so one row is drawn checked
            // with text1 colouring and every other row uses text.
            if (helper.getPosition() == seletorPosition) {
                helper.setChecked(R.id.cb_item, true);
                helper.setTextColor(R.id.tv_scenesNeme, getResources().getColor(R.color.text1));
            } else {
                helper.setChecked(R.id.cb_item, false);
                helper.setTextColor(R.id.tv_scenesNeme, getResources().getColor(R.color.text));
            }
            helper.setText(R.id.tv_scenesNeme, item.getMusicName());

        }

    }

    /**
     * 重置界面音频选择
     */
    private void setSelection(String name) {
        // A null or empty name leaves seletorPosition as it is. The tests run in order and the
        // first substring found wins; for example "轻音乐-月光曲" fails the first four tests and sets
        // index 4. A name that matches none keeps the earlier index.
        if (!TextUtils.isEmpty(name)) {
            Log.d(TAG, "setSelection: " + name);
            if (name.contains("静音")) {
                seletorPosition = 0;
            } else if (name.contains("雪花的快乐")) {
                seletorPosition = 1;
            } else if (name.contains("大自然音乐")) {
                seletorPosition = 2;
            } else if (name.contains("恋人小夜曲")) {
                seletorPosition = 3;
            } else if (name.contains("月光曲")) {
                seletorPosition = 4;
            }
            Log.d(TAG, "setSelection: " + seletorPosition);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 返回键点击
     */
    @Override
    public void onBackPressed() {
        // With an empty list, back is consumed and the activity stays open, because there is no
        // row for get(seletorPosition) to read.
        if (mMusicBeanList == null || mMusicBeanList.size() == 0) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("MusicName", mMusicBeanList.get(seletorPosition).getMusicName());
        intent.putExtra("MusicUrl", mMusicBeanList.get(seletorPosition).getMusicUrl());
        // The caller gets the checked row's name under "MusicName" and its URL under "MusicUrl";
        // picking the first row returns an empty URL.
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
}
