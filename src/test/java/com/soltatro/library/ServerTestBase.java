package com.soltatro.library;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.soltatro.framework.cache.DebugCache;
import com.soltatro.framework.cache.SessionCache;
import com.soltatro.framework.network.bean.common.SessionBean;
import com.soltatro.library.base.BaseApplication;


import java.time.Duration;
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

/** Job tests' server: answers each path with the JSON set in {@link #answers} (plain, safe-access debug) and logs "path body". */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected final MockWebServer server = new MockWebServer();
    protected final Map<String, String> answers = new ConcurrentHashMap<>();
    protected final List<String> sent = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                sent.add(path + " " + request.getBody().readUtf8());
                String body = answers.getOrDefault(path, "{\"code\":\"00009999\"}");
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
            }
        });
        server.start();
        DebugCache debug = DebugCache.getInstance();
        debug.setDebugMode(true);
        debug.setBaseUrl(server.url("/").toString());
        debug.setDeveloper(true);
        debug.setSafeAccessDebug(true);
        BaseApplication.getInstance().setDelegate(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        SessionBean session = new SessionBean();
        session.setSessionKey("s1");
        SessionCache.getInstance().setSession(session);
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

    protected static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
