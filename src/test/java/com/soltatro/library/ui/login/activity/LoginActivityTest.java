/*
 * Tests login and account flows against ServerTestBase's server. open starts the login screen and
 * ticks the agreement. click moves the clock, taps and drains the looper. biz waits for a logged
 * request to a path and parses the JSON after the path as its biz object. Each test sets answers
 * for the paths it needs, drives screens by view id, checks the sent parameters, and uses
 * assertLoggedIn to check the caches and the home intent.
 */
package com.soltatro.library.ui.login.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.soltatro.library.ServerTestBase;
import com.google.gson.Gson;
import com.soltatro.framework.network.bean.user.AccessTokenBean;
import com.soltatro.framework.network.bean.user.po.ThirdAuthPo;
import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.cache.UserCache;
import com.soltatro.library.R;
import com.soltatro.library.base.BaseApplication;
import com.soltatro.library.login.LoginHelper;
import com.app.djartisan.ui.my.activity.SetUpActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Password and SMS-code login (with terminal authorisation and the chat login that follows it), forgotten password and account cancellation against a test server. */
public class LoginActivityTest extends ServerTestBase {
    private static final String PHONE = "13800000000";

    @Before
    public void setUp() throws Exception {
        // Answered for every test because assertLoggedIn waits for this request; the mobile equals
        // PHONE so the cached user name can be compared.
        answers.put("/v1/artisan/account/getUserByToken", ok("{\"mobile\":\"" + PHONE + "\",\"realName\":\"张师傅\"}"));
    }

