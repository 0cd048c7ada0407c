/*
 * Shows the list of rectification records for one acceptance form, whose id and record type arrive
 * as Intent extras. onCreate reads both extras and then calls initView. initView wires the title
 * bar, the list adapter, the pull-to-refresh listener and an EmptyStateLayout, then starts the
 * first load. loadRecords picks one of two backend calls by the record type and hands the result
 * to the adapter. Its argument decides whether the full-page loading view is shown (first load and
 * retry) or only the refresh header shows progress (pull to refresh).
 */
package com.soltatro.library.ui.acceptance.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.decorate.RectifyRecordListBean;
import com.soltatro.library.R;
import com.soltatro.library.adapter.RectifyRecordAdapter;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

import app.push.util.BadgeManager;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

/**
 * 整改记录
 */
public class RectifyRecordActivity extends BaseSliderActivity {
    //View
    private View redImage;
    // 布局
    private SmartRefreshLayout refreshLayout; //刷新加载
    private GifImageView loadingGif;
    private AutoLinearLayout loadingLayout;
    private AutoLinearLayout loadFailedLayout;
    private EmptyStateLayout pageStateHelper;
    // Adapter
    private RectifyRecordAdapter adapter;
    // 变量
    private String acceptFormId;
    /**
     * A value of 1 sends loadRecords to AcceptFormApi; any other value, including the default 0
     * when the extra is missing, sends it to AcceptApi.
     */
    private int recordType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rectify_record);

        // Both extras must be read before initView, because initView ends with loadRecords, which
        // uses them for the request.
        acceptFormId = getIntent().getStringExtra("acceptFormId");
        recordType = getIntent().getIntExtra("type", 0);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, for example after coming back from the message
        // screen opened by menu01, so the red_image view is refreshed each time.
        BadgeManager.updateBadge(redImage);
    }

    // 初始化
    private void initView() {
        // 布局
        ImageView back = (ImageView) findViewById(R.id.back);
        TextView title = (TextView) findViewById(R.id.title);
        ImageView menu01 = (ImageView) findViewById(R.id.menu01);
        redImage = findViewById(R.id.red_image);
        loadingLayout = (AutoLinearLayout) findViewById(R.id.loading_layout);
        loadFailedLayout = (AutoLinearLayout) findViewById(R.id.load_failed_layout);
        loadingGif = (GifImageView) findViewById(R.id.gifImageView);


        CommonRecyclerView recordCrv = (CommonRecyclerView) findViewById(R.id.autoRecyclerView);
        recordCrv.setBackgroundColor(Color.WHITE);

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);

        back.setOnClickListener(v -> {
            // Returns early when ClickUtil.canClick() is false, so a rejected tap does nothing.
            if (!ClickUtil.canClick()) return;
            onBackPressed();
        });
        menu01.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) return;
            NewsActivity.start(activity);
        });

        back.setImageResource(R.mipmap.artisan_03);
        title.setText("整改记录");
        title.setVisibility(View.VISIBLE);
        menu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        menu01.setVisibility(View.VISIBLE);

        adapter = new RectifyRecordAdapter(recordCrv, recordCrv, 1, 0);
        adapter.withoutItemDecoration();
        recordCrv.setAdapter(adapter);

        loadingGif.setImageResource(R.mipmap.loading1);
        // Load-more is off and onLoadMore is left empty, because each request returns the whole
        // record list at once.
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setOnMultiPurposeListener(new com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Mode 2 skips pageStateHelper.showLoading, so during a pull the refresh header is
                // the only progress indicator.
                loadRecords(2);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int offset, int extendSpace) {
                // The header GIF switches to the loading image once the header is released and
                // goes back to loading1 when the header finishes.
                loadingGif.setImageResource(R.mipmap.loading);
            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
                loadingGif.setImageResource(R.mipmap.loading1);
            }
        });

        // Created before the first loadRecords(1), because mode 1 calls
        // pageStateHelper.showLoading, which would fail on a null field.
        pageStateHelper = new EmptyStateLayout(loadingLayout, loadFailedLayout, refreshLayout) {
            @Override
            protected void onRetry() {
                loadRecords(1);
            }
        };

        loadRecords(1);
    }


    // 跳转方法
    public static void start(Activity context, String acceptFormId, int type) {
        Intent intent = new Intent(context, RectifyRecordActivity.class);
        intent.putExtra("acceptFormId", acceptFormId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    // 加载记录
    private void loadRecords(final int loadType) {
        if (loadType == 1) {
            pageStateHelper.showLoading();
        }
        ResponseCallback<RectifyRecordListBean> callback = new ResponseCallback<RectifyRecordListBean>() {
            @Override
            public void onSuccess(ResultBean<RectifyRecordListBean> resultBean) {
                RectifyRecordListBean rectifyRecordListBean = resultBean.getData();
                // A response with no data is passed to onError with codeNoData instead of being
                // shown as empty content.
                if (rectifyRecordListBean == null) {
                    onError(ResultCodes.codeNoData);
                    return;
                }
                // finishRefresh is called on success and on failure, so a pull-to-refresh always
                // ends whatever the request's outcome.
                refreshLayout.finishRefresh();
                pageStateHelper.showContent();
                adapter.setRecord(rectifyRecordListBean);
            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                refreshLayout.finishRefresh();
                pageStateHelper.showErrorMessage(code, msg);
            }
        };
        // For example, start(activity, id, 1) queries the accept-form rectify endpoint, while type
        // 0 or 2 queries the acceptance rectify-record endpoint.
        if (recordType == 1) {
            app.decorate.AcceptFormApi.getAcceptFormReInfoRectify(acceptFormId, callback);
        } else {
            app.acceptance.AcceptApi.getRectifyRecord(acceptFormId, callback);
        }
    }
}
