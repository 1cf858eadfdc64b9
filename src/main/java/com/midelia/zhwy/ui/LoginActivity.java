/*
 * Login screen that checks the phone and password locally, then runs a chain of service calls.
 * Each call works on the io scheduler and reports on the main thread. A successful login loads the
 * user's houses. One house is chosen directly, and several are offered in a dialog list. The
 * chosen house then drives a user-info request whose result is stored in preferences before
 * MainTabActivity opens. When the server asks for a mobile check, CheckPhoneActivity is started
 * for a result, and its verification code comes back through onActivityResult into a second
 * submit. The chain passes HouseList, custLoginVo and veriyCodeString between steps.
 */
package com.midelia.zhwy.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.ActionMode;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.selrorel.lib.core.PreferencesLoader;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.property.UserHouseVo;
import com.midelia.zhwy.SelrorelFactory;
import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.MainTabActivity;
import com.midelia.zhwy.ui.base.BaseActivity;
import com.midelia.zhwy.util.Androids;
import com.midelia.zhwy.util.BLog;
import com.midelia.zhwy.util.Beans;
import com.midelia.zhwy.util.Toasts;
import com.midelia.zhwy.vo.LoginUserExtVo;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Deprecated
public class LoginActivity extends BaseActivity {
    @Bind(R.id.edit_phone)
    EditText edit_phone;
    @Bind(R.id.edit_pass)
    EditText edit_pass;
    @Bind(R.id.img_sub)
    Button img_subButton;
    @Bind(R.id.phoneImageView)
    ImageView phoneImageView;
    @Bind(R.id.passWordImageView)
    ImageView passWordImageView;
    /**
     * The text field that last gained focus, which is handed to hideSoftInput before login; it
     * starts as edit_phone.
     */
    private View currentView;
    /**
     * Replaced wholesale by each getUserHouses result; the adapter and getLoginUserInfo index into
     * it, so positions always refer to the latest list.
     */
    private List<UserHouseVo> HouseList = new ArrayList<>();
    private Dialog dialog;
    /**
     * Lives inside the house-choice dialog and is created in initdialog, not by ButterKnife.
     */
    ListView housesList;
    private MyAdapter adapter;
    /**
     * Verification code returned by CheckPhoneActivity, empty otherwise. It is sent with every
     * login and cleared after success or an ordinary failure, but kept when the server asks for
     * the mobile check again.
     */
    private String veriyCodeString = "";
    private CustLoginVo custLoginVo;
    /**
     * Result codes read from CheckPhoneActivity: ReCodeOK comes with a "verity" extra and retries
     * login, and ReCodeCancel re-enables the submit button.
     */
    public static final int ReCodeOK = 1;
    public static final int ReCodeCancel = 2;

