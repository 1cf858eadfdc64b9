/*
 * Drives the app's sign-in flows under Robolectric against a ReplacementServer, then checks what
 * was stored in preferences and which screen the app started next. setUp starts a fresh server,
 * registers the PHONE/PASSWORD account and clears sticky EventBus events. Each test then signs in
 * through SignInForm.submit, a login screen, the WeChat entry screen or LauncherActivity.
 * nextActivity polls the shadow application for the next started Intent. The main-screen tests
 * sign in first and then build the tab activities directly, so those screens read the user that
 * the sign-in stored. tearDown stops the server and drains the main looper.
 */
package com.midelia.zhwy.signin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.midelia.zhwy.R;
import com.midelia.zhwy.SignInForm;
import com.midelia.zhwy.event.ChoiceTabEvent;
import com.midelia.zhwy.mvp.GSWLMainActivity;
import com.midelia.zhwy.mvp.LianYaMainTabActivity;
import com.midelia.zhwy.mvp.MainTabActivity;
import com.midelia.zhwy.mvp.ShunKangDaMainTabActivity;
import com.midelia.zhwy.mvp.contract.IMainTabContract;
import com.midelia.zhwy.mvp.gslogin.GsLoginActivity;
import com.midelia.zhwy.ui.LauncherActivity;
import com.midelia.zhwy.ui.base.BaseViewPager;
import com.midelia.zhwy.ui.fragment.YuePageFragment;
import com.midelia.zhwy.util.IMLoginHelper;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.vo.LoginUserExtVo;
import com.midelia.zhwy.vo.TabInfo;
import com.midelia.zhwy.wxapi.WXEntryActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.core.PreferencesLoader;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import backend.ReplacementServer;

