/*
 * Tests the grab sheet and the grab details screen it opens, against raw string replies from
 * ScreenServerTest. Each test first puts an empty AccessTokenBean in LoginCache, and the tests
 * that reach the details screen also put a location in LocationCache. The main path goes from a
 * sheet row, through the bound check, to GrabDetailsActivity. From there it goes through the 立即抢单
 * button and a confirm dialog to setWorkerGrab and HouseOrderListActivity. The refusal test counts
 * recorded getGrabList bodies, one line per request, to show that each refusal is followed by
 * another list load. The last test checks the labour cost rows of the details screen before
 * grabbing.
 */
package com.app.djartisan.ui.grabSheet.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.app.djartisan.ScreenServerTest;
import com.soltatro.framework.cache.LocationCache;
import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.message.bean.MapLocationBean;
import com.soltatro.framework.network.bean.user.AccessTokenBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The grab sheet lists the server's grab orders; "去抢单" checks the order and opens it; its "立即抢单" sends the grab. Refusals reload the sheet. */
@RunWith(RobolectricTestRunner.class)
public class GrabSheetActivityTest extends ScreenServerTest {

    @Test
    public void listsGrabOrdersAndGrabOneThroughItsDetails() throws Exception {
        LoginCache.getInstance().setAccessToken(new AccessTokenBean());
        // butType 0 is shown on the row as 去抢单.
        replies.put("/v1/artisan/craftsman/getGrabList", "{\"list\":[{\"grabOrderId\":\"g7\",\"houseName\":\"幸福小区1栋\",\"houseMember\":\"张先生\",\"totalMoney\":120000,\"butType\":0}]}");
        // resultType 0 lets the tap go on to the details screen.
        replies.put("/v1/artisan/craftsman/checkGrabOrderIsBounded", "{\"resultType\":0}");
        GrabSheetActivity sheet = Robolectric.buildActivity(GrabSheetActivity.class).setup().get();

        RecyclerView list = sheet.findViewById(R.id.grab_list);
        await(() -> list.getAdapter().getItemCount() > 0);
        layout(list);
        assertEquals(1, list.getChildCount());
        assertEquals("张先生", ((TextView) list.getChildAt(0).findViewById(R.id.houseMember)).getText().toString());
        assertEquals("去抢单", ((TextView) list.getChildAt(0).findViewById(R.id.task_statue)).getText().toString());
        // The list request is checked only for pageNum.
        assertTrue(bodies.get("/v1/artisan/craftsman/getGrabList").contains("pageNum"));

        click(list.getChildAt(0).findViewById(R.id.task_layout));
        // The details screen opens after the bound check is answered, so the test waits for a
        // started activity before reading the check body.
        await(() -> shadowOf(sheet).peekNextStartedActivity() != null);
        assertTrue(bodies.get("/v1/artisan/craftsman/checkGrabOrderIsBounded").contains("g7"));
        // getNextStartedActivity takes the Intent off the queue, and the same Intent builds the
        // details screen below, whose info request then carries g7.
        Intent details = shadowOf(sheet).getNextStartedActivity();
        assertEquals(GrabDetailsActivity.class.getName(), details.getComponent().getClassName());

        MapLocationBean here = new MapLocationBean();
        here.setLatitude(30.5);
        here.setLongitude(114.3);
        LocationCache.getInstance().setLocation(here);
        // orderId o9 and houseId h3 from this reply are what setWorkerGrab must send along with
        // g7.
        replies.put("/v1/artisan/craftsman/getGrabInfo", "{\"grabOrderId\":\"g7\",\"orderId\":\"o9\",\"houseId\":\"h3\",\"houseName\":\"幸福小区1栋\",\"totalMoney\":120000}");
        replies.put("/v1/artisan/craftsman/setWorkerGrab", "{}");
        GrabDetailsActivity detail = Robolectric.buildActivity(GrabDetailsActivity.class, details).setup().get();
        TextView grab = detail.findViewById(R.id.but01);
        // The button text reaching 立即抢单 is taken as the sign that the info loaded.
        await(() -> "立即抢单".contentEquals(grab.getText()));
        assertTrue(bodies.get("/v1/artisan/craftsman/getGrabInfo").contains("g7"));

        click(grab);
        // Confirming the dialog sends the grab, and the wait is on a started activity because a
        // successful grab opens the house's order list.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right_but));
        await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        String body = bodies.get("/v1/artisan/craftsman/setWorkerGrab");
        assertTrue(body, body.contains("g7") && body.contains("o9") && body.contains("h3"));
        Intent house = shadowOf(detail).getNextStartedActivity();
        assertEquals(HouseOrderListActivity.class.getName(), house.getComponent().getClassName());
        // The house id h3 from getGrabInfo is passed on to HouseOrderListActivity.
        assertEquals("h3", house.getStringExtra("houseId"));
    }

