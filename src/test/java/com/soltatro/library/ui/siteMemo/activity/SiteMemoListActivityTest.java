/*
 * Opens the memo list for house h9 with a remind count and a page of two memos, then waits until
 * both rows are bound and the message entry is visible. The first case checks the row texts and
 * that page 1 of this house was requested. The second case registers a shorter page before
 * deleting, so deleting m1 is followed by a reload that leaves one row and shows a success toast.
 */
package com.soltatro.library.ui.siteMemo.activity;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.soltatro.library.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The site memo list pages through the house's memos and shows who wrote or mentioned. */
public class SiteMemoListActivityTest extends ServerTestBase {
    private static final String PAGE = "/v1/artisan/house/memo/queryMemoPage";

    private SiteMemoListActivity open() throws Exception {
        answers.put("/v1/artisan/house/memo/queryMemoRemindSize", ok("{\"total\":3}"));
        answers.put(PAGE, ok("{\"list\":["
                + "{\"id\":\"m1\",\"content\":\"水管改位\",\"skillPackageName\":\"水电工\",\"realName\":\"张三\",\"createDate\":\"2026-12-01 10:00:00\"},"
                + "{\"id\":\"m2\",\"content\":\"瓷砖到货\",\"skillPackageName\":\"瓦工\",\"realName\":\"\",\"nickname\":\"老李\",\"isMention\":1,\"reminderTime\":\"2026-12-02 09:30:00\",\"createDate\":\"2026-12-01 11:00:00\"}]}"));
        SiteMemoListActivity activity = Robolectric.buildActivity(SiteMemoListActivity.class, new Intent().putExtra("houseId", "h9")).setup().get();
        RecyclerView list = activity.findViewById(R.id.dataList);
        // Both the row count and the message entry are awaited, because each depends on its own
        // server answer.
        await(() -> list.getAdapter().getItemCount() == 2 && activity.findViewById(R.id.message).getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void listsMemosAndShowsTheRemindEntry() throws Exception {
        RecyclerView list = open().findViewById(R.id.dataList);
        layout(list);

        assertEquals("水管改位", ((TextView) list.getChildAt(0).findViewById(R.id.remark)).getText().toString());
        // The member line is the skill package name, a colon, and then realName.
        assertEquals("水电工:张三", ((TextView) list.getChildAt(0).findViewById(R.id.memberName)).getText().toString());
        // The second memo has an empty realName, so its nickname is shown instead. Its isMention
        // of 1 appends a tab and the mention text.
        assertEquals("瓦工:老李\t提到了你", ((TextView) list.getChildAt(1).findViewById(R.id.memberName)).getText().toString());
        assertTrue(request(PAGE), request(PAGE).contains("\"houseId\":\"h9\"") && request(PAGE).contains("\"pageNum\":1"));
    }

    @Test
    public void deletingAMemoReloadsTheList() throws Exception {
        RecyclerView list = open().findViewById(R.id.dataList);
        layout(list);
        answers.put("/v1/artisan/house/memo/deleteMemo", ok("{}"));
        // The page answer is replaced before the tap, so the reload after deleting returns only
        // m2.
        answers.put(PAGE, ok("{\"list\":[{\"id\":\"m2\",\"content\":\"瓷砖到货\",\"skillPackageName\":\"瓦工\",\"realName\":\"李四\",\"createDate\":\"2026-12-01 11:00:00\"}]}"));
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        await(() -> list.getAdapter().getItemCount() == 1);

        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The delete request names m1, the memo in the row that was tapped.
        assertTrue(request("/v1/artisan/house/memo/deleteMemo").contains("\"id\":\"m1\""));
    }
}
