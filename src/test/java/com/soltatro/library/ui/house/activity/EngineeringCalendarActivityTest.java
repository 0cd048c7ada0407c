/*
 * Starts the site calendar for house h1 on a given day and checks its two requests. The month
 * request carries the house and the month written as year-dash-month. The news request carries the
 * day and the first page. Days from the month answer are kept in calendarDataMap keyed by date,
 * and the news answer fills the list and shows its title. Pressing next month updates the heading
 * and requests the following month.
 */
package com.soltatro.library.ui.house.activity;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.library.R;
import com.soltatro.library.ServerTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The site calendar: the month's days with news are fetched, then the chosen day's news listed; the next month fetches its days. */
public class EngineeringCalendarActivityTest extends ServerTestBase {
    private static final String MONTH = "/v1/artisan/news/getNewsCalendar";
    private static final String NEWS = "/v1/artisan/news/queryDecNews";

    @Test
    public void showsTheDaysNewsAndTurnsTheMonth() throws Exception {
        answers.put(MONTH, ok("{\"list\":[{\"ymd\":\"2024-03-05\",\"d\":\"5\"}]}"));
        answers.put(NEWS, ok("{\"list\":[{\"id\":\"n1\",\"content\":\"水电完工\",\"newsName\":\"完工\"}]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EngineeringCalendarActivity.class)
                .putExtra("houseId", "h1").putExtra("dateTime", "2024-03-05");
        EngineeringCalendarActivity activity = Robolectric.buildActivity(EngineeringCalendarActivity.class, intent).setup().get();
        RecyclerView news = activity.findViewById(R.id.autoRecyclerView);
        await(() -> news.getAdapter().getItemCount() == 1);

        assertEquals("2024年3月", ((TextView) activity.findViewById(R.id.show_year_month)).getText().toString());
        // The month is sent without a leading zero, as 2024-3, while days keep the padded form
        // 2024-03-05.
        assertEquals("2024-3", biz(MONTH).getString("selectDate"));
        assertEquals("h1", biz(MONTH).getString("houseId"));
        assertEquals("2024-03-05", biz(NEWS).getString("day"));
        assertEquals(1, biz(NEWS).getInt("pageNum"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dynamic_title).getVisibility());
        assertTrue(activity.calendarDataMap.containsKey("2024-03-05"));

        pass();
        activity.findViewById(R.id.next_month).performClick();
        // request returns the latest request for the path, so the test waits until that request
        // names April.
        await(() -> request(MONTH).contains("2024-4"));
        assertEquals("2024年4月", ((TextView) activity.findViewById(R.id.show_year_month)).getText().toString());
    }

    /**
     * Strips the path and the one separator character from the recorded request and returns the
     * biz object of the JSON that remains.
     */
    private JSONObject biz(String path) throws Exception {
        return new JSONObject(request(path).substring(path.length() + 1)).getJSONObject("biz");
    }
}
