/*
 * Shows the app settings: version and update status, cache size, and rows that open other screens,
 * check for updates, clear the cache or log out. onCreate binds the views, fills the version and
 * update rows, shows the cache size, and hides the area-switch rows for users who cannot switch.
 * Each click method reached through the view binder then either starts another activity or acts in
 * place. A new intent delivered to this activity closes it instead of reusing it.
 */
package com.midelia.zhwy.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.update.UpgradeChecker;
import com.midelia.zhwy.mvp.FeedbackActivity;
import com.midelia.zhwy.mvp.login.ChangePasswordActivity;
import com.midelia.zhwy.ui.base.ToolbarActivity;
import com.midelia.zhwy.ui.interfaceui.CallBackByConfirm;
import com.midelia.zhwy.util.Androids;
import com.midelia.zhwy.util.DataCleanManager;
import com.midelia.zhwy.util.IMLoginHelper;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.util.Toasts;
import com.midelia.zhwy.vo.LoginUserExtVo;
import com.midelia.zhwy.widget.CleanPassWordsDialog;

import java.util.List;

/**
 * 设置页面
 */
public class SettingActivity extends ToolbarActivity {

    @Bind(R.id.tv_versionCode)
    TextView tv_versionCode;
    @Bind(R.id.rl_versionCode)
    RelativeLayout rl_versionCode;
    @Bind(R.id.updata_tip)
    ImageView updata_tip;
    @Bind(R.id.newVersionTextView)
    TextView newVersionTextView;
    @Bind(R.id.sizeTextView)
    TextView sizeTextView;
    @Bind(R.id.change_area)
    View changeArea;
    @Bind(R.id.rl_change_area)
    RelativeLayout rl_change_area;
    @Bind(R.id.rl_feedback)
    RelativeLayout rl_feedback;
    @Bind(R.id.feedback_area)
    View feedback_area;

    private Dialog dialog;
    private TextView tv_cancle;
    private TextView tv_confirm;
    private TextView tv_content;
    private TextView tv_content2;

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The version label is the literal shown here rather than a value read at run time.
        tv_versionCode.setText("1.0.7");
        setTitle("设置");

        //更新提示
        if (!UpgradeChecker.getInstance().isUpToDate()) {
            updata_tip.setVisibility(View.VISIBLE);
            newVersionTextView.setText("点击检测更新");
        } else {
            updata_tip.setVisibility(View.GONE);
            newVersionTextView.setText("已经是最新版本");
        }
        //缓存大小
        try {
            // The cache size is shown in its string form. Any exception only prints a stack trace
            // and leaves the label as the layout set it.
            sizeTextView.setText(String.valueOf(DataCleanManager.getCacheSize(getCacheDir())));
        } catch (Exception e) {
            e.printStackTrace();
        }

        boolean isHasRight = false;
        LoginUserExtVo userInfo = PreferencesProvider.getUserInfo();
        // Assumes a logged-in user is stored: the user info, its login object and its module list
        // are all dereferenced here.
        List<String> authModulesList = userInfo.getCustLoginVo().getAuthModules();

        // The loop only ever sets the flag; it keeps scanning after a match, and a duplicate
        // "property" entry changes nothing.
        for (int i = 0; i < authModulesList.size(); i++)
            if (authModulesList.get(i).equals("property"))
                isHasRight = true;
        // Switching is offered only with the "property" module and a house count other than one.
        // For example, the module plus two houses keeps both views visible, while the module plus
        // one house, or no module at all, hides them.
        if (!isHasRight || userInfo.getUserHouseList().size() == 1) {
            changeArea.setVisibility(View.GONE);
            rl_change_area.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //收到新的Intent时关闭本页面
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        initData();
    }

    private void initData() {

    }

    /**
     * 切换项目名称
     */
    @OnClick(R.id.rl_change_area)
    public void changeArea() {
        Intent intent = new Intent(SettingActivity.this, ProjectNameChangeActivity.class);
        startActivity(intent);
    }

    /**
     * 新消息提醒
     */
    @OnClick(R.id.rl_newMessage)
    public void newMessage() {
        Intent intent = new Intent(SettingActivity.this, NewMessageRemindActivity.class);
        startActivity(intent);
    }

    /**
     * 关于我们
     */
    @OnClick(R.id.rl_about_us)
    public void aboutUs() {
        Intent intent = new Intent(SettingActivity.this, AboutUsActivity.class);
        startActivity(intent);
    }

    /**
     * 修改密码
     */
    @OnClick(R.id.rl_change_password)
    public void changePassword() {
        Intent intent = new Intent(SettingActivity.this, ChangePasswordActivity.class);
        startActivity(intent);
    }

    public void logout() {
        IMLoginHelper.getInstance().logout();
    }

    /**
     * 意见反馈
     */
    @OnClick(R.id.rl_feedback)
    public void feedback() {
        Intent intent = new Intent(SettingActivity.this, FeedbackActivity.class);
        startActivity(intent);
    }

    /**
     * 退出
     */
    @OnClick(R.id.ll_exit)
    public void exit() {
        // Logout runs first so the IM session is closed before resetToLogin moves the app back to
        // login.
        logout();

        resetToLogin();
    }

    /**
     * 检测更新
     */
    @OnClick(R.id.rl_versionCode)
    public void updateVersionClick() {
        // While a download is in progress only a toast is shown, so tapping again cannot start a
        // second check.
        if (UpgradeChecker.getInstance().isDownLoading()) {
            showToast("正在下载");
        } else {
            Androids.checkForDialog(this, true);
        }
    }

    /**
     * 清理缓存
     */
    @OnClick(R.id.rl_clean_cach)
    public void cleanCach() {
        CleanPassWordsDialog cleanPassWordsDialog = new CleanPassWordsDialog(this, "确定清空缓存吗?");
        // Nothing is deleted until the dialog calls confirm.
        cleanPassWordsDialog.callBack = new CallBackByConfirm() {
            @Override
            public void confirm() {
                // Clears the cache directory and the two WebView databases, then sets the label to
                // "0K" directly instead of measuring the size again.
                DataCleanManager.deleteFolderFile(getCacheDir().getPath(), true);
                getBaseContext().deleteDatabase("webview.db");
                getBaseContext().deleteDatabase("webviewCache.db");
                Toasts.showLong("缓存清空成功");
                sizeTextView.setText("0K");
            }
        };
        cleanPassWordsDialog.show();
    }
}
