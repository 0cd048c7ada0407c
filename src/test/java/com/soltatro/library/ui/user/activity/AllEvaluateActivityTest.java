/*
 * Loads the all-comments screen for c1, where the comment and its reply both take replies, and
 * lays the list out at a fixed size. It then reloads by reflection with data whose comment and
 * reply take none. Once the first row shows the new nickname, it taps the row's comment and reply
 * areas and checks that the reply box's name stays empty.
 */
package com.soltatro.library.ui.user.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.soltatro.library.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** All comments: a comment or reply that takes no reply opens no reply box, even in a row that showed one that did. */
public class AllEvaluateActivityTest extends ServerTestBase {
    private static final String LIST = "/v1/artisan/user/uploadcase/getInteractiveList";

    @Test
    public void aRefreshedCommentThatTakesNoReplyOpensNoReplyBox() throws Exception {
        // isReply 1 at both levels, so the first binding of the row is one that accepts replies.
        answers.put(LIST, ok("{\"list\":[{\"nickname\":\"老王\",\"comment\":\"做得好\",\"isReply\":1,\"replys\":[{\"nickname\":\"小张\",\"isReply\":1}]}]}"));
        AllEvaluateActivity activity = Robolectric.buildActivity(AllEvaluateActivity.class, new Intent().putExtra("id", "c1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.autoRecyclerView);
        await(() -> list.getAdapter().getItemCount() == 1);
        layout(list);
        answers.put(LIST, ok("{\"list\":[{\"nickname\":\"老李\",\"comment\":\"不错\",\"isReply\":0,\"replys\":[{\"nickname\":\"小赵\",\"isReply\":0}]}]}"));
        // Calls the private loadData by reflection with argument 2, so the second answer rebinds
        // the same list.
        ReflectionHelpers.callInstanceMethod(activity, "loadData", ClassParameter.from(int.class, 2));
        TextView evaluateName = activity.findViewById(R.id.evaluate_name);
        await(() -> {
            // Each poll re-lays the list so its child views reflect the rebound data.
            layout(list);
            return ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString().equals("老李");
        });
        pass();
        list.getChildAt(0).findViewById(R.id.comment_layout).performClick();
        pass();
        list.getChildAt(0).findViewById(R.id.relay_layout).performClick();
        // An empty name means neither tap filled the reply box.
        assertEquals("", evaluateName.getText().toString());
    }
}
