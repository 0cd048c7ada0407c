/*
 * Opens the rectify or pass screen through open(), with a house name, a house id and type 1. One
 * test starts the camera from the flow view and checks that the capture intent's output URI uses
 * the content scheme. The other clicks the message menu and checks that the next started activity
 * is NewsActivity.
 */
package com.app.djartisan.ui.quick.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.app.djartisan.R;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.library.ServerTestBase;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** The rectify or pass screen: the message icon opens the messages, and the camera gets a shared link to write the photo to. */
public class RectifyAndPassActivityTest extends ServerTestBase {

    private RectifyAndPassActivity open() {
        return Robolectric.buildActivity(RectifyAndPassActivity.class,
                new Intent().putExtra("houseName", "阳光小区").putExtra("houseId", "h1").putExtra("type", 1)).setup().get();
    }

    @Test
    public void takingAPhotoHandsTheCameraAContentLink() {
        RectifyAndPassActivity activity = open();
        Intent camera = startCamera(activity, activity.findViewById(R.id.flow));
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertEquals("content", ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
    }

    @Test
    public void messageIconOpensTheMessages() {
        // ButterKnife's DebouncingOnClickListener ignores clicks while its static enabled flag is
        // false, so the flag is set to true before the screen is built and clicked.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        RectifyAndPassActivity activity = open();
        pass();
        activity.findViewById(R.id.menu01).performClick();
        assertEquals(NewsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
