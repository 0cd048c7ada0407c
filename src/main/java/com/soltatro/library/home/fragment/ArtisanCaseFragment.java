/*
 * Shows one worker's case list inside ArtisanHomeActivity, with an EmptyStateLayout switching
 * between the loading, failed and content views. initView reads workerId from the arguments, sets
 * up the list and the state layout, then starts a first load; a retry from the failed view also
 * reruns a first load. loadData serves all three load types from BaseListFragment (1 first load, 2
 * refresh, 3 load more) with one callback, and picks the API from AppConfig.getRole(). The
 * callback also drives the host activity's refreshLayout, ending the refresh and turning load more
 * on or off.
 */
package com.soltatro.library.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.user.WorkerCaseBean;
import com.soltatro.library.R;
import com.soltatro.library.adapter3.WorkerCaseAdapter;
import com.soltatro.library.ui.user.activity.ArtisanHomeActivity;
import com.bravoza.frame.library.view.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;

import app.startup.AppConfig;
import artisan.api.UserCaseApi;
import app.api.account.UserCenterApi;
import app.network.callback.ResponseCallback;
import app.util.CollectionUtils;

import java.util.Objects;
import network.constants.ResultCodes;

/**
 * 查看用户信息(工人信息)->案例effect
 */
public class ArtisanCaseFragment extends BaseListFragment {

    /**
     * Holds the case items: replaced on first load and refresh, appended on load more.
     */
    private WorkerCaseAdapter adapter;

    /**
     * Switches the three state views and keeps the count that loadData sends to getCaseList
     * through resolveRetryCount.
     */
    private EmptyStateLayout loader;
    private String workerId;

    /**
     * The id goes into the arguments Bundle so initView can read it back after the fragment is
     * recreated.
     */
    public static ArtisanCaseFragment newInstance(String workerId) {
        ArtisanCaseFragment fragment = new ArtisanCaseFragment();
        Bundle args = new Bundle();
        args.putString("workerId", workerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // With no arguments, workerId stays null and is still passed to the API.
        if (getArguments() != null) {
            workerId = getArguments().getString("workerId");
        }
        AutoLinearLayout loadingLayout = rootView.findViewById(R.id.loading_layout);
        AutoLinearLayout loadFailedLayout = rootView.findViewById(R.id.load_failed_layout);
        RecyclerView dataLayout = (AutoRecyclerView) rootView.findViewById(R.id.data_layout);
        AutoRelativeLayout okLayout = rootView.findViewById(R.id.ok_layout);
        adapter = new WorkerCaseAdapter(activity);
        dataLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A zero change duration means rebinding items runs no visible change animation;
        // requireNonNull throws if the list has no item animator.
        Objects.requireNonNull(dataLayout.getItemAnimator()).setChangeDuration(0L);
        dataLayout.setAdapter(adapter);
        // A retry starts over as a first load, so the loading view is shown again.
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
        // Only a first load covers the list with the loading view; refresh and load more keep the
        // current items visible.
        if (type == 1) {
            loader.showLoading();
        }
        ResponseCallback callback = new ResponseCallback<PageResultBean<WorkerCaseBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<WorkerCaseBean>> bean) {
                PageResultBean<WorkerCaseBean> pageResultBean = bean.getData();
                // A null page or an empty list is not shown as content but sent to onFailure as
                // no-data. The host must be ArtisanHomeActivity, because its refreshLayout is
                // reached through a cast.
                if (pageResultBean != null && !CollectionUtils.isEmpty(pageResultBean.getList())) {
                    loader.showContent();
                    ((ArtisanHomeActivity) activity).refreshLayout.finishRefresh();
                    if (type == 2) {
                        //刷新
                        loader.resetRetryCount();
                    }
                    // Load more appends the page; first load and refresh replace the whole list.
                    if (type == 3) {
                        adapter.addItems(pageResultBean.getList());
                    } else {
                        adapter.setItems(pageResultBean.getList());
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
                // Type 1 puts any failure into the state layout, but type 2 does so only for
                // no-data. So a refresh that fails with any other code keeps the old items and
                // leaves load more enabled. code must be non-null, since equals is called on it.
                if (type == 1 ||
                        (type == 2 && code.equals(ResultCodes.codeNoData))) {
                    //初次/刷新 请求结果显示到State
                    loader.showErrorMessage(code, msg);
                } else if (type == 3) {//请求更多失败
                    // A failed load more keeps the list, shows msg as a toast only when it is
                    // non-empty, and steps the loader's count back.
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(activity, msg);
                    }
                    loader.decrementRetryCount();
                }
                ((ArtisanHomeActivity) activity).refreshLayout.setEnableLoadMore(!code.equals(ResultCodes.codeNoData));
            }
        };

        // Roles 1 and 5 use UserCenterApi and role 2 uses UserCaseApi. Any other role sends no
        // request, so no callback runs and a first load stays on the loading view.
        switch (AppConfig.getRole()) {
            case 1:
                // The count comes from the loader for this type, or is 1 if the loader has not
                // been built yet.
                UserCenterApi.getCaseList(workerId,loader != null ? loader.resolveRetryCount(type) : 1, callback);
                break;
            case 2:
                UserCaseApi.getCaseList(workerId, loader != null ? loader.resolveRetryCount(type) : 1, callback);
                break;
            case 5:
                UserCenterApi.getCaseList(workerId,loader != null ? loader.resolveRetryCount(type) : 1, callback);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_workercase;
    }

    /**
     * Sort requests are ignored, and no sort value is passed to getCaseList.
     */
    @Override
    public void setSortType(int sortType) {

    }
}
