package com.app.djartisan.ui.quick.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.djartisan.R;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.library.ServerTestBase;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** The rectify or pass screen's message icon in the title bar opens the messages. */
public class RectifyAndPassActivityTest extends ServerTestBase {

    @Test
    public void messageIconOpensTheMessages() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        RectifyAndPassActivity activity = Robolectric.buildActivity(RectifyAndPassActivity.class,
                new Intent().putExtra("houseName", "阳光小区").putExtra("houseId", "h1").putExtra("type", 1)).setup().get();
        pass();
        activity.findViewById(R.id.menu01).performClick();
        assertEquals(NewsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
