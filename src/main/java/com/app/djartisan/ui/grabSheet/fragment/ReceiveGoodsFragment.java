/*
 * Lists delivery orders for one house in a pull-to-refresh RecyclerView, switching among loading,
 * failed and content layouts through an EmptyStateLayout. initView reads type and houseId from the
 * arguments, builds the adapter and listeners, then starts a first load. Every reload path funnels
 * into loadData with a load type: pull refresh, the adapter's onLoadFinished, event 4401 and
 * retry. loadData passes houseId, type and a value from stateLayout.resolveRetryCount to
 * CraftsmanApi.searchDeliveryOrderInfoList. Its callback replaces or appends the list and decides
 * whether load-more stays on.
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
import com.app.djartisan.order.adapter.DeliveryOrderAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.eshop.OrderDeliveryListBean;
import com.soltatro.library.city.fragment.BaseFragment;
import com.bravoza.frame.library.view.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.network.callback.ResponseCallback;
import app.network.craftsman.CraftsmanApi;
import app.util.CollectionUtils;

import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

/**
 * 发货单列表
 */
@SuppressLint("NonConstantResourceId")
public class ReceiveGoodsFragment extends BaseFragment {

    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.gifImageView)
    GifImageView mGifImageView;
    @BindView(R.id.autoRecyclerView)
    AutoRecyclerView mAutoRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ok_layout)
    AutoLinearLayout mOkLayout;
    private DeliveryOrderAdapter adapter;
    /**
     * Passed both to adapter.setState and to the API query, so the list shown and the rows
     * requested follow the same value.
     */
    private int type;
    private EmptyStateLayout stateLayout;
    /**
     * Stays null when the fragment was created without arguments.
     */
    private String houseId;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message msg) {
        // Event 4401 triggers a refresh (type 2) rather than a first load, so the loading layout
        // is not shown over the current list.
        if (msg.what == 4401) {
            loadData(2);
        }
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            houseId = getArguments().getString("houseId");
        }
        mAutoRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAutoRecyclerView.setNestedScrollingEnabled(false);
        // getItemAnimator can return null, and requireNonNull then throws. A zero change duration
        // makes item updates redraw without the change animation.
        Objects.requireNonNull(mAutoRecyclerView.getItemAnimator()).setChangeDuration(0);
        adapter = new DeliveryOrderAdapter(activity) {
            @Override
            protected void onLoadFinished() {
                // Whenever the adapter reports onLoadFinished, a refresh is issued through the
                // same path as a pull-down.
                loadData(2);
            }
        };
        adapter.setState(type);
        mAutoRecyclerView.setAdapter(adapter);
        mGifImageView.setImageResource(R.mipmap.loading1);   // 下拉刷新动画
        // Load-more starts disabled and is turned on only by a successful load or a failure other
        // than no-data.
        mRefreshLayout.setEnableLoadMore(false);         //禁止加载更多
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
                // The header gif switches to the loading animation when the header is released and
                // back to loading1 when it finishes.
                mGifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int headerHeight, int extendHeight) {
                mGifImageView.setImageResource(R.mipmap.loading);
            }


        });
        stateLayout = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                // Retry runs a first load, so the loading layout is shown again.
                loadData(1);
            }
        };

        loadData(1);
    }

    @NonNull
    public static Fragment newInstance(int type, String houseId) {
        Fragment fragment = new ReceiveGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("houseId", houseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_receive_goods;
    }

    // loadType: 1 first load, 2 refresh, 3 load more
    private void loadData(final int loadType) {
        // Only a first load shows the loading layout. Refresh and load-more keep the current
        // content visible.
        if (loadType == 1) {
            stateLayout.showLoading();
        }
        ResponseCallback<PageResultBean<OrderDeliveryListBean>> callback = new ResponseCallback<PageResultBean<OrderDeliveryListBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<OrderDeliveryListBean>> resultBean) {
                PageResultBean<OrderDeliveryListBean> returnBeans = resultBean.getData();
                // A null page or an empty list is treated as a failure with codeNoData, so it
                // follows the same display rules as onFailure.
                if (returnBeans != null && !CollectionUtils.isEmpty(returnBeans.getList())) {
                    if (loadType == 2) {
                        // A successful refresh resets the retry count that resolveRetryCount uses
                        // for the next request.
                        stateLayout.resetRetryCount();
                    }

                    stateLayout.showSuccess();

                    // Load-more appends to the adapter, while first load and refresh replace its
                    // contents.
                    if (loadType == 3) {
                        adapter.addDeliveries(returnBeans.getList());
                    } else {
                        adapter.setDeliveries(returnBeans.getList());
                    }
                    // The view binding nulls mRefreshLayout on unbind, and a response can arrive
                    // after that, hence the check.
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.setEnableLoadMore(true);
                    }

                } else {
                    onFailureCode(ResultCodes.codeNoData);
                }
            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                // For example, a first load that fails with any code shows the error layout. A
                // refresh shows it only for codeNoData, including an empty list, and keeps the old
                // list otherwise. A failed load-more toasts the message and decrements the retry
                // count.
                if (loadType == 1 || (loadType == 2 && code.equals(ResultCodes.codeNoData))) {
                    stateLayout.showErrorMessage(code, msg);
                } else if (loadType == 3) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(activity, msg);
                    }
                    stateLayout.decrementRetryCount();
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    // Load-more stays enabled after any failure except codeNoData, which means no
                    // further page is requested.
                    mRefreshLayout.setEnableLoadMore(!code.equals(ResultCodes.codeNoData));
                }
            }
        };
        CraftsmanApi.searchDeliveryOrderInfoList(houseId, type, stateLayout.resolveRetryCount(loadType), callback);
    }


    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
