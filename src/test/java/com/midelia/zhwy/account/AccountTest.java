/*
 * Drives the account screens from end to end against ReplacementServer. Each screen is built from
 * the Intent the screen before it started, fields are typed and buttons clicked by view id, and
 * verification codes are read from the SMS the server records for PHONE. Registration, verifying
 * an unbound phone at sign-in, and password reset are each covered on the Gs screens and on the
 * older login screens. Outcomes are checked through the next started activity, activity results,
 * toasts, and the password the server holds.
 */
package com.midelia.zhwy.account;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.GSWLMainActivity;
import com.midelia.zhwy.mvp.gslogin.GsForgetPwResetPwActivity;
import com.midelia.zhwy.mvp.gslogin.GsForgotPsdActivity;
import com.midelia.zhwy.mvp.gslogin.GsLoginActivity;
import com.midelia.zhwy.mvp.gslogin.GsRegisterActivity;
import com.midelia.zhwy.mvp.gslogin.GsRegisterSetPwActivity;
import com.midelia.zhwy.mvp.gslogin.GsVerityActivity;
import com.midelia.zhwy.mvp.gslogin.GsVerityActivity2;
import com.midelia.zhwy.mvp.login.ForgetPwResetPwActivity;
import com.midelia.zhwy.mvp.login.GetForgetPwdVerityActivity;
import com.midelia.zhwy.mvp.login.GetLoginVerityActivity;
import com.midelia.zhwy.mvp.login.GetRegisterVeriyActivity;
import com.midelia.zhwy.mvp.login.LoginActivity;
import com.midelia.zhwy.mvp.login.RegisterSetPwActivity;
import com.midelia.zhwy.ui.ForgotPasswordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.ReplacementServer;

