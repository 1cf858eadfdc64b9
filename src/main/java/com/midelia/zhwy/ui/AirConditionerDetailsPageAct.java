/*
 * Lets the user switch one air conditioner on or off and step its set temperature between 16 and
 * 30, sending each change as a JSON command through the TV box API. onCreate reads the device,
 * family id and list position from the extras, and only when a device is present builds the
 * provider and calls initData. onClick turns taps into commands for cotrolCmd, whose reply decides
 * the toast and, for power commands, the new power state and colours. Leaving by back or by the
 * outer view returns the temperature, power state and position to the caller.
 */
package com.midelia.zhwy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.tvbox.FamilyDeviceVo;
import com.midelia.zhwy.SelrorelFactory;
import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.data.impl.BaseProviderImpl;
import com.midelia.zhwy.util.Beans;
import com.midelia.zhwy.util.NetworkUtils;
import com.midelia.zhwy.util.Toasts;
import com.midelia.zhwy.vo.AirCondiCmdSetVo;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 空调详情
 */

@SuppressWarnings("unchecked")
public class AirConditionerDetailsPageAct extends AppCompatActivity {

    /**
     * The reply statuses cotrolCmd compares against: CMD_NULL and Control_Timeout each show a
     * retry toast, and Control_Success updates the screen.
     */
    private static final String CMD_NULL = "CMD_NULL";
    private static final String Control_Timeout = "300";
    private static final String Control_Success = "1";
    private static final String KEY_ACTION = "action";
    /**
     * The device's action attribute holds this value when the unit is off. Any other value,
     * including null, is painted as on.
     */
    private static final String closeStaus = "0";
    private static final String KEY_temperature = "temperature";
    @Bind(R.id.btn_open)
    ImageView mBtnOpen;
    @Bind(R.id.tv_temperature)
    TextView mTvTemperature;
    @Bind(R.id.tv_dev_name)
    TextView mTvDevName;
    @Bind(R.id.view)
    View mView;
    @Bind(R.id.btn_less)
    Button mBtnLess;
    @Bind(R.id.btn_add)
    Button mBtnAdd;
    @Bind(R.id.rl_view)
    RelativeLayout mRlView;
    @Bind(R.id.view_onClick)
    View mViewOnClick;
    /**
     * Read from the extras and returned unchanged in the result.
     */
    private int position;

    /**
     * Inclusive bounds checked after each plus or minus step. A step that would leave them is
     * undone and no command is sent.
     */
    private int minTemperature = 16;
    private int maxTemperature = 30;
    /**
     * The set temperature shown in mTvTemperature and returned to the caller. It starts from the
     * device's temperature attribute and can be replaced by the newest control message.
     */
    private int temperature;

    /**
     * Decides whether plus and minus do anything and which power command btn_open sends. It is set
     * in initData and flipped only after a successful power command.
     */
    private boolean isOpen = false;

    /**
     * Empty when the extra is absent. It is sent with every command.
     */
    private String familyId ;
    private BaseProviderImpl mProvider;

