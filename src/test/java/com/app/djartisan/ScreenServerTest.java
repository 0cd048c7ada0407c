package com.app.djartisan;

import android.view.View;

import com.soltatro.library.ServerTestBase;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;

/** ServerTestBase with replies given as data (or a whole {"code"...} body) by path, and request bodies kept by path (one a line). */
public abstract class ScreenServerTest extends ServerTestBase {
    protected final Map<String, String> replies = new ConcurrentHashMap<>();
    protected final Map<String, String> bodies = new ConcurrentHashMap<>();

    @Override
    protected MockResponse answer(String path, String body) {
        // Repeated requests to one path are kept one per line.
        bodies.merge(path, body, (a, b) -> a + "\n" + b);
        String data = replies.get(path);
        // Unlisted paths still get a body, so no request is left without an answer; a reply that
        // starts with "{\"code\"" is sent as given, and any other reply is wrapped as data.
        return json(data == null ? "{\"code\":\"00009999\",\"msg\":\"none\"}" : data.startsWith("{\"code\"") ? data : ok(data));
    }

    /** Runs the main looper until the condition holds or 20 s pass (requests answer on other threads). */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(5)) {
            idle();
        }
        idle();
    }

    /** A user's tap, a second after the last one (the app drops taps within 500 ms). */
    protected static void click(View view) {
        // Waits until the guard accepts a tap, for at most 600 steps.
        for (int i = 0; i < 600 && !app.util.ClickUtil.canClick(); i++) {
            pass();
        }
        // canClick records the tap it accepts, so one more step keeps the real tap from being
        // dropped as too fast.
        pass();
        view.performClick();
        idle();
    }
}
