package com.app.djartisan.ui.acceptance.activity;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.djartisan.R;
import com.app.djartisan.ScreenServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An order's acceptance items, grouped by goods: once loaded the page shows them and their count instead of the loading view. */
@RunWith(RobolectricTestRunner.class)
public class DispatchSubmitAcceptanceActivityTest extends ScreenServerTest {

    @Test
    public void showsTheLoadedGroupsAndTheirItemCount() throws Exception {
        replies.put("/v1/artisan/acceptNodeFlow/searchAllAcceptFormList", "{\"list\":[{\"goodsName\":\"水电\",\"acceptFormList\":["
                + "{\"acceptFormId\":\"a1\",\"technologyName\":\"水管\"},{\"acceptFormId\":\"a2\",\"technologyName\":\"电线\"}]}]}");
        Intent intent = new Intent().putExtra("orderId", "o9").putExtra("houseId", "h3").putExtra("houseName", "幸福小区");
        DispatchSubmitAcceptanceActivity activity = Robolectric.buildActivity(DispatchSubmitAcceptanceActivity.class, intent).setup().get();

        TextView all = activity.findViewById(R.id.all_number);
        await(() -> all.getText().length() > 0);
        assertEquals("/2", all.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_layout).getVisibility());
        assertTrue(bodies.get("/v1/artisan/acceptNodeFlow/searchAllAcceptFormList").contains("o9"));
    }
}
