/*
 * Drives the main-material bill screen of a call against stored server replies, then follows one
 * row into the stage configuration screen. The stage list reply is stored before the activity is
 * built, because setup starts the load. The single-stage reply is stored only after the list
 * checks, just before the row is tapped. The Intent that the tap starts is reused to build the
 * configuration screen. Both lists go through shown, so rows are read only once the adapter holds
 * server data.
 */
package com.app.djartisan.ui.call2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.soltatro.library.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The main-material bill of a call lists the stages its server page returns. */
public class CallBillMMActivityTest extends ServerTestBase {
    /**
     * Replies are stored under these two paths, and requests are recorded under them.
     */
    private static final String STAGES = "/v1/artisan/decorate/call/ftCallBillingStageArtisan/getStageList";
    private static final String STAGE = "/v1/artisan/decorate/call/ftCallBillingStageArtisan/getSingleStage";

    @Test
    public void showsTheConfiguredStagesOfTheCall() throws Exception {
        // Row one has isEdit 1 and row two has isEdit 0. The asserts expect the action text 修改 for
        // the first row and 配置 for the second, so the label follows isEdit.
        answers.put(STAGES, ok("{\"configuredStageList\":["
                + "{\"id\":\"11\",\"stageId\":\"1\",\"stageName\":\"水电阶段\",\"isEdit\":1},"
                + "{\"id\":\"12\",\"stageId\":\"2\",\"stageName\":\"木作阶段\",\"isEdit\":0}]}"));
        // callId 77 must appear in the recorded stage list request, which is checked once the rows
        // have been read.
        Intent intent = new Intent().putExtra("callId", 77L);
        CallBillMMActivity activity = Robolectric.buildActivity(CallBillMMActivity.class, intent).setup().get();

        RecyclerView list = shown(activity.findViewById(R.id.stage_arv));

        assertEquals(2, list.getChildCount());
        assertEquals("水电阶段", ((TextView) list.getChildAt(0).findViewById(R.id.item_name)).getText().toString());
        assertEquals("修改", ((TextView) list.getChildAt(0).findViewById(R.id.item_modify)).getText().toString());
        assertEquals("木作阶段", ((TextView) list.getChildAt(1).findViewById(R.id.item_name)).getText().toString());
        assertEquals("配置", ((TextView) list.getChildAt(1).findViewById(R.id.item_modify)).getText().toString());
        assertTrue(request(STAGES).contains("77"));

        // 修改 opens the stage's configuration with its materials, the chosen one ticked
        answers.put(STAGE, ok("{\"materialList\":["
                + "{\"id\":5,\"isChoose\":1,\"stageMaterialName\":\"电线\"},{\"id\":6,\"isChoose\":0,\"stageMaterialName\":\"水管\"}]}"));
        // The tapped row is the first one, whose stageId is 1, so the single-stage request is
        // expected to carry stageId 1.
        list.getChildAt(0).findViewById(R.id.layout).performClick();
        Intent configure = shadowOf(activity).getNextStartedActivity();
        // The started Intent is built straight into the configuration activity, so that screen
        // loads with whatever the tap put into it.
        CallConfigureStageActivity stage = Robolectric.buildActivity(CallConfigureStageActivity.class, configure).setup().get();
        RecyclerView materials = shown(stage.findViewById(R.id.material_arv));
        assertEquals("电线", ((TextView) materials.getChildAt(0).findViewById(R.id.item_name)).getText().toString());
        assertEquals("水管", ((TextView) materials.getChildAt(1).findViewById(R.id.item_name)).getText().toString());
        assertTrue(request(STAGE).contains("\"stageId\":\"1\""));
    }

    /** Waits for the list's items from the server, then lays it out. */
    private static RecyclerView shown(RecyclerView list) throws InterruptedException {
        // The wait is on a non-empty adapter rather than on a delay, so the rows are never read
        // from an empty list; the reply must hold at least one item for the wait to end.
        await(() -> list.getAdapter().getItemCount() > 0);
        layout(list);
        return list;
    }
}
