/*
 * Shows the platform's bill templates for one bill type in a pull-to-refresh list. onCreate reads
 * billType and sourceType from the launch Intent. initView then builds the title, the adapter, the
 * refresh listener and a loading/failed/content state holder, and makes the first request. Every
 * request goes through loadPage, whose loadType is 1 for a first load or retry, 2 for
 * pull-to-refresh and 3 for load more. That value decides whether rows are replaced or appended,
 * and which failure view, toast or counter change follows. Load more stays off until a request
 * succeeds, and is switched off again when the server reports no data.
 */
package com.app.djartisan.ui.billing.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.billing.adapter.BillTemplateAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.billing.BillTemplateBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.view.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import com.soltatro.framework.network.api.bill.BillTemplateApi;
import app.network.callback.ResponseCallback;
import app.route.navigation.AgreementNavigator;
import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

@SuppressLint("NonConstantResourceId")
public class PlatformTemplateActivity extends BaseSliderActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menuText)
    TextView mMenuText;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.gifImageView)
    GifImageView mGifImageView;
    @BindView(R.id.item_list)
    AutoRecyclerView mAutoRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ok_layout)
    AutoLinearLayout mOkLayout;

    @SuppressLint("SetTextI18n")
    private void initView() {
        mBack.setImageResource(R.mipmap.artisan_03);
        // billType 1 gets the construction-list title. Any other value gets the materials-list
        // title, including the default 0 when the extra is missing.
        mTitle.setText(billType == 1 ? "施工单平台模板" : "材料单平台模板");
        mTitle.setVisibility(View.VISIBLE);
        mMenuText.setText("开单教程");
        mMenuText.setVisibility(View.VISIBLE);
        mAutoRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAutoRecyclerView.setNestedScrollingEnabled(false);
        // A change duration of 0 makes item updates redraw at once without a cross-fade.
        // requireNonNull throws if the list has no item animator.
        Objects.requireNonNull(mAutoRecyclerView.getItemAnimator()).setChangeDuration(0L);
        // Mode 2 is passed to the adapter as given. deleteTemplate is overridden with an empty
        // body, so a delete request from a row takes no action on this screen.
        adapter = new BillTemplateAdapter(activity, 2) {
            @Override
            protected void deleteTemplate(BillTemplateBean bean) {
            }
        };
        // This must run after onCreate has read the extras, because the adapter receives the
        // values current at this call.
        adapter.setBillParams(billType, sourceType);
        mAutoRecyclerView.setAdapter(adapter);
        mGifImageView.setImageResource(R.mipmap.loading1);
        // Load more starts disabled, so a pull-up cannot fire before the first page arrives;
        // onSuccess turns it on.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean isDragging) {
                mGifImageView.setImageResource(R.mipmap.loading1);
            }

            // When a pull is released, the header GIF switches to the loading resource.
            // onHeaderFinish puts loading1 back once the header finishes.
            @Override
            public void onHeaderReleased(RefreshHeader header, int height, int maxDragHeight) {
                mGifImageView.setImageResource(R.mipmap.loading);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadPage(3);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadPage(2);
            }
        });
        // statusHelper must exist before loadPage(1) below, because loadPage calls showLoading and
        // resolveRetryCount on it. Its retry action repeats the first-load path.
        statusHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                loadPage(1);
            }
        };
        loadPage(1);
    }

    @OnClick({R.id.back, R.id.menuText})
    public void onViewClicked(View view) {
        // Returns without acting when ClickUtil.canClick() reports false.
        if (!ClickUtil.canClick()) return;
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.menuText:
                AgreementNavigator.openTemplateGuide(activity);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform_template);
        billType = getIntent().getIntExtra("billType", 0);
        sourceType = getIntent().getIntExtra("sourceType", 0);
        initView();
    }

    /**
     * The extra keys here must match the ones onCreate reads; an omitted value reads back as 0.
     */
    public static void start(Activity activity, int billType, int sourceType) {
        Intent intent = new Intent(activity, PlatformTemplateActivity.class);
        intent.putExtra("billType", billType);
        intent.putExtra("sourceType", sourceType);
        activity.startActivity(intent);
    }

    private int sourceType;
    private int billType;
    private BillTemplateAdapter adapter;
    private EmptyStateLayout statusHelper;

    /**
     * Only loadType 1 shows the full-screen loading view; refresh and load more rely on the
     * refresh layout's own indicators. The second request argument comes from statusHelper for
     * this loadType.
     */
    private void loadPage(int loadType) {
        if (loadType == 1) statusHelper.showLoading();
        BillTemplateApi.queryPlatformTemplateList(billType, statusHelper.resolveRetryCount(loadType), new ResponseCallback<PageResultBean<BillTemplateBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<BillTemplateBean>> res) {
                PageResultBean<BillTemplateBean> bean = res.getData();
                // A null body or an empty list becomes a failure with the no-data code instead of
                // showing an empty list.
                if (bean == null || CollectionUtils.isEmpty(bean.getList())) {
                    fail(ResultCodes.codeNoData);
                    return;
                }
                statusHelper.showContent();
                mRefreshLayout.finishRefresh();
                // A page has now arrived, so pulling up may request more.
                mRefreshLayout.setEnableLoadMore(true);
                // A successful refresh resets statusHelper's counter. A successful load more
                // appends its rows, while types 1 and 2 replace the whole list.
                if (loadType == 2) statusHelper.resetRetryCount();
                if (loadType == 3) adapter.addTemplates(bean.getList());
                else adapter.setTemplates(bean.getList());
            }

            @Override
            public void onFailure(String code, String msg, Object bean) {
                mRefreshLayout.finishRefresh();
                // Load more is disabled only for the no-data code, so after any other error the
                // user can pull up again.
                mRefreshLayout.setEnableLoadMore(!code.equals(ResultCodes.codeNoData));
                // && binds tighter than ||. A first load shows the error view for any failure, but
                // a refresh shows it only for no data. For example, a refresh failing with another
                // code just stops the spinner and leaves the old rows visible.
                if (loadType == 1 || loadType == 2 && code.equals(ResultCodes.codeNoData))
                    statusHelper.showErrorMessage(code, msg);
                else if (loadType == 3) {
                    // A failed load more keeps the current rows, shows the message as a toast when
                    // there is one, and decrements statusHelper's counter.
                    if (!TextUtils.isEmpty(msg)) ToastUtil.show(activity, msg);
                    statusHelper.decrementRetryCount();
                }
            }
        });
    }
}
