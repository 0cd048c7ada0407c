/*
 * Shows a worker's dynamics in WorkerHomeActivity, ordered by orderType, with an EmptyStateLayout
 * switching between the loading, failed and content views. orderType is read from the arguments
 * and can be changed later by setSortType, which reloads as a refresh. initView builds the list
 * and the state layout, then runs a first load; a retry reruns it. loadData handles types 1, 2 and
 * 3 through one callback, chooses the news API by role, and updates the host activity's
 * refreshLayout.
 */
package com.soltatro.library.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.news.DynamicListBean;
import com.soltatro.library.R;
import com.soltatro.library.adapter2.DynamicListAdapter;
import com.soltatro.library.ui.user.activity.WorkerHomeActivity;
import com.bravoza.frame.library.view.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.startup.AppConfig;
import app.network.callback.ResponseCallback;
import app.util.CollectionUtils;

import java.util.Objects;
import network.constants.ResultCodes;

/**
 * 工人主页动态
 */
public class WorkerHomeFragment extends BaseListFragment {

    /**
     * Dynamics are replaced on types 1 and 2 and appended on type 3.
     */
    private DynamicListAdapter adapter;

    /**
     * Controls the state views and provides the count sent with each news query.
     */
    private EmptyStateLayout loader;

    /**
     * Sort value passed to every news query, set from the arguments or by setSortType.
     */
    private int orderType;

    private String workerId;

    /**
     * workerId and orderType ride in the arguments Bundle, so initView can read them after the
     * fragment is recreated.
     */
    public static WorkerHomeFragment newInstance(String workerId, int orderType) {
        WorkerHomeFragment fragment = new WorkerHomeFragment();
        Bundle args = new Bundle();
        args.putString("workerId", workerId);
        args.putInt("orderType", orderType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setSortType(int orderType) {
        // The value is stored before the type-2 reload, so the refreshed page uses the new order.
        this.orderType = orderType;
        loadData(2);
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            workerId = getArguments().getString("workerId");
            // A missing "orderType" key defaults to 2. Without arguments, orderType stays 0 and
            // workerId stays null.
            orderType = getArguments().getInt("orderType", 2);
        }
        AutoLinearLayout loadingLayout = rootView.findViewById(R.id.loading_layout);
        AutoLinearLayout loadFailedLayout = rootView.findViewById(R.id.load_failed_layout);
        RecyclerView dataLayout = (AutoRecyclerView) rootView.findViewById(R.id.data_layout);
        AutoLinearLayout okLayout = rootView.findViewById(R.id.ok_layout);
        adapter = new DynamicListAdapter(activity);
        adapter.setViewType(1);
        dataLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Change animations take zero time, so rebinding items does not animate; requireNonNull
        // throws if the list has no animator.
        Objects.requireNonNull(dataLayout.getItemAnimator()).setChangeDuration(0L);
        // The list does not take part in nested scrolling with its parent container.
        dataLayout.setNestedScrollingEnabled(false);
        dataLayout.setAdapter(adapter);
        // A retry restarts as a first load.
        loader = new EmptyStateLayout(loadingLayout,loadFailedLayout,okLayout) {
            @Override
            protected void onRetry() {
                loadData(1);
            }
        };
        loadData(1);
    }

    @Override
    public void loadData(int type) {
        // Only a first load shows the loading view over the list.
        if (type == 1) {
            loader.showLoading();
        }
        ResponseCallback callback = new ResponseCallback<PageResultBean<DynamicListBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<DynamicListBean>> bean) {
                PageResultBean<DynamicListBean> pageResultBean = bean.getData();
                // A null page or an empty list becomes a no-data failure. The host must be
                // WorkerHomeActivity for the cast to its refreshLayout.
                if (pageResultBean != null && !CollectionUtils.isEmpty(pageResultBean.getList())) {
                    loader.showContent();
                    ((WorkerHomeActivity) activity).refreshLayout.finishRefresh();
                    if (type == 2) {
                        //刷新
                        loader.resetRetryCount();
                    }
                    // Type 3 appends the page; types 1 and 2 replace the items.
                    if (type == 3) {
                        adapter.addItems(pageResultBean.getList());
                    } else {
                        adapter.setItems(pageResultBean.getList());
                    }
                    ((WorkerHomeActivity) activity).refreshLayout.setEnableLoadMore(true);
                } else {
                    //无数据
                    onFailure(ResultCodes.codeNoData);
                }
            }

            @Override
            public void onFailure(String code, String msg, Object extra) {
                ((WorkerHomeActivity) activity).refreshLayout.finishRefresh();
                // A first load shows any failure in the state layout, while a refresh shows only
                // no-data. Example: setSortType followed by a network failure keeps the old items,
                // ends the refresh and leaves load more on. code must be non-null.
                if (type == 1 ||
                        (type == 2 && code.equals(ResultCodes.codeNoData))) {
                    //初次/刷新 请求结果显示到State
                    loader.showErrorMessage(code, msg);
                } else if (type == 3) {//请求更多失败
                    // A failed load more keeps the list, toasts a non-empty msg, and steps the
                    // loader's count back.
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(activity, msg);
                    }
                    loader.decrementRetryCount();
                }
                ((WorkerHomeActivity) activity).refreshLayout.setEnableLoadMore(!code.equals(ResultCodes.codeNoData));
            }
        };

        // Roles 1 and 5 query by workerId and orderType, and role 2 by orderType alone. Any other
        // role sends nothing.
        switch (AppConfig.getRole()) {
            case 1:
                // The count is 1 whenever the loader has not been built yet.
                app.network.news.NewsApi.queryArtisanHomePageDecNews(workerId, orderType, loader != null ? loader.resolveRetryCount(type) : 1, callback);
                break;
            case 2:
                com.soltatro.framework.network.api.news.NewsApi.queryHomePageDecNews(orderType, loader != null ? loader.resolveRetryCount(type) : 1, callback);
                break;
            case 5:
                app.network.news.NewsApi.queryArtisanHomePageDecNews(workerId, orderType, loader != null ? loader.resolveRetryCount(type) : 1, callback);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_workerhome;
    }
}
