/*
 * Shows system messages as a pull-to-refresh list that grows page by page. initView wires the back
 * button, the title, the adapter and the refresh listener. It then creates an EmptyStateLayout
 * whose retry restarts a first load, and it performs that first load. loadPage(type), with 1 for
 * first load, 2 for refresh and 3 for load more, clears all of the app's notifications. It then
 * queries the flavor's system-message API with the counter pageLoader resolves for that type. Its
 * callback replaces or appends rows, or shows error states. onRestart refreshes the list whenever
 * the user comes back.
 */
package com.soltatro.library.ui.message.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.message.SystemMessageBean;
import com.soltatro.library.R;
import com.soltatro.library.base.BaseApplication;
import com.soltatro.library.message.adapter.SystemMessageAdapter;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.view.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.network.callback.ResponseCallback;
import app.startup.AppConfig;
import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

public class SystemMessageActivity extends BaseSliderActivity {

    /**
     * setItems replaces the rows on first load and refresh; addItems appends them for load more.
     */
    private SystemMessageAdapter adapter;

    private AutoLinearLayout loadingLayout;
    private AutoLinearLayout loadFailedLayout;
    private GifImageView gifLoading;
    private SmartRefreshLayout refreshLayout;

    /**
     * Owns the loading, failed and content views plus the counter sent with every query; onRetry
     * runs loadPage(1).
     */
    private EmptyStateLayout pageLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        initView();
    }

    private void initView() {
        ImageView backButton = findViewById(R.id.back);
        TextView titleView = findViewById(R.id.title);

        loadingLayout = findViewById(R.id.loading_layout);
        loadFailedLayout = findViewById(R.id.load_failed_layout);
        gifLoading = findViewById(R.id.gifImageView);
        AutoRecyclerView recyclerView = findViewById(R.id.autoRecyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);

        // Taps that ClickUtil.canClick() rejects are ignored, which prevents double back presses.
        backButton.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            onBackPressed();
        });
        backButton.setImageResource(R.mipmap.artisan_03);

        titleView.setText("系统消息");
        titleView.setVisibility(View.VISIBLE);

        adapter = new SystemMessageAdapter(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // No change animation avoids fading rows on rebind; requireNonNull fails fast if the list
        // has no item animator.
        Objects.requireNonNull(recyclerView.getItemAnimator()).setChangeDuration(0L);
        recyclerView.setAdapter(adapter);

        gifLoading.setImageResource(R.mipmap.loading1);
        // Load more starts disabled and is only enabled after a page with items, or after a
        // failure other than no-data.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 上拉
                loadPage(3);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 下拉
                loadPage(2);
            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
                gifLoading.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int hi, int maxDrag) {
                // The animated drawable plays while refreshing, and onHeaderFinish swaps back to
                // the still one.
                gifLoading.setImageResource(R.mipmap.loading);
            }
        });

        // Must exist before the loadPage call below, which uses it at once for showLoading and the
        // counter.
        pageLoader = new EmptyStateLayout(loadingLayout, loadFailedLayout, refreshLayout) {
            @Override
            protected void onRetry() {
                loadPage(1);
            }
        };

        loadPage(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.getInstance().initialize();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Each return to this screen refreshes without covering the list, so messages received
        // meanwhile show up.
        loadPage(2);
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SystemMessageActivity.class));
    }

    // type: 1 first load, 2 refresh, 3 load more
    private void loadPage(int type) {
        ((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();

        // Only a first load shows the full-page loading view; the notification cancel above runs
        // for every type.
        if (type == 1) {
            pageLoader.showLoading();
        }

        ResponseCallback<PageResultBean<SystemMessageBean>> responseCallback = new ResponseCallback<PageResultBean<SystemMessageBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<SystemMessageBean>> resultBean) {
                PageResultBean<SystemMessageBean> data = resultBean.getData();
                // An empty or missing page is never shown as content; the callback reports it to
                // onErrorCode with the no-data code.
                if (data != null && !CollectionUtils.isEmpty(data.getList())) {

                    if (type == 2) {
                        // The counter is reset only after a refresh that returned items.
                        pageLoader.resetRetryCount();
                    }

                    refreshLayout.finishRefresh();
                    pageLoader.showContent();
                    if (type == 3) {
                        adapter.addItems(data.getList());
                    } else {
                        adapter.setItems(data.getList());
                    }
                    // Any page with items enables pulling up for the next page.
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    onErrorCode(ResultCodes.codeNoData);
                }
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                refreshLayout.finishRefresh();

                // A first load shows the error view for any failure, but a refresh does so only
                // for no-data. For example, a refresh with a network error keeps the old rows,
                // while a no-data refresh replaces them with the error view.
                if (type == 1 ||
                        (type == 2 && code.equals(ResultCodes.codeNoData))) {
                    pageLoader.showErrorMessage(code, msg);
                } else if (type == 3) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(activity, msg);
                    }
                    // A failed load more toasts any message and moves pageLoader's counter back
                    // one step.
                    pageLoader.decrementRetryCount();
                }
                // No-data disables load more; other failures keep it enabled for another try.
                refreshLayout.setEnableLoadMore(!code.equals(ResultCodes.codeNoData));
            }
        };
        // Each app flavor requests from its own API
        switch (AppConfig.getFlavor()) {
            // Flavors 1 and 5 share MessageApi.querySysMsg; the other three each have their own
            // query, and values outside 1 to 5 send nothing.
            case 1:
                app.message.api.MessageApi.querySysMsg(pageLoader.resolveRetryCount(type), responseCallback);
                break;

            case 2:
                com.soltatro.framework.network.api.message.MessageApi.querySysMsg(pageLoader.resolveRetryCount(type), responseCallback);
                break;

            case 3:
                app.admin.message.MessageApi.querySysMessages(pageLoader.resolveRetryCount(type), responseCallback);
                break;

            case 4:
                app.store.message.StoreMessageApi.querySysMessages(pageLoader.resolveRetryCount(type), responseCallback);
                break;

            case 5:
                app.message.api.MessageApi.querySysMsg(pageLoader.resolveRetryCount(type), responseCallback);
                break;
        }
    }

}
