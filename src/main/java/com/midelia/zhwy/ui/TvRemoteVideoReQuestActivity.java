/*
 * providePresenter() builds the Dagger component, which fills mPresenter, and hands that presenter
 * back. onCreate parses the invitation into mBean, and every later step reads the record id and
 * busiType from it. Answering reports "1", sets mAnswered and swaps the invitation layout for the
 * call layout; refusing reports "2" and closes. onDestroy uses mAnswered to decide whether to
 * report the end of the call: a local hang-up or leaving the screen reports it, while an end
 * pushed by the TV clears the flag first.
 */
package com.midelia.zhwy.ui;

import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.midelia.zhwy.R;
import com.midelia.zhwy.event.VideoLiveEvent;
import com.midelia.zhwy.mvp.BaseActivity;
import com.midelia.zhwy.mvp.contract.ITvRemoteVideoContact;
import com.midelia.zhwy.mvp.dagger.DaggerTvRemoteVideoComponent;
import com.midelia.zhwy.mvp.dagger.TvRemoteVideoModule;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.mvp.presenter.ITvRemoteVideoPresenter;
import com.midelia.zhwy.util.Beans;
import com.midelia.zhwy.vo.TvRemoteVideoBean;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

/**
 * A TV calls the family (push TV_REMOTE_TV_VIDEO, JSON in "Content"): answer or refuse, and once
 * answered hang up. Each step is reported to the server; the TV ending the call (status 2) closes
 * the screen.
 */
public class TvRemoteVideoReQuestActivity extends BaseActivity implements ITvRemoteVideoContact {

    /**
     * Filled by the Dagger component inside providePresenter(). The generated injector assigns
     * this field directly, so it must not be private.
     */
    @Inject
    ITvRemoteVideoPresenter mPresenter;
    private TvRemoteVideoBean mBean;
    /**
     * True from the answer tap until the screen is destroyed or the TV ends the call. It alone
     * decides whether onDestroy reports the end of the call.
     */
    private boolean mAnswered;

    @Override
    protected IBaseActivityPresenter providePresenter() {
        DaggerTvRemoteVideoComponent.builder().tvRemoteVideoModule(TvRemoteVideoModule.getInstant(this)).build().inject(this);
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_remote_video_request);
        mBean = Beans.str2Bean(getIntent().getStringExtra("Content"), TvRemoteVideoBean.class);
        if (mBean == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_title)).setText(mBean.getName() + " 邀请您视频通话");
        findViewById(R.id.btn_answer).setOnClickListener(v -> {
            mPresenter.rptTvVideoResponse("1", mBean.getVideoRecordId(), mBean.getBusiType());
            mAnswered = true;
            initViewPager();
        });
        findViewById(R.id.btn_refuse).setOnClickListener(v -> {
            mPresenter.rptTvVideoResponse("2", mBean.getVideoRecordId(), mBean.getBusiType());
            finish();
        });
        findViewById(R.id.btn_hangup).setOnClickListener(v -> finish());
    }

    /** Shows the call in place of the invitation. */
    @Override
    public void initViewPager() {
        findViewById(R.id.ll_request).setVisibility(View.GONE);
        findViewById(R.id.ll_call).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_title)).setText("与" + mBean.getName() + "视频通话中");
    }

    /**
     * Hands over the preview surface from the call layout. The cast holds only while
     * camera_surface is a SurfaceView.
     */
    @Override
    public SurfaceView getSurfaceView() {
        return (SurfaceView) findViewById(R.id.camera_surface);
    }

    @Subscribe
    public void onVideoLiveEvent(VideoLiveEvent event) {
        TvRemoteVideoBean bean = Beans.str2Bean(event.getData(), TvRemoteVideoBean.class);
        // Only a status "2" push for this same record closes the screen; other statuses, other
        // records and unparsable data are ignored. Example: with record 17 on screen, a push for
        // record 18 with status 2 leaves the call up.
        if (bean != null && "2".equals(bean.getStatus()) && mBean.getVideoRecordId().equals(bean.getVideoRecordId())) {
            // Cleared so that onDestroy does not report an end the TV has already made.
            mAnswered = false;
            showToast("对方结束视频...");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // mBean is null here only when onCreate finished early, and mAnswered is still false then,
        // so this guard also keeps mBean from being read.
        if (mAnswered) {
            mPresenter.updateEndTvVideo(mBean.getVideoRecordId(), mBean.getBusiType());
        }
        super.onDestroy();
    }
}
