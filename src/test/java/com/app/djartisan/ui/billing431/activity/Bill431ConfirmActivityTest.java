/*
 * open() puts two goods in BillingGoodsCache under k1, answers the category, warning-check and
 * save requests, and starts the screen with cacheId k1. It then waits until the bill name is
 * filled from the category reply. One test checks the grouping, total and requests, then sends and
 * sees the saved bill open SendBillActivity. The other blanks the name, then meets the goods
 * warning dialog before saving.
 */
package com.app.djartisan.ui.billing431.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.app.djartisan.ScreenServerTest;
import com.app.djartisan.ui.billing.activity.SendBillActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.app.djartisan.cache.billing.BillingGoodsCache;
import com.soltatro.framework.network.bean.billing.BillGoodsBean;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.MoneyUtil;

/** Confirming a bill: the cached goods are grouped into the server's bills, totalled, and saved under the bill's name once named and past the goods warning. */
@RunWith(RobolectricTestRunner.class)
public class Bill431ConfirmActivityTest extends ScreenServerTest {

    /**
     * checkReply is the goods-warning answer: an empty list lets the send go straight to saving,
     * while a listed good raises the dialog.
     */
    private Bill431ConfirmActivity open(String checkReply) throws Exception {
        // Prices and counts give 250 × 3 + 100 × 2 = 950, the total that is shown and sent as
        // goodsTotalMoney.
        List<BillGoodsBean> goods = new Gson().fromJson("[{\"vgoodsId\":\"g1\",\"goodsName\":\"水管\",\"goodsPrice\":250,\"goodsNum\":3,\"isEnable\":1},"
                + "{\"vgoodsId\":\"g2\",\"goodsName\":\"电线\",\"goodsPrice\":100,\"goodsNum\":2,\"isEnable\":1}]", new TypeToken<List<BillGoodsBean>>() {}.getType());
        // The cache is a shared singleton; each open() replaces k1, the key that the cacheId extra
        // names.
        BillingGoodsCache.getInstance().putGoods("k1", goods);
        // One category holds both goods, so the screen shows a single bill under that category's
        // name.
        replies.put("/v1/artisan/bill/431/orderByBillCategory", "{\"list\":[{\"name\":\"水电材料\",\"vgoodIds\":[\"g1\",\"g2\"]}]}");
        replies.put("/v1/artisan/bill/431/checkGoodsWarning", checkReply);
        replies.put("/v1/artisan/bill/431/saveBillInfo", "{\"billId\":\"b1\",\"realName\":\"张三\"}");
        Intent intent = new Intent().putExtra("sptId", "s5").putExtra("sourceId", "src1").putExtra("cacheId", "k1").putExtra("billType", 2).putExtra("sourceType", 1);
        Bill431ConfirmActivity activity = Robolectric.buildActivity(Bill431ConfirmActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.bill_name);
        // The category reply arrives on another thread.
        await(() -> name.getText().length() > 0);
        return activity;
    }

    @Test
    public void groupsTheCachedGoodsAndSavesTheBill() throws Exception {
        Bill431ConfirmActivity activity = open("{\"list\":[]}");
        TextView name = activity.findViewById(R.id.bill_name);
        assertEquals("水电材料", name.getText().toString());
        assertEquals("总计 " + MoneyUtil.formatMoney(950L) + "元", ((TextView) activity.findViewById(R.id.bill_total_price)).getText().toString());
        RecyclerView bills = activity.findViewById(R.id.autoRecyclerView);
        layout(bills);
        // The first bill row's own list holds both goods.
        RecyclerView billGoods = bills.getChildAt(0).findViewById(R.id.data_list);
        assertEquals(2, billGoods.getAdapter().getItemCount());
        String asked = bodies.get("/v1/artisan/bill/431/orderByBillCategory");
        assertTrue(asked, asked.contains("g1") && asked.contains("g2") && asked.contains("s5"));

        click(activity.findViewById(R.id.send_bill_02));
        // Saving answers on another thread, and the next screen starts only after it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        String saved = bodies.get("/v1/artisan/bill/431/saveBillInfo");
        assertTrue(saved, saved.contains("\"billingName\":\"水电材料\"") && saved.contains("\"goodsTotalMoney\":950") && saved.contains("\"sourceId\":\"src1\"") && saved.contains("g2"));
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(SendBillActivity.class.getName(), send.getComponent().getClassName());
    }

    @Test
    public void aBillWithoutNameOrWithWarnedGoodsWaitsForTheUser() throws Exception {
        Bill431ConfirmActivity activity = open("{\"list\":[{\"vgoodsId\":\"g2\",\"goodsName\":\"电线\"}]}");
        TextView name = activity.findViewById(R.id.bill_name);
        // A name made of only a space counts as missing.
        name.setText(" ");
        click(activity.findViewById(R.id.send_bill_02));
        assertEquals("请输入开单名称", ShadowToast.getTextOfLatestToast());
        // No warning check is made while the name is missing.
        assertFalse(bodies.containsKey("/v1/artisan/bill/431/checkGoodsWarning"));

        name.setText("水电");
        click(activity.findViewById(R.id.send_bill_02));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.to_send) != null);
        assertTrue(bodies.get("/v1/artisan/bill/431/checkGoodsWarning").contains("g2"));
        // Nothing is saved while the warning dialog waits.
        assertFalse(bodies.containsKey("/v1/artisan/bill/431/saveBillInfo"));
        // Sending on from the dialog saves the bill under the name typed in.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.to_send));
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(bodies.get("/v1/artisan/bill/431/saveBillInfo").contains("\"billingName\":\"水电\""));
    }
}
