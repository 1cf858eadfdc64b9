/*
 * Shows six on/off notification settings as image buttons, while the presenter owns their values.
 * initStatusData makes the presenter call initStatus with all six stored values. Each tap asks
 * changeCheckStatus to flip one setting and return its new state, which is drawn at once.
 */
package com.midelia.zhwy.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.contract.INewMessageRemindContract;
import com.midelia.zhwy.mvp.dagger.DaggerNewMessageComponent;
import com.midelia.zhwy.mvp.dagger.NewMessageModule;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.mvp.presenter.INewMessageRemindPresenter;

import javax.inject.Inject;

/**
 * The six message switches, in the presenter's order; a tap flips one.
 */
public class NewMessageRemindActivity extends ToolbarActivity implements INewMessageRemindContract {

    /**
     * Index order is the contract with the presenter: changeCheckStatus(i) and the i-th argument
     * of initStatus both refer to SWITCHES[i].
     */
    private static final int[] SWITCHES = {R.id.rl_voice, R.id.newmessage_rl_push, R.id.newmessage_content,
            R.id.newmessage_lock_screen_push, R.id.newmessage_lock_save_location, R.id.newmessage_lock_screen_open};

    @Inject
    INewMessageRemindPresenter presenter;

    public NewMessageRemindActivity() {
        DaggerNewMessageComponent.builder().newMessageModule(new NewMessageModule(this)).build().inject(this);
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_newmessage_remind;
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (int i = 0; i < SWITCHES.length; i++) {
            // The lambda needs an effectively final copy of the loop index.
            final int position = i;
            findViewById(SWITCHES[i]).setOnClickListener(v -> show(SWITCHES[position], presenter.changeCheckStatus(position)));
        }
        presenter.initStatusData();
    }

    private void show(int id, boolean on) {
        ((ImageView) findViewById(id)).setBackgroundResource(on ? R.drawable.btn_open : R.drawable.btn_close);
    }

    @Override
    public void initStatus(String notice, String dynamic, String name, String inspect_wisdom, String deal_advice, String life_service) {
        // Only the exact string "1" draws btn_open; any other value, null included, draws
        // btn_close. For example, notice "1" and dynamic "0" show rl_voice on and
        // newmessage_rl_push off.
        String[] values = {notice, dynamic, name, inspect_wisdom, deal_advice, life_service};
        for (int i = 0; i < SWITCHES.length; i++) {
            show(SWITCHES[i], "1".equals(values[i]));
        }
    }

    /** Starts the location service when countrycode is "1" (on), else stops it. */
    @Override
    public void startLocationService(Intent intent, String countrycode) {
        if ("1".equals(countrycode)) {
            startService(intent);
        } else {
            stopService(intent);
        }
    }

    /**
     * Only forwards to the parent; it is public so holders of this view can set the title.
     */
    @Override
    public void setTitle(String str) {
        super.setTitle(str);
    }
}
