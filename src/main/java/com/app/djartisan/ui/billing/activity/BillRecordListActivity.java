/*
 * Shows a paged list of billing records for a bill type and a source type passed in the launching
 * Intent. onCreate reads both extras, then initView sets up the list, the pull-to-refresh layout
 * and the loading/empty/error helper, and starts the first load. Every request goes through
 * loadPage. Its mode (1 first load, 2 refresh, 3 load more) decides how the result changes the
 * adapter, the state views and the refresh layout. Load more starts disabled and is switched on
 * only after a successful response.
 */
package com.app.djartisan.ui.billing.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.billing.adapter.BillingRecordListAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.billing.BillingRecordBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.view.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import com.soltatro.framework.network.api.bill.BillTemplateApi;
import app.network.callback.ResponseCallback;
import app.util.CollectionUtils;
import app.util.ClickUtil;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

@SuppressLint("NonConstantResourceId")
public class BillRecordListActivity extends BaseSliderActivity {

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
     * Switches between the loading, failed and content layouts and supplies the page number for
     * each request; its retry hook starts again with a first load.
     */
    private EmptyStateLayout statusHelper;
    private BillingRecordListAdapter adapter;
    /**
     * Both default to 0 when the Intent lacks the extras; they go to the adapter and to every
     * request.
     */
    private int billType, sourceType;

    @SuppressLint({"SetTextI18n"})
    private void initView() {
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("我的开单记录");
        mTitle.setVisibility(View.VISIBLE);
        mAutoRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAutoRecyclerView.setNestedScrollingEnabled(false);
        // A zero change duration keeps rows from animating when their data is replaced;
        // requireNonNull fails at once if the list has no item animator.
        Objects.requireNonNull(mAutoRecyclerView.getItemAnimator()).setChangeDuration(0L);
        adapter = new BillingRecordListAdapter(activity, "");
        adapter.setTypes(billType, sourceType);
        mAutoRecyclerView.setAdapter(adapter);
        mGifImageView.setImageResource(R.mipmap.loading1);
        // Stays off until a load succeeds, so scrolling to the end cannot ask for a next page
        // before the first page exists.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadPage(3);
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
                // The header swaps between the two loading images: one while the pull is released
                // and loading, the other once the header finishes.
                mGifImageView.setImageResource(R.mipmap.loading);
            }
        });
        // Created before the loadPage(1) call below, because loadPage calls showLoading and
        // getPage on it.
        statusHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                loadPage(1);
            }
        };
        loadPage(1);
    }


    @Override
    public boolean isBindEventBusHere() {
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_list);
        // The extras must be read before initView, which passes them to the adapter and sends the
        // first request.
        billType = getIntent().getIntExtra("billType", 0);
        sourceType = getIntent().getIntExtra("sourceType", 0);
        initView();
    }


    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        // ClickUtil adds its own gate against quick repeat taps on top of the binding's debouncing
        // listener.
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
    public static void launch(Activity activity, int billType, int sourceType) {
        // These keys must match the ones read in onCreate, or the values fall back to 0.
        Intent intent = new Intent(activity, BillRecordListActivity.class);
        intent.putExtra("billType", billType);
        intent.putExtra("sourceType", sourceType);
        activity.startActivity(intent);
    }

    // page: 1 = first load, 2 = refresh, 3 = load more
    private void loadPage(int page) {
        if (page == 1) {
            statusHelper.showLoading();
        }
        ResponseCallback<PageResultBean<BillingRecordBean>> callback = new ResponseCallback<PageResultBean<BillingRecordBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<BillingRecordBean>> data) {
                // Content is shown before the empty check, so an empty response still switches to
                // the content layout before reportError is called.
                statusHelper.showContent();
                PageResultBean<BillingRecordBean> result = data.getData();
                // A missing body or an empty list is reported with the no-data code and the method
                // returns, leaving the adapter and the refresh layout as they were.
                if (result == null || CollectionUtils.isEmpty(result.getList())) {
                    reportError(ResultCodes.codeNoData);
                    return;
                }
                // Only a successful pull-to-refresh resets the helper's retry count.
                if (page == 2) {
                    statusHelper.resetRetryCount();
                }
                // Load more appends, while a first load or a refresh replaces the list. For
                // example, a refresh after two pages have loaded leaves only the newly fetched
                // page.
                if (page == 3) {
                    adapter.addData(result.getList());
                } else {
                    adapter.setData(result.getList());
                }
                // The field is read into a local and checked because unbind sets it to null, and a
                // response can arrive after that.
                SmartRefreshLayout rl = mRefreshLayout;
                if (rl != null) {
                    rl.finishRefresh();
                    mRefreshLayout.setEnableLoadMore(true);
                }
            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                // && binds tighter than ||, so a first load shows the error for any code, and a
                // refresh shows it only for no data. For example, a refresh that fails with a
                // network code skips both branches and only ends the refresh animation.
                if (page == 1 || page == 2 && code.equals(ResultCodes.codeNoData)) {
                    statusHelper.showErrorMessage(code, msg);
                } else if (page == 3) {
                    // A failed load more keeps the current list on screen, shows any message as a
                    // toast and lowers the helper's retry count.
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(activity, msg);
                    }
                    statusHelper.decrementRetryCount();
                }
                SmartRefreshLayout rl = mRefreshLayout;
                if (rl != null) {
                    rl.finishRefresh();
                    // Load more stays on after a failure unless the code is no-data; for example,
                    // a timeout during load more still allows another try.
                    mRefreshLayout.setEnableLoadMore(!code.equals(ResultCodes.codeNoData));
                }
            }

        };
        // The page number sent is whatever statusHelper returns for this mode.
        BillTemplateApi.queryBillRecordPage(billType,
                sourceType,
                statusHelper.getPage(page), callback);
    }

    /**
     * EventBus delivers posted Message objects here on the main thread; EventBus requires a
     * registered subscriber to declare at least one such method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message message) {

    }
}