import static com.midelia.zhwy.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing in with phone and password, WeChat, LianYa, at launch, and the main screens after it. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Every test signs in with this account, which setUp registers with PASSWORD. Any other phone
     * or password meets a refusal from the server.
     */
    private static final String PHONE = "13900000001";
    private static final String PASSWORD = "pass1234";

    private ReplacementServer server;
    private Application app;

    @Before
    public void setUp() {
        // A new server for each test, so houses, attributes and dropped module lists granted in
        // one test never reach another.
        server = ReplacementServer.start();
        app = RuntimeEnvironment.getApplication();
        // Sticky events stay on the default bus from one test to the next. Clearing them stops an
        // event left by an earlier test from being delivered to a screen built here.
        EventBus.getDefault().removeAllStickyEvents();
        server.addAccount(PHONE, PASSWORD);
    }

    @After
    public void tearDown() {
        server.stop();
        // Runs the main-looper tasks that are still queued once the server is down, so their
        // callbacks fire in this test and not in the next one.
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the next screen the app opens. */
    private Intent nextActivity() {
        // The one-element array lets the lambda keep the intent it found, because a lambda can
        // only capture effectively final locals. getNextStartedActivity removes the intent from
        // the queue, so the intent that waitFor saw is returned instead of a second call.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * The wrong-password test expects null from here, so it relies on waitFor returning without an
     * exception when no screen ever opens.
     */
    private Intent signIn(String phone, String password) {
        SignInForm.submit(phone, password);
        return nextActivity();
    }

    @Test
    public void signInStoresTheFamiliesAndOpensTheMainScreen() {
        Intent main = signIn(PHONE, PASSWORD);
        assertEquals(GSWLMainActivity.class.getName(), main.getComponent().getClassName());
        LoginUserExtVo user = PreferencesProvider.getUserInfo();
        assertEquals(PHONE, user.getCustLoginVo().getMobile());
        // With no house granted, the account still ends up with exactly one house in its list, and
        // the selected house must carry a house number.
        assertEquals(1, user.getUserHouseList().size());
        assertNotNull(user.getUserHouseVo().getHouseNum());
    }

    @Test
    public void propertyUserGetsTheHousesOfTheProperty() {
        // Grants a property house. After sign-in, that house's project name becomes the stored
        // current house.
        server.grantHouse(PHONE, "property", "阳光花园", "1-101");
        signIn(PHONE, PASSWORD);
        LoginUserExtVo user = PreferencesProvider.getUserInfo();
        assertEquals("阳光花园", user.getUserHouseVo().getProjectName());
        // The open id in the stored user must also be written under OPEN_ID in the app
        // preferences, where other code reads it.
        assertEquals(user.getOpenId(), PreferencesLoader.getAppPreferences().getString("OPEN_ID", null));
    }

    @Test
    public void answerWithoutModuleListSignsInToTheFamilies() {
        // The server's answer then lacks the module list. The sign-in must still reach the GSWL
        // screen and store an empty list, because isEmpty on a null list would throw.
        server.dropModuleList(PHONE);
        assertEquals(GSWLMainActivity.class.getName(), signIn(PHONE, PASSWORD).getComponent().getClassName());
        assertTrue(PreferencesProvider.getUserInfo().getCustLoginVo().getAuthModules().isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        // The login is refused, so no screen opens. The toast shows the server's own text, and the
        // stored user keeps no login record.
        assertNull(signIn(PHONE, "wrong-pass"));
        assertEquals("用户密码不正确", ShadowToast.getTextOfLatestToast());
        assertNull(PreferencesProvider.getUserInfo().getCustLoginVo());
    }

    @Test
    public void weChatSignInSignsTheWeChatUserIn() {
        // setup() takes the activity through create, start and resume, so the button is attached
        // and handles the click.
        GsLoginActivity login = Robolectric.buildActivity(GsLoginActivity.class).setup().get();
        login.findViewById(R.id.btn_wechat).performClick();
        // The click starts WXEntryActivity directly. Building that activity with the same intent
        // completes the sign-in, and the GSWL main screen opens next.
        Intent weChat = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), weChat.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, weChat).setup();
        assertEquals(GSWLMainActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertTrue(PreferencesProvider.getUserInfo().getCustLoginVo().getNickName().startsWith("微信用户"));
    }

    @Test
    public void lianYaAccountAlsoSignsInOnTheLianYaSide() {
        // The lianyaPassword attribute makes the sign-in log in on the LianYa side as well. Its
        // token arrives later under token_token in the "config" preferences, so the test waits for
        // it.
        server.setUserAttribute(PHONE, "lianyaPassword", "ly-secret");
        signIn(PHONE, PASSWORD);
        waitFor(() -> app.getSharedPreferences("config", Context.MODE_PRIVATE).getString("token_token", null) != null);
        assertNotNull(app.getSharedPreferences("config", Context.MODE_PRIVATE).getString("token_token", null));
    }

    private void storeLogin(String password) {
        // Always signs in with the correct PASSWORD. Only the stored copy then gets the given
        // password, which LauncherActivity later replays.
        signIn(PHONE, PASSWORD);
        LoginUserExtVo user = PreferencesProvider.getUserInfo();
        user.setPasswd(password);
        PreferencesProvider.setUserInfo(user);
        // commit writes synchronously, so the launcher built right after this already reads
        // key_launcher_next as true.
        app.getSharedPreferences("UPLOAD_STATUS", Context.MODE_PRIVATE).edit().putBoolean("key_launcher_next", true).commit();
    }

    @Test
    public void launcherSignsInAgainSilently() {
        storeLogin(PASSWORD);
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // The stored password matches, so the launcher's silent sign-in succeeds. GuideActivity,
        // named here by string, opens and the user stays stored.
        assertEquals("com.midelia.zhwy.modules.guide.GuideActivity", nextActivity().getComponent().getClassName());
        assertEquals(PHONE, PreferencesProvider.getUserInfo().getCustLoginVo().getMobile());
    }

    @Test
    public void refusedSilentSignInStillOpensTheMainScreen() {
        // The stored password no longer matches the server's account. The silent sign-in is
        // refused, yet a screen still opens and the stored login record is cleared.
        storeLogin("changed-elsewhere");
        Robolectric.buildActivity(LauncherActivity.class).setup();
        assertNotNull(nextActivity());
        assertNull(PreferencesProvider.getUserInfo().getCustLoginVo());
    }

    private Activity mainScreen(Class<? extends Activity> screen) {
        signIn(PHONE, PASSWORD);
        // Relies on the user that signIn stored, so the built screen has a signed-in account when
        // onCreate runs.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Whether the view shows the text, in itself or a visible child. */
    private static boolean shows(android.view.View view, String text) {
        // An invisible view hides its whole subtree. A TextView matches only on its own text, and
        // contentEquals also compares styled text. A ViewGroup matches when any child matches,
        // checked recursively, depth first.
        if (view.getVisibility() != android.view.View.VISIBLE) return false;
        if (view instanceof android.widget.TextView) return text.contentEquals(((android.widget.TextView) view).getText());
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static CommonTabLayout tabs(Activity activity) {
        return (CommonTabLayout) activity.findViewById(R.id.commonTabLayout);
    }

    @Test
    public void gswlMainScreenShowsItsFiveTabsAndSwitches() {
        // A property house must exist for the GSWL screen to build its five tabs.
        server.grantHouse(PHONE, "property", "阳光花园", "1-101");
        Activity main = mainScreen(GSWLMainActivity.class);
        BaseViewPager pager = (BaseViewPager) main.findViewById(R.id.baseViewPager);
        assertEquals(5, tabs(main).getTabCount());
        // Child 4 of the tab layout is the fifth tab, and clicking it moves the pager to page 4.
        tabs(main).getChildAt(4).performClick();
        assertEquals(4, pager.getCurrentItem());
        // A ChoiceTabEvent for familyServer posted on LoveBus selects page 3. The event is
        // delivered once the main looper has idled.
        LoveBus.getLovelySeat().post(new ChoiceTabEvent("familyServer"));
        ShadowLooper.idleMainLooper();
        assertEquals(3, pager.getCurrentItem());
        // After the screen opens, it registers a client id with the server and stores DOORPWD_MAP.
        // Both happen asynchronously, so each is awaited before it is asserted.
        waitFor(() -> server.clientId(PHONE) != null);
        assertNotNull(server.clientId(PHONE));
        waitFor(() -> PreferencesLoader.getObject("DOORPWD_MAP", java.util.Map.class) != null);
        assertNotNull(PreferencesLoader.getObject("DOORPWD_MAP", java.util.Map.class));
    }

    @Test
    public void otherMainScreensShowTheirTabs() {
        server.grantHouse(PHONE, "property", "阳光花园", "1-101");
        assertEquals(5, tabs(mainScreen(MainTabActivity.class)).getTabCount());
        assertEquals(5, tabs(mainScreen(LianYaMainTabActivity.class)).getTabCount());
        // ShunKangDa builds one tab fewer than the other three screens.
        assertEquals(4, tabs(mainScreen(ShunKangDaMainTabActivity.class)).getTabCount());
    }

    @Test
    public void everyMainScreenShowsAndSelectsANewListOfTabs() {
        signIn(PHONE, PASSWORD);
        for (Class<? extends Activity> screen : java.util.Arrays.asList(GSWLMainActivity.class,
                LianYaMainTabActivity.class, MainTabActivity.class, ShunKangDaMainTabActivity.class)) {
            // visible() attaches the window, so fragments can be added and tab clicks handled.
            Activity main = Robolectric.buildActivity(screen).setup().visible().get();
            java.util.ArrayList<TabInfo> pages = new java.util.ArrayList<>();
            // Six pages, one more than any screen's own tab count. Index 5 therefore exists only
            // if the screen really took the new list.
            for (int i = 0; i < 6; i++) {
                pages.add(new TabInfo("page" + i, R.drawable.icon_home_foc, R.drawable.icon_home_def,
                        YuePageFragment.newInstance("about:blank", R.layout.fragment_main_yue)));
            }
            ((IMainTabContract) main).refleshFragmentAdapter(pages);
            ((IMainTabContract) main).refleshTabs(new java.util.ArrayList<>(pages));
            ShadowLooper.idleMainLooper();
            // After idling, the first page's fragment is added. Clicking child 5 must then select
            // page 5 and add its fragment too. The screen name labels any failure.
            assertTrue(screen.getSimpleName(), pages.get(0).getFragment().isAdded());
            tabs(main).getChildAt(5).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(5, ((BaseViewPager) main.findViewById(R.id.baseViewPager)).getCurrentItem());
            assertTrue(screen.getSimpleName(), pages.get(5).getFragment().isAdded());
        }
    }

    @Test
    public void aClosedMainScreenNoLongerFollowsTheUnreadCount() {
        signIn(PHONE, PASSWORD);
        ActivityController<ShunKangDaMainTabActivity> main = Robolectric.buildActivity(ShunKangDaMainTabActivity.class).setup();
        // The screen is destroyed before the unread count changes.
        main.pause().stop().destroy();
        // Posting 3 unread messages afterwards must leave the first tab's badge, which is child 1,
        // GONE. A destroyed screen must no longer update it.
        IMLoginHelper.getInstance().getIMKit().getConversationService().setAllUnreadCount(3);
        ShadowLooper.idleMainLooper();
        // main.get() still returns the destroyed activity, whose views can still be read.
        android.view.ViewGroup firstTab = (android.view.ViewGroup) tabs(main.get()).getChildAt(0);
        assertEquals(android.view.View.GONE, firstTab.getChildAt(1).getVisibility());
    }

    @Test
    public void mainScreenOpensWhenTheSignInIsDroppedBeforeItsCreate() {
        signIn(PHONE, PASSWORD);
        // buildActivity without setup creates only the controller. The login record is removed
        // before onCreate runs, and the screen must still build its five tabs.
        ActivityController<GSWLMainActivity> main = Robolectric.buildActivity(GSWLMainActivity.class);
        LoginUserExtVo user = PreferencesProvider.getUserInfo();
        user.setCustLoginVo(null);
        PreferencesProvider.setUserInfo(user);
        main.setup();
        assertEquals(5, tabs(main.get()).getTabCount());
    }

    @Test
    public void olderSignInPicksOneOfSeveralHouses() {
        // Two property houses make the older LoginActivity ask the user to pick one house in a
        // dialog.
        server.grantHouse(PHONE, "property", "阳光花园", "1-101");
        server.grantHouse(PHONE, "property", "幸福里", "2-202");
        com.midelia.zhwy.ui.LoginActivity login = Robolectric.buildActivity(com.midelia.zhwy.ui.LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.edit_pass)).setText(PASSWORD);
        login.findViewById(R.id.img_sub).performClick();
        // the loading indicator of each request is a dialog too: look for the one with the houses
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.listView_login_dialog) != null));
        // The shown dialogs are mapped to their house list. Dialogs without that list give null
        // and are filtered out, leaving the house list.
        android.widget.ListView houses = ShadowDialog.getShownDialogs().stream().map(d -> (android.widget.ListView) d.findViewById(R.id.listView_login_dialog))
                .filter(java.util.Objects::nonNull).findFirst().get();
        assertEquals(2, houses.getAdapter().getCount());
        // Picking item 1, the second house granted, opens MainTabActivity and stores that house as
        // the current one.
        shadowOf(houses).performItemClick(1);
        assertEquals(MainTabActivity.class.getName(), nextActivity().getComponent().getClassName());
        LoginUserExtVo user = PreferencesProvider.getUserInfo();
        assertEquals("幸福里", user.getUserHouseVo().getProjectName());
        assertEquals(PHONE, user.getCustLoginVo().getMobile());
    }
}
