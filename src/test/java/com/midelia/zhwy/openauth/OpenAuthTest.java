/*
 * Robolectric tests of open-platform authorization: the verification pop-up on CLifeHomeActivity,
 * the sign-in and password pages in HetWebViewActivity, the AuthCallback results, and the live
 * values on SleepDetectorDetailActivity. setUp starts the server, registers the account, and
 * initialises AppDelegate and HetAuthMess with the app id and key before any auth call is made.
 * The web pages are never rendered. submitPage fetches the URL the web view last loaded from the
 * running server, fills in and posts its form over OkHttp, and returns the redirect location.
 * deliver then hands that location to the web view's client, which is where the activity reads the
 * outcome.
 */
package com.midelia.zhwy.openauth;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calsalio.basic.AppDelegate;
import com.calsalio.basic.data.api.token.TokenManager;
import com.calsalio.open.lib.api.HetNewAuthApi;
import com.calsalio.open.lib.auth.HetAuthMess;
import com.calsalio.open.lib.auth.core.AuthConfig;
import com.calsalio.open.lib.auth.core.AuthHelper;
import com.calsalio.open.lib.auth.core.AuthLauncher;
import com.calsalio.open.lib.callback.AuthCallback;
import com.calsalio.open.lib.model.DeviceModel;
import com.calsalio.open.lib.ui.HetWebViewActivity;
import com.calsalio.open.sdk.sleepble.api.HetSleepBleControlApi;
import com.midelia.zhwy.R;
import com.midelia.zhwy.SignInForm;
import com.midelia.zhwy.SelrorelFactory;
import com.midelia.zhwy.mvp.presenter.impl.CLifeHomePresenterImpl;
import com.midelia.zhwy.ui.clife.CLifeHomeActivity;
import com.midelia.zhwy.ui.clife.SleepDetectorDetailActivity;
import com.midelia.zhwy.ui.clife.base.BaseMonitorView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.ReplacementServer;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static com.midelia.zhwy.Wait.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The C-Life home, the open platform's sign-in and password pages, and the live sleep data. */
@RunWith(RobolectricTestRunner.class)
public class OpenAuthTest {

    static final String PHONE = "13900000009";
    static final String PASSWORD = "pass1234";

    private ReplacementServer server;
    private String globalId;
    private Application app;

    /** What an AuthCallback was told: "ok 0 data" or "failed code msg". */
    static class Answer implements AuthCallback {
        /**
         * Stays null until a callback arrives; each callback overwrites it, so only the latest
         * answer is kept.
         */
        String said;

        @Override
        public void onSuccess(int code, String msg) {
            said = "ok " + code + " " + msg;
        }

        @Override
        public void onFailed(int code, String msg) {
            said = "failed " + code + " " + msg;
        }
    }

    @Before
    public void setUp() {
        server = ReplacementServer.start();
        app = RuntimeEnvironment.getApplication();
        // addAccount returns the account's global id, which aKnownCertificateGoesStraightToSignIn
        // needs in order to create a certificate.
        globalId = server.addAccount(PHONE, PASSWORD);
        AppDelegate.init(app);
        HetAuthMess.getInstance().init(CLifeHomePresenterImpl.APP_ID, CLifeHomePresenterImpl.APP_KEY);
    }

    @After
    public void tearDown() {
        server.stop();
        // HetSleepBleControlApi is a singleton and sleepMonitorShowsTheLiveValues switches reach
        // off, so it is switched back on here for the tests that follow.
        HetSleepBleControlApi.getInstance().setInReach(true);
        ShadowLooper.idleMainLooper();
    }

    private Intent next() {
        // Polls until an activity start is recorded and returns its intent. Each recorded start is
        // consumed once, so every call pairs with one start.
        return await(() -> shadowOf(app).getNextStartedActivity());
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Checks the intent's target first, so a wrong navigation fails here with the class names
        // rather than somewhere inside the wrong activity.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling the looper lets work posted by the click, such as toasts and visibility changes,
        // finish before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void signIn() {
        SignInForm.submit(PHONE, PASSWORD);
        // Sign-in starts an activity. Taking that intent here both waits for sign-in to finish and
        // removes it from the queue, so later next() calls return the screens under test.
        assertNotNull(next());
    }

