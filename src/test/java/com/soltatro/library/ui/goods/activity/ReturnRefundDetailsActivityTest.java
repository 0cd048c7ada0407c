/*
 * Opens the refund details screen for refund r1. When the server allows artisan actions, the state
 * text and the artisan's button row are shown. Each button first sends an undo check with the
 * refund id. With isUndo 0, the left button goes on to RefuseRefundActivity and the right button
 * opens a confirmation dialog. The shows helper searches the latest dialog's window for text, but
 * only while that dialog is showing.
 */
package com.soltatro.library.ui.goods.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.soltatro.library.R;
import com.soltatro.library.ServerTestBase;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** A refund the owner asked for: the details open with the prompt sound, and the artisan's buttons lead to refusing and to agreeing. */
public class ReturnRefundDetailsActivityTest extends ServerTestBase {
    private static final String DETAIL = "/v1/artisan/refund/getRefundPageInfo";
    private static final String UNDO = "/v1/artisan/refund/checkRefundUndo";

    @Test
    public void opensWithWorkingButtons() throws Exception {
        answers.put(DETAIL, ok("{\"id\":\"r1\",\"stateName\":\"待处理\",\"isShowArtisanButton\":1}"));
        answers.put(UNDO, ok("{\"isUndo\":0}"));
        agree(); // the launcher names the sounds
        Intent intent = new Intent().putExtra("refundId", "r1").putExtra("fromType", 2);
        ReturnRefundDetailsActivity activity = Robolectric.buildActivity(ReturnRefundDetailsActivity.class, intent).setup().get();
        TextView state = activity.findViewById(R.id.state_tv);
        await(() -> state.length() > 0);
        assertEquals("待处理", state.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.artisan_button_layout).getVisibility());
        // The refund id from the intent has to appear in the detail request.
        assertTrue(request(DETAIL), request(DETAIL).contains("r1"));

        pass();
        activity.findViewById(R.id.but_left).performClick();
        // The next screen starts only after the undo check answers, so the test waits for it
        // instead of reading it right away.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(RefuseRefundActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(request(UNDO), request(UNDO).contains("r1"));

        pass();
        activity.findViewById(R.id.but_right).performClick();
        await(() -> shows(ShadowDialog.getLatestDialog(), "是否同意业主的退人工商品数量"));
        // Each button press sends its own undo check, which makes two in total.
        assertEquals(2, sent.stream().filter(line -> line.startsWith(UNDO)).count());
    }

    private static boolean shows(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        // A null or dismissed dialog leaves the list empty, so the helper returns false instead of
        // failing.
        if (dialog != null && dialog.isShowing()) dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
