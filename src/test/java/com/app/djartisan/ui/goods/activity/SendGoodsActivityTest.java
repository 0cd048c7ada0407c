/*
 * Tests the send goods screen for house h1 and order o1 against stored replies for the sendable
 * list, a check request and the send. open and send hold the shared flow. open stores the check
 * and send replies, calls agree, builds the screen and waits for the selection count. send taps
 * the send button, confirms the dialog and returns the recorded send request once the screen
 * finishes. Each test supplies only the list reply and selects all before sending, so what is sent
 * depends on which lines the list marks as sendable.
 */
package com.app.djartisan.ui.goods.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.app.djartisan.R;
import com.soltatro.library.ServerTestBase;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;

/** Sending goods: the order's sendable lines are selected, confirmed and sent with their remaining counts. */
public class SendGoodsActivityTest extends ServerTestBase {
    private static final String LIST = "/v1/artisan/order/send/searchAccordOrderList";
    private static final String CHECK = "/v1/artisan/order/send/checkWaterDiagram";
    private static final String SEND = "/v1/artisan/order/send/sendWorkerOrderReturnImMsg";

    @Before
    public void enableClicks() { // ButterKnife's tap guard is re-enabled by a post that an earlier test's looper dropped
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @Test
    public void sendsTheSelectedSendableLines() throws Exception {
        // Line i1 has isSendOrder 1 and line i2 has isSendOrder 0. Selecting all picks only i1, so
        // the count goes to 1, not 2.
        answers.put(LIST, ok("{\"list\":[{\"orderId\":\"o1\",\"deliverableList\":["
                + "{\"orderItemId\":\"i1\",\"goodsName\":\"水管\",\"isSendOrder\":1,\"price\":300,\"surplusCount\":2},"
                + "{\"orderItemId\":\"i2\",\"goodsName\":\"免发\",\"isSendOrder\":0,\"price\":500,\"surplusCount\":1}]}]}"));
        SendGoodsActivity activity = open();
        assertTrue(request(LIST), request(LIST).contains("h1"));
        assertEquals("0", ((TextView) activity.findViewById(R.id.select_num)).getText().toString());

        pass();
        activity.findViewById(R.id.allSelectedLayout).performClick();
        assertEquals("1", ((TextView) activity.findViewById(R.id.select_num)).getText().toString());
        // The total comes from i1 alone: price 300 times surplusCount 2 is 600, and the text is
        // only checked to contain 6.
        assertTrue(((TextView) activity.findViewById(R.id.total_price)).getText().toString().contains("6"));

        String sent = send(activity);
        // i1 is sent with its surplusCount 2 as sendCount, and i2 is left out.
        assertTrue(sent, sent.contains("\"orderItemId\":\"i1\"") && sent.contains("\"sendCount\":2"));
        assertFalse(sent, sent.contains("i2"));
    }

    @Test
    public void sendsPastAnOrderWithoutLines() throws Exception {
        // Order o2 has no deliverableList field, and the send is expected to go through with only
        // o1's line.
        answers.put(LIST, ok("{\"list\":[{\"orderId\":\"o1\",\"deliverableList\":["
                + "{\"orderItemId\":\"i1\",\"goodsName\":\"水管\",\"isSendOrder\":1,\"price\":300,\"surplusCount\":2}]},"
                + "{\"orderId\":\"o2\"}]}"));
        SendGoodsActivity activity = open();

        pass();
        activity.findViewById(R.id.allSelectedLayout).performClick();
        String sent = send(activity);
        assertTrue(sent, sent.contains("\"orderItemId\":\"i1\"") && sent.contains("\"orderId\":\"o1\""));
        // o2 adds nothing to the send body.
        assertFalse(sent, sent.contains("o2"));
    }

    /** Opens the send screen of house h1's order o1 once the launcher has named the sounds; waits for the list. */
    private SendGoodsActivity open() throws Exception {
        // Every test gets the same check and send replies, and only the list reply differs between
        // tests.
        answers.put(CHECK, ok("{\"value\":false}"));
        answers.put(SEND, ok("{\"list\":[]}"));
        agree(); // the launcher names the sounds
        Intent intent = new Intent().putExtra("houseId", "h1").putExtra("orderId", "o1");
        SendGoodsActivity activity = Robolectric.buildActivity(SendGoodsActivity.class, intent).setup().get();
        // The wait needs the list request to have been sent and the select_num text to be
        // non-empty, so each test starts from the filled count 0.
        await(() -> request(LIST) != null && !"".equals(((TextView) activity.findViewById(R.id.select_num)).getText().toString()));
        return activity;
    }

    /** Taps send, confirms, and gives the send request once the screen closes. */
    private String send(SendGoodsActivity activity) throws Exception {
        pass();
        activity.findViewById(R.id.but).performClick();
        pass();
        ShadowDialog.getLatestDialog().findViewById(R.id.right_but).performClick();
        // Waiting for the screen to finish means the send request has been made before it is read.
        await(activity::isFinishing);
        return request(SEND);
    }
}
