/*
 * Lists tasks for one house and task type, fetching pages through one of two TaskStackApi variants
 * chosen by AppConfig.getAppType. initView reads "type" and "houseId" from the arguments set by
 * newInstance, registers a message listener that onDestroy removes, wires pull-to-refresh and
 * load-more, and makes the first load. loadData takes a request type of 1, 2 or 3 (first load,
 * refresh, load more). Both its success and failure paths branch on that type to choose the
 * EmptyStateLayout state, whether to replace or append adapter data, and whether to show a toast.
 * A message or activity result carrying 30583 reloads the list as a refresh.
 */
package com.soltatro.library.ui.taskstack.pending;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltatro.framework.component.ChatMessageHub;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.taskstack.TaskResultListBean;
import com.soltatro.library.R;
import com.soltatro.library.city.fragment.BaseFragment;
import com.soltatro.library.adapter2.TaskListAdapter;
import com.bravoza.frame.library.view.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.network.callback.ResponseCallback;
import app.startup.AppConfig;
import app.startup.CallbackRegistry;
import app.util.CollectionUtils;

import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

/**
 * 需要处理
 */
@SuppressLint("NonConstantResourceId")
public class NeedToBeDoneFragment extends BaseFragment {

    /**
     * Keeps the refresh layout so the callbacks can end the refresh and turn load-more on or off.
     */
    private SmartRefreshLayout refreshLayout;
    private TaskListAdapter adapter;

    /**
     * Switches between the loading, failed and content layouts, and keeps the retry count that is
     * passed into each request.
     */
    private EmptyStateLayout loadingHelper;

    private String houseId;
    private int type;

    /**
     * Only messages whose what is 30583 trigger a refresh; all others are ignored. The listener is
     * a final field so that onDestroy removes the same instance it added.
     */
    private final ChatMessageHub.MessageListener messageListener = message -> {
        if (message.what == 30583) {
            loadData(2);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reacts only to request code 30583 returning RESULT_OK.
        if (requestCode == 30583 && resultCode == Activity.RESULT_OK) {
            loadData(2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the listener stops the registry from calling loadData on a destroyed fragment.
        CallbackRegistry.getInstance().removeListener(messageListener);
    }

    @Override
    protected void initView() {
        // Without arguments, type stays 0 and houseId stays null, and both are passed on to the
        // adapter and the API as they are.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            houseId = getArguments().getString("houseId");
        }
        CallbackRegistry.getInstance().addListener(messageListener);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        GifImageView gifImageView = rootView.findViewById(R.id.gifImageView);
        AutoLinearLayout loadingLayout = rootView.findViewById(R.id.loading_layout);
        AutoLinearLayout loadFailedLayout = rootView.findViewById(R.id.load_failed_layout);
        AutoLinearLayout okLayout = rootView.findViewById(R.id.ok_layout);
        AutoRecyclerView recyclerView = rootView.findViewById(R.id.not_acceptance_crv);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // requireNonNull throws if the RecyclerView has no item animator. A change duration of 0
        // means item changes are not animated.
        Objects.requireNonNull(recyclerView.getItemAnimator()).setChangeDuration(0L);
        // The adapter is created before any load so that the callbacks always have one to fill.
        recyclerView.setAdapter(adapter = new TaskListAdapter(activity, type));
        gifImageView.setImageResource(R.mipmap.loading1);
        // Load-more stays off until a load result turns it back on.
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(3);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(2);
            }

            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean isDragging) {
                // The header gif goes back to loading1 once the header finishes, after being
                // switched to loading when it was released.
                gifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int headerHeight, int maxDragHeight) {
                gifImageView.setImageResource(R.mipmap.loading);
            }

        });
        loadingHelper = new EmptyStateLayout(loadingLayout, loadFailedLayout, okLayout) {
            @Override
            protected void onRetry() {
                // A retry from the failed layout runs as a first load, so the full loading view is
                // shown again.
                loadData(1);
            }
        };
        loadData(1);
    }

    @NonNull
    public static Fragment newInstance(int type, String houseId) {
        Fragment fragment = new NeedToBeDoneFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("houseId", houseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_need_to_be_done;
    }

    /**
     * requestType: 1 首次加载, 2 刷新, 3 加载更多
     */
    private void loadData(final int requestType) {
        // Only a first load shows the full-screen loading view; refresh and load more keep the
        // current content visible.
        if (requestType == 1) {
            loadingHelper.showLoading();
        }
        ResponseCallback<PageResultBean<TaskResultListBean>> callback = new ResponseCallback<PageResultBean<TaskResultListBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<TaskResultListBean>> result) {
                PageResultBean<TaskResultListBean> data = result.getData();
                // A null page or an empty list is sent down the failure path with codeNoData, so
                // "no data" is handled like an error. For load more, this is what turns further
                // loading off.
                if (data == null || CollectionUtils.isEmpty(data.getList())) {
                    onFailure(ResultCodes.codeNoData);
                    return;
                }
                if (requestType == 2) {
                    // A successful refresh resets the retry count kept by EmptyStateLayout.
                    loadingHelper.resetRetryCount();
                }
                refreshLayout.finishRefresh();
                loadingHelper.showContent();
                // Load more appends the page to the existing rows; the first load and refresh
                // replace them.
                if (requestType == 3) {
                    adapter.addData(data.getList());
                } else {
                    adapter.setData(data.getList());
                }
                refreshLayout.setEnableLoadMore(true);
            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                refreshLayout.finishRefresh();
                // The error view is shown for any first-load failure, and for a refresh only when
                // there is no data; other refresh failures leave the current list in place.
                if (requestType == 1 || (requestType == 2 && code.equals(ResultCodes.codeNoData))) {
                    loadingHelper.showErrorMessage(code, msg);
                } else if (requestType == 3) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(activity, msg);
                    }
                    // A failed load more shows the message if there is one and lowers the retry
                    // count.
                    loadingHelper.decrementRetryCount();
                }
                // Load-more stays enabled unless the code is codeNoData; for example, an empty
                // page from load more arrives here as codeNoData and switches it off.
                refreshLayout.setEnableLoadMore(!code.equals(ResultCodes.codeNoData));
            }
        };
        // App type 2 uses the app.network API; types 1 and 5 use the app.api one. For any other
        // type no request is sent and neither callback runs.
        switch (AppConfig.getAppType()) {
            case 2:
                app.network.taskstack.TaskStackApi.searchTaskStackList(houseId, type, loadingHelper.resolveRetryCount(requestType), callback);
                break;
            case 1:
            case 5:
                app.api.taskstack.TaskStackApi.searchTaskStackList(houseId, type, loadingHelper.resolveRetryCount(requestType), callback);
                break;
            default:
                break;
        }
    }

}
