/*
 * Lists the workers who previously held a job for a house, fetched in one request using the house,
 * grab order and order ids from the launch intent. onCreate reads the extras and calls initView,
 * which builds the toolbar and list, wires pull-to-refresh, creates the loading helper and starts
 * the first load. loadWorkers handles both the first load (type 1, with the full-screen loading
 * state) and a pull refresh (type 2). Each successful reply replaces the whole list.
 */
package com.soltatro.library.ui.house.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.account.WorkerInfoBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.R;
import com.soltatro.library.adapter2.WorkerHistoryAdapter;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.decorate.AcceptFormApi;
import app.network.callback.ResponseCallback;
import app.push.util.BadgeManager;
import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

public class HistoricalCraftsmanActivity extends BaseSliderActivity {
    /**
     * Read from the intent in onCreate and sent unchanged with every request; start passes an
     * empty orderId.
     */
    private String houseId;
    private String grabOrderId;
    private String orderId;

    private View redDot;
    private AutoLinearLayout loadingLayout;
    private AutoLinearLayout loadFailedLayout;
    private GifImageView loadingGif;

    private SmartRefreshLayout refreshLayout;
    private WorkerHistoryAdapter workerAdapter;
    private EmptyStateLayout loadHelper;

    private void initView() {
        ImageView backIcon = this.findViewById(R.id.back);
        TextView title = this.findViewById(R.id.title);
        ImageView menuIcon = this.findViewById(R.id.menu01);
        redDot = this.findViewById(R.id.red_image);
        loadingLayout = this.findViewById(R.id.loading_layout);
        loadFailedLayout = this.findViewById(R.id.load_failed_layout);
        loadingGif = this.findViewById(R.id.gifImageView);
        AutoRecyclerView recyclerView = this.findViewById(R.id.autoRecyclerView);
        refreshLayout = this.findViewById(R.id.refreshLayout);

        backIcon.setImageResource(R.mipmap.artisan_03);
        title.setText("历史工匠");
        title.setVisibility(View.VISIBLE);

        menuIcon.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        menuIcon.setVisibility(View.VISIBLE);

        backIcon.setOnClickListener(view -> {
            if (!ClickUtil.isValidClick()){
                return;
            }
            onBackPressed();
        });
        menuIcon.setOnClickListener(view -> {
            if (!ClickUtil.isValidClick()){
                return;
            }
            NewsActivity.start(activity);
        });

        workerAdapter = new WorkerHistoryAdapter(this.activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Change animations get zero duration so that replacing the workers does not animate;
        // requireNonNull fails at once if the view has no item animator.
        Objects.requireNonNull(recyclerView.getItemAnimator()).setChangeDuration(0L);
        recyclerView.setAdapter(workerAdapter);

        loadingGif.setImageResource(R.mipmap.loading1);
        refreshLayout.setEnableLoadMore(false);
        // The header callbacks only swap the loading image: the moving one once the header is
        // released, and the still one when it finishes.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader footer, boolean success) {
                loadingGif.setImageResource(R.mipmap.loading1);
            }

            // Load-more is left empty and stays off because refreshLayout.setEnableLoadMore(false) is never
            // reversed; this list is loaded in one request.
            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // A pull refresh reloads the whole list without the full-screen loading state.
                loadWorkers(2);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int headerHeight, int extraHeight) {
                loadingGif.setImageResource(R.mipmap.loading);
            }
        });

        // Created inside initView before the first load, since loadWorkers(1) calls showLoading on
        // it right away.
        this.loadHelper = new EmptyStateLayout(loadingLayout, loadFailedLayout, refreshLayout) {
            @Override
            protected void onRetry() {
                loadWorkers(1);
            }
        };
        loadWorkers(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historicalcraftsman);

        houseId = getIntent().getStringExtra("houseId");
        grabOrderId = getIntent().getStringExtra("grabOrderId");
        orderId = getIntent().getStringExtra("orderId");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Updates the message badge each time the screen comes back to the foreground.
        BadgeManager.updateBadge(redDot);
    }

    public static void start(Activity activity, String houseId, String grabOrderId) {
        // The order id is sent as an empty string rather than null.
        startWithOrder(activity, houseId, grabOrderId, "");
    }

    public static void startWithOrder(Activity activity, String houseId, String grabOrderId, String orderId) {
        Intent intent = new Intent(activity, HistoricalCraftsmanActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("grabOrderId", grabOrderId);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    /**
     * Type 1 covers the first load and the helper's retry; any other type, such as a pull refresh,
     * keeps the current view while fetching.
     */
    private void loadWorkers(int loadType) {
        if (loadType == 1) {
            loadHelper.showLoading();
        }
        AcceptFormApi.historyCraftsmanReplacement(houseId, grabOrderId, orderId, new ResponseCallback<PageResultBean<WorkerInfoBean>>() {

            @Override
            public void onSuccess(ResultBean<PageResultBean<WorkerInfoBean>> resultBean) {
                PageResultBean<WorkerInfoBean> data = resultBean.getData();
                // A missing or empty list takes the failure path with the no-data code, so the
                // helper shows its error state instead of an empty list.
                if (data == null || CollectionUtils.isEmpty(data.getList())) {
                    onFailure(ResultCodes.codeNoData);
                    return;
                }
                loadHelper.showContent();
                // finishRefresh is called on both success and failure, so the pull-to-refresh
                // header closes after every reply.
                refreshLayout.finishRefresh();
                workerAdapter.setWorkers(data.getList());
            }

            @Override
            public void onFailure(String code, String message, Object extra) {
                refreshLayout.finishRefresh();
                loadHelper.showErrorMessage(code, message);
            }
        });
    }
}
