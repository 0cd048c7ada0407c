/*
 * Shows the negotiation history of the refund whose id arrives in the "orderRefundId" extra.
 * fromType picks the source: 1 fetches through EshopApi and labels the total as the applied
 * amount, any other value uses RefundApi and labels it as the refunded amount. loadHistory runs
 * with type 1 for the first load and for retry, which shows the full-page loading view, and with
 * type 2 for pull-to-refresh, which leaves the page visible. A successful response is stored in
 * history, and getActivityName then renders the handling record and the application record,
 * including credential thumbnails that open a gallery and rows of label/value arrays given to
 * RefundNoticeAdapter. onResume refreshes the badge on the message button.
 */
package com.soltatro.library.ui.goods.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.eshop.ApplyRecordBean;
import com.soltatro.framework.network.bean.eshop.ConsultHistoryBean;
import com.soltatro.framework.network.bean.eshop.HandleRecordBean;
import com.soltatro.library.R;
import com.soltatro.library.evaluate.adapter.RefundNoticeAdapter;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.ralneno.activity.ImagesActivity;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;

import app.push.util.BadgeManager;
import app.billing.match.EshopApi;
import app.refund.RefundApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.MoneyUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

public class ConsultHistoryActivity extends BaseSliderActivity {
    private SmartRefreshLayout refreshLayout;

    private GifImageView loadingGif;
    private TextView handlerNameView;
    private TextView stateNameView;
    private TextView handleTimeView;
    private TextView reasonTitleView;
    private CommonRecyclerView credentialList;
    /**
     * Receives the Object[] detail rows that getActivityName builds for the application record.
     */
    private RefundNoticeAdapter detailAdapter;
    private RKAnimationLinearLayout handleLayout;
    private RKAnimationLinearLayout applyLayout;
    private String orderRefundId;


    /**
     * Latest loaded negotiation data; null until the first successful load, and getActivityName
     * does nothing while it is null.
     */
    private ConsultHistoryBean history;
    private AutoLinearLayout loadingLayout;
    private AutoLinearLayout loadFailedLayout;
    private EmptyStateLayout pageStateHelper;
    private int fromType;// 1：电商接口并显示申请金额，其他：退款接口并显示退款金额

    private RKAnimationButton redImageButton;

    private void initView() {
        ImageView back = findViewById(R.id.back);
        TextView title = findViewById(R.id.title);
        ImageView align = findViewById(R.id.menu01);
        refreshLayout = findViewById(R.id.refreshLayout);

        redImageButton = findViewById(R.id.red_image);

        loadingLayout = findViewById(R.id.loading_layout);
        loadFailedLayout = findViewById(R.id.load_failed_layout);
        loadingGif = findViewById(R.id.gifImageView);
        handlerNameView = findViewById(R.id.refund_name);
        stateNameView = findViewById(R.id.refund_state);
        handleTimeView = findViewById(R.id.refund_time);
        reasonTitleView = findViewById(R.id.refund_title);

        RecyclerView orderDetailList = findViewById(R.id.refund_order_detail_crv);
        credentialList = findViewById(R.id.reason_crv);
        handleLayout = findViewById(R.id.layout01);
        applyLayout = findViewById(R.id.layout02);

        back.setImageResource(R.mipmap.artisan_03);
        title.setText("协商历史");
        title.setVisibility(View.VISIBLE);
        align.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);