import static com.midelia.zhwy.Wait.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registering, verifying a phone at sign-in and a forgotten password, through their screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * code() looks up SMS only for this number, so every flow here types this phone.
     */
    private static final String PHONE = "13900000002";

    private ReplacementServer server;
    private Application app;

    @Before
    public void setUp() {
        server = ReplacementServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Waits up to 10 s for a started activity and takes it off the queue; returns null on timeout.
     */
    private Intent next() {
        return await(() -> shadowOf(app).getNextStartedActivity());
    }

    /**
     * Fails if the intent names another class, so each step proves which screen the previous one
     * opened.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Idles after the click so that anything the handler posted to the main looper has run before
     * the next step.
     */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Asks the screen for a code and reads it from the SMS the server sent. */
    private String code(Activity screen, int getCodeId) {
        // Keeping the earlier SMS means the wait below accepts only a new one, even when this
        // phone was already sent a code in the same test.
        String before = server.lastSms(PHONE);
        click(screen, getCodeId);
        // The code is taken from a JSON field named code in the SMS text: an SMS containing
        // "code":"4821" gives 4821, because \w+ stops at the closing quote.
        Matcher m = Pattern.compile("\"code\":\"(\\w+)\"").matcher(await(() -> {
            String sms = server.lastSms(PHONE);
            return sms == null || sms.equals(before) ? null : sms;
        }));
        assertTrue(m.find());
        return m.group(1);
    }

    /** Phone and code on a BaseGetVerityCodeActivity screen, then next. */
    private Intent phoneAndCode(Activity screen) {
        type(screen, R.id.edit_phone, PHONE);
        type(screen, R.id.edit_verifyCode, code(screen, R.id.btn_getVerifyCode));
        click(screen, R.id.btn_next);
        return next();
    }

    /** Password on a BaseSetPasswordActivity screen, then submit; answers the sign-in screen it opens. */
    private Intent password(Activity screen, String password) {
        type(screen, R.id.edit_password, password);
        click(screen, R.id.btn_submit);
        return next();
    }

    /**
     * Types only the password, so it relies on the sign-in screen filling in the phone from the
     * intent. Returns the next started screen, or null when none starts within 10 s.
     */
    private Intent signIn(Intent loginIntent, String password) {
        GsLoginActivity login = open(GsLoginActivity.class, loginIntent);
        type(login, R.id.edit_pass, password);
        click(login, R.id.img_sub);
        return next();
    }

    /**
     * Builds a fresh sign-in screen of the given class and clicks the link, then reads the queue
     * once without waiting, so the link must start its screen during the click and the idle after
     * it.
     */
    private Intent link(Class<? extends LoginActivity> login, int id) {
        click(Robolectric.buildActivity(login).setup().get(), id);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void gsRegistrationCreatesAnAccountThatSignsIn() {
        // The register link on the Gs sign-in screen leads to the phone-and-code screen, whose
        // next step is the set-password screen.
        Intent setPw = phoneAndCode(open(GsRegisterActivity.class, link(GsLoginActivity.class, R.id.tv_register)));
        GsRegisterSetPwActivity setPwScreen = open(GsRegisterSetPwActivity.class, setPw);
        type(setPwScreen, R.id.et_psd, "newpass1");
        // The terms link only has to start some screen; reading it here takes it off the queue, so
        // next() below gets the sign-in screen.
        click(setPwScreen, R.id.tv_gs_terms);
        assertNotNull(shadowOf(app).getNextStartedActivity());
        click(setPwScreen, R.id.btn_register);
        Intent login = next();
        // server.password reads what the server stored, which shows the registration reached the
        // server and not just the screens.
        assertEquals("newpass1", server.password(PHONE));
        assertEquals(GSWLMainActivity.class.getName(), signIn(login, "newpass1").getComponent().getClassName());
    }

    @Test
    public void olderRegistrationCreatesTheAccount() {
        Intent setPw = phoneAndCode(open(GetRegisterVeriyActivity.class, link(LoginActivity.class, R.id.tv_register)));
        Intent login = password(open(RegisterSetPwActivity.class, setPw), "oldflow1");
        // The older flow passes the phone to the sign-in screen in the UserName extra.
        assertEquals(PHONE, login.getStringExtra("UserName"));
        assertEquals("oldflow1", server.password(PHONE));
    }

    /** Signs in, on that sign-in screen, an account whose phone the server holds as unbound. */
    private <T extends LoginActivity> T signInUnbound(Class<T> screen) {
        // The account has a known password but is marked unbound, so sign-in must go through phone
        // verification first.
        server.addAccount(PHONE, "pass1234");
        server.setUnbound(PHONE);
        T login = Robolectric.buildActivity(screen).setup().get();
        type(login, R.id.edit_phone, PHONE);
        type(login, R.id.edit_pass, "pass1234");
        click(login, R.id.img_sub);
        return login;
    }

    @Test
    public void unboundPhoneIsVerifiedAndSignsIn() {
        GsLoginActivity login = signInUnbound(GsLoginActivity.class);
        // check is kept because receiveResult has to be given the same intent that was started for
        // a result.
        Intent check = next();
        GsVerityActivity verity = open(GsVerityActivity.class, check);
        type(verity, R.id.et_verity, code(verity, R.id.tv_verity_code));
        click(verity, R.id.btn_confirm);
        // Robolectric does not send results back by itself, so result code 1 and the result intent
        // are passed to the sign-in screen by hand.
        assertEquals(1, shadowOf(verity).getResultCode());
        shadowOf(login).receiveResult(check, 1, shadowOf(verity).getResultIntent());
        assertEquals(GSWLMainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void olderSignInVerifiesAnUnboundPhoneAndSignsIn() {
        LoginActivity login = signInUnbound(LoginActivity.class);
        Intent check = next();
        GetLoginVerityActivity verity = open(GetLoginVerityActivity.class, check);
        // The older verify screen arrives with the phone already filled in from sign-in, so only
        // the code is typed.
        assertEquals(PHONE, ((EditText) verity.findViewById(R.id.edit_phone)).getText().toString());
        type(verity, R.id.edit_verifyCode, code(verity, R.id.btn_getVerifyCode));
        click(verity, R.id.btn_next);
        assertEquals(1, shadowOf(verity).getResultCode());
        shadowOf(login).receiveResult(check, 1, shadowOf(verity).getResultIntent());
        assertEquals(GSWLMainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void otherVerityScreenAnswersTheCode() {
        // Opened directly with the phone in the phone extra, not from a sign-in flow.
        GsVerityActivity2 gs2 = open(GsVerityActivity2.class, new Intent(app, GsVerityActivity2.class).putExtra("phone", PHONE));
        String code = code(gs2, R.id.tv_verity_code);
        type(gs2, R.id.et_verity, code);
        click(gs2, R.id.btn_confirm);
        // The entered code comes back in the verity extra of the result intent.
        assertEquals(code, shadowOf(gs2).getResultIntent().getStringExtra("verity"));
    }

    @Test
    public void wrongCodeShowsItsMessageAndStays() {
        GsRegisterActivity register = open(GsRegisterActivity.class, new Intent(app, GsRegisterActivity.class));
        type(register, R.id.edit_phone, PHONE);
        // Appending 9 makes the code wrong whatever the server sent: 4821 becomes 48219.
        type(register, R.id.edit_verifyCode, code(register, R.id.btn_getVerifyCode) + "9");
        click(register, R.id.btn_next);
        // The toast text must match exactly, no screen may start, and the register screen must
        // stay open.
        assertEquals("验证码输入有误,请重新输入", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(register.isFinishing());
    }

    @Test
    public void blankPasswordCannotBeSubmitted() {
        // The same intent serves both screens; setClass changes only the target and keeps the
        // phone and code extras.
        Intent intent = new Intent(app, GsRegisterSetPwActivity.class).putExtra("phone", PHONE).putExtra("code", "1");
        GsRegisterSetPwActivity gs = open(GsRegisterSetPwActivity.class, intent);
        // A password of only whitespace counts as blank: the button stays disabled for three
        // spaces on one screen and one space on the other.
        type(gs, R.id.et_psd, "   ");
        assertFalse(gs.findViewById(R.id.btn_register).isEnabled());
        RegisterSetPwActivity old = open(RegisterSetPwActivity.class, intent.setClass(app, RegisterSetPwActivity.class));
        type(old, R.id.edit_password, " ");
        assertFalse(old.findViewById(R.id.btn_submit).isEnabled());
    }

    @Test
    public void gsForgottenPasswordLeavesOnlyTheNewOne() {
        // Seeds an account whose old password must stop working after the reset.
        server.addAccount(PHONE, "oldpass1");
        GsForgotPsdActivity forgot = open(GsForgotPsdActivity.class, link(GsLoginActivity.class, R.id.tv_forgot_password));
        Intent reset = phoneAndCode(forgot);
        Intent login = password(open(GsForgetPwResetPwActivity.class, reset), "newpass2");
        // signIn gives null after its 10 s wait when no screen opens, which is how the rejected
        // old password shows up, together with the toast.
        assertNull(signIn(login, "oldpass1"));
        assertEquals("用户密码不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(GSWLMainActivity.class.getName(), signIn(login, "newpass2").getComponent().getClassName());
    }

    @Test
    public void olderForgottenPasswordScreensResetIt() {
        server.addAccount(PHONE, "oldpass1");
        Intent reset = phoneAndCode(open(GetForgetPwdVerityActivity.class, link(LoginActivity.class, R.id.tv_forgot_password)));
        password(open(ForgetPwResetPwActivity.class, reset), "newpass3");
        assertEquals("newpass3", server.password(PHONE));
        // The legacy screen is only checked for reading its phone from the Phone extra, with a
        // capital P.
        ForgotPasswordActivity legacy = open(ForgotPasswordActivity.class,
                new Intent(app, ForgotPasswordActivity.class).putExtra("Phone", PHONE));
        assertEquals(PHONE, legacy.getMobile());
    }
}
