/*
 * Shows a worker's evaluations in WorkerHomeActivity, in an order set by newHot, with an
 * EmptyStateLayout switching between the loading, failed and content views. The order comes first
 * from the arguments and can later be changed through setSortType, which reloads as a refresh.
 * initView wires the list and the state layout and runs a first load. loadData serves types 1, 2
 * and 3 through one callback and picks the API by role. The callback ends the host activity's
 * refresh and turns load more on or off.
 */
package com.soltatro.library.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.evaluate.EvaluateAppListBean;
import com.soltatro.library.R;
import com.soltatro.library.adapter3.WorkerEvaluateAdapter;
import com.soltatro.library.ui.user.activity.WorkerHomeActivity;
import com.bravoza.frame.library.view.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.startup.AppConfig;
import artisan.api.UserCaseApi;
import app.api.account.UserCenterApi;
import app.network.callback.ResponseCallback;
import app.util.CollectionUtils;

import java.util.Objects;
import network.constants.ResultCodes;

/**
 * 工人主页评价
 */

public class WorkerEvaluateFragment extends BaseListFragment {

    /**
     * Evaluations are replaced on types 1 and 2 and appended on type 3.
     */
    private WorkerEvaluateAdapter adapter;

    /**
     * Holds the state views and the count given to getEvaluateList through resolveRetryCount.
     */
    private EmptyStateLayout loader;
    private String workerId;
    /**
     * Sort value sent with the evaluation query for roles 1 and 5; role 2 ignores it.
     */
    private int newHot;

    /**
     * Both values are kept in the arguments Bundle and read back in initView, so they survive
     * fragment recreation.
     */
    public static WorkerEvaluateFragment newInstance(String workerId, int newHot) {
        WorkerEvaluateFragment fragment = new WorkerEvaluateFragment();
        Bundle args = new Bundle();
        args.putString("workerId", workerId);
        args.putInt("newHot", newHot);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setSortType(int sortType) {
        // The new order is stored before the type-2 reload, so the request already carries it.
        // loader must already exist, since loadData calls resolveRetryCount on it without a null
        // check.
        newHot = sortType;
        loadData(2);
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            workerId = getArguments().getString("workerId");
            // A missing "newHot" key defaults to 2. With no arguments at all, newHot keeps 0 and
            // workerId stays null.
            newHot = getArguments().getInt("newHot", 2);
        }
        AutoLinearLayout loadingLayout = rootView.findViewById(R.id.loading_layout);
        AutoLinearLayout loadFailedLayout = rootView.findViewById(R.id.load_failed_layout);
        RecyclerView dataLayout = (AutoRecyclerView) rootView.findViewById(R.id.data_layout);
        AutoLinearLayout okLayout = rootView.findViewById(R.id.ok_layout);
        adapter = new WorkerEvaluateAdapter(activity);
        dataLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A zero change duration means rebinding items shows no change animation; requireNonNull
        // throws if no item animator is set.
        Objects.requireNonNull(dataLayout.getItemAnimator()).setChangeDuration(0L);
        // Nested scrolling is off, so the list does not take part in nested scrolling with its
        // enclosing container.
        dataLayout.setNestedScrollingEnabled(false);
        dataLayout.setAdapter(adapter);
        // A retry starts over with a first load.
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
        // Only the first load shows the loading view.
        if (type == 1) {
            loader.showLoading();
        }
        ResponseCallback callback = new ResponseCallback<PageResultBean<EvaluateAppListBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<EvaluateAppListBean>> bean) {
                PageResultBean<EvaluateAppListBean> pageResultBean = bean.getData();
                // A null page or an empty list goes to onFailure as no-data. The activity must be
                // a WorkerHomeActivity for the refreshLayout cast.
                if (pageResultBean != null && !CollectionUtils.isEmpty(pageResultBean.getList())) {
                    ((WorkerHomeActivity) activity).refreshLayout.finishRefresh();
                    loader.showContent();
                    if (type == 2) {
                        loader.resetRetryCount();
                    }
                    // Load more appends the page; the other types replace the list.
                    if (type == 3) {
                        adapter.addEvaluates(pageResultBean.getList());
                    } else {
                        adapter.setEvaluates(pageResultBean.getList());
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
                // First-load failures always reach the state layout, but refresh failures do so
                // only on no-data. So after setSortType, a refresh that fails with another code
                // keeps the list in the old order. code must not be null.
                if (type == 1 ||
                        (type == 2 && code.equals(ResultCodes.codeNoData))) {
                    //初次/刷新 请求结果显示到State
                    loader.showErrorMessage(code, msg);
                } else if (type == 3) {//请求更多失败
                    // A failed load more keeps the items, toasts a non-empty msg, and undoes one
                    // step of the loader's count.
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(activity, msg);
                    }
                    loader.decrementRetryCount();
                }
                ((WorkerHomeActivity) activity).refreshLayout.setEnableLoadMore(!code.equals(ResultCodes.codeNoData));
            }
        };

        // Roles 1 and 5 send newHot to UserCenterApi, and role 2 calls UserCaseApi with no sort
        // value. Other roles trigger no request, so a first load stays on the loading view.
        switch (AppConfig.getRole()) {
            case 1:
                UserCenterApi.getEvaluateList(workerId, newHot, loader.resolveRetryCount(type), callback);
                break;
            case 2:
                UserCaseApi.getEvaluateList(workerId, loader.resolveRetryCount(type), callback);
                break;
            case 5:
                UserCenterApi.getEvaluateList(workerId, newHot, loader.resolveRetryCount(type), callback);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_workerevaluate;
    }
}
