/*
 * Screen with one button that checks the user is logged in, starts the BLE helper and asks it for
 * a device message, then looks up the reply's device name in the stored door password map. The
 * click handler and the result handler for request 1001 run the same sequence, and both callbacks
 * write the shared helper, mDoorPwdMap and BlePwd fields. Toasts use the application context, and
 * the contract's loading and navigation hooks do nothing here.
 */
package com.midelia.zhwy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.contract.IBaseContract;
import com.midelia.zhwy.util.Beans;
import com.midelia.zhwy.util.LiteBleHelper;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.util.Toasts;
import com.midelia.zhwy.vo.BleMsgBean;
import com.midelia.zhwy.vo.DoorPwdMap;

@Deprecated
public class TestOpenDoorActivity extends AppCompatActivity implements IBaseContract {

    /**
     * Fetched from the LiteBleHelper singleton on first use and then kept for later clicks.
     */
    private LiteBleHelper helper;
    public static final String SearchTimeout = "SearchTimeout";
    @Bind(R.id.open_door_button)
    Button open_door_button;

    private DoorPwdMap mDoorPwdMap;
    public static final String BLE_STATE_VALID="valid";
    private String BlePwd;

    @OnClick(R.id.open_door_button)
    public void onOpenDoorButtonClick() {
        // Without a login record there is no account whose door permissions could be checked, so
        // the flow stops with a not-logged-in toast.
        if (PreferencesProvider.getUserInfo().getCustLoginVo() == null) {
            Toasts.showShort("用户没登录");
            return;
        }
        if (helper == null) {
            helper = LiteBleHelper.getInstance();
        }
        // init runs on every click, not only when the helper is first fetched, before each new
        // message request.
        helper.init();
        helper.getBleMsg(new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Log.e("callback", "callback");
                BleMsgBean bleMsgBean = Beans.str2Bean(data, BleMsgBean.class);
                // The state is compared by calling equals on it, so the reply must carry a
                // non-null state.
                if (bleMsgBean.getBleState().equals(BLE_STATE_VALID)) {
                    mDoorPwdMap=new DoorPwdMap();
                    mDoorPwdMap=PreferencesProvider.getDoorPwdMap();
                    // The reply's device name is the key. A missing entry means the account has no
                    // access to that door, which is shown as a toast.
                    BlePwd=mDoorPwdMap.get(bleMsgBean.getDeviceName());
                    if (BlePwd==null){
                        Toasts.showShort("账户下没有门禁设备权限");
                    }
                }
                // Checked separately from the valid case, so a reply with any other state gives no
                // feedback.
                if (bleMsgBean.getBleState().equals(SearchTimeout)) {
                    Toasts.showShort("搜索超时");
                }

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs the same login check and BLE request as the button handler when a result arrives
        // for request code 1001.
        if (requestCode == 1001) {
            if (PreferencesProvider.getUserInfo().getCustLoginVo() == null) {
                Toasts.showShort("用户没登录");
                return;
            }
            if (helper == null) {
                helper = LiteBleHelper.getInstance();
            }
            helper.init();
            helper.getBleMsg(new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    Log.e("callback","callback"+data);
                    BleMsgBean bleMsgBean = Beans.str2Bean(data, BleMsgBean.class);
                    if (bleMsgBean.getBleState().equals(BLE_STATE_VALID)) {
                        mDoorPwdMap=new DoorPwdMap();
                        mDoorPwdMap=PreferencesProvider.getDoorPwdMap();
                        BlePwd=mDoorPwdMap.get(bleMsgBean.getDeviceName());
                        if (BlePwd==null){
                            Toasts.showShort("账户下没有门禁设备权限");
                        }
                    }
                    if (bleMsgBean.getBleState().equals(SearchTimeout)) {
                        Toasts.showShort("搜索超时");
                    }

                }
            });

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_open_door);
        ButterKnife.bind(this);
    }

    @Override
    public Context getActivityContext() {
        // Returns the application context, which showToast also uses to build its toasts.
        return getApplicationContext();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(getActivityContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void cancelLoading() {

    }

    @Override
    public void activityStart(Intent intent) {

    }

    @Override
    public void finishActivity() {

    }

    @Override
    public void finishActivityWithResult(int resultCode, Intent resultIntent) {

    }
}