    @Override
    public boolean isNeedLogin() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        veriyCodeString = "";
    }

    private void initAccount() {
        // Prefills from the "UserName" and "Pwd" extras; a missing extra yields null, which a
        // TextView shows as empty text.
        edit_phone.setText(getIntent().getStringExtra("UserName"));
        edit_pass.setText(getIntent().getStringExtra("Pwd"));
    }

    private void init() {
        // Each field swaps its icon to the "in" image on focus and back to "out" on blur, and
        // records itself as currentView.
        edit_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    phoneImageView.setImageResource(R.drawable.icon_phone_in);
                    currentView = edit_phone;
                } else {
                    phoneImageView.setImageResource(R.drawable.icon_phone_out);
                }
            }
        });
        edit_pass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    passWordImageView.setImageResource(R.drawable.icon_pwd_in);
                    currentView = edit_pass;
                } else {
                    passWordImageView.setImageResource(R.drawable.icon_pwd_out);

                }
            }
        });
        // Suppress the text selection menu (copy/paste) on the password field
        edit_pass.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }
        });
        // Keeps the full-screen extract editor from opening for the password field when the
        // keyboard takes over the screen.
        edit_pass.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        currentView = edit_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Clears the stored user info and open id every time this screen opens, so a previous
        // session's data is gone until getLoginUserInfo writes the same keys again.
        PreferencesLoader.getAppPreferences().remove("USER_INFO");
        PreferencesLoader.getAppPreferences().remove("OPEN_ID");
        // initdialog must run first, because getUserHouses relies on housesList and dialog
        // existing.
        initdialog();
        initAccount();
        init();
        veriyCodeString = "";
        setTitle("启动");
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The code is trimmed and submit is called again, so the retried login carries it.
        if (resultCode == ReCodeOK) {
            veriyCodeString = data.getStringExtra("verity").trim();
            submit();
        } else if (resultCode == ReCodeCancel) {
            img_subButton.setEnabled(true);
        }
    }

    private void startCheckActivity() {

        Intent CheckIntent = new Intent(LoginActivity.this,
                CheckPhoneActivity.class);
        // The trimmed phone goes out as "Phone"; request code 0 is never checked, because
        // onActivityResult dispatches on resultCode only.
        CheckIntent.putExtra("Phone", edit_phone.getText().toString().trim());
        startActivityForResult(CheckIntent, 0);
    }

    @OnClick(R.id.passWordImageView)
    public void passWordImageViewClick() {
        edit_pass.requestFocus();
    }

    @OnClick(R.id.phoneImageView)
    public void phoneImageViewClick() {
        edit_phone.requestFocus();
    }

    @OnClick(R.id.img_sub)
    public void submit() {
        String phoneString = edit_phone.getText().toString().trim();
        String passString = edit_pass.getText().toString().trim();
        // Both fields must be non-empty after trimming, and the password must be 6 to 16
        // characters inclusive. For example, "abc12" (5) gets the too-short toast, 16 characters
        // passes, and 17 gets the too-long toast.
        if (phoneString.length() != 0 && passString.length() != 0) {
            if (passString.length() < 6) {
                Toast.makeText(this, "用户密码至少要6位.", Toast.LENGTH_LONG).show();
            } else if (passString.length() > 16) {
                Toast.makeText(this, "用户密码最多16位.", Toast.LENGTH_LONG).show();
            } else {
                Androids.hideSoftInput(this, currentView);
                BLog.e("------->PushManager.getInstance().getClientid(LoginActivity.this)=" + PushManager.getInstance().getClientid(this));
                // Sends the trimmed phone and password, the current verification code, mobileId,
                // mobileModel, a fixed string and the push client id. The result is observed on
                // the main thread so the callbacks can touch views and start activities.
                SelrorelFactory.getPropertySingleton().login(edit_phone.getText().toString().trim(),
                        edit_pass.getText().toString().trim(),
                        veriyCodeString, mobileId, mobileModel, "1.0.7", PushManager.getInstance().getClientid(this))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((dataValue) -> {
                    // custLoginVo is kept for getLoginUserInfo, and the global id serves as the
                    // token for the house lookup.
                    if (dataValue.isSuccess()) {
                        veriyCodeString = "";
                        custLoginVo = dataValue.getData();
                        getUserHouses(dataValue.getData().getGlobalId());
                    } else if ("USER_UNBIND_MOBILE".equals(dataValue.getCode()) || "USER_LOGIN_MOBILE_CHANGED".equals(dataValue.getCode())) {
                        startCheckActivity();
                    } else {
                        veriyCodeString = "";
                        Toasts.showLong(dataValue.getDesc());
                    }
                }, throwable -> {
                    Log.e("", "login network error");
                    Toasts.showLong("登录出错，请重试！");
                });
            }
        } else {
            Toast.makeText(this, "用户名或密码不能是空.", Toast.LENGTH_LONG).show();
        }
    }

    public void getUserHouses(String token) {
        SelrorelFactory.getPropertySingleton().getUserHouses(token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((dataValue) -> {
            if (dataValue.isSuccess()) {
                // An empty list and a failed response give the same toast. Exactly one house skips
                // the dialog and uses index 0, while two or more fill the dialog through a new
                // adapter.
                if (dataValue.getDataList().size() != 0) {
                    if (dataValue.getDataList().size() == 1) {
                        HouseList = dataValue.getDataList();
                        getLoginUserInfo(0);
                    } else {
                        HouseList = dataValue.getDataList();
                        adapter = new MyAdapter();
                        housesList.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        // A failure to show the dialog is caught and printed, leaving the user on
                        // the login screen with nothing selected.
                        try {
                            dialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Toast.makeText(this, "获取房产信息失败", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "获取房产信息失败", Toast.LENGTH_SHORT).show();
            }
        }, throwable -> {
            Log.e("", "login network error");
            Toasts.showLong("登录出错，请重试！");
        });
    }

    private void initdialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_houses, null);
        housesList = (ListView) view.findViewById(R.id.listView_login_dialog);
        housesList.setDivider(new ColorDrawable(Color.WHITE));
        // setDividerHeight takes pixels, so the white gap between rows is 32 px whatever the
        // screen density.
        housesList.setDividerHeight(32);
        housesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // The clicked position indexes HouseList directly, matching the adapter's row
                // order.
                getLoginUserInfo(position);
            }
        });
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);// dialogview added into dialog
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        Display display = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams params = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Sizes the dialog from the screen: a 1920x1080 display gives 1920*0.6 = 1152 high and
        // 1080*0.85 = 918 wide.
        params.height = (int) (display.getHeight() * 0.6); // 高度设置为屏幕的
        params.width = (int) (display.getWidth() * 0.85); // 宽度设置为屏幕的
        params.alpha = 1.0f;
        dialogWindow.setAttributes(params);
    }


    /**
     * Reads HouseList on every call rather than holding a copy, so it shows whichever list was
     * last assigned.
     */
    private class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return HouseList.size();
        }

        @Override
        public Object getItem(int position) {
            return HouseList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a row only when no recycled view is given, and keeps its two TextViews in the
         * tag so reused rows skip findViewById.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHoder hoder;
            if (convertView == null) {
                convertView = LayoutInflater.from(LoginActivity.this).inflate(R.layout.item_dialog_login, null);
                hoder = new ViewHoder();
                hoder.tv_housesn = (TextView) convertView.findViewById(R.id.tv_housesn);
                hoder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(hoder);
            } else {
                hoder = (ViewHoder) convertView.getTag();
            }
            UserHouseVo bean = HouseList.get(position);

            hoder.tv_housesn.setText(bean.getHouseNum());
            hoder.tv_name.setText(bean.getProjectName());
            return convertView;
        }

        private class ViewHoder {
            private TextView tv_housesn;
            private TextView tv_name;
        }
    }

    public void getLoginUserInfo(int postion) {
        // postion must be a valid index into HouseList. The selected house's id, type, houseId and
        // oemCode are sent along with an empty string.
        SelrorelFactory.getPropertySingleton().getLoginUser(HouseList.get(postion).getId(), HouseList.get(postion).getType(), HouseList.get(postion).getHouseId(), HouseList.get(postion).getOemCode(), "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((dataValue) -> {
            if (dataValue.isSuccess()) {
                DataValue<LoginUserExtVo> loginUserExt = new DataValue<>();
                // The response data is converted into LoginUserExtVo, then extended with the
                // chosen house, the earlier login result and the trimmed password before being
                // stored.
                loginUserExt.setData(Beans.createBean(dataValue.getData(), LoginUserExtVo.class));
                loginUserExt.getData().setUserHouseVo(HouseList.get(postion));
                loginUserExt.getData().setCustLoginVo(custLoginVo);
                loginUserExt.getData().setPasswd(edit_pass.getText().toString().trim());
                // These are the same keys onCreate removes, so they hold data only after a full
                // login chain succeeds.
                PreferencesLoader.setObject("USER_INFO", loginUserExt.getData());
                PreferencesLoader.getAppPreferences().put("OPEN_ID", loginUserExt.getData().getOpenId());
                Intent intent = new Intent(this, MainTabActivity.class);
                startActivity(intent);
                // Finishing takes the login screen off the back stack, so Back from the main tabs
                // does not return here.
                finish();
            } else {
                Toast.makeText(this, "获取用户信息失败", Toast.LENGTH_SHORT).show();
            }
        }, throwable -> {
            Log.e("", "login network error");
            Toasts.showLong("登录出错，请重试！");
        });
    }

    @OnClick(R.id.tv_forgot_password)
    public void forgotPassword() {
        // Passes the trimmed phone as "Phone" and starts the activity without a result, so nothing
        // comes back to this screen.
        Intent intent = new Intent(this, ForgotPasswordActivity.class);
        intent.putExtra("Phone", edit_phone.getText().toString().trim());
        startActivity(intent);
    }
}
