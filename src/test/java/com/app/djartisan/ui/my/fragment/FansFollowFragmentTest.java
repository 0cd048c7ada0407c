/*
 * One test that hosts the follow-list fragment in a bare FragmentActivity. It waits for the two
 * answered entries, checks the second row's name and that the list is shown with the loading view
 * hidden, and checks that page 1 was requested.
 */
package com.app.djartisan.ui.my.fragment;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.soltatro.library.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The fans tab lists the people the artisan follows, and the list stays in view once loaded. */
public class FansFollowFragmentTest extends ServerTestBase {

    @Test
    public void showsTheFollowList() throws Exception {
        answers.put("/v1/artisan/followrecommendation/getArtisanFollowList", ok("{\"list\":[{\"nickname\":\"王工长\"},{\"nickname\":\"李设计\"}]}"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment and creates its view synchronously, so findViewById on
        // the host finds the list right after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, FansFollowFragment.newInstance(1)).commitNow();
        RecyclerView list = host.findViewById(R.id.autoRecyclerView);
        await(() -> list.getAdapter().getItemCount() == 2);
        layout(list);

        assertEquals("李设计", ((TextView) list.getChildAt(1).findViewById(R.id.name)).getText().toString());
        // Once loaded, the refresh layout holding the list is visible and the loading layout is
        // gone.
        assertEquals(View.VISIBLE, host.findViewById(R.id.refreshLayout).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.loading_layout).getVisibility());
        assertTrue(request("/v1/artisan/followrecommendation/getArtisanFollowList").contains("\"pageNum\":1"));
    }
}
