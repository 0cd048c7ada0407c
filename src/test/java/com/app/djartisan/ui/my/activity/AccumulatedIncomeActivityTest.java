package com.app.djartisan.ui.my.activity;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.soltatro.library.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The warranty/frozen income page shows the balance and the account records of its source grouped by month. */
public class AccumulatedIncomeActivityTest extends ServerTestBase {
    private static final String PAGE = "/v1/artisan/pay/account/queryAccountDetailPage";

    @Test
    public void groupsTheRecordsByMonth() throws Exception {
        answers.put(PAGE, ok("{\"list\":[{\"id\":1,\"timeTag\":\"2026年12月\",\"amount\":\"5000\"},{\"id\":2,\"timeTag\":\"2026年12月\",\"amount\":\"300\"},"
                + "{\"id\":3,\"timeTag\":\"2026年11月\",\"amount\":\"800\"}]}"));
        AccumulatedIncomeActivity activity = Robolectric.buildActivity(AccumulatedIncomeActivity.class,
                new Intent().putExtra("money", "123456").putExtra("fromType", 5)).setup().get();
        RecyclerView months = activity.findViewById(R.id.data_layout);
        await(() -> months.getAdapter().getItemCount() > 0);
        layout(months);

        assertEquals("1234.56", ((TextView) activity.findViewById(R.id.money)).getText().toString());
        assertEquals(2, months.getAdapter().getItemCount());
        assertEquals("2026年12月", ((TextView) months.getChildAt(0).findViewById(R.id.tiem)).getText().toString());
        assertEquals(2, ((RecyclerView) months.getChildAt(0).findViewById(R.id.item_crv)).getAdapter().getItemCount());
        assertEquals("2026年11月", ((TextView) months.getChildAt(1).findViewById(R.id.tiem)).getText().toString());
        String body = request(PAGE);
        assertTrue(body, body.contains("\"queryType\":5") && body.contains("\"pageNum\":1"));
    }
}
