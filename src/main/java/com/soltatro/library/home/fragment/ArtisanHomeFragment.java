/*
 * Shows a worker's dynamics in ArtisanHomeActivity, sorted by a value the user picks from a popup,
 * with an EmptyStateLayout switching between the loading, failed and content views. initView reads
 * workerId, sets up the list, the state layout and the sort switch, then shows the label and runs
 * a first load. The switch opens a SelectPopup that holds this fragment; picking an item writes
 * sortType, refreshes the label and reloads as a refresh. loadData handles types 1, 2 and 3
 * through one callback, chooses the API by role, and drives the host activity's refreshLayout.
 */
package com.soltatro.library.home.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.news.DynamicListBean;
import com.soltatro.library.R;
import com.soltatro.library.adapter2.DynamicListAdapter;
import com.soltatro.library.ui.user.activity.ArtisanHomeActivity;
import com.bravoza.frame.library.view.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.startup.AppConfig;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.MessageFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import network.constants.ResultCodes;

/**
 * 查看用户信息(工人信息)->动态effect
 */
public class ArtisanHomeFragment extends BaseListFragment {

    /**
     * Holds the dynamics; items are replaced on types 1 and 2 and appended on type 3.
     */
    private DynamicListAdapter adapter;
    /**
     * Label showing the current sort, written only by updateSwitchText.
     */
    private TextView switchText;
    /**
     * Shows message04 while the popup is open and message03 otherwise.
     */
    private ImageView switchIcon;


    /**
     * The id goes through the arguments Bundle so it is still available in initView after the
     * fragment is recreated.
     */
    public static ArtisanHomeFragment newInstance(String workerId) {
        ArtisanHomeFragment fragment = new ArtisanHomeFragment();
        Bundle args = new Bundle();
        args.putString("workerId", workerId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Manages the state views and supplies the count used by the news queries.
     */
    private EmptyStateLayout loader;

    /**
     * Package-private so SelectPopup can write it directly. It starts at 2 and is sent as the sort
     * argument on every query.
     */
    int sortType = 2;

    private String workerId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_artisan_home;
    }

    @Override
    protected void initView() {
        // With no arguments, workerId stays null.
        if (getArguments() != null) {
            workerId = getArguments().getString("workerId");
        }
        switchText = rootView.findViewById(R.id.qiehuanTv);
        switchIcon = rootView.findViewById(R.id.qiehuanIv);
        switchIcon.setImageResource(R.mipmap.message03);
        LinearLayout switchLayout = (AutoLinearLayout) rootView.findViewById(R.id.qiehuanLayout);
        AutoLinearLayout loadingLayout = rootView.findViewById(R.id.loading_layout);
        AutoLinearLayout loadFailedLayout = rootView.findViewById(R.id.load_failed_layout);
        RecyclerView dataLayout = (AutoRecyclerView) rootView.findViewById(R.id.data_layout);
        AutoLinearLayout okLayout = rootView.findViewById(R.id.ok_layout);

        adapter = new DynamicListAdapter(activity);
        // View type 1 is passed to the adapter here, as WorkerHomeFragment also does.
        adapter.setViewType(1);
        dataLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A zero change duration stops the change animation when items rebind; requireNonNull
        // throws if the list has no animator.
        Objects.requireNonNull(dataLayout.getItemAnimator()).setChangeDuration(0L);
        dataLayout.setNestedScrollingEnabled(false);
        dataLayout.setAdapter(adapter);
        // A retry from the failed view runs a first load again.
        loader = new EmptyStateLayout(loadingLayout, loadFailedLayout, okLayout) {
            @Override
            protected void onRetry() {
                loadData(1);
            }
        };
        switchLayout.setVisibility(View.VISIBLE);
        switchLayout.setOnClickListener((View v) -> {
            // The popup opens only when ClickUtil.isFastClick() returns true; any other click is
            // dropped.
            if (!ClickUtil.isFastClick()) {
                return;
            }
            switchIcon.setImageResource(R.mipmap.message04);
            List<Message> msgList = new ArrayList<>();
            // Each item's what is the sort value SelectPopup copies into sortType, and obj is the
            // label it displays.
            msgList.add(MessageFactory.createMessage(1, "最新"));
            msgList.add(MessageFactory.createMessage(2, "热门"));
            // The fragment is passed as the popup's owner, so a pick updates sortType and reloads
            // here. The dismiss listener swaps the icon back to message03 whether or not an item
            // was picked.
            new SelectPopup(this, getActivity(), "", msgList, Color.parseColor("#007AFF"), Color.parseColor("#007AFF"), "取消", new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    switchIcon.setImageResource(R.mipmap.message03);
                }
            }).show();

        });
        // The label is set before the first load, so it matches the sortType that is sent.
        updateSwitchText();
        loadData(1);
    }

    final void updateSwitchText() {
        // A value of 1 shows "最新"; any other value, including the default 2, shows "热门".
        switchText.setText(sortType == 1 ? "最新" : "热门");
    }

    @Override
    public void setSortType(int sortType) {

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
                // A null page or an empty list goes to onFailure as no-data. The host must be
                // ArtisanHomeActivity for the refreshLayout cast.
                if (pageResultBean != null && !CollectionUtils.isEmpty(pageResultBean.getList())) {
                    loader.showContent();
                    ((ArtisanHomeActivity) activity).refreshLayout.finishRefresh();
                    if (type == 2) {
                        //刷新
                        loader.resetRetryCount();
                    }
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
                // All first-load failures go to the state layout, but for a refresh only no-data
                // does. For example, after picking a new sort, a refresh that fails with a network
                // code keeps the previously sorted items. code must not be null.
                if (type == 1 ||
                        (type == 2 && code.equals(ResultCodes.codeNoData))) {
                    //初次/刷新 请求结果显示到State
                    loader.showErrorMessage(code, msg);
                } else if (type == 3) {//请求更多失败
                    // A failed load more keeps the items, toasts a non-empty msg, and steps back
                    // the loader's count.
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(activity, msg);
                    }
                    loader.decrementRetryCount();
                }
                ((ArtisanHomeActivity) activity).refreshLayout.setEnableLoadMore(!code.equals(ResultCodes.codeNoData));
            }
        };

        // Roles 1 and 5 query by workerId and sortType. Role 2 sends only sortType, with no
        // workerId. Other roles send no request.
        switch (AppConfig.getRole()) {
            case 1:
                // The count falls back to 1 when the loader has not been built.
                app.network.news.NewsApi.queryArtisanHomePageDecNews(workerId, sortType, loader != null ? loader.resolveRetryCount(type) : 1, callback);
                break;
            case 2:
                com.soltatro.framework.network.api.news.NewsApi.queryHomePageDecNews(sortType, loader != null ? loader.resolveRetryCount(type) : 1, callback);
                break;
            case 5:
                app.network.news.NewsApi.queryArtisanHomePageDecNews(workerId, sortType, loader != null ? loader.resolveRetryCount(type) : 1, callback);
                break;
        }
    }


}