    /**
     * Does what a user does on the web page the activity shows: fetches it from the server, fills
     * in its form and submits it; answers the URL the server redirects to.
     */
    private String submitPage(HetWebViewActivity web, String... fields) throws IOException {
        HttpUrl page = HttpUrl.parse(shadowOf((android.webkit.WebView) web.findViewById(R.id.het_webview)).getLastLoadedUrl());
        HttpUrl base = HttpUrl.parse(server.baseUrl());
        // Keeps the page's path and query but swaps in the scheme, host and port of the running
        // server, so a page addressed to any auth host is fetched locally.
        page = page.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
        // Redirects are turned off so the 302 and its Location header can be read instead of being
        // followed.
        OkHttpClient client = new OkHttpClient.Builder().followRedirects(false).build();
        String html;
        try (Response r = client.newCall(new Request.Builder().url(page).build()).execute()) {
            html = r.body().string();
        }
        Map<String, String> form = new LinkedHashMap<>();
        // Collects every input that has a name, together with a value attribute that follows it
        // directly; inputs without a value get "". Unescaping &quot; before &amp; matters:
        // "&amp;quot;" correctly becomes "&quot;", whereas the reverse order would turn it into a
        // bare quote.
        Matcher input = Pattern.compile("<input[^>]*name=\"(\\w+)\"(?: value=\"([^\"]*)\")?").matcher(html);
        while (input.find()) {
            form.put(input.group(1), input.group(2) == null ? "" : input.group(2).replace("&quot;", "\"").replace("&amp;", "&"));
        }
        // The fields come in name/value pairs and override the page's own values. The
        // LinkedHashMap keeps the page's field order, and an odd number of arguments throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i += 2) {
            form.put(fields[i], fields[i + 1]);
        }
        // Uses the first action attribute in the page, resolved against the page URL, so a
        // relative action also works.
        Matcher action = Pattern.compile("action=\"([^\"]+)\"").matcher(html);
        assertTrue(action.find());
        FormBody.Builder body = new FormBody.Builder();
        form.forEach(body::add);
        try (Response r = client.newCall(new Request.Builder().url(page.resolve(action.group(1))).post(body.build()).build()).execute()) {
            assertEquals(302, r.code());
            return r.header("Location");
        }
    }

    /** The page's redirect reaches the web view's client as a WebView delivers it. */
    private static void deliver(HetWebViewActivity web, String url) {
        android.webkit.WebView view = (android.webkit.WebView) web.findViewById(R.id.het_webview);
        android.webkit.WebViewClient client = shadowOf(view).getWebViewClient();
        // When the client does not override the URL, a real WebView would go on to load it, so
        // onPageStarted is called just as that load would call it.
        if (!client.shouldOverrideUrlLoading(view, url)) {
            client.onPageStarted(view, url, null);
        }
    }

    @Test
    public void cLifeHomeConfirmsTheCodeAndSignsInToTheOpenPlatform() throws IOException {
        signIn();
        CLifeHomeActivity home = Robolectric.buildActivity(CLifeHomeActivity.class).setup().get();
        View pop = home.findViewById(R.id.ll_verification);
        // The pop-up appears only after the confirmation SMS has been sent, so the code is read
        // from the server after this wait.
        await(() -> pop.getVisibility() == View.VISIBLE ? pop : null);
        // Takes the digits of the "code" field from the last SMS the server recorded for the
        // phone.
        Matcher code = Pattern.compile("\"code\":\"(\\d+)\"").matcher(server.lastSms(PHONE));
        assertTrue(code.find());
        ((EditText) home.findViewById(R.id.et_verification_code)).setText(code.group(1));
        click(home, R.id.btn_verification_confirm);
        // A correct code hides the pop-up and starts the web view taken by next() below.
        assertEquals(View.GONE, pop.getVisibility());

        HetWebViewActivity web = open(HetWebViewActivity.class, next());
        deliver(web, submitPage(web, "password", PASSWORD));
        // The toast is read only once the web activity is finishing, which is when the successful
        // sign-in has been handled.
        assertEquals("C-Life 授权成功", await(() -> web.isFinishing() ? ShadowToast.getTextOfLatestToast() : null));
        // The server confirms that the access token TokenManager now holds belongs to the
        // signed-in phone.
        assertEquals(PHONE, server.openTokenOwner(TokenManager.getInstance().getAuthModel().getAccessToken()));
        assertTrue(TokenManager.getInstance().isLogin());

        click(home, R.id.btn_sleep);
        assertEquals(SleepDetectorDetailActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aKnownCertificateGoesStraightToSignIn() {
        signIn();
        // Creates the certificate up front, blocking on the first item of the observable. The home
        // screen then opens the web view straight away and never shows the pop-up.
        assertTrue(SelrorelFactory.getBasicCommonApiSingleton()
                .createCustCertificate(globalId, PHONE, CLifeHomePresenterImpl.CERTIFICATE_TYPE, PHONE).toBlocking().first().isSuccess());
        CLifeHomeActivity home = Robolectric.buildActivity(CLifeHomeActivity.class).setup().get();
        assertEquals(HetWebViewActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(View.GONE, home.findViewById(R.id.ll_verification).getVisibility());
    }

    @Test
    public void wrongCodeKeepsThePopUp() {
        signIn();
        CLifeHomeActivity home = Robolectric.buildActivity(CLifeHomeActivity.class).setup().get();
        View pop = home.findViewById(R.id.ll_verification);
        await(() -> pop.getVisibility() == View.VISIBLE ? pop : null);
        ((EditText) home.findViewById(R.id.et_verification_code)).setText("000000x");
        click(home, R.id.btn_verification_confirm);
        assertEquals("验证码输入有误,请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, pop.getVisibility());
        // No activity is started after a wrong code.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void errorRedirectIsReportedAndClosesThePage() throws IOException {
        Answer answer = new Answer();
        // Starts directly through AuthLauncher without the app's own sign-in; the title passed in
        // shows in het_title.
        new AuthLauncher().start("登录", answer);
        HetWebViewActivity web = open(HetWebViewActivity.class, next());
        assertEquals("登录", text(web, R.id.het_title));
        // Submitting "cancel" makes the server redirect with an error, which reaches the callback
        // as code 101.
        deliver(web, submitPage(web, "cancel", "1"));
        assertEquals("failed 101 用户取消授权", answer.said);
        assertTrue(web.isFinishing());
        assertFalse(TokenManager.getInstance().isLogin());
    }

    @Test
    public void redirectWithNeitherCodeNorListenerLeavesTheUserSignedOut() {
        // Builds the request by hand with no callback, then delivers a redirect that carries only
        // "state" and no code, so neither a sign-in nor a callback can happen.
        AuthConfig config = new AuthConfig(app, CLifeHomePresenterImpl.APP_ID, AuthLauncher.baseUrl, CLifeHomePresenterImpl.APP_KEY);
        AuthHelper helper = new AuthHelper.AuthRequestBuilder(app).setUrl(AuthLauncher.baseUrl).setAuthInfo(config).build();
        HetWebViewActivity web = Robolectric.buildActivity(HetWebViewActivity.class,
                new Intent(app, HetWebViewActivity.class).putExtras(helper.toBundle())).setup().get();
        deliver(web, AuthLauncher.baseUrl + "?state=1");
        assertFalse(TokenManager.getInstance().isLogin());
    }

    @Test
    public void requestsPreparedTogetherKeepTheirOwnSettings() {
        // The second builder is created after the first; building the first still gives its own
        // title, which shows that settings are kept per builder and not shared.
        AuthHelper.AuthRequestBuilder signIn = new AuthHelper.AuthRequestBuilder(app).setSpecifyTitle("登录");
        new AuthHelper.AuthRequestBuilder(app).setSpecifyTitle("修改密码");
        assertEquals("登录", signIn.build().getConfig().getSpecifyTitle());
    }

    @Test
    public void passwordChangeSignsInAgainWithTheNewPassword() throws IOException {
        Answer answer = new Answer();
        HetNewAuthApi.getInstance().alterPassword(app, answer, PHONE, "修改密码");
        HetWebViewActivity web = open(HetWebViewActivity.class, next());
        deliver(web, submitPage(web, "oldPassword", PASSWORD, "newPassword", "newpass9"));
        // Waits until a callback arrives; a successful change answers with code 0 and JSON data
        // that begins with the new access token.
        assertTrue(await(() -> answer.said).startsWith("ok 0 {\"accessToken\""));
        // The server stores the new password, and the new token is checked to belong to the same
        // phone.
        assertEquals("newpass9", server.password(PHONE));
        assertEquals(PHONE, server.openTokenOwner(TokenManager.getInstance().getAuthModel().getAccessToken()));
        assertTrue(web.isFinishing());
    }

    @Test
    public void leavingThePasswordPageSignedOutIsReported() {
        Answer answer = new Answer();
        HetNewAuthApi.getInstance().alterPassword(app, answer, PHONE, "修改密码");
        HetWebViewActivity web = open(HetWebViewActivity.class, next());
        // Going back without submitting reports code 102 and closes the page.
        web.onBackPressed();
        assertEquals("failed 102 修改密码返回", answer.said);
        assertTrue(web.isFinishing());
    }

    @Test
    public void wrongOldPasswordFailsTheChange() throws IOException {
        Answer answer = new Answer();
        HetNewAuthApi.getInstance().alterPassword(app, answer, PHONE, "修改密码");
        HetWebViewActivity web = open(HetWebViewActivity.class, next());
        deliver(web, submitPage(web, "oldPassword", "wrong", "newPassword", "newpass9"));
        assertEquals("failed 103 修改密码失败", answer.said);
        // A wrong old password leaves the server's password as it was.
        assertEquals(PASSWORD, server.password(PHONE));
    }

    @Test
    public void sleepMonitorShowsTheLiveValues() {
        // Queues readings that the assertions below expect to see as a heart rate of 70, a
        // breathing rate of 18, 3 turn-overs and the "在床" status.
        HetSleepBleControlApi.getInstance().sense(70, 18, true, false, 3);
        SleepDetectorDetailActivity.start(app, new DeviceModel());
        SleepDetectorDetailActivity sleep = open(SleepDetectorDetailActivity.class, next());
        // Waits until the first reading fills the heart rate field.
        await(() -> text(sleep, R.id.tv_heart_rate).isEmpty() ? null : sleep);
        assertEquals("70", text(sleep, R.id.tv_heart_rate));
        assertEquals("18", text(sleep, R.id.tv_breath_rate));
        assertEquals("3", text(sleep, R.id.tv_turn_over_rate));
        assertEquals("在床", text(sleep, R.id.tv_sleep_status));
        // The monitoring timer has just started, so fewer than ten seconds have passed.
        assertTrue(text(sleep, R.id.tv_monitoring_time).startsWith("00:00:0"));
        assertTrue(((BaseMonitorView) sleep.findViewById(R.id.point_heart)).isDrawing());

        // With the device out of reach, a new all-zero reading is sent. The test waits until the
        // timer text changes, proving the screen is still updating, then expects the earlier
        // values to remain and the drawing to continue.
        HetSleepBleControlApi.getInstance().setInReach(false);
        HetSleepBleControlApi.getInstance().sense(0, 0, false, false, 0);
        String time = text(sleep, R.id.tv_monitoring_time);
        await(() -> text(sleep, R.id.tv_monitoring_time).equals(time) ? null : sleep);
        assertEquals("70", text(sleep, R.id.tv_heart_rate));
        assertEquals("在床", text(sleep, R.id.tv_sleep_status));
        assertTrue(((BaseMonitorView) sleep.findViewById(R.id.point_heart)).isDrawing());
        // Finishing the activity stops its timer and drawing before tearDown.
        sleep.finish();
    }
}
