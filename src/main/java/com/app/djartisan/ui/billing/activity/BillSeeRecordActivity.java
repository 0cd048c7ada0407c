/*
 * Shows the list of records returned for one bill id, which is passed in the launching Intent.
 * onCreate reads the id before initView, which builds the adapter around it, sets up
 * pull-to-refresh and the state helper, and sends the first request. loadPage does not page: a
 * first load and a refresh send the same query and replace the whole list. The mode only decides
 * whether the loading view appears first.
 */
package com.app.djartisan.ui.billing.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.billing.adapter.SeeBillRecordAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.billing.SeeBillBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import com.soltatro.framework.network.api.bill.BillApi;
import app.network.callback.ResponseCallback;
import app.util.CollectionUtils;
import app.util.ClickUtil;

import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

public class BillSeeRecordActivity extends BaseSliderActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.gifImageView)
    GifImageView mGifImageView;
    @BindView(R.id.autoRecyclerView)
    AutoRecyclerView mAutoRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ok_layout)
    AutoLinearLayout mOkLayout;
    /**
     * Null if the activity was started without the extra; passed unchanged to the adapter and to
     * every query.
     */
    private String billId;
    private SeeBillRecordAdapter adapter;
    private EmptyStateLayout statusHelper;


    @SuppressLint({"SetTextI18n"})
    private void initView() {
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("查看开单记录");
        mTitle.setVisibility(View.VISIBLE);
        mAutoRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAutoRecyclerView.setNestedScrollingEnabled(false);
        Objects.requireNonNull(mAutoRecyclerView.getItemAnimator()).setChangeDuration(0L);
        adapter = new SeeBillRecordAdapter(activity,billId);
        mAutoRecyclerView.setAdapter(adapter);
        mGifImageView.setImageResource(R.mipmap.loading1);
        // Nothing in this class turns load more back on, so the whole list always comes from a
        // single response.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // If load more fires anyway, it only ends the refresh animation and sends no
                // request.
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadPage(2);
            }

            @Override
            public void onHeaderFinish(RefreshHeader kernel, boolean success) {
                mGifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(RefreshHeader kernel, int offset, int headerHeight) {
                mGifImageView.setImageResource(R.mipmap.loading);
            }
        });
        // Must exist before the loadPage(1) call below, which calls showLoading on it; retry
        // starts again from a first load.
        statusHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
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
        setContentView(R.layout.activity_see_record_list);
        // Read before initView because the adapter is constructed with it.
        billId = getIntent().getStringExtra("billId");
        initView();
    }


    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        if (!ClickUtil.canClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    /**
     * 启动这个Activity的Intent
     */
    public static void launch(Activity activity,String billId){
        Intent intent = new Intent(activity, BillSeeRecordActivity.class);
        // This key must match the one read in onCreate.
        intent.putExtra("billId",billId);
        activity. startActivity(intent);
    }

    /**
     * page is compared only with 1, and the query takes no page number, so modes 1 and 2 request
     * the same data.
     */
    private void loadPage(int page) {
        if (page == 1) {
            statusHelper.showLoading();
        }
        BillApi.queryBillUseInfo(billId, new ResponseCallback<PageResultBean<SeeBillBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<SeeBillBean>> data) {
                PageResultBean<SeeBillBean> result = data.getData();
                // A missing or empty list reports the no-data code and returns before showContent
                // and finishRefresh are reached.
                if (result == null || CollectionUtils.isEmpty(result.getList())) {
                    reportError(ResultCodes.codeNoData);
                    return;
                }
                statusHelper.showContent();
                mRefreshLayout.finishRefresh();
                // The full list from this response goes to the adapter through setBills.
                adapter.setBills(result.getList());

            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                // Any failure, on a first load or a refresh, switches to the failed layout and
                // stops the refresh animation.
                statusHelper.showErrorMessage(code, msg);
                mRefreshLayout.finishRefresh();
            }
        });
    }

}
