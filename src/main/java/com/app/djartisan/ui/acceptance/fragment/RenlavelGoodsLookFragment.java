/*
 * Shows the goods matched for one acceptance form and stage, with an optional strip of stores
 * above them and a row of second-category tabs that filter the goods list. The first request waits
 * for the fragment's activity to exist; after that it is sent each time the fragment becomes
 * visible to the user. A successful response is kept in matchingData and also grouped by
 * second-category id into goodsBySecondCategory. The tab adapter's selection callback reads both
 * of these without sending a new request. EmptyStateLayout switches between the loading, failed
 * and content views, and its retry sends the same request again.
 */
package com.app.djartisan.ui.acceptance.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.djartisan.R;
import com.app.djartisan.ui.acceptance.adapter.RenlavelGoodsAdapter;
import com.app.djartisan.ui.acceptance.adapter.RenlavelGoodsStoreAdapter;
import com.app.djartisan.ui.acceptance.adapter.RenlavelSecondTableAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.renlavel.RenlavelMatchingBean;
import com.soltatro.framework.network.bean.renlavel.RenlavelMatchingGoodsBean;
import com.soltatro.framework.network.bean.renlavel.RenlavelSecondTableBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.city.fragment.BaseFragment;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.renlavel.RenlavelApi;
import app.network.callback.ResponseCallback;
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

