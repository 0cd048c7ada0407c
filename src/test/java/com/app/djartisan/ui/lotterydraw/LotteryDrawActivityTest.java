/*
 * One Robolectric test for the lottery record list. It stores a two-record answer for the flow
 * list, builds the activity, waits for both rows, and checks that the request asked for page 1
 * with page size 10. It then lays out the list and reads each row's text and signed amount.
 */
package com.app.djartisan.ui.lotterydraw;

import static org.junit.Assert.*;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.soltatro.library.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Lottery records: the first page of the artisan's draws, winnings "+", spendings "-". */
public class LotteryDrawActivityTest extends ServerTestBase {
    private static final String LIST = "/v1/artisan/rebateGift/searchArtisanRebateGiftFlowList";

    @Test
    public void listsTheDrawRecords() throws Exception {
        // flow 1 is shown with "+" and flow -1 with "-". The integer 3 comes out as "-3.0", so the
        // amount is printed as a decimal number.
        answers.put(LIST, ok("{\"list\":[{\"remark\":\"抽中红包\",\"flow\":1,\"money\":12.5,\"createDate\":\"2024-05-01\"},"
                + "{\"remark\":\"抽奖消耗\",\"flow\":-1,\"money\":3}]}"));
        LotteryDrawActivity activity = Robolectric.buildActivity(LotteryDrawActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_lottery_draw_record);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertTrue(request(LIST), request(LIST).contains("\"pageNum\":1") && request(LIST).contains("\"pageSize\":10"));
        // Laying out the enclosing refresh layout attaches the list's rows so they can be read by
        // position.
        layout(activity.findViewById(R.id.refreshLayout));
        assertEquals("抽中红包", ((TextView) list.getChildAt(0).findViewById(R.id.tv_info)).getText().toString());
        assertEquals("+12.5", ((TextView) list.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());
        assertEquals("-3.0", ((TextView) list.getChildAt(1).findViewById(R.id.tv_money)).getText().toString());
    }
}
