/*
 * Opens the house order details screen with an order and house id against a stubbed detail path.
 * The first test waits for the state name, then checks that the result layout shows, the loading
 * layout is gone and the request names o9 and h3. The second loads an order with
 * appointmentActualTimeState 0 and no float money, where the time picker, the remark and the float
 * money row are hidden. It then restubs the path, reloads through loadOrder and finds all of them
 * shown.
 */
package com.app.djartisan.ui.grabSheet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.djartisan.R;
import com.soltatro.library.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** A goods row's order, as the house order list opens it: once the server answers, the order shows in place of the loading view, and a reload shows what the new answer carries. */
public class HouseOrderDetailsActivityTest extends ServerTestBase {
    private static final String DETAIL = "/v1/artisan/craftsman/searchWorkerOrderItemDetail";

    @Test
    public void showsTheOrderOnceItIsAnswered() throws Exception {
        answers.put(DETAIL, ok("{\"orderId\":\"o9\",\"orderStatusName\":\"待发货\",\"consignee\":\"张三\",\"totalPayPrice\":\"500\"}"));
        Intent intent = new Intent().putExtra("orderId", "o9").putExtra("houseId", "h3").putExtra("houseName", "幸福小区").putExtra("workerSearchStatus", 1);
        HouseOrderDetailsActivity activity = Robolectric.buildActivity(HouseOrderDetailsActivity.class, intent).setup().get();
        TextView state = activity.findViewById(R.id.stateName);
        // A non-empty state name shows the answer has been bound; the visibility checks after it
        // rely on that.
        await(() -> state.length() > 0);
        assertEquals("待发货", state.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ok_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_layout).getVisibility());
        // The request text is the failure message, so a mismatch prints what was actually sent.
        assertTrue(request(DETAIL), request(DETAIL).contains("o9") && request(DETAIL).contains("h3"));
    }

    @Test
    public void aReloadShowsTheVisitTimePickerRemarkAndFloatMoneyThatTheOrderNowCarries() throws Exception {
        // The goods part both answers share, so only the time state, remark and float money differ
        // between the first load and the reload.
        String goods = ",\"skillPackageType\":11,\"orderDetailList\":[{\"goodsName\":\"验房服务\"}]";
        answers.put(DETAIL, ok("{\"orderStatusName\":\"待上门\",\"appointmentActualTimeState\":0" + goods + "}"));
        HouseOrderDetailsActivity activity = Robolectric.buildActivity(HouseOrderDetailsActivity.class,
                new Intent().putExtra("orderId", "o9").putExtra("houseId", "h3").putExtra("workerSearchStatus", 1)).setup().get();
        View page = activity.getWindow().getDecorView();
        await(() -> ((TextView) activity.findViewById(R.id.stateName)).length() > 0);
        layout(page);
        ViewGroup row = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.data_list)).getChildAt(0);
        assertEquals(View.GONE, row.findViewById(R.id.select_time).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.remark).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_root_floatMoney).getVisibility());

        answers.put(DETAIL, ok("{\"orderStatusName\":\"待选时间\",\"appointmentActualTimeState\":1,\"appointmentActualTimeRemark\":\"上午\",\"floatMoney\":2000" + goods + "}"));
        // loadOrder is reached through reflection and given the int 2; the test then waits for the
        // new state name, because the answer arrives after the call returns.
        ReflectionHelpers.callInstanceMethod(activity, "loadOrder", ClassParameter.from(int.class, 2));
        await(() -> "待选时间".contentEquals(((TextView) activity.findViewById(R.id.stateName)).getText()));
        layout(page);
        // The row is fetched again, since the reload may have rebuilt data_list's children.
        row = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.data_list)).getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.select_time).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.to_icon).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.remark).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_root_floatMoney).getVisibility());
    }
}
