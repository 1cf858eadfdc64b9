/*
 * Parses the invitation JSON from the launching intent, shows the caller's name and waits for a
 * button. Both buttons report the choice through answer(), which builds a RemoteVideoResponseRo
 * and sends it without waiting for the reply. Answering also starts VideoIntercomByJkActivity with
 * the same raw JSON string, so that screen parses the invitation again on its own.
 */
package com.midelia.zhwy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.VideoIntercomByJkActivity;
import com.midelia.zhwy.mvp.data.impl.RemoteVideoProviderImpl;
import com.midelia.zhwy.mvp.data.ro.RemoteVideoResponseRo;
import com.midelia.zhwy.util.Beans;
import com.midelia.zhwy.vo.RemoteVideoBean;

/**
 * Another family calls (push REMOTE_VIDEO, JSON in "Content"): answering tells the server and hands
 * the call to VideoIntercomByJkActivity ("IsReceive", "content"); refusing tells the server.
 */
public class RemoteVideoReQuestActivity extends AppCompatActivity {

    /**
     * Used only by answer(). It also supplies the customer id, through getUseInfo(0), that goes
     * into each report.
     */
    private final RemoteVideoProviderImpl mProvider = new RemoteVideoProviderImpl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_video_request);
        String content = getIntent().getStringExtra("Content");
        RemoteVideoBean bean = Beans.str2Bean(content, RemoteVideoBean.class);
        // A missing or unparsable Content leaves bean null. The screen then closes before any
        // listener is wired, so the listeners never see a null bean.
        if (bean == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_title)).setText(bean.getName() + " 邀请您视频通话");
        findViewById(R.id.btn_answer).setOnClickListener(v -> {
            answer(bean, "1");
            startActivity(new Intent(this, VideoIntercomByJkActivity.class).putExtra("IsReceive", true).putExtra("content", content));
            finish();
        });
        findViewById(R.id.btn_refuse).setOnClickListener(v -> {
            answer(bean, "2");
            finish();
        });
    }

    /**
     * Status "1" means answered and "2" means refused, as the two buttons pass them. The reply is
     * ignored and errors are only printed, and the finish() that follows does not wait for either.
     */
    private void answer(RemoteVideoBean bean, String status) {
        RemoteVideoResponseRo ro = new RemoteVideoResponseRo();
        ro.setVideoRecordId(bean.getVideoRecordId());
        ro.setResponseStatus(status);
        ro.setCustGlobalId(mProvider.getUseInfo(0));
        mProvider.rptRemoteVideoResponse(ro).subscribe(value -> {
        }, Throwable::printStackTrace);
    }
}