    @Test
    public void refusedGrabsShowWhyAndReloadTheSheet() throws Exception {
        LoginCache.getInstance().setAccessToken(new AccessTokenBean());
        // Every getGrabList body is kept under this path, separated by line breaks, so counting
        // lines counts list requests.
        String list = "/v1/artisan/craftsman/getGrabList";
        replies.put(list, "{\"list\":[{\"grabOrderId\":\"g7\",\"houseMember\":\"张先生\",\"butType\":0}]}");
        // resultType 2 with a reasons list refuses the tap: the reason is toasted, the list is
        // requested again, and no details screen opens.
        replies.put("/v1/artisan/craftsman/checkGrabOrderIsBounded", "{\"resultType\":2,\"reasons\":[\"该订单已被抢\"]}");
        GrabSheetActivity sheet = Robolectric.buildActivity(GrabSheetActivity.class).setup().get();
        RecyclerView rows = sheet.findViewById(R.id.grab_list);
        await(() -> rows.getAdapter().getItemCount() > 0);
        layout(rows);
        click(rows.getChildAt(0).findViewById(R.id.task_layout));
        // Two recorded bodies are the first load plus the load that follows the refusal.
        await(() -> bodies.get(list).split("\n").length == 2);
        assertEquals(2, bodies.get(list).split("\n").length);
        assertEquals("该订单已被抢", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(sheet).peekNextStartedActivity());

        // An empty MapLocationBean is enough here for the details screen to reach 立即抢单.
        MapLocationBean here = new MapLocationBean();
        LocationCache.getInstance().setLocation(here);
        replies.put("/v1/artisan/craftsman/getGrabInfo", "{\"grabOrderId\":\"g7\",\"orderId\":\"o9\",\"houseId\":\"h3\"}");
        // With a code and msg in the setWorkerGrab reply, the grab does not go through: the msg is
        // toasted and the button switches to 已被工匠抢单.
        replies.put("/v1/artisan/craftsman/setWorkerGrab", "{\"code\":\"10614009\",\"msg\":\"已被其他工匠抢走\"}");
        // The details screen is built directly with the grab order id, without going through the
        // sheet.
        GrabDetailsActivity detail = Robolectric.buildActivity(GrabDetailsActivity.class, new Intent().putExtra("grabOrderId", "g7")).setup().get();
        TextView grab = detail.findViewById(R.id.but01);
        await(() -> "立即抢单".contentEquals(grab.getText()));
        click(grab);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right_but));
        // A third getGrabList request follows the failed grab, after the two requests from the
        // load and the refusal.
        await(() -> bodies.get(list).split("\n").length == 3);
        assertEquals(3, bodies.get(list).split("\n").length);
        assertEquals("已被工匠抢单", grab.getText().toString());
        assertEquals("已被其他工匠抢走", ShadowToast.getTextOfLatestToast());
        // No screen is started after the failed grab.
        assertNull(shadowOf(detail).peekNextStartedActivity());
    }

    @Test
    public void grabDetailsShowEachLabourCostRowAndTheGrabGoesThrough() throws Exception {
        LoginCache.getInstance().setAccessToken(new AccessTokenBean());
        // The token and a bare location are set up front, since this test opens the details screen
        // directly.
        LocationCache.getInstance().setLocation(new MapLocationBean());
        replies.put("/v1/artisan/craftsman/getGrabInfo", "{\"grabOrderId\":\"g7\",\"orderId\":\"o9\",\"houseId\":\"h3\",\"totalMoney\":120000}");
        // The reply has two orders: N1 without orderDetailList, and N2 with one line of count 2.
        // Both rows must appear, the first showing its releaseTime and the second listing its
        // goods.
        replies.put("/v1/artisan/craftsman/searchGrabOrderGoodsList", "{\"list\":[{\"orderNumber\":\"N1\",\"releaseTime\":\"05-01 09:00\"},"
                + "{\"orderNumber\":\"N2\",\"releaseTime\":\"05-02 10:00\",\"orderDetailList\":[{\"goodsName\":\"水电改造\",\"price\":\"80\",\"showCount\":2}]}]}");
        replies.put("/v1/artisan/craftsman/setWorkerGrab", "{}");
        GrabDetailsActivity detail = Robolectric.buildActivity(GrabDetailsActivity.class, new Intent().putExtra("grabOrderId", "g7")).setup().get();
        // The wait needs two rows in data_layout, and the goods request must carry o9 from the
        // info reply.
        await(() -> detail.findViewById(R.id.data_layout) != null && ((RecyclerView) detail.findViewById(R.id.data_layout)).getAdapter().getItemCount() == 2);
        assertTrue(bodies.get("/v1/artisan/craftsman/searchGrabOrderGoodsList").contains("o9"));

        RecyclerView rows = detail.findViewById(R.id.data_layout);
        layout(rows);
        assertEquals(2, rows.getChildCount());
        assertEquals("05-01 09:00", ((TextView) rows.getChildAt(0).findViewById(R.id.createDate)).getText().toString());
        RecyclerView goods = rows.getChildAt(1).findViewById(R.id.goods_arv);
        layout(goods);
        // showCount 2 is shown as x2.
        assertEquals("x2", ((TextView) goods.getChildAt(0).findViewById(R.id.goods_num)).getText().toString());

        TextView grab = detail.findViewById(R.id.but01);
        await(() -> "立即抢单".contentEquals(grab.getText()));
        click(grab);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right_but));
        await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertTrue(bodies.get("/v1/artisan/craftsman/setWorkerGrab").contains("o9"));
        // A successful grab from this screen also opens HouseOrderListActivity.
        assertEquals(HouseOrderListActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
