package com.app.djartisan.ui.thread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.djartisan.R;
import com.app.djartisan.ui.craftsman.fragment.HomeNewFragment;
import com.google.gson.Gson;
import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.network.bean.common.CityBean;
import com.soltatro.framework.network.bean.user.AccessTokenBean;
import com.soltatro.library.ui.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** The start from the launcher: the splash, the agreement on first run, then login; a logged-in user with a city gets home. */
@RunWith(RobolectricTestRunner.class)
public class AccessActivityTest {

    @Test
    public void firstRunShowsTheAgreementThenLeadsToLogin() {
        Activity access = Robolectric.buildActivity(AccessActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());

        ArrayList<View> found = new ArrayList<>();
        agreement.getWindow().getDecorView().findViewsWithText(found, "同意并继续", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        Activity welcome = next(access, WelcomeActivity.class);
        assertTrue(AppSettingsCache.getInstance().isFirstOpen());
        next(welcome, LoginActivity.class);
    }

    @Test
    public void aLoggedInUserWithACityReachesTheHomeTab() {
        logIn();
        Activity main = next(Robolectric.buildActivity(AccessActivity.class).setup().get(), MainActivity.class);
        Fragment home = ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(home instanceof HomeNewFragment);
        assertTrue(home.isVisible());
    }

    static void logIn() {
        LoginCache.getInstance().setAccessToken(new Gson().fromJson("{\"accessToken\":\"t\"}", AccessTokenBean.class));
        AppSettingsCache settings = AppSettingsCache.getInstance();
        settings.markFirstOpenDone();
        settings.markEditionUpdated();
        settings.setCity(new Gson().fromJson("{\"cityCode\":\"110100\",\"cityName\":\"北京\"}", CityBean.class));
    }

    /** Lets the screen's delays run out, checks which screen it opened and builds that one. */
    private static Activity next(Activity from, Class<? extends Activity> expected) {
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(expected, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }
}
