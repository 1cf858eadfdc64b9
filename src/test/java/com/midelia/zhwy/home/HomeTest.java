/*
 * Drives the app's home-feature screens under Robolectric against a ReplacementServer started
 * fresh for each test, and checks both what the screens show and what the server recorded. setUp
 * creates an account, signs in through SignInForm, waits for the stored login and copies the
 * account's family id into ApiKey.familyId, so every test starts signed in with a family. Helpers
 * build device screens from server-made JSON, click views and drain the main looper, and lay out
 * RecyclerViews so their rows exist. Most server effects arrive asynchronously, so tests poll with
 * waitFor before asserting. tearDown stops the server and idles the main looper once more.
 */
package com.midelia.zhwy.home;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polyline;
import com.midelia.zhwy.R;
import com.midelia.zhwy.SignInForm;
import com.midelia.zhwy.constant.ApiKey;
import com.midelia.zhwy.mvp.AddMorningCallActivity;
import com.midelia.zhwy.mvp.DeviceBLESearchAcitivity;
import com.midelia.zhwy.mvp.MorningCallIndexActivity;
import com.midelia.zhwy.mvp.VoiceMessageActivity;
import com.midelia.zhwy.mvp.WalkingTrackActivity;
import com.midelia.zhwy.ui.AddressInfoActivity;
import com.midelia.zhwy.ui.AirConditionerDetailsPageAct;
import com.midelia.zhwy.ui.BgMusicListActivity;
import com.midelia.zhwy.ui.CurtainDeviceDetailsPageAct;
import com.midelia.zhwy.ui.EditMoriningCallActivity;
import com.midelia.zhwy.ui.MoriningCallIndexAct;
import com.midelia.zhwy.ui.SetBgMusicAcitivity;
import com.midelia.zhwy.util.FileUtils;
import com.midelia.zhwy.util.IMLoginHelper;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.util.ServerRedirectInterceptor;
import com.midelia.zhwy.OnScreen;
import com.selrorel.lib.restapi.vo.tvbox.FamilyDeviceVo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import backend.ReplacementServer;

