package com.app.djartisan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.soltatro.framework.cache.DebugCache;
import com.soltatro.framework.cache.SessionCache;
import com.soltatro.framework.network.bean.common.SessionBean;
import com.soltatro.library.base.BaseApplication;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

/** Screens against a MockWebServer set as the debug base URL: replies (data, or a whole {"code"...} body) by path (plain-JSON protocol), request bodies kept by path (one a line). */
public abstract class ScreenServerTest {
    protected final MockWebServer server = new MockWebServer();
    protected final Map<String, String> replies = new ConcurrentHashMap<>();
    protected final Map<String, String> sent = new ConcurrentHashMap<>();

    @Before
    public void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                sent.merge(path, request.getBody().readUtf8(), (a, b) -> a + "\n" + b);
                String data = replies.get(path);
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(data == null
                        ? "{\"code\":\"00009999\",\"msg\":\"none\"}" : data.startsWith("{\"code\"") ? data : "{\"code\":\"00000000\",\"data\":" + data + "}");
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

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(5)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's tap, a second after the last one (the app drops taps within 500 ms; its last tap time outlives a test). */
    protected static void click(View view) {
        for (int i = 0; i < 600 && !app.util.ClickUtil.canClick(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
