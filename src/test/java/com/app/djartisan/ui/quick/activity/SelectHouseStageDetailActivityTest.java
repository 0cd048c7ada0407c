/*
 * Drives the stage-detail screen against the test server. submit opens the screen with a JSON
 * array of stages and house id h1, moves the clock past the double-tap guard, and taps the submit
 * button. In one test the add-stage path answers with success: the screen must finish, and the
 * logged request must carry stage s1 and the id of its one selected good. In the other test a
 * second stage has no goods list: a toast must ask for a pick, and no request may be logged.
 */
package com.app.djartisan.ui.quick.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.app.djartisan.R;
import com.soltatro.library.ServerTestBase;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The stage picker sends each stage's picked goods; a stage that offers no goods list asks for a pick instead of crashing. */
public class SelectHouseStageDetailActivityTest extends ServerTestBase {
    private static final String ADD = "/v1/artisan/houseStage/addHouseStage";
    private static final String WATER = "{\"stageId\":\"s1\",\"name\":\"水电\",\"selectStageGoodsList\":[{\"goodsId\":\"g1\",\"goodsName\":\"开槽\",\"selectState\":1}]}";

    @Before
    public void enableClicks() { // ButterKnife's tap guard is re-enabled by a post that an earlier test's looper dropped
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    private SelectHouseStageDetailActivity submit(String stages) {
        SelectHouseStageDetailActivity activity = Robolectric.buildActivity(SelectHouseStageDetailActivity.class,
                new Intent().putExtra("data", stages).putExtra("houseId", "h1")).setup().get();
        // One simulated second on the main looper, so the submit tap below is not dropped as a
        // double tap.
        pass();
        activity.findViewById(R.id.but).performClick();
        return activity;
    }

    @Test
    public void sendsThePickedGoodsOfEachStage() throws Exception {
        // A success code with null data is enough here, since the test only needs the call to
        // succeed so the screen closes.
        answers.put(ADD, ok("null"));
        SelectHouseStageDetailActivity activity = submit("[" + WATER + "]");
        // Idles the main looper until the screen finishes or 20 seconds pass, so the request is
        // already logged when it is checked.
        await(activity::isFinishing);
        assertTrue(request(ADD), request(ADD).contains("\"stageId\":\"s1\"") && request(ADD).contains("\"goodsIds\":[\"g1\"]"));
    }

    @Test
    public void aStageWithoutGoodsAsksForAPick() {
        submit("[" + WATER + ",{\"stageId\":\"s2\",\"name\":\"木工\"}]");
        // Runs the work the click posted, so any toast or request it caused exists before the
        // asserts.
        idle();
        assertEquals("请选择至少选择一个商品", ShadowToast.getTextOfLatestToast());
        // request gives null when no logged line starts with the path, which shows the submission
        // stopped before the network.
        assertNull(request(ADD));
    }
}
