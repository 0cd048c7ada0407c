/*
 * Shows who a bill was issued to and a paged list of the goods bought against it. The SeeBillBean
 * arrives as JSON, fills the header through getActivityName, and supplies billingId and houseId
 * for BillTemplateApi.getBillGoodsBuyInfo. loadOrders takes a mode: 1 for the first load or retry,
 * 2 for pull-to-refresh and 3 for load-more. That mode decides how the page number is resolved,
 * whether the list is replaced or appended, and how failures are shown. Load-more stays off until
 * a page succeeds.
 */
package com.app.djartisan.ui.billing.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.billing.adapter.BillSituationGoodsAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.billing.SeeBillBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.eshop.OrderGoodsBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.google.gson.Gson;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import com.soltatro.framework.network.api.bill.BillTemplateApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

/**
 * 开单商品购买情况
 */
@SuppressLint("NonConstantResourceId")
public class BillOrderBuySituationActivity extends BaseSliderActivity {


    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.autoRecyclerView)
    AutoRecyclerView mAutoRecyclerView;
    @BindView(R.id.ok_layout)
    AutoLinearLayout mOkLayout;
    @BindView(R.id.item_name)
    TextView mItemName;
    @BindView(R.id.item_phone)
    TextView mItemPhone;
    @BindView(R.id.item_address)
    TextView mItemAddress;

    @BindView(R.id.gifImageView)
    GifImageView mGifImageView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.user_layout)
    RKAnimationLinearLayout mUserLayout;

    private EmptyStateLayout loadingHelper;
    private BillSituationGoodsAdapter adapter;
    /**
     * Null when the intent JSON is missing; the header is then hidden and empty ids are sent with
     * each request.
     */
    private SeeBillBean bill;


    @SuppressLint("SetTextI18n")
    private void initView() {
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("开单商品购买情况");
        mTitle.setVisibility(View.VISIBLE);

        mAutoRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAutoRecyclerView.setNestedScrollingEnabled(false);
        // A zero change duration removes the animation when a row's data changes; requireNonNull
        // throws if the list has no item animator.
        Objects.requireNonNull(mAutoRecyclerView.getItemAnimator()).setChangeDuration(0);
        adapter = new BillSituationGoodsAdapter(activity);
        mAutoRecyclerView.setAdapter(adapter);

        // The header shows loading1 at rest, swaps to loading once released, and returns to
        // loading1 when finished.
        mGifImageView.setImageResource(R.mipmap.loading1);
        // Load-more starts disabled and is turned on only after a page loads.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadOrders(3);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadOrders(2);
            }

            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean success) {
                mGifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int height, int maxDragHeight) {
                mGifImageView.setImageResource(R.mipmap.loading);
            }

        });


        // The header is filled before loadingHelper exists, which it does not need; loadingHelper
        // must be built before loadOrders(1), which uses it.
        getActivityName();
        loadingHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                loadOrders(1);
            }
        };
        loadOrders(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_order_buy_situation);
        // Gson returns null for a missing extra, leaving bill null.
        bill = new Gson().fromJson(getIntent().getStringExtra("bean"), SeeBillBean.class);
        initView();
    }


    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        if (!ClickUtil.canClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    /**
     * 显示用户信息
     */
    private void getActivityName() {
        if (bill == null) {
            mUserLayout.setVisibility(View.GONE);
            return;
        }
        mUserLayout.setVisibility(View.VISIBLE);
        // The real name is preferred, and an empty one falls back to the nickname.
        mItemName.setText(!TextUtils.isEmpty(bill.getRealName()) ? bill.getRealName() : bill.getNickname());
        mItemPhone.setText(bill.getMobile());
        mItemAddress.setText(bill.getAddress());
    }


    public static void start(Activity activity, SeeBillBean bean) {
        Intent intent = new Intent(activity, BillOrderBuySituationActivity.class);
        // The bean travels as a JSON string, so the opened screen works on its own parsed copy.
        intent.putExtra("bean", new Gson().toJson(bean));
        activity.startActivity(intent);
    }


    /**
     * 分页加载商品购买情况，type 为 1 时是首次加载或重试
     */
    private void loadOrders(int type) {
        // Only the first load or a retry shows the full loading view; refresh and load-more rely
        // on the refresh layout.
        if (type == 1) {
            loadingHelper.showLoading();
        }
        // The page number comes from loadingHelper.resolveRetryCount for the given mode.
        int pageNum = loadingHelper.resolveRetryCount(type);
        String billingId = bill == null ? "" : bill.getBillingId();
        String houseId = bill == null ? "" : bill.getHouseId();
        BillTemplateApi.getBillGoodsBuyInfo(pageNum, billingId, houseId, new ResponseCallback<PageResultBean<OrderGoodsBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<OrderGoodsBean>> data) {
                PageResultBean<OrderGoodsBean> pageResultBean = data.getData();
                // A missing or empty page is handed to onErrorCode with the no-data code instead
                // of being shown.
                if (pageResultBean == null || CollectionUtils.isEmpty(pageResultBean.getList())) {
                    onErrorCode(ResultCodes.codeNoData);
                    return;
                }
                // A successful refresh resets the helper's count before the list is replaced.
                if (type == 2) {
                    loadingHelper.resetRetryCount();
                }
                mRefreshLayout.finishRefresh();
                loadingHelper.showContent();
                // Load-more appends the page; first load, retry and refresh replace the whole
                // list.
                if (type == 3) {
                    adapter.addGoods(pageResultBean.getList());
                } else {
                    adapter.setGoodsList(pageResultBean.getList());
                }
                mRefreshLayout.setEnableLoadMore(true);
            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                mRefreshLayout.finishRefresh();
                // First load always shows the error view; refresh shows it only for no data, so
                // other refresh errors keep the current list; load-more toasts any message and
                // decrements the helper's count.
                if (type == 1 || (type == 2 && code.equals(ResultCodes.codeNoData))) {
                    loadingHelper.showErrorMessage(code, msg);
                } else if (type == 3) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(activity, msg);
                    }
                    loadingHelper.decrementRetryCount();
                }
                // e.g. a no-data failure on load-more toasts and then turns load-more off, while
                // any other error code turns it back on.
                mRefreshLayout.setEnableLoadMore(!code.equals(ResultCodes.codeNoData));
            }
        });
    }

}