        align.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            onBackPressed();
        });
        align.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            NewsActivity.start(activity);
        });

        orderDetailList.setLayoutManager(new LinearLayoutManager(activity));
        // A change duration of 0 makes refreshed rows update without the change animation;
        // requireNonNull throws if the list has no item animator.
        Objects.requireNonNull(orderDetailList.getItemAnimator()).setChangeDuration(0);
        orderDetailList.setAdapter(detailAdapter = new RefundNoticeAdapter(activity));

        loadingGif.setImageResource(R.mipmap.loading1);
        // Only pull-down refresh is used, which is why onLoadMore is left empty.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean upOrLoad) {
                // Restores the loading1 header image once the header finishes, ready for the next
                // pull.
                loadingGif.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // Type 2 reloads without switching the page to the full loading view, so the
                // current content stays visible under the refresh header.
                loadHistory(2);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int headerHeight, int maxDragHeight) {
                // Switches the header image to loading once the user releases the pull and the
                // refresh begins.
                loadingGif.setImageResource(R.mipmap.loading);
            }

            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {

            }
        });

        pageStateHelper = new EmptyStateLayout(loadingLayout, loadFailedLayout, refreshLayout) {
            @Override
            protected void onRetry() {
                // Retry uses type 1, so the loading view replaces the failure layout while the
                // request runs.
                loadHistory(1);
            }
        };
        loadHistory(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_history);
        orderRefundId = getIntent().getStringExtra("orderRefundId");
        // Defaults to 0 when the extra is missing, which selects the RefundApi branch and the
        // refunded-amount label.
        fromType = getIntent().getIntExtra("fromType", 0);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Done in onResume so the badge is current whenever the screen comes back to the front,
        // not only on first creation.
        BadgeManager.updateBadge(redImageButton);
    }

    public static void start(Activity activity, String orderRefundId, int fromType) {
        Intent intent = new Intent(activity, ConsultHistoryActivity.class);
        intent.putExtra("orderRefundId", orderRefundId);
        intent.putExtra("fromType", fromType);
        activity.startActivity(intent);
    }

    /**
     * Renders the stored history into the handling section and the application section, hiding
     * each section whose record is null.
     */
    @SuppressLint("SetTextI18n")
    private void getActivityName() {
        if (history == null) {
            return;
        }
        ApplyRecordBean a = history.getApplyRecord();
        HandleRecordBean h = history.getHandleRecord();
        if (h != null) {
            handleLayout.setVisibility(View.VISIBLE);
            handlerNameView.setText(h.getHandlerName());
            stateNameView.setText(h.getStateName());
            // An isSuccessful value of 1 shows the settlement date; any other value shows the
            // handling date.
            if (h.getIsSuccessful() == 1) {
                handleTimeView.setText("退款时间：" + h.getSettlementDate());
            } else {
                handleTimeView.setText("操作时间：" + h.getHandleDate());
            }
        } else {
            handleLayout.setVisibility(View.GONE);
        }

        if (a != null) {
            applyLayout.setVisibility(View.VISIBLE);
            // The credential list is hidden when the list is null or empty, and an adapter is
            // built only for a non-empty list.
            if (!CollectionUtils.isEmpty(a.getApplyCredentials())) {
                credentialList.setVisibility(View.VISIBLE);
                showCredentials(a.getApplyCredentials());
            } else {
                credentialList.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(a.getApplyDescribe())) {
                reasonTitleView.setVisibility(View.GONE);
            } else {
                reasonTitleView.setVisibility(View.VISIBLE);
                reasonTitleView.setText(a.getApplyDescribe());
            }

            // Rows are added in a fixed order (fees, total, date, reason, description), each as
            // {label, value, false, false}.
            List<Object[]> data=new ArrayList<>();
            // A null or zero fee adds no row; a negative fee is shown as "-¥" plus the formatted
            // absolute value, so -12.5 becomes "-¥" followed by formatMoney(12.5).
            if (a.getRefundActualFreightMoney() != null && a.getRefundActualFreightMoney() != 0) {
                if (a.getRefundActualFreightMoney() < 0) {
                    data.add(new Object[]{"发货运费", "-¥" + MoneyUtil.formatMoney(Math.abs(a.getRefundActualFreightMoney())), false, false});
                } else {
                    data.add(new Object[]{"发货运费", "¥" + MoneyUtil.formatMoney(Math.abs(a.getRefundActualFreightMoney())), false, false});
                }
            }

            // The porterage, top-up and service fees below follow the same rule as the freight
            // fee: null or zero is skipped and the sign becomes a leading minus.
            if (a.getRefundActualPorterageMoney() != null && a.getRefundActualPorterageMoney() != 0) {
                if (a.getRefundActualPorterageMoney() < 0) {
                    data.add(new Object[]{"搬运费", "-¥" + MoneyUtil.formatMoney(Math.abs(a.getRefundActualPorterageMoney())), false, false});
                } else {
                    data.add(new Object[]{"搬运费", "¥" + MoneyUtil.formatMoney(Math.abs(a.getRefundActualPorterageMoney())), false, false});
                }
            }

            if (a.getActualFloatingMoney() != null && a.getActualFloatingMoney() != 0) {
                if (a.getActualFloatingMoney() < 0) {
                    data.add(new Object[]{"最低购买金额的补齐费用", "-¥" + MoneyUtil.formatMoney(Math.abs(a.getActualFloatingMoney())), false, false});
                } else {
                    data.add(new Object[]{"最低购买金额的补齐费用", "¥" + MoneyUtil.formatMoney(Math.abs(a.getActualFloatingMoney())), false, false});
                }
            }

            if (a.getActualPaidServiceMoney() != null && a.getActualPaidServiceMoney() != 0) {
                if (a.getActualPaidServiceMoney() < 0) {
                    data.add(new Object[]{"保障服务", "-¥" + MoneyUtil.formatMoney(Math.abs(a.getActualPaidServiceMoney())), false, false});
                } else {
                    data.add(new Object[]{"保障服务", "¥" + MoneyUtil.formatMoney(Math.abs(a.getActualPaidServiceMoney())), false, false});
                }
            }

            // The total is included only when hasAmount accepts it, and it is formatted as is,
            // with no minus branch.
            if (MoneyUtil.hasAmount(a.getRefundActualTotalMoney())) {
                data.add(new Object[]{fromType==1?"申请金额：":"退款金额：", "¥" + MoneyUtil.formatMoney(a.getRefundActualTotalMoney()), false, false});
            }
            if (!TextUtils.isEmpty(a.getApplyDate())) {
                data.add(new Object[]{"申请时间：", a.getApplyDate(), false, false});
            }

            if (!TextUtils.isEmpty(a.getRefundReason())) {
                data.add(new Object[]{"退款原因：", a.getRefundReason(), false, false});
            }

            // This row appears only when an application description exists; its value comes from
            // the application remark, with a fixed placeholder when the remark is empty.
            if (!TextUtils.isEmpty(a.getApplyDescribe())) {
                data.add(new Object[]{"退款描述：", TextUtils.isEmpty(a.getApplyRemark()) ? "无" : a.getApplyRemark(), false, false});
            }
            detailAdapter.setRows(data);
        } else {
            applyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Type 1 shows the full-page loading view first; type 2 leaves the current view in place
     * because the refresh header is already showing progress.
     */
    private void loadHistory(int loadType) {
        if (loadType == 1) {
            pageStateHelper.showLoading();
        }
        ResponseCallback<ConsultHistoryBean> callback = new ResponseCallback<ConsultHistoryBean>() {
            @Override
            public void onSuccess(ResultBean<ConsultHistoryBean> result) {
                ConsultHistoryBean historyBean = result.getData();
                // Null data goes to the failure path, so history keeps its previous value and the
                // error layout replaces the content.
                if (historyBean != null) {
                    pageStateHelper.showContent();
                    // refreshLayout.finishRefresh() is called on both success and failure. A change to one
                    // path must keep the other in step.
                    refreshLayout.finishRefresh();
                    history = historyBean;
                    getActivityName();
                } else {
                    // an empty result is reported as a failure
                    onFailure(ResultCodes.codeNoData);
                }
            }

            @Override
            public void onFailure(String errorMessage, String phoneMessage, Object object) {
                // On failure the error layout is shown even after a pull-to-refresh, which hides
                // content that was already loaded.
                refreshLayout.finishRefresh();
                pageStateHelper.showErrorMessage(errorMessage, phoneMessage);
            }
        };
        // Both APIs share one callback, so success and failure handling is the same for either
        // source.
        if (fromType==1){
            EshopApi.getRefundNegotiation(orderRefundId, callback);
        }else {
            RefundApi.getRefundNegotiation(orderRefundId, callback);
        }

    }

    private void showCredentials(List<FileBean> list) {
        credentialList.setAdapter(new CommonRecyclerAdapter<FileBean>(
                list, credentialList, credentialList, 2, 0) {
            @Override
            protected int getLayoutId() {
                return R.layout.adapter_confirm_refund_layout;
            }

            @Override
            protected void bindItem(CommonViewHolder holder, FileBean item, int position) {
                RKAnimationImageView imageView = (RKAnimationImageView) holder.findView(R.id.goods_img);
                View view = holder.findView(R.id.split);
                // Hides the separator after the last thumbnail only: with 3 credentials, positions
                // 0 and 1 show it and position 2 hides it.
                if (position == items.size() - 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
                ImageLoadUtils.loadImage(imageView, item);
                imageView.setOnClickListener(v -> {
                    if (!ClickUtil.canClick()) {
                        return;
                    }
                    // Builds the URL list from every credential on each tap so the gallery can
                    // page through all of them, starting at the tapped position.
                    List<String> images = new ArrayList<>();
                    for (FileBean fileBean : items) {
                        images.add(fileBean.getObjectUrl());
                    }
                    ImagesActivity.start((Activity) context, images, position);
                });
            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView view, ViewGroup parent) {

            }

            @Override
            protected void onItemClick(int position) {

            }
        }.withoutItemDecoration());
    }

}
