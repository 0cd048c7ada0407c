/*
 * Shows a house's acceptance list of type 2 and sends the user's selected accept form ids straight
 * to AcceptanceResultActivity in mode 2. newInstance stores houseName and houseId, and initView
 * reads them, sets up the adapter, refresh header and EmptyStateLayout, then calls loadData(1).
 * Unlike the type 1 list, it makes no server check before navigating and has no no-data layout or
 * configuration dialog; an empty list always takes the failure-code path. A main-thread EventBus
 * message with what 4369 or a pull-down reloads through loadData(2).
 */
package com.app.djartisan.ui.quick.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.quick.activity.AcceptanceResultActivity;
import com.app.djartisan.ui.quick.adapter.PassiveAcceptanceAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.accept.AcceptListBean;
import com.soltatro.framework.network.bean.accept.HKSelectAcceptanceListBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.city.fragment.BaseFragment;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.google.gson.Gson;
import com.bravoza.frame.library.view.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;

import androidx.annotation.NonNull;

import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.network.callback.ResponseCallback;
import com.soltatro.framework.network.api.housestage.HouseStageApi;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

/**
 * 描述：被动验收
 */
@SuppressLint("NonConstantResourceId")
public class PassiveAcceptanceFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.gifImageView)
    GifImageView mGifImageView;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.passive_acceptance_crv)
    CommonRecyclerView mRecyclerView;
    @BindView(R.id.ok_layout)
    AutoLinearLayout mOkLayout;
    @BindView(R.id.but_layout)
    AutoLinearLayout mButLayout;
    private String houseId;
    private String houseName;

    private PassiveAcceptanceAdapter adapter;
    private EmptyStateLayout stateHelper;

    @Override
    public boolean isEventBusEnabled() {
        // Returning true is what lets onMessage receive the reload message.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message message) {
        // Only what == 4369 is handled; the reload uses where = 2, so the loading layout is not
        // shown.
        switch (message.what) {
            case 4369:
                loadData(2);
                break;
        }
    }

    @OnClick(R.id.but)
    public void onViewClicked(View view) {
        // Taps rejected by ClickUtil.isValid are dropped before any ids are collected.
        if (!ClickUtil.isValid()) {
            return;
        }
        switch (view.getId()) {
            case R.id.but:
                if (adapter != null) {
                    // Same rule as the type 1 list: only selected type-1 items count, goods with a
                    // null acceptList are skipped, and entries with isNotSelect() false give their
                    // accept form id. Example: two ticked entries and one with isNotSelect true
                    // yield two ids.
                    List<String> checkedItemGoodsIds = new ArrayList<>();
                    if (adapter.getSelectedItems() != null) {
                        for (HKSelectAcceptanceListBean listBean : adapter.getSelectedItems()) {
                            if (listBean.getType() == 1) {
                                for (HKSelectAcceptanceListBean.GoodsListBean acceptListBeans : listBean.getGoodsList()) {
                                    if (acceptListBeans.getAcceptList() == null) {
                                        continue;
                                    }
                                    for (AcceptListBean acceptListBean : acceptListBeans.getAcceptList()) {
                                        if (!acceptListBean.isNotSelect()) {
                                            checkedItemGoodsIds.add(acceptListBean.getAcceptFormId());
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // With no ids, a toast asks for at least one acceptance node and nothing
                    // opens.
                    if (checkedItemGoodsIds.size() <= 0) {
                        ToastUtil.show(getActivity(), "请至少选择一个验收节点");
                        return;
                    }
                    // The ids travel as a JSON array string, with mode 2, and no request is made
                    // before the screen opens.
                    AcceptanceResultActivity.start(getActivity(), new Gson().toJson(checkedItemGoodsIds), houseName, houseId, 2);
                }
                break;
        }
    }

    @Override
    protected void initView() {
        // houseName falls back to an empty string when there are no arguments; houseId is read
        // from the arguments directly.
        houseName = getArguments() != null ? getArguments().getString("houseName") : "";
        houseId = getArguments().getString("houseId");
        adapter = new PassiveAcceptanceAdapter(mRecyclerView);
        adapter.withoutItemDecoration();
        mRecyclerView.setAdapter(adapter);
        mGifImageView.setImageResource(R.mipmap.loading1);
        // loadData has no page argument, so load-more is disabled and onLoadMore stays empty.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {//下拉重新加载列表
                loadData(2);
            }

            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {

            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int percent, int offset) {
                // The released header shows the loading image, and onHeaderFinish restores
                // loading1, the image initView sets.
                mGifImageView.setImageResource(R.mipmap.loading);
            }


            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean success) {
                mGifImageView.setImageResource(R.mipmap.loading1);
            }

        });
        // The helper must be built before loadData(1), which calls stateHelper.showLoading(); its
        // retry reloads with where = 1.
        stateHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                loadData(1);
            }
        };
        loadData(1);
    }

    @NonNull
    public static Fragment newInstance(String houseName, String houseId) {
        Fragment fragment = new PassiveAcceptanceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("houseName", houseName);
        bundle.putString("houseId", houseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * where = 1 (first load and retry) calls stateHelper.showLoading() first. where = 2 (pull-down
     * and the event) leaves the layout as it is. This tab requests list type 2.
     */
    private void loadData(int where) {
        if (where == 1) {
            stateHelper.showLoading();
        }
        HouseStageApi.searchStewardAcceptFormList(houseId, 2, new ResponseCallback<PageResultBean<HKSelectAcceptanceListBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<HKSelectAcceptanceListBean>> result) {
                PageResultBean<HKSelectAcceptanceListBean> data = result.getData();
                // A null result or an empty list goes to onFailureCode with codeNoData. This
                // branch makes no direct call to finishRefresh or stateHelper.
                if (data == null || CollectionUtils.isEmpty(data.getList())) {
                    //空列表按失败码处理
                    onFailureCode(ResultCodes.codeNoData);
                } else {
                    // Only a non-empty list stops the refresh here, shows the content, reveals the
                    // submit bar and replaces the adapter's items.
                    mRefreshLayout.finishRefresh();
                    stateHelper.showContent();
                    mButLayout.setVisibility(View.VISIBLE);
                    adapter.setItems(data.getList());
                }
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                // On failure the spinner stops and stateHelper shows the error, whose retry
                // reloads with where = 1.
                mRefreshLayout.finishRefresh();
                stateHelper.showErrorMessage(code, msg);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_passive_acceptance;
    }
}
