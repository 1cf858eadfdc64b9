/*
 * Drives the settings, password, phone-change, message-reminder, feedback and sign-out screens
 * under Robolectric, against a fresh ReplacementServer per test. Each test signs in by typing into
 * the real sign-in screen, opens the screen under test and clicks its views. It then polls with
 * await until a server record, a toast or the next started activity shows the result. Both the gs
 * screens and the older login and ui screens of the same names are driven. Every sign-out is
 * checked the same way: back to sign-in with the phone filled in and no stored user.
 */
package com.midelia.zhwy.settings;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.FeedbackActivity;
import com.midelia.zhwy.mvp.NewMessageRemindActivity;
import com.midelia.zhwy.mvp.gslogin.GsChangePasswordActivity;
import com.midelia.zhwy.mvp.gslogin.GsLoginActivity;
import com.midelia.zhwy.mvp.gslogin.GsSettingActivity;
import com.midelia.zhwy.mvp.gslogin.GsTermsActivitiy;
import com.midelia.zhwy.mvp.gslogin.LogoutActivity;
import com.midelia.zhwy.mvp.login.ChangePasswordActivity;
import com.midelia.zhwy.mvp.login.ChangePhoneActivity;
import com.midelia.zhwy.mvp.login.SettingActivity;
import com.midelia.zhwy.mvp.login.ShowPhoneActivity;
import com.midelia.zhwy.service.LocationService;
import com.midelia.zhwy.ui.AboutUsActivity;
import com.midelia.zhwy.ui.ProjectNameChangeActivity;
import com.midelia.zhwy.util.PreferencesProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.ReplacementServer;

