package com.app.djartisan.ui.grabSheet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.djartisan.R;
import com.soltatro.library.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A goods row's order, as the house order list opens it: once the server answers, the order shows in place of the loading view. */
public class HouseOrderDetailsActivityTest extends ServerTestBase {
    private static final String DETAIL = "/v1/artisan/craftsman/searchWorkerOrderItemDetail";

    @Test
    public void showsTheOrderOnceItIsAnswered() throws Exception {
        answers.put(DETAIL, ok("{\"orderId\":\"o9\",\"orderStatusName\":\"待发货\",\"consignee\":\"张三\",\"totalPayPrice\":\"500\"}"));
        // workerSearchStatus 1 is passed as the house order list passes it.
        Intent intent = new Intent().putExtra("orderId", "o9").putExtra("houseId", "h3").putExtra("houseName", "幸福小区").putExtra("workerSearchStatus", 1);
        HouseOrderDetailsActivity activity = Robolectric.buildActivity(HouseOrderDetailsActivity.class, intent).setup().get();
        TextView state = activity.findViewById(R.id.stateName);
        // The loading view stays up until the detail is answered, so the state text is awaited.
        await(() -> state.length() > 0);
        assertEquals("待发货", state.getText().toString());
        // An answered order replaces the loading view with the order.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ok_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_layout).getVisibility());
        // Both orderId and houseId from the intent must be in the request.
        assertTrue(request(DETAIL), request(DETAIL).contains("o9") && request(DETAIL).contains("h3"));
    }
}
