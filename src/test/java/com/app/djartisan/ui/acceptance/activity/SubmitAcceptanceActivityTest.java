/*
 * Three tests of the acceptance screens, with replies and request bodies kept by path through
 * ScreenServerTest. The first two open SubmitAcceptanceActivity, find its
 * SubmitNotAcceptanceFragment page, and drive the node list from the single-form search. One of
 * them picks across delivery types and submits; the other gets a clock-in prompt when
 * isClockInHouseToday is 1. The third opens AcceptanceResultActivity with two goods ids and sends
 * the results.
 */
package com.app.djartisan.ui.acceptance.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.app.djartisan.ScreenServerTest;
import com.app.djartisan.ui.acceptance.fragment.SubmitNotAcceptanceFragment;
import com.app.djartisan.ui.quick.activity.AcceptanceResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The unfinished acceptance nodes of an order: nodes of another delivery type can't be picked together; a picked node goes on to its confirm page, once the craftsman has clocked in. */
@RunWith(RobolectricTestRunner.class)
public class SubmitAcceptanceActivityTest extends ScreenServerTest {

    @Test
    public void picksANodeOfOneTypeAndSubmitsIt() throws Exception {
        // isClockInHouseToday 0 lets the submit go through; the two nodes carry workType 1 and 2.
        replies.put("/v1/artisan/acceptNodeFlow/searchSingleAcceptFormList", "{\"isClockInHouseToday\":0,\"list\":["
                + "{\"acceptFormId\":\"a1\",\"technologyName\":\"水电验收\",\"workType\":\"1\"},"
                + "{\"acceptFormId\":\"a2\",\"technologyName\":\"防水资料\",\"workType\":\"2\"}]}");
        Intent intent = new Intent().putExtra("orderId", "o9").putExtra("orderItemId", "i1").putExtra("houseName", "幸福小区").putExtra("houseId", "h3").putExtra("fromType", 1);
        SubmitAcceptanceActivity activity = Robolectric.buildActivity(SubmitAcceptanceActivity.class, intent).setup().get();
        // The page is found among the activity's fragments by class; get() fails the test if it is
        // absent.
        Fragment page = activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SubmitNotAcceptanceFragment).findFirst().get();
        RecyclerView list = page.requireView().findViewById(R.id.not_acceptance_crv);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        layout(list);
        assertEquals("水电验收", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertTrue(bodies.get("/v1/artisan/acceptNodeFlow/searchSingleAcceptFormList").contains("\"searchState\":1"));

        // Picking a2 (workType 2) and then a1 (workType 1) is refused with a toast. Dropping a2
        // lets a1 be picked, and the submit button then opens the confirm page.
        click(list.getChildAt(1).findViewById(R.id.layout));
        // Rows are laid out again after each tap so the next lookup hits current children.
        layout(list);
        click(list.getChildAt(0).findViewById(R.id.layout));
        assertEquals("不同交付类型无法同时提交", ShadowToast.getTextOfLatestToast());
        click(list.getChildAt(1).findViewById(R.id.layout));
        layout(list);
        click(list.getChildAt(0).findViewById(R.id.layout));
        click(page.requireView().findViewById(R.id.but));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubmitAcceptanceConfirmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("o9", next.getStringExtra("orderId"));
        // Either key order is accepted; [^}]* keeps select and acceptFormId a1 inside one JSON
        // object.
        assertTrue(next.getStringExtra("selectData").matches(".*\"select\":true[^}]*\"acceptFormId\":\"a1\".*|.*\"acceptFormId\":\"a1\"[^}]*\"select\":true.*"));
    }

    @Test
    public void aCraftsmanNotClockedInTodayIsSentToClockInFirst() throws Exception {
        // isClockInHouseToday 1 makes the submit stop for clock-in first.
        replies.put("/v1/artisan/acceptNodeFlow/searchSingleAcceptFormList", "{\"isClockInHouseToday\":1,\"list\":[{\"acceptFormId\":\"a1\",\"technologyName\":\"水电验收\",\"workType\":\"1\"}]}");
        Intent intent = new Intent().putExtra("orderId", "o9").putExtra("houseId", "h3").putExtra("fromType", 1);
        SubmitAcceptanceActivity activity = Robolectric.buildActivity(SubmitAcceptanceActivity.class, intent).setup().get();
        Fragment page = activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SubmitNotAcceptanceFragment).findFirst().get();
        RecyclerView list = page.requireView().findViewById(R.id.not_acceptance_crv);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        layout(list);
        click(list.getChildAt(0).findViewById(R.id.layout));
        click(page.requireView().findViewById(R.id.but));

        // No screen starts; the prompt dialog opens instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请先入场打卡再继续操作", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        // The dialog's right button starts the clock-in flow, seen as an init request carrying
        // house id h3.
        click(dialog.findViewById(R.id.right_but));
        await(() -> bodies.containsKey("/v1/artisan/house/work/clockIn/initClockInInfo"));
        assertTrue(bodies.get("/v1/artisan/house/work/clockIn/initClockInInfo").contains("h3"));
    }

    @Test
    public void sendingResultsSkipsAGoodsGroupWithoutForms() throws Exception {
        // The first group has no acceptList; the second has form f2.
        replies.put("/v1/artisan/acceptNodeFlow/searchStewardAcceptResultsList", "{\"list\":[{\"goodsName\":\"水电\"},"
                + "{\"goodsName\":\"防水\",\"acceptList\":[{\"acceptFormId\":\"f2\",\"technologyName\":\"防水验收\",\"state\":2}]}]}");
        replies.put("/v1/artisan/acceptNodeFlow/sendAcceptResults", "{}");
        // The data extra is a JSON array of two goods ids.
        Intent intent = new Intent().putExtra("data", "[\"g1\",\"g2\"]").putExtra("houseName", "幸福小区").putExtra("houseId", "h3").putExtra("type", 1);
        AcceptanceResultActivity activity = Robolectric.buildActivity(AcceptanceResultActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.acceptance_result_crv);
        // Both groups are listed, the empty one included.
        await(() -> list.getAdapter().getItemCount() == 2);
        click(activity.findViewById(R.id.but));

        await(() -> bodies.containsKey("/v1/artisan/acceptNodeFlow/sendAcceptResults"));
        // The sent results carry f2, so the form-less group did not stop the send.
        assertTrue(bodies.get("/v1/artisan/acceptNodeFlow/sendAcceptResults").contains("f2"));
    }
}
