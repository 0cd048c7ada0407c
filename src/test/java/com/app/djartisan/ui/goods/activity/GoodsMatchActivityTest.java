/*
 * Loads the goods match screen for virtual good 42 against one stored reply. The reply holds the
 * virtual good and a list with one real good. The test waits until the list has an adapter and
 * checks that the request named 42. It then reads the virtual good's name and pack text from the
 * header views, lays out the list, and reads the single real good's row.
 */
package com.app.djartisan.ui.goods.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.soltatro.library.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Goods match: the virtual good's real goods are asked for by its id and listed under it. */
public class GoodsMatchActivityTest extends ServerTestBase {
    private static final String MATCH = "/v1/artisan/bill/431/queryMathRealGoods";

    @Test
    public void listsTheRealGoodsOfTheVirtualGood() throws Exception {
        // unitName 桶 is shown in the row as 单位：桶, and storeName is shown in the row's store view.
        answers.put(MATCH, ok("{\"virtualGoods\":{\"goodsName\":\"防水涂料\",\"packQuantityText\":\"20kg/桶\",\"image\":{\"objectUrl\":\"http://x/v.jpg\"}},"
                + "\"realGoodeList\":[{\"goodsName\":\"东方雨虹\",\"storeName\":\"雨虹旗舰店\",\"unitName\":\"桶\",\"priceType\":1,\"isShowGoodsRebateLabel\":0,\"marketingPrice\":12000}]}"));
        GoodsMatchActivity activity = Robolectric.buildActivity(GoodsMatchActivity.class, new Intent().putExtra("virtualGoodId", 42L)).setup().get();
        RecyclerView list = activity.findViewById(R.id.autorv_match_goods);
        // Having an adapter set is taken as the sign the reply was handled, and the header texts
        // are read only after that.
        await(() -> list.getAdapter() != null);
        assertTrue(request(MATCH), request(MATCH).contains("42"));
        assertEquals("防水涂料", ((TextView) activity.findViewById(R.id.goodsName)).getText().toString());
        assertEquals("20kg/桶", ((TextView) activity.findViewById(R.id.packing_unit)).getText().toString());
        // The list is laid out before it is counted, and exactly one row is expected for the one
        // real good.
        layout(list);
        assertEquals(1, list.getChildCount());
        assertEquals("东方雨虹", ((TextView) list.getChildAt(0).findViewById(R.id.goods_name)).getText().toString());
        assertEquals("雨虹旗舰店", ((TextView) list.getChildAt(0).findViewById(R.id.tv_store_name)).getText().toString());
        assertEquals("单位：桶", ((TextView) list.getChildAt(0).findViewById(R.id.goods_sku_name)).getText().toString());
    }
}
