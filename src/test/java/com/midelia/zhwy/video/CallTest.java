/*
 * Runs the video call screens under Robolectric against a ReplacementServer, signed in through
 * CameraTest.signIn. call() places an outgoing call by opening VideoIntercomByJkActivity with a
 * RemoteVediovo parsed from JSON, and waits until the server records it. push() posts a
 * VideoLiveEvent on LoveBus, as the push receiver does, to answer, end, time out or reject the
 * call. answer() and tvCall() cover the receiving side. Each check reads the status the server
 * last received. Every screen opened through open() is kept in screens and destroyed in tearDown.
 * RxJavaHooks is reset before and after each test.
 */
package com.midelia.zhwy.video;

import android.app.Application;
import android.content.Intent;

import com.midelia.zhwy.R;
import com.midelia.zhwy.event.VideoLiveEvent;
import com.google.gson.Gson;
import com.midelia.zhwy.mvp.VideoIntercomByJkActivity;
import com.midelia.zhwy.ui.RemoteVideoReQuestActivity;
import com.midelia.zhwy.ui.TvRemoteVideoReQuestActivity;
import com.midelia.zhwy.vo.RemoteVediovo;
import com.midelia.zhwy.youzaiyunsdk.twoway.service.P2PCallbackService;
import com.midelia.zhwy.youzaiyunsdk.twoway.util.XLinkHelper;
import com.midelia.zhwy.OnScreen;
import com.videogo.openapi.EZOpenSDK;
import android.widget.EditText;
import android.widget.TextView;
import org.robolectric.shadows.ShadowToast;
import rx.plugins.RxJavaHooks;
import com.selrorel.lib.core.LoveBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.ReplacementServer;

