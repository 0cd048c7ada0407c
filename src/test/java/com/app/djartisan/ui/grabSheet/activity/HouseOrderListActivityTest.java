/*
 * Robolectric tests that build HouseOrderListActivity against canned replies stored per request
 * path in the replies map, then read the rendered views and the request bodies kept in bodies. The
 * first test checks the owner header, the opened tab's order rows and what both requests carried.
 * The second checks the house tools grid. The third switches to the last tab and checks that a
 * pull-to-refresh reload shows a changed reply. Each test stores its replies before the activity
 * is built, so they are in place for whatever requests setup starts.
 */
package com.app.djartisan.ui.grabSheet.activity;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.app.djartisan.ScreenServerTest;
import com.app.djartisan.ui.grabSheet.fragment.HouseOrderFragment;
import com.app.djartisan.ui.grabSheet.fragment.HouseRefundOrderFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A house's orders: the owner from the house page, and the "待发货" tab's orders asked for by house, order and tab. */
@RunWith(RobolectricTestRunner.class)
public class HouseOrderListActivityTest extends ScreenServerTest {

    @Test
    public void showsTheOwnerAndTheOrdersOfTheOpenTab() throws Exception {
        // The header reply; the owner line joins realName and houseName with one space, giving the
        // text asserted below.
        replies.put("/v1/artisan/craftsman/getHouseConstructionOrder", "{\"realName\":\"张三\",\"houseName\":\"幸福小区1栋\",\"mobile\":\"13800000000\"}");
        replies.put("/v1/artisan/craftsman/searchAllWorkerOrderInfoList", "{\"list\":[{\"orderId\":\"o9\",\"orderNumber\":\"N100\",\"orderStatusName\":\"待发货\",\"totalPrice\":\"500\",\"haveMoney\":20000,\"surplusMoney\":\"300\"}]}");
        // houseId h3 and orderId o9 must reach the server: the order-list body is checked for
        // both, and the header body for h3.
        Intent intent = new Intent().putExtra("houseId", "h3").putExtra("houseName", "幸福小区").putExtra("orderId", "o9");
        HouseOrderListActivity activity = Robolectric.buildActivity(HouseOrderListActivity.class, intent).setup().get();

        TextView owner = activity.findViewById(R.id.house_ownerName_and_address);
        // The reply lands asynchronously, so the test waits until the name appears before
        // comparing the whole line.
        await(() -> owner.getText().toString().startsWith("张三"));
        assertEquals("张三 幸福小区1栋", owner.getText().toString());
        // The screen opens on the tab at index 1, and that tab's fragment is the one whose type
        // argument is 1.
        assertEquals(1, activity.mViewpager.getCurrentItem());
        Fragment tab = null;
        // Picks the order fragment with type 1 from all attached fragments; if none matches, tab
        // stays null and the next line throws.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HouseOrderFragment && f.requireArguments().getInt("type") == 1) tab = f;
        }
        RecyclerView list = tab.requireView().findViewById(R.id.autoRecyclerView);
        // One order plus the footer gives a count of 2, so more than 1 means the data row has
        // arrived.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1); // the last row is the footer
        // Rows are only attached as children after a layout pass; without it getChildAt(0) would
        // return null.
        layout(list);
        assertEquals("N100", ((TextView) list.getChildAt(0).findViewById(R.id.orderNum)).getText().toString());
        assertEquals("待发货", ((TextView) list.getChildAt(0).findViewById(R.id.stateName)).getText().toString());
        String asked = bodies.get("/v1/artisan/craftsman/searchAllWorkerOrderInfoList");
        // workerSearchStatus 1 matches the open tab's type; the body is the failure message, so a
        // mismatch shows what was sent.
        assertTrue(asked, asked.contains("\"workerSearchStatus\":1") && asked.contains("h3") && asked.contains("o9"));
        assertTrue(bodies.get("/v1/artisan/craftsman/getHouseConstructionOrder").contains("h3"));
    }

    @Test
    public void theHouseToolsGridShowsEachToolOnTheScreen() throws Exception {
        // Two tools come back, yet three cells are expected: the grid adds a trailing "更多" cell
        // after the server's tools.
        replies.put("/v1/artisan/craftsman/getHouseConstructionOrder", "{\"realName\":\"张三\",\"workState\":1,"
                + "\"toolList\":[{\"name\":\"打卡\",\"type\":1},{\"name\":\"验收\",\"type\":2}]}");
        HouseOrderListActivity activity = Robolectric.buildActivity(HouseOrderListActivity.class, new Intent().putExtra("houseId", "h3")).setup().get();
        RecyclerView tools = activity.findViewById(R.id.quick_logo);
        await(() -> tools.getAdapter() != null);
        // Laying out the whole window measures the grid inside its parents, so a zero height would
        // mean it is collapsed or hidden.
        layout(activity.getWindow().getDecorView());
        assertTrue(tools.getHeight() > 0);
        assertEquals(3, tools.getChildCount());
        assertEquals("更多", ((TextView) tools.getChildAt(2).findViewById(R.id.quick_tv)).getText().toString());
    }

    @Test
    public void theRefundTabCanBePulledToRefreshAgain() throws Exception {
        String orders = "/v1/artisan/craftsman/searchAllWorkerOrderInfoList";
        replies.put(orders, "{\"list\":[{\"orderId\":\"o9\",\"orderNumber\":\"N100\",\"orderStatusName\":\"退款中\"}]}");
        HouseOrderListActivity activity = Robolectric.buildActivity(HouseOrderListActivity.class, new Intent().putExtra("houseId", "h3")).setup().get();
        // The refund tab is the last title, reached by index TAB_TITLES.length - 1.
        click(activity.mTabs.getTabAt(HouseOrderListActivity.TAB_TITLES.length - 1).view);
        Fragment tab = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HouseRefundOrderFragment) tab = f;
        }
        RecyclerView list = tab.requireView().findViewById(R.id.autoRecyclerView);
        // Unlike the first test's list, this list holds exactly one item for one order, with no
        // footer counted.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The reply is swapped before refreshing, so only the reload can produce two rows.
        replies.put(orders, "{\"list\":[{\"orderId\":\"o9\",\"orderNumber\":\"N100\"},{\"orderId\":\"o8\",\"orderNumber\":\"N101\"}]}");
        SmartRefreshLayout refresh = tab.requireView().findViewById(R.id.refreshLayout);
        // autoRefresh returns true when it starts a refresh.
        assertTrue(refresh.autoRefresh());
        await(() -> list.getAdapter().getItemCount() == 2);
        // A second autoRefresh only starts if the first refresh was marked finished, which is what
        // the message reports.
        assertTrue("the refresh was never finished", refresh.autoRefresh());
    }
}
