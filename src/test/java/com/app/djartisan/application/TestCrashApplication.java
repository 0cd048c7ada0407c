package com.app.djartisan.application;

import android.net.Uri;

import com.app.djartisan.R;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.upload.executor.ThreadManager;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Test host: Robolectric makes a new Application per test in one class loader, where a device starts a new process.
 * So what a process holds once is set back first: the default bus that onCreate installs, the caches bound to the
 * last test's preferences, the activity stack, the click and navigation clocks, the file provider's roots, the session
 * manager's pending renewal, ButterKnife's click debounce and the worker threads.
 * Robolectric's MediaPlayer, which a new Application finds emptied, plays only sources it holds media info for:
 * each of the app's sounds gets that of a short file, so a screen plays its prompt sound as a phone does.
 */
public class TestCrashApplication extends CrashApplication {
    private static final String[] CACHES = {"AppSettingsCache", "CookieCache", "DebugCache", "DeviceCache", "DictCache",
            "DragViewCache", "GuideCache", "ImCache", "LocationCache", "LoginCache", "SessionCache", "UserCache"};

    @Override
    public void onCreate() {
        try {
            set("org.greenrobot.eventbus.EventBus", "defaultInstance", null);
            for (String name : CACHES) set("com.soltatro.framework.cache." + name, "instance", null);
            ((List<?>) get("com.bravoza.frame.library.base.RKAppManager", "stack")).clear();
            set("app.util.ClickUtil", "lastClickTime", Long.MIN_VALUE / 2);
            set("com.app.djartisan.common.NavigationHelper", "lastNavigateTime", 0L);
            // the file provider's roots, kept per authority, name the last test's folders
            ((java.util.Map<?, ?>) field("androidx.core.content.FileProvider", "sCache").get(null)).clear();
            // a session renewal the last test left unanswered would hold every later request back
            set("network.session.SessionManager", "instance", null);
            ((List<?>) field("network.session.SessionManager", "pendingCallbacks").get(null)).clear();
            // ButterKnife's click debounce is turned back on by a main-looper post that a finished test drops
            set("butterknife.internal.DebouncingOnClickListener", "enabled", true);
            // the last start's pending-upload retry, asleep for 8 s in the worker pool, would take this test's records
            ThreadManager threads = ThreadManager.instance;
            ThreadManager.instance = null;
            if (threads != null) {
                threads.getDefaultPool().shutdownNow();
                threads.getDefaultPool().awaitTermination(5, TimeUnit.SECONDS);
            }
            for (Field raw : R.raw.class.getFields()) { // as RawResourceUris names them: android.resource://package/raw/id
                Uri sound = Uri.parse("android.resource://" + getPackageName() + "/raw/" + raw.getInt(null));
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(this, sound), new ShadowMediaPlayer.MediaInfo());
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static Field field(String className, String name) throws ReflectiveOperationException {
        Field field = Class.forName(className).getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static void set(String className, String name, Object value) throws ReflectiveOperationException {
        field(className, name).set(null, value);
    }

    private static Object get(String className, String name) throws ReflectiveOperationException {
        Field instance = field(className, "INSTANCE");
        return field(className, name).get(instance.get(null));
    }
}
