/*
 * Initializes push for the application, opens a notification through
 * JPushInterface.openNotification, then idles the main looper so the app's receiver handles it.
 * PushClickHandler's listener is static: without one, the package's launch activity starts; with
 * one, the listener gets the notification's data field.
 */
package com.app.djartisan.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.push.click.PushClickHandler;
import app.push.util.PushHelper;
import cn.jpush.android.api.JPushInterface;

/** A notification that the push stand-in delivers reaches the app's receiver and PushClickHandler. */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PushHelper.initPush(app);
    }

    @Test
    public void withoutListenerTheLaunchScreenOpens() {
        PushClickHandler.setListener(null);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Drops earlier starts so the next read is this tap's.
        shadowOf(app).clearNextStartedActivities();

        assertTrue(JPushInterface.openNotification(app, "新订单", "{\"data\":\"\"}"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(launch.getComponent(), shadowOf(app).getNextStartedActivity().getComponent());
    }

    @Test
    public void listenerGetsTheNotificationData() {
        String[] data = new String[1];
        PushClickHandler.setListener((context, bean) -> data[0] = bean.getData());

        // The data field is itself JSON inside a string; the listener gets it unescaped.
        JPushInterface.openNotification(app, "新订单", "{\"data\":\"{\\\"cmd\\\":3}\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // Cleared before asserting so the static listener can't outlive this test.
        PushClickHandler.setListener(null);

        assertEquals("{\"cmd\":3}", data[0]);
    }
}
