/*
 * Shows the evaluations of one worker inside ArtisanHomeActivity, with an EmptyStateLayout
 * switching between the loading, failed and content views. initView reads workerId from the
 * arguments, wires the list and the state layout, then runs a first load; a retry from the failed
 * view does the same. loadData handles first load, refresh and load more (types 1, 2 and 3)
 * through one callback, and chooses the API by AppConfig.getRole(). The callback finishes the host
 * activity's refreshLayout and enables load more only while data keeps arriving.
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
import com.soltatro.library.ui.user.activity.ArtisanHomeActivity;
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
 * 查看用户信息(工人的帮盖评论)->评价effect
 */

public class ArtisanEvaluateFragment extends BaseListFragment {

    /**
     * Receives the evaluations: setEvaluates replaces them on types 1 and 2, and addEvaluates
     * appends them on type 3.
     */
    private WorkerEvaluateAdapter adapter;

    /**
     * Owns the state views and the count that loadData passes to getEvaluateList through
     * resolveRetryCount.
     */
    private EmptyStateLayout loader;
    private String workerId;

    /**
     * workerId travels in the arguments Bundle, so it survives fragment recreation and is read
     * back in initView.
     */
    public static ArtisanEvaluateFragment newInstance(String workerId) {
        ArtisanEvaluateFragment fragment = new ArtisanEvaluateFragment();
        Bundle args = new Bundle();
        args.putString("workerId", workerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // If arguments are missing, workerId stays null and is sent as is.
        if (getArguments() != null) {
            workerId = getArguments().getString("workerId");
        }
        AutoLinearLayout loadingLayout = rootView.findViewById(R.id.loading_layout);
        AutoLinearLayout loadFailedLayout = rootView.findViewById(R.id.load_failed_layout);
        RecyclerView dataLayout = (AutoRecyclerView) rootView.findViewById(R.id.data_layout);
        AutoLinearLayout okLayout = rootView.findViewById(R.id.ok_layout);
        adapter = new WorkerEvaluateAdapter(activity);
        dataLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Setting the change duration to 0 removes the change animation when items rebind;
        // requireNonNull throws if no item animator is set.
        Objects.requireNonNull(dataLayout.getItemAnimator()).setChangeDuration(0L);
        // With nested scrolling off, the list does not take part in nested scrolling with its
        // enclosing scroll container.
        dataLayout.setNestedScrollingEnabled(false);
        dataLayout.setAdapter(adapter);
        // Retry reloads from scratch as type 1, which shows the loading view first.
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
        // Only the first load shows the loading view; refresh and load more leave the items on
        // screen.
        if (type == 1) {
            loader.showLoading();
        }
        ResponseCallback callback = new ResponseCallback<PageResultBean<EvaluateAppListBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<EvaluateAppListBean>> bean) {
                PageResultBean<EvaluateAppListBean> pageResultBean = bean.getData();
                // A null page or an empty list counts as no-data and goes through onFailure. The
                // activity must be an ArtisanHomeActivity for the refreshLayout cast to work.
                if (pageResultBean != null && !CollectionUtils.isEmpty(pageResultBean.getList())) {
                    ((ArtisanHomeActivity) activity).refreshLayout.finishRefresh();
                    loader.showContent();
                    if (type == 2) {
                        //刷新
                        loader.resetRetryCount();
                    }
                    // Type 3 adds the page to the end; types 1 and 2 replace the list.
                    if (type == 3) {
                        adapter.addEvaluates(pageResultBean.getList());
                    } else {
                        adapter.setEvaluates(pageResultBean.getList());
                    }
                    ((ArtisanHomeActivity) activity).refreshLayout.setEnableLoadMore(true);
                } else {
                    //无数据
                    onFailure(ResultCodes.codeNoData);
                }
            }

            @Override
            public void onFailure(String code, String msg, Object extra) {
                ((ArtisanHomeActivity) activity).refreshLayout.finishRefresh();
                // Every first-load failure reaches the state layout, but a refresh only does so on
                // no-data. Example: a refresh failing with a server error code keeps the old
                // evaluations and keeps load more on. code must not be null, because equals is
                // called on it.
                if (type == 1 ||
                        (type == 2 && code.equals(ResultCodes.codeNoData))) {
                    //初次/刷新 请求结果显示到State
                    loader.showErrorMessage(code, msg);
                } else if (type == 3) {//请求更多失败
                    // On a failed load more the list stays, a non-empty msg becomes a toast, and
                    // decrementRetryCount undoes one step of the loader's count.
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(activity, msg);
                    }
                    loader.decrementRetryCount();
                }
                ((ArtisanHomeActivity) activity).refreshLayout.setEnableLoadMore(!code.equals(ResultCodes.codeNoData));
            }
        };

        // Roles 1 and 5 call UserCenterApi with a fixed sort value of 2, which is also
        // WorkerEvaluateFragment's default. Role 2 calls UserCaseApi with no sort value, and any
        // other role sends nothing.
        switch (AppConfig.getRole()) {
            case 1:
                UserCenterApi.getEvaluateList(workerId, 2, loader.resolveRetryCount(type), callback);
                break;
            case 2:
                UserCaseApi.getEvaluateList(workerId, loader.resolveRetryCount(type), callback);
                break;
            case 5:
                UserCenterApi.getEvaluateList(workerId, 2, loader.resolveRetryCount(type), callback);
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_artisan_evaluate;
    }

    /**
     * The sort order is fixed in loadData, so calls to this method change nothing.
     */
    @Override
    public void setSortType(int sortType) {

    }
}
