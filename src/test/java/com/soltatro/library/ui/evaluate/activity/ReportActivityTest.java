/*
 * Runs the report screen end to end. After an access token is placed in the login cache, the
 * screen fetches the report categories into a list. It refuses to submit until a category is
 * picked, counts the typed text against a limit of 150, and on success shows a toast and finishes.
 * The submitted body must hold the evaluation id from the intent, the picked category's id and the
 * trimmed text.
 */
package com.soltatro.library.ui.evaluate.activity;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.network.bean.user.AccessTokenBean;
import com.soltatro.library.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Reporting an evaluation: one category must be picked; the report goes out with the evaluation id and the text. */
public class ReportActivityTest extends ServerTestBase {
    private static final String ADD = "/v1/app/evaluateReport/addEvaluateReport";

    @Test
    public void sendsTheChosenCategoryWithTheText() throws Exception {
        LoginCache.getInstance().setAccessToken(new AccessTokenBean());
        answers.put("/v1/app/reportCategory/searchReportCategoryList", ok("{\"list\":[{\"id\":\"r1\",\"name\":\"广告\"},{\"id\":\"r2\",\"name\":\"辱骂\"}]}"));
        answers.put(ADD, ok("{}"));
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, new Intent().putExtra("evaluateId", "e5")).setup().get();
        RecyclerView types = activity.findViewById(R.id.report_type_crv);
        await(() -> types.getAdapter() != null);
        layout(types);
        assertEquals("辱骂", ((TextView) types.getChildAt(1).findViewById(R.id.report_name)).getText().toString());

        View submit = activity.findViewById(R.id.but);
        submit.performClick();
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
        pass();
        // Child 1 is the second category, r2, so r2 is the id the report has to send.
        types.getChildAt(1).findViewById(R.id.select_img).performClick();
        ((EditText) activity.findViewById(R.id.edit)).setText(" 恶意差评 ");
        // The counter shows 6 for " 恶意差评 ", which is four characters plus two spaces, so it counts
        // the raw text. The body sent at the end carries the trimmed text.
        assertEquals("6/150", ((TextView) activity.findViewById(R.id.nums)).getText().toString());
        pass();
        submit.performClick();
        await(activity::isFinishing);

        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        String body = request(ADD);
        assertTrue(body, body.contains("\"evaluateId\":\"e5\"") && body.contains("\"reportCategoryId\":\"r2\"") && body.contains("\"reportContent\":\"恶意差评\""));
    }
}
