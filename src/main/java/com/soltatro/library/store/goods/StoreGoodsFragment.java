/*
 * Shows a store's header and a two-column staggered list of its goods, fetched 10 at a time with
 * the chosen sort rule. The store id and the store info, as JSON, arrive as arguments from
 * newInstance and are read back in initView. Each sort tab sets sortRule, restyles the tabs and
 * reloads; pull-to-refresh reloads and pull-up loads more. EmptyStateLayout switches between the
 * loading, error and content views, and its resolveRetryCount supplies the page number. loadGoods
 * takes a load type (1 first load, 2 refresh, 3 load more) that decides how the loading view, the
 * adapter and load-more react to each result.
 */
package com.soltatro.library.store.goods;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.eshop.GoodListBean;
import com.soltatro.framework.network.bean.eshop.StoreHomeInfoBean;
import com.soltatro.framework.network.bean.eshop.po.QueryGoodsBean;
import com.soltatro.library.R;
import com.soltatro.library.city.fragment.BaseFragment;
import com.soltatro.library.goods.adapter.RecommendGoodsAdapter;
import com.soltatro.library.ui.store.activity.StoreClassifyActivity;
import com.soltatro.library.ui.store.activity.StoreDetailsActivity;
import com.google.gson.Gson;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.billing.match.EshopApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;

import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;

public class StoreGoodsFragment extends BaseFragment {

    private EmptyStateLayout loadingHelper;

    /**
     * Sort code sent with each query: 1 to 3 belong to the first three tabs, while 4 and 5 are the
     * two directions of the fourth tab.
     */
    private Integer sortRule = 1;
    private String storeId;
    /**
     * Store info rebuilt from the JSON argument; null when no arguments were given, in which case
     * the header is left unbound.
     */
    private StoreHomeInfoBean homeInfo;
    private RKAnimationLinearLayout sortLayout01;
    private RKAnimationLinearLayout sortLayout02;
    private RKAnimationLinearLayout sortLayout03;
    private RKAnimationLinearLayout sortLayout04;

    private TextView sortText01;
    private TextView sortText02;
    private TextView sortText03;
    private TextView sortText04;

    private ImageView sortIcon;

    private AutoLinearLayout loadingLayout;
    private AutoLinearLayout loadFailedLayout;

    private GifImageView loadingGif;
    private SmartRefreshLayout refreshLayout;
    private RKAnimationImageView headImage;
    private TextView nameText;
    private TextView storeDescText;
    private AutoLinearLayout headLayout;
    private RecommendGoodsAdapter goodsAdapter;

