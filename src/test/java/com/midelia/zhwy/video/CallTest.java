package com.midelia.zhwy.video;

import android.app.Application;
import android.content.Intent;

import com.midelia.zhwy.R;
import com.midelia.zhwy.event.VideoLiveEvent;
import com.midelia.zhwy.ui.TvRemoteVideoReQuestActivity;
import com.selrorel.lib.core.LoveBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import backend.ReplacementServer;

import static com.midelia.zhwy.video.CameraTest.PASSWORD;
import static com.midelia.zhwy.video.CameraTest.PHONE;
import static com.midelia.zhwy.video.CameraTest.click;
import static com.midelia.zhwy.video.CameraTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Video calls between families and with a TV, through their screens, against the server; push answers are posted as the push receiver does. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {

    private ReplacementServer server;
    private Application app;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        server = ReplacementServer.start();
        app = RuntimeEnvironment.getApplication();
        server.addAccount(PHONE, PASSWORD);
        CameraTest.signIn();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : screens) {
            c.pause().stop().destroy();
        }
        server.stop();
        ShadowLooper.idleMainLooper();
    }

    private <T extends android.app.Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        screens.add(c);
        return c;
    }

    /** The TV's call as the push receiver hands it on ("Content"). */
    private ActivityController<TvRemoteVideoReQuestActivity> tvCall(String id) {
        String content = "{\"status\":\"1\",\"videoRecordId\":\"" + id + "\",\"name\":\"客厅电视\",\"busiType\":\"TV\"}";
        return open(TvRemoteVideoReQuestActivity.class, new Intent(app, TvRemoteVideoReQuestActivity.class).putExtra("Content", content));
    }

    @Test
    public void aTvCallIsAnsweredAndHungUp() {
        String id = server.callFromTv(PHONE);
        ActivityController<TvRemoteVideoReQuestActivity> call = tvCall(id);
        click(call.get(), R.id.btn_answer);
        waitFor(() -> "3".equals(server.callStatus(id)));
        assertEquals("3", server.callStatus(id));
        click(call.get(), R.id.btn_hangup);
        call.pause().stop().destroy();
        screens.remove(call);
        waitFor(() -> "2".equals(server.callStatus(id)));
        assertEquals("2", server.callStatus(id));
    }

    @Test
    public void aRefusedTvCallEndsOnTheServer() {
        String id = server.callFromTv(PHONE);
        TvRemoteVideoReQuestActivity call = tvCall(id).get();
        click(call, R.id.btn_refuse);
        waitFor(() -> "2".equals(server.callStatus(id)));
        assertEquals("2", server.callStatus(id));
        assertTrue(call.isFinishing());
    }

    @Test
    public void theTvEndingTheCallClosesTheScreen() {
        String id = server.callFromTv(PHONE);
        TvRemoteVideoReQuestActivity call = tvCall(id).get();
        click(call, R.id.btn_answer);
        LoveBus.getLovelySeat().post(new VideoLiveEvent("{\"status\":\"2\",\"videoRecordId\":\"" + id + "\"}"));
        assertTrue(call.isFinishing());
    }
}
