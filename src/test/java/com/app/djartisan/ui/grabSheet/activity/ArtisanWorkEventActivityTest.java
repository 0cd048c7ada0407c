/*
 * Tests the work events screen in two launch modes chosen by the type extra. With type 1 it lists
 * one order item's events in a flat list. With type 2 it lists groups of events, one group per
 * good, in a nested list. This class extends ScreenServerTest: replies are stored as raw strings,
 * request bodies are read from bodies by path, and taps go through click. In both modes the ticked
 * events are submitted through updateWorkEventInfo when but is pressed, and the screen then
 * finishes.
 */
package com.app.djartisan.ui.grabSheet.activity;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.app.djartisan.ScreenServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An order item's work events: the settled ones are labelled, and the ticked open ones are submitted by their work-event id. */
@RunWith(RobolectricTestRunner.class)
public class ArtisanWorkEventActivityTest extends ScreenServerTest {

    @Test
    public void submitsTheTickedEvents() throws Exception {
        // w1 has eventsStatus 1 and w2 has eventsStatus 2. The second row shows 已交底, and only w1
        // is ticked later.
        replies.put("/v1/artisan/order/event/searchSingleWorkEventsList", "{\"isClockInHouseToday\":0,\"list\":["
                + "{\"eventName\":\"水电交底\",\"eventsStatus\":1,\"workEventId\":\"w1\"},{\"eventName\":\"防水交底\",\"eventsStatus\":2,\"workEventId\":\"w2\"}]}");
        replies.put("/v1/artisan/order/event/updateWorkEventInfo", "{}");
        // type 1 selects the single list, keyed by orderItemId i1, which the list request must
        // carry. houseId h3 must reach the submit body.
        Intent intent = new Intent().putExtra("type", 1).putExtra("orderId", "o9").putExtra("orderItemId", "i1").putExtra("houseId", "h3").putExtra("fromType", 1);
        ArtisanWorkEventActivity activity = Robolectric.buildActivity(ArtisanWorkEventActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.single_work_event_crv);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        layout(list);
        assertEquals("水电交底", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("已交底", ((TextView) list.getChildAt(1).findViewById(R.id.statue)).getText().toString());
        assertTrue(bodies.get("/v1/artisan/order/event/searchSingleWorkEventsList").contains("i1"));

        // Tapping a row's layout ticks that event.
        click(list.getChildAt(0).findViewById(R.id.layout));
        click(activity.findViewById(R.id.but));
        await(activity::isFinishing);
        String body = bodies.get("/v1/artisan/order/event/updateWorkEventInfo");
        // Only the ticked w1 is sent, not the untapped w2, and the house id is sent with it.
        assertTrue(body, body.contains("w1") && !body.contains("w2") && body.contains("h3"));
    }

    @Test
    public void batchSubmitsTheTicksOfEveryGroup() throws Exception {
        replies.put("/v1/artisan/order/event/searchAllWorkEventsList", "{\"isClockInHouseToday\":0,\"list\":["
                + "{\"goodsName\":\"水管\",\"workEventList\":[{\"eventName\":\"水电交底\",\"eventsStatus\":1,\"workEventId\":\"w1\"}]},"
                + "{\"goodsName\":\"瓷砖\",\"workEventList\":[{\"eventName\":\"铺贴交底\",\"eventsStatus\":1,\"workEventId\":\"w2\"}]}]}");
        replies.put("/v1/artisan/order/event/updateWorkEventInfo", "{}");
        // type 2 carries no orderItemId, and the events of order o9 come back grouped by good.
        Intent intent = new Intent().putExtra("type", 2).putExtra("orderId", "o9").putExtra("houseId", "h3").putExtra("fromType", 1);
        ArtisanWorkEventActivity activity = Robolectric.buildActivity(ArtisanWorkEventActivity.class, intent).setup().get();
        RecyclerView groups = activity.findViewById(R.id.dispatch_work_event_crv);
        await(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 2);
        layout(groups);
        // Each group row holds its own inner list, which is laid out separately before its first
        // event is ticked, so one event is ticked in each of the two groups.
        for (int i = 0; i < 2; i++) {
            RecyclerView events = groups.getChildAt(i).findViewById(R.id.dispatch_item_crv);
            layout(events);
            click(events.getChildAt(0).findViewById(R.id.layout));
        }
        click(activity.findViewById(R.id.but));
        await(activity::isFinishing);
        String body = bodies.get("/v1/artisan/order/event/updateWorkEventInfo");
        // A single submit carries the ticks from both groups.
        assertTrue(body, body.contains("w1") && body.contains("w2"));
    }
}
