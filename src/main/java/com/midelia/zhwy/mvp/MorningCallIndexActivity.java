/*
 * Shows the user's morning calls in a paged RecyclerView, sends the user's actions to the
 * presenter and applies its answers through the IMorningCallIndexContract callbacks. refrshData
 * loads page one at start-up and after a successful add, and reaching the end of the list asks for
 * the next page. A switch tap changes the row only once changeStaus confirms, and a confirmed
 * delete removes it in deleSuc.
 */
package com.midelia.zhwy.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.contract.IMorningCallIndexContract;
import com.midelia.zhwy.mvp.dagger.DaggerMorningCallIndexComponent;
import com.midelia.zhwy.mvp.dagger.MorningCallIndexModule;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.mvp.presenter.IMorningCallIndexPresenter;
import com.midelia.zhwy.ui.adapter.MoriningCallRecyclerAdapter;
import com.midelia.zhwy.util.Beans;
import com.selrorel.lib.restapi.vo.basiccommon.MorningCallVo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 叫早: the user's morning calls, a page at a time; a switch turns one on or off, a long press
 * deletes it and the add button opens AddMorningCallActivity.
 */
public class MorningCallIndexActivity extends ToolbarActivity implements IMorningCallIndexContract {

    /**
     * onActivityResult reloads only for this code together with RESULT_OK.
     */
    private static final int REQUEST_ADD = 1001;

    @Inject
    IMorningCallIndexPresenter mPresenter;

    private MoriningCallRecyclerAdapter mAdapter;
    /**
     * Last page number asked for; it is 1 after every refresh and is raised by one before each
     * load-more request.
     */
    private int page = 1;

    public MorningCallIndexActivity() {
        DaggerMorningCallIndexComponent.builder()
                .morningCallIndexModule(MorningCallIndexModule.getInstant(this)).build().inject(this);
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return mPresenter;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_morning_call_index;
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Morning Call");
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MoriningCallRecyclerAdapter(R.layout.lsit_item, new ArrayList<>());
        // Pre-increment: after a refresh page is 1, so the first load-more asks for page 2 and the
        // next for page 3.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.loadData(++page), rv);
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tb_check) {
                MorningCallVo vo = mAdapter.getData().get(position);
                // Status "1" is sent as "2" and any other status as "1". The position travels with
                // the request so the presenter can name the row in its callback.
                mPresenter.saveMorningCall(vo, "1".equals(vo.getStatus()) ? "2" : "1", position);
                // Redraws the row from its data, which is still unchanged, so the switch shows the
                // stored status until changeStaus replaces it.
                mAdapter.notifyItemChanged(position);
            }
        });
        mAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            new AlertDialog.Builder(this)
                    .setTitle("删除Morning Call")
                    .setMessage("是否删除？")
                    .setNegativeButton("否", null)
                    .setPositiveButton("是", (d, w) -> mPresenter.deleteMorningCall(mAdapter.getData().get(position).getId(), position))
                    .create().show();
            return true;
        });
        findViewById(R.id.btn_add).setOnClickListener(v ->
                startActivityForResult(new Intent(this, AddMorningCallActivity.class), REQUEST_ADD));
        mPresenter.refrshData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super first runs ToolbarActivity's forwarding to the presenter. Then a successful add
        // resets paging and reloads the first page.
        if (requestCode == REQUEST_ADD && resultCode == RESULT_OK) {
            page = 1;
            mPresenter.refrshData();
        }
    }

    @Override
    public void refrashData(List<MorningCallVo> datas) {
        page = 1;
        // The adapter gets a copy, so later set and remove calls on getData() change the copy and
        // not the presenter's list.
        mAdapter.setNewData(new ArrayList<>(datas));
        // A first page of fewer than 4 rows is taken as the whole list: with 3 rows, load-more is
        // ended at once.
        if (datas.size() < 4) {
            mAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void loadMoreComplete(List<MorningCallVo> datas) {
        mAdapter.addData(datas);
        mAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreEnd() {
        mAdapter.loadMoreEnd(true);
    }

    @Override
    public void loadMoreEnd(List<MorningCallVo> data) {
        mAdapter.addData(data);
        mAdapter.loadMoreEnd(true);
    }

    /** The save went through: the row takes the new status. */
    @Override
    public void changeStaus(String status, int position) {
        MorningCallVo vo = mAdapter.getData().get(position);
        MorningCallVo changed = Beans.createBean(vo, MorningCallVo.class);
        changed.setStatus(status);
        mAdapter.getData().set(position, changed);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void deleSuc(int position) {
        showToast("删除成功！");
        mAdapter.getData().remove(position);
        mAdapter.notifyItemRemoved(position);
    }
}
