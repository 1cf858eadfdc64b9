/*
 * Screen for adding or editing a morning call. The intent's "type" and "bean" extras decide the
 * title and fill the labels and toggles from a MorningCallVo; a scene list is then fetched into
 * the home-control Spinner. Each row opens a sub-screen whose result is written back into that
 * same VO. mVo is the shared state: the popup template picker, onActivityResult and save all read
 * or replace it. Toggle state is kept as "1"/"2" strings, and save sends these with the spinner's
 * scene id by merging them over a Gson copy of the VO, then finishes with RESULT_OK on success.
 */
package com.midelia.zhwy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.selrorel.lib.restapi.vo.basiccommon.MorningCallVo;
import com.selrorel.lib.restapi.vo.property.UserHouseVo;
import com.selrorel.lib.restapi.vo.tvbox.SceneVo;
import com.midelia.zhwy.SelrorelFactory;
import com.midelia.zhwy.R;
import com.midelia.zhwy.constant.ApiKey;
import com.midelia.zhwy.ui.base.ToolbarActivity;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.util.Toasts;
import com.midelia.zhwy.widget.MyPopWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Deprecated
public class EditMoriningCallActivity extends ToolbarActivity implements CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "EditMoriningCallActivity";

    @Bind(R.id.v_barpadding)
    TextView mVBarpadding;
    @Bind(R.id.tv_title)
    TextSwitcher mTvTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.iv_theme)
    ImageView mIvTheme;
    @Bind(R.id.tv_them)
    TextView mTvThem;
    @Bind(R.id.iv_rightarrow)
    ImageView mIvRightarrow;
    @Bind(R.id.tv_themeName)
    TextView mTvThemeName;
    @Bind(R.id.rl)
    RelativeLayout mRl;
    @Bind(R.id.iv_homeControl)
    ImageView mIvHomeControl;
    /**
     * Its selected position is used as an index into mSceneVoList when saving, so the adapter's
     * list and mSceneVoList must be the same list.
     */
    @Bind(R.id.tv_homeControl)
    Spinner mTvHomeControl;
    @Bind(R.id.rl_homeControl)
    RelativeLayout mRlHomeControl;
    @Bind(R.id.iv_backgroundMusic)
    ImageView mIvBackgroundMusic;
    @Bind(R.id.iv_rightarrow3)
    ImageView mIvRightarrow3;
    @Bind(R.id.tv_backgroundMusic)
    TextView mTvBackgroundMusic;
    @Bind(R.id.rl_backgroundMusic)
    RelativeLayout mRlBackgroundMusic;
    @Bind(R.id.iv_rightarrow4)
    ImageView mIvRightarrow4;
    @Bind(R.id.tv_scheduleMemo)
    TextView mTvScheduleMemo;
    @Bind(R.id.iv_scheduleMemo)
    ImageView mIvScheduleMemo;
    @Bind(R.id.rl_scheduleMemo)
    RelativeLayout mRlScheduleMemo;
    @Bind(R.id.btn_save)
    Button mBtnSave;
    @Bind(R.id.iv_rightarrow5)
    ImageView mIvRightarrow5;
    @Bind(R.id.tv_tradingRoutes)
    TextView mTvTradingRoutes;
    @Bind(R.id.iv_tradingRoutes)
    ImageView mIvTradingRoutes;
    @Bind(R.id.rl_tradingRoutes)
    RelativeLayout mRlTradingRoutes;
    @Bind(R.id.iv_rightarrow6)
    ImageView mIvRightarrow6;
    @Bind(R.id.iv_healthtips)
    ImageView mIvHealthtips;
    @Bind(R.id.rl_healthtips)
    RelativeLayout mRlHealthtips;
    @Bind(R.id.tb_weathercheck)
    ToggleButton mTbWeathercheck;
    @Bind(R.id.iv_weatherforecast)
    ImageView mIvWeatherforecast;
    @Bind(R.id.rl_weatherforecast)
    RelativeLayout mRlWeatherforecast;
    @Bind(R.id.tb_roomtemperaturecheck)
    ToggleButton mTbRoomtemperaturecheck;
    @Bind(R.id.iv_roomtemperature)
    ImageView mIvRoomtemperature;
    @Bind(R.id.rl_roomtemperature)
    RelativeLayout mRlRoomtemperature;

    MyPopWindow mWindow;
    /**
     * Request codes for the three sub-screens. onActivityResult matches on them, so they must stay
     * distinct.
     */
    private static final int KEY_SetBgMusic = 1001;
    private static final int KEY_SetSchedulememo = 1002;
    private static final int KEY_SetHearthTips = 1003;
    /**
     * Replaced wholesale by loadScene; while it is still empty, save sends an empty sceneId.
     */
    private List<SceneVo> mSceneVoList = new ArrayList<>();
    /**
     * The current template. It is null in add mode until the popup picks one, and save refuses to
     * run while it is null.
     */
    private MorningCallVo mVo = null;
    private String MoringCallId = "";
    private int SpinnerSelectPosition = 0;
    String GlobalId = "";
    String familyId = "";

    /**
     * Defaults to "1"; in edit mode it is copied from the VO, and it is sent as status on save.
     */
    String status = "1";
    /**
     * These two mirror the toggles: "1" when checked and "2" when unchecked, as set in initData
     * and onCheckedChanged. Both start at "1" and are sent as temperatureInfo and weather on save.
     */
    String Roomtemperature = "1";
    String Weatherforecast = "1";

    @Override
    protected int provideContentViewId() {
        return R.layout.lay_editmoringcall;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind must come before initData because initData writes to the bound views. initData must
        // come before initView so that mVo is known when initView chooses the MyPopWindow
        // constructor. GlobalId is read first so save can send it.
        ButterKnife.bind(this);
        GlobalId = PreferencesProvider.getUserInfo().getCustLoginVo().getGlobalId();
        initData();
        initView();
    }

    /**
     * When the "type" extra is missing, nothing here runs: no title is set and no scenes load.
     * With "edit" and a VO, the labels and toggles are filled; with "add" only the title changes.
     */
    private void initData() {
        Intent intent = getIntent();
        String type = intent.getStringExtra("type");//获取类型,add,edit
        mVo = (MorningCallVo) intent.getSerializableExtra("bean");//获取传递过来的模板
        if (type != null) {
            if (type.equals("edit")) {
                if (mVo != null) {
                    setTitle("" + mVo.getTitle());
                    MoringCallId = mVo.getId();
                    status = mVo.getStatus();
                    mTvThemeName.setText("" + mVo.getTitle());
                    // A null or empty music name shows a fixed placeholder text instead of a blank
                    // label.
                    if (TextUtils.isEmpty(mVo.getMusicName())) {
                        mTvBackgroundMusic.setText("静音");
                    } else {
                        mTvBackgroundMusic.setText("" + mVo.getMusicName());
                    }

                    // The toggles are set before initView attaches the listener, so
                    // onCheckedChanged does not fire here, which is why Weatherforecast is
                    // assigned alongside. A weather value other than "1" or "2" leaves the toggle
                    // as laid out and the field at "1".
                    if ("1".equals(mVo.getWeather())) {
                        mTbWeathercheck.setChecked(true);
                        Weatherforecast = "1";
                    }

                    if ("2".equals(mVo.getWeather())) {
                        mTbWeathercheck.setChecked(false);
                        Weatherforecast = "2";
                    }

                    if ("1".equals(mVo.getTemperatureInfo())) {
                        mTbRoomtemperaturecheck.setChecked(true);
                        Roomtemperature = "1";
                    }

                    if ("2".equals(mVo.getTemperatureInfo())) {
                        mTbRoomtemperaturecheck.setChecked(false);
                        Roomtemperature = "2";
                    }

                }
            } else if (type.equals("add")) {
                setTitle("添加 Morining Call");
            }
            // userHouseVo is read only in the else branch, where the house number and project id
            // select the family.
            final UserHouseVo userHouseVo = PreferencesProvider.getUserInfo().getUserHouseVo();

            //根据项目key获取familyId
            String projectKey = "gswl";
            // With projectKey "gswl", scenes load straight from ApiKey.familyId, and the local
            // familyId does not touch the field. The other branch first resolves the family id
            // from the server and stores it in the field before loading scenes.
            if (projectKey.equals("gswl")) {
                String familyId = ApiKey.familyId;
                loadScene(familyId);
            } else {
                SelrorelFactory.getsTvboxApiSingleton().loadFamily(userHouseVo.getHouseNum(), userHouseVo.getProjectId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> {
                            // A failed response or a null data leaves the spinner unloaded; errors
                            // are only printed.
                            if (s.isSuccess() && s.getData() != null) {
                                familyId = s.getData().getId();
                                loadScene(familyId);
                            }
                        }, err -> {
                            err.printStackTrace();
                        });
            }

        }
    }

    /**
     * The request runs on the IO scheduler and is handled on the main thread, since setting the
     * adapter and selection touches views. Only a successful, non-empty list replaces
     * mSceneVoList. Each scene id is converted to a string and compared with mVo's sceneId. There
     * is no break, so a later match would override an earlier one. Example: ids 3, 8 and 12 with
     * sceneId "8" select index 1.
     */
    private void loadScene(String familyId) {
        SelrorelFactory.getsTvboxApiSingleton().loadScenes4Family(familyId, "true")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data.isSuccess() && data.getDataList().size() > 0) {
                        mSceneVoList = data.getDataList();
                        //加载适配器
                        mTvHomeControl.setAdapter(new SpinnerAdapter(mSceneVoList));
                        //设置选中位置
                        if (mVo != null) {
                            for (int i = 0; i < mSceneVoList.size(); i++) {
                                String id = String.valueOf(mSceneVoList.get(i).getId());//将sceneId转成String
                                if (mVo.getSceneId().equals(id)) {
                                    mTvHomeControl.setSelection(i, true);//设置选中的项
                                }
                            }
                        }
                    }
                }, err -> {
                    err.printStackTrace();
                });

    }

    @Override
    public boolean canBack() {
        return true;
    }

    /**
     * mClickLisner is set by a field initialiser, so it exists before this runs. In edit mode the
     * three-argument popup constructor receives the current VO.
     */
    private void initView() {

        mTbWeathercheck.setOnCheckedChangeListener(this);
        mTbRoomtemperaturecheck.setOnCheckedChangeListener(this);
        if (mVo == null) {
            mWindow = new MyPopWindow(this, mClickLisner);
        } else {
            mWindow = new MyPopWindow(this, mClickLisner, mVo);
        }


    }

    /**
     * A single handler for every clickable view wired by the ViewBinder; it branches on the view
     * id.
     */
    @OnClick({R.id.btn_save, R.id.rl, R.id.rl_backgroundMusic, R.id.rl_scheduleMemo, R.id.rl_healthtips, R.id.rl_tradingRoutes})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // Both guards show the same message: save needs a chosen template in mVo and that
                // template must have a non-empty timing.
                if (mVo == null) {
                    Toasts.showShort("请编辑您的Moriningcall后保存!");
                    return;
                }
                if(TextUtils.isEmpty(mVo.getTiming()) ){
                    Toasts.showShort("请编辑您的Moriningcall后保存!");
                    return;
                }
                // Example: scenes with ids 5, 9 and 14 and the spinner on position 2 give sceneId
                // "14". With no scenes loaded, sceneId stays empty.
                SpinnerSelectPosition = mTvHomeControl.getSelectedItemPosition();
                String sceneId = "";
                if (mSceneVoList != null && mSceneVoList.size() > 0) {
                    sceneId = String.valueOf(mSceneVoList.get(SpinnerSelectPosition).getId());
                }
                // Stores the edited call (a new one when it has no id) the way the newer screens do.
                Map<String, String> fields = new Gson().fromJson(new Gson().toJson(mVo), new TypeToken<Map<String, String>>() {
                }.getType());
                // The Gson round trip first copies each VO property into the map. These puts then
                // override those keys with screen state, so toggle changes and the spinner choice
                // win over the VO's stored values. familyId here comes from ApiKey, not from the
                // field.
                fields.put("custGlobalId", GlobalId);
                fields.put("familyId", ApiKey.familyId);
                fields.put("status", status);
                fields.put("weather", Weatherforecast);
                fields.put("temperatureInfo", Roomtemperature);
                fields.put("sceneId", sceneId);
                SelrorelFactory.getBasicCommonApiSingleton().saveMorningCall(fields)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> {
                            // On success the caller gets RESULT_OK and this screen closes. A
                            // non-success response keeps the screen open with no message.
                            if (data.isSuccess()) {
                                Toasts.showShort("保存成功！");
                                setResult(RESULT_OK);
                                finish();
                            }
                        }, err -> {
                            err.printStackTrace();
                        });
                break;
            case R.id.rl:
                // Anchors the template popup to the theme label; the user's pick comes back
                // through mClickLisner.
                mWindow.showPopupWindow(mTvThem);
                break;
            case R.id.rl_backgroundMusic:
                Intent intent = new Intent(this, SetBgMusicAcitivity.class);
                // Passes the label text as currently displayed, which may be the placeholder when
                // no music is set.
                intent.putExtra("music", mTvBackgroundMusic.getText().toString());
                startActivityForResult(intent, KEY_SetBgMusic);
                break;
            case R.id.rl_scheduleMemo:
                Intent memoIntent = new Intent(this, EditSchedulememoActivity.class);
                // In add mode with no template yet, the memo and health-tip screens open without
                // their extra.
                if (mVo != null) {
                    memoIntent.putExtra("memo", mVo.getMemo());
                }
                startActivityForResult(memoIntent, KEY_SetSchedulememo);
                break;
            case R.id.rl_healthtips:
                Intent healthIntent = new Intent(this, EditHealthTpsActivity.class);
                if (mVo != null) {
                    healthIntent.putExtra("Healthtips", mVo.getHealthTip());
                }
                startActivityForResult(healthIntent, KEY_SetHearthTips);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent skips all handling, even with RESULT_OK. The three request codes are
        // distinct, so an early return inside one branch never skips another.
        if (data != null) {
            // Both the name and the URL must be present. When mVo is null, only the label changes,
            // so the choice is not kept for saving.
            if (requestCode == KEY_SetBgMusic && resultCode == RESULT_OK) {

                String music = data.getStringExtra("music");
                String musicUrl = data.getStringExtra("musicUrl");
                if (music == null) {
                    return;
                }
                if (musicUrl == null) {
                    return;
                }
                if (mVo != null) {
                    mVo.setMusicName("" + music);
                    mVo.setMusicUrl("" + musicUrl);
                }
                mTvBackgroundMusic.setText("" + music);

            }
            // The memo and the voice id list must both be non-null. They are stored only on the VO
            // and nothing on screen changes.
            if (requestCode == KEY_SetSchedulememo && resultCode == RESULT_OK) {

                String memo = data.getStringExtra("memo");
                String voiceIdList = data.getStringExtra("voiceIdList");
                Log.e(TAG, "onActivityResult(EditMoriningCallActivity.java:263)" + voiceIdList);

                if (memo == null) {
                    return;
                }
                if (voiceIdList == null) {
                    return;
                }


                if (mVo != null) {
                    mVo.setMemo(memo);
                    mVo.setVoiceIdList(voiceIdList);
                }
            }
            // A null or empty health tip is ignored, so this path cannot clear an existing tip.
            if (requestCode == KEY_SetHearthTips && resultCode == RESULT_OK) {

                String Healthtips = data.getStringExtra("Healthtips");

                if (TextUtils.isEmpty(Healthtips)) {
                    return;
                }

                if (mVo != null) {
                    mVo.setHealthTip(Healthtips);
                }
            }
        }

    }


    /**
     * Popup callback. A non-null pick replaces mVo entirely, so edits made earlier through the
     * sub-screens on the old VO are not carried over. The theme label then shows the new title.
     */
    private MyPopWindow.setOnClickLisner mClickLisner = new MyPopWindow.setOnClickLisner() {
        @Override
        public void OnClickLisner(MorningCallVo item) {
            if (item != null) {
                mVo = item;
                mTvThemeName.setText("" + mVo.getTitle());
            }

        }
    };

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Fires for user toggles once initView has registered it, and for any later setChecked
        // call. Example: unchecking the weather toggle sets Weatherforecast to "2".
        switch (buttonView.getId()) {
            case R.id.tb_weathercheck:// 是否播报天气
                if (isChecked) {
                    Weatherforecast = "1";
                } else {
                    Weatherforecast = "2";
                }
                break;
            case R.id.tb_roomtemperaturecheck:// 是否播报温度
                if (isChecked) {
                    Roomtemperature = "1";
                } else {
                    Roomtemperature = "2";
                }
                break;
            default:
                break;
        }
    }
    /**
     * Shows each scene's name. getItem and getItemId both return the position rather than the
     * SceneVo, so callers look scenes up in mSceneVoList by index.
     */
    public class SpinnerAdapter extends BaseAdapter {
        List<SceneVo> list = new ArrayList<>();


        /**
         * Keeps the given list reference in place of the initial empty list; loadScene passes
         * mSceneVoList itself.
         */
        public SpinnerAdapter(List<SceneVo> list) {
            super();
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycles rows: a new row is inflated and its TextView cached in the view's tag only
            // when convertView is null; otherwise the cached holder is reused.
            if (convertView == null) {
                convertView = View.inflate(EditMoriningCallActivity.this, R.layout.spinner_item, null);
                mViewHolder = new ViewHolder();
                mViewHolder.province = (TextView) convertView.findViewById(R.id.tv_spinner_item);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            mViewHolder.province.setText(list.get(position).getName());

            return convertView;
        }

        /**
         * A scratch slot reassigned on every getView call; it carries no state from one row to the
         * next.
         */
        private ViewHolder mViewHolder;

        class ViewHolder {
            private TextView province;
        }
    }



}
