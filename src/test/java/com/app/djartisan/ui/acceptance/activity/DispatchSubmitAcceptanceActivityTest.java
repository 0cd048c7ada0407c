/*
 * Both tests open the screen with order, house and house-name extras and reply to the all-forms
 * search with goods groups. One test checks the loaded count label, the swap from loading view to
 * content, and that the request carries the order id. The other expands both groups and picks,
 * drops and picks items to check the picked count.
 */
package com.app.djartisan.ui.acceptance.activity;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.app.djartisan.ScreenServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An order's acceptance items, grouped by goods: once loaded the page shows them and their count instead of the loading view; items of another delivery type are locked only while one is picked. */
@RunWith(RobolectricTestRunner.class)
public class DispatchSubmitAcceptanceActivityTest extends ScreenServerTest {

    @Test
    public void showsTheLoadedGroupsAndTheirItemCount() throws Exception {
        // One group with two forms, so the count label reads "/2".
        replies.put("/v1/artisan/acceptNodeFlow/searchAllAcceptFormList", "{\"list\":[{\"goodsName\":\"水电\",\"acceptFormList\":["
                + "{\"acceptFormId\":\"a1\",\"technologyName\":\"水管\"},{\"acceptFormId\":\"a2\",\"technologyName\":\"电线\"}]}]}");
        Intent intent = new Intent().putExtra("orderId", "o9").putExtra("houseId", "h3").putExtra("houseName", "幸福小区");
        DispatchSubmitAcceptanceActivity activity = Robolectric.buildActivity(DispatchSubmitAcceptanceActivity.class, intent).setup().get();

        TextView all = activity.findViewById(R.id.all_number);
        // The reply arrives on another thread, so this waits for the label.
        await(() -> all.getText().length() > 0);
        assertEquals("/2", all.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_layout).getVisibility());
        assertTrue(bodies.get("/v1/artisan/acceptNodeFlow/searchAllAcceptFormList").contains("o9"));
    }

    @Test
    public void droppingAPickUnlocksTheOtherGroups() throws Exception {
        // Two groups whose items carry different workType values.
        replies.put("/v1/artisan/acceptNodeFlow/searchAllAcceptFormList", "{\"list\":["
                + "{\"goodsName\":\"防水\",\"acceptFormList\":[{\"acceptFormId\":\"a1\",\"technologyName\":\"防水资料\",\"workType\":\"2\"}]},"
                + "{\"goodsName\":\"水电\",\"acceptFormList\":[{\"acceptFormId\":\"a2\",\"technologyName\":\"水管\",\"workType\":\"1\"}]}]}");
        Intent intent = new Intent().putExtra("orderId", "o9").putExtra("houseId", "h3").putExtra("houseName", "幸福小区");
        DispatchSubmitAcceptanceActivity activity = Robolectric.buildActivity(DispatchSubmitAcceptanceActivity.class, intent).setup().get();
        RecyclerView groups = activity.findViewById(R.id.dispatch_acceptance_crv);
        await(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 2);
        layout(groups);
        // Each down button expands its group; laying out in between keeps the children current for
        // the second lookup.
        click(groups.getChildAt(0).findViewById(R.id.down));
        layout(groups);
        click(groups.getChildAt(1).findViewById(R.id.down));

        // Picks in group 0 (count 1), drops it (count 0), then picks in group 1 (count 1). Had
        // group 1 stayed locked after the drop, the count would stay 0.
        click(select(groups, 0));
        click(select(groups, 0));
        click(select(groups, 1));
        assertEquals("1", ((TextView) activity.findViewById(R.id.select_num)).getText().toString());
    }

    /** The pick box of the one item in a group, as shown now. */
    private static View select(RecyclerView groups, int group) {
        layout(groups);
        return ((RecyclerView) groups.getChildAt(group).findViewById(R.id.dispatch_item_crv)).getChildAt(0).findViewById(R.id.select);
    }
}
