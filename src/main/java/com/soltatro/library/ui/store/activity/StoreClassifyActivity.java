/*
 * Lists a store's product categories in a pull-to-refresh list. initView wires the list, the
 * refresh header and an EmptyStateLayout, then loadCategories(1) fetches all categories for
 * storeId and passes them to StoreClassifyAdapter. Type 1 loads show the full loading view first,
 * while type 2 loads come from pull-to-refresh. Both outcomes of a request call finishRefresh and
 * update the state view. The message badge is refreshed on each resume.
 */
package com.soltatro.library.ui.store.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.eshop.StoreCategoryListBean;
import com.soltatro.library.R;
import com.soltatro.library.goods.adapter.StoreClassifyAdapter;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.billing.match.EshopApi;
import app.network.callback.ResponseCallback;
import app.push.util.BadgeManager;
import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

/**
 * 商品分类---
 */
public class StoreClassifyActivity extends BaseSliderActivity {

    /**
     * Message badge, updated by BadgeManager in onResume.
     */
    private RKAnimationButton redImage;

    /**
     * 没有数据 or 加载中
     */
    private AutoLinearLayout loadingLayout;
    private AutoLinearLayout loadFailedLayout;

    private GifImageView loadingGif;

    private SmartRefreshLayout refreshLayout;
    /**
     * Switches among the loading, failed and refresh layouts; its retry reloads with type 1.
     */
    private EmptyStateLayout loadHelper;
    private StoreClassifyAdapter categoryAdapter;

    private String storeId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storeclassify);
        // Key must match the extra that start() puts.
        storeId = getIntent().getStringExtra("storeId");
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        ImageView back = (ImageView) findViewById(R.id.back);
        TextView title = (TextView) findViewById(R.id.title);
        ImageView menu01 = (ImageView) findViewById(R.id.menu01);
        redImage = (RKAnimationButton) findViewById(R.id.red_image);
        loadingLayout = (AutoLinearLayout) findViewById(R.id.loading_layout);
        loadFailedLayout = (AutoLinearLayout) findViewById(R.id.load_failed_layout);
        loadingGif = (GifImageView) findViewById(R.id.gifImageView);
        RecyclerView recyclerView = (AutoRecyclerView) findViewById(R.id.autoRecyclerView);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        back.setImageResource(R.mipmap.artisan_03);
        back.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            onBackPressed();
        });
        menu01.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            // The top-right icon opens the messages screen.
            NewsActivity.start(activity);
        });
        title.setText("商品分类");
        title.setVisibility(View.VISIBLE);
        menu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        menu01.setVisibility(View.VISIBLE);
        // The adapter gets storeId along with the categories it is given later.
        categoryAdapter = new StoreClassifyAdapter(activity, storeId);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // A zero change duration makes updated rows redraw at once; requireNonNull throws if the
        // list has no item animator.
        Objects.requireNonNull(recyclerView.getItemAnimator()).setChangeDuration(0L);
        recyclerView.setAdapter(categoryAdapter);
        // Static header frame shown while idle.
        loadingGif.setImageResource(R.mipmap.loading1);

        // Only pull-down refresh is used, which is why onLoadMore is left empty.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean success) {
                // Puts the static frame back once the header finishes, whether the refresh
                // succeeded or not.
                loadingGif.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Type 2 skips the full loading view because the refresh header already shows
                // progress.
                loadCategories(2);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int offset, int percent) {
                // Switches to the animated frame when the header is released to refresh.
                loadingGif.setImageResource(R.mipmap.loading);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
            }
        });

        loadHelper = new EmptyStateLayout(loadingLayout, loadFailedLayout, refreshLayout) {
            @Override
            protected void onRetry() {
                loadCategories(1);
            }
        };

        loadCategories(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the badge reflects messages read on other screens.
        BadgeManager.updateBadge(redImage);
    }


    public static void start(Activity activity, String storeId) {
        Intent intent = new Intent(activity, StoreClassifyActivity.class);
        intent.putExtra("storeId", storeId);
        activity.startActivity(intent);
    }

    /**
     * Type 1 covers the first load and retries and shows the full loading view; type 2 covers
     * pull-to-refresh and leaves the current view in place until the result arrives.
     */
    private void loadCategories(int type) {
        if (type == 1) {
            loadHelper.showLoading();
        }
        EshopApi.queryAppCategoryStoreAll(storeId, new ResponseCallback<StoreCategoryListBean>() {
            @Override
            public void onSuccess(ResultBean<StoreCategoryListBean> result) {
                StoreCategoryListBean data = result.getData();
                // A null body and an empty list both count as no data and go to the failure path
                // with codeNoData.
                if (data == null || CollectionUtils.isEmpty(data.getList())) {
                    onFailure(ResultCodes.codeNoData);
                    return;
                }
                loadHelper.showContent();

                // Success and failure both end the refresh, so the pull-down header stops on
                // either outcome.
                refreshLayout.finishRefresh();

                // Hands the full list to the adapter, replacing what it showed before.
                categoryAdapter.setCategories(data.getList());

            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                refreshLayout.finishRefresh();
                loadHelper.showErrorMessage(code, msg);
            }
        });
    }
}
