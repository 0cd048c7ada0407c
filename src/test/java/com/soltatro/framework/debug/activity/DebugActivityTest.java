/*
 * Drives the developer screen end to end against the base class's mock server. The test clears the
 * base URL and resets the cache, so the screen starts outside developer mode. It taps layout01 to
 * turn developer mode on, opens the environment list from layout02, picks the custom entry and
 * types addresses into the input dialog. Launching the login screen then must send the
 * version-check request to the typed address. Every click goes through click(), which first moves
 * the clock past the double-tap guard.
 */
package com.soltatro.framework.debug.activity;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.soltatro.library.ServerTestBase;
import com.soltatro.framework.cache.DebugCache;
import com.soltatro.library.R;
import com.soltatro.library.ui.login.activity.LoginActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The developer screen: developer mode on, a custom API address typed in, then the app's requests go there. */
public class DebugActivityTest extends ServerTestBase {

    @Test
    public void aCustomApiAddressReceivesTheAppsRequests() throws Exception {
        // reset undoes what the base class set up, so safe-access debugging is switched back on by
        // hand and the base URL is empty.
        DebugCache.getInstance().reset();
        DebugCache.getInstance().setBaseUrl("");
        DebugCache.getInstance().setSafeAccessDebug(true);
        String url = server.url("/").toString();
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class).setup().get();
        assertFalse(DebugCache.getInstance().isDeveloper());
        click(debug.findViewById(R.id.layout01));
        assertTrue(DebugCache.getInstance().isDeveloper());

        click(debug.findViewById(R.id.layout02));
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "自定义环境", View.FIND_VIEWS_WITH_TEXT);
        // The matching text view sits two levels below the clickable row, so its grandparent is
        // what gets clicked.
        click((View) found.get(0).getParent().getParent());
        Dialog input = ShadowDialog.getLatestDialog();
        EditText box = input.findViewById(R.id.input_box);
        box.setText("http://x");
        click(input.findViewById(R.id.right_but));
        assertEquals("请输入Api地址", ShadowToast.getTextOfLatestToast());
        assertNotEquals("http://x", DebugCache.getInstance().getBaseUrl());

        // The mock server's own URL is accepted: the dialog closes and the screen shows the
        // address under layout02.
        box.setText(url);
        click(input.findViewById(R.id.right_but));
        assertFalse(input.isShowing());
        assertEquals(url, ((TextView) debug.findViewById(R.id.layout02_text)).getText().toString());

        Robolectric.buildActivity(LoginActivity.class).setup();
        // The login screen's request goes out asynchronously, so await polls the request log until
        // the path shows up.
        await(() -> request("/v1/artisan/version/checkUpdateVersion") != null);
    }

    /**
     * Each click needs pass() first, or taps within a second of each other would be swallowed;
     * idle() then runs whatever the click posted.
     */
    private static void click(View view) {
        pass();
        view.performClick();
        idle();
    }
}
