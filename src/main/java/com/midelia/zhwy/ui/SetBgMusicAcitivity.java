/*
 * Lets the user pick background music from a radio group and hands the choice back to the calling
 * screen. The caller passes its current choice in the "music" extra, and iniData checks the
 * matching radio button. The checked-change listener set up in iniview maps each button id to a
 * display name and a stream URL, kept in two fields. onClick returns both as "music" and
 * "musicUrl" with RESULT_OK, then closes the screen. View binding must run before iniview and
 * iniData, since both call methods on the bound buttons and group.
 */
package com.midelia.zhwy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midelia.zhwy.R;
import com.midelia.zhwy.ui.base.ToolbarActivity;

/**
 * 文件名：SetBgMusicAcitivity
 * 描述：设置背景音乐Activity
 * Deprecated
 */
@Deprecated
public class SetBgMusicAcitivity extends ToolbarActivity {
    @Bind(R.id.v_barpadding)
    TextView mVBarpadding;
    @Bind(R.id.tv_title)
    TextSwitcher mTvTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.rb_mute)
    RadioButton mRbMute;
    @Bind(R.id.rb_one)
    RadioButton mRbOne;
    @Bind(R.id.rb_two)
    RadioButton mRbTwo;
    @Bind(R.id.rb_three)
    RadioButton mRbThree;
    @Bind(R.id.rb_four)
    RadioButton mRbFour;
    @Bind(R.id.radioGroup1)
    RadioGroup mRadioGroup1;
    @Bind(R.id.btn_save)
    Button mBtnSave;


    /**
     * The save button returns these two values. Only the radio listener changes them, so the
     * option checked for the "music" extra, or mute, is returned until the user picks another.
     */
    String music = "静音";
    /**
     * Paired with music: each matched branch of the listener sets both fields together, so they
     * always describe the same option.
     */
    String musicUrl = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.lay_set_bgmusic;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede iniview and iniData, which dereference the bound radio group and buttons.
        ButterKnife.bind(this);
        // iniview attaches the radio listener before iniData checks the earlier choice, so that
        // choice sets music and musicUrl.
        iniview();
        iniData();
    }

    private void iniData() {
        Intent intent = getIntent();
        if (intent != null) {
            String music = intent.getStringExtra("music");
            // Only an exact match selects mute, while the four tracks match by substring. For
            // example, the full name stored for rb_one contains its short title, so passing it
            // back in re-checks rb_one. The checks are independent ifs, so a name containing two
            // titles would check both in turn, and the group keeps only the later one checked.
            if (music.equals("静音")) {
                mRbMute.setChecked(true);

            }
            if(music.contains("雪花的快乐")){
                mRbOne.setChecked(true);
            }
            if(music.contains("大自然音乐")){
                mRbTwo.setChecked(true);
            }

            if(music.contains("恋人小夜曲")){
                mRbThree.setChecked(true);
            }
            if(music.contains("月光曲")){
                mRbFour.setChecked(true);
            }

        }


    }

    @Override
    public boolean canBack() {
        return true;
    }


    private void iniview() {
        setTitle("设置背景音乐");
        mRadioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the id of the newly checked button. Ids outside the five options
                // fall to default and leave the previous music and musicUrl in place.
                switch (checkedId) {
                    case R.id.rb_mute:
                        music = "静音";
                        musicUrl = "";
                        break;
                    case R.id.rb_one:
                        music = "轻音乐&欧美经典英文歌曲-雪花的快乐";
                        musicUrl = "http://media.example/music/morningcall/%E8%BD%BB%E9%9F%B3%E4%B9%90%26%E6%AC%A7%E7%BE%8E%E7%BB%8F%E5%85%B8%E8%8B%B1%E6%96%87%E6%AD%8C%E6%9B%B2-%E9%9B%AA%E8%8A%B1%E7%9A%84%E5%BF%AB%E4%B9%90.mp3";

                        break;
                    case R.id.rb_two:
                        music = "轻音乐-大自然音乐 宁静";
                        musicUrl = "http://media.example/music/morningcall/%E8%BD%BB%E9%9F%B3%E4%B9%90-%E5%A4%A7%E8%87%AA%E7%84%B6%E9%9F%B3%E4%B9%90%20%E5%AE%81%E9%9D%99.mp3";

                        break;
                    case R.id.rb_three:
                        music = "轻音乐-恋人小夜曲";
                        musicUrl = "http://media.example/music/morningcall/%E8%BD%BB%E9%9F%B3%E4%B9%90-%E6%81%8B%E4%BA%BA%E5%B0%8F%E5%A4%9C%E6%9B%B2.mp3";

                        break;
                    case R.id.rb_four:
                        music = "轻音乐-月光曲";
                        musicUrl = "http://media.example/music/morningcall/%E8%BD%BB%E9%9F%B3%E4%B9%90-%E6%9C%88%E5%85%89%E6%9B%B2.mp3";

                        break;
                    default:
                        break;
                }
            }
        });

    }


    @OnClick(R.id.btn_save)
    public void onClick() {
        // The toast is shown before finish, so it stays visible over the screen the user returns
        // to.
        Toast.makeText(this, "保存成功！", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.putExtra("music", music);
        intent.putExtra("musicUrl", musicUrl);
        // setResult has to run before finish for the caller to receive this intent together with
        // RESULT_OK.
        setResult(RESULT_OK, intent);
        finish();
    }
}
