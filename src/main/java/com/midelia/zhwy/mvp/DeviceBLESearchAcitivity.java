/*
 * Lists nearby Bluetooth LE devices for pairing. onCreate sets up a RecyclerView with a quick
 * adapter and starts a search through the presenter. The presenter updates the view through
 * StarSearch and StopSearch, which set the searching flag and the button text, and through
 * ShowList or cleanAdapte, which replace the adapter's data. The button reads the flag to decide
 * whether to stop or to start.
 */
package com.midelia.zhwy.mvp;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.clj.fastble.data.ScanResult;
import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.contract.IDeviceBLESearchContract;
import com.midelia.zhwy.mvp.dagger.DaggerDeviceBLESearchComponent;
import com.midelia.zhwy.mvp.dagger.DeviceBLESearchModule;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.mvp.presenter.IDeviceBLESearchPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 蓝牙配对: searches for Bluetooth LE devices and lists each found by name and address. The
 * search starts on opening; the button stops it or searches again.
 */
public class DeviceBLESearchAcitivity extends ToolbarActivity implements IDeviceBLESearchContract {

    @Inject
    IDeviceBLESearchPresenter mPresenter;

    private Button mBtnSearch;
    /**
     * Set only by the presenter's StarSearch and StopSearch callbacks, not by the click itself, so
     * the button follows the presenter's state.
     */
    private boolean searching;
    private BaseQuickAdapter<ScanResult, BaseViewHolder> mAdapter;

    /**
     * Injection runs in the constructor, so mPresenter exists before BaseActivity.onCreate asks
     * providePresenter for it.
     */
    public DeviceBLESearchAcitivity() {
        DaggerDeviceBLESearchComponent.builder()
                .deviceBLESearchModule(DeviceBLESearchModule.getInstant(this)).build().inject(this);
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return mPresenter;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_ble_search;
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("蓝牙配对");
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<ScanResult, BaseViewHolder>(R.layout.item_ble_device, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, ScanResult item) {
                String name = item.getDevice().getName();
                // A device with no name is shown as 未知设备, followed by two spaces and its address.
                helper.setText(R.id.tv_device, (name == null ? "未知设备" : name) + "  " + item.getDevice().getAddress());
            }
        };
        rv.setAdapter(mAdapter);
        mBtnSearch = (Button) findViewById(R.id.btn_search);
        mBtnSearch.setOnClickListener(v -> {
            if (searching) {
                mPresenter.StopSearch();
            } else {
                mPresenter.StarSearch();
            }
        });
        // The first search starts when the screen opens, after the button and the adapter exist
        // for the callbacks to update.
        mPresenter.StarSearch();
    }

    @Override
    public void refrshAdapter() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void StarSearch() {
        searching = true;
        mBtnSearch.setText("停止");
    }

    @Override
    public void StopSearch() {
        searching = false;
        mBtnSearch.setText("搜索");
    }

    @Override
    public void ShowList(List<ScanResult> list) {
        // The adapter gets its own copy of the list, so later changes to the presenter's list are
        // not seen by refrshAdapter; they appear only after the next ShowList.
        mAdapter.setNewData(new ArrayList<>(list));
    }

    @Override
    public void cleanAdapte() {
        mAdapter.setNewData(new ArrayList<>());
    }
}
