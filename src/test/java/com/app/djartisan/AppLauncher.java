/*
 * Optionally points the app at a server through its debug settings, then opens AccessActivity and
 * walks up to eight screens. For each screen it lets timers and replies settle and prints the
 * screen's visible texts. If a dialog is showing, it prints that too and clicks its agree button
 * when there is one. It then follows the next activity the screen or the application started,
 * building it with the same intent, and stops when nothing was started. Output goes to standard
 * out; the one assertion only needs a screen to exist.
 */
package com.app.djartisan;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.djartisan.ui.thread.activity.AccessActivity;
import com.soltatro.framework.cache.DebugCache;
import com.soltatro.library.date.DateFormatter;

import app.net.client.RetrofitClient;
import network.constants.ServerConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * The README's start command: opens the app from its launcher screen as a user does, agrees to the agreement, follows
 * the screens it opens and prints each one. -Dapp.baseUrl=URL points the app at a server through its debug setting.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // Empty by default, which leaves the app's own server setting untouched.
        String baseUrl = System.getProperty("app.baseUrl", "");
        if (!baseUrl.isEmpty()) {
            // as the debug screen does: developer mode for a day, then the custom API address
            DebugCache.getInstance().setDeveloperTime(DateFormatter.formatMillisStringDateTime(String.valueOf(new Date().getTime() + TimeUnit.DAYS.toMillis(1))));
            DebugCache.getInstance().setDeveloper(true);
            DebugCache.getInstance().setBaseUrl(baseUrl);
            RetrofitClient.reset();
            // Read back through ServerConfig to show the address the app will actually call.
            System.out.println("server: " + ServerConfig.getApiUrl());
        }
        Activity screen = Robolectric.buildActivity(AccessActivity.class).setup().get();
        // The eight-step cap ends the walk even if screens keep opening one another.
        for (int step = 0; screen != null && step < 8; step++) {
            settle();
            print(screen.getClass().getName(), screen.getWindow().getDecorView());
            // The latest dialog may belong to an earlier screen, so only one still showing is
            // used.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                print("  dialog", dialog.getWindow().getDecorView());
                ArrayList<View> agree = new ArrayList<>();
                // Finds views whose text contains the agree label, ignoring case; only the first
                // match is clicked.
                dialog.getWindow().getDecorView().findViewsWithText(agree, "同意并继续", View.FIND_VIEWS_WITH_TEXT);
                if (!agree.isEmpty()) {
                    System.out.println("  > 同意并继续");
                    agree.get(0).performClick();
                }
            }
            settle();
            // Starts made with the activity are recorded on the activity, and starts made with the
            // application context are recorded on the application, so both are checked. Each read
            // consumes the recorded intent.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) next = shadowOf(screen.getApplication()).getNextStartedActivity();
            // An intent without an explicit component cannot be built here, so the walk ends.
            if (next == null || next.getComponent() == null) break;
            // The started intent is passed on so the next screen gets its extras. A class name
            // that is not an Activity throws ClassCastException.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        assertNotNull(screen);
    }

    /** Lets the screen's timers run and the server's answers arrive. */
    private static void settle() throws InterruptedException {
        // Three rounds of advancing the main clock by 1 s, each followed by 300 ms of real time
        // for work on other threads.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            Thread.sleep(300);
        }
        // Runs whatever arrived during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(String title, View root) {
        // A LinkedHashSet keeps first-seen order and drops repeats: texts A, B, A print as "A |
        // B".
        Set<String> texts = new LinkedHashSet<>();
        collect(root, texts);
        String line = String.join(" | ", texts);
        // Long screens are cut at 300 characters and marked with "...".
        System.out.println(title + ": " + (line.length() > 300 ? line.substring(0, 300) + "..." : line));
    }

    private static void collect(View view, Set<String> texts) {
        // An invisible or gone view is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Buttons and edit fields are TextViews too. Blank texts are skipped, and line breaks
            // become spaces so each screen prints on one line.
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
