package com.app.djartisan.clockin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.app.djartisan.R;
import com.app.djartisan.ui.craftsman.activity.ArtisanClockActivity;
import com.soltatro.framework.network.bean.craftsman.HouseHomePageBean;
import com.soltatro.library.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The house's clock-in function loads the clock-in info and, with one clock-in type, opens the clock screen on it. */
public class ArtisanClockHelperTest extends ServerTestBase {
    private static final String INIT = "/v1/artisan/house/work/clockIn/initClockInInfo";

    @Test
    public void clockInOpensTheClockScreenForTheOnlyType() throws Exception {
        answers.put(INIT, ok("{\"houseId\":\"h7\",\"villageName\":\"阳光小区\",\"allowClockInDistance\":500,"
                + "\"clockInInfoList\":[{\"lockInType\":1,\"lockInName\":\"入场\",\"state\":1,\"clockInTime\":\"2026-12-12 08:30:00\"}]}"));
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        HouseHomePageBean house = new HouseHomePageBean();
        house.setHouseId("h7");
        ArtisanClockHelper.dispatchFunction(home, "YY0001", house);
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertTrue(request(INIT).contains("h7"));

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ArtisanClockActivity.class.getName(), next.getComponent().getClassName());
        ArtisanClockActivity clock = Robolectric.buildActivity(ArtisanClockActivity.class, next).setup().get();
        assertEquals("已进入施工范围：阳光小区", ((TextView) clock.findViewById(R.id.location_name)).getText().toString());
        assertEquals("08:30已打卡", ((TextView) clock.findViewById(R.id.clock_statue_in)).getText().toString());
        assertEquals("离场打卡", ((TextView) clock.findViewById(R.id.current_clock_statue)).getText().toString());
    }
}
