/*
 * Lists the worker orders of one house inside HouseOrderListActivity, whose mRefreshLayout drives
 * refresh and load-more. newInstance puts the house id, order id, order type and house name into
 * the arguments. initView reads them, casts the host activity, sets up the adapter and the state
 * helper, and starts a first load. loadData calls CraftsmanApi.searchAllWorkerOrderInfoList, and
 * its callback finishes the activity's refresh, replaces or appends orders, and switches the
 * activity's load-more on or off. A bus message with code 17476 triggers a refresh.
 */
package com.app.djartisan.ui.grabSheet.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.app.djartisan.R;
import com.app.djartisan.order.adapter.HouseOrderListAdapter;
import com.app.djartisan.ui.grabSheet.activity.HouseOrderListActivity;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.house.HouseOrderListBean;
import com.soltatro.library.city.fragment.BaseFragment;
import com.bravoza.frame.library.view.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.network.craftsman.CraftsmanApi;
import app.network.callback.ResponseCallback;
import app.util.CollectionUtils;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import network.constants.ResultCodes;

@SuppressLint("NonConstantResourceId")
public class HouseOrderFragment extends BaseFragment {


    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.autoRecyclerView)
    AutoRecyclerView mAutoRecyclerView;
    @BindView(R.id.ok_layout)
    AutoLinearLayout mOkLayout;

    private HouseOrderListAdapter adapter;
    private EmptyStateLayout stateHelper;
    /**
     * The host activity is cast to HouseOrderListActivity in initView. Both callbacks use its
     * mRefreshLayout, so this fragment works only inside that activity.
     */
    private HouseOrderListActivity activity2;

    /**
     * Defaults to 0 when the "type" argument is absent.
     */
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

    public static Fragment newInstance(String houseId, String orderId, int orderType, String houseName) {
        Fragment fragment = new HouseOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("houseId", houseId);
        bundle.putString("orderId", orderId);
        bundle.putInt("type", orderType);
        bundle.putString("houseName", houseName);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_order_list;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            houseId = getArguments().getString("houseId");
            orderId = getArguments().getString("orderId");
            orderType = getArguments().getInt("type", 0);
        }
        activity2 = (HouseOrderListActivity) this.activity;

        // The house name is read outside the null check above and goes only to the adapter.
        String houseName = getArguments().getString("houseName");

        mAutoRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        mAutoRecyclerView.setNestedScrollingEnabled(false);
        Objects.requireNonNull(mAutoRecyclerView.getItemAnimator()).setChangeDuration(0);
        adapter = new HouseOrderListAdapter(activity);
        // The adapter gets the house id, order type and name before it is attached, so its rows
        // can use them from the first bind.
        adapter.setHouseParams(houseId, orderType, houseName);
        mAutoRecyclerView.setAdapter(adapter);

        stateHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                loadData(1);
            }
        };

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
                // no-data code, so an empty load-more page turns load-more off below.
                if (pageResultBean == null || CollectionUtils.isEmpty(pageResultBean.getList())) {
                    onFailure(ResultCodes.codeNoData);
                    return;
                }
                // A successful refresh resets the helper's retry count, which the next
                // resolveRetryCount call reads.
                if (loadType == 2) {
                    stateHelper.resetRetryCount();
                }

                activity2.mRefreshLayout.finishRefresh();
                stateHelper.showContent();
                // Type 3 appends the page to the orders already shown; types 1 and 2 replace them.
                if (loadType == 3) {
                    adapter.addOrders(pageResultBean.getList());
                } else {
                    adapter.setOrders(pageResultBean.getList());
                }
                // Any page that is not empty turns load-more back on.
                activity2.mRefreshLayout.setEnableLoadMore(true);
            }

            @Override
            public void onFailure(String code, String msg, Object dataBean) {
                activity2.mRefreshLayout.finishRefresh();
                // The error view replaces the list only on a first load, or on a refresh that
                // returned nothing. A refresh that fails with any other code keeps the old list.
                // For example, loadType 2 with a server error code leaves the orders on screen and
                // only stops the refresh indicator.
                if (loadType == 1 || (loadType == 2 && code.equals(ResultCodes.codeNoData))) {
                    stateHelper.showErrorMessage(code, msg);
                } else if (loadType == 3) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(activity, msg);
                    }
                    stateHelper.decrementRetryCount();
                }

                // Load-more stays on after any failure except no-data. For example, an empty page
                // on a type 3 request turns it off.
                activity2.mRefreshLayout.setEnableLoadMore(!code.equals(ResultCodes.codeNoData));
            }
        };

        // The fourth argument is what the helper's resolveRetryCount gives for this loadType. It
        // is 1 when stateHelper has not been created yet, as when loadData runs before initView.
        CraftsmanApi.searchAllWorkerOrderInfoList(houseId, orderId, orderType, stateHelper == null ? 1 : stateHelper.resolveRetryCount(loadType), callBack);
    }
}
