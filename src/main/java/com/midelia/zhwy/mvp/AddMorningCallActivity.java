/*
 * Collects the details of a new morning call and hands them to the presenter. onCreate finds the
 * fields, fills the time with the current HH:mm, links the music label to BgMusicListActivity and
 * links the save button to saveMorningCall. The chosen music comes back through onActivityResult
 * into musicName and musicUrl, and the save sends both. The presenter then calls saveSuc, which
 * closes the screen. The presenter is injected in the constructor, so it exists before
 * BaseActivity.onCreate asks providePresenter for it.
 */
package com.midelia.zhwy.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.contract.IAddMorningCallContract;
import com.midelia.zhwy.mvp.dagger.AddMorningCallModule;
import com.midelia.zhwy.mvp.dagger.DaggerAddMorningCallComponent;
import com.midelia.zhwy.mvp.presenter.IAddMorningCallPresenter;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.ui.BgMusicListActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

/**
 * 添加叫早: the name, wake-up time, week days, music (from BgMusicListActivity), health tip and
 * remark of a new morning call; a saved call closes the screen with RESULT_OK.
 */
public class AddMorningCallActivity extends ToolbarActivity implements IAddMorningCallContract {

    /**
     * Request code that ties the music picker's result to the check in onActivityResult.
     */
    private static final int REQUEST_MUSIC = 1001;

    @Inject
    IAddMorningCallPresenter mPresenter;

    private EditText mEtName;
    private EditText mEtTime;
    private EditText mEtWeekday;
    private EditText mEtHealth;
    private EditText mEtRemark;
    private TextView mTvMusic;
    /**
     * Defaults sent when no music is chosen. The current name is also passed to the picker under
     * MusicNameKey.
     */
    private String musicName = "静音";
    private String musicUrl = "";

    public AddMorningCallActivity() {
        DaggerAddMorningCallComponent.builder()
                .addMorningCallModule(AddMorningCallModule.getInstant(this)).build().inject(this);
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return mPresenter;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_add_morning_call;
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("添加 Morning Call");
        mEtName = (EditText) findViewById(R.id.et_name);
        mEtTime = (EditText) findViewById(R.id.et_time);
        mEtWeekday = (EditText) findViewById(R.id.et_weekday);
        mEtHealth = (EditText) findViewById(R.id.et_health);
        mEtRemark = (EditText) findViewById(R.id.et_remark);
        mTvMusic = (TextView) findViewById(R.id.tv_music);
        // The time field starts at the moment the screen opens, for example 07:05.
        mEtTime.setText(getCurrentTime());
        mTvMusic.setOnClickListener(v -> {
            Intent intent = new Intent(this, BgMusicListActivity.class);
            intent.putExtra("MusicNameKey", musicName);
            startActivityForResult(intent, REQUEST_MUSIC);
        });
        // Only name, time, week days, music name and URL, health tip and remark come from the
        // screen. The other arguments are empty strings, except the seventeenth, which is fixed at
        // "1". Fields are trimmed, so input made only of spaces is sent as empty.
        findViewById(R.id.btn_save).setOnClickListener(v -> mPresenter.saveMorningCall(
                text(mEtName), "", text(mEtTime), text(mEtWeekday), "", musicName, musicUrl, "", "", "",
                "", "", text(mEtHealth), text(mEtRemark), "", "", "1", ""));
    }

    private static String text(EditText et) {
        return et.getText().toString().trim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data keeps the previous choice. A picker result without
        // the extras sets both fields to null.
        if (requestCode == REQUEST_MUSIC && resultCode == RESULT_OK && data != null) {
            musicName = data.getStringExtra("MusicName");
            musicUrl = data.getStringExtra("MusicUrl");
            mTvMusic.setText(musicName);
        }
    }

    @Override
    public void saveSuc() {
        showToast("保存成功！");
        // RESULT_OK tells the launching screen that a call was added.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public String getCurrentTime() {
        // Hours in 24-hour form and minutes, in the device's default locale and time zone.
        return new SimpleDateFormat("HH:mm").format(new Date());
    }
}
