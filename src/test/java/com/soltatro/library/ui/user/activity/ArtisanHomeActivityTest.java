/*
 * Opens the home screen for worker w1, waits for its review list, and checks that the first row
 * shows the first answer's comment. It then calls the private loadData by reflection, with a
 * review lacking evaluateComment. Once the first row shows the new nickname, it checks that the
 * row's comment view is empty, so text from the earlier binding is not left behind.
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

/** An artisan's home page: a refreshed review without comment text shows no comment, even in a row that showed one. */
public class ArtisanHomeActivityTest extends ServerTestBase {
    private static final String INFO = "/v1/artisan/account/getWorkerOrderInfo";
    private static final String LIST = "/v1/artisan/user/evaluate/getEvaluateList";

    @Test
    public void aRefreshedReviewWithoutCommentShowsNoComment() throws Exception {
        answers.put(INFO, ok("{\"realName\":\"王师傅\",\"evaluateSize\":1}"));
        answers.put(LIST, ok("{\"list\":[{\"nickname\":\"老王\",\"evaluateComment\":\"做得好\"}]}"));
        ArtisanHomeActivity activity = Robolectric.buildActivity(ArtisanHomeActivity.class, new Intent().putExtra("workerId", "w1")).setup().get();
        // data_layout may not be in the hierarchy right after setup, so the lookup is polled.
        await(() -> activity.findViewById(R.id.data_layout) != null);
        RecyclerView list = activity.findViewById(R.id.data_layout);
        await(() -> list.getAdapter().getItemCount() == 1);
        // A fixed 1080 by 1920 layout makes the list create child views that can be read.
        layout(list);
        TextView comment = list.getChildAt(0).findViewById(R.id.case_show);
        assertEquals("做得好", comment.getText().toString());
        answers.put(LIST, ok("{\"list\":[{\"nickname\":\"老李\"}]}"));
        // Argument 2 fetches the second answer into the same list by reflection.
        ReflectionHelpers.callInstanceMethod(activity, "loadData", ClassParameter.from(int.class, 2));
        await(() -> {
            layout(list);
            return ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString().equals("老李");
        });
        // The row rebound with no comment text must show an empty comment view.
        assertEquals("", ((TextView) list.getChildAt(0).findViewById(R.id.case_show)).getText().toString());
    }
}
