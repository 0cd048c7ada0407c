/*
 * Shows one issued bill fetched by id through BillApi.getBillingRecordInfo. onCreate binds the
 * views, reads the intent extras and runs initView, which sets up the goods list, pull-to-refresh
 * and the loading or failure views, then makes the first request. Each successful load replaces
 * the stored record and redraws every section through showRecord. The click handler reads that
 * record for the send and edit screens, so before the first load they get an empty name. The
 * message badge is updated on every resume.
 */
package com.app.djartisan.ui.billing.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.billing.adapter.BillingItemConfirmAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.billing.BillingRecordBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;

import app.network.callback.ResponseCallback;
import app.push.util.BadgeManager;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.MoneyUtil;
import app.util.PhoneUtil;
import com.soltatro.framework.network.api.bill.BillApi;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

/**
 * One issued bill: its number, date, name, owner, total and goods; from here it is sent to the
 * owner, edited, or its viewing record opened.
 */
@SuppressLint("NonConstantResourceId")
public class BillingRecordInfoActivity extends BaseSliderActivity {

    /**
     * These views are filled by ButterKnife.bind in onCreate. They are null until that call runs
     * after setContentView.
     */
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menu01)
    ImageView mMenu01;
    @BindView(R.id.red_image)
    RKAnimationButton mRedImage;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.gifImageView)
    GifImageView mGifImageView;
    @BindView(R.id.billingNum)
    TextView mBillingNum;
    @BindView(R.id.createDate)
    TextView mCreateDate;
    @BindView(R.id.bill_name)
    TextView mBillName;
    @BindView(R.id.autoRecyclerView)
    AutoRecyclerView mAutoRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ok_layout)
    AutoLinearLayout mOkLayout;
    @BindView(R.id.action_bar)
    AutoRelativeLayout mActionBar;
    @BindView(R.id.state)
    View mState;
    @BindView(R.id.bill_state)
    TextView mBillState;
    @BindView(R.id.owner_info_layout)
    RKAnimationLinearLayout mOwnerInfoLayout;
    @BindView(R.id.send_to_friend)
    RKAnimationButton mSendToFriend;
    @BindView(R.id.but)
    RKAnimationButton button;
    @BindView(R.id.goods_layout)
    RKAnimationLinearLayout mGoodsLayout;
    @BindView(R.id.head_layout)
    AutoLinearLayout mHeadLayout;
    @BindView(R.id.see_bill_bum)
    TextView mSeeBillNum;
    @BindView(R.id.bill_area_layout)
    AutoLinearLayout billAreaLayout;
    @BindView(R.id.bill_area)
    TextView billArea;
    @BindView(R.id.bill_price_layout)
    AutoLinearLayout billPriceLayout;
    @BindView(R.id.bill_price)
    TextView billPrice;

    /**
     * houseId may be empty in the intent. It is then filled from the first loaded record and
     * passed to the edit screen.
     */
    private String billingId;
    private String houseId;
    private int billType;
    private int sourceType;
    /**
     * Null until the first successful load. The click handler checks it before reading the name,
     * real name or phone.
     */
    private BillingRecordBean record;
    private BillingItemConfirmAdapter goodsAdapter;
    private EmptyStateLayout stateLayout;

    /** Opened from a bill list or stage: recordType is the bill type, recordStatus the source type. */
    public static void startFromBill(Activity activity, String billingId, String houseId, int recordType, int recordStatus) {
        // Calls start with fromType 1.
        start(activity, billingId, houseId, 1, recordType, recordStatus);
    }

    /** fromType 2: back from the send screen. */
    public static void start(Activity activity, String billingId, String houseId, int fromType, int billType, int sourceType) {
        Intent intent = new Intent(activity, BillingRecordInfoActivity.class);
        intent.putExtra("billingId", billingId);
        intent.putExtra("houseId", houseId);
        intent.putExtra("fromType", fromType);
        intent.putExtra("billType", billType);
        intent.putExtra("sourceType", sourceType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing_record_info);
        // Must run after setContentView, because the bound views are looked up in the layout that
        // was just set.
        ButterKnife.bind(this);
        billingId = getIntent().getStringExtra("billingId");
        houseId = getIntent().getStringExtra("houseId");
        billType = getIntent().getIntExtra("billType", 0);
        sourceType = getIntent().getIntExtra("sourceType", 0);
        initView();
    }

    private void initView() {
        // The spacer view is sized to the status bar height so the title bar sits below it.
        mState.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, RKWindowUtil.getStatusBarHeight(this)));
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("清单详情");
        mTitle.setVisibility(View.VISIBLE);
        mMenu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        mMenu01.setVisibility(View.VISIBLE);
        mGifImageView.setImageResource(R.mipmap.loading1);
        goodsAdapter = new BillingItemConfirmAdapter(activity);
        mAutoRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Nested scrolling is turned off because the goods list sits inside the refresh layout's
        // content. The outer view then does the scrolling.
        mAutoRecyclerView.setNestedScrollingEnabled(false);
        mAutoRecyclerView.setAdapter(goodsAdapter);
        // Only pull-to-refresh is used; the record is a single page, so load-more is disabled.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull refreshes with type 2, keeping the current content visible instead of
                // switching to the loading view.
                loadData(2);
            }
        });
        stateLayout = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                loadData(1);
            }
        };
        // The first load uses type 1, so the loading view shows until the request ends.
        loadData(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The badge is recounted on each resume so that messages read on the news screen are
        // reflected.
        BadgeManager.updateBadge(mRedImage);
    }

    /** type 1 shows the loading state first; 2 refreshes in place. */
    private void loadData(int type) {
        if (type == 1) {
            stateLayout.showLoading();
        }
        BillApi.getBillingRecordInfo(billingId, new ResponseCallback<BillingRecordBean>() {
            @Override
            public void onSuccess(ResultBean<BillingRecordBean> resultBean) {
                // finishRefresh is called on success and on failure alike, so a pull never leaves
                // the spinner running. After a type 1 load it is called with no refresh in
                // progress.
                mRefreshLayout.finishRefresh();
                if (resultBean.getData() == null) {
                    onError(ResultCodes.codeNoData);
                    return;
                }
                // The success view is shown before the fields are filled, so a refresh that
                // follows an error brings the content back.
                stateLayout.showSuccess();
                showRecord(resultBean.getData());
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                mRefreshLayout.finishRefresh();
                stateLayout.showErrorMessage(code, msg);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void showRecord(BillingRecordBean bean) {
        record = bean;
        // An empty houseId from the intent is taken from the record, so the edit button has a
        // house id afterwards too.
        if (TextUtils.isEmpty(houseId)) houseId = bean.getHouseId();
        mBillingNum.setText(bean.getBillingNum());
        mCreateDate.setText(bean.getCreateDate());
        mBillName.setText(bean.getBillingName());
        mBillState.setText(bean.getIsConfirm() == 0 ? "已确认" : "未确认");
        // The owner section is hidden only when both the name and the phone are empty.
        mOwnerInfoLayout.setVisibility(TextUtils.isEmpty(bean.getName()) && TextUtils.isEmpty(bean.getPhone()) ? View.GONE : View.VISIBLE);
        billAreaLayout.setVisibility(TextUtils.isEmpty(bean.getCityName()) ? View.GONE : View.VISIBLE);
        billArea.setText(bean.getCityName());
        // The price row appears only when MoneyUtil.isValidMoney accepts the total. Otherwise the
        // row is hidden, not shown with an empty value.
        if (MoneyUtil.isValidMoney(bean.getGoodsTotalMoney())) {
            billPriceLayout.setVisibility(View.VISIBLE);
            billPrice.setText(MoneyUtil.formatMoney(bean.getGoodsTotalMoney()));
        } else {
            billPriceLayout.setVisibility(View.GONE);
        }
        if (CollectionUtils.isEmpty(bean.getUserPhotos())) {
            mHeadLayout.setVisibility(View.GONE);
        } else {
            mHeadLayout.setVisibility(View.VISIBLE);
            // The count shown is the number of user photos. For example, three photos make it read
            // "3".
            mSeeBillNum.setText(String.valueOf(bean.getUserPhotos().size()));
        }
        if (CollectionUtils.isEmpty(bean.getBillingGoods())) {
            mGoodsLayout.setVisibility(View.GONE);
            // An empty list is passed to clear the rows left by a previous load when a refresh
            // returns no goods.
            goodsAdapter.setGoods(new ArrayList<>());
        } else {
            mGoodsLayout.setVisibility(View.VISIBLE);
            goodsAdapter.setGoods(bean.getBillingGoods());
        }
    }

    @OnClick({R.id.back, R.id.menu01, R.id.send_to_friend, R.id.but, R.id.head_layout, R.id.mobile_layout})
    public void onViewClicked(View view) {
        // Clicks that ClickUtil.isFastClick does not approve are dropped.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.menu01:
                NewsActivity.start(activity);
                break;
            case R.id.send_to_friend:
                // Before the record has loaded, an empty real name is sent. The bill id and types
                // still come from the intent.
                SendBillActivity.start(activity, billingId, record == null ? "" : record.getRealName(), billType, sourceType);
                break;
            case R.id.but:
                // The edit screen gets the possibly record-filled houseId, plus the record's bill
                // name or an empty one.
                BillEditActivity.start(activity, houseId, billingId, record == null ? "" : record.getBillingName(), billType, sourceType);
                break;
            case R.id.head_layout:
                BillSeeRecordActivity.launch(activity, billingId);
                break;
            case R.id.mobile_layout:
                // The owner is dialled only after a record has loaded with a phone number.
                // Otherwise the tap does nothing.
                if (record != null && !TextUtils.isEmpty(record.getPhone())) {
                    PhoneUtil.dial(activity, record.getPhone());
                }
                break;
        }
    }
}
