/*
 * One test of the welcome screen with no login state seeded. It shows the image, starts nothing
 * and does not finish until two seconds of main-looper time pass; then it starts login and
 * finishes.
 */
package com.app.djartisan.ui.thread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.app.djartisan.R;
import com.soltatro.library.ui.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/** The welcome screen a first-run user gets from the splash: it shows the splash page, then goes on to login. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void showsTheSplashThenOpensLoginForAUserNotLoggedIn() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        // Before any time passes the image is shown, no screen has been started and the welcome
        // screen is still open.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // Advancing the main looper by two seconds runs the welcome screen's delayed step.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The welcome screen finishes after starting login, so back does not return to it.
        assertTrue(activity.isFinishing());
    }
}