    /**
     * Resets all four tabs to white text, a transparent background and the white sort icon, then
     * highlights the tab matching sortRule; rules 4 and 5 share tab four and differ only in its
     * icon.
     */
    private void updateSortStyle() {
        sortText01.setTextColor(Color.WHITE);
        sortText02.setTextColor(Color.WHITE);
        sortText03.setTextColor(Color.WHITE);
        sortText04.setTextColor(Color.WHITE);
        sortIcon.setImageResource(R.mipmap.icon_px_white);

        sortLayout01.setBackgroundColor(Color.TRANSPARENT);
        sortLayout02.setBackgroundColor(Color.TRANSPARENT);
        sortLayout03.setBackgroundColor(Color.TRANSPARENT);
        sortLayout04.setBackgroundColor(Color.TRANSPARENT);

        if (sortRule == 1) {
            sortText01.setTextColor(Color.parseColor(""));
            sortLayout01.setBackgroundColor(Color.WHITE);
        } else if (sortRule == 2) {
            sortText02.setTextColor(Color.parseColor(""));
            sortLayout02.setBackgroundColor(Color.WHITE);
        } else if (sortRule == 3) {
            sortText03.setTextColor(Color.parseColor(""));
            sortLayout03.setBackgroundColor(Color.WHITE);
        } else if (sortRule == 4) {
            sortText04.setTextColor(Color.parseColor(""));
            sortLayout04.setBackgroundColor(Color.WHITE);
            sortIcon.setImageResource(R.mipmap.icon_px1);
        } else if (sortRule == 5) {
            sortText04.setTextColor(Color.parseColor(""));
            sortLayout04.setBackgroundColor(Color.WHITE);
            sortIcon.setImageResource(R.mipmap.icon_px2);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods;
    }

    @Override
    protected void initView() {
        // Reset on every initView, so a recreated view starts on the first tab even if the field
        // kept an older value.
        sortRule = 1;
        if (getArguments() != null) {
            storeId = getArguments().getString("storeId");
            // The bean arrives as a JSON string written by newInstance and is parsed back with
            // Gson.
            homeInfo = new Gson().fromJson(getArguments().getString("homeInfoBean"), StoreHomeInfoBean.class);
        }

        headImage = rootView.findViewById(R.id.head_image);
        nameText = rootView.findViewById(R.id.name);
        storeDescText = rootView.findViewById(R.id.store_desc);
        headLayout = rootView.findViewById(R.id.head_layout);

        sortText01 = rootView.findViewById(R.id.layout01_tv);
        sortLayout01 = rootView.findViewById(R.id.layout01);
        sortText02 = rootView.findViewById(R.id.layout02_tv);
        sortLayout02 = rootView.findViewById(R.id.layout02);
        sortText03 = rootView.findViewById(R.id.layout03_tv);
        sortLayout03 = rootView.findViewById(R.id.layout03);
        sortText04 = rootView.findViewById(R.id.layout04_tv);
        sortIcon = rootView.findViewById(R.id.layout04_iv);
        sortLayout04 = rootView.findViewById(R.id.layout04);
        // Kept local because it only opens the classify screen and is never restyled.
        AutoLinearLayout sortLayout05 = rootView.findViewById(R.id.layout05);

        loadingLayout = rootView.findViewById(R.id.loading_layout);
        loadFailedLayout = rootView.findViewById(R.id.load_failed_layout);
        loadingGif = rootView.findViewById(R.id.gifImageView);
        AutoRecyclerView recyclerView = rootView.findViewById(R.id.autoRecyclerView);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);

        goodsAdapter = new RecommendGoodsAdapter(activity);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // 条目动画时长设为0
        Objects.requireNonNull(recyclerView.getItemAnimator()).setChangeDuration(0L);
        recyclerView.setAdapter(goodsAdapter);
        // Retrying from the error view repeats a first load, which shows the loading view again.
        loadingHelper = new EmptyStateLayout(loadingLayout, loadFailedLayout, refreshLayout) {
            @Override
            protected void onRetry() {
                loadGoods(1);
            }
        };
        sortLayout05.setOnClickListener(view -> {
            if (!ClickUtil.isValidClick())
                return;
            StoreClassifyActivity.start(getActivity(), storeId);
        });
        sortLayout01.setOnClickListener(view -> {
            if (!ClickUtil.isValidClick())
                return;
            // Tapping the active tab does nothing, so no duplicate request is sent.
            if (sortRule == 1)
                return;
            sortRule = 1;
            updateSortStyle();
            // Reloads as type 2, which skips the full loading view and replaces the list on
            // success.
            loadGoods(2);
        });
        sortLayout02.setOnClickListener(view -> {
            if (!ClickUtil.isValidClick())
                return;
            if (sortRule == 2)
                return;
            sortRule = 2;
            updateSortStyle();
            loadGoods(2);
        });
        sortLayout03.setOnClickListener(view -> {
            if (!ClickUtil.isValidClick())
                return;
            if (sortRule == 3)
                return;
            sortRule = 3;
            updateSortStyle();
            loadGoods(2);
        });
        sortLayout04.setOnClickListener(view -> {
            if (!ClickUtil.isValidClick())
                return;
            // Tapping tab four again flips between 4 and 5; arriving from another tab always
            // starts at 4.
            if (sortRule == 4)
                sortRule = 5;
            else
                sortRule = 4;
            updateSortStyle();
            loadGoods(2);
        });
        loadingGif.setImageResource(R.mipmap.loading1);
        // Load-more stays off until a page has arrived, so the user cannot page before the first
        // load.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadGoods(3);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadGoods(2);
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {
                loadingGif.setImageResource(R.mipmap.loading);
            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
                loadingGif.setImageResource(R.mipmap.loading1);
            }
        });

        // Styles the tabs for rule 1 before the first request; bindStoreHeader relies on homeInfo
        // having been read above.
        updateSortStyle();
        bindStoreHeader();
        loadGoods(1);
    }


    /**
     * The store info is serialized to JSON so the arguments Bundle holds only strings.
     */
    public static Fragment newInstance(String storeId, StoreHomeInfoBean homeInfoBean) {
        Fragment fragment = new StoreGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("storeId", storeId);
        bundle.putString("homeInfoBean", new Gson().toJson(homeInfoBean));
        fragment.setArguments(bundle);
        return fragment;

    }

    private void bindStoreHeader() {
        // Without store info the header keeps its layout defaults and gets no click handler.
        if (homeInfo == null) {
            return;
        }
        headLayout.setOnClickListener(view -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            StoreDetailsActivity.start(activity, storeId);
        });
        // The logo is optional; a null logo leaves the head image as it is.
        if (homeInfo.getStoreLogo() != null) {
            ImageLoadUtils.loadImage(headImage, homeInfo.getStoreLogo().getObjectUrl(), R.mipmap.default_image);
        }
        nameText.setText(homeInfo.getStoreName());
        storeDescText.setText(homeInfo.getSalesDesc());
    }

    // loadType：1 首次加载，2 刷新，3 加载更多
    private void loadGoods(int loadType) {
        // Only the first load shows the loading view; refresh and load-more rely on the refresh
        // layout's own indicators.
        if (loadType == 1) {
            loadingHelper.showLoading();
        }
        ResponseCallback<GoodListBean> callback = new ResponseCallback<GoodListBean>() {
            @Override
            public void onSuccess(ResultBean<GoodListBean> result) {
                GoodListBean data = result.getData();
                // A missing or empty page is not shown; it is handed to the callback's onError
                // instead.
                if (data == null || CollectionUtils.isEmpty(data.getList())) {
                    onError("");
                    return;
                }
                // Only a successful refresh resets the retry count that later supplies pageNum.
                if (loadType == 2) {
                    loadingHelper.resetRetryCount();
                }
                refreshLayout.finishRefresh();
                loadingHelper.showContent();
                // Load-more appends the page, while a first load or a refresh replaces the list.
                if (loadType == 3) {
                    goodsAdapter.appendGoods(data.getList());
                } else {
                    goodsAdapter.setGoods(data.getList());
                }
                // Load-more is switched on only after a page has been shown.
                refreshLayout.setEnableLoadMore(true);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage, Object extra) {
                // The refresh indicator is finished on failure too, so it does not keep spinning.
                refreshLayout.finishRefresh();
                // First-load failures always show the error view; refresh failures show it only
                // for the error code compared here, and otherwise the current list stays on
                // screen.
                if (loadType == 1 || (loadType == 2 && errorCode.equals(""))) {
                    loadingHelper.showErrorMessage(errorCode, errorMessage);
                } else if (loadType == 3) {
                    if (!TextUtils.isEmpty(errorMessage)) {
                        ToastUtil.show(activity, errorMessage);
                    }
                    // Load-more failures show the message as a toast and decrement the retry count
                    // that feeds pageNum, leaving the list unchanged.
                    loadingHelper.decrementRetryCount();
                }
                // Load-more is switched off for the error code compared here and left on for any
                // other failure.
                refreshLayout.setEnableLoadMore(!errorCode.equals(""));
            }
        };
        QueryGoodsBean goodsBean = new QueryGoodsBean();
        goodsBean.setSortRule(sortRule);
        // pageNum comes from the loading helper's retry count for this load type, not from a field
        // in this fragment; the page size is fixed at 10.
        goodsBean.setPageNum(loadingHelper.resolveRetryCount(loadType));
        goodsBean.setPageSize(10);
        goodsBean.setStoreId(storeId);
        // The callback captures loadType, so each response is handled by the type that started it,
        // even if a later request finishes first.
        EshopApi.searchStoreGoodsList(goodsBean, callback);
    }
}
