/*
 * Shows media items in a grid of two columns, either photos or videos, chosen by the "ShowType"
 * intent extra (1 or 2). onCreate binds the views, creates a RemoteVideoAlbumImpl and asks it to
 * load that type. initList, from IRemoteVideoAlbumContract, then reads the loaded list and shows
 * an empty-state tip when there is nothing to show. It also sets the title, grid layout, divider
 * and adapter. The edit button toggles delete mode on the adapter. providePresenter returns a
 * different RemoteVideoAlbumImpl instance from the one onCreate stores and loads through.
 */
package com.midelia.zhwy.mvp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.contract.IRemoteVideoAlbumContract;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.mvp.presenter.impl.RemoteVideoAlbumImpl;
import com.midelia.zhwy.ui.adapter.RecyclerviewItemDividerDeoration;
import com.midelia.zhwy.ui.adapter.ShowFileAdapter;
import com.midelia.zhwy.vo.MediaFileItem;

import java.util.ArrayList;
import java.util.List;

public class RemoteVideoAlbumActivity extends BaseActivity implements IRemoteVideoAlbumContract {


    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_edit)
    TextView mTvEdit;
    @Bind(R.id.showfile_recyclerview1)
    RecyclerView mShowfileRecyclerview1;
    @Bind(R.id.tv_nodataTip)
    TextView mTvNodataTip;
    private ShowFileAdapter mShowFileAdapter;
    /**
     * Column count shared by both show types.
     */
    public static final int SPAN_COUNT = 2;
    /**
     * Flipped on each tv_edit click and pushed to the adapter, so it and the button label stay in
     * step.
     */
    private boolean isShowDelete = false;

    /**
     * Holds nothing until initList replaces it with the list read from mRemoteVideoAlbum.
     */
    private List<MediaFileItem> mFileItemList = new ArrayList<>();
    private RemoteVideoAlbumImpl mRemoteVideoAlbum;
    private int mShowType;
    @Bind(R.id.iv_nodata)
    ImageView mIvNodata;

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return new RemoteVideoAlbumImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showfile_recyclerview);
        ButterKnife.bind(this);
        mRemoteVideoAlbum = new RemoteVideoAlbumImpl(this);
        Intent intent = getIntent();
        if(intent != null){
            // A missing extra gives 1, the photo mode; with no intent at all nothing is loaded.
            mShowType = intent.getIntExtra("ShowType",1);
            mRemoteVideoAlbum.loadData(mShowType);
        }

    }


    @Override
    public void initList() {
        mFileItemList = mRemoteVideoAlbum.getList();
        RecyclerView.LayoutManager  mLayoutManager = null;
        // With no items the edit button is hidden; the empty tip and image are shown only for
        // types 1 and 2, and any other type shows neither.
        if(mFileItemList.size() == 0){
            mTvEdit.setVisibility(View.GONE);
            switch (mShowType) {
                case 1:
                    mIvNodata.setVisibility(View.VISIBLE);
                     mTvNodataTip.setVisibility(View.VISIBLE);
                    mTvNodataTip.setText("暂无图片");
                    break;
                case 2:
                    mIvNodata.setVisibility(View.VISIBLE);
                    mTvNodataTip.setVisibility(View.VISIBLE);
                    mTvNodataTip.setText("暂无视频");
                    break;

            }
        }
        RecyclerviewItemDividerDeoration recyclerviewItemDividerDeoration = null;
        // Both types get a grid of SPAN_COUNT columns and the same divider arguments; only the
        // title text differs.
        switch (mShowType){
            case 1:
                mTvTitle.setText("照片文件");
                mLayoutManager = new GridLayoutManager(getApplicationContext(), SPAN_COUNT);
                recyclerviewItemDividerDeoration = new RecyclerviewItemDividerDeoration(3,10,Color.WHITE);
                break;
            case 2:
                mTvTitle.setText("视频文件");
                mLayoutManager = new GridLayoutManager(getApplicationContext(), SPAN_COUNT);
                recyclerviewItemDividerDeoration = new RecyclerviewItemDividerDeoration(3,10,Color.WHITE);
                break;

        }
        mShowfileRecyclerview1.addItemDecoration(recyclerviewItemDividerDeoration);
        mShowfileRecyclerview1.setLayoutManager(mLayoutManager);
        // The adapter receives the same list reference and show type that initList just used.
        mShowFileAdapter = new ShowFileAdapter(this,mShowType, mFileItemList);
        mShowfileRecyclerview1.setAdapter(mShowFileAdapter);
    }



    @OnClick({R.id.iv_back,  R.id.tv_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.tv_edit:
                // Example: the first tap sets isShowDelete to true and the label to "完成"; the next
                // tap sets it back to false and "编辑".
                if(isShowDelete){
                    isShowDelete = false;
                    mTvEdit.setText("编辑");
                    mShowFileAdapter.setIsShowDelete(isShowDelete);
                }else{
                    isShowDelete = true;
                    mTvEdit.setText("完成");
                    mShowFileAdapter.setIsShowDelete(isShowDelete);
                }
                break;
        }
    }
}
