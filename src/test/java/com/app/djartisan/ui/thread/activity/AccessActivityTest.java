/*
 * Two tests of app start-up built on the server-backed screen base, which supplies the launcher
 * screen, the replies, the sent request lines and the agree/click/request helpers. The first walks
 * from the agreement dialog through the welcome and login screens with a password login, checks
 * the order of the session, handshake, login and user calls, then expects the main screen. The
 * second seeds a logged-in state with a city and expects the home tab. next() moves between
 * screens by running the main looper's delays and building the started screen from its intent.
 */
package com.app.djartisan.ui.thread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.app.djartisan.R;
import com.app.djartisan.ScreenServerTest;
import com.app.djartisan.ui.craftsman.fragment.HomeNewFragment;
import com.google.gson.Gson;
import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.network.bean.common.CityBean;
import com.soltatro.framework.network.bean.user.AccessTokenBean;
import com.soltatro.library.ui.login.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * The start from the launcher: the splash, the agreement on first run, login, where a password login first has the app
 * create its session, then home; a logged-in user with a city gets home.
 */
public class AccessActivityTest extends ScreenServerTest {

    @Test
    public void firstRunAgreesThenAPasswordLoginCreatesTheSessionAndOpensHome() throws Exception {
        // Only login and user lookup get replies here; the session calls are matched by path in
        // the sent log.
        replies.put("/v1/artisan/account/login", "{\"accessToken\":\"t1\"}");
        replies.put("/v1/artisan/account/getUserByToken", "{\"mobile\":\"13800000000\",\"realName\":\"张师傅\"}");
        // On a first run the agreement dialog is already showing when the test begins.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());

        agree();
        Activity welcome = next(launcher, WelcomeActivity.class);
        // The first-open flag is still set after agreeing, while the welcome screen is up.
        assertTrue(AppSettingsCache.getInstance().isFirstOpen());
        Activity login = next(welcome, LoginActivity.class);
        // The agreement box is ticked first, then code2pwd_but switches the form from code login
        // to password login.
        click(login.findViewById(R.id.agree_layout));
        click(login.findViewById(R.id.code2pwd_but));
        ((EditText) login.findViewById(R.id.phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.pwd)).setText("secret1");
        click(login.findViewById(R.id.login));

        // The user lookup is the last expected call, so its arrival means the whole sequence has
        // been sent.
        await(() -> request("/v1/artisan/account/getUserByToken") != null);
        List<String> order = List.of("/v1/artisan/session/createSession", "/v1/artisan/session/handshakeClientAndServer",
                "/v1/artisan/account/login", "/v1/artisan/account/getUserByToken");
        // Each sent line starts with the path followed by a space, so cutting at the first space
        // leaves the path.
        List<String> paths = sent.stream().map(line -> line.substring(0, line.indexOf(' '))).collect(Collectors.toList());
        // retainAll keeps the relative order and drops other calls; a repeated expected call would
        // stay in the list and fail the equality.
        paths.retainAll(order);
        assertEquals(order, paths);
        next(login, MainActivity.class);
    }

    @Test
    public void aLoggedInUserWithACityReachesTheHomeTab() {
        // Seeds the caches so start-up skips the agreement and login.
        logIn();
        Activity main = next(Robolectric.buildActivity(AccessActivity.class).setup().get(), MainActivity.class);
        Fragment home = ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(home instanceof HomeNewFragment);
        assertTrue(home.isVisible());
    }

    /**
     * Puts a token, both done flags and a city into the caches, the state a returning user has.
     */
    static void logIn() {
        LoginCache.getInstance().setAccessToken(new Gson().fromJson("{\"accessToken\":\"t\"}", AccessTokenBean.class));
        AppSettingsCache settings = AppSettingsCache.getInstance();
        settings.markFirstOpenDone();
        settings.markEditionUpdated();
        settings.setCity(new Gson().fromJson("{\"cityCode\":\"110100\",\"cityName\":\"北京\"}", CityBean.class));
    }

    /** Lets the screen's delays run out, checks which screen it opened and builds that one. */
    private static Activity next(Activity from, Class<? extends Activity> expected) {
        // Runs two seconds of main-looper time, so screens that post delayed starts get to start
        // the next one; a longer delay would leave nothing started.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        // Returns null when nothing was started, and the next line then throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Builds the expected screen from the captured intent so its extras carry over.
        Activity opened = Robolectric.buildActivity(expected, intent).setup().get();
        // Runs the work posted while the new screen was being set up.
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }
}