@SuppressLint("NonConstantResourceId")
public class RenlavelGoodsLookFragment extends BaseFragment {

    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.gifImageView)
    GifImageView mGifImageView;
    @BindView(R.id.store_list)
    AutoRecyclerView mStoreList;
    @BindView(R.id.store_layout)
    AutoLinearLayout mStoreLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ok_layout)
    AutoLinearLayout mOkLayout;
    @BindView(R.id.matching_group_list)
    AutoRecyclerView mMatchingGroupList;
    @BindView(R.id.second_table_crv)
    CommonRecyclerView mSecondTableCrv;
    private RenlavelGoodsStoreAdapter storeAdapter;
    private RenlavelGoodsAdapter goodsAdapter;
    private EmptyStateLayout stateLayoutHelper;
    /**
     * Goods grouped by second-category id, in the order each id first appears in the response.
     * Goods with a null id fall under the null key, which LinkedHashMap allows.
     */
    private Map<Long, List<RenlavelMatchingGoodsBean>> goodsBySecondCategory;
    /**
     * Latest non-empty response. The tab callback reads it to restore the full list; it stays null
     * until the first successful load.
     */
    private RenlavelMatchingBean matchingData;
    private RenlavelSecondTableAdapter secondTableAdapter;
    private Long acceptFormId;
    private Long stageId;
    private Long renlavelMatchResultId;
    /**
     * Stays true until onActivityCreated; while it is true, setUserVisibleHint only records the
     * hint and sends no request.
     */
    public boolean firstHintPending = true;
    /**
     * Cleared by the first load that a visibility hint triggers.
     */
    public boolean needsLoad = true;

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Visibility hints arriving before the view exists are replayed here
        if (firstHintPending) {
            // The flag must be cleared before the replay, because setUserVisibleHint returns early
            // while it is still set.
            firstHintPending = false;
            setUserVisibleHint(getUserVisibleHint());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (firstHintPending) {
            return;
        }
        // The first visible hint clears needsLoad and loads. Any later visible hint loads through
        // the else branch, since getUserVisibleHint now equals isVisibleToUser. A hidden hint
        // never loads.
        if (isVisibleToUser && needsLoad) {
            needsLoad = false;
            loadData();
        } else if (getUserVisibleHint()) {
            loadData();
        }
    }

    private void loadData() {
        // Covers the content with the loading view before every request, whether it comes from a
        // hint or a retry.
        stateLayoutHelper.showLoading();
        ResponseCallback<RenlavelMatchingBean> callback = new ResponseCallback<RenlavelMatchingBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(ResultBean<RenlavelMatchingBean> data) {
                RenlavelMatchingBean matchingBean = data.getData();
                // A null body or an empty goods list is sent to the callback's onError with the
                // no-data code, so content is never shown for it.
                if (matchingBean == null || CollectionUtils.isEmpty(matchingBean.getGoodsList())) {
                    onError(ResultCodes.codeNoData);
                    return;
                }

                stateLayoutHelper.showContent();
                mRefreshLayout.finishRefresh();
                matchingData = matchingBean;

                goodsAdapter.setItems(matchingBean.getGoodsList());
                // Clearing first means a second load does not add the same goods to the groups
                // again.
                goodsBySecondCategory.clear();
                // Example: goods A (category 5), B (category 7) and C (category 5) give {5: [A,
                // C], 7: [B]}.
                for (RenlavelMatchingGoodsBean goodsBean : matchingBean.getGoodsList()) {
                    List<RenlavelMatchingGoodsBean> list = goodsBySecondCategory.get(goodsBean.getSecondCategoryId());
                    if (list == null) {
                        list = new ArrayList<>();
                        goodsBySecondCategory.put(goodsBean.getSecondCategoryId(), list);
                    }
                    list.add(goodsBean);
                }
                if (CollectionUtils.isEmpty(matchingBean.getCategoryList())) {
                    secondTableAdapter.setItems(new ArrayList<>(0));
                } else {
                    for (RenlavelSecondTableBean secondTableBean : matchingBean.getCategoryList()) {
                        // Every category entry with a null id is marked selected; choosing a null
                        // id in the tab callback shows the full goods list.
                        if (secondTableBean.getSecondCategoryId() == null) {
                            secondTableBean.setSelect(true);
                        }
                    }
                    secondTableAdapter.setItems(matchingBean.getCategoryList());
                }
                renlavelMatchResultId = matchingBean.getRenlavelMatchResultId();
                // The store strip is hidden when the response has no stores, and filled otherwise.
                if (CollectionUtils.isEmpty(matchingBean.getStoreList())) {
                    mStoreLayout.setVisibility(View.GONE);
                } else {
                    mStoreLayout.setVisibility(View.VISIBLE);
                    storeAdapter.setItems(matchingBean.getStoreList());
                }

            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                mRefreshLayout.finishRefresh();
                stateLayoutHelper.showErrorMessage(code, msg);
            }
        };
        RenlavelApi.renlavelMatchingGoods(acceptFormId, stageId, callback);
    }

    @Override
    protected void initView() {
        // Created before any request can arrive, because onSuccess and the tab callback both read
        // it.
        goodsBySecondCategory = new LinkedHashMap<>();
        // Without arguments both ids stay null. Bundle.getLong returns 0 for a missing key.
        if (getArguments() != null) {
            acceptFormId = getArguments().getLong("acceptFormId");
            stageId = getArguments().getLong("stageId");
        }
        storeAdapter = new RenlavelGoodsStoreAdapter(activity);
        mStoreList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        mStoreList.setAdapter(storeAdapter);
        goodsAdapter = new RenlavelGoodsAdapter(activity);
        mMatchingGroupList.setLayoutManager(new LinearLayoutManager(activity));
        mMatchingGroupList.setAdapter(goodsAdapter);
        // With nested scrolling off, this list does not start its own nested scroll.
        mMatchingGroupList.setNestedScrollingEnabled(false);
        secondTableAdapter = new RenlavelSecondTableAdapter(mSecondTableCrv, mSecondTableCrv, 2, 0) {
            @Override
            public void onSecondCategorySelected(Long secondCategoryId) {
                if (secondCategoryId == null) {
                    goodsAdapter.setItems(matchingData == null ?
                            new ArrayList<>(0) : matchingData.getGoodsList());
                } else {
                    List<RenlavelMatchingGoodsBean> matchingGoodsBeans = goodsBySecondCategory.get(secondCategoryId);
                    if (CollectionUtils.isEmpty(matchingGoodsBeans)) {
                        goodsAdapter.setItems(new ArrayList<>(0));
                    } else {
                        goodsAdapter.setItems(matchingGoodsBeans);
                    }
                }
            }
        };
        secondTableAdapter.withoutItemDecoration();
        mSecondTableCrv.setAdapter(secondTableAdapter);

        mGifImageView.setImageResource(R.mipmap.loading1);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // Pulling down only ends the refresh animation. It sends no request, so the data
                // is not reloaded by a pull.
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader refreshHeader, boolean b) {
                // The header switches to the loading GIF when it is released and back to loading1
                // when it finishes.
                mGifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader refreshHeader, int i, int i1) {
                mGifImageView.setImageResource(R.mipmap.loading);
            }
        });
        // Assigned at the end of initView, but loadData needs it. In this fragment requests start
        // from visibility hints and not from initView.
        stateLayoutHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                loadData();
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_renlavel_goods_look;
    }

    /**
     * Both ids are unboxed by putLong, so passing null throws NullPointerException.
     */
    public static Fragment newInstance(Long acceptFormId, Long stageId) {
        Fragment fragment = new RenlavelGoodsLookFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("acceptFormId", acceptFormId);
        bundle.putLong("stageId", stageId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
