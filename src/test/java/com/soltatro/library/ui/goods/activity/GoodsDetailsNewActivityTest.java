/*
 * Checks that the goods detail screen, started through its own startDetails helper, requests the
 * goods by id. Once the answer arrives, the screen switches from the loading layout to the content
 * layout. The open helper registers the answer, builds a plain activity to launch from, captures
 * the intent it starts, and builds the detail screen from that intent. The second case sends goods
 * of category type 2 with one SKU and no default SKU, and these must still render rather than show
 * the failed layout.
 */
package com.soltatro.library.ui.goods.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.djartisan.R;
import com.soltatro.library.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A shop goods page opened from the app loads the goods and shows them once loaded. */
public class GoodsDetailsNewActivityTest extends ServerTestBase {

    @Test
    public void showsTheGoods() throws Exception {
        GoodsDetailsNewActivity activity = open("{\"goodsName\":\"东方雨虹防水涂料\"}");

        assertEquals("东方雨虹防水涂料", ((TextView) activity.findViewById(R.id.productName)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ok_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_layout).getVisibility());
        // The request body carries g7, the id that open passed to startDetails.
        assertTrue(request("/v1/artisan/goods/getGoodsCommonInfo").contains("\"goodsId\":\"g7\""));
    }

    @Test
    public void showsSemiFinishedGoodsWithoutADefaultSku() throws Exception {
        GoodsDetailsNewActivity activity = open("{\"goodsName\":\"东方雨虹防水涂料\",\"categoryGoodsType\":\"2\","
                + "\"goodsSkuList\":[{\"goodsSkuId\":\"k1\",\"goodsSkuName\":\"20kg\",\"stockNum\":5}]}");

        assertEquals("东方雨虹防水涂料", ((TextView) activity.findViewById(R.id.productName)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ok_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.load_failed_layout).getVisibility());
    }

    /** Opens goods g7 from another screen, as the app does, with the server answering goodsInfo; waits for its name. */
    private GoodsDetailsNewActivity open(String goodsInfo) throws Exception {
        answers.put("/v1/artisan/goods/getGoodsCommonInfo", ok("{\"goodsInfo\":" + goodsInfo + "}"));
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Launching through startDetails instead of a hand-built intent means the test gets
        // whatever extras the real entry point adds.
        GoodsDetailsNewActivity.startDetails(from, "g7");
        Intent intent = shadowOf(from).getNextStartedActivity();
        GoodsDetailsNewActivity activity = Robolectric.buildActivity(GoodsDetailsNewActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.productName);
        // The name text stays empty until the answer is bound, so waiting on it marks the end of
        // loading.
        await(() -> name.length() > 0);
        return activity;
    }
}
