/*
 * Lists the refund orders of one house in its own SmartRefreshLayout, and also drives the refresh
 * layout of the host HouseOrderListActivity. newInstance stores the house id, order id and order
 * type, and initView reads them, builds the adapter, wires the refresh listener and the state
 * helper, then starts a first load. Pull-to-refresh calls loadData(2), load-more calls loadData(3)
 * and retry calls loadData(1). A bus message with code 17476 also refreshes. Every response
 * finishes both refresh layouts and sets load-more on both to the same value.
 */
package com.app.djartisan.ui.grabSheet.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.app.djartisan.R;
import com.app.djartisan.order.adapter.HouseOrderAdapter;
import com.app.djartisan.ui.grabSheet.activity.HouseOrderListActivity;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.house.HouseOrderListBean;
import com.soltatro.library.city.fragment.BaseFragment;
import com.bravoza.frame.library.view.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.network.craftsman.CraftsmanApi;
import app.network.callback.ResponseCallback;
import app.util.CollectionUtils;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

@SuppressLint("NonConstantResourceId")
public class HouseRefundOrderFragment extends BaseFragment {


    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;

    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;

    /**
     * The refresh header's image, swapped between two resources by the refresh listener.
     */
    @BindView(R.id.gifImageView)
    GifImageView mGifImageView;
    @BindView(R.id.autoRecyclerView)
    AutoRecyclerView mAutoRecyclerView;
    @BindView(R.id.ok_layout)
    AutoLinearLayout mOkLayout;
    /**
     * This fragment's own refresh layout. It is updated in step with the host activity's
     * mRefreshLayout in every callback.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private HouseOrderAdapter adapter;
    private EmptyStateLayout stateHelper;
    /**
     * The host activity is cast in initView. The callbacks update its mRefreshLayout as well as
     * this fragment's own.
     */
    private HouseOrderListActivity activity3;

    private int orderType;
    private String houseId;
    private String orderId;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message message) {
        if (message.what == 17476) {
            loadData(2);
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @NonNull
    public static Fragment newInstance(String houseId, String orderId, int orderType) {
        Fragment fragment = new HouseRefundOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("houseId", houseId);
        bundle.putString("orderId", orderId);
        bundle.putInt("type", orderType);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_order_refound_list;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            houseId = getArguments().getString("houseId");
            orderId = getArguments().getString("orderId");
            orderType = getArguments().getInt("type", 0);
        }
        activity3 = (HouseOrderListActivity) activity;
        mAutoRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        mAutoRecyclerView.setNestedScrollingEnabled(false);
        Objects.requireNonNull(mAutoRecyclerView.getItemAnimator()).setChangeDuration(0);
        adapter = new HouseOrderAdapter(activity);
        adapter.setOrderType(houseId);
        mAutoRecyclerView.setAdapter(adapter);

        mGifImageView.setImageResource(R.mipmap.loading1);
        // Load-more starts off and is turned on only after a page that is not empty arrives, so
        // loadData(3) cannot run before a first list exists.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadData(3);
            }

            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadData(2);
            }

            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean success) {
                // The loading1 image is put back when the header finishes. From the header's
                // release until then, the loading image is shown.
                mGifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int headerHeight, int extendHeight) {
                mGifImageView.setImageResource(R.mipmap.loading);
            }
        });
        // Retry uses loadType 1, which shows the loading view and, on failure, the error view
        // again.
        stateHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                loadData(1);
            }
        };
        // The first load comes after the listener and the helper exist, because the callbacks use
        // both.
        loadData(1);
    }


    /**
     * loadType: 1 = first load, 2 = refresh, 3 = load more.
     */
    public void loadData(final int loadType) {
        if (loadType == 1) {
            stateHelper.showLoading();
        }
        ResponseCallback<PageResultBean<HouseOrderListBean>> callBack = new ResponseCallback<PageResultBean<HouseOrderListBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<HouseOrderListBean>> data) {
                PageResultBean<HouseOrderListBean> pageResultBean = data.getData();
                // A null page or an empty list is sent to the single-argument onFailure with the
                // no-data code, which turns load-more off on both layouts.
                if (pageResultBean == null || CollectionUtils.isEmpty(pageResultBean.getList())) {
                    onFailure(ResultCodes.codeNoData);
                    return;
                }
                // A successful refresh resets the helper's retry count before the next
                // resolveRetryCount call.
                if (loadType == 2) {
                    stateHelper.resetRetryCount();
                }

                // Both the host's and this fragment's refresh indicators are stopped on every page
                // that is not empty.
                activity3.mRefreshLayout.finishRefresh();
                mRefreshLayout.finishRefresh();
                stateHelper.showContent();
                // Type 3 appends the page to the orders already shown; types 1 and 2 replace them.
                if (loadType == 3) {
                    adapter.addOrders(pageResultBean.getList());
                } else {
                    adapter.setOrders(pageResultBean.getList());
                }
                activity3.mRefreshLayout.setEnableLoadMore(true);
                mRefreshLayout.setEnableLoadMore(true);
            }

            @Override
            public void onFailure(String code, String msg, Object dataBean) {
                // Both indicators are stopped on every failure too, so neither keeps spinning
                // after an error.
                activity3.mRefreshLayout.finishRefresh();
                mRefreshLayout.finishRefresh();
                // The error view replaces the list only on a first load, or on a refresh that
                // returned nothing. For example, a type 2 request failing with a server error code
                // keeps the current orders visible.
                if (loadType == 1 || (loadType == 2 && code.equals(ResultCodes.codeNoData))) {
                    stateHelper.showErrorMessage(code, msg);
                } else if (loadType == 3) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(activity, msg);
                    }
                    stateHelper.decrementRetryCount();
                }

                // Load-more stays on after any failure except no-data, and both layouts get the
                // same value.
                activity3.mRefreshLayout.setEnableLoadMore(!code.equals(ResultCodes.codeNoData));
                mRefreshLayout.setEnableLoadMore(!code.equals(ResultCodes.codeNoData));
            }
        };

        // The fourth argument is what the helper's resolveRetryCount gives for this loadType.
        // stateHelper is used here without a fallback, so initView must have run before any call.
        CraftsmanApi.searchAllWorkerOrderInfoList(houseId, orderId, orderType, stateHelper.resolveRetryCount(loadType), callBack);
    }

}
