package com.soltatro.library.ui.goods.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.soltatro.library.R;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.ClearWriteEditText;

import app.util.ClickUtil;
import app.util.KeyboardUtils;

/**
 * Goods search box for one store: opens pre-filled with the given keyword, and a search opens
 * QueryGoodsActivity with the keyword and the store. It shows the bill search page, without its
 * history.
 */
public class SearchActivity extends BaseSliderActivity {

    private ClearWriteEditText search;
    private String storeId;

    public static void startWithStore(Activity activity, String storeId) {
        startWithStoreAndKeyword(activity, storeId, null);
    }

    public static void startWithStoreAndKeyword(Activity activity, String storeId, String keyword) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("keyword", keyword);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_search);
        // storeId may be null; it is passed on to QueryGoodsActivity as it is.
        storeId = getIntent().getStringExtra("storeId");
        search = findViewById(R.id.search);
        String keyword = getIntent().getStringExtra("keyword");
        if (keyword != null) {
            search.setText(keyword);
            // The cursor is placed after the pre-filled keyword.
            search.setSelection(keyword.length());
        }
        // The shared bill-search layout's extra section (view01) is hidden.
        findViewById(R.id.view01).setVisibility(View.GONE);
        KeyboardUtils.showSoftInput(search);
        search.setOnEditorActionListener((v, actionId, event) -> {
            // The keyboard's search key also searches, without the click throttle, and the key
            // press is consumed.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch();
                return true;
            }
            return false;
        });
        findViewById(R.id.to_search).setOnClickListener(v -> {
            // Button taps are throttled, so a quick double tap does not open two result pages.
            if (ClickUtil.canClick()) doSearch();
        });
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
    }

    private void doSearch() {
        // An empty box still searches with "".
        String keyword = search.getText() == null ? "" : search.getText().toString().trim();
        KeyboardUtils.hideSoftInput(activity);
        QueryGoodsActivity.startWithKeyword(activity, keyword, storeId);
        // This activity finishes, so going back from the results skips the search box.
        finish();
    }
}
