/*
 * Sends user feedback and offers a call to the service line. onCreate asks the presenter for the
 * service number of the user's project, and the number comes back through setTel into the phone
 * label. Tapping the label calls presenter.callPhone once the CALL_PHONE permission is held, and
 * asks for the permission first otherwise. Submitting collects the project code, house number,
 * nickname and mobile from the stored login user and sends them with the trimmed text; goBack
 * closes the screen.
 */
package com.midelia.zhwy.mvp;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.widget.EditText;
import android.widget.TextView;

import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.contract.IFeedbackContract;
import com.midelia.zhwy.mvp.dagger.DaggerFeedbackComponent;
import com.midelia.zhwy.mvp.dagger.FeedbackModule;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.mvp.presenter.IFeedbackPresenter;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.vo.LoginUserExtVo;

import javax.inject.Inject;

/**
 * Feedback: shows and dials the project's service phone, and sends the text the user writes.
 */
public class FeedbackActivity extends ToolbarActivity implements IFeedbackContract {

    /**
     * Request code that matches the permission result to the phone request.
     */
    private static final int CALL_PHONE = 1;

    @Inject
    IFeedbackPresenter presenter;

    private TextView tel;

    public FeedbackActivity() {
        DaggerFeedbackComponent.builder().feedbackModule(FeedbackModule.getInstant(this)).build().inject(this);
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("意见反馈");
        tel = (TextView) findViewById(R.id.tv_feedback_tel);
        EditText content = (EditText) findViewById(R.id.edit_feedback);
        LoginUserExtVo user = PreferencesProvider.getUserInfo();
        // Without a house record no number is fetched, and the label keeps the text from the
        // layout.
        if (user.getUserHouseVo() != null) {
            presenter.getServiceNumber(user.getUserHouseVo().getProjectId());
        }
        tel.setOnClickListener(v -> {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                presenter.callPhone();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE);
            }
        });
        findViewById(R.id.btn_feedback_submit).setOnClickListener(v -> {
            // Each value falls back to null when its part of the user record is missing, and the
            // feedback is still sent.
            String projectCode = user.getUserHouseVo() == null ? null : user.getUserHouseVo().getProjectCode();
            String houseNum = user.getUserHouseVo() == null ? null : user.getUserHouseVo().getHouseNum();
            String mobile = user.getCustLoginVo() == null ? null : user.getCustLoginVo().getMobile();
            String name = user.getCustLoginVo() == null ? null : user.getCustLoginVo().getNickName();
            presenter.pushFeedback(projectCode, houseNum, name, mobile, content.getText().toString().trim());
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Calls only if the permission was granted; an empty grantResults array is treated as a
        // refusal.
        if (requestCode == CALL_PHONE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            presenter.callPhone();
        }
    }

    @Override
    public void goBack() {
        finish();
    }

    @Override
    public String getTel() {
        // The presenter reads the number back from the label, so it gets whatever setTel last
        // wrote, or the layout text if setTel has not run.
        return tel.getText().toString();
    }

    @Override
    public void setTel(String tel) {
        this.tel.setText(tel);
    }
}
