/*
 * Exercises the hybrid page bridge. Each test signs in to ReplacementServer, opens a
 * CommonWebActivity, and calls handlers by name through BaseBridgeWebView.dispatch, as a page
 * would. Outcomes are read from four places: the answer passed to the dispatch callback, the next
 * activity started or started for result, toasts and dialogs, and what ReplacementServer and its
 * HomeServices record. Outcomes produced on network threads are collected with Wait.await, which
 * moves the main looper forward between polls.
 */
package com.midelia.zhwy.bridge;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.midelia.zhwy.R;
import com.midelia.zhwy.SelrorelFactory;
import com.midelia.zhwy.SignInForm;
import com.midelia.zhwy.constant.ApiKey;
import com.midelia.zhwy.ui.QrCodeActivity;
import com.midelia.zhwy.ui.TripletAnalyzerActivity;
import com.midelia.zhwy.ui.WebApiImageSelectorActivity;
import com.midelia.zhwy.ui.base.BaseBridgeWebView;
import com.midelia.zhwy.ui.base.CommonWebActivity;
import com.midelia.zhwy.util.IntranetControlHelper;
import com.midelia.zhwy.util.LiteBleHelper;
import com.midelia.zhwy.util.SpUtils;
import com.midelia.zhwy.util.multimedia.MediaManager;
import com.pingplusplus.android.PaymentActivity;
import com.pingplusplus.android.Pingpp;
import com.yongchun.library.view.ImageSelectorActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.HomeServices;
import backend.ReplacementServer;
import qrcamera.QrCameraView;

