/*
 * Lock-screen activity that shows over the keyguard and offers exit, a settings screen, entry into
 * the app and a door-open button. providePresenter gives BaseActivity one LockScreenImpl, while
 * onCreate builds a second one in mLockScreen; that second one gets the door device from the
 * intent, the activity results and the button actions. The presenter reports back through the
 * ILockScreenContract methods, which switch the tip texts on the UI thread.
 */
package com.midelia.zhwy.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.contract.ILockScreenContract;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.mvp.presenter.impl.LockScreenImpl;
import com.midelia.zhwy.ui.LauncherActivity;
import com.midelia.zhwy.util.Beans;
import com.midelia.zhwy.vo.BleMsgBean;

public class LockScreenActivity extends BaseActivity implements ILockScreenContract {

    @Bind(R.id.iv_exit)
    ImageView mIvExit;
    @Bind(R.id.btn_setting)
    LinearLayout mBtnSetting;
    @Bind(R.id.btn_enterApp)
    LinearLayout mBtnEnterApp;
    @Bind(R.id.btn_openDoor)
    Button mBtnOpenDoor;
    @Bind(R.id.tv_openFailureTip)
    TextView mTvOpenFailureTip;
    @Bind(R.id.tv_openSuccessTip)
    TextView mTvOpenSuccessTip;
    @Bind(R.id.tv_connetWanTip)
    TextView mTvConnetWanTip;
    private LockScreenImpl mLockScreen;
    /**
     * Static and shared by every instance. onCreate sets it to true, and nothing in this class
     * sets it back.
     */
    public static boolean isLocked = false;


    @Override
    protected IBaseActivityPresenter providePresenter() {
        return new LockScreenImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These two flags let the window appear above the lock screen and dismiss a keyguard that
        // has no security.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        setContentView(R.layout.lockscreen_main);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // was just set.
        ButterKnife.bind(this);
        LockScreenActivity.isLocked = true;
        mLockScreen = new LockScreenImpl(this);
        // The extra holds the device as JSON. Without it, no door device is given to mLockScreen.
        String bleJson = getIntent().getStringExtra("HAS_DOOR_GUARD_DEVICE");
        if (bleJson != null) {
            BleMsgBean bean = Beans.str2Bean(bleJson, BleMsgBean.class);
            mLockScreen.setDoorGuardDevive(bean);
        }
    }

    @Override
    public void showDialog(final String msg) {
        // Posted with runOnUiThread so the presenter can call this from any thread. The same holds
        // for the two tip methods below.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The message goes into the connection tip text rather than into a dialog.
                mTvConnetWanTip.setText(msg);
            }
        });
    }

    @Override
    public void hideDialog() {
    }

    @Override
    public void openSuccessTip() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Success hides the open button as well, so the user has no retry once the door
                // opened.
                mTvOpenFailureTip.setVisibility(View.GONE);
                mTvConnetWanTip.setVisibility(View.GONE);
                mBtnOpenDoor.setVisibility(View.GONE);
                mTvOpenSuccessTip.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void openFailureTip() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Failure brings back the open button and shows both the failure tip and the
                // connection tip.
                mTvOpenSuccessTip.setVisibility(View.GONE);
                mTvConnetWanTip.setVisibility(View.VISIBLE);
                mBtnOpenDoor.setVisibility(View.VISIBLE);
                mTvOpenFailureTip.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to mLockScreen, not to the presenter that providePresenter returned.
        mLockScreen.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_exit, R.id.btn_setting, R.id.btn_enterApp, R.id.btn_openDoor})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_exit:
                mLockScreen.exit();
                break;
            case R.id.btn_setting:
                // The settings and enter-app branches both finish this activity after starting the
                // next screen, so it does not stay under it.
                Intent intent = new Intent(this, NewMessageRemindActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_enterApp:
                // This reuses the intent variable declared in the settings case, because every
                // case shares the scope of the switch.
                intent = new Intent(this, LauncherActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_openDoor:
                // The door request starts before the loading indicator is shown. The tip methods
                // then report the outcome.
                mLockScreen.openDoor();
                showLoading();
                break;
        }
    }
}
