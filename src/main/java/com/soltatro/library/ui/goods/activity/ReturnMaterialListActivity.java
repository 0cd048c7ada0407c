/*
 * Shows the inventory-check records for the house given in the "houseId" extra. It fetches them
 * with MaterialsApi.queryDecCheckGoodsDetails and hands the page's list to InventoryRecordAdapter.
 * The first load and retries show the full loading view. Pull-to-refresh, and coming back to this
 * screen from another activity, reload without it. A null page or an empty list is reported as a
 * no-data failure. Each successful load replaces the whole list.
 */
package com.soltatro.library.ui.goods.activity;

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
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.materials.InventoryMaterialsRecordBean;
import com.soltatro.library.R;
import com.soltatro.library.evaluate.adapter.InventoryRecordAdapter;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;

import com.soltatro.framework.network.api.materials.MaterialsApi;
import app.network.callback.ResponseCallback;
import app.push.util.BadgeManager;
import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

public class ReturnMaterialListActivity extends BaseSliderActivity {
    private RKAnimationButton redImageButton;
    private AutoLinearLayout loadingLayout;
    private AutoLinearLayout loadFailedLayout;
    private GifImageView gifImageView;
    private SmartRefreshLayout refreshLayout;

    private EmptyStateLayout loadingStateHelper;
    /**
     * Receives the full record list on each successful load through setRecords.
     */
    private InventoryRecordAdapter recordsAdapter;

    private void initView() {
        ImageView backButton = findViewById(R.id.back);
        TextView titleView = findViewById(R.id.title);
        ImageView messageButton = findViewById(R.id.menu01);
        redImageButton = (RKAnimationButton) findViewById(R.id.red_image);
        loadingLayout = (AutoLinearLayout) findViewById(R.id.loading_layout);
        loadFailedLayout = (AutoLinearLayout) findViewById(R.id.load_failed_layout);
        gifImageView = (GifImageView) findViewById(R.id.gifImageView);
        RecyclerView recyclerView = findViewById(R.id.autoRecyclerView);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);

        backButton.setImageResource(R.mipmap.artisan_03);
        backButton.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            onBackPressed();
        });
        messageButton.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            NewsActivity.start(activity);
        });
        titleView.setText("清点记录");
        titleView.setVisibility(View.VISIBLE);
        messageButton.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        messageButton.setVisibility(View.VISIBLE);

        recordsAdapter = new InventoryRecordAdapter(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        Objects.requireNonNull(recyclerView.getItemAnimator()).setChangeDuration(0);
        recyclerView.setAdapter(recordsAdapter);

        gifImageView.setImageResource(R.mipmap.loading1);
        // Load-more is turned off, so the onLoadMore handler (type 3) is not triggered through the
        // refresh layout.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadRecords(3);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadRecords(2);
            }

            @Override
            public void onHeaderFinish(RefreshHeader refreshHeader, boolean isDragging) {
                gifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(RefreshHeader refreshHeader, int i, int i1) {
                gifImageView.setImageResource(R.mipmap.loading);
            }
        });

        // The refresh layout itself is the content view, so the error and loading layouts replace
        // the pull-to-refresh area.
        loadingStateHelper = new EmptyStateLayout(loadingLayout, loadFailedLayout, refreshLayout) {
            @Override
            protected void onRetry() {
                loadRecords(1);
            }
        };
        // First load, with type 1.
        loadRecords(1);
    }

    /**
     * Read from the intent in onCreate before initView, whose first load sends it with the
     * request.
     */
    private String houseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_returnrefundlist);
        houseId = getIntent().getStringExtra("houseId");
        initView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the activity comes back after being stopped, such as on return from
        // another screen. The list is reloaded with type 2, so it refreshes without the full
        // loading view.
        loadRecords(2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BadgeManager.updateBadge(redImageButton);
    }

    public static void start(Activity activity, String houseId) {
        Intent intent = new Intent(activity, ReturnMaterialListActivity.class);
        intent.putExtra("houseId", houseId);
        activity.startActivity(intent);
    }

    /**
     * Only type 1 shows the loading view; types 2 and 3 behave the same. No page number is sent,
     * so every call asks for the same data and replaces the list.
     */
    private void loadRecords(int type) {
        if (type == 1) {
            loadingStateHelper.showLoading();
        }
        MaterialsApi.queryDecCheckGoodsDetails(houseId, new ResponseCallback<PageResultBean<InventoryMaterialsRecordBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<InventoryMaterialsRecordBean>> data) {
                PageResultBean<InventoryMaterialsRecordBean> result = data.getData();
                // A null page and an empty list are both reported to the callback's one-argument
                // onFailure with the no-data code instead of showing an empty list.
                if (result == null || CollectionUtils.isEmpty(result.getList())) {
                    onFailure(ResultCodes.codeNoData);
                    return;
                }

                refreshLayout.finishRefresh();
                loadingStateHelper.showContent();
                recordsAdapter.setRecords(result.getList());
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                // The refresh is finished on failure too, so the header does not stay in its
                // refreshing state when a pull-to-refresh fails.
                refreshLayout.finishRefresh();
                loadingStateHelper.showErrorMessage(code, msg);
            }
        });
    }
}
