/*
 * Answers the bonus list request from ServerTestBase's answers map in two pages. The first two
 * rows show type 1 with + and type 2 with - before the score, and loading more appends the second
 * reply. A tap on a row then starts a screen given that row's id.
 */
package com.app.djartisan.ui.bonus.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.soltatro.library.ServerTestBase;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** My bonuses: the first page lists rewards (+, green) and penalties (-); load more appends the next page; a row opens its record. */
public class MyBonusListActivityTest extends ServerTestBase {
    private static final String LIST = "/v1/artisan/eshop/arbitrament/queryDecAwardArbitrament";

    @Test
    public void listsBonusesLoadsMoreAndOpensARecord() throws Exception {
        answers.put(LIST, ok("{\"list\":[{\"id\":\"11\",\"name\":\"准时完工\",\"type\":1,\"score\":5,\"createDate\":\"2024-03-01\"},"
                + "{\"id\":\"12\",\"name\":\"迟到\",\"type\":2,\"score\":3,\"createDate\":\"2024-03-02\"}]}"));
        MyBonusListActivity activity = Robolectric.buildActivity(MyBonusListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.autoRecyclerView);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(request(LIST), request(LIST).contains("\"pageNum\":1"));
        View refresh = activity.findViewById(R.id.refreshLayout);
        layout(list);
        // Type 1 with score 5 shows "+5"; type 2 with score 3 shows "-3".
        assertEquals("+5", text(list.getChildAt(0), R.id.score));
        assertEquals("-3", text(list.getChildAt(1), R.id.score));
        assertEquals("迟到", text(list.getChildAt(1), R.id.comment));

        // Swapped before loading more so the page 2 request gets the new row.
        answers.put(LIST, ok("{\"list\":[{\"id\":\"13\",\"name\":\"好评\",\"type\":1,\"score\":2}]}"));
        // The layout holds the list beside, not inside, the refresh layout, so the pull is its listener's call.
        ((OnMultiPurposeListener) ReflectionHelpers.getField(refresh, "listener")).onLoadMore((RefreshLayout) refresh);
        await(() -> list.getAdapter().getItemCount() != 2);
        assertTrue(request(LIST), request(LIST).contains("\"pageNum\":2"));
        // 2 + 1 = 3: the page is appended, and row 0 is still the first page's first entry.
        assertEquals(3, list.getAdapter().getItemCount());
        layout(list);
        assertEquals("准时完工", text(list.getChildAt(0), R.id.comment));

        // Lets time pass so the click guard accepts the tap.
        pass();
        list.getChildAt(0).findViewById(R.id.layout).performClick();
        // Row 0's id 11 is the extra passed on.
        assertEquals("11", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
