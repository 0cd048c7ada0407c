package com.app.djartisan.ui.billing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.app.djartisan.R;

/**
 * The goods of one sub-category picked in BillingCategoryActivity: the search screen's list, cart
 * and keyword search, limited to the category id it is started with (extra "categoryId").
 */
public class BillingByCategoryActivity extends BillingBySearchActivity {

    /**
     * Carries the parent screen's ids and types on unchanged, plus the category picked there.
     */
    public static void start(Activity activity, String houseId, String templateId, String categoryId, String categoryName,
                             int fromType, int billType, int sourceType) {
        Intent intent = new Intent(activity, BillingByCategoryActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("templateId", templateId);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("categoryName", categoryName);
        intent.putExtra("fromType", fromType);
        intent.putExtra("billType", billType);
        intent.putExtra("sourceType", sourceType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // findViewById needs the layout the superclass sets up in onCreate, so the hint is set
        // after this call. A null categoryName leaves the hint empty.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.search)).setHint(getIntent().getStringExtra("categoryName"));
    }
}