    private FamilyDeviceVo mFamilyDeviceVo;
    private static final String TAG = "AirConditionerDetailsPageAct";
    private static final String HOME_CONTROLL_ACTION = "HOME_CONTROLL_ACTION";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_air_conditioning);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // If the extras or the serialized device are missing, nothing is loaded and mProvider
        // stays null.
        if(bundle!=null){
            mFamilyDeviceVo = (FamilyDeviceVo) bundle.getSerializable("DeviceVo");
            if (mFamilyDeviceVo!=null) {
                familyId = bundle.getString("FamilyId","");
                Log.d(TAG, "onCreate: " + familyId);
                position = bundle.getInt("position");
                mProvider = new BaseProviderImpl();
                initData();
            }
        }


    }

    private void initData() {
            // The attribute map holds the temperature as a String, so it is cast and parsed. A
            // non-numeric value throws NumberFormatException here.
            temperature = Integer.parseInt((String) mFamilyDeviceVo.getDeviceAttr().get(KEY_temperature));
            // Replies are posted to the main thread, which is busy running this method, so the
            // callbacks always run after the lines below. The view therefore first shows the
            // attribute value, and the success callback overwrites it when the reply carries data.
            SelrorelFactory.getsTvboxApiSingleton().getNewestControlMsg(mFamilyDeviceVo.getDeviceGlobalId(), "AIR_CONDITION")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(value -> {
                        if (value.isSuccess() && DataValue.SUCCESS.equals(value.getCode())) {
                           if (value.getData() != null){
                               temperature = Integer.parseInt(value.getData().get(KEY_temperature));
                               mTvTemperature.setText(temperature + "");
                           }
                        } else {
                            // On a failed reply or an error, the temperature falls back to the
                            // attribute value. The text is not rewritten because the view already
                            // shows that value.
                            temperature = Integer.parseInt((String) mFamilyDeviceVo.getDeviceAttr().get(KEY_temperature));
                        }
                    }, err -> {
                        temperature = Integer.parseInt((String) mFamilyDeviceVo.getDeviceAttr().get(KEY_temperature));
                        err.printStackTrace();
                    });

        mTvDevName.setText(mFamilyDeviceVo.getDeviceName());
        mTvTemperature.setText(temperature + "");
        // Only the stored action attribute decides the initial power look. The newest control
        // message does not change it.
        if (closeStaus.equals(mFamilyDeviceVo.getDeviceAttr().get(KEY_ACTION))) {
            //当前状态为关闭
            mBtnOpen.setImageResource(R.drawable.icon_gray_open);
            mTvDevName.setTextColor(getResources().getColor(R.color.text3));
            mTvTemperature.setTextColor(getResources().getColor(R.color.text3));
            mBtnAdd.setBackgroundResource(R.drawable.shape_aircondition_grayfull_left);
            mBtnLess.setTextColor(getResources().getColor(R.color.text3));
            mBtnLess.setBackgroundResource(R.drawable.shape_aircondition_white_right);
            isOpen = false;
        } else {
            //当前状态为打开
            mBtnOpen.setImageResource(R.drawable.icon_red_open);
            mTvDevName.setTextColor(getResources().getColor(R.color.text1));
            mTvTemperature.setTextColor(getResources().getColor(R.color.text1));
            mBtnAdd.setBackgroundResource(R.drawable.shape_aircondition_bluefull_left);
            mBtnLess.setTextColor(getResources().getColor(R.color.text1));
            mBtnLess.setBackgroundResource(R.drawable.shape_aircondition_blue_right);
            isOpen = true;
        }

    }

    /**
     * Packs the same extras as the view_onClick case, so the caller gets temperature, power state
     * and position whichever way the screen is closed.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent();
        i.putExtra("isAirCondition", true);
        i.putExtra("temperature", temperature);
        i.putExtra("type", isOpen);
        i.putExtra("position", position);
        setResult(RESULT_OK, i);
        finish();
        super.onBackPressed();
    }

    @OnClick({R.id.btn_add, R.id.btn_less, R.id.btn_open,R.id.view_onClick})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                if (isOpen) {
                    // For example, at 25 the step makes 26, which is in range, so 26 is shown and
                    // command index 2 is sent with it. At 30 the step makes 31, which fails the
                    // check, so the value is put back to 30 and nothing is sent.
                    temperature = temperature + 1;
                    if (minTemperature <= temperature && maxTemperature >= temperature) {
                        mTvTemperature.setText(temperature + "");
                        AirCondiCmdSetVo vo = new AirCondiCmdSetVo();
                        // Raising uses index 2 of the device's action commands and lowering uses
                        // index 3. Each copies that command's ids and texts and overrides only the
                        // temperature.
                        vo.setId(mFamilyDeviceVo.getActionCmds().get(2).getId());
                        vo.setAction(mFamilyDeviceVo.getActionCmds().get(2).getAction());
                        vo.setActionCmd(mFamilyDeviceVo.getActionCmds().get(2).getActionCmd());
                        vo.setBrandId(mFamilyDeviceVo.getActionCmds().get(2).getBrandId());
                        vo.setCompleteCmd(mFamilyDeviceVo.getActionCmds().get(2).getCompleteCmd());
                        vo.setDeviceGlobalId(mFamilyDeviceVo.getActionCmds().get(2).getDeviceGlobalId());
                        vo.setTemperature(temperature + "");
                        String cmdJson = Beans.toJson(vo);
                        Log.e(TAG, "onClick(AirConditionerDetailsPageAct.java:238)" + cmdJson);
                        // The new value is shown and kept before any reply arrives. cotrolCmd sets
                        // the text again only when the reply reports success.
                        cotrolCmd(cmdJson);
                    } else {
                        // 超出范围，恢复原温度
                        temperature = temperature - 1;
                    }
                }
                break;
            case R.id.btn_less:
                if (isOpen) {
                    // Mirrors the raise case with index 3. For example, at 16 a step down to 15 is
                    // undone and nothing is sent.
                    temperature = temperature - 1;
                    if (minTemperature <= temperature && maxTemperature >= temperature) {
                        mTvTemperature.setText(temperature + "");
                        AirCondiCmdSetVo vo = new AirCondiCmdSetVo();
                        vo.setId(mFamilyDeviceVo.getActionCmds().get(3).getId());
                        vo.setAction(mFamilyDeviceVo.getActionCmds().get(3).getAction());
                        vo.setActionCmd(mFamilyDeviceVo.getActionCmds().get(3).getActionCmd());
                        vo.setBrandId(mFamilyDeviceVo.getActionCmds().get(3).getBrandId());
                        vo.setCompleteCmd(mFamilyDeviceVo.getActionCmds().get(3).getCompleteCmd());
                        vo.setDeviceGlobalId(mFamilyDeviceVo.getActionCmds().get(3).getDeviceGlobalId());
                        vo.setTemperature(temperature + "");
                        String cmdJson = Beans.toJson(vo);
                        Log.e(TAG, "onClick(AirConditionerDetailsPageAct.java:238)" + cmdJson);
                        cotrolCmd(cmdJson);
                    } else {
                        // 超出范围，恢复原温度
                        temperature = temperature + 1;
                    }
                }
                break;

            case R.id.btn_open:
                // Sends index 0 when the unit is on and index 1 when it is off. cotrolCmd matches
                // these same indexes to recognise a power command.
                if (isOpen) {
                    cotrolCmd(Beans.toJson(mFamilyDeviceVo.getActionCmds().get(0)));
                } else {
                    cotrolCmd(Beans.toJson(mFamilyDeviceVo.getActionCmds().get(1)));
                }
                break;
            case R.id.view_onClick:
                // Tapping the outer view closes the screen with the same result extras as the back
                // key.
                Intent i = new Intent();
                i.putExtra("isAirCondition", true);
                i.putExtra("temperature", temperature);
                i.putExtra("type", isOpen);
                i.putExtra("position", position);
                setResult(RESULT_OK, i);
                finish();
                break;
        }
    }

    /**
     * 点击控制
     */
    private void cotrolCmd(String CmdJson) {
        // With no connection, only a toast is shown and nothing is sent.
        if (!NetworkUtils.isConnectInternet(this)) {
            Toasts.showShort("网络出错，请检查网络！");
        } else {
            Log.d(TAG, "cotrolCmd: " + familyId);
            // The provider supplies the project, house, user and customer ids. Two of the
            // arguments are sent as empty strings.
            SelrorelFactory.getsTvboxApiSingleton()
                    .sendCommandToBox(mProvider.getProjectId(), mProvider.getHouseNum(), familyId, "", "", CmdJson,
                            HOME_CONTROLL_ACTION, mProvider.getUserId(), mProvider.getCustGlobalId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                        // A successful reply whose status matches none of the three constants
                        // gives no toast and changes nothing.
                        if (s.isSuccess() && DataValue.SUCCESS.equals(s.getCode())) {
                            if (Control_Timeout.equals(s.getData().getStatus())) {
                                Toasts.showShort("控制超时，请重试！");
                            } else if (CMD_NULL.equals(s.getData().getStatus())) {
                                Toasts.showShort("操作失败，请重试！");
                            } else if (Control_Success.equals(s.getData().getStatus())) {
                                Toasts.showShort("控制成功！");
                                mTvTemperature.setText(temperature + "");
                                // Only a power command changes the power state. The sent JSON is
                                // compared with the command for the current state, index 0 when on
                                // and index 1 when off, so a temperature command returns here
                                // after redrawing the number.
                                if (!CmdJson.equals(Beans.toJson(mFamilyDeviceVo.getActionCmds().get(isOpen ? 0 : 1)))) return;
                                if (isOpen) {
                                    isOpen = false;
                                    //设置为关闭
                                    mBtnOpen.setImageResource(R.drawable.icon_gray_open);
                                    mTvDevName.setTextColor(getResources().getColor(R.color.text3));
                                    mTvTemperature.setTextColor(getResources().getColor(R.color.text3));
                                    mBtnAdd.setBackgroundResource(R.drawable.shape_aircondition_grayfull_left);
                                    mBtnLess.setBackgroundResource(R.drawable.shape_aircondition_white_right);
                                    mBtnAdd.setTextColor(getResources().getColor(R.color.white));
                                    mBtnLess.setTextColor(getResources().getColor(R.color.text3));
                                } else {
                                    //设置为打开
                                    isOpen = true;
                                    mBtnOpen.setImageResource(R.drawable.icon_red_open);
                                    mTvDevName.setTextColor(getResources().getColor(R.color.text1));
                                    mTvTemperature.setTextColor(getResources().getColor(R.color.text1));
                                    mBtnAdd.setBackgroundResource(R.drawable.shape_aircondition_bluefull_left);
                                    mBtnAdd.setTextColor(getResources().getColor(R.color.white));
                                    mBtnLess.setBackgroundResource(R.drawable.shape_aircondition_blue_right);
                                    mBtnLess.setTextColor(getResources().getColor(R.color.text1));
                                }
                            }
                        } else {
                            Toasts.showShort("控制出错！");
                        }
                    }, err -> {
                        Toasts.showShort("控制出错！");
                        err.printStackTrace();
                    });
        }
    }
}