import static com.midelia.zhwy.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home devices, morning calls, voice messages, tracks, Bluetooth search and the IM address book, through their screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Used both to create the server account and to sign in, so the two always match.
     */
    private static final String PHONE = "13900000007";
    private static final String PASSWORD = "pass1234";

    /**
     * Recreated in setUp and stopped in tearDown, so no server state carries from one test to the
     * next.
     */
    private ReplacementServer server;
    private Application app;
    /**
     * Family the server assigned to PHONE; passed to device screens and used to read the box
     * commands they send.
     */
    private String familyId;

    @Before
    public void setUp() {
        // The server must be running before the account is added and the sign-in is submitted,
        // since sign-in talks to it.
        server = ReplacementServer.start();
        app = RuntimeEnvironment.getApplication();
        server.addAccount(PHONE, PASSWORD);
        SignInForm.submit(PHONE, PASSWORD);
        // Sign-in completes asynchronously; globalId() reads this stored login, so nothing may run
        // before it is set.
        waitFor(() -> PreferencesProvider.getUserInfo().getCustLoginVo() != null);
        familyId = server.familyId(PHONE);
        // Screens also read the family id from this static field, not only from their intents, so
        // it must match the account's family.
        ApiKey.familyId = familyId;
    }

    @After
    public void tearDown() {
        server.stop();
        // Runs main-thread tasks still queued after the server stops, so they don't spill into the
        // next test.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Clicks the view and then runs the main looper until idle, so handlers posted by the click
     * finish before the caller asserts; an id missing from the layout gives a
     * NullPointerException.
     */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Reads a TextView's current text; the cast fails for any other view type.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Signed-in user's global id, the server's key for morning calls and voice messages; valid
     * only after setUp's wait.
     */
    private String globalId() {
        return PreferencesProvider.getUserInfo().getCustLoginVo().getGlobalId();
    }

    /**
     * Opens a device detail screen the way the device list would: the JSON is parsed into the
     * FamilyDeviceVo passed as "DeviceVo", along with the family id and list position 3, which the
     * screens hand back in their result intent.
     */
    private <T extends Activity> T device(Class<T> screen, String json) {
        Intent intent = new Intent(app, screen);
        intent.putExtra("DeviceVo", new com.google.gson.Gson().fromJson(json, FamilyDeviceVo.class));
        intent.putExtra("FamilyId", familyId);
        intent.putExtra("position", 3);
        // setup() runs create, start and resume; visible() attaches the window so clicks and
        // layout act as on a real screen.
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    @Test
    public void airConditionerRaisesTheTemperatureOnTheBoxAndReturnsIt() {
        // Attributes after the name come in key/value pairs, here temperature 26 and action 1; the
        // returned JSON also carries the device's global id.
        String json = server.addDevice(familyId, "AIR_CONDITION", "客厅空调", "temperature", "26", "action", "1");
        String id = new com.google.gson.Gson().fromJson(json, FamilyDeviceVo.class).getDeviceGlobalId();
        AirConditionerDetailsPageAct screen = device(AirConditionerDetailsPageAct.class, json);
        assertEquals("26", text(screen, R.id.tv_temperature));
        click(screen, R.id.btn_add);
        // One raise moves 26 to 27 on the server; the wait also needs a toast, so the success
        // message is present before it is checked.
        waitFor(() -> "27".equals(server.deviceAttr(id, "temperature")) && ShadowToast.getTextOfLatestToast() != null);
        assertEquals("控制成功！", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.btn_add);
        waitFor(() -> "28".equals(server.deviceAttr(id, "temperature")));
        click(screen, R.id.btn_open);
        waitFor(() -> "0".equals(server.deviceAttr(id, "action")));
        // Three clicks give three box commands: two raises and one switch that set action from 1
        // to 0.
        assertEquals(3, server.boxCommands(familyId).size());
        waitFor(() -> !text(screen, R.id.tv_temperature).isEmpty() && shadowOf(screen).getNextStartedActivity() == null);
        // Leaving through the back view puts a result: the air-conditioner flag, the final
        // temperature 28, type false after action went to 0, and the position 3 passed in by
        // device().
        click(screen, R.id.view_onClick);
        Intent result = shadowOf(screen).getResultIntent();
        assertTrue(result.getBooleanExtra("isAirCondition", false));
        assertEquals(28, result.getIntExtra("temperature", 0));
        assertFalse(result.getBooleanExtra("type", true));
        assertEquals(3, result.getIntExtra("position", 0));
    }

    @Test
    public void aTemperatureStepPastThirtyIsUndoneAndNothingIsSent() {
        String json = server.addDevice(familyId, "AIR_CONDITION", "卧室空调", "temperature", "30", "action", "1");
        AirConditionerDetailsPageAct screen = device(AirConditionerDetailsPageAct.class, json);
        // At 30 a raise is rejected: the display must still read 30 and the box must have received
        // no command.
        click(screen, R.id.btn_add);
        waitFor(() -> false);
        assertEquals("30", text(screen, R.id.tv_temperature));
        assertTrue(server.boxCommands(familyId).isEmpty());
    }

    @Test
    public void newestControlMessageReplacesTheStoredTemperature() {
        String json = server.addDevice(familyId, "AIR_CONDITION", "书房空调", "temperature", "20", "action", "1");
        // Lowering 20 sends one command; a second screen built from the same JSON, which still
        // says 20, must show 19, so it takes the temperature from the newest control message
        // rather than from its intent.
        device(AirConditionerDetailsPageAct.class, json).findViewById(R.id.btn_less).performClick();
        waitFor(() -> server.boxCommands(familyId).size() == 1);
        AirConditionerDetailsPageAct again = device(AirConditionerDetailsPageAct.class, json);
        waitFor(() -> "19".equals(text(again, R.id.tv_temperature)));
        assertEquals("19", text(again, R.id.tv_temperature));
    }

    @Test
    public void withoutANetworkNoCommandIsSent() {
        String json = server.addDevice(familyId, "AIR_CONDITION", "空调", "temperature", "25", "action", "1");
        AirConditionerDetailsPageAct screen = device(AirConditionerDetailsPageAct.class, json);
        // With no active network, the click must show the network-error toast at once and no
        // command may reach the server.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(screen, R.id.btn_open);
        assertEquals("网络出错，请检查网络！", ShadowToast.getTextOfLatestToast());
        assertTrue(server.boxCommands(familyId).isEmpty());
    }

    /**
     * Fixed phone-sized qualifiers give OnScreen a real viewport in which to check that each
     * control is shown.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void airConditionerAndCurtainShowTheirControls() {
        OnScreen.assertShown(device(AirConditionerDetailsPageAct.class, server.addDevice(familyId, "AIR_CONDITION", "空调", "temperature", "25", "action", "1")),
                R.id.tv_dev_name, R.id.btn_open, R.id.tv_temperature, R.id.btn_less, R.id.btn_add);
        OnScreen.assertShown(device(CurtainDeviceDetailsPageAct.class, server.addDevice(familyId, "CURTAIN", "窗帘", "action", "0")),
                R.id.tv_dev_name, R.id.rl_open, R.id.rl_stop, R.id.rl_close, R.id.sb_curtain);
    }

    @Test
    public void anOfflineBoxTimesOut() {
        String json = server.addDevice(familyId, "CURTAIN", "窗帘", "action", "0");
        // With the family's box marked offline, no reply arrives, so the screen must give up and
        // show the timeout toast.
        server.setBoxOnline(familyId, false);
        CurtainDeviceDetailsPageAct screen = device(CurtainDeviceDetailsPageAct.class, json);
        click(screen, R.id.rl_open);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("控制超时，请重试！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void curtainSliderAndCloseReachTheBox() {
        String json = server.addDevice(familyId, "CURTAIN", "窗帘", "action", "0");
        String id = new com.google.gson.Gson().fromJson(json, FamilyDeviceVo.class).getDeviceGlobalId();
        CurtainDeviceDetailsPageAct screen = device(CurtainDeviceDetailsPageAct.class, json);
        SeekBar bar = (SeekBar) screen.findViewById(R.id.sb_curtain);
        // The listener's onStopTrackingTouch is called by hand, as the end of a drag would call
        // it; the box should then get position 40 and action 1.
        bar.setProgress(40);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        waitFor(() -> "40".equals(server.deviceAttr(id, "position")));
        assertEquals("1", server.deviceAttr(id, "action"));
        click(screen, R.id.rl_close);
        waitFor(() -> "0".equals(server.deviceAttr(id, "action")));
        assertEquals("0", server.deviceAttr(id, "action"));
    }

    @Test
    public void aStoppedCurtainKeepsItsOpenState() {
        String json = server.addDevice(familyId, "CURTAIN", "窗帘", "action", "0");
        CurtainDeviceDetailsPageAct screen = device(CurtainDeviceDetailsPageAct.class, json);
        click(screen, R.id.rl_open);
        // Counting toasts separates the open reply from the stop reply, because both show the same
        // success text.
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        click(screen, R.id.rl_stop);
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("控制成功！", ShadowToast.getTextOfLatestToast());
        // After open then stop, the result still reports type true: stopping doesn't undo the open
        // state.
        click(screen, R.id.view_onclick);
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("type", false));
    }

    /**
     * Measures and lays the list out at 1000 by 5000 pixels so the adapter binds rows and
     * findViewHolderForAdapterPosition returns them; callers call it again after the data changes
     * to get the new rows laid out.
     */
    private static RecyclerView list(Activity screen) {
        RecyclerView rv = (RecyclerView) screen.findViewById(R.id.rv);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 5000);
        return rv;
    }

    @Test
    public void addingAMorningCallWithMusicSavesItOnTheServer() {
        MorningCallIndexActivity index = Robolectric.buildActivity(MorningCallIndexActivity.class).setup().visible().get();
        click(index, R.id.btn_add);
        // The add button must start AddMorningCallActivity, and the add screen is built from that
        // exact intent so it sees its extras.
        Intent add = shadowOf(index).getNextStartedActivity();
        AddMorningCallActivity addScreen = Robolectric.buildActivity(AddMorningCallActivity.class, add).setup().get();
        ((EditText) addScreen.findViewById(R.id.et_name)).setText("起床");
        ((EditText) addScreen.findViewById(R.id.et_time)).setText("06:30");
        click(addScreen, R.id.tv_music);
        Intent music = shadowOf(addScreen).getNextStartedActivity();
        BgMusicListActivity musicScreen = Robolectric.buildActivity(BgMusicListActivity.class, music).setup().visible().get();
        RecyclerView rv = list(musicScreen);
        // Picks the row at position 4; the name expected afterwards comes from the picker's own
        // list.
        rv.findViewHolderForAdapterPosition(4).itemView.performClick();
        musicScreen.onBackPressed();
        // The two activities were built separately, so the picker's result is handed to the add
        // screen by hand, matched to the intent that started the picker.
        shadowOf(addScreen).receiveResult(music, Activity.RESULT_OK, shadowOf(musicScreen).getResultIntent());
        assertEquals("轻音乐-月光曲", text(addScreen, R.id.tv_music));
        click(addScreen, R.id.btn_save);
        // Saving is asynchronous; the add screen finishing marks the server's reply.
        waitFor(addScreen::isFinishing);
        List<Map<String, Object>> calls = server.morningCalls(globalId());
        assertEquals(1, calls.size());
        assertEquals("06:30", calls.get(0).get("timing"));
        assertEquals("轻音乐-月光曲", calls.get(0).get("musicName"));
    }

    private void addMorningCalls(int n) {
        for (int i = 1; i <= n; i++) {
            // Titles are numbered from 1 and times are zero-padded minutes, so i = 5 gives 07:05.
            server.addMorningCall(globalId(), "叫早" + i, String.format("07:%02d", i));
        }
    }

    @Test
    public void morningCallListPagesSwitchesAndDeletes() {
        addMorningCalls(5);
        MorningCallIndexActivity index = Robolectric.buildActivity(MorningCallIndexActivity.class).setup().visible().get();
        // Waits for the first load; all five calls fit in it.
        waitFor(() -> list(index).getAdapter().getItemCount() == 5);
        RecyclerView rv = list(index);
        assertEquals(5, rv.getAdapter().getItemCount());
        // Toggling the first row's switch must set that call's server status to 2.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tb_check).performClick();
        waitFor(() -> "2".equals(server.morningCalls(globalId()).get(0).get("status")));
        assertEquals("2", server.morningCalls(globalId()).get(0).get("status"));
        // A long click on the second row asks for confirmation; pressing the positive button
        // deletes it, leaving four calls on the server and in the list.
        list(index).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.view_onclick).performLongClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, server.morningCalls(globalId()).size());
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(4, list(index).getAdapter().getItemCount());
    }

    @Test
    public void olderMorningCallScreensSwitchSaveDeleteAndRefuseAnEmptySave() {
        addMorningCalls(2);
        server.addScene(familyId, "回家");
        // Only the second scene's id is kept, because that scene, at spinner index 1, is the one
        // chosen below.
        long scene = server.addScene(familyId, "起床");
        MoriningCallIndexAct index = Robolectric.buildActivity(MoriningCallIndexAct.class).setup().visible().get();
        waitFor(() -> list(index).getAdapter().getItemCount() == 2);
        list(index).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tb_check).performClick();
        waitFor(() -> "2".equals(server.morningCalls(globalId()).get(1).get("status")));
        assertEquals("2", server.morningCalls(globalId()).get(1).get("status"));
        // A plain click on a row opens EditMoriningCallActivity for that call.
        list(index).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.view_onclick).performClick();
        Intent edit = shadowOf(index).getNextStartedActivity();
        EditMoriningCallActivity editScreen = Robolectric.buildActivity(EditMoriningCallActivity.class, edit).setup().visible().get();
        Spinner scenes = (Spinner) editScreen.findViewById(R.id.tv_homeControl);
        // The scene list fills asynchronously, so selection waits until both scenes are in.
        waitFor(() -> scenes.getCount() == 2);
        scenes.setSelection(1);
        // The rl row opens a popup for the title; the test types the new title into it and
        // confirms.
        click(editScreen, R.id.rl);
        View theme = shadowOf(app).getLatestPopupWindow().getContentView();
        ((EditText) theme.findViewById(R.id.et_title)).setText("早起");
        theme.findViewById(R.id.btn_ok).performClick();
        click(editScreen, R.id.btn_save);
        waitFor(editScreen::isFinishing);
        // The edit screen finishes with RESULT_OK; the saved call has the new title and scene and
        // keeps the status 2 set by the toggle above.
        assertEquals(Activity.RESULT_OK, shadowOf(editScreen).getResultCode());
        Map<String, Object> saved = server.morningCalls(globalId()).get(1);
        assertEquals("早起", saved.get("title"));
        assertEquals(String.valueOf(scene), saved.get("sceneId"));
        assertEquals("2", saved.get("status"));
        // Handing RESULT_OK back makes the index reload, after which row 1 shows the new title and
        // the count stays 2.
        shadowOf(index).receiveResult(edit, Activity.RESULT_OK, null);
        waitFor(() -> "早起".equals(((TextView) list(index).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_mc_title)).getText().toString()));
        assertEquals(2, list(index).getAdapter().getItemCount());
        list(index).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_onclick).performLongClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.morningCalls(globalId()).size());
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        click(index, R.id.btn_add);
        EditMoriningCallActivity editor = Robolectric.buildActivity(EditMoriningCallActivity.class,
                shadowOf(index).getNextStartedActivity()).setup().get();
        // A new call saved with nothing edited is refused with a toast instead of being saved.
        click(editor, R.id.btn_save);
        assertEquals("请编辑您的Moriningcall后保存!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void olderListAsksAgainForAPageThatFailed() throws Exception {
        // Eight calls with a first page of six, so the remaining two need a second page.
        addMorningCalls(8);
        MoriningCallIndexAct index = Robolectric.buildActivity(MoriningCallIndexAct.class).create().start().resume().get();
        RecyclerView rv = (RecyclerView) index.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 6);
        // The server property points at a local socket that accepts one connection and closes it,
        // so the next-page request fails; finally restores the real server URL whatever happens.
        try (ServerSocket down = new ServerSocket(0)) {
            System.setProperty(ServerRedirectInterceptor.SERVER_PROPERTY, "http://127.0.0.1:" + down.getLocalPort());
            index.onLoadMoreRequested();
            // accept() blocks until the request connects, so the failure happens before the URL is
            // restored.
            down.accept().close();
        } finally {
            System.setProperty(ServerRedirectInterceptor.SERVER_PROPERTY, server.baseUrl());
        }
        // Gives the failed request time to post its callback and then runs it, so the list can ask
        // for the page again.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        // The repeated request goes to the real server and adds the last two rows, for eight in
        // all.
        index.onLoadMoreRequested();
        waitFor(() -> rv.getAdapter().getItemCount() == 8);
        assertEquals(8, rv.getAdapter().getItemCount());
    }

    @Test
    public void olderMusicPickerReturnsTheEarlierChoiceWhenSavedUnchanged() {
        // Opened with a preselected song; saving without a new choice must return that same name
        // and an mp3 URL.
        Intent intent = new Intent(app, SetBgMusicAcitivity.class).putExtra("music", "轻音乐-月光曲");
        SetBgMusicAcitivity screen = Robolectric.buildActivity(SetBgMusicAcitivity.class, intent).setup().get();
        click(screen, R.id.btn_save);
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("轻音乐-月光曲", result.getStringExtra("music"));
        assertTrue(result.getStringExtra("musicUrl").endsWith(".mp3"));
    }

    /**
     * Opens the message screen for the receiver and records: the record folder is emptied first,
     * the first click starts a recording, its file is overwritten with nine known bytes, the
     * second click stops it and send uploads it.
     */
    private VoiceMessageActivity recordVoiceMessage(String receiver) throws IOException {
        Intent intent = new Intent(app, VoiceMessageActivity.class);
        // The screen reads the family, the receiver's global id and a display name from this JSON
        // extra.
        intent.putExtra("LeaveMessage", "{\"familyId\":\"" + familyId + "\",\"custGlobalId\":\"" + receiver + "\",\"name\":\"妈妈\"}");
        VoiceMessageActivity screen = Robolectric.buildActivity(VoiceMessageActivity.class, intent).setup().get();
        FileUtils.delAllFile(FileUtils.VoiceRecordDir);
        click(screen, R.id.btn_record);
        // After the wipe the folder holds only what the first record click just created.
        File[] files = new File(FileUtils.VoiceRecordDir).listFiles();
        try (FileOutputStream out = new FileOutputStream(files[files.length - 1])) {
            // Six header bytes plus three data bytes make nine, the length the upload test expects
            // back.
            out.write(new byte[]{'#', '!', 'A', 'M', 'R', '\n', 1, 2, 3});
        }
        click(screen, R.id.btn_record);
        click(screen, R.id.btn_send);
        return screen;
    }

    @Test
    public void voiceMessageIsUploadedAndReportedToTheReceiver() throws IOException {
        // addAccount returns the new account's global id, used as the receiver.
        String receiver = server.addAccount("13900000008", "pass5678");
        VoiceMessageActivity screen = recordVoiceMessage(receiver);
        waitFor(screen::isFinishing);
        assertEquals("留言已发送！", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> messages = server.voiceMessages(receiver);
        assertEquals(1, messages.size());
        assertEquals(globalId(), messages.get(0).get("senderId"));
        // Nine bytes stored means the recorded file reached the server unchanged.
        assertEquals(9, server.voiceFile((String) messages.get(0).get("messageFile")).length);
    }

    @Test
    public void aFailedReportShowsItsMessage() throws IOException {
        // No account has this id, so the report fails; its message is shown and the screen stays
        // open.
        VoiceMessageActivity screen = recordVoiceMessage("G-nobody");
        waitFor(() -> "接收人不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("接收人不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void walkingTrackDrawsTheDayAndShowsNoDataForThePreviousDay() {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Three points for today: the map should draw one polyline through all three and, at
        // overlay index 2, a marker on the last point, latitude 23.12.
        server.addPosition("P1", today, 23.10, 113.30);
        server.addPosition("P1", today, 23.11, 113.32);
        server.addPosition("P1", today, 23.12, 113.33);
        Intent intent = new Intent(app, WalkingTrackActivity.class).putExtra("id", "P1");
        WalkingTrackActivity screen = Robolectric.buildActivity(WalkingTrackActivity.class, intent).setup().get();
        BaiduMap map = ((MapView) screen.findViewById(R.id.mapView)).getMap();
        waitFor(() -> map.getOverlays().size() == 3);
        assertEquals(3, ((Polyline) map.getOverlays().get(0)).getPoints().size());
        assertEquals(23.12, ((Marker) map.getOverlays().get(2)).getPosition().latitude, 1e-9);
        assertEquals(android.view.View.GONE, screen.findViewById(R.id.rl_nodata).getVisibility());
        // The previous day has no points, so the no-data view appears and every overlay is
        // removed.
        click(screen, R.id.btn_Less);
        waitFor(() -> screen.findViewById(R.id.rl_nodata).getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.rl_nodata).getVisibility());
        assertTrue(map.getOverlays().isEmpty());
    }

    @Test
    public void olderWalkingTrackDrawsOnlyTheDayOnShowAndNoFailedAddress() throws InterruptedException {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // 86400000 ms is one day, so yesterday's two points must not appear while today is shown.
        String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86400000L));
        server.addPosition("P2", today, 23.10, 113.30);
        server.addPosition("P2", today, 23.11, 113.32);
        server.addPosition("P2", today, 23.12, 113.33);
        server.addPosition("P2", yesterday, 22.50, 113.90);
        server.addPosition("P2", yesterday, 22.51, 113.91);
        Intent intent = new Intent(app, com.midelia.zhwy.ui.WalkingTrackActivity.class).putExtra("id", "P2");
        com.midelia.zhwy.ui.WalkingTrackActivity screen = Robolectric.buildActivity(com.midelia.zhwy.ui.WalkingTrackActivity.class, intent).setup().get();
        BaiduMap map = ((MapView) screen.findViewById(R.id.mapView)).getMap();
        // Also waits until no thread named geocoder remains, so the address lookup is over before
        // the empty location text is checked.
        waitFor(() -> map.getOverlays().size() == 3
                && Thread.getAllStackTraces().keySet().stream().noneMatch(t -> "geocoder".equals(t.getName())));
        assertEquals("", text(screen, R.id.tv_location));
        // Going back a day and forward again must leave only today's three points, with the marker
        // at overlay index 1 on the first point, latitude 23.10.
        synchronized (server) {
            click(screen, R.id.btn_Less);
            click(screen, R.id.btn_Add);
        }
        Thread.sleep(500);
        waitFor(() -> map.getOverlays().size() == 3 && ((Polyline) map.getOverlays().get(0)).getPoints().size() == 3);
        assertEquals(3, ((Polyline) map.getOverlays().get(0)).getPoints().size());
        assertEquals(23.10, ((Marker) map.getOverlays().get(1)).getPosition().latitude, 1e-9);
    }

    @Test
    public void bluetoothSearchListsTheDevicesFound() {
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // With the adapter enabled, the search screen starts scanning as it opens, so its button
        // shows the stop label.
        adapter.enable();
        DeviceBLESearchAcitivity screen = Robolectric.buildActivity(DeviceBLESearchAcitivity.class).setup().visible().get();
        assertEquals("停止", text(screen, R.id.btn_search));
        // Feeds one scan result to every registered callback; the list must then show exactly one
        // device.
        for (BluetoothAdapter.LeScanCallback callback : shadowOf(adapter).getLeScanCallbacks()) {
            callback.onLeScan(adapter.getRemoteDevice("00:11:22:33:44:55"), -50, new byte[0]);
        }
        ShadowLooper.idleMainLooper();
        assertEquals(1, list(screen).getAdapter().getItemCount());
        // A second click stops the scan: the label changes back and no scan callback stays
        // registered.
        click(screen, R.id.btn_search);
        assertEquals("搜索", text(screen, R.id.btn_search));
        assertTrue(shadowOf(adapter).getLeScanCallbacks().isEmpty());
    }

    @Test
    public void addressBookShowsTheImContacts() {
        // Logs into IM with the user's global id before the address book opens, so the contact
        // fragment is placed in its container; logging out afterwards keeps the next test logged
        // out.
        IMLoginHelper.getInstance().login(globalId(), "im-app");
        AddressInfoActivity screen = Robolectric.buildActivity(AddressInfoActivity.class).setup().get();
        assertNotNull(screen.getSupportFragmentManager().findFragmentById(R.id.ContainerLinearLayout));
        IMLoginHelper.getInstance().logout();
    }
}
