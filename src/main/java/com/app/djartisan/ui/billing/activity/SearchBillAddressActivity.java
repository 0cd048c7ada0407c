/*
 * Lets the user search houses by keyword and shows the results in a list. The list's adapter gets
 * the billingId, billType and sourceType from the Intent. The keyboard search action and the
 * to_search button both read the trimmed text. Empty text only hides the keyboard; otherwise the
 * text goes to searchAddress. searchAddress shows a loading dialog, queries
 * BillApi.queryHouseList, and replaces the adapter's rows with the returned houses.
 */
package com.app.djartisan.ui.billing.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import java.util.ArrayList;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.billing.adapter.SendAddressAdapter;
import com.soltatro.framework.network.bean.billing.SendHouseBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.zhy.autolayout.AutoRecyclerView;

import com.soltatro.framework.network.api.bill.BillApi;
import app.network.callback.ResponseCallback;
import app.ui.dialog.LoadingDialog;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.KeyboardUtils;
import network.constants.ResultCodes;

@SuppressLint("NonConstantResourceId")
public class SearchBillAddressActivity extends BaseSliderActivity {
    @BindView(R.id.item_list)
    AutoRecyclerView mDataList;

    @BindView(R.id.search)
    ClearWriteEditText search;

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        mDataList.setLayoutManager(manager);
        addressAdapter = new SendAddressAdapter(activity);
        // The billingId is passed through setUserId and is null when the extra was not supplied.
        addressAdapter.setUserId(billingId);
        addressAdapter.setSource(billType, sourceType);
        mDataList.setAdapter(addressAdapter);
        // The keyboard opens as soon as the screen is set up, so typing can start at once.
        KeyboardUtils.showSoftInput(search);
        search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyword is kept in a field holding the last one entered.
                keyword = search.getText() == null ? "" : search.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    KeyboardUtils.hideSoftInput(activity);
                } else {
                    searchAddress(keyword);
                }
                // Returning true consumes the search action; other actions return false for
                // default handling.
                return true;
            }
            return false;
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_address_search);
        // initView must run after these reads, because the adapter is configured from them.
        billingId = getIntent().getStringExtra("billingId");
        billType = getIntent().getIntExtra("billType", 0);
        sourceType = getIntent().getIntExtra("sourceType", 0);
        initView();
    }

    @OnClick({R.id.back, R.id.to_search})
    public void onViewClicked(View view) {
        if (!ClickUtil.canClick()) return;
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            // Uses the same rule as the keyboard action, so both entry points behave alike.
            case R.id.to_search:
                // The current text is read here, and an empty value is skipped.
                keyword = search.getText() == null ? "" : search.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    KeyboardUtils.hideSoftInput(activity);
                } else {
                    searchAddress(keyword);
                }
                break;
        }
    }

    private String billingId;
    private String keyword;
    private SendAddressAdapter addressAdapter;
    private int billType, sourceType;

    /**
     * The keys here must match those read in onCreate.
     */
    public static void start(Activity activity, String billingId, int billType, int sourceType) {
        Intent intent = new Intent(activity, SearchBillAddressActivity.class);
        intent.putExtra("billingId", billingId);
        intent.putExtra("billType", billType);
        intent.putExtra("sourceType", sourceType);
        activity.startActivity(intent);
    }

    /**
     * Every call replaces the whole result list. The parameter shadows the keyword field.
     */
    private void searchAddress(String keyword) {
        // The dialog is labeled with the R.string.submit text while the query runs.
        LoadingDialog.showLoadingById(activity, R.string.submit);
        BillApi.queryHouseList(keyword, new ResponseCallback<PageResultBean<SendHouseBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<SendHouseBean>> res) {
                PageResultBean<SendHouseBean> bean = res.getData();
                // With no matches, the list is cleared before routing to fail.
                if (bean == null || CollectionUtils.isEmpty(bean.getList())) {
                    addressAdapter.setHouses(new ArrayList<>());
                    fail(ResultCodes.codeNoData);
                    return;
                }
                // On a non-empty result the dialog is hidden before the new rows are shown.
                LoadingDialog.hideLoading();
                addressAdapter.setHouses(bean.getList());
            }

            @Override
            public void onFailure(String code, String msg, Object bean) {
                // A failure reported by the request only hides the dialog, so rows from an earlier
                // search stay visible.
                LoadingDialog.hideLoading();
            }
        });
    }
}
