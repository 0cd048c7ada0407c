package com.soltatro.library.ui.user.activity;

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
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.pay.PutForwardBean;
import com.soltatro.library.R;
import com.soltatro.library.adapter3.PutForwardAdapter;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.view.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.startup.AppConfig;
import app.util.CollectionUtils;
import app.util.ClickUtil;
import app.push.util.BadgeManager;
import app.network.callback.ResponseCallback;
import app.pay.PayApi;

import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

/**
 * Screen listing withdrawal records, paged through a pull-to-refresh list whose load type decides
 * how results are merged and how failures are shown.
 */
public class PutForwardRecordActivity extends BaseSliderActivity {
    private View redImage;
    private AutoLinearLayout loadingLayout;
    private AutoLinearLayout loadFailedLayout;
    private GifImageView gifImage;

    private SmartRefreshLayout refreshLayout;
    private PutForwardAdapter adapter;
    private EmptyStateLayout stateHelper;

    private void initView() {
        ImageView back = (ImageView) findViewById(R.id.back);
        TextView title = (TextView) findViewById(R.id.title);
        ImageView menu01 = (ImageView) findViewById(R.id.menu01);
        redImage = findViewById(R.id.red_image);
        loadingLayout = (AutoLinearLayout) findViewById(R.id.loading_layout);
        loadFailedLayout = (AutoLinearLayout) findViewById(R.id.load_failed_layout);
        gifImage = (GifImageView) findViewById(R.id.gifImageView);
        RecyclerView autoRecyclerView = (AutoRecyclerView) findViewById(R.id.autoRecyclerView);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);

        back.setImageResource(R.mipmap.artisan_03);
        title.setText("提现记录");
        title.setVisibility(View.VISIBLE);
        menu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        menu01.setVisibility(View.VISIBLE);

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
            NewsActivity.start(activity);
        });

        adapter = new PutForwardAdapter(activity);
        autoRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        Objects.requireNonNull(autoRecyclerView
                .getItemAnimator())
                .setChangeDuration(0L);
        autoRecyclerView.setAdapter(adapter);

        gifImage.setImageResource(R.mipmap.loading1);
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
            public void onHeaderFinish(RefreshHeader header, boolean isDragging) {
                gifImage.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerInsetStart, int offsetMax) {
                gifImage.setImageResource(R.mipmap.loading);
            }
        });

        stateHelper = new EmptyStateLayout(loadingLayout, loadFailedLayout, refreshLayout) {
            @Override
            protected void onRetry() {
                loadRecords(1);
            }
        };

        loadRecords(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_put_forward_list);
        initView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reload when coming back to this screen, because records may have changed while another
        // screen was in front.
        loadRecords(2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume so the message badge matches the current unread state.
        BadgeManager.updateBadge(redImage);
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PutForwardRecordActivity.class);
        activity.startActivity(intent);
    }


    /**
     * loadType 1 is the first load or a retry, 2 is a full reload (pull-down or returning to the
     * screen), and 3 appends the next page.
     */
    private void loadRecords(final int loadType) {
        if (loadType == 1) {
            stateHelper.showLoading();
        }
        ResponseCallback<PageResultBean<PutForwardBean>> callback = new ResponseCallback<PageResultBean<PutForwardBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<PutForwardBean>> bean) {
                PageResultBean<PutForwardBean> pageData = bean.getData();
                // A null page or an empty list is treated as a failure with code "00009999", so an
                // empty result follows the same path as running out of pages.
                if (null != pageData && !CollectionUtils.isEmpty(pageData.getList())) {
                    if (loadType == 2) {
                        // A reload starts paging over, so the retry count is reset before the new
                        // first page replaces the list.
                        stateHelper.resetRetryCount();
                    }
                    refreshLayout.finishRefresh();
                    stateHelper.showContent();
                    // Only a load-more result is appended; both the first load and a reload
                    // replace the adapter contents.
                    if (loadType == 3) {
                        adapter.addItems(pageData.getList());
                    } else {
                        adapter.setItems(pageData.getList());
                    }
                    // Load more is turned off until the first page arrives and turned back on
                    // after each non-empty page.
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    onError(ResultCodes.codeNoData);
                }
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                refreshLayout.finishRefresh();
                // A failed reload only replaces the list with the error view when the code is
                // "00009999", which the success path also raises for an empty page; other reload
                // failures keep the rows already shown.
                if (loadType == 1 || (loadType == 2 && code.equals(ResultCodes.codeNoData))) {
                    stateHelper.showErrorMessage(code, msg);
                } else if (loadType == 3) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(activity, msg);
                    }
                    // A failed page append must not advance paging, so the retry count is stepped
                    // back and the same page is asked for again next time.
                    stateHelper.decrementRetryCount();
                }
                // Loading more stays enabled after ordinary failures so the user can try again,
                // but is turned off once an empty page ("00009999") signals there is nothing
                // further.
                refreshLayout.setEnableLoadMore(!code.equals(ResultCodes.codeNoData));
            }
        };
        // The request used depends on the app type
        switch (AppConfig.getAppType()) {
            case 1:
            case 5:
                PayApi.queryWithdrawalPage(stateHelper.resolveRetryCount(loadType), callback);
                break;
            case 2:
                app.api.pay.PayApi.queryAppWithdrawApplyPage(stateHelper.resolveRetryCount(loadType), callback);
                break;
        }
    }
}
