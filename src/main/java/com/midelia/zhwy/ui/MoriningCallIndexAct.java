/*
 * Shows the user's morning calls as a paged list and loads more pages as the list is scrolled.
 * Rows can be opened for editing, toggled, or deleted by long press, and new ones are added
 * through EditMoriningCallActivity. onCreate binds the views, reads the login's GlobalId, builds
 * the adapter and asks for page 1. loadData appends each page, while refeshData replaces the list
 * after an edit or add returns RESULT_OK. The PAGE field is shared: onLoadMoreRequested raises it
 * before a load, and a failed load lowers it again.
 */
package com.midelia.zhwy.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selrorel.lib.restapi.vo.basiccommon.MorningCallVo;
import com.midelia.zhwy.SelrorelFactory;
import com.midelia.zhwy.R;
import com.midelia.zhwy.constant.ApiKey;
import com.midelia.zhwy.mvp.data.impl.MorningCallIndexProviderImpl;
import com.midelia.zhwy.ui.adapter.MoriningCallRecyclerAdapter;
import com.midelia.zhwy.ui.base.ToolbarActivity;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.util.Toasts;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 晨呼首页
 */
@Deprecated()
public class MoriningCallIndexAct extends ToolbarActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @Bind(R.id.v_barpadding)
    TextView mVBarpadding;
    @Bind(R.id.tv_title)
    TextSwitcher mTvTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.iv_nodata)
    ImageView mIvNodata;
    @Bind(R.id.btn_add)
    Button mBtnAdd;

    private final static String TAG = "MoriningCallIndexAct";
    /**
     * Rows asked for per request; a reply shorter than this is taken as the last page.
     */
    private final int PAGE_SIZE=6;
    /**
     * Page to request, counted from 1; it is reset to 1 when an edit or add returns and raised by
     * each load-more.
     */
    private int PAGE=1;
    @Override
    protected int provideContentViewId() {
        return R.layout.lay_moriningcallindex;
    }

    /**
     * Filled in onCreate and sent with both the paging and the refresh requests.
     */
    String GlobalId = "";

    private MoriningCallRecyclerAdapter mAdapter;
    /**
     * Starts as the adapter's backing list, but each response then points it at that page's rows
     * alone, so the rows on screen are read through mAdapter.getData().
     */
    private List<MorningCallVo> mDataBeanList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields are only filled here, so this has to run before initView and loadData use
        // mRv, mAdapter and mIvNodata.
        ButterKnife.bind(this);
        setTitle("Morning Call");
        GlobalId = PreferencesProvider.getUserInfo().getCustLoginVo().getGlobalId();
        initView();
        loadData(PAGE);
    }

    /**
     * Fetches page PAGE (the parameter hides the field) and adds its rows below those shown,
     * handling the result on the main thread. An empty page 1 swaps the list for the no-data
     * image, and an empty later page ends load-more. A full page of 6 rows leaves load-more open,
     * while a shorter one, say 4 rows, is added and ends it. A failed reply or an error sets the
     * field to PAGE - 1 and marks load-more as failed.
     */
    private void loadData(int PAGE) {
        SelrorelFactory.getBasicCommonApiSingleton()
                .getMorningCallList(GlobalId,PAGE_SIZE,PAGE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((data) -> {
                if (data.isSuccess()) {
                    if (data.getDataList().size() == 0){
                        if (PAGE == 1){
                            mIvNodata.setVisibility(View.VISIBLE);
                            mRv.setVisibility(View.GONE);
                        }else {
                            // A later page came back empty, so the page before held exactly 6 rows
                            // and the end is only known now; passing true hides the end footer.
                            mAdapter.loadMoreEnd(true);
                        }
                    }else {
                        mIvNodata.setVisibility(View.GONE);
                        mRv.setVisibility(View.VISIBLE);
                        if (data.getDataList().size()<PAGE_SIZE){ // 最后一页或数据只有一页的时候
                            mDataBeanList = data.getDataList();
                            mAdapter.addData(mDataBeanList);
                            mAdapter.loadMoreEnd(true);
                        }else {
                            mDataBeanList = data.getDataList();
                            mAdapter.addData(mDataBeanList);
                            mAdapter.loadMoreComplete();
                        }
                    }
                } else {
                    // Example: load-more raised the field to 3 and page 3 failed, so the field
                    // goes back to 2 and the next load-more asks for 3 again.
                    this.PAGE = PAGE - 1;
                    mAdapter.loadMoreFail();
                }
            }, (err) -> {
                // The page that failed is asked for again on the next load-more.
                this.PAGE = PAGE - 1;
                mAdapter.loadMoreFail();
            });
    }


    /**
     * Reloads from page PAGE, which the caller sets to 1, and replaces the adapter's rows instead
     * of adding to them. Load-more is kept open or ended by the same 6-row rule as in loadData,
     * and an empty reply shows the no-data image. A failed reply or an error leaves the list as it
     * was.
     */
    private void refeshData(int PAGE) {
        SelrorelFactory.getBasicCommonApiSingleton()
                .getMorningCallList(GlobalId,PAGE_SIZE,PAGE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((data) -> {
            if (data.isSuccess()) {
                    if (data.getDataList().size() == 0){
                        mIvNodata.setVisibility(View.VISIBLE);
                        mRv.setVisibility(View.GONE);
                        mAdapter.setEnableLoadMore(true);
                    }else {
                        mIvNodata.setVisibility(View.GONE);
                        mRv.setVisibility(View.VISIBLE);
                        if (data.getDataList().size()<PAGE_SIZE){ // 最后一页或数据只有一页的时候
                            mDataBeanList = data.getDataList();
                            // setNewData swaps out the whole data set, so rows from pages loaded
                            // earlier are dropped and paging restarts from the reset PAGE.
                            mAdapter.setNewData(data.getDataList());
                            mAdapter.loadMoreEnd(true);
                        }else {
                            mDataBeanList = data.getDataList();
                            mAdapter.setNewData(data.getDataList());
                            mAdapter.loadMoreComplete();
                        }
                    }
                }
            }, (err) -> {
            });
    }

    @Override
    public boolean canBack() {
        return true;
    }

    private void initView() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MoriningCallRecyclerAdapter(R.layout.lsit_item, mDataBeanList);
        // Registering with mRv lets the adapter call onLoadMoreRequested when the list is scrolled
        // to its footer.
        mAdapter.setOnLoadMoreListener(this,mRv);
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the row's click area and its status toggle are handled; taps on any other
                // child id fall through to default.
                switch (view.getId()) {
                    case R.id.view_onclick:
                        Intent intent = new Intent(MoriningCallIndexAct.this, EditMoriningCallActivity.class);
                        intent.putExtra("type", "edit");
                        // The row is sent as a Serializable extra.
                        intent.putExtra("bean", mAdapter.getData().get(position));
                        // Request code 1001 marks an edit, and onActivityResult reloads from page
                        // 1 when it comes back RESULT_OK.
                        startActivityForResult(intent, 1001);
                        break;
                    case R.id.tb_check:
                        // The toggle turns status "1" into "2" and any other value into "1". The
                        // row keeps its old status until the save succeeds.
                        String Status = mAdapter.getData().get(position).getStatus();
                        MorningCallVo vo = mAdapter.getData().get(position);
                        if ("1".equals(Status)) {
                            changeCheck(vo, "2", position);

                        } else {
                            changeCheck(vo, "1", position);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                new AlertDialog.Builder(MoriningCallIndexAct.this)
                        .setTitle("删除MoriningCallI")
                        .setMessage("是否删除？")
                        .setNegativeButton("否", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The row is looked up at the long-pressed position only once 是 is
                                // tapped, and its id is sent for deletion.
                                String mlId = mAdapter.getData().get(position).getId();
                                SelrorelFactory.getBasicCommonApiSingleton()
                                        .deleteMorningCall(mlId)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe((data) -> {
                                    if (data.isSuccess()) {
                                        Toasts.showShort("删除成功！");
                                        // Removing the item from getData and notifying just this
                                        // position animates that one row away without a full
                                        // rebind. When the last row goes, the no-data image is
                                        // shown.
                                        mAdapter.getData().remove(position);
                                        mAdapter.notifyItemRemoved(position);
                                        if (mAdapter.getData().size() == 0) {
                                            mIvNodata.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }, (err) -> {
                                });
                            }
                        }).create().show();
                // Returning true consumes the long press.
                return true;
            }
        });
    }

    /** Saves the call's new status, as the newer list does, and redraws its row once stored. */
    private void changeCheck(MorningCallVo item, String status, final int pos) {
        // ApiKey.familyId is sent along with the item. After a failed reply or an error, the row
        // keeps its old status.
        new MorningCallIndexProviderImpl().saveMorningCall(item, ApiKey.familyId, status)
                .subscribe((data) -> {
                    if (data.isSuccess()) {
                        item.setStatus(status);
                        mAdapter.notifyItemChanged(pos);
                    }
                }, (err) -> {
                });
    }

    @OnClick(R.id.btn_add)
    public void onClick() {
        // Request code 1002 marks an add; type "add" carries no bean, unlike the edit path.
        Intent intent = new Intent(MoriningCallIndexAct.this, EditMoriningCallActivity.class);
        intent.putExtra("type", "add");
        startActivityForResult(intent, 1002);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both request codes lead to the same reset: PAGE goes back to 1 and refeshData replaces
        // the list. Any other result code, such as a cancel, leaves the list as it is.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            PAGE = 1;
            refeshData(PAGE);
        }
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            PAGE = 1;
            refeshData(PAGE);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The field is raised before the request so that loadData asks for the next page; for
        // example, after page 1 it becomes 2.
        PAGE++;
        loadData(PAGE);
    }

}
