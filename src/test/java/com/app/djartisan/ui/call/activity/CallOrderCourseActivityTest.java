/*
 * Stubs the study video list with one entry, opens the course screen, waits until the list's
 * adapter counts one row, lays the list out and reads the title of the first child.
 */
package com.app.djartisan.ui.call.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.soltatro.library.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The call order course screen opens before its video list is in, then lists the videos. */
public class CallOrderCourseActivityTest extends ServerTestBase {

    @Test
    public void opensThenListsTheCourseVideos() throws Exception {
        answers.put("/v1/artisan/call/study/searchPageStudyVideoList", ok("{\"list\":[{\"studyName\":\"水电教程\"}]}"));
        CallOrderCourseActivity activity = Robolectric.buildActivity(CallOrderCourseActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 1);
        // Without a layout pass the RecyclerView has no child views, and getChildAt(0) would
        // return null.
        layout(list);
        assertEquals("水电教程", ((TextView) list.getChildAt(0).findViewById(R.id.item_title)).getText().toString());
    }
}
