/*
 * Drives the evaluation detail screen against the registered server answers. The activity starts
 * with evaluation id ev1, the load request returns one evaluation, and the goods name appears once
 * that answer is bound. Opening the menu shows a dialog, and tapping its report entry starts
 * ReportActivity. That activity receives the id from the server's answer, c42, not the requested
 * ev1.
 */
package com.soltatro.library.ui.evaluate.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.djartisan.R;
import com.soltatro.library.ServerTestBase;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** An evaluation opened by id shows its goods, and its menu reports that evaluation. */
public class EvaluateDetailActivityTest extends ServerTestBase {

    @Test
    public void loadsTheEvaluationAndReportsIt() throws Exception {
        answers.put("/v1/app/evaluate/getAppEvaluateAppById", ok("{\"id\":\"c42\",\"goodsId\":\"g1\",\"goodsSkuName\":\"防水涂料 20kg\",\"content\":\"很好用\"}"));
        EvaluateDetailActivity activity = Robolectric.buildActivity(EvaluateDetailActivity.class,
                new Intent().putExtra("evaluateId", "ev1").putExtra("fromType", 3)).setup().get();
        TextView goods = activity.findViewById(R.id.goods_name);
        // Loading happens asynchronously, so the test waits until the goods name is filled before
        // it reads the name.
        await(() -> goods.length() > 0);
        assertEquals("防水涂料 20kg", goods.getText().toString());
        assertTrue(request("/v1/app/evaluate/getAppEvaluateAppById").contains("ev1"));

        pass();
        activity.findViewById(R.id.menu01).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> report = new ArrayList<>();
        // The report entry is found by its visible text inside the dialog's window, not by a view
        // id.
        dialog.getWindow().getDecorView().findViewsWithText(report, "举报", View.FIND_VIEWS_WITH_TEXT);
        pass();
        report.get(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c42", next.getStringExtra("evaluateId"));
    }
}
