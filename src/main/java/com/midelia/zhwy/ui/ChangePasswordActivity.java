/*
 * Lets a logged-in user change the password through two text fields, a visibility toggle and a
 * submit icon, all wired up by the binder. sub checks the trimmed input locally, then asks for
 * confirmation in a dialog whose callback runs initData. initData sends the mobile number and both
 * passwords to the change-password API on an IO thread and handles the reply on the main thread.
 * On success it clears the stored password and returns the user to login.
 */
package com.midelia.zhwy.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.midelia.zhwy.SelrorelFactory;
import com.midelia.zhwy.R;
import com.midelia.zhwy.ui.base.ToolbarActivity;
import com.midelia.zhwy.ui.interfaceui.CallBackByConfirm;
import com.midelia.zhwy.util.Androids;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.vo.LoginUserExtVo;
import com.midelia.zhwy.widget.CleanPassWordsDialog;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Deprecated
public class ChangePasswordActivity extends ToolbarActivity {
    private static final String TAG = "ChangePasswordActivity";
    @Bind(R.id.edit_old_password)
    EditText edit_old_password;
    @Bind(R.id.edit_new_password)
    EditText edit_new_password;
    @Bind(R.id.img_eye)
    ImageView img_eye;
    /**
     * True while both fields hide their text; isNewVisible flips it on each click.
     */
    private boolean flag = true;
    @Bind(R.id.img_yanjing)
    ImageView img_yanjing;
    private boolean oldFlag = true;
    /**
     * The last password field to gain focus, which sub uses to hide the soft keyboard; it stays
     * null until either field has had focus.
     */
    private View currentView;
    private TextView tv_confirm;
    private TextView tv_cancle;
    private TextView tv_content;
    private Dialog dialog;
    private TextView tv_content2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle("修改密码");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_change_password;
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @OnFocusChange(R.id.edit_new_password)
    public void onNewFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            //获取焦点
            currentView = v;
        }
    }

    @OnFocusChange(R.id.edit_old_password)
    public void onOldFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            //获取焦点
            currentView = v;
        }
    }

    // 密码是否可见
    @OnClick(R.id.img_yanjing)
    public void isNewVisible() {
        // One icon toggles both fields together, and its image follows the state: icon_eye_show
        // while the text shows, icon_eye while it is masked.
        if (flag) {
            // 设置成可见
            edit_new_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            edit_old_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            flag = false;
            img_yanjing.setImageResource(R.drawable.icon_eye_show);

        } else {
            // 设置成隐藏
            edit_new_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            edit_old_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            flag = true;
            img_yanjing.setImageResource(R.drawable.icon_eye);
        }
    }

    /**
     * 提交
     */
    @OnClick(R.id.img_sub)
    public void sub() {
        Androids.hideSoftInput(this, currentView);
        String oldpass = edit_old_password.getText().toString().trim();       //获取到旧密码
        String newpass = edit_new_password.getText().toString().trim();       //获取到新密码

        // The checks stop at the first failure, and each shows its own toast. Length is measured
        // after trimming, so "  abc12 " counts as 5 and is rejected as shorter than 6; lengths
        // from 6 to 16 pass.
        if ("".equals(oldpass)) {
            Toast.makeText(this, "旧密码不能为空.", Toast.LENGTH_SHORT).show();
        } else if ("".equals(newpass)) {
            Toast.makeText(this, "新密码不能为空.", Toast.LENGTH_SHORT).show();
        } else if (newpass.length() < 6) {
            Toast.makeText(this, "新密码不能少于6位.", Toast.LENGTH_LONG).show();
        } else if (newpass.length() > 16) {
            Toast.makeText(this, "密码不能大于16位", Toast.LENGTH_LONG).show();
        } else {
            CleanPassWordsDialog cleanPassWordsDialog = new CleanPassWordsDialog(this, "确定修改密码吗?");
            // initData is reached only through the dialog's confirm callback, so no request is
            // sent before the user agrees.
            cleanPassWordsDialog.callBack = new CallBackByConfirm() {
                @Override
                public void confirm() {

                    initData();
                }
            };

            cleanPassWordsDialog.show();
        }

    }

    /**
     * 调用方法更新密码
     */
    private void initData() {
        LoginUserExtVo userInfo = PreferencesProvider.getUserInfo();
        // Without a stored login there is no mobile number to send, so the change stops with only
        // a log entry and no message to the user.
        if (userInfo.getCustLoginVo() == null) {
            Log.e(TAG, "get user info erro");
        } else {
            //修改密码
            SelrorelFactory.getBasicCommonApiSingleton()
                    .changePwd(userInfo.getCustLoginVo().getMobile(), edit_old_password.getText().toString().trim(), edit_new_password.getText().toString().trim())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            dataValue -> {
                                if (dataValue.isSuccess()) {
                                    showToast("修改密码成功");
                                    // The stored user info has its password blanked and is saved
                                    // back through PreferencesProvider before the app returns to
                                    // login.
                                    userInfo.setPasswd("");
                                    PreferencesProvider.setUserInfo(userInfo);
                                    resetToLogin();
                                } else if (dataValue.getDesc().equals("用户密码不正确")) {
                                    showToast("旧密码错误");
                                } else {
                                    showToast(dataValue.getDesc());
                                }
                            },
                            throwable -> {
                                // Any error from the request lands here and shows a general
                                // message asking the user to try again.
                                throwable.printStackTrace();
                                showToast("修改出错，请重试");
                            });
        }
    }
}
