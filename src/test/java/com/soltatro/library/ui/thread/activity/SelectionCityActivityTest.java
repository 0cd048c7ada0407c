/*
 * Checks the city picker against the server's city list. The open helper builds the activity,
 * takes the ListView as the first child of the list container, waits for its adapter, lays it out
 * and collects the shown names in row order. It returns the activity through a one-slot array and
 * keeps the list in a field. Picking a row, by click or by touch, stores the city code in
 * AppSettingsCache and finishes the screen. With no registered answer, the list still shows one
 * fallback city.
 */
package com.soltatro.library.ui.thread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.library.R;
import com.soltatro.library.ServerTestBase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The city picker lists the server's cities by initial; picking one stores it and closes the screen. */
public class SelectionCityActivityTest extends ServerTestBase {
    private static final String PATH = "/v1/artisan/base/city/cityListUsing";
    private ListView list;

    private List<String> open(SelectionCityActivity[] out) throws Exception {
        SelectionCityActivity activity = Robolectric.buildActivity(SelectionCityActivity.class).setup().get();
        out[0] = activity;
        list = (ListView) ((ViewGroup) activity.findViewById(R.id.at_member_list_view)).getChildAt(0);
        await(() -> list.getAdapter() != null);
        layout(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_city_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void listsCitiesSortedAndPickingOneStoresIt() throws Exception {
        answers.put(PATH, ok("{\"list\":[{\"cityName\":\"武汉市\",\"cityCode\":\"420100\",\"initials\":\"W\"},"
                + "{\"cityName\":\"北京市\",\"cityCode\":\"110100\",\"initials\":\"B\"}]}"));
        SelectionCityActivity[] activity = new SelectionCityActivity[1];
        // The answer lists 武汉市 (W) before 北京市 (B), and the picker orders rows by initial, so B
        // comes first.
        assertEquals(List.of("北京市", "武汉市"), open(activity));

        pass();
        // After sorting, child 1 is 武汉市, so its code 420100 is the one stored.
        list.getChildAt(1).findViewById(R.id.layout).performClick();
        assertEquals("420100", AppSettingsCache.getInstance().getCityCode());
        assertTrue(activity[0].isFinishing());
    }

    @Test
    public void aFailedLoadFallsBackToTheDefaultCity() throws Exception {
        // No answer is registered here, yet a request is still sent, and the list falls back to a
        // single city.
        assertEquals(List.of("长沙市"), open(new SelectionCityActivity[1]));
        assertTrue(request(PATH) != null);
    }

    @Test
    public void tappingACitysNamePicksIt() throws Exception {
        answers.put(PATH, ok("{\"list\":[{\"cityName\":\"武汉市\",\"cityCode\":\"420100\",\"initials\":\"W\"}]}"));
        SelectionCityActivity[] activity = new SelectionCityActivity[1];
        assertEquals(List.of("武汉市"), open(activity));

        View name = list.getChildAt(0).findViewById(R.id.tv_city_name);
        float x = name.getWidth() / 2f, y = name.getHeight() / 2f;
        // Walks up from the name view to the list, adding each view's left and top offsets. This
        // turns x and y into the name's centre in the list's own coordinates, which is what
        // dispatchTouchEvent on the list takes.
        for (View v = name; v != list; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        pass();
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and then an up at the same point 50 ms later form a tap, which the list turns
        // into a pick of that row.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        assertEquals("420100", AppSettingsCache.getInstance().getCityCode());
        assertTrue(activity[0].isFinishing());
    }
}
