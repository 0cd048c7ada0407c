/*
 * Shows the store's goods in a pull-to-refresh list with load-more paging and a
 * loading/failure/content state layout. onCreate inflates the layout, binds views in init() and
 * wires listeners in initView(), which starts the first load. Every request goes through
 * loadGoodsPage, whose mode argument decides how the response is handled: 1 is the first load or a
 * retry from the failure layout, 2 is a pull-to-refresh and 3 is load-more. Load-more stays
 * disabled until a response brings items, and a no-data result turns it off again.
 */
package com.soltatro.library.ui.house.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.eshop.GoodsSearchBean;
import com.soltatro.library.R;
import com.soltatro.library.adapter2.StoreGoodsAdapter;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.view.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.network.callback.ResponseCallback;
import app.store.eshop.StoreGoodsApi;
import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

public class StoreGoodsListActivity extends BaseSliderActivity {

    private ImageView backButton;
    private TextView titleView;
    private AutoLinearLayout loadingLayout;
    private AutoLinearLayout loadFailedLayout;
    private GifImageView loadingGif;
    private AutoRecyclerView dataList;
    private SmartRefreshLayout refreshLayout;

    private EmptyStateLayout pageHelper;
    private StoreGoodsAdapter adapter;

    /**
     * Caches the views from the layout; it must run after setContentView and before initView,
     * which uses every one of them.
     */
    private void init() {
        backButton = findViewById(R.id.back);
        titleView = findViewById(R.id.title);
        loadingLayout = findViewById(R.id.loading_layout);
        loadFailedLayout = findViewById(R.id.load_failed_layout);
        loadingGif = findViewById(R.id.gifImageView);
        dataList = findViewById(R.id.data_list);
        refreshLayout = findViewById(R.id.refreshLayout);
    }

    private void initView() {
        backButton.setOnClickListener(view -> {
            if (!ClickUtil.isAllowed()) {
                return;
            }
            onBackPressed();
        });
        backButton.setImageResource(R.mipmap.artisan_03);
        titleView.setText("本店商品");
        titleView.setVisibility(View.VISIBLE);

        adapter = new StoreGoodsAdapter(activity);
        dataList.setLayoutManager(new LinearLayoutManager(activity));
        dataList.setAdapter(adapter);

        //----------------------------------------------------------------
        // 刷新控件相关数据
        loadingGif.setImageResource(R.mipmap.loading1);
        // Load-more starts disabled so the user cannot page before the first batch arrives; the
        // success path enables it.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                loadGoodsPage(3);
            }

            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                loadGoodsPage(2);
            }

            // Swaps the header image: the released image plays while refreshing, and the idle
            // image returns when the header finishes.
            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean isDragging) {
                loadingGif.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int height, int maxDragHeight) {
                loadingGif.setImageResource(R.mipmap.loading);
            }
        });

        //----------------------------------------------------------------
        // 状态布局相关数据
        pageHelper = new EmptyStateLayout(loadingLayout, loadFailedLayout, refreshLayout) {
            @Override
            protected void onRetry() {
                // A retry uses mode 1, so the full loading layout is shown again and any error
                // goes back to the failure layout.
                loadGoodsPage(1);
            }
        };

        loadGoodsPage(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_goods_list);

        init();
        initView();
    }
  
    public static Intent getStartIntent(Activity activity) {
        return new Intent(activity, StoreGoodsListActivity.class);
    }

    /**
     * Only mode 1 switches to the full-screen loading layout; refresh and load-more keep the list
     * visible and rely on the refresh header or footer instead.
     */
    private void loadGoodsPage(final int page) {
        if (page == 1) {
            pageHelper.showLoading();
        }

        // pageHelper turns the mode into the value sent with the request; a successful refresh
        // resets that value and a failed load-more decrements it.
        int retryCount = pageHelper.resolveRetryCount(page);
        StoreGoodsApi.searchStoreGoods(retryCount, new ResponseCallback<PageResultBean<GoodsSearchBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<GoodsSearchBean>> bean) {
                List<GoodsSearchBean> goodsList = bean.getData().getList();
                // An empty list is sent down the failure path with the no-data code, so the state
                // layout and the load-more switch are handled in onFailure.
                if (CollectionUtils.isEmpty(goodsList)) {
                    onFailure(ResultCodes.codeNoData);
                    return;
                }

                pageHelper.showContent();
                // Ends the header animation; onFailure does the same, so a pull-to-refresh is
                // closed either way.
                refreshLayout.finishRefresh();
                if (page == 2) {
                    // 下拉刷新至少有一条数据
                    pageHelper.resetRetryCount();
                }

                if (page == 3) {
                    // 加载更多
                    adapter.appendItems(goodsList);
                } else {
                    // 下拉刷新、重试加载
                    adapter.replaceItems(goodsList);
                }

                // Any non-empty batch re-enables load-more, including a refresh that follows a
                // no-data result.
                refreshLayout.setEnableLoadMore(true);
            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                refreshLayout.finishRefresh();

                // 下拉刷新失败 / 重试失败，页面显示异常信息
                if (page == 1
                        || (page == 2 && code.equals(ResultCodes.codeNoData))) {
                    // Mode 1 shows any error on the failure layout, but a refresh does so only for
                    // no data, so other refresh errors leave the current list on screen.
                    pageHelper.showErrorMessage(code, msg);
                } else if (page == 3) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(activity, msg);
                    }
                    // A failed load-more keeps the items already shown, shows the message as a
                    // toast when there is one, and steps the paging value back.
                    pageHelper.decrementRetryCount();
                }

                // 没有数据时，禁用加载更多功能
                refreshLayout.setEnableLoadMore(!code.equals(ResultCodes.codeNoData));
            }
        });
    }

}
