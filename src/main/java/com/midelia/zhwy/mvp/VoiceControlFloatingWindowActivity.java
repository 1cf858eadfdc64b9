/*
 * Drives LAN voice control through the presenter. The search button starts discovery, and results
 * come back through addDev as one button per found IP; tapping a button connects to that IP. Once
 * connected, the voice button is enabled, sendVoice and stopVice start and stop listening, and
 * recognised text comes back through printTextVoice. UDP replies and voice-control results arrive
 * as Otto events and are handed to the presenter on the main thread.
 */
package com.midelia.zhwy.mvp;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midelia.zhwy.R;
import com.midelia.zhwy.event.UdpReceiveEvent;
import com.midelia.zhwy.event.VoiceControlReceiveEvent;
import com.midelia.zhwy.mvp.dagger.DaggerVoiceControlFloatingWindowComponent;
import com.midelia.zhwy.mvp.dagger.VoiceControlFloatingWindowModule;
import com.midelia.zhwy.mvp.contract.IVoiceControlFloatingWindowContract;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.mvp.presenter.IVoiceControlFloatingWindowPresenter;
import com.midelia.zhwy.vo.SearchDev;
import com.midelia.zhwy.vo.VoiceControlBean;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

/**
 * 语音控制: a floating window that finds the family's box on the LAN, connects to it, lets the
 * box listen and shows what it recognised.
 */
public class VoiceControlFloatingWindowActivity extends BaseActivity implements IVoiceControlFloatingWindowContract {

    @Inject
    IVoiceControlFloatingWindowPresenter mPresenter;

    private TextView mTvStatus;
    private TextView mTvConnectName;
    private TextView mTvVoiceText;
    /**
     * Holds one button per found device; connectDev hides it and showPop shows it.
     */
    private LinearLayout mLlDevs;

    public VoiceControlFloatingWindowActivity() {
        DaggerVoiceControlFloatingWindowComponent.builder()
                .voiceControlFloatingWindowModule(VoiceControlFloatingWindowModule.getInstant(this)).build().inject(this);
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen extends BaseActivity, not ToolbarActivity, so it sets its own layout and
        // passes onCreate to the presenter itself.
        setContentView(R.layout.activity_voice_control_floating_window);
        mTvStatus = (TextView) findViewById(R.id.tv_status);
        mTvConnectName = (TextView) findViewById(R.id.tv_connect_name);
        mTvVoiceText = (TextView) findViewById(R.id.tv_voice_text);
        mLlDevs = (LinearLayout) findViewById(R.id.ll_devs);
        findViewById(R.id.btn_search).setOnClickListener(v -> mPresenter.seachDevice());
        findViewById(R.id.btn_voice).setOnClickListener(v -> mPresenter.sendVoice());
        findViewById(R.id.btn_stop).setOnClickListener(v -> mPresenter.stopVice());
        mPresenter.onCreate(savedInstanceState);
    }

    /** The box's answers arrive on the UDP thread. */
    @Subscribe
    public void onUdpReceive(UdpReceiveEvent event) {
        // Otto delivers on the posting thread; runOnUiThread lets the presenter update views from
        // its handling.
        runOnUiThread(() -> mPresenter.onUdpRecive(event.getData()));
    }

    @Subscribe
    public void onVoiceControlReceive(VoiceControlReceiveEvent event) {
        runOnUiThread(() -> mPresenter.onVoiceControlRecive(event.getData()));
    }

    @Override
    public void printTextVoice(VoiceControlBean result) {
        // Clears the listening status before showing the recognised text.
        endLisener();
        mTvVoiceText.setText(result.getText());
    }

    @Override
    public void startLisener() {
        mTvStatus.setText("正在聆听…");
    }

    @Override
    public void endLisener() {
        mTvStatus.setText("");
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showPop() {
        mLlDevs.setVisibility(LinearLayout.VISIBLE);
    }

    @Override
    public void startSearch() {
        mTvStatus.setText("正在搜索盒子…");
        // Old device buttons are dropped as soon as a new search starts.
        mLlDevs.removeAllViews();
    }

    @Override
    public void stopSearch() {
        mTvStatus.setText("");
    }

    @Override
    public void addDev(List<SearchDev> infoList) {
        // Clearing first means a repeated result list replaces the buttons rather than adding
        // duplicates.
        mLlDevs.removeAllViews();
        for (SearchDev dev : infoList) {
            Button item = new Button(this);
            item.setText(dev.getIp());
            // Each button captures its own dev, so a tap connects to the IP shown on it.
            item.setOnClickListener(v -> mPresenter.connectDev(dev.getIp()));
            mLlDevs.addView(item);
        }
    }

    @Override
    public void setConnectNeme(String name) {
        mTvConnectName.setText("已连接：" + name);
    }

    @Override
    public void connectDev() {
        mLlDevs.setVisibility(LinearLayout.GONE);
        // The voice button is enabled only here and disabled again in disConnectDev.
        findViewById(R.id.btn_voice).setEnabled(true);
    }

    @Override
    public void disConnectDev() {
        mTvConnectName.setText("未连接");
        findViewById(R.id.btn_voice).setEnabled(false);
    }

    @Override
    public void showNoDevPop() {
        // Informational dialog only: the positive button has no listener, so tapping it just
        // closes the dialog.
        new AlertDialog.Builder(this).setMessage("未搜索到盒子，请确认盒子已开机").setPositiveButton("确定", null).show();
    }

    @Override
    public void showCommonNetPop() {
        new AlertDialog.Builder(this).setMessage("请将手机连接到与盒子相同的WiFi").setPositiveButton("确定", null).show();
    }
}
