/*
 * Shows one curtain device and sends it commands. onCreate reads the device, family id and list
 * position from the extras. It sets the name's color and isOpen from the device's "action"
 * attribute and hooks the slider. The open, stop and close rows and the slider each send a command
 * JSON through cotrolCmd, which posts it to the box API off the main thread and updates the color
 * and isOpen on a confirmed success. Leaving by back or through view_onclick returns isOpen and
 * position to the caller with RESULT_OK.
 */
package com.midelia.zhwy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrorel.lib.restapi.vo.tvbox.CmdSetVo;
import com.selrorel.lib.restapi.vo.tvbox.FamilyDeviceVo;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.midelia.zhwy.SelrorelFactory;
import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.data.impl.BaseProviderImpl;
import com.midelia.zhwy.util.Beans;
import com.midelia.zhwy.util.DeviceCmdHelper;
import com.midelia.zhwy.util.NetworkUtils;
import com.midelia.zhwy.util.Toasts;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CurtainDeviceDetailsPageAct extends AppCompatActivity {

    @Bind(R.id.rl_open)
    RelativeLayout mRlOpen;
    @Bind(R.id.rl_stop)
    RelativeLayout mRlStop;
    @Bind(R.id.rl_close)
    RelativeLayout mRlClose;
    @Bind(R.id.sb_curtain)
    SeekBar mSbCurtain;
    @Bind(R.id.tv_dev_name)
    TextView mTvDevName;
    @Bind(R.id.ll_view)
    LinearLayout mLlView;
    @Bind(R.id.view_onclick)
    View mViewOnclick;
    /**
     * The device's action commands are used by index: 0 closes, 1 opens and 2 stops. The list
     * therefore needs at least three entries, or get throws IndexOutOfBoundsException.
     */
    private FamilyDeviceVo mFamilyDeviceVo;
    private BaseProviderImpl mProvider;
    private String familyId;
    private int position;
    /**
     * Holds the last progress the slider reported; it is sent only when the touch ends.
     */
    private int valueCurtain=0; //窗帘开合进度
    /**
     * The open state is returned to the caller under the "type" extra.
     */
    private boolean isOpen=false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_curtain);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras or a device, nothing past binding runs: the provider, the slider listener
        // and the name stay unset.
        if(bundle != null) {
            mFamilyDeviceVo = (FamilyDeviceVo) bundle.getSerializable("DeviceVo");
            if(mFamilyDeviceVo != null) {
                familyId = bundle.getString("FamilyId", "");
                position = bundle.getInt("position");
                mProvider = new BaseProviderImpl();
                initData();
                initEvent();

            }
        }

    }

    private void initEvent() {
        mSbCurtain.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                valueCurtain=progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                CmdSetVo vo=new CmdSetVo();
                // The slider command reuses command 1's id, action, cmd, brand and global id. It
                // replaces only the complete command, which is built from the serial number and
                // the progress.
                vo.setId(mFamilyDeviceVo.getActionCmds().get(1).getId());
                vo.setAction(mFamilyDeviceVo.getActionCmds().get(1).getAction());
                vo.setActionCmd(mFamilyDeviceVo.getActionCmds().get(1).getActionCmd());
                vo.setBrandId(mFamilyDeviceVo.getActionCmds().get(1).getBrandId());
                vo.setCompleteCmd(DeviceCmdHelper.CurtainCmd(mFamilyDeviceVo.getSn(), valueCurtain));
                vo.setDeviceGlobalId(mFamilyDeviceVo.getActionCmds().get(1).getDeviceGlobalId());

                cotrolCmd(Beans.toJson(vo));
            }
        });
    }


    // 判断点空白和返回按钮的状态
    @Override
    public void onBackPressed() {
        // Returns the same extras as tapping view_onclick, so the caller gets the current isOpen
        // either way.
        Intent i = new Intent();
        i.putExtra("isAirCondition", false);
        i.putExtra("type",isOpen);
        i.putExtra("position", position);
        setResult(RESULT_OK, i);
        finish();

        super.onBackPressed();
    }

    private void initData() {
        mTvDevName.setText(mFamilyDeviceVo.getDeviceName());
        // Only "0" in the "action" attribute counts as closed and shows the name in text3; any
        // other value, null included, counts as open.
        if (closeStaus.equals(mFamilyDeviceVo.getDeviceAttr().get(KEY_ACTION))) {
            //关闭状态
            mTvDevName.setTextColor(getResources().getColor(R.color.text3));
            isOpen=false;
        }else {
            //打开状态
            mTvDevName.setTextColor(getResources().getColor(R.color.text1));
            isOpen=true;

        }
    }

    private static final String CMD_NULL="CMD_NULL";
    private static final String HOME_CONTROLL_ACTION="HOME_CONTROLL_ACTION";
    private static final String KEY_ACTION="action";
    private static final String Control_Success="1";
    private static final String Control_Timeout="300";
    private static final String closeStaus="0";
    @OnClick({R.id.rl_open, R.id.rl_stop, R.id.rl_close,R.id.view_onclick})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_onclick:
                // Closes the page with the same result extras that back returns.
                Intent i = new Intent();
                i.putExtra("isAirCondition", false);
                i.putExtra("type",isOpen);
                i.putExtra("position", position);
                setResult(RESULT_OK, i);
                finish();
                break;

            case R.id.rl_open:
                cotrolCmd(Beans.toJson(mFamilyDeviceVo.getActionCmds().get(1)));
                break;
            case R.id.rl_stop:
                cotrolCmd(Beans.toJson(mFamilyDeviceVo.getActionCmds().get(2)));
                break;
            case R.id.rl_close:
                cotrolCmd(Beans.toJson(mFamilyDeviceVo.getActionCmds().get(0)));
                break;
        }
    }

    private void cotrolCmd(String CmdJson) {
        // When offline, only a toast is shown and nothing is sent, so isOpen keeps its value.
        if (!NetworkUtils.isConnectInternet(CurtainDeviceDetailsPageAct.this)) {
            Toasts.showShort("网络出错，请检查网络！");
        } else {
            SelrorelFactory.getsTvboxApiSingleton().sendCommandToBox(mProvider.
                    getProjectId(), mProvider.getHouseNum(), familyId, "", "", CmdJson, HOME_CONTROLL_ACTION,
                    mProvider.getUserId(), mProvider.getCustGlobalId()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                        // A reply needs both isSuccess and the code DataValue.SUCCESS. The data
                        // status then picks the toast: "300" timeout, CMD_NULL failure, "1"
                        // success. Any other status shows nothing and changes nothing.
                        if (s.isSuccess() && DataValue.SUCCESS.equals(s.getCode())) {
                            if (Control_Timeout.equals(s.getData().getStatus())) {
                                Toasts.showShort("控制超时，请重试！");
                            } else if (CMD_NULL.equals(s.getData().getStatus())) {
                                Toasts.showShort("操作失败，请重试！");
                            } else if (Control_Success.equals(s.getData().getStatus())){
                                Toasts.showShort("控制成功！");
                                // close shuts the curtain, stop leaves it as it is, open and the slider open it
                                if(CmdJson.equals(Beans.toJson(mFamilyDeviceVo.getActionCmds().get(0)))){
                                    mTvDevName.setTextColor(getResources().getColor(R.color.text3));
                                    isOpen=false;
                                }else if(!CmdJson.equals(Beans.toJson(mFamilyDeviceVo.getActionCmds().get(2)))){
                                    mTvDevName.setTextColor(getResources().getColor(R.color.text1));
                                    isOpen=true;
                                }
                            }
                        }else {
                            Toasts.showShort("控制出错！");
                        }
                        }, err -> {
                            Toasts.showShort("控制出错！");
                        err.printStackTrace();
                    });
        }
    }
}
