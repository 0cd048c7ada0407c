/*
 * Three tests of the money pages, run against answers stored per path, with request(path)
 * returning the body that was sent. The first builds the income page from intent extras and checks
 * the balance, the month grouping and the query. The second goes from the order records screen to
 * an order's wallet by capturing the intent the tap starts and building the wallet from it. The
 * third captures the web route the records screen opens.
 */
package com.app.djartisan.ui.my.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.soltatro.library.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Mine's money pages: the warranty/frozen income page shows the balance and the account records of its source grouped by
 * month; an order's wallet, opened from the order records, lists the order's goods lines; the records' 历史拿钱记录 opens
 * its web route with the token after the route, where the routed page reads it.
 */
public class AccumulatedIncomeActivityTest extends ServerTestBase {
    private static final String PAGE = "/v1/artisan/pay/account/queryAccountDetailPage";

    @Test
    public void groupsTheRecordsByMonth() throws Exception {
        // The first two records share one timeTag and the third has another, so two month groups
        // are expected, the first holding two records.
        answers.put(PAGE, ok("{\"list\":[{\"id\":1,\"timeTag\":\"2026年12月\",\"amount\":\"5000\"},{\"id\":2,\"timeTag\":\"2026年12月\",\"amount\":\"300\"},"
                + "{\"id\":3,\"timeTag\":\"2026年11月\",\"amount\":\"800\"}]}"));
        // money "123456" is shown as "1234.56", so the extra is in hundredths; fromType 5 is sent
        // as queryType 5.
        AccumulatedIncomeActivity activity = Robolectric.buildActivity(AccumulatedIncomeActivity.class,
                new Intent().putExtra("money", "123456").putExtra("fromType", 5)).setup().get();
        RecyclerView months = activity.findViewById(R.id.data_layout);
        // The adapter is expected to be set at once; only its rows wait for the answer.
        await(() -> months.getAdapter().getItemCount() > 0);
        layout(months);

        assertEquals("1234.56", ((TextView) activity.findViewById(R.id.money)).getText().toString());
        assertEquals(2, months.getAdapter().getItemCount());
        assertEquals("2026年12月", ((TextView) months.getChildAt(0).findViewById(R.id.tiem)).getText().toString());
        // Each month row holds its own nested list; the first group's list has the two records
        // that share its tag.
        assertEquals(2, ((RecyclerView) months.getChildAt(0).findViewById(R.id.item_crv)).getAdapter().getItemCount());
        assertEquals("2026年11月", ((TextView) months.getChildAt(1).findViewById(R.id.tiem)).getText().toString());
        String body = request(PAGE);
        assertTrue(body, body.contains("\"queryType\":5") && body.contains("\"pageNum\":1"));
    }

    @Test
    public void anOrdersWalletListsItsGoodsLines() throws Exception {
        answers.put("/v1/artisan/craftsman/getWorKerOrderTakingList", ok("{\"list\":[{\"orderId\":\"9\",\"orderNumber\":\"N9\",\"workMoney\":50000}]}"));
        // Two goods lines; the second has shopCount 1, which the wallet shows as "x1".
        answers.put("/v1/artisan/craftsman/getWorkerOrderDetailsByOrderId", ok("{\"orderId\":\"9\",\"totalPrice\":50000,\"goodsList\":["
                + "{\"goodsName\":\"瓷砖\",\"price\":1000,\"shopCount\":2},{\"goodsName\":\"水泥\",\"price\":3000,\"shopCount\":1}]}"));
        HouseWorkerListActivity records = Robolectric.buildActivity(HouseWorkerListActivity.class).setup().get();
        RecyclerView orders = records.findViewById(R.id.autoRecyclerView);
        await(() -> orders.getAdapter().getItemCount() > 0);
        layout(orders);
        pass();
        // Tapping the first order's button starts the wallet screen; the started intent is read
        // back on the next line.
        orders.getChildAt(0).findViewById(R.id.but).performClick();

        // Building the wallet from the captured intent carries the order's extras over, the same
        // way a real start would.
        HouseWalletActivity wallet = Robolectric.buildActivity(HouseWalletActivity.class, shadowOf(records).getNextStartedActivity()).setup().get();
        RecyclerView goods = wallet.findViewById(R.id.data_layout);
        await(() -> goods.getAdapter().getItemCount() > 0);
        layout(goods);
        assertEquals(2, goods.getAdapter().getItemCount());
        assertEquals("瓷砖", ((TextView) goods.getChildAt(0).findViewById(R.id.goodsName)).getText().toString());
        assertEquals("x1", ((TextView) goods.getChildAt(1).findViewById(R.id.shopCount)).getText().toString());
        // The list gave orderId as the string "9", but the details request sends it unquoted, as
        // the number 9.
        assertTrue(request("/v1/artisan/craftsman/getWorkerOrderDetailsByOrderId").contains("\"orderId\":9"));
    }

    @Test
    public void theHistoryEarningsRouteGetsTheToken() throws Exception {
        HouseWorkerListActivity records = Robolectric.buildActivity(HouseWorkerListActivity.class).setup().get();
        pass();
        // menuText is the records screen's 历史拿钱记录 entry, which starts a screen with a url extra.
        records.findViewById(R.id.menuText).performClick();

        String url = shadowOf(records).getNextStartedActivity().getStringExtra("url");
        // The token parameter comes last, after the title, inside the part after the "#", where
        // the routed page reads it.
        assertTrue(url, url.endsWith("#/historyGetMoneyRecords?title=历史拿钱记录&token="));
    }
}
