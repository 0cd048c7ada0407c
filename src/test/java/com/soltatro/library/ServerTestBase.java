package com.soltatro.library;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.app.djartisan.R;
import com.app.djartisan.ui.thread.activity.AccessActivity;
import com.soltatro.framework.cache.DebugCache;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job tests' server: answers the session the app creates itself ({@link #SESSION}) and each other path with the JSON set
 * in {@link #answers} (plain, safe-access debug), and logs "path body" of every request. The app is started from its
 * launcher first, as on a device, so the screen a job opens finds the screen the user was on handed to BaseApplication.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected final MockWebServer server = new MockWebServer();
    protected final Map<String, String> answers = new ConcurrentHashMap<>();
    protected final List<String> sent = new CopyOnWriteArrayList<>();
    /** The launcher screen, showing the first-run agreement. */
    protected Activity launcher;
    /** What the app's SessionManager asks before its first request: a session, then the key handshake. */
    private static final Map<String, String> SESSION = Map.of(
            "/v1/artisan/session/createSession", ok("{\"sessionKey\":\"s1\"}"),
            "/v1/artisan/session/handshakeClientAndServer", ok("{\"aesPassword\":\"0123456789abcdef\"}"));

    @Before
    public void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                String body = request.getBody().readUtf8();
                sent.add(path + " " + body);
                return SESSION.containsKey(path) ? json(SESSION.get(path)) : answer(path, body);
            }
        });
        server.start();
        DebugCache debug = DebugCache.getInstance();
        debug.setDebugMode(true);
        debug.setBaseUrl(server.url("/").toString());
        debug.setDeveloper(true);
        debug.setSafeAccessDebug(true);
        launcher = Robolectric.buildActivity(AccessActivity.class).setup().get();
    }

    /** Taps 同意并继续 on the launcher's first-run agreement: the launcher sets the app up (sounds, push, location, IM) and moves on. */
    protected void agree() {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "同意并继续", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle();
    }

    /** The answer to a request other than the session's. */
    protected MockResponse answer(String path, String body) {
        return json(answers.getOrDefault(path, "{\"code\":\"00009999\"}"));
    }

    protected static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    /** Moves the clock past the double-tap guard. */
    protected static void pass() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    protected static String ok(String data) {
        return "{\"code\":\"00000000\",\"data\":" + data + "}";
    }

    /** The "path body" line of the last request to path, or null. */
    protected String request(String path) {
        String found = null;
        for (String s : sent) {
            if (s.startsWith(path + " ")) {
                found = s;
            }
        }
        return found;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(5)) {
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** With the camera allowed, taps the add tile that leads an image picker's flow, then 拍照 in its choice dialog; gives the camera intent started. */
    protected static Intent startCamera(Activity activity, ViewGroup flow) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pass();
        ((ViewGroup) flow.getChildAt(0)).findViewById(R.id.iv_image).performClick();
        pass();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_take_photo).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