import static com.midelia.zhwy.Wait.await;
import static com.midelia.zhwy.Wait.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pages' calls, made as a page makes them: by name through a CommonWebActivity's
 * BaseBridgeWebView, its HandlerFactory handlers and CommonEventHandler as App registers it,
 * against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

    private static final String PHONE = "13900000005";
    private static final String PASSWORD = "secret5";

    private ReplacementServer server;
    private HomeServices home;
    private Application app;
    /**
     * The page screen opened in setUp; activity results from the picker, Bluetooth and payment are
     * passed back to it by hand.
     */
    private CommonWebActivity web;
    /**
     * The screen's bridge web view, found by R.id.webView; every handler call goes through its
     * dispatch.
     */
    private BaseBridgeWebView page;

    @Before
    public void setUp() {
        server = ReplacementServer.start();
        home = server.home();
        app = RuntimeEnvironment.getApplication();
        server.addAccount(PHONE, PASSWORD);
        server.grantHouse(PHONE, "property", "阳光花园", "1-101");
        // Sign-in must start its next screen before the page opens, and next() takes that intent
        // off the queue so the tests start with it gone.
        SignInForm.submit(PHONE, PASSWORD);
        assertNotNull(next());
        // Granted before any call, so handlers that use the camera, microphone or phone calls are
        // not held up by a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.CALL_PHONE);
        web = openPage("https://h5.vendor.example/zhwy-hybrid/index.html");
        page = (BaseBridgeWebView) web.findViewById(R.id.webView);
    }

    @After
    public void tearDown() {
        // Clears the payment result a test may have set, so it does not carry over into the next
        // test.
        Pingpp.setResultForTest(null);
        server.stop();
        ShadowLooper.idleMainLooper();
    }

    private CommonWebActivity openPage(String url) {
        // The page address and title travel in the url and title extras, the same extras the
        // action handler is checked to pass on.
        Intent intent = new Intent(app, CommonWebActivity.class).putExtra("url", url).putExtra("title", "物业");
        return Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();
    }

    private Intent next() {
        return await(() -> shadowOf(app).getNextStartedActivity());
    }

    /** What the page's handler call gets back (null when nothing came within 5 s). */
    private String call(String name, String data) {
        // Only the first answer is returned, and any later answers are ignored; await gives up
        // after 10 s and returns null.
        List<String> answers = new ArrayList<>();
        page.dispatch(name, data, answers::add);
        return await(() -> answers.isEmpty() ? null : answers.get(0));
    }

    /** Makes the call and returns the screen it opened. */
    private Intent opens(String name, String data) {
        // The answer is thrown away; only the started screen counts, read by next(), which waits
        // up to 10 s.
        page.dispatch(name, data, answer -> { });
        return next();
    }

    /**
     * Returns null instead of throwing, so assertEquals can report a missing screen.
     */
    private static String screen(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private String toast() {
        // ShadowToast keeps the latest toast, so an earlier toast in the same test would end this
        // wait at once.
        return await(ShadowToast::getTextOfLatestToast);
    }

    @Test
    public void pagesOpenThePageOrTheNativeScreenTheyName() {
        // action with type 1 opens another CommonWebActivity and passes url and title on as
        // extras.
        Intent opened = opens("action", "{\"url\":\"https://h5.vendor.example/zhwy-hybrid/pay.html\",\"title\":\"缴费\",\"type\":\"1\"}");
        assertEquals(CommonWebActivity.class.getName(), screen(opened));
        assertEquals("https://h5.vendor.example/zhwy-hybrid/pay.html", opened.getStringExtra("url"));
        assertEquals("缴费", opened.getStringExtra("title"));

        // LinkedHashMap keeps the order of insertion, so the codes are tried in the order listed.
        Map<String, String> screens = new LinkedHashMap<>();
        screens.put("changePhoneNum", "com.midelia.zhwy.mvp.login.ShowPhoneActivity");
        screens.put("choseVillage", "com.midelia.zhwy.ui.ProjectNameChangeActivity");
        screens.put("goRemotePhotoRecord", "com.midelia.zhwy.mvp.RemoteVideoAlbumActivity");
        screens.put("goMoriningCall", "com.midelia.zhwy.mvp.MorningCallIndexActivity");
        screens.put("wifiConfiguration", "com.midelia.zhwy.modules.config.wificonfig.SocketConfigWiFiOneAct");
        screens.put("gatewayConfig", "com.midelia.zhwy.modules.config.gatewayconfig.GateWayConfigOneActivity");
        screens.put("property_setting", "com.midelia.zhwy.mvp.gslogin.GsSettingActivity");
        screens.put("goFeedback", "com.midelia.zhwy.mvp.FeedbackActivity");
        screens.put("lianYaWifi", "zhwy.midelia.com.lianyalib.LianYaApi$LianYaConnectWifiActivity");
        screens.put("lianYaTvShow", "zhwy.midelia.com.lianyalib.LianYaApi$LianYaTvLiveActivity");
        screens.put("lianYaFilmShow", "zhwy.midelia.com.lianyalib.LianYaApi$LianYaMoviesActivity");
        screens.put("goCLife", "com.midelia.zhwy.ui.clife.CLifeHomeActivity");
        screens.put("cloudRice", "com.midelia.zhwy.mvp.ViomiActivity");
        for (Map.Entry<String, String> e : screens.entrySet()) {
            // The viewCode is the assertion message, so a wrong mapping names the code that
            // failed.
            assertEquals(e.getKey(), e.getValue(), screen(opens("actionNative", "{\"viewCode\":\"" + e.getKey() + "\"}")));
        }
        // goRemoteVideoRecord is identified by a ShowType extra of 2; 0 is the default used when
        // the extra is missing.
        assertEquals(2, opens("actionNative", "{\"viewCode\":\"goRemoteVideoRecord\"}").getIntExtra("ShowType", 0));

        // The id from the call data is passed on unchanged in the id extra.
        Intent track = opens("goHistoricalTrajectory", "{\"id\":\"T7\"}");
        assertEquals("com.midelia.zhwy.mvp.WalkingTrackActivity", screen(track));
        assertEquals("T7", track.getStringExtra("id"));
        assertEquals("com.midelia.zhwy.mvp.HomeRealEstateActivity", screen(opens("roomVideo", "{}")));
        assertEquals("com.midelia.zhwy.mvp.VoiceMessageActivity", screen(opens("leaveMessage", "{}")));
        // jumpHistory is called with an empty string rather than JSON.
        assertEquals("com.midelia.zhwy.modules.security.LocalResourcesActivity", screen(opens("jumpHistory", "")));
    }

    @Test
    public void camerasHealthAndPairingOpenTheirScreens() {
        // monitorDev chooses its screen by brandId: three brands lead to three different screens.
        assertEquals("com.midelia.lib.bell.CameraDoorActivity", screen(opens("monitorDev", "{\"brandId\":\"JK-CAMERA\",\"sn\":\"C1\"}")));
        Intent ez = opens("monitorDev", "{\"brandId\":\"YINGSHI_CAMERA\",\"sn\":\"C2\",\"deviceName\":\"门口\"}");
        assertEquals("com.midelia.zhwy.ui.EzOpenCameraActivity", screen(ez));
        // The call's sn field arrives as the DEV_UID extra.
        assertEquals("C2", ez.getStringExtra("DEV_UID"));
        assertEquals("com.midelia.zhwy.mvp.ui.video.YzyMainActivity", screen(opens("monitorDev", "{\"brandId\":\"YZY_CAMERA\",\"sn\":\"C3\"}")));
        assertEquals("com.midelia.zhwy.mvp.VideoIntercomByJkActivity",
                screen(opens("goRemoteVideo", "{\"name\":\"妈妈\",\"recipientsFamilyId\":\"F1\",\"mobile\":\"13900000009\"}")));

        // Data with no brandId or sn produces the error toast instead of a screen.
        page.dispatch("monitorDev", "{}", answer -> { });
        assertEquals("获取设备信息错误", toast());

        // The analyzers are reached with Bluetooth on; each health call passes its label in the
        // type extra.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        String[][] health = {{"goBloodSugar", "血糖"}, {"goUricAcid", "尿酸"}, {"goCholestenone", "总胆固醇"}};
        for (String[] h : health) {
            Intent analyzer = opens(h[0], "");
            assertEquals(TripletAnalyzerActivity.class.getName(), screen(analyzer));
            assertEquals(h[1], analyzer.getStringExtra("type"));
        }
        assertEquals("com.midelia.zhwy.mvp.DeviceBLESearchAcitivity", screen(opens("goBluetoothPair", "")));
    }

    @Test
    public void bluetoothOffTurnsItOnInsteadOfOpeningTheAnalyzer() {
        // With the adapter off, the call starts no screen, and the adapter is enabled afterwards.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        page.dispatch("goBloodSugar", "", answer -> { });
        ShadowLooper.idleMainLooper();
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
    }

    @Test
    public void aBluetoothCallWaitsForBluetoothToBeTurnedOn() throws ReflectiveOperationException {
        // the Bluetooth helper is one per app: a new one for this test's app and adapter
        Field ble = LiteBleHelper.class.getDeclaredField("instance");
        ble.setAccessible(true);
        ble.set(null, null);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        List<String> answers = new ArrayList<>();
        page.dispatch("getBleMsg", "", answers::add);
        ShadowLooper.idleMainLooper();
        // The enable request was started for a result from the page screen. Turning the adapter on
        // and then answering RESULT_OK lets the waiting call go on to scan.
        Intent ask = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.getAction());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(web).receiveResult(ask, Activity.RESULT_OK, null);
        BluetoothDevice door = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(door).setName("SN-P001-1");
        // Delivers one device, with the name set above, an RSSI of -40 and an empty scan record,
        // to the scan callback the call registered.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).getSingleLeScanCallback().onLeScan(door, -40, new byte[0]);
        String answer = await(() -> answers.isEmpty() ? null : answers.get(0));
        // The answer is checked by substring for the valid state and for the device name.
        assertTrue(answer, answer.contains("\"bleState\":\"valid\"") && answer.contains("\"deviceName\":\"SN-P001-1\""));
    }

    @Test
    public void titleAndLoadingShowOnTheScreen() {
        page.dispatch("setTitle", "{\"title\":\"报修\"}", answer -> { });
        ShadowLooper.idleMainLooper();
        // setTitle sets the title of the activity itself.
        assertEquals("报修", web.getTitle().toString());
        page.dispatch("loading", "true", answer -> { });
        ShadowLooper.idleMainLooper();
        // Both loading calls act on the same latest dialog: true shows it and false hides it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        page.dispatch("loading", "false", answer -> { });
        ShadowLooper.idleMainLooper();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pickedPhotosReachThePageAndUploadedPhotosAnswerTheirUrls() throws IOException {
        // A 40x30 PNG in public DCIM storage is the picture to pick and then upload.
        File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        File photo = new File(dir, "door.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // A count of 3 becomes the picker's MaxSelectNum extra, which is checked below.
        page.dispatch("selectPhoto", "{\"functionName\":\"onPhotos\",\"count\":3}", answer -> { });
        ShadowLooper.idleMainLooper();
        Intent pick = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(WebApiImageSelectorActivity.class.getName(), screen(pick));
        assertEquals(3, pick.getIntExtra("MaxSelectNum", 0));
        WebApiImageSelectorActivity selector = Robolectric.buildActivity(WebApiImageSelectorActivity.class, pick).setup().get();
        // The picker's list and confirm button are found by type, the first of each in the view
        // tree, rather than by id.
        android.widget.ListView list = findList(selector.getWindow().getDecorView());
        list.performItemClick(list.getChildAt(1), 1, 1);
        findButton(selector.getWindow().getDecorView()).performClick();
        // The picker's own result code and intent are passed back to the page screen by hand.
        shadowOf(web).receiveResult(pick, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        BridgeWebViewClient client = (BridgeWebViewClient) shadowOf(page).getWebViewClient();
        // Finishing a page load lets the bridge client send what it held back while loading; the
        // last script it evaluated carries the picked photos to onPhotos.
        client.onPageFinished(page, "https://h5.vendor.example/zhwy-hybrid/index.html");
        String script = shadowOf(page).getLastEvaluatedJavascript();
        // Backslashes are removed so the escaped JSON in the script can be matched as plain quotes
        // and path.
        String sent = script.replace("\\", "");
        assertTrue(script, sent.contains("\"onPhotos\"") && sent.contains("liefengimg://photo/" + photo.getAbsolutePath()));

        // The photo is named with the liefengimg photo scheme followed by its absolute path, the
        // form in which the picker passed it to the page.
        String urls = call("uploadPhoto", "{\"imgUrls\":[\"liefengimg://photo/" + photo.getAbsolutePath() + "\"]}");
        assertNotNull(urls);
        // The answered URL must be under the server's /oss/ path, and the server must hold
        // non-empty bytes for it.
        assertTrue(urls, urls.startsWith(server.baseUrl() + "/oss/"));
        assertTrue(home.file(urls).length > 0);
        // True when no thread's stack has a frame in a CommonEventHandler inner class, meaning the
        // upload's worker thread has returned.
        java.util.function.BooleanSupplier uploaderEnded = () -> Thread.getAllStackTraces().values().stream().flatMap(java.util.Arrays::stream)
                .noneMatch(frame -> frame.getClassName().startsWith(com.midelia.zhwy.event.CommonEventHandler.class.getName() + "$"));
        waitFor(uploaderEnded);
        // waitFor gives up after 10 s without failing, so the condition is asserted again.
        assertTrue(uploaderEnded.getAsBoolean());
    }

    @Test
    public void pagesLoadOnlyPicturesFromSharedStorageAndNoInsecureContent() throws IOException {
        // Mixed content must be refused outright.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.getSettings().getMixedContentMode());
        File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        File photo = new File(dir, "gate.png");
        // A file in the app's private files directory, outside shared storage; the same scheme
        // must not serve it.
        File own = new File(app.getFilesDir(), "notes.txt");
        for (File f : new File[]{photo, own}) {
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(1);
            }
        }
        WebViewClient client = shadowOf(page).getWebViewClient();
        // The shared DCIM picture is served: its stream gives back its single byte, 1.
        try (java.io.InputStream shown = client.shouldInterceptRequest(page, "liefengimg://photo/" + photo.getAbsolutePath()).getData()) {
            assertEquals(1, shown.read());
        }
        // The private file gets a response with no data, not a null response.
        assertNull(client.shouldInterceptRequest(page, "liefengimg://photo/" + own.getAbsolutePath()).getData());
    }

    private static android.widget.ListView findList(android.view.View v) {
        return (android.widget.ListView) find(v, android.widget.ListView.class);
    }

    private static android.widget.Button findButton(android.view.View v) {
        return (android.widget.Button) find(v, android.widget.Button.class);
    }

    /**
     * Searches depth first, children in index order, and returns the first view of the type, or
     * null.
     */
    private static android.view.View find(android.view.View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View found = find(g.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the scanner from the page and shows it a code. */
    private void scan(String code, boolean fromCallback, List<String> answers) {
        // With fromCallback false no callback is passed; the tests that do this check what the app
        // does with the code, not an answer.
        page.dispatch("scanQRCode", "", fromCallback ? answers::add : null);
        Intent scanner = next();
        assertEquals(QrCodeActivity.class.getName(), screen(scanner));
        // The scanner screen must be set up before present is called, and present must return
        // true.
        Robolectric.buildActivity(QrCodeActivity.class, scanner).setup();
        assertTrue(QrCameraView.present(code));
        // Idles so that what the scanner posted after reading the code runs before the caller
        // checks toasts or screens.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aScannedCodeGoesToThePageThatAskedForIt() {
        List<String> answers = new ArrayList<>();
        page.dispatch("scanQRCode", "", answers::add);
        Intent scanner = next();
        assertEquals(QrCodeActivity.class.getName(), screen(scanner));
        Robolectric.buildActivity(QrCodeActivity.class, scanner).setup();
        assertTrue(QrCameraView.present("PARCEL-0042"));
        // With a callback, the code comes back as the result field of a JSON object.
        assertEquals("{\"result\":\"PARCEL-0042\"}", await(() -> answers.isEmpty() ? null : answers.get(0)));
    }

    @Test
    public void scannedLinksAndFormsAreFollowed() {
        List<String> none = new ArrayList<>();
        // A link on the page's host opens in a new CommonWebActivity, with the link in the url
        // extra.
        scan("https://h5.vendor.example/zhwy-hybrid/visit.html", false, none);
        Intent link = next();
        assertEquals(CommonWebActivity.class.getName(), screen(link));
        assertEquals("https://h5.vendor.example/zhwy-hybrid/visit.html", link.getStringExtra("url"));

        // A visitor sign form is posted: the success toast appears, and the first door-log entry
        // starts with visitor sign.
        scan("https://property.api.customer.example/api/visitor/sign", false, none);
        assertEquals("扫码成功", toast());
        assertTrue(home.doorLog().get(0).startsWith("visitor sign by H"));

        home.serveNext(PHONE);
        scan("https://property.api.customer.example/api/CheckinQueue/take", false, none);
        // The queue dialog is found by the tv_sequence view it holds, because other dialogs may be
        // shown as well.
        Dialog queue = await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.findViewById(R.id.tv_sequence) != null) {
                    return d;
                }
            }
            return null;
        });
        assertEquals("1", ((TextView) queue.findViewById(R.id.tv_sequence)).getText().toString());
        assertEquals("当前办理号:1", ((TextView) queue.findViewById(R.id.pdhText)).getText().toString());
    }

    @Test
    public void unknownCodesAreRefused() {
        List<String> none = new ArrayList<>();
        // An empty code and a code that is not a link each give their own refusal toast.
        scan("", false, none);
        assertEquals("二维码不可识别", toast());
        scan("api-42", false, none);
        assertEquals("无效的请求", toast());
    }

    @Test
    public void codesOnOtherHostsAreNeitherOpenedNorSentTheHouseholdsDetails() {
        List<String> none = new ArrayList<>();
        // A foreign host is refused even when the page's host appears in its query; afterwards the
        // door log is empty and no screen has started.
        scan("https://collector.test/visit.html?from=h5.vendor.example", false, none);
        assertEquals("二维码不可识别", toast());
        scan("https://collector.test/api/visitor/sign", false, none);
        assertEquals("无效的请求", toast());
        assertTrue(home.doorLog().isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aScannedFormsPostFreesItsThreadWhetherAnsweredOrFailed() {
        // The app's shared OkHttp dispatcher counts calls in flight; the count must fall to 0
        // after the post is answered, and again after it fails.
        okhttp3.Dispatcher calls = SelrorelFactory.getRetrofit().getOkHttpClient().dispatcher();
        List<String> none = new ArrayList<>();
        scan("https://property.api.customer.example/api/visitor/sign", false, none);
        assertEquals("扫码成功", toast());
        waitFor(() -> calls.runningCallsCount() == 0);
        assertEquals(0, calls.runningCallsCount());
        // With the server stopped, the second post fails; both the failure toast and zero running
        // calls must appear.
        server.stop();
        scan("https://property.api.customer.example/api/CheckinQueue/take", false, none);
        waitFor(() -> "扫码失败".equals(ShadowToast.getTextOfLatestToast()) && calls.runningCallsCount() == 0);
        assertEquals(0, calls.runningCallsCount());
    }

    @Test
    public void theFamilysDevicesAreListed() throws Exception {
        // addDevice answers with JSON whose deviceGlobalId must appear again in the first element
        // of the getDevice answer.
        String id = new JSONObject(server.addDevice(server.familyId(PHONE), "AIR_CONDITION", "客厅空调")).getString("deviceGlobalId");
        String devices = call("getDevice", "");
        assertEquals(id, new org.json.JSONArray(devices).getJSONObject(0).getString("deviceGlobalId"));
        assertEquals("客厅空调", new org.json.JSONArray(devices).getJSONObject(0).getString("deviceName"));
    }

    /** Pays through the Ping++ stand-in and returns what the page gets. */
    private JSONObject pay(String handler, String order) throws Exception {
        // Waits for the PaymentActivity started for a result and skips any other started activity;
        // each poll takes what it reads off the queue.
        List<String> answers = new ArrayList<>();
        page.dispatch(handler, order, answers::add);
        Intent payment = await(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(web).getNextStartedActivityForResult();
            return started != null && screen(started.intent).equals(PaymentActivity.class.getName()) ? started : null;
        }).intent;
        assertEquals(PaymentActivity.class.getName(), screen(payment));
        // The payment screen is built and its result is passed back to the page screen by hand,
        // and the page's answer is what the test reads.
        PaymentActivity paying = Robolectric.buildActivity(PaymentActivity.class, payment).setup().get();
        shadowOf(web).receiveResult(payment, shadowOf(paying).getResultCode(), shadowOf(paying).getResultIntent());
        return new JSONObject(await(() -> answers.isEmpty() ? null : answers.get(0)));
    }

    @Test
    public void paymentsGetTheirChargeFromTheServerAndStayUnpaid() throws Exception {
        JSONObject o2o = pay("payAction", "{\"channel\":\"alipay\",\"orderNo\":\"O-1\",\"amount\":12.5,\"goodsTitle\":\"桶装水\",\"orderId\":\"7\"}");
        assertEquals("fail", o2o.getString("result"));
        // An amount of 12.5 reaches the server as 1250, in hundredths, on the charge named by
        // chargeId.
        assertEquals(1250L, home.charge(o2o.getString("chargeId")).get("amount"));
        JSONObject parking = pay("payParkingAction", "{\"channel\":\"wx\",\"orderNo\":\"P-1\",\"amount\":5,\"feeType\":\"1\",\"parkinglotCode\":\"L1\"}");
        assertEquals("fail", parking.getString("result"));
        // The parking charge is checked only by its id prefix.
        assertTrue(parking.getString("chargeId").startsWith("ch_parkinglot"));
        // Only the last payment is set to succeed; the first two end in fail.
        Pingpp.setResultForTest("success");
        JSONObject fee = pay("payTenement", "{\"channel\":\"alipay\",\"orderNo\":\"T-1\",\"amount\":\"300\",\"yearofmonth\":\"2024-05\"}");
        assertEquals("success", fee.getString("result"));
    }

    @Test
    public void anEmptyOrderIsRefused() {
        // An empty order string gets the refusal toast.
        page.dispatch("payAction", "", answer -> { });
        assertEquals("订单信息错误！", toast());
    }

    @Test
    public void appInfoFamilyCacheAndTabsAnswerThePage() throws Exception {
        // Checks that the cache directory has a path before getCachePath is asked for one.
        assertEquals(app.getCacheDir().getPath().isEmpty(), false);
        // getAppInfo chooses what to answer from its data string: the cache-path object, the
        // network state, the app code or the version.
        JSONObject cache = new JSONObject(call("getAppInfo", "getCachePath"));
        assertEquals("https://h5.vendor.example", cache.getString("netUrlHead"));
        assertEquals("true", call("getAppInfo", "getNetworkStaus"));
        assertEquals(app.getString(R.string.app_appcode), call("getAppInfo", "getAppCode"));
        assertNotNull(call("getAppInfo", "getAppVersion"));
        assertEquals("false", call("currentFamily", ""));

        // The value object is stored as its JSON text under key, can be read back with SpUtils,
        // and is returned unchanged by getOffLineCache; data with no key gets the text null.
        assertEquals("true", call("setOffLineCache", "{\"key\":\"menu\",\"value\":{\"items\":[\"a\",\"b\"]}}"));
        assertEquals("{\"items\":[\"a\",\"b\"]}", SpUtils.getSharedPreferences(app, "menu", "null"));
        assertEquals("{\"items\":[\"a\",\"b\"]}", call("getOffLineCache", "{\"key\":\"menu\"}"));
        assertEquals("null", call("getOffLineCache", ""));

        // choiceTabbarTag answers true when given a tabId and false for empty data.
        assertEquals("true", call("choiceTabbarTag", "{\"tabId\":\"smartyFamily\"}"));
        assertEquals("false", call("choiceTabbarTag", ""));
        // setCurrentFamily takes the bare id and sets the static ApiKey.familyId.
        assertEquals("true", call("setCurrentFamily", "F-9"));
        assertEquals("F-9", ApiKey.familyId);
    }

    @Test
    public void doorPasswordIsCopiedSharedAndShown() {
        // Each call answers with a fixed word: copy, share or ok.
        assertEquals("copy", call("copyDoorPwd", "123456"));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("123456", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("share", call("shareDoorPwd", "123456"));
        // Sharing starts an SMS screen whose sms_body is the password.
        assertEquals("123456", next().getStringExtra("sms_body"));
        assertEquals("ok", call("dial", "10086"));
        // ACTION_CALL needs CALL_PHONE, which setUp grants.
        assertEquals(Intent.ACTION_CALL, next().getAction());

        page.dispatch("getOpenDoorPwd", "", answer -> { });
        // The request's loading dialog is an AlertDialog too and may be shown last here, so the
        // password dialog is looked for among the dialogs that show.
        String message = await(() -> ShadowDialog.getShownDialogs().stream()
                .filter(shown -> shown instanceof AlertDialog && shown.isShowing() && shadowOf((AlertDialog) shown).getMessage() != null)
                .map(shown -> shadowOf((AlertDialog) shown).getMessage().toString())
                .filter(text -> text.startsWith("您的")).findFirst().orElse(null));
        // The message must be the fixed text followed by exactly six digits.
        assertTrue(message, message.matches("您的密码是 \\d{6}"));
    }

    private void onWifi() {
        // Makes the active network a connected Wi-Fi network before the LAN search below.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void homeControlGoesThroughTheServerAndScenesThroughTheBoxOnTheLan() throws Exception {
        String family = server.familyId(PHONE);
        String device = new JSONObject(server.addDevice(family, "AIR_CONDITION", "客厅空调")).getString("deviceGlobalId");
        // cmdJson is a JSON string inside JSON, which is why its quotes are escaped; its
        // completeCmd, AC_ON, shows up in the box log below.
        String control = "{\"cmdJson\":\"{\\\"deviceGlobalId\\\":\\\"" + device + "\\\",\\\"action\\\":\\\"open\\\",\\\"completeCmd\\\":\\\"AC_ON\\\"}\","
                + "\"custGlobalId\":\"G\",\"familyId\":\"" + family + "\",\"action\":\"open\"}";
        // With the box offline the control answers a timeout failure; once it is online the
        // control answers suc, and the server sets the device's action attribute to 1.
        server.setBoxOnline(family, false);
        assertEquals("{\"code\":\"fail\",\"desc\":\"控制超时，请重试\"}", call("homeFurnishingControl", control));
        server.setBoxOnline(family, true);
        assertEquals("{\"code\":\"suc\",\"desc\":\"\"}", call("homeFurnishingControl", control));
        assertEquals("1", server.deviceAttr(device, "action"));

        onWifi();
        home.installBox(family);
        List<String> search = new ArrayList<>();
        // The helper's callback receives true once the search has found the box.
        IntranetControlHelper helper = IntranetControlHelper.getInstance(app);
        helper.setCallBackFunction(search::add);
        helper.searIntranetDevice(family);
        assertEquals("true", await(() -> search.isEmpty() ? null : search.get(0)));
        assertEquals("{\"code\":\"suc\",\"desc\":\"\"}", call("homeSceneControl", control));
        // The scene goes to the box over UDP and is logged as AC_ON joined with the custGlobalId
        // G.
        assertEquals("udp scene:AC_ON_G", home.boxLog().get(0));
    }

    @Test
    public void aControlThatCannotReachTheServerAnswersThePageWithAFailure() {
        String control = "{\"cmdJson\":\"{}\",\"custGlobalId\":\"G\",\"familyId\":\"" + server.familyId(PHONE) + "\",\"action\":\"open\"}";
        // The server is stopped before the call, and the page must still get a fail answer rather
        // than nothing.
        server.stop();
        assertEquals("{\"code\":\"fail\",\"desc\":\"请稍后重试\"}", call("homeFurnishingControl", control));
    }

    @Test
    public void aVoiceMessageIsRecordedUploadedAndSent() throws Exception {
        // Starting a recording sets the current record file path, and the test writes known bytes
        // to that file before the recording is stopped.
        page.dispatch("mediaRecordStart", "", answer -> { });
        ShadowLooper.idleMainLooper();
        String path = MediaManager.getInstance().getCurrentRecordFilePath();
        assertNotNull(path);
        try (FileOutputStream mic = new FileOutputStream(path)) {
            mic.write("#!AMR\n voice".getBytes("UTF-8"));
        }
        // Stopping the recording answers with the path of the recorded file.
        assertEquals(path, call("mediaRecordCease", ""));
        String receiver = server.addAccount("13900000006", "secret6");
        page.dispatch("mediaRecordUpLoad", "{\"familyId\":\"F1\",\"custGlobalId\":\"" + receiver + "\",\"name\":\"妈妈\"}", answer -> { });
        assertEquals("录音文件上传成功！", toast());
        Map<String, Object> sent = await(() -> server.voiceMessages(receiver).isEmpty() ? null : server.voiceMessages(receiver).get(0));
        // The file the server stored for the message must match the bytes written, byte for byte.
        assertArrayEquals("#!AMR\n voice".getBytes("UTF-8"), server.voiceFile((String) sent.get("messageFile")));
    }
}
