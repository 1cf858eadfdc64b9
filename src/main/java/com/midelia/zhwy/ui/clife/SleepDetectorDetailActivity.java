/*
 * Shows live readings from a sleep-monitoring Bluetooth device chosen by the caller. onCreate
 * binds the views, reads the DeviceModel passed by start, initialises the BLE control API and
 * starts a one-second tick. Each tick updates the elapsed-time label and asks the API for the
 * current data. A successful reply's bytes are unpacked into a SleepRealDataBean, which drives
 * both the three monitor curves and the number and status labels. onDestroy cancels the tick
 * subscription before the views are unbound.
 */
package com.midelia.zhwy.ui.clife;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calsalio.open.lib.callback.IHetCallback;
import com.calsalio.open.lib.model.DeviceModel;
import com.calsalio.open.sdk.sleepble.api.HetSleepBleControlApi;
import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.ToolbarActivity;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.mvp.presenter.impl.BasePresenterImpl;
import com.midelia.zhwy.ui.clife.base.BaseMonitorView;
import com.midelia.zhwy.ui.clife.bean.SleepRealDataBean;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 功能描述：睡眠检测-实时数据
 */
public class SleepDetectorDetailActivity extends ToolbarActivity {
    private static final String TAG = SleepDetectorDetailActivity.class.getSimpleName();
    @Bind(R.id.tv_heart_rate)
    TextView mTvHeartRate;
    @Bind(R.id.tv_breath_rate)
    TextView mTvBreathRate;
    @Bind(R.id.tv_turn_over_rate)
    TextView mTvTurnOverRate;
    @Bind(R.id.point_heart)
    BaseMonitorView mPointHeart;
    @Bind(R.id.point_breath)
    BaseMonitorView mPointBreath;
    @Bind(R.id.point_turn_over)
    BaseMonitorView mPointTurnOver;
    @Bind(R.id.tv_monitoring_time)
    TextView mTvMonitoringTime;
    @Bind(R.id.tv_sleep_status)
    TextView mTvSleepStatus;

    /**
     * Never null once initData has run; a missing extra leaves an empty DeviceModel.
     */
    private DeviceModel mDeviceModel;
    /**
     * Kept so onDestroy can cancel the tick stream.
     */
    private Subscription mSubscription;

    /**
     * The extra key must match the one initData reads back; the DeviceModel travels as a
     * Serializable extra.
     */
    public static void start(Context context,DeviceModel deviceModel){
        Intent intent = new Intent(context,SleepDetectorDetailActivity.class);
        intent.putExtra("deviceModel",deviceModel);
        context.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_sleep_detector_detail;
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return new BasePresenterImpl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("实时数据");
        ButterKnife.bind(this);
        initView();

        initData();
        // initData must run first because each tick reads mDeviceModel and calls the API it
        // initialises. ButterKnife.bind must precede both because ticks write to the bound views.
        startMonitoring();
    }

    private void initData() {
        DeviceModel    deviceModel = (DeviceModel) getIntent().getSerializableExtra("deviceModel");
        mDeviceModel = deviceModel == null ? new DeviceModel() : deviceModel;

        HetSleepBleControlApi.getInstance().init();
    }