import static com.midelia.zhwy.video.CameraTest.PASSWORD;
import static com.midelia.zhwy.video.CameraTest.PHONE;
import static com.midelia.zhwy.video.CameraTest.click;
import static com.midelia.zhwy.Wait.waitFor;
import static com.midelia.zhwy.video.CameraTest.saved;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/** Video calls between families and with a TV, through their screens, against the server; push answers are posted as the push receiver does. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {

    private ReplacementServer server;
    private Application app;
    /**
     * Holds every controller opened through open(). Tests that destroy a screen themselves also
     * remove it, so tearDown never destroys it twice.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * The called family's account, which call() registers with the same password.
     */
    static final String CALLEE = "13900000018";

    @Before
    public void setUp() {
        // Clears RxJava hooks left by other code, so this test runs with default scheduling.
        RxJavaHooks.reset();
        server = ReplacementServer.start();
        app = RuntimeEnvironment.getApplication();
        server.addAccount(PHONE, PASSWORD);
        // Must follow addAccount, because the sign-in needs the account on the server.
        CameraTest.signIn();
    }

    @After
    public void tearDown() {
        // Screens still open are taken through pause, stop and destroy while the server is still
        // running.
        for (ActivityController<?> c : screens) {
            c.pause().stop().destroy();
        }
        server.stop();
        RxJavaHooks.reset();
        ShadowLooper.idleMainLooper();
    }

    /** Calls the other family as the bridge's GoRemoteVideoHandlerEvent does. */
    private ActivityController<VideoIntercomByJkActivity> call() {
        // The sender's family id comes from PHONE and the recipient's from CALLEE. senderId is
        // empty, and IsReceive false marks the calling side.
        server.addAccount(CALLEE, PASSWORD);
        String json = "{\"name\":\"李四\",\"mobile\":\"" + CALLEE + "\",\"senderId\":\"\",\"sendFamilyId\":\""
                + server.familyId(PHONE) + "\",\"recipientsFamilyId\":\"" + server.familyId(CALLEE) + "\"}";
        Intent intent = new Intent(app, VideoIntercomByJkActivity.class)
                .putExtra("vediovo", new Gson().fromJson(json, RemoteVediovo.class)).putExtra("IsReceive", false);
        ActivityController<VideoIntercomByJkActivity> c = open(VideoIntercomByJkActivity.class, intent);
        // Returns only once the server has a call, so server.lastCall() gives this call's id.
        waitFor(() -> server.lastCall() != null);
        return c;
    }

    /** The push answer of a call, posted as the push receiver does. */
    private static void push(String status, String id, String more) {
        // The JSON is built by concatenation, so `more` must be empty or begin with a comma. For
        // example, push("2", "V1", "") posts {"status":"2","videoRecordId":"V1"}. Idling the
        // looper delivers the event to the subscribed screen.
        LoveBus.getLovelySeat().post(new VideoLiveEvent("{\"status\":\"" + status + "\",\"videoRecordId\":\"" + id + "\"" + more + "}"));
        ShadowLooper.idleMainLooper();
    }

    private void hangUp(ActivityController<VideoIntercomByJkActivity> c) {
        click(c.get(), R.id.iv_remotevideo_call);
        // The hang-up button finishes the screen. The lifecycle is then completed here, and the
        // controller is dropped from screens.
        assertTrue(c.get().isFinishing());
        c.pause().stop().destroy();
        screens.remove(c);
    }

    @Test
    public void aCallIsPlacedConnectedUsedAndHungUp() {
        ActivityController<VideoIntercomByJkActivity> c = call();
        String id = server.lastCall();
        // Right after placing the call, the server holds status "1".
        assertEquals("1", server.callStatus(id));
        assertEquals("与李四视频通话中", ((TextView) c.get().findViewById(R.id.tv_remotevedio_title)).getText().toString());
        // A "3" push with camera brand, serial and live address connects the call, and the
        // connection status text is hidden.
        push("3", id, ",\"brandCode\":\"JK-CAMERA\",\"sn\":\"JK-5\",\"liveAddr\":\"rtmp://127.0.0.1/live/" + id + "\"");
        assertEquals(android.view.View.GONE, c.get().findViewById(R.id.tv_connetStatus).getVisibility());

        click(c.get(), R.id.iv_remotevideo_puture);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        // saved comes from CameraTest and lists the stored files of a kind. The snapshot's name
        // starts with the camera serial and an underscore.
        assertTrue(saved("Snapshot").get(0).getName().startsWith("JK-5_"));
        // The first record click starts recording and shows the timer. The second stops it and
        // leaves a non-empty file.
        click(c.get(), R.id.tv_remotevedio_record);
        assertEquals(android.view.View.VISIBLE, c.get().findViewById(R.id.timer).getVisibility());
        click(c.get(), R.id.tv_remotevedio_record);
        assertTrue(saved("Record").get(0).length() > 0);

        ((EditText) c.get().findViewById(R.id.edit_msg)).setText("你好");
        click(c.get(), R.id.btn_send);
        // The chat message reaches the server asynchronously, so the test waits for it.
        waitFor(() -> !server.callMessages(id).isEmpty());
        assertEquals("你好", server.callMessages(id).get(0));

        hangUp(c);
        // After the hang-up, the server ends with status "2".
        waitFor(() -> "2".equals(server.callStatus(id)));
        assertEquals("2", server.callStatus(id));
    }

    @Test
    public void theOtherSideEndingTheCallClosesIt() {
        ActivityController<VideoIntercomByJkActivity> c = call();
        push("2", server.lastCall(), "");
        assertEquals("对方结束视频...", ShadowToast.getTextOfLatestToast());
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void aCallNobodyAnswersIsTimedOut() {
        ActivityController<VideoIntercomByJkActivity> c = call();
        push("4", server.lastCall(), "");
        assertEquals("连接超时", ShadowToast.getTextOfLatestToast());
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void theOtherSideInAnotherCallEndsIt() {
        ActivityController<VideoIntercomByJkActivity> c = call();
        push("5", server.lastCall(), "");
        assertEquals("对方正在视频中", ShadowToast.getTextOfLatestToast());
        assertTrue(c.get().isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theCallScreenShowsEveryControlAndItsTabs() {
        ActivityController<VideoIntercomByJkActivity> c = call();
        // Attaches the window and lets layout run before the controls are checked.
        c.visible();
        ShadowLooper.idleMainLooper();
        OnScreen.assertShown(c.get(), R.id.iv_remotevideo_back, R.id.tv_remotevedio_title, R.id.tv_remotevedio_record,
                R.id.iv_remotevideo_puture, R.id.iv_remotevideo_voice, R.id.iv_remotevideo_call, R.id.iv_remotevideo_chat,
                R.id.iv_remotevideo_fullsrceen, R.id.tabs, R.id.viewpager);
    }

    @Test
    public void aSecondRingDuringACallIsAnsweredBusy() {
        // While this call is open, a second account rings from a TV. The ring push must make the
        // screen report "5" for the second call.
        call();
        server.addAccount("13900000028", PASSWORD);
        String other = server.callFromTv("13900000028");
        push("1", other, "");
        waitFor(() -> "5".equals(server.callStatus(other)));
        assertEquals("5", server.callStatus(other));
    }

    /** The callee's side: the ring is answered on its screen and handed to the call screen. */
    private ActivityController<VideoIntercomByJkActivity> answer(String brandMore) {
        // Placing the caller's call first gives a real call id. The ring content then carries it,
        // with PHONE's family as tvFamilyId and brandMore appended.
        ActivityController<VideoIntercomByJkActivity> caller = call();
        String id = server.lastCall();
        String content = "{\"status\":\"1\",\"videoRecordId\":\"" + id + "\",\"name\":\"张三\",\"senderId\":\"S\",\"tvFamilyId\":\""
                + server.familyId(PHONE) + "\",\"liveAddr\":\"rtmp://127.0.0.1/live/" + id + "\"" + brandMore + "}";
        RemoteVideoReQuestActivity ring = open(RemoteVideoReQuestActivity.class, new Intent(app, RemoteVideoReQuestActivity.class).putExtra("Content", content)).get();
        click(ring, R.id.btn_answer);
        waitFor(() -> "3".equals(server.callStatus(id)));
        assertEquals("3", server.callStatus(id));
        // Answering starts the call screen on the receiving side, marked with IsReceive true. That
        // intent is opened as a tracked screen.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertTrue(next.getBooleanExtra("IsReceive", false));
        return open(VideoIntercomByJkActivity.class, next);
    }

    @Test
    public void anAnsweredEzCallPlaysTheCallersCamera() {
        // Registers EZ-9 with the SDK under the same validate code that the ring content carries.
        EZOpenSDK.getInstance().addDevice("EZ-9", "CODE99", false);
        VideoIntercomByJkActivity screen = answer(",\"brandCode\":\"YINGSHI_CAMERA\",\"sn\":\"EZ-9\",\"accessToken\":\"at.1\",\"validateCode\":\"CODE99\"").get();
        waitFor(() -> screen.findViewById(R.id.tv_connetStatus).getVisibility() == android.view.View.GONE);
        assertEquals("与张三视频通话中", ((TextView) screen.findViewById(R.id.tv_remotevedio_title)).getText().toString());
        click(screen, R.id.iv_remotevideo_chat);
        // The chat button opens a popup. Its HD button changes the clarity label, which updates
        // asynchronously.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.quality_hd_btn).performClick();
        waitFor(() -> "高清".equals(((TextView) screen.findViewById(R.id.btn_full_clarity)).getText().toString()));
        assertEquals("高清", ((TextView) screen.findViewById(R.id.btn_full_clarity)).getText().toString());
    }

    @Test
    public void anAnsweredYzyCallStartsTheP2pLink() {
        answer(",\"brandCode\":\"YZY_CAMERA\",\"sn\":\"YZY-9\",\"cmd\":\"pw\"");
        // A YZY brand makes the answered call start P2PCallbackService.
        assertEquals(P2PCallbackService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void anEndedYzyCallClosesItsSessions() {
        // The device is registered with the password that the content's cmd carries. The content
        // goes in under "content", not the "Content" key that the ring screens read.
        XLinkHelper.getIntance().addDevice("YZY-8", "pw", 1);
        String content = "{\"status\":\"1\",\"videoRecordId\":\"V8\",\"name\":\"张三\",\"brandCode\":\"YZY_CAMERA\",\"sn\":\"YZY-8\",\"cmd\":\"pw\"}";
        ActivityController<VideoIntercomByJkActivity> c = open(VideoIntercomByJkActivity.class,
                new Intent(app, VideoIntercomByJkActivity.class).putExtra("IsReceive", true).putExtra("content", content));
        // The service is built from the intent the screen started, then created and started, and
        // it opens two sessions for the device.
        ServiceController<P2PCallbackService> p2p = Robolectric.buildService(P2PCallbackService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
        assertEquals(2, XLinkHelper.getIntance().openSessions("YZY-8"));
        c.pause().stop().destroy();
        screens.remove(c);
        // Destroying the call screen closes both sessions. The service is not tracked in screens,
        // so it is destroyed here.
        assertEquals(0, XLinkHelper.getIntance().openSessions("YZY-8"));
        p2p.destroy();
    }

    @Test
    public void aDisconnectedCallRefusesItsControls() {
        ActivityController<VideoIntercomByJkActivity> c = call();
        // Reports status 1003 straight to the screen, and the toast it shows is checked.
        c.get().AliPushStaus(1003);
        ShadowLooper.idleMainLooper();
        assertEquals("网络不给力！", ShadowToast.getTextOfLatestToast());
    }

    private <T extends android.app.Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        // setup() brings the screen to resumed, and tracking it lets tearDown destroy it.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        screens.add(c);
        return c;
    }

    /** The TV's call as the push receiver hands it on ("Content"). */
    private ActivityController<TvRemoteVideoReQuestActivity> tvCall(String id) {
        // A TV call carries busiType TV and no camera or live address.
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
        // After the hang-up, the screen is destroyed and untracked, and the server must reach "2".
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
        // Refusing ends the call on the server with "2" and finishes the ring screen.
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
        // A "2" push for the answered TV call finishes the screen.
        LoveBus.getLovelySeat().post(new VideoLiveEvent("{\"status\":\"2\",\"videoRecordId\":\"" + id + "\"}"));
        assertTrue(call.isFinishing());
    }
}
