/*
 * Opens the match result screen with a goods group id and a billing stage id. matchGoods is
 * stubbed with null and the match goods list with one good. The test waits for the list's adapter
 * to count one row, then checks that the list request carries the group id m1.
 */
package com.app.djartisan.ui.call2.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.soltatro.library.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The match result screen opens before the matched goods are in, then lists them. */
public class CallAuxiliaryResultActivityTest extends ServerTestBase {

    @Test
    public void opensThenListsTheMatchedGoods() throws Exception {
        answers.put("/v1/artisan/bill/view/matchGoods", ok("null"));
        answers.put("/v1/artisan/bill/view/queryBillViewMatchGoodsList", ok("{\"skipPage\":2,\"matchGoodsList\":[{\"goodsId\":5,\"goodsName\":\"瓷砖\"}]}"));
        CallAuxiliaryResultActivity activity = Robolectric.buildActivity(CallAuxiliaryResultActivity.class,
                new Intent().putExtra("matchGoodsGroupId", "m1").putExtra("billingStageId", "b1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.virtual_list);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(request("/v1/artisan/bill/view/queryBillViewMatchGoodsList").contains("m1"));
    }
}
