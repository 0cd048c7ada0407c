/*
 * Runs ArtisanClockHelper.dispatchFunction from a bare Activity, with the clock-in info request
 * answered through ServerTestBase's answers map. With one clock-in type, the helper starts
 * ArtisanClockActivity, which the test builds from that same intent to check its texts. With two
 * types, it shows a dialog listing them. Tapping a row starts the screen with the info bean marked
 * at that row.
 */
package com.app.djartisan.clockin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.app.djartisan.ui.craftsman.activity.ArtisanClockActivity;
import com.soltatro.framework.network.bean.craftsman.HouseHomePageBean;
import com.soltatro.framework.network.bean.house.ArtisanClockInitBean;
import com.soltatro.library.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The house's clock-in function loads the clock-in info and, with one clock-in type, opens the clock screen on it. */
public class ArtisanClockHelperTest extends ServerTestBase {
    private static final String INIT = "/v1/artisan/house/work/clockIn/initClockInInfo";

    @Test
    public void clockInOpensTheClockScreenForTheOnlyType() throws Exception {
        // One entry whose state is 1 and that has a clock-in time, so the screen shows that time
        // as done and offers the next clock-in.
        answers.put(INIT, ok("{\"houseId\":\"h7\",\"villageName\":\"阳光小区\",\"allowClockInDistance\":500,"
                + "\"clockInInfoList\":[{\"lockInType\":1,\"lockInName\":\"入场\",\"state\":1,\"clockInTime\":\"2026-12-12 08:30:00\"}]}"));
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        HouseHomePageBean house = new HouseHomePageBean();
        house.setHouseId("h7");
        ArtisanClockHelper.dispatchFunction(home, "YY0001", house);
        // The request answers on another thread; peek leaves the intent in place for
        // getNextStartedActivity below.
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertTrue(request(INIT).contains("h7"));

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ArtisanClockActivity.class.getName(), next.getComponent().getClassName());
        // Built from the started intent, so the screen gets the helper's extras.
        ArtisanClockActivity clock = Robolectric.buildActivity(ArtisanClockActivity.class, next).setup().get();
        assertEquals("已进入施工范围：阳光小区", ((TextView) clock.findViewById(R.id.location_name)).getText().toString());
        assertEquals("08:30已打卡", ((TextView) clock.findViewById(R.id.clock_statue_in)).getText().toString());
        assertEquals("离场打卡", ((TextView) clock.findViewById(R.id.current_clock_statue)).getText().toString());
    }

    @Test
    public void severalTypesAreChosenInADialog() throws Exception {
        answers.put(INIT, ok("{\"houseId\":\"h7\",\"clockInInfoList\":["
                + "{\"lockInType\":1,\"lockInName\":\"水电\",\"lockInDesc\":\"水电打卡\",\"lockInNameFontColor\":\"#ffffff\",\"lockInNameBgColor\":\"#f57341\"},"
                + "{\"lockInType\":2,\"lockInName\":\"木作\",\"lockInDesc\":\"木作打卡\",\"lockInNameFontColor\":\"#ffffff\",\"lockInNameBgColor\":\"#3c8cf0\"}]}"));
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        HouseHomePageBean house = new HouseHomePageBean();
        house.setHouseId("h7");
        ArtisanClockHelper.dispatchFunction(home, "YY0001", house);
        // Waits until the latest dialog holds the type list.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.clock_type) != null);
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.clock_type);
        // The rows exist as children only after the list is laid out.
        layout(types);
        assertEquals(2, types.getChildCount());
        assertEquals("木作打卡", ((TextView) types.getChildAt(1).findViewById(R.id.skill_name)).getText().toString());
        // Lets time pass so the app's click guard accepts the tap.
        pass();
        types.getChildAt(1).findViewById(R.id.layout).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // The chosen row comes back in the serialized bean, with only its entry selected.
        ArtisanClockInitBean chosen = (ArtisanClockInitBean) next.getSerializableExtra("artisanClockInitBean");
        assertTrue(chosen.getClockInInfoList().get(1).isSelect());
        assertFalse(chosen.getClockInInfoList().get(0).isSelect());
    }
}
