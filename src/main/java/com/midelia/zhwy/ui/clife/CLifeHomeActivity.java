/*
 * Injection happens in the constructor, so cLifeHomePresenter is already set before any lifecycle
 * method runs, providePresenter included. onCreate wires the verification pop and the sleep
 * button, and only then calls CLifeInit. That order lets showVerificationCodePop and
 * hideVerificationCodePop find their views whenever the presenter calls them.
 */
package com.midelia.zhwy.ui.clife;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.calsalio.open.lib.model.DeviceModel;
import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.ToolbarActivity;
import com.midelia.zhwy.mvp.dagger.CLifeHomeModule;
import com.midelia.zhwy.mvp.dagger.DaggerCLifeHomeComponent;
import com.midelia.zhwy.mvp.contract.ICLifeHomeContract;
import com.midelia.zhwy.mvp.presenter.ICLifeHomePresenter;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;

import javax.inject.Inject;

/**
 * C-Life home, opened by the bridge's goCLife: starts C-Life, asks for the verification code when
 * the presenter wants it, and opens the sleep monitor.
 */
public class CLifeHomeActivity extends ToolbarActivity implements ICLifeHomeContract {

    @Inject
    ICLifeHomePresenter cLifeHomePresenter;

    private View verificationPop;
    private EditText verificationCode;

    public CLifeHomeActivity() {
        DaggerCLifeHomeComponent.builder()
                .cLifeHomeModule(CLifeHomeModule.getInstant(this))
                .build()
                .inject(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_clife_home;
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return cLifeHomePresenter;
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("C-Life");
        verificationPop = findViewById(R.id.ll_verification);
        verificationCode = (EditText) findViewById(R.id.et_verification_code);
        findViewById(R.id.btn_verification_confirm).setOnClickListener(
                v -> cLifeHomePresenter.intputVerificationCode(verificationCode.getText().toString().trim()));
        // Opens the sleep monitor with a new DeviceModel built on the spot, not one chosen by the
        // user.
        findViewById(R.id.btn_sleep).setOnClickListener(v -> SleepDetectorDetailActivity.start(this, new DeviceModel()));
        // Runs last, so the verification views are already looked up.
        cLifeHomePresenter.CLifeInit();
    }

    @Override
    public void showVerificationCodePop() {
        // The field is cleared each time the pop opens, so a retry starts empty.
        verificationCode.setText("");
        verificationPop.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideVerificationCodePop() {
        verificationPop.setVisibility(View.GONE);
    }
}