import static com.midelia.zhwy.Wait.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, password, phone, message reminders, feedback and sign-out, through their screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Account added in every setUp; the password and phone-change tests modify this account only.
     */
    private static final String PHONE = "13900000004";
    private static final String PASSWORD = "pass1234";

    private ReplacementServer server;
    private Application app;

    @Before
    public void setUp() {
        // A fresh server per test, stopped in tearDown, so changed passwords and phones never leak
        // into other tests.
        server = ReplacementServer.start();
        app = RuntimeEnvironment.getApplication();
        server.addAccount(PHONE, PASSWORD);
    }

    @After
    public void tearDown() {
        server.stop();
        ShadowLooper.idleMainLooper();
    }

    private Intent next() {
        // await polls the supplier and returns its value; each getNextStartedActivity call removes
        // the intent it returns. A rejected sign-in is checked by expecting null from here, so
        // await gives up with null rather than failing.
        return await(() -> shadowOf(app).getNextStartedActivity());
    }

    private static String toast(String text) {
        // Only a latest toast with exactly this text counts; any other text is treated as not yet,
        // so null means this text never became the latest toast.
        return await(() -> text.equals(ShadowToast.getTextOfLatestToast()) ? text : null);
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idles after every click so the work the click posted runs before the next step.
        ShadowLooper.idleMainLooper();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Checks that the started intent targets the expected screen, then builds the screen from
        // that intent so it sees the extras the app passed.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // Builds a screen from a default intent, for screens the test opens directly rather than
        // through a click.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Signs in through the sign-in screen; answers the screen it opens. */
    private Intent signIn(String phone, String password) {
        GsLoginActivity login = open(GsLoginActivity.class);
        type(login, R.id.edit_phone, phone);
        type(login, R.id.edit_pass, password);
        // Returns the screen that sign-in opens, or null when none starts, as with a rejected
        // password.
        click(login, R.id.img_sub);
        return next();
    }

    /** After a sign-out: the sign-in screen with the phone, and nobody stored. */
    private void assertSignedOutTo(String phone) {
        // The sign-in screen must receive the phone under UserName, and the stored user's login
        // record must be gone.
        Intent login = next();
        assertEquals(GsLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(phone, login.getStringExtra("UserName"));
        assertNull(PreferencesProvider.getUserInfo().getCustLoginVo());
    }

    /** Lets the screen's first answers from the server arrive. */
    private static void settle() {
        // Ten rounds of idling plus a 50 ms sleep, at least 500 ms in all, give server answers
        // from background threads time to post to the main looper; the final idle runs whatever
        // arrived during the last sleep.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    private static void confirmDialog() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View updateDot(Activity screen) {
        return screen.findViewById(R.id.updata_tip);
    }

    @Test
    public void gsSettingsRowsDoWhatTheySay() throws Exception {
        signIn(PHONE, PASSWORD);
        server.setTerms("<p>条款 v2</p>");
        // A 4096-byte file in the cache directory makes the shown cache size non-zero; clearing
        // must show "0K" and delete the file.
        File junk = new File(app.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        GsSettingActivity settings = open(GsSettingActivity.class);
        assertNotEquals("0K", text(settings, R.id.tv_cache_size));
        click(settings, R.id.rl_cache);
        assertEquals("0K", text(settings, R.id.tv_cache_size));
        assertFalse(junk.exists());

        click(settings, R.id.rl_reset_psd);
        assertEquals(GsChangePasswordActivity.class.getName(), next().getComponent().getClassName());
        click(settings, R.id.rl_praise);
        // The praise row must open the market page for the app's own package.
        assertEquals("market://details?id=com.midelia.zhwy", next().getDataString());
        click(settings, R.id.rl_notice);
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, next().getAction());

        click(settings, R.id.rl_terms);
        WebView web = (WebView) open(GsTermsActivitiy.class, next()).findViewById(R.id.gs_webview);
        // The terms HTML set on the server must be loaded into the WebView with
        // loadDataWithBaseURL; await waits until that load is recorded.
        assertEquals("<p>条款 v2</p>", await(() -> shadowOf(web).getLastLoadDataWithBaseURL()).data);

        click(settings, R.id.btn_logout);
        assertSignedOutTo(PHONE);
    }

    @Test
    public void updateDotShowsOnlyWhenTheServerHasANewerRelease() {
        signIn(PHONE, PASSWORD);
        GsSettingActivity current = open(GsSettingActivity.class);
        click(current, R.id.rl_update);
        // With no release published, the update row reports being current and the dot stays gone.
        assertNotNull(toast("已是最新版本"));
        assertEquals(View.GONE, updateDot(current).getVisibility());

        // After ANDROID release 108 is published, a newly opened settings screen must show the dot
        // once its check returns, and the update row must open a dialog.
        server.publishRelease("ANDROID", 108);
        GsSettingActivity behind = open(GsSettingActivity.class);
        assertNotNull(await(() -> updateDot(behind).getVisibility() == View.VISIBLE ? true : null));
        click(behind, R.id.rl_update);
        assertNotNull(await(ShadowAlertDialog::getLatestAlertDialog));
    }

    @Test
    public void olderSettingsSwitchAreaAndShowAbout() {
        // Two houses for one account: sign-in stores the first one, 1-101, and the older settings
        // screen must show the area-switch row.
        server.grantHouse(PHONE, "property", "阳光花园", "1-101");
        server.grantHouse(PHONE, "property", "翠湖苑", "2-202");
        signIn(PHONE, PASSWORD);
        assertEquals("1-101", PreferencesProvider.getUserInfo().getUserHouseVo().getHouseNum());

        SettingActivity settings = open(SettingActivity.class);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rl_change_area).getVisibility());
        click(settings, R.id.rl_change_area);
        ProjectNameChangeActivity area = open(ProjectNameChangeActivity.class, next());
        android.widget.ListView list = (android.widget.ListView) area.findViewById(R.id.lv_project);
        // Clicks position 1, the second house; the screen finishes once the switch is stored, and
        // the stored project must become that house's.
        list.performItemClick(null, 1, 1);
        await(() -> area.isFinishing() ? true : null);
        assertEquals("翠湖苑", PreferencesProvider.getUserInfo().getUserHouseVo().getProjectName());

        // The about row is on the ui SettingActivity, a different class from the login
        // SettingActivity above.
        click(open(com.midelia.zhwy.ui.SettingActivity.class), R.id.rl_about_us);
        // The expected name is the app name followed directly by its version string.
        assertEquals("智慧物业1.0.7", text(open(AboutUsActivity.class, next()), R.id.tv_name));
    }

    @Test
    public void changedPasswordSignsOutAndOnlyTheNewOneSignsIn() {
        signIn(PHONE, PASSWORD);
        GsChangePasswordActivity change = open(GsChangePasswordActivity.class);
        type(change, R.id.edit_old_password, PASSWORD);
        type(change, R.id.edit_new_password, "newpass99");
        // A successful change signs out; after that the server holds the new password, the old
        // password opens no screen and the new one does.
        click(change, R.id.img_sub);
        assertSignedOutTo(PHONE);
        assertEquals("newpass99", server.password(PHONE));
        assertNull(signIn(PHONE, PASSWORD));
        assertNotNull(signIn(PHONE, "newpass99"));
    }

    @Test
    public void wrongOldPasswordIsRefusedThenTheOlderScreensChangeIt() {
        signIn(PHONE, PASSWORD);
        ChangePasswordActivity change = open(ChangePasswordActivity.class);
        type(change, R.id.edit_old_password, "wrong-old");
        type(change, R.id.edit_new_password, "newpass99");
        click(change, R.id.img_sub);
        // With a wrong old password, confirming must bring the error toast and leave the server's
        // password unchanged.
        confirmDialog();
        assertNotNull(toast("旧密码错误"));
        assertEquals(PASSWORD, server.password(PHONE));

        // The ui ChangePasswordActivity is a second, older screen on the same view ids; it also
        // confirms through a dialog and signs out on success.
        com.midelia.zhwy.ui.ChangePasswordActivity legacy = open(com.midelia.zhwy.ui.ChangePasswordActivity.class);
        type(legacy, R.id.edit_old_password, PASSWORD);
        type(legacy, R.id.edit_new_password, "newpass77");
        click(legacy, R.id.img_sub);
        confirmDialog();
        assertSignedOutTo(PHONE);
        assertEquals("newpass77", server.password(PHONE));
    }

    @Test
    public void changedPhoneNeedsTheCodeSentToIt() {
        String newPhone = "13900000044";
        signIn(PHONE, PASSWORD);
        ShowPhoneActivity show = open(ShowPhoneActivity.class);
        assertEquals(PHONE, text(show, R.id.tv_show_phone));
        type(show, R.id.edit_show_phone_pass, PASSWORD);
        click(show, R.id.btn_show_phone_next);

        ChangePhoneActivity change = open(ChangePhoneActivity.class, next());
        type(change, R.id.change_phone_text_view, newPhone);
        click(change, R.id.change_get_verify_code);
        // The code is read from the last SMS body the server recorded for the new phone, as the
        // value of its code field.
        Matcher code = Pattern.compile("\"code\":\"(\\w+)\"").matcher(await(() -> server.lastSms(newPhone)));
        assertTrue(code.find());
        // Guarantees a wrong code: 111111 when the real code is 000000, and 000000 otherwise.
        type(change, R.id.edit_change_verify_code, "000000".equals(code.group(1)) ? "111111" : "000000");
        click(change, R.id.change_ok_button);
        assertNotNull(toast("验证码输入有误,请重新输入"));
        assertEquals(PASSWORD, server.password(PHONE));

        type(change, R.id.edit_change_verify_code, code.group(1));
        click(change, R.id.change_ok_button);
        // With the right code the account moves to the new phone: sign-out returns to sign-in with
        // the new number, the old phone has no password, and the new phone signs in with the
        // unchanged password.
        assertSignedOutTo(newPhone);
        assertNull(server.password(PHONE));
        assertNotNull(signIn(newPhone, PASSWORD));
    }

    @Test
    public void messageSwitchesReachTheServerAndTheLocalSettings() {
        signIn(PHONE, PASSWORD);
        NewMessageRemindActivity lockScreenSettings = open(NewMessageRemindActivity.class);
        // settle lets the screen load the current settings from the server first, so each click
        // toggles from the loaded value.
        settle();
        click(lockScreenSettings, R.id.rl_voice);
        // Turning voice off must reach the server as sound "0" and the local setting as well.
        assertNotNull(await(() -> "0".equals(server.msgSetting(PHONE).get("sound")) ? true : null));
        assertEquals("0", PreferencesProvider.getSetting(app).getSound());
        click(lockScreenSettings, R.id.newmessage_lock_save_location);
        // Turning location saving off must stop LocationService and store location "0".
        assertEquals(LocationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals("0", PreferencesProvider.getSetting(app).getLocation());

        ActivityController<com.midelia.zhwy.ui.NewMessageRemindActivity> settings =
                Robolectric.buildActivity(com.midelia.zhwy.ui.NewMessageRemindActivity.class).setup();
        settle();
        click(settings.get(), R.id.newmessage_rl_push);
        click(settings.get(), R.id.newmessage_lock_save_location);
        // Pausing and stopping the older screen must leave the server with popFlag "0", while
        // sound stays "0" from the first screen.
        settings.pause().stop();
        assertNotNull(await(() -> "0".equals(server.msgSetting(PHONE).get("popFlag")) ? true : null));
        assertEquals("0", server.msgSetting(PHONE).get("sound"));
        // The second location click turns saving back on, which starts LocationService with a
        // TimeInterval extra of 180; the default of 0 would show that the extra is missing.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LocationService.class.getName(), started.getComponent().getClassName());
        assertEquals(180, started.getIntExtra("TimeInterval", 0));

        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(23.13);
        here.setLongitude(113.26);
        here.setTime(System.currentTimeMillis());
        // A last known network location is planted, then the service runs from the very intent the
        // screen started; the server must receive latitude 23.13.
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);
        assertEquals("23.13", String.valueOf(await(() -> server.location(PHONE)).get("latitude")));
    }

    @Test
    public void feedbackShowsAndDialsTheServicePhoneAndStoresTheText() {
        signIn(PHONE, PASSWORD);
        // CALL_PHONE is granted up front, so clicking the number must place an ACTION_CALL
        // directly.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        FeedbackActivity feedback = open(FeedbackActivity.class);
        // The service phone is looked up on the server by the signed-in house's project id and
        // must appear on the screen once it has loaded.
        String tel = server.serviceTel(PreferencesProvider.getUserInfo().getUserHouseVo().getProjectId());
        assertNotNull(await(() -> tel.equals(text(feedback, R.id.tv_feedback_tel)) ? true : null));
        click(feedback, R.id.tv_feedback_tel);
        Intent call = next();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + tel, call.getDataString());

        // An empty submit must show the empty-content toast and send nothing; a filled one uploads
        // the text with the account's phone as mobile and finishes the screen.
        click(feedback, R.id.btn_feedback_submit);
        assertNotNull(toast("反馈内容不能为空"));
        assertTrue(server.feedback().isEmpty());
        type(feedback, R.id.edit_feedback, "电梯经常停运");
        click(feedback, R.id.btn_feedback_submit);
        assertNotNull(toast("上传成功"));
        assertTrue(feedback.isFinishing());
        assertEquals("电梯经常停运", server.feedback().get(0).get("content"));
        assertEquals(PHONE, server.feedback().get(0).get("mobile"));
    }

    @Test
    public void signedInElsewhereTellsTheUserAndReturnsToSignIn() {
        signIn(PHONE, PASSWORD);
        // enter starts the logout screen with the message; the test then builds the screen from
        // that started intent.
        LogoutActivity.enter(app, "您的账号已在其他设备登录");
        LogoutActivity logout = open(LogoutActivity.class, next());
        assertEquals("您的账号已在其他设备登录", text(logout, R.id.tv_logout_msg));
        click(logout, R.id.btn_logout_ok);
        assertSignedOutTo(PHONE);
    }
}
