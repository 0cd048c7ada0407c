/*
 * Loads one order's details by the orderId extra, fills three money fields and gives the goods
 * list, together with the whole details object, to HouseWalletAdapter. onCreate wires the header,
 * the menu, the list and pull-to-refresh, then calls loadOrder(1). Retry also calls loadOrder(1)
 * and a pull calls loadOrder(2). Only a type-1 call shows the loading view, so during a refresh
 * the current content stays visible until the response arrives. The latest details are kept in
 * orderDetails, and the menu sends them to the flow screen.
 */
package com.app.djartisan.ui.my.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.djartisan.R;
import com.app.djartisan.ui.my.adapter.HouseWalletAdapter;
import com.google.gson.Gson;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.craftsman.TakingOrderDetailsBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoRecyclerView;

import app.network.callback.ResponseCallback;
import app.network.craftsman.CraftsmanApi;
import app.util.AmountParser;
import app.util.ClickUtil;
import app.util.MoneyUtil;

/**
 * One taken order's money: total, refund and warranty amounts and its goods lines (with their
 * action buttons); the menu opens the order's money flow (HouseWalletFlowActivity). It shows the
 * same page as the flow screen.
 */
@SuppressLint("NonConstantResourceId")
public class HouseWalletActivity extends BaseSliderActivity {

    private String orderId;
    /**
     * Replaced on every successful response and set to null when the response has no data; the
     * menu does nothing while this is null.
     */
    private TakingOrderDetailsBean orderDetails;
    private TextView totalPrice, refundMoney, warrantyMoney;
    private SmartRefreshLayout refreshLayout;
    private HouseWalletAdapter adapter;
    private EmptyStateLayout loadState;

    public static void start(Activity activity, String orderId) {
        Intent intent = new Intent(activity, HouseWalletActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_wallet_flow);
        orderId = getIntent().getStringExtra("orderId");
        ImageView back = findViewById(R.id.back);
        back.setImageResource(R.mipmap.artisan_03);
        back.setOnClickListener(v -> onBackPressed());
        TextView title = findViewById(R.id.title);
        title.setText("订单详情");
        title.setVisibility(View.VISIBLE);
        ImageView menu = findViewById(R.id.menu01);
        menu.setVisibility(View.VISIBLE);
        menu.setOnClickListener(v -> {
            // Goes ahead only when isFastClick returns true and details exist, so a tap before the
            // first success, or after an empty response, does nothing.
            if (ClickUtil.isFastClick() && orderDetails != null) {
                // The flow screen gets a JSON snapshot of the last successful load, not of a
                // refresh that is still running.
                HouseWalletFlowActivity.start(activity, new Gson().toJson(orderDetails));
            }
        });
        totalPrice = findViewById(R.id.totalPrice);
        refundMoney = findViewById(R.id.refundMoney);
        warrantyMoney = findViewById(R.id.warrantyMoney);
        adapter = new HouseWalletAdapter(activity);
        AutoRecyclerView list = findViewById(R.id.data_layout);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        refreshLayout = findViewById(R.id.refreshLayout);
        // A single response holds the whole order, so there is no further page to load.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                loadOrder(2);
            }
        });
        // The refresh layout serves as the content view, so showContent reveals the list together
        // with its pull handle.
        loadState = new EmptyStateLayout(findViewById(R.id.loading_layout), findViewById(R.id.load_failed_layout), refreshLayout) {
            @Override
            protected void onRetry() {
                loadOrder(1);
            }
        };
        loadOrder(1);
    }

    /** loadType 1 is the first load or a retry, 2 a pull-down refresh. */
    private void loadOrder(int loadType) {
        if (loadType == 1) {
            loadState.showLoading();
        }
        CraftsmanApi.getWorkerOrderDetailsByOrderId(AmountParser.parseLong(orderId), new ResponseCallback<TakingOrderDetailsBean>() {
            @Override
            public void onSuccess(ResultBean<TakingOrderDetailsBean> result) {
                // finishRefresh runs in both callbacks, so the pull indicator stops whether the
                // request succeeds or fails.
                refreshLayout.finishRefresh();
                orderDetails = result.getData();
                // A null body leaves orderDetails null, which disables the menu, and it is shown
                // through the failure path with the empty code, not as content.
                if (orderDetails == null) {
                    onFailure(EmptyStateLayout.EMPTY_CODE);
                    return;
                }
                loadState.showContent();
                totalPrice.setText(MoneyUtil.format(orderDetails.getTotalPrice()));
                refundMoney.setText(MoneyUtil.format(orderDetails.getRefundMoney()));
                warrantyMoney.setText(MoneyUtil.format(orderDetails.getWarrantyMoney()));
                adapter.setData(orderDetails.getGoodsList(), orderDetails);
            }

            @Override
            public void onFailure(String code, String msg, Object extra) {
                refreshLayout.finishRefresh();
                loadState.showErrorMessage(code, msg);
            }
        });
    }
}
