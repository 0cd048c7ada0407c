/*
 * Shows one house's acceptance list of type 1, lets the user tick entries and submit them, and
 * steers the user to stage configuration when the list is empty. newInstance packs houseName,
 * houseId and isPopup into the arguments, and initView reads them back, wires the adapter, refresh
 * header and EmptyStateLayout, then calls loadData(1). The submit button gathers the accept form
 * ids of the ticked entries; submitAcceptance checks them with the server before opening
 * AcceptanceResultActivity in mode 1. A main-thread EventBus message with what 8738, a pull-down
 * or a failed submission reloads through loadData(2).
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
import com.app.djartisan.ui.quick.activity.SelectHouseStageListActivity;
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

import app.ui.dialog.LoadingDialog;
import app.dialog.TwoButtonDialog;
import app.accept.AcceptApi;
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
 * 描述：主动验收
 */
@SuppressLint("NonConstantResourceId")
public class ActiveAcceptanceFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.gifImageView)
    GifImageView mGifImageView;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.activity_acceptance_crv)
    CommonRecyclerView mRecyclerView;
    @BindView(R.id.ok_layout)
    AutoLinearLayout mOkLayout;
    @BindView(R.id.no_data)
    AutoLinearLayout mNoDataLayout;
    @BindView(R.id.but_layout)
    AutoLinearLayout mButLayout;
    private String houseId;
    private String houseName;

    private PassiveAcceptanceAdapter adapter;
    private EmptyStateLayout stateHelper;
    /**
     * Read from the "isPopup" argument and 0 when there are no arguments. Only the value 1 turns
     * an empty result into the no-data layout plus the configuration dialog; any other value sends
     * it down the failure-code path.
     */
    private int isPopup;//弹层

    @Override
    public boolean isEventBusEnabled() {
        // Returning true is what lets onMessage receive posted Message objects; with false, the
        // reload on message 8738 would never run.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message message) {
        // Only what == 8738 is handled and every other message is ignored. The reload uses where =
        // 2, so the visible list stays in place rather than switching to the loading layout.
        switch (message.what) {
            case 8738:
                loadData(2);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.but, R.id.to_add})
    public void onViewClicked(View view) {
        // Taps that ClickUtil.isValid rejects do nothing, so a quick second tap cannot start a
        // second submission or dialog.
        if (!ClickUtil.isValid()) {
            return;
        }
        switch (view.getId()) {
            case R.id.but:
                if (adapter != null) {
                    // Only selected top-level items of type 1 contribute. A goods entry whose
                    // acceptList is null is skipped, and an accept entry counts when isNotSelect()
                    // is false. Example: one selected type-1 item with two goods, the first with a
                    // null acceptList and the second with three entries of which one has
                    // isNotSelect true, yields two ids.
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
                    // With no ids, a toast asks for at least one acceptance node and the method
                    // returns before any request is sent.
                    if (checkedItemGoodsIds.size() <= 0) {
                        ToastUtil.show(getActivity(), "请至少选择一个验收节点");
                        return;
                    }
                    submitAcceptance(checkedItemGoodsIds);
                }
                break;
            case R.id.to_add:
                showConfigDialog();
                break;
        }
    }

    private void showConfigDialog() {
        // Called both from the to_add button and when an empty list arrives with isPopup == 1.
        // Confirming opens SelectHouseStageListActivity for houseId with a last argument of 0.
        new TwoButtonDialog(activity)
                .setTitle("请配置装修阶段")
                .setConfirmText((CharSequence) "去配置")
                .setConfirmListener(s -> SelectHouseStageListActivity.launch(getActivity(),houseId,0))
                .show();
    }

    @Override
    protected void initView() {
        // Without arguments, houseName and houseId stay null and isPopup stays 0, so loadData
        // passes a null houseId.
        if (getArguments() != null) {
            houseName = getArguments().getString("houseName");
            houseId = getArguments().getString("houseId");
            isPopup = getArguments().getInt("isPopup");
        }
        adapter = new PassiveAcceptanceAdapter(mRecyclerView);
        adapter.withoutItemDecoration();
        mRecyclerView.setAdapter(adapter);
        mGifImageView.setImageResource(R.mipmap.loading1);
        // loadData takes no page argument, so only pull-down refresh is offered and onLoadMore is
        // left empty.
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
                // The released header switches to the loading image; onHeaderFinish restores
                // loading1, the same image initView sets, so the idle header always looks the
                // same.
                mGifImageView.setImageResource(R.mipmap.loading);
            }


            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean success) {
                mGifImageView.setImageResource(R.mipmap.loading1);
            }

        });
        // The retry hook reloads with where = 1 so the loading layout shows again. The helper must
        // exist before loadData(1) runs, because that call invokes stateHelper.showLoading().
        stateHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                loadData(1);
            }
        };
        loadData(1);
    }

    @NonNull
    public static Fragment newInstance(String houseName, String houseId, int isPopup) {
        Fragment fragment = new ActiveAcceptanceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("houseName", houseName);
        bundle.putString("houseId", houseId);
        bundle.putInt("isPopup", isPopup);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * where = 1 (first load and retry) calls stateHelper.showLoading() before the request. where =
     * 2 (pull-down, the event and a failed submission) leaves the current layout in place. This
     * tab requests list type 1, while the passive tab requests 2.
     */
    private void loadData(int where) {
        if (where == 1) {
            stateHelper.showLoading();
        }
        HouseStageApi.searchStewardAcceptFormList(houseId, 1, new ResponseCallback<PageResultBean<HKSelectAcceptanceListBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<HKSelectAcceptanceListBean>> result) {
                // finishRefresh runs on every successful response, so the pull-down spinner stops
                // even when loadData(1) started the request.
                mRefreshLayout.finishRefresh();
                PageResultBean<HKSelectAcceptanceListBean> data = result.getData();
                // On a non-empty list the content layout shows, the no-data layout hides, the
                // submit bar appears and the adapter's items are replaced.
                if (data != null && !CollectionUtils.isEmpty(data.getList())) {
                    stateHelper.showContent();
                    mNoDataLayout.setVisibility(View.GONE);
                    mButLayout.setVisibility(View.VISIBLE);
                    adapter.setItems(data.getList());
                } else {
                    // With isPopup == 1 an empty or null list keeps the content layout, overlays
                    // the no-data layout and shows the dialog on every such load, pull-downs
                    // included. Otherwise codeNoData goes to the callback's onFailureCode.
                    if (isPopup == 1) {
                        stateHelper.showContent();
                        mNoDataLayout.setVisibility(View.VISIBLE);
                        showConfigDialog();
                    } else {
                        //空列表按失败码处理
                        this.onFailureCode(ResultCodes.codeNoData);
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                // The no-data layout is hidden so it does not cover the error shown by
                // stateHelper, whose retry reloads with where = 1.
                mNoDataLayout.setVisibility(View.GONE);
                mRefreshLayout.finishRefresh();
                stateHelper.showErrorMessage(code, msg);
            }
        });
    }

    /**
     * 提交验收
     */
    private void submitAcceptance(List<String> checkedItemGoodsIds) {
        // The loading dialog opens before the request and is hidden in both callbacks.
        LoadingDialog.showLoadingById(activity, R.string.load);
        AcceptApi.checkInitiativeAcceptIsBuy(checkedItemGoodsIds, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> result) {
                LoadingDialog.hideLoading();
                // The ids go to the result screen as a Gson JSON array string, for example
                // ["a","b"], together with houseName, houseId and mode 1; the passive tab passes
                // mode 2 and skips this server check.
                AcceptanceResultActivity.start(getActivity(), new Gson().toJson(checkedItemGoodsIds), houseName, houseId, 1);
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
                // After the failure message is toasted, the list is fetched again with where = 2,
                // so the current layout stays visible while it reloads.
                loadData(2);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_active_acceptance;
    }

}