    private LoginActivity open() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.agree_layout));
        // Fails early if the agreement tap was not recorded, since the tests below need it
        // accepted.
        assertTrue(AppSettingsCache.getInstance().isAgreed());
        return login;
    }

    private void assertLoggedIn(Activity from) throws Exception {
        // Waits for the profile request before reading the caches it fills.
        biz("/v1/artisan/account/getUserByToken");
        await(() -> UserCache.getInstance().getUserInfo() != null);
        assertEquals("t1", LoginCache.getInstance().getAccessToken().getAccessToken());
        assertEquals("张师傅", UserCache.getInstance().getUserInfo().getRealName());
        assertEquals(PHONE, LoginCache.getInstance().getUserName());
        // getNextStartedActivity consumes the intent, so each screen's launch of home is checked
        // once.
        Intent home = shadowOf(from).getNextStartedActivity();
        // Compares against BaseApplication's configured home class rather than a fixed activity.
        assertEquals(BaseApplication.getInstance().getHomeClass().getName(), home.getComponent().getClassName());
    }

    /** Switches the screen to password login and logs in with PHONE and "secret1". */
    private static void logInWithPassword(Activity screen) {
        // sendCode types into phone02 on this screen without toggling, so the code form comes
        // first and this button switches to the password form.
        click(screen.findViewById(R.id.code2pwd_but));
        ((EditText) screen.findViewById(R.id.phone)).setText(PHONE);
        ((EditText) screen.findViewById(R.id.pwd)).setText("secret1");
        click(screen.findViewById(R.id.login));
    }

    @Test
    public void passwordLoginCachesTheUserAndOpensHome() throws Exception {
        answers.put("/v1/artisan/account/login", ok("{\"accessToken\":\"t1\"}"));
        LoginActivity login = open();
        logInWithPassword(login);

        // This local name hides the inherited sent list; it holds the parsed biz object.
        JSONObject sent = biz("/v1/artisan/account/login");
        assertEquals(PHONE, sent.getString("userName"));
        assertEquals("secret1", sent.getString("password"));
        assertLoggedIn(login);
    }

    @Test
    public void aChatLoginThatTheChatServerRefusesIsRetriedOnlyWhileLoggedIn() throws Exception {
        // Zeroes the static lastActionTime so a value left by an earlier test does not carry into
        // this one.
        ReflectionHelpers.setStaticField(LoginHelper.class, "lastActionTime", 0L);
        answers.put("/v1/artisan/account/login", ok("{\"accessToken\":\"t1\"}"));
        // The empty uid and stale token make the chat login fail, logged as 302 and counted by
        // refusedChatLogins.
        answers.put("/v1/artisan/im/getCccUserImToken", ok("{\"uid\":\"\",\"imToken\":\"stale\"}"));
        LoginActivity login = open();
        logInWithPassword(login);
        assertLoggedIn(login);
        await(() -> refusedChatLogins() == 1);
        // 61 simulated seconds while still logged in must bring exactly one more refused attempt,
        // for a total of two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(2, refusedChatLogins());

        Activity settings = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        // Logs out through the settings screen's button and the confirm dialog it opens.
        click(settings.findViewById(R.id.but));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right_but));
        assertFalse(LoginCache.getInstance().isLoggedIn());
        // Another 61 seconds after logout must add no refused login, so the retries ended with the
        // session.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(2, refusedChatLogins());
    }

    /** The chat logins so far that the chat server refused (code 302, logged by the app). */
    private static long refusedChatLogins() {
        return ShadowLog.getLogsForTag("demoIm").stream().filter(log -> log.msg.equals("302")).count();
    }

    @Test
    public void refusedPasswordLoginShowsTheServerMessageAndStaysLoggedOut() throws Exception {
        // The failure reply carries msg refused, which the toast must show.
        answers.put("/v1/artisan/account/login", failure("10606001"));
        LoginActivity login = open();
        logInWithPassword(login);

        biz("/v1/artisan/account/login");
        await(() -> "refused".equals(ShadowToast.getTextOfLatestToast()));
        // No cached token and no started screen show that the refused reply left the user logged
        // out.
        assertNull(LoginCache.getInstance().getAccessToken());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void anUnauthorisedTerminalLogsInOnlyAfterItIsAuthorised() throws Exception {
        // The login reply carries a systemKey; its token t0 must not be stored.
        answers.put("/v1/artisan/account/login", ok("{\"accessToken\":\"t0\",\"systemKey\":\"k9\"}"));
        answers.put("/v1/artisan/account/openSystemByKey", ok("{\"accessToken\":\"t1\"}"));
        LoginActivity login = open();
        logInWithPassword(login);
        // inDialog gives an empty list while no dialog is up, so it can be polled.
        await(() -> !inDialog("终端授权").isEmpty());
        // Before authorisation nothing is cached, not even t0.
        assertNull(LoginCache.getInstance().getAccessToken());

        // Picks the view reading exactly 授权; inDialog has already dropped 终端授权, which also
        // contains it.
        click(inDialog("授权").get(0));
        // The key from the login reply is sent back, and the token t1 from this answer is what
        // assertLoggedIn expects.
        assertEquals("k9", biz("/v1/artisan/account/openSystemByKey").getString("systemKey"));
        assertLoggedIn(login);
    }

    /** Asks for an SMS code for PHONE on the screen and opens the code screen it leads to. */
    private LoginCodeActivity sendCode(Activity screen) throws Exception {
        ((EditText) screen.findViewById(R.id.phone02)).setText(PHONE);
        click(screen.findViewById(R.id.login));
        // Checks the mobile that was sent before waiting for the code screen.
        assertEquals(PHONE, biz("/v1/artisan/account/sendLoginCheckCode").getString("mobile"));
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // Builds the code screen from the intent the screen started, so it gets the same extras as
        // a real launch.
        return Robolectric.buildActivity(LoginCodeActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
    }

    @Test
    public void smsCodeLoginSendsTheCodeWithTheSendIdOfTheLatestSend() throws Exception {
        answers.put("/v1/artisan/account/sendLoginCheckCode", ok("{\"value\":\"send-9\"}"));
        answers.put("/v1/artisan/account/checkCodeLogin", ok("{\"accessToken\":\"t1\"}"));
        LoginActivity login = open();
        LoginCodeActivity code = sendCode(login);
        assertEquals(PHONE, ((TextView) code.findViewById(R.id.phone)).getText().toString());
        TextView resend = code.findViewById(R.id.code_but);
        // Resend starts disabled while its countdown runs.
        assertFalse(resend.isEnabled());
        // 61 seconds re-enables resend; the second send is then answered with send-10.
        shadowOf(Looper.getMainLooper()).idleFor(61, TimeUnit.SECONDS);
        answers.put("/v1/artisan/account/sendLoginCheckCode", ok("{\"value\":\"send-10\"}"));
        // Without clearing, biz would return at once with the first send's logged line.
        sent.clear();
        click(resend);
        biz("/v1/artisan/account/sendLoginCheckCode");
        // Resend turning disabled again shows the second reply was handled.
        await(() -> !resend.isEnabled());
        ((EditText) code.findViewById(R.id.code)).setText("123456");

        // No tap follows entering the code, so typing it is what sends checkCodeLogin.
        JSONObject sent = biz("/v1/artisan/account/checkCodeLogin");
        assertEquals("123456", sent.getString("checkCode"));
        // The latest send's id, not send-9, must go with the code.
        assertEquals("send-10", sent.getString("sendId"));
        assertEquals(PHONE, sent.getString("mobile"));
        assertLoggedIn(code);
    }

    /** The binding screen as LoginActivity opens it when WeChat's identity has no account yet (code 10302002). */
    private AuthBindingActivity openWeChatBinding() {
        // A third-party identity of type 1 with fixed values, so assertCarriesWeChat can check
        // each field.
        ThirdAuthPo weChat = new ThirdAuthPo();
        weChat.setThirdType(1);
        weChat.setOpenId("open-7");
        weChat.setUnionId("union-7");
        weChat.setNickname("微信张");
        LoginActivity login = open();
        // start launches from the login screen; its started intent is read back to build the
        // binding screen.
        AuthBindingActivity.start(login, weChat);
        return Robolectric.buildActivity(AuthBindingActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    private static void assertCarriesWeChat(JSONObject sent) throws Exception {
        assertEquals(1, sent.getInt("thirdType"));
        assertEquals("open-7", sent.getString("openId"));
        assertEquals("union-7", sent.getString("unionId"));
        assertEquals("微信张", sent.getString("nickname"));
    }

    @Test
    public void bindingWeChatToAnOldAccountSendsTheWeChatIdentity() throws Exception {
        answers.put("/v1/artisan/auth/bindOldUser", ok("{\"accessToken\":\"t1\"}"));
        AuthBindingActivity binding = openWeChatBinding();
        // The binding screen uses the same view ids as the password form, so logInWithPassword
        // drives it too.
        logInWithPassword(binding);

        JSONObject sent = biz("/v1/artisan/auth/bindOldUser");
        assertEquals(PHONE, sent.getString("userName"));
        assertCarriesWeChat(sent);
        assertLoggedIn(binding);
    }

    @Test
    public void bindingWeChatToANewAccountByCodeSendsTheWeChatIdentity() throws Exception {
        answers.put("/v1/artisan/account/sendLoginCheckCode", ok("{\"value\":\"send-9\"}"));
        answers.put("/v1/artisan/auth/bindNewUserByCode", ok("{\"accessToken\":\"t1\"}"));
        AuthBindingActivity binding = openWeChatBinding();
        // sendCode drives the binding screen's code form the same way it drives the login
        // screen's.
        LoginCodeActivity code = sendCode(binding);
        ((EditText) code.findViewById(R.id.code)).setText("123456");

        JSONObject sent = biz("/v1/artisan/auth/bindNewUserByCode");
        // With a single send, its id send-9 goes with the bind request.
        assertEquals("send-9", sent.getString("sendId"));
        assertCarriesWeChat(sent);
        assertLoggedIn(code);
    }

    @Test
    public void forgottenPasswordIsResetWithTheKeyOfTheSentCode() throws Exception {
        answers.put("/v1/artisan/account/sendUpdateCheckCode", ok("{\"value\":\"key-1\"}"));
        answers.put("/v1/artisan/account/updatePassword", ok("{}"));
        LoginActivity login = open();
        click(login.findViewById(R.id.code2pwd_but));
        ((EditText) login.findViewById(R.id.phone)).setText(PHONE);
        // The forget screen's code button is tapped with no phone typed there, so the mobile it
        // sends must come from the login screen.
        click(login.findViewById(R.id.forget_but));
        Activity forget = Robolectric.buildActivity(ForgetActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        click(forget.findViewById(R.id.code_but));
        assertEquals(PHONE, biz("/v1/artisan/account/sendUpdateCheckCode").getString("mobile"));
        // A disabled code button shows the send reply was handled.
        await(() -> !forget.findViewById(R.id.code_but).isEnabled());

        ((EditText) forget.findViewById(R.id.code)).setText("4321");
        ((EditText) forget.findViewById(R.id.pwd)).setText("newpass1");
        ((EditText) forget.findViewById(R.id.pwd2)).setText("newpass2");
        click(forget.findViewById(R.id.but));
        // Mismatched passwords are caught on the screen, before any update request is logged.
        assertEquals("两次密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        assertNull(request("/v1/artisan/account/updatePassword"));

        ((EditText) forget.findViewById(R.id.pwd2)).setText("newpass1");
        click(forget.findViewById(R.id.but));
        JSONObject sent = biz("/v1/artisan/account/updatePassword");
        // The key from the code reply goes as sendId, together with the code and the new password.
        assertEquals("key-1", sent.getString("sendId"));
        assertEquals("4321", sent.getString("checkCode"));
        assertEquals("newpass1", sent.getString("newPassword"));
        await(forget::isFinishing);
    }

    @Test
    public void cancellingTheAccountLogsOutOnlyWhenTheServerAgrees() throws Exception {
        // Seeds a token and user name as if already logged in, without using the login screen.
        LoginCache.getInstance().setAccessToken(new Gson().fromJson("{\"accessToken\":\"t1\"}", AccessTokenBean.class));
        LoginCache.getInstance().setUserName(PHONE);
        // A refused reply first, then success, each on a fresh screen; the token survives the
        // first pass, so the second also starts logged in.
        for (String reply : new String[]{"10601006", "{}"}) {
            // Clearing the log keeps biz from matching the previous pass's request.
            sent.clear();
            answers.put("/v1/artisan/account/cancellationUser", reply.equals("{}") ? ok(reply) : failure(reply));
            Activity cancel = Robolectric.buildActivity(CancellationUserActivity.class).setup().get();
            click(cancel.findViewById(R.id.but));
            click(inDialog("确认注销").get(0));
            biz("/v1/artisan/account/cancellationUser");
                await(() -> shadowOf(cancel).peekNextStartedActivity() != null);
            Activity result = Robolectric.buildActivity(CancellationSuccessActivity.class, shadowOf(cancel).getNextStartedActivity()).setup().get();
            result.onBackPressed();
            // Whatever the reply, the cancellation screen is finishing by the time the result
            // screen is backed out of.
            assertTrue(cancel.isFinishing());
            if (reply.equals("{}")) {
                assertEquals("账号注销成功", ((TextView) result.findViewById(R.id.msg)).getText().toString());
                // Success clears the token and leaves the user name empty rather than null.
                assertNull(LoginCache.getInstance().getAccessToken());
                assertEquals("", LoginCache.getInstance().getUserName());
            } else {
                // A refusal shows the server's msg on the result screen and keeps the token.
                assertEquals("refused", ((TextView) result.findViewById(R.id.reason)).getText().toString());
                assertNotNull(LoginCache.getInstance().getAccessToken());
            }
        }
    }

    /** The views of the latest dialog that read exactly text. */
    private static ArrayList<View> inDialog(String text) {
        ArrayList<View> found = new ArrayList<>();
        // With no dialog yet, an empty list is returned for callers that poll.
        if (ShadowDialog.getLatestDialog() == null) return found;
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches text that contains the query, ignoring case, so views not
        // exactly equal are dropped; otherwise 授权 would also match 终端授权.
        found.removeIf(view -> !((TextView) view).getText().toString().equals(text));
        return found;
    }

    private static void click(View view) {
        // Moves the clock a second so the debounce guard never drops the tap, then drains the
        // looper for the work the tap posts.
        pass();
        view.performClick();
        idle();
    }

    /** Waits for a request to path and returns its business parameters. */
    private JSONObject biz(String path) throws Exception {
        await(() -> request(path) != null);
        // A logged line is the path, a space and the body, so skipping path length plus one leaves
        // the JSON. For "/a {...}" with path "/a", the body starts at index 3.
        return new JSONObject(request(path).substring(path.length() + 1)).getJSONObject("biz");
    }

    private static String failure(String code) {
        // Any code with msg refused; the tests match on that text.
        return "{\"code\":\"" + code + "\",\"msg\":\"refused\"}";
    }
}
