/*
 * Tests the web screen against the base class's mock server. After create, the WebView must have
 * loaded the given URL with "&param=" and the encoded {"appType":2} appended; "&" is used because
 * the URL already has a query. After resume the page sees an "android" interface of type
 * ArtisanPresenter and a "_dsbridge" object. The test calls that object's call(method, args)
 * reflectively, as a page would. A second test closes the screen with the launcher finished and
 * expects the launcher to be started again.
 */
package com.soltatro.framework.web.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.app.djartisan.ui.bonus.activity.MyBonusListActivity;
import com.app.djartisan.common.ArtisanPresenter;
import com.app.djartisan.ui.thread.activity.AccessActivity;
import com.bravoza.frame.library.base.RKAppManager;
import com.soltatro.library.R;
import com.soltatro.library.ServerTestBase;

import java.lang.reflect.Method;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/** The web screen loads its URL with the app's parameters; a page's bridge call reaches the app's WebJsBridge and is answered. */
public class PublicWebActivityTest extends ServerTestBase {

    @Test
    public void loadsTheUrlAndAnswersABridgeCall() throws Exception {
        String url = server.url("/h5/page?title=T").toString();
        ActivityController<PublicWebActivity> controller = Robolectric.buildActivity(PublicWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublicWebActivity.class).putExtra("url", url)).create();
        ShadowWebView web = shadowOf((WebView) controller.get().findViewById(R.id.webView));
        assertEquals(url + "&param=" + android.net.Uri.encode("{\"appType\":2}"), web.getLastLoadedUrl());
        // The "android" interface is checked only after start and resume.
        controller.start().resume();
        assertTrue(web.getJavascriptInterface("android") instanceof ArtisanPresenter);

        Object bridge = web.getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        // setAccessible lets the reflective call go through even if the bridge class is not
        // public.
        call.setAccessible(true);
        String path = MyBonusListActivity.class.getName();
        // navigateTo with an android path returns code 0 at once, starts the activity named by the
        // path, and answers by evaluating cb1(...) with status success once the looper is idled.
        assertEquals(0, new JSONObject((String) call.invoke(bridge, "navigateTo",
                "{\"data\":{\"android\":{\"path\":\"" + path + "\"}},\"_dscbstub\":\"cb1\"}")).getInt("code"));
        idle();
        assertEquals(path, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        String answer = web.getLastEvaluatedJavascript();
        assertTrue(answer, answer.startsWith("cb1({") && answer.contains("\"status\":\"success\""));

        // Without android data the call still answers its callback, cb2, but with status failure.
        call.invoke(bridge, "navigateTo", "{\"data\":{\"ios\":{}},\"_dscbstub\":\"cb2\"}");
        idle();
        assertTrue(web.getLastEvaluatedJavascript(), web.getLastEvaluatedJavascript().matches("cb2\\(.*\"status\":\"failure\".*"));
    }

    @Test
    public void closingThePageOpenedAloneReopensTheApp() throws Exception {
        RKAppManager.getAppManager().finishActivity(AccessActivity.class); // opened from a push: no launcher, home or login behind it
        ActivityController<PublicWebActivity> controller = Robolectric.buildActivity(PublicWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublicWebActivity.class).putExtra("url", server.url("/h5/page").toString())).setup();

        // The full teardown is expected to start AccessActivity, because nothing else of the app
        // was left behind the page.
        controller.pause().stop().destroy();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AccessActivity.class.getName(), next.getComponent().getClassName());
    }
}
