package com.soltatro.library.ui.goods.activity;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.widget.EditText;

import com.app.djartisan.R;
import com.soltatro.library.ServerTestBase;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Refusing an owner's refund: a reason is required after confirming; the refusal is sent and other screens told. */
public class RefuseRefundActivityTest extends ServerTestBase {
    private static final String REFUSE = "/v1/artisan/refund/workerRefuseRefund";
    /**
     * A copy-on-write list lets the posting thread add while the test thread reads.
     */
    public final List<Integer> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onEvent(Message message) {
        events.add(message.what);
    }

    @Test
    public void sendsTheReasonOnlyAfterConfirmingAndClosesOnSuccess() throws Exception {
        answers.put(REFUSE, ok("{}"));
        // Registered before the screen starts so no post is missed, and unregistered before the
        // checks so this instance stops receiving.
        EventBus.getDefault().register(this);
        RefuseRefundActivity activity = Robolectric.buildActivity(RefuseRefundActivity.class, new Intent().putExtra("refundId", "rf8")).setup().get();

        // Confirming with an empty reason must only toast.
        confirm(activity);
        assertEquals("请输入拒绝理由", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edit)).setText("数量与实际不符");
        confirm(activity);
        await(activity::isFinishing);
        EventBus.getDefault().unregister(this);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        String body = request(REFUSE);
        assertTrue(body, body.contains("\"refundId\":\"rf8\"") && body.contains("\"handleResolution\":\"数量与实际不符\""));
        // Exactly one refusal went out, so the empty-reason attempt sent nothing.
        assertEquals(1, sent.stream().filter(s -> s.startsWith(REFUSE + " ")).count());
        // Both message codes must be posted, in this order, on success.
        assertEquals(List.of(4387, 30583), events);
    }

    /**
     * Each confirm takes two clicks: but02 opens a dialog, and its right button confirms.
     */
    private static void confirm(RefuseRefundActivity activity) {
        pass();
        activity.findViewById(R.id.but02).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        pass();
        dialog.findViewById(R.id.right_but).performClick();
    }
}
