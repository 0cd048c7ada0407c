/*
 * Opens the to-do screen for house h1 and expects at least two list requests, one with state 0 and
 * one with state 1. The first fragment's list shows one task with its title, its date joined to
 * its source, and a visible to-do button. Tapping the row of a type 1003 task opens
 * ArtisanChangeCraftsmanDetailActivity and passes on the replacementId taken from the task's
 * request attributes.
 */
package com.soltatro.library.ui.house.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.library.R;
import com.soltatro.library.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** My to-dos: a pending and a done tab each list the house's tasks; a pending task offers "去处理" and opens its screen. */
public class NeedToBeDoneActivityTest extends ServerTestBase {
    private static final String LIST = "/v1/artisan/taskStack/searchTaskStackList";

    @Test
    public void listsTasksByStateAndOpensOne() throws Exception {
        answers.put(LIST, ok("{\"list\":[{\"name\":\"确认换人\",\"type\":1003,\"createDate\":\"03-05\",\"sourceLabelName\":\"业主\","
                + "\"requestAttributeList\":[{\"key\":\"replacementId\",\"value\":\"r9\"}]}]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NeedToBeDoneActivity.class).putExtra("houseId", "h1");
        Activity activity = Robolectric.buildActivity(NeedToBeDoneActivity.class, intent).setup().get();
        // Each recorded line starts with the path and a space, so the prefix LIST plus a space
        // counts only list requests. The same registered answer serves both tabs.
        await(() -> sent.stream().filter(s -> s.startsWith(LIST + " ")).count() >= 2);
        assertTrue(sent.toString(), sent.stream().anyMatch(s -> s.contains("\"state\":0") && s.contains("\"houseId\":\"h1\"")));
        assertTrue(sent.toString(), sent.stream().anyMatch(s -> s.contains("\"state\":1")));

        // The fragment at index 0 is taken as the pending tab, whose list is not_acceptance_crv.
        Fragment pending = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = pending.requireView().findViewById(R.id.not_acceptance_crv);
        await(() -> list.getAdapter().getItemCount() == 1);
        layout(list);
        View row = list.getChildAt(0);
        assertEquals("确认换人", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // The time line is the createDate, a middle dot, and the source label after the word for
        // "from".
        assertEquals("03-05 · 来自业主", ((TextView) row.findViewById(R.id.time)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.to_do).getVisibility());
        pass();
        row.findViewById(R.id.all_layout).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArtisanChangeCraftsmanDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("r9", opened.getStringExtra("replacementId"));
    }
}