    private void startMonitoring(){
        // interval's first value is 0 and arrives after one second, so the label shows 00:00:00 at
        // that tick, then 00:00:01, and so on. observeOn puts the callback on the main thread,
        // which the setText calls need.
        mSubscription = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        Log.d(TAG, "call: ");
                        String stringTime = getStringTime(aLong.intValue());
                        mTvMonitoringTime.setText(stringTime);
                        //获取数据
                        getSleepRealTimeData();
                    }
                }, new Action1<Throwable>() {
                    // Only logs. After an error the subscription ends, and no further ticks or
                    // data requests follow.
                    @Override
                    public void call(Throwable throwable) {
                        Log.d(TAG, "call: cause:"+throwable.getCause());
                        Log.d(TAG, "call: message:"+throwable.getMessage());
                    }
                });

    }

    /**
     * Splits a second count into zero-padded hours, minutes and seconds. For example, 3725 gives 1
     * hour, 125/60 = 2 minutes and 5 seconds, so "01:02:05"; hours beyond 99 just widen the first
     * field.
     */
    private String getStringTime(int cnt) {
        int hour = cnt/3600;
        int min = cnt%3600/60;
        int second = cnt%60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
    }


    /**
     * A request goes out on every tick whether or not the previous reply has come back. Only code
     * 0 is parsed; other codes and onFailed are just logged.
     */
    private void getSleepRealTimeData(){
        HetSleepBleControlApi.getInstance().getRealData(new IHetCallback() {
            @Override
            public void onSuccess(final int code, final String msg) {
                // A reply that comes after onDestroy finds the views unbound, and is dropped.
                if (isDestroyed()) return;
                if(code == 0){
                    Log.d(TAG, "onSuccess: 获取成功,s:"+msg);
                    analysisSleepData(msg.getBytes());
                }else {
                    Log.d(TAG, "onSuccess: 获取失败，i:" + code + " , s:" + msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Log.d(TAG, "onFailed: i:" + code + " s:" + msg);
            }
        }, mDeviceModel.getMacAddress());

    }

    /**
     * Expects at least five bytes from msg's platform-default encoding: heart beat, breath, a flag
     * byte, turn-over and power. Byte 2 packs two flags, with bit 0 as snore and bit 1 as the
     * in-bed flag, so 0x03 gives snore 1 and bed 1, and 0x02 gives snore 0 and bed 1.
     */
    private void analysisSleepData(byte[] bytes){
        Log.d(TAG, "setHeartBeat: "+bytes[0]);
        Log.d(TAG, "setBreathe: "+bytes[1]);
        Log.d(TAG, "setSnore: "+(bytes[2] & 0x01));
        Log.d(TAG, "setIsBed: "+((bytes[2] & 0x02) >> 1));
        Log.d(TAG, "setTurnOver: "+bytes[3]);
        Log.d(TAG, "setPower: "+bytes[4]);

        SleepRealDataBean dataBean = new SleepRealDataBean();
        dataBean.setHeartBeat(bytes[0]);
        dataBean.setBreath(bytes[1]);
        dataBean.setSnore(bytes[2] & 0x01);
        dataBean.setBed((bytes[2] & 0x02) >> 1);
        dataBean.setTurnOver(bytes[3]);
        dataBean.setPower(bytes[4]);

        updataMonitorView(dataBean);
        fillData(dataBean);
    }


    /**
     * Each curve runs only while its value is non-zero. This is called on every reply, so start or
     * stop is repeated each second.
     */
    private void updataMonitorView(SleepRealDataBean dataBean){
        int breath = dataBean.getBreath();
        int heartBeat = dataBean.getHeartBeat();
        int turnOver = dataBean.getTurnOver();

        if(breath == 0){
            mPointBreath.stopToDrawCurve();
        }else {
            mPointBreath.startToDrawCurve();
        }
        if(heartBeat == 0){
            mPointHeart.stopToDrawCurve();
        }else {
            mPointHeart.startToDrawCurve();
        }
        if(turnOver == 0){
            mPointTurnOver.stopToDrawCurve();
        }else {
            mPointTurnOver.startToDrawCurve();
        }
    }

    /**
     * Values are shown as plain decimal strings. The status label picks the in-bed text when
     * isBed() is true and the no-one text otherwise.
     */
    private void fillData(SleepRealDataBean dataBean) {
        mTvHeartRate.setText(""+dataBean.getHeartBeat());
        mTvBreathRate.setText(""+dataBean.getBreath());
        mTvTurnOverRate.setText(""+dataBean.getTurnOver());
        if(dataBean.isBed()){
            mTvSleepStatus.setText("在床");
        }else {
            mTvSleepStatus.setText("无人");
        }
    }

    private void initView() {

    }



    @Override
    protected void onDestroy() {
        // Stops the ticks before the views are unbound; a reply still on its way is dropped in
        // onSuccess.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
