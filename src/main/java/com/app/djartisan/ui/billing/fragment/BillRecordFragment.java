/*
 * Loads a bill record page once the view is built and shows it through an adapter. One loadData
 * path serves three triggers: the first load and retries (type 1), pull to refresh (type 2) and
 * load more (type 3). EmptyStateLayout switches between the loading, failure and content views and
 * holds the retry count sent with each request. The refresh layout's load more stays off until a
 * page arrives and is switched off again when the server reports no data.
 */
package com.app.djartisan.ui.billing.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;


import com.app.djartisan.R;
import com.app.djartisan.ui.billing.adapter.BillingRecordListAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.billing.BillingRecordBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.city.fragment.BaseFragment;
import com.bravoza.frame.library.view.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.network.callback.ResponseCallback;
import app.util.CollectionUtils;
import com.soltatro.framework.network.api.bill.BillTemplateApi;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

/**
 * Third page of the bill start screen: the bills already issued, paged like the template pages
 * beside it (source type 1: the bill record list).
 */
@SuppressLint("NonConstantResourceId")
public class BillRecordFragment extends BaseFragment {
    private AutoRecyclerView mAutoRecyclerView;
    private GifImageView mGifImageView;
    private AutoLinearLayout mOkLayout;
    private SmartRefreshLayout mRefreshLayout;
    private View mLoading;
    private View mLoadFail;

    private BillingRecordListAdapter adapter;
    private EmptyStateLayout loadingHelper;

    /**
     * The house id passed here is read back in initView and handed to the adapter; it is not sent
     * with the page query.
     */
    @NonNull
    public static Fragment newInstance(String houseId) {
        Fragment fragment = new BillRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("houseId", houseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bill_record_431;
    }

    @Override
    protected void initView() {
        mAutoRecyclerView = rootView.findViewById(R.id.autoRecyclerView);
        mGifImageView = rootView.findViewById(R.id.gifImageView);
        mOkLayout = rootView.findViewById(R.id.ok_layout);
        mRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        mLoading = rootView.findViewById(R.id.loading);
        mLoadFail = rootView.findViewById(R.id.load_fail);
        String houseId = getArguments() == null ? null : getArguments().getString("houseId");
        mAutoRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BillingRecordListAdapter(activity, houseId);
        // Uses the same two type values that loadData passes to the page query.
        adapter.setTypes(0, 1);
        mAutoRecyclerView.setAdapter(adapter);
        mGifImageView.setImageResource(R.mipmap.loading1);
        // Load more is enabled only after a successful page, so it can't fire before there is a
        // list to append to.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(3);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(2);
            }
        });
        // A retry from the failure view goes through the first-load path, so the full loading view
        // shows again.
        loadingHelper = new EmptyStateLayout(mLoading, mLoadFail, mOkLayout) {
            @Override
            protected void onRetry() {
                loadData(1);
            }
        };
        loadData(1);
    }

    /** loadType: 1 first load, 2 refresh, 3 load more. */
    private void loadData(int loadType) {
        // Only the first load covers the screen with the loading view. Refresh and load more keep
        // the list visible and use the refresh layout's own indicators.
        if (loadType == 1) {
            loadingHelper.showLoading();
        }
        BillTemplateApi.queryBillRecordPage(0, 1, loadingHelper.resolveRetryCount(loadType), new ResponseCallback<PageResultBean<BillingRecordBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<BillingRecordBean>> data) {
                PageResultBean<BillingRecordBean> result = data.getData();
                // A missing page or an empty list is not shown as content. It takes the callback's
                // error path with the no-data code instead.
                if (result == null || CollectionUtils.isEmpty(result.getList())) {
                    onError(ResultCodes.codeNoData);
                    return;
                }
                loadingHelper.showSuccess();
                // A successful refresh clears the retry count that later requests pass to the
                // query.
                if (loadType == 2) {
                    loadingHelper.resetRetryCount();
                }
                // Load more appends to the rows already shown, while the first load and a refresh
                // replace them.
                if (loadType == 3) {
                    adapter.addData(result.getList());
                } else {
                    adapter.setData(result.getList());
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.setEnableLoadMore(true);
                }
            }

            @Override
            public void onFailure(String code, String msg, Object bean) {
                // Failures are handled by trigger. A first load shows the failure view. A refresh
                // shows it only when no data came back; otherwise the old list stays. Load more
                // shows the message as a toast and decrements the retry count.
                if (loadType == 1 || (loadType == 2 && ResultCodes.codeNoData.equals(code))) {
                    loadingHelper.showErrorMessage(code, msg);
                } else if (loadType == 3) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(activity, msg);
                    }
                    loadingHelper.decrementRetryCount();
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    // Example: a load more that returns the no-data code turns load more off,
                    // which ends further page requests. Any other failure leaves it on, so the
                    // user can pull again.
                    mRefreshLayout.setEnableLoadMore(!ResultCodes.codeNoData.equals(code));
                }
            }
        });
    }
}
