/*
 * Drives SelectionVillageActivity under Robolectric against the server answers kept by
 * ServerTestBase. Each test puts a JSON reply under the village-list path, starts the activity
 * with a cityCode extra, and reads back what was sent with request(PATH). The first test follows
 * the list into the search view and checks the result handed back when a row is tapped. The second
 * follows the city button into SelectionCityActivity and back.
 */
package com.soltatro.library.ui.thread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.library.R;
import com.soltatro.library.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** The village picker lists the city's villages, searches them and returns the one tapped; changing the city reloads the list. */
public class SelectionVillageActivityTest extends ServerTestBase {
    /**
     * Both tests answer or inspect this one endpoint. request(PATH) gives what the activity sent
     * there, so the cityCode it contains shows which city was asked for.
     */
    private static final String PATH = "/v1/artisan/village/searchAllVillageNoPagingList";

    @Test
    public void searchesAndReturnsTheVillageTapped() throws Exception {
        // Two initial groups, H with one village and Y with two, so the main adapter must report
        // 3, one per village.
        answers.put(PATH, ok("{\"list\":[{\"initials\":\"H\",\"villageList\":[{\"name\":\"湖景苑\",\"villageId\":\"v1\"}]},"
                + "{\"initials\":\"Y\",\"villageList\":[{\"name\":\"阳光小区\",\"villageId\":\"v2\"},{\"name\":\"雅居\",\"villageId\":\"v3\"}]}]}"));
        SelectionVillageActivity activity = Robolectric.buildActivity(SelectionVillageActivity.class, new Intent().putExtra("cityCode", "430100")).setup().get();
        RecyclerView list = activity.findViewById(R.id.data_listview);
        await(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(request(PATH).contains("430100"));

        ((EditText) activity.findViewById(R.id.search)).setText("阳光");
        pass();
        RecyclerView found = activity.findViewById(R.id.search_listview);
        await(() -> found.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_view).getVisibility());
        // RecyclerView rows exist only after a layout pass, so the search list is laid out before
        // its children are counted. Only 阳光小区 contains the typed text, so one row is expected.
        layout(found);
        assertEquals(1, found.getChildCount());
        assertEquals("阳光小区", ((TextView) found.getChildAt(0).findViewById(R.id.tv_city_name)).getText().toString());
        pass();
        // Tapping the row must set RESULT_OK with the chosen village as JSON under "data" and
        // close the picker.
        found.getChildAt(0).findViewById(R.id.layout).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(shadow.getResultIntent().getStringExtra("data").contains("\"villageId\":\"v2\""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCityPickedThereReloadsTheVillages() throws Exception {
        SelectionVillageActivity activity = Robolectric.buildActivity(SelectionVillageActivity.class, new Intent().putExtra("cityCode", "430100")).setup().get();
        // No answer is put for PATH here. The test only waits until the first load has been sent
        // before pressing the city button.
        await(() -> request(PATH) != null);
        pass();
        activity.findViewById(R.id.city_but).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectionCityActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(1, pick.intent.getIntExtra("type", 0));
        // Handing back a city result with cityCode 420100 must trigger a new load for that city in
        // place of the 430100 passed at start.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("data", "{\"cityCode\":\"420100\"}"));
        await(() -> request(PATH).contains("420100"));
    }
}
