/*
 * Lists memo reminder messages for one house, with pull-to-refresh, load-more paging and a Clear
 * menu that opens ClearMemoDialog. Every load goes through loadPage, which takes a mode (1
 * initial, 2 refresh, 3 load more) and asks pageLoader to turn that mode into the page number it
 * requests. A successful load replaces or appends the adapter's memos. A failed load shows either
 * the full-screen error or a toast, depending on the mode. The list refreshes in onRestart, and
 * after a successful clear ClearMemoDialog finishes this screen with RESULT_OK.
 */
package com.soltatro.library.ui.siteMemo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.house.MemoBean;
import com.soltatro.library.R;
import com.soltatro.library.sitememo.adapter.MemoMessageAdapter;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.view.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.house.api.HouseApi;
import app.network.callback.ResponseCallback;
import app.startup.AppConfig;
import app.util.CollectionUtils;
import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

/**
 * 提醒消息
 */
public class SiteMemoMessageActivity extends BaseSliderActivity {

    private AutoLinearLayout loadingLayout;
    private AutoLinearLayout loadFailedLayout;
    private GifImageView gifView;
    private SmartRefreshLayout refreshLayout;

    private EmptyStateLayout pageLoader;
    private MemoMessageAdapter messageAdapter;
    /**
     * Package-visible so ClearMemoDialog can read it when it sends the clear request.
     */
    String houseId;

    private void initView() {
        ImageView backButton = findViewById(R.id.back);
        TextView titleView = findViewById(R.id.title);
        TextView menuText = findViewById(R.id.menuText);
        loadingLayout = findViewById(R.id.loading_layout);
        loadFailedLayout = findViewById(R.id.load_failed_layout);
        gifView = findViewById(R.id.gifImageView);
        RecyclerView recyclerView = findViewById(R.id.autoRecyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);

        backButton.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            onBackPressed();
        });

        menuText.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            List<String> strings = new ArrayList<>();
            strings.add("清空所有记录");
            // Inside the lambda, this is the activity, which the dialog needs so it can finish the
            // screen after a clear; there is no title and the only option is clear all.
            new ClearMemoDialog(this, activity, null, strings).show();

        });

        backButton.setImageResource(R.mipmap.artisan_03);
        titleView.setText("消息");
        menuText.setText("清空");
        titleView.setVisibility(View.VISIBLE);
        messageAdapter = new MemoMessageAdapter(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        Objects.requireNonNull(recyclerView.getItemAnimator()).setChangeDuration(0);
        recyclerView.setAdapter(messageAdapter);

        // The header animation starts on loading1; onHeaderReleased switches it to loading while
        // refreshing, and onHeaderFinish switches it back.
        gifView.setImageResource(R.mipmap.loading1);
        // Load-more stays off until a load returns a non-empty page.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadPage(3);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadPage(2);
            }

            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean isDragging) {
                gifView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int height, int maxDragHeight) {
                gifView.setImageResource(R.mipmap.loading);
            }
        });

        // Wraps the refresh layout rather than the list, so the error view replaces the whole pull
        // area; retry repeats the initial load.
        pageLoader = new EmptyStateLayout(loadingLayout, loadFailedLayout, refreshLayout) {
            @Override
            protected void onRetry() {
                loadPage(1);
            }
        };
        loadPage(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sitememomessage);
        houseId = getIntent().getStringExtra("houseId");
        initView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from another screen reloads in refresh mode, so the full-screen loading view
        // is not shown again.
        loadPage(2);
    }

    public static void start(Activity activity, String houseId) {
        Intent intent = new Intent(activity, SiteMemoMessageActivity.class);
        intent.putExtra("houseId", houseId);
        activity.startActivityForResult(intent, 4373);
    }

    // page: 1 initial load, 2 refresh, 3 load more
    private void loadPage(int page) {
        // Only the initial load covers the screen; refresh and load-more show their progress in
        // the refresh layout itself.
        if (page == 1) {
            pageLoader.showLoading();
        }
        ResponseCallback<PageResultBean<MemoBean>> callback = new ResponseCallback<PageResultBean<MemoBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<MemoBean>> resultBean) {
                PageResultBean<MemoBean> data = resultBean.getData();
                if (data == null || CollectionUtils.isEmpty(data.getList())) {
                    onFailure(ResultCodes.codeNoData);
                    return;
                }

                // Only a successful refresh resets pageLoader's count; the initial load and
                // load-more leave it as it is.
                if (page == 2) {
                    pageLoader.resetRetryCount();
                }

                // Ends the pull-to-refresh animation on both the success and the failure path.
                refreshLayout.finishRefresh();
                pageLoader.showContent();
                // Load-more adds to the end of the list; the initial load and refresh replace it.
                if (page == 3) {
                    messageAdapter.appendMemos(data.getList());
                } else {
                    messageAdapter.setMemos(data.getList());
                }
                // Any non-empty page turns load-more back on; for example, it stays on after a
                // refresh that follows an earlier no-data result.
                refreshLayout.setEnableLoadMore(true);
            }

            @Override
            public void onFailure(String code, String msg, Object viewObject) {
                refreshLayout.finishRefresh();
                // A failed initial load, or a refresh that finds no data, replaces the screen with
                // the error view; any other refresh failure keeps the current list and shows
                // nothing.
                if (page == 1 || (page == 2 && code.equals(ResultCodes.codeNoData))) {
                    pageLoader.showErrorMessage(code, msg);
                } else if (page == 3) {
                    // A failed load-more keeps the loaded items, shows the server message if there
                    // is one, and steps pageLoader's count back.
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(activity, msg);
                    }
                    pageLoader.decrementRetryCount();
                }
                // Trace: a load-more returns an empty list, so onSuccess routes it here as
                // codeNoData, and load-more is turned off; other error codes leave it on so the
                // user can pull up again.
                refreshLayout.setEnableLoadMore(!code.equals(ResultCodes.codeNoData));
            }
        };
        // The endpoint depends on the app type
        switch (AppConfig.getAppType()) {
            case 1:
            case 5:
                // The page number comes from pageLoader.resolveRetryCount for the given mode, not
                // from the mode value itself.
                HouseApi.queryMemoRemindPage(houseId, pageLoader.resolveRetryCount(page), callback);
                return;
            case 2:
                app.house.HouseApi.queryMemoRemindPage(houseId, pageLoader.resolveRetryCount(page), callback);
                return;
            // Other app types send no request, so in the initial mode the loading view stays on
            // screen.
            default:
                return;
        }
    }
}
