/*
 * Follows the inventory screen from loading a house's returnable goods to handing a counted
 * selection to ReturnMaterialActivity. The list request must name house h2, and the row shows the
 * good's mayCount as 可退货数:3. Pressing on with nothing counted only toasts 选择商品. After one increase
 * the cart badge reads 1, and the same button then starts the return screen with the check goods
 * id and the selection as a data string.
 */
package com.app.djartisan.ui.goods.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.soltatro.library.ServerTestBase;
import com.soltatro.library.ui.goods.activity.ReturnMaterialActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

/** Inventory: the house's returnable goods are listed; counting one up and going on hands the selection to the return screen. */
public class InventoryMaterialActivityTest extends ServerTestBase {
    private static final String LIST = "/v1/artisan/materials/queryDecCheckGoods";

    @Before
    public void enableClicks() { // ButterKnife's tap guard is re-enabled by a post that an earlier test's looper dropped
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @Test
    public void countsAGoodAndHandsItToTheReturn() throws Exception {
        // The reply holds one good with mayCount 3 and checkGoodsId c5, and c5 later travels to
        // the return screen as its own extra.
        answers.put(LIST, ok("{\"list\":[{\"checkGoodsId\":\"c5\",\"goodsSkuId\":\"sku1\",\"goodsSkuName\":\"水泥\",\"mayCount\":3,\"specsValName\":\"50kg\"}]}"));
        InventoryMaterialActivity activity = Robolectric.buildActivity(InventoryMaterialActivity.class,
                new Intent().putExtra("houseId", "h2").putExtra("houseName", "阳光")).setup().get();
        RecyclerView list = activity.findViewById(R.id.data_list);
        await(() -> list.getAdapter().getItemCount() > 0);
        assertTrue(request(LIST).contains("h2"));
        layout(list);
        assertEquals("可退货数:3", ((TextView) list.getChildAt(0).findViewById(R.id.item_valueNameArr)).getText().toString());

        pass();
        // With nothing counted, the button stops at a toast and starts no screen.
        activity.findViewById(R.id.but).performClick();
        assertEquals("选择商品", ShadowToast.getTextOfLatestToast());
        // One increase sets the count to 1, which shows both on the gouwucheRed badge and as
        // number in the handed-over data.
        list.getChildAt(0).findViewById(R.id.btnIncrease).performClick();
        assertEquals("1", ((TextView) activity.findViewById(R.id.gouwucheRed)).getText().toString());
        pass();
        activity.findViewById(R.id.but).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReturnMaterialActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c5", next.getStringExtra("checkGoodsId"));
        // data holds the selection as JSON text, and it is checked for the sku id and number 1.
        String data = next.getStringExtra("data");
        assertTrue(data, data.contains("\"goodsSkuId\":\"sku1\"") && data.contains("\"number\":1"));
    }
}
