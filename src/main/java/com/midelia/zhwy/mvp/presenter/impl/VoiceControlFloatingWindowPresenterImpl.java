/*
 * Starts a search on create. The search clears found devices and the connection, broadcasts
 * QUERY_IP through UdpHelper, and after three seconds on the main thread shows either the device
 * list or a no-device pop-up. Replies arrive in onUdpRecive, which keeps one entry per ip.
 * connectDev picks one device by ip and points UdpHelper's control ip at it. sendVoice and
 * stopVice need that choice, and onDestroy cancels a pending search timer.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import android.os.Bundle;

import com.midelia.zhwy.constant.ApiKey;
import com.midelia.zhwy.mvp.contract.IVoiceControlFloatingWindowContract;
import com.midelia.zhwy.mvp.data.IVoiceControlFloatingWindowProvider;
import com.midelia.zhwy.mvp.presenter.IVoiceControlFloatingWindowPresenter;
import com.midelia.zhwy.util.Beans;
import com.midelia.zhwy.util.IntranetControlHelper;
import com.midelia.zhwy.util.NetworkUtils;
import com.midelia.zhwy.util.UdpHelper;
import com.midelia.zhwy.vo.SearchDev;
import com.midelia.zhwy.vo.VoiceControlBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 语音控制: searches the LAN for the family's box, connects to the one chosen, asks it to listen
 * ("rxfstart"/"rxfstop") and shows the text the box recognised ("rxftxt").
 */
public class VoiceControlFloatingWindowPresenterImpl extends BasePresenterImpl implements IVoiceControlFloatingWindowPresenter {

    private static final String VOICE_START = "rxfstart";
    private static final String VOICE_STOP = "rxfstop";

    private IVoiceControlFloatingWindowProvider mProvider;
    private IVoiceControlFloatingWindowContract mView;
    /**
     * Devices found by the current search, unique by ip; cleared at every new search.
     */
    private final List<SearchDev> devs = new ArrayList<>();
    /**
     * The pending three-second timer, kept so that a new search or onDestroy can cancel it.
     */
    private Subscription searching;
    /**
     * Ip of the chosen device, or null while none is chosen; sendVoice and stopVice check it.
     */
    private String connectedIp;

    public VoiceControlFloatingWindowPresenterImpl(IVoiceControlFloatingWindowProvider provider, IVoiceControlFloatingWindowContract view) {
        mProvider = provider;
        mView = view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        seachDevice();
    }

    private UdpHelper udp() {
        return UdpHelper.getInstance(mView.getContext().getApplicationContext());
    }

    @Override
    public void seachDevice() {
        // Without wifi nothing is cleared or sent; the network pop-up is all that happens.
        if (!NetworkUtils.isWifi(mView.getContext())) {
            mView.showCommonNetPop();
            return;
        }
        devs.clear();
        connectedIp = null;
        mView.disConnectDev();
        mView.startSearch();
        // The control ip is cleared together with connectedIp, so the two stay in step until
        // connectDev sets both again.
        udp().setControlIp(null);
        udp().sendThread(ApiKey.familyId, IntranetControlHelper.QUERY_IP);
        // A timer left from an earlier search is cancelled, so only the newest search decides
        // which pop-up shows.
        if (searching != null) {
            searching.unsubscribe();
        }
        // The result goes through observeOn to the main thread because it updates the view.
        searching = Observable.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(t -> {
            mView.stopSearch();
            if (devs.isEmpty()) {
                mView.showNoDevPop();
            } else {
                mView.showPop();
            }
        }, e -> e.printStackTrace());
    }

    @Override
    public void onUdpRecive(String msg) {
        // For example, two replies carrying the same ip add one entry; the view gets a copy of the
        // list, so its changes do not alter devs.
        SearchDev dev = Beans.str2Bean(msg, SearchDev.class);
        for (SearchDev d : devs) {
            if (d.getIp().equals(dev.getIp())) {
                return;
            }
        }
        devs.add(dev);
        mView.addDev(new ArrayList<>(devs));
    }

    @Override
    public void connectDev(String devId) {
        // devId is compared with device ips, so it must be an ip; an ip not found by the search
        // changes nothing.
        for (SearchDev d : devs) {
            if (d.getIp().equals(devId)) {
                connectedIp = devId;
                udp().setControlIp(devId);
                mView.setConnectNeme(devId);
                mView.connectDev();
            }
        }
    }

    @Override
    public void sendVoice() {
        // Without a chosen device the no-device pop-up shows and no start command is sent.
        if (connectedIp == null) {
            mView.showNoDevPop();
            return;
        }
        mView.startLisener();
        udp().sendThread(ApiKey.familyId, VOICE_START);
    }

    @Override
    public void stopVice() {
        // The view stops listening even when no device is chosen, but the stop command only goes
        // out to a chosen device.
        mView.endLisener();
        if (connectedIp != null) {
            udp().sendThread(ApiKey.familyId, VOICE_STOP);
        }
    }

    @Override
    public void onVoiceControlRecive(String msg) {
        mView.printTextVoice(Beans.str2Bean(msg, VoiceControlBean.class));
    }

    @Override
    public void onDestroy() {
        if (searching != null) {
            searching.unsubscribe();
        }
    }
}
