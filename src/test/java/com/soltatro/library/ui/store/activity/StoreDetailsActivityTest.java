/*
 * Opens the store page by store id and checks it against the server's answer. With state 1, the
 * page shows the name, description, address and one text view per brand, and the qualifications
 * entry is visible and starts StoreDetailsQualificationsActivity with the same store id. With
 * state 2 and no brand list, both the qualifications entry and the brand section are hidden.
 */
package com.soltatro.library.ui.store.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.djartisan.R;
import com.soltatro.library.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The store page shows the store the server describes, its brands and, while open, its qualifications entry. */
public class StoreDetailsActivityTest extends ServerTestBase {
    private static final String INFO = "/v1/app/store/queryStoreAppInfo";

    @Test
    public void showsTheStoreAndOpensItsQualifications() throws Exception {
        answers.put(INFO, ok("{\"storeId\":\"st1\",\"storeName\":\"城东建材\",\"salesDesc\":\"瓷砖卫浴\",\"address\":\"东大街1号\",\"state\":1,\"brandList\":[\"马可波罗\",\"九牧\"]}"));
        StoreDetailsActivity activity = Robolectric.buildActivity(StoreDetailsActivity.class, new Intent().putExtra("storeId", "st1")).setup().get();
        TextView name = activity.findViewById(R.id.name);
        // The fields fill only after the answer is bound, so the test waits on the name.
        await(() -> name.getText().length() > 0);

        assertEquals("城东建材", name.getText().toString());
        assertEquals("瓷砖卫浴", ((TextView) activity.findViewById(R.id.store_desc)).getText().toString());
        assertEquals("东大街1号", ((TextView) activity.findViewById(R.id.mapTv)).getText().toString());
        ViewGroup brands = activity.findViewById(R.id.brandInfoDTOList);
        // Two brand names give exactly two children, so each name gets its own view, in order.
        assertEquals(2, brands.getChildCount());
        assertEquals("九牧", ((TextView) brands.getChildAt(1)).getText().toString());
        // The store id from the intent is sent in the request body.
        assertTrue(request(INFO).contains("\"storeId\":\"st1\""));
        View qualifications = activity.findViewById(R.id.layout02);
        assertEquals(View.VISIBLE, qualifications.getVisibility());
        qualifications.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreDetailsQualificationsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("st1", next.getStringExtra("storeId"));
    }

    @Test
    public void aClosedStoreHidesQualificationsAndBrands() throws Exception {
        answers.put(INFO, ok("{\"storeName\":\"西城五金\",\"state\":2}"));
        StoreDetailsActivity activity = Robolectric.buildActivity(StoreDetailsActivity.class, new Intent().putExtra("storeId", "st2")).setup().get();
        TextView name = activity.findViewById(R.id.name);
        // Waiting for this exact name, not just any text, makes sure this answer was bound before
        // visibility is read.
        await(() -> name.getText().toString().equals("西城五金"));

        assertEquals(View.GONE, activity.findViewById(R.id.layout02).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.brandInfoDTOListLayout).getVisibility());
    }
}
