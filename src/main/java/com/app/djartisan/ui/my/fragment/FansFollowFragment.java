/*
 * Shows either the user's follow list or a recommendation list in a pull-to-refresh list, picked
 * by the "fromType" argument, with loading, failure and empty states run by an EmptyStateLayout.
 * Each load goes through loadData, whose type (1 first load, 2 replacing reload, 3 next page)
 * decides how the shared callback updates the adapter, the refresh layout and the loader. The
 * initial load, a retry from the loader, pull-to-refresh, load-more and a matching event-bus
 * message all enter through loadData. Load-more stays off until a page arrives and is turned off
 * again once the server answers with the no-data code.
 */
package com.app.djartisan.ui.my.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.app.djartisan.R;
import com.app.djartisan.ui.my.adapter.FansFollowAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.follow.FollowRecommendationUserBean;
import com.soltatro.library.city.fragment.BaseFragment;
import com.bravoza.frame.library.view.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.follow.FollowApi;
import app.network.callback.ResponseCallback;
import app.util.CollectionUtils;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

public class FansFollowFragment extends BaseFragment {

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

    private FansFollowAdapter adapter;
    private EmptyStateLayout loader;

    private int fromType;

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message msg) {
        // Only messages with this exact what value react; they trigger a type 2 reload that
        // replaces the current list.
        if (msg.what == 660049) {
            loadData(2);
        }
    }

    // type 1: first load with the loading state, 2: reload replacing the list, 3: append the next page
    private void loadData(int type) {

        if (type == 1) {
            loader.showLoading();
        }

        ResponseCallback<PageResultBean<FollowRecommendationUserBean>> callback = new ResponseCallback<PageResultBean<FollowRecommendationUserBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<FollowRecommendationUserBean>> data) {

                List<FollowRecommendationUserBean> list = data.getData().getList();
                // An empty page goes to onError with the no-data code and returns early, so the
                // adapter is not touched and keeps its earlier items.
                if (CollectionUtils.isEmpty(list)) {
                    onError(ResultCodes.codeNoData);
                    return;
                }
                loader.showContent();
                mRefreshLayout.finishRefresh();

                // Only a replacing reload resets the loader's retry count; first loads and page
                // appends leave it as is.
                if (type == 2) {
                    loader.resetRetryCount();
                }

                if (type == 3) {
                    adapter.addItems(list);
                } else {
                    adapter.setItems(list);
                }

                // Load-more is enabled only after a non-empty page, so the footer cannot fire
                // before the first data arrives.
                mRefreshLayout.setEnableLoadMore(true);

            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                mRefreshLayout.finishRefresh();
                // The full error state replaces the list only on a first load, or on a reload that
                // came back with no data; other reload failures just end the refresh and keep the
                // shown list.
                if (type == 1 || (type == 2 && code.equals(ResultCodes.codeNoData))) {
                    loader.showErrorMessage(code, msg);
                } else if (type == 3) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(getActivity(), msg);
                    }
                    // A failed page append shows a toast only when there is a message, and
                    // decrements the loader's retry count.
                    loader.decrementRetryCount();
                }
                // Paging stops at the end of the data: a no-data answer disables load-more, any
                // other failure leaves it enabled so the user can try again.
                mRefreshLayout.setEnableLoadMore(!code.equals(ResultCodes.codeNoData));
            }
        };

        // fromType 1 asks for the follow list; any other value, including the default 0 when no
        // arguments were set, asks for the recommendation list.
        if (fromType == 1) {
            // The loader derives the count sent with the request from the load type.
            FollowApi.getFollowList(loader.resolveRetryCount(type), callback);
        } else {
            FollowApi.getRecommendationList(loader.resolveRetryCount(type), callback);
        }
    }


    @Override
    protected void initView() {

        if (getArguments() != null) {
            fromType = getArguments().getInt("fromType");
        }

        adapter = new FansFollowAdapter(activity);
        mAutoRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAutoRecyclerView.setAdapter(adapter);
        mGifImageView.setImageResource(R.mipmap.loading1);

        // Load-more starts off; the first successful load turns it on.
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
                mGifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int offset, int offsetMax) {
                // The header GIF switches to the other animation when the user releases the pull,
                // and onHeaderFinish restores the first one.
                mGifImageView.setImageResource(R.mipmap.loading);
            }
        });

        // The loader must be created before the first loadData call, because loadData uses it at
        // once; its retry hook repeats a full first load.
        loader = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mRefreshLayout) {
            @Override
            protected void onRetry() {
                loadData(1);
            }
        };

        loadData(1);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fans_follow;
    }

    public static Fragment newInstance(int type) {
        Fragment fragment = new FansFollowFragment();
        Bundle bundle = new Bundle();
        // The key must match the one initView reads back into fromType.
        bundle.putInt("fromType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

}
