/*
 * Shows the money breakdown and account flow for one order. onCreate parses the order JSON passed
 * by start, then initView fills the three amount fields, sets up the list, the pull-refresh
 * listener and the empty/error state holder, and makes the first request. Every request goes
 * through loadFlow. Its loadType (1 first load or retry, 2 pull refresh, 3 load more) decides
 * which state view appears, whether rows replace or extend the adapter's list, and how loadState's
 * count moves. The order number in orderDetails is the only query key, so orderDetails must be set
 * before initView runs.
 */
package com.app.djartisan.ui.my.activity;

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
import com.app.djartisan.ui.my.adapter.CapitalFlowItemAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.craftsman.TakingOrderDetailsBean;
import com.soltatro.framework.network.bean.pay.AccountDetailBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.push.util.BadgeManager;
import app.api.pay.PayApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.MoneyUtil;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

/**
 * 拿钱明细
 */
public class HouseWalletFlowActivity extends BaseSliderActivity {

    @BindView(R.id.back)
    ImageView mBack;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.menu01)
    ImageView mMenu01;
    @BindView(R.id.red_image)
    RKAnimationButton mRedImage;


    @BindView(R.id.totalPrice)
    TextView mTotalPrice;
    /**
     * 退款金额
     */
    @BindView(R.id.refundMoney)
    TextView mRefundMoney;
    /**
     * 质保金
     */
    @BindView(R.id.warrantyMoney)
    TextView mWarrantyMoney;

    /**
     * Parsed once in onCreate from the "dataJson" extra. initView and every loadFlow call read it
     * without a null check.
     */
    private TakingOrderDetailsBean orderDetails;

    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.gifImageView)
    GifImageView mGifImageView;
    @BindView(R.id.data_layout)
    AutoRecyclerView mDataLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Switches between the loading, failed and content views, and supplies and adjusts the count
     * sent with each request.
     */
    private EmptyStateLayout loadState;
    private CapitalFlowItemAdapter adapter;

    private void initView() {
        // These amounts come from the order passed in, not from the flow request, so a refresh
        // does not change them.
        mTotalPrice.setText(MoneyUtil.format(orderDetails.getTotalPrice()));
        mRefundMoney.setText(MoneyUtil.format(orderDetails.getRefundMoney()));
        mWarrantyMoney.setText(MoneyUtil.format(orderDetails.getWarrantyMoney()));
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("拿钱明细");
        mTitle.setVisibility(View.VISIBLE);
        mMenu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        mMenu01.setVisibility(View.VISIBLE);


        adapter = new CapitalFlowItemAdapter(activity);
        mDataLayout.setLayoutManager(new LinearLayoutManager(activity));
        mDataLayout.setAdapter(adapter);


        mGifImageView.setImageResource(R.mipmap.loading1);
        // Load more stays off until a request returns rows, so an empty or failed first load
        // cannot lead to loadFlow(3).
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadFlow(3);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadFlow(2);
            }

            // The header swaps between two images: loading while released, then back to loading1,
            // the idle image set above, once it finishes.
            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean success) {
                mGifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int height, int maxHeight) {
                mGifImageView.setImageResource(R.mipmap.loading);
            }
        });
        // Retry from the failed view runs a full first load again, with its loading view.
        loadState = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mRefreshLayout) {
            @Override
            protected void onRetry() {
                loadFlow(1);
            }
        };
        // loadState and adapter must already be set here, because loadFlow uses both.
        loadFlow(1);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_wallet_flow);
        // This must run before initView, which reads orderDetails at once. The extra has to be
        // JSON of a TakingOrderDetailsBean, as sent by start.
        orderDetails= new Gson().fromJson(getIntent().getStringExtra("dataJson"), new TypeToken<TakingOrderDetailsBean>() {
        }.getType());
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only in onCreate, so the badge is updated again after
        // returning from another screen, such as the message list opened by menu01.
        BadgeManager.updateBadge(mRedImage);

    }

    @OnClick({R.id.back, R.id.menu01})
    public void onViewClicked(View view) {
        // The click is handled only when ClickUtil.isFastClick() returns true; otherwise it is
        // dropped.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.menu01:
                NewsActivity.start(activity);
                break;
            default:
                break;
        }
    }

    /**
     * dataJson becomes the "dataJson" extra that onCreate parses, so pass a serialised
     * TakingOrderDetailsBean.
     */
    public static void start(Activity activity, String dataJson) {
        Intent intent = new Intent(activity, HouseWalletFlowActivity.class);
        intent.putExtra("dataJson", dataJson);
        activity.startActivity(intent);
    }

    private void loadFlow(int loadType) {
        if (loadType == 1) {
            loadState.showLoading();
        }
        // The second argument is whatever loadState derives from loadType, so the three load kinds
        // can send different values.
        PayApi.queryAccountFlowByOrderNo(orderDetails.getOrderNumber(), loadState.resolveRetryCount(loadType), new ResponseCallback<PageResultBean<AccountDetailBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<AccountDetailBean>> resultBean) {
                List<AccountDetailBean> list = resultBean.getData().getList();
                // An empty page goes to onError with the no-data code, and the adapter is not
                // touched in this branch.
                if (CollectionUtils.isEmpty(list)) {
                    onError(ResultCodes.codeNoData);
                    return;
                }
                loadState.showContent();
                mRefreshLayout.finishRefresh();
                // A successful pull refresh resets loadState's count, since its rows replace the
                // whole list below.
                if (loadType == 2) {
                    loadState.resetRetryCount();
                }
                // Example: a load more (3) appends its rows after the current ones, while types 1
                // and 2 replace the list.
                if (loadType == 3) {
                    adapter.addItems(list);
                } else {
                    adapter.setItems(list);
                }
                // Any non-empty page enables load more, including the page from a refresh.
                mRefreshLayout.setEnableLoadMore(true);
            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                mRefreshLayout.finishRefresh();
                // The error view covers the list after a failed first load. On a refresh it
                // appears only for the no-data code; other refresh failures keep the current rows.
                if (loadType == 1 || (loadType == 2 && code.equals(ResultCodes.codeNoData))) {
                    loadState.showErrorMessage(code, msg);
                } else if (loadType == 3) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(activity, msg);
                    }
                    loadState.decrementRetryCount();
                }
                // Load more is turned off only for the no-data code. Other failures leave it on,
                // so the user can pull for more again.
                mRefreshLayout.setEnableLoadMore(!code.equals(ResultCodes.codeNoData));
            }
        });
    }
}
