/*
 * Tests the change-craftsman screen. The open helper starts it with grab order, order and house
 * ids, waits until the three reasons from the answer fill the list, checks the ids sent with the
 * reasons request, and lays the list out. With appointmentStatus 0, the picked reasons are joined,
 * submitted, and the screen finishes with RESULT_OK. With 1, the submit button opens a dialog
 * holding a time list and no submit request is sent.
 */
package com.soltatro.library.ui.house.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.library.R;
import com.soltatro.library.ServerTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Changing the craftsman: the reasons for the order are listed, the picked ones are submitted; an order with an appointment asks for a time first. */
public class ChangeCraftsmanActivityTest extends ServerTestBase {
    private static final String REASONS = "/v1/app/decorate/reason/queryReasonInFoList";
    private static final String SUBMIT = "/v1/app/decorate/reason/changeCraftsmanReplacement";

    private ChangeCraftsmanActivity open(int appointmentStatus) throws Exception {
        answers.put(REASONS, ok("{\"appointmentStatus\":" + appointmentStatus + ",\"reasonList\":[{\"remark\":\"态度差\"},{\"remark\":\"技术差\"},{\"remark\":\"常迟到\"}]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeCraftsmanActivity.class)
                .putExtra("grabOrderId", "g1").putExtra("orderId", "o1").putExtra("houseId", "h1");
        ChangeCraftsmanActivity activity = Robolectric.buildActivity(ChangeCraftsmanActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.changeList);
        await(() -> list.getAdapter().getItemCount() == 3);
        // A recorded request is the path, one separator character and then a JSON body. Skipping
        // length + 1 characters leaves that JSON, whose biz object holds the parameters.
        JSONObject biz = new JSONObject(request(REASONS).substring(REASONS.length() + 1)).getJSONObject("biz");
        assertEquals("g1", biz.getString("grabOrderId"));
        assertEquals("o1", biz.getString("orderId"));
        layout(list);
        return activity;
    }

    @Test
    public void submitsThePickedReasons() throws Exception {
        ChangeCraftsmanActivity activity = open(0);
        RecyclerView list = activity.findViewById(R.id.changeList);
        assertEquals("技术差", ((TextView) list.getChildAt(1).findViewById(R.id.name)).getText().toString());
        // The third reason is tapped before the first, and the remark comes out as 常迟到 then 态度差
        // joined by a comma, so it follows tap order, not list order.
        list.getChildAt(2).findViewById(R.id.layout).performClick();
        layout(list);
        list.getChildAt(0).findViewById(R.id.layout).performClick();
        answers.put(SUBMIT, ok("{}"));
        pass();
        activity.findViewById(R.id.but).performClick();
        await(activity::isFinishing);

        JSONObject biz = new JSONObject(request(SUBMIT).substring(SUBMIT.length() + 1)).getJSONObject("biz");
        assertEquals("常迟到,态度差", biz.getString("remark"));
        assertEquals("g1", biz.getString("grabOrderId"));
        assertEquals("o1", biz.getString("orderId"));
        // No images were added, so the images field is sent as an empty array rather than being
        // left out.
        assertEquals(0, biz.getJSONArray("images").length());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void anOrderWithAnAppointmentAsksForATimeBeforeSubmitting() throws Exception {
        ChangeCraftsmanActivity activity = open(1);
        pass();
        activity.findViewById(R.id.but).performClick();
        idle();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.time_crv));
        // request returns null for a path that was never sent, which proves that no submit was
        // made.
        assertNull(request(SUBMIT));
    }
}
