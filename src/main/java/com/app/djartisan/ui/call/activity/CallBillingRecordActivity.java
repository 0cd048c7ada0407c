/*
 * Shows the billing record of a call order: a customer-info header above a list of billing
 * entries. onCreate reads the order item id and bill type that start put into the intent, then
 * calls initView. initView sets up the title, the list and an EmptyStateLayout that switches
 * between the loading, failed and content views. It ends by calling loadData. loadData fetches the
 * record through CallApi2 and shows it only when it is complete; otherwise it shows the error
 * state, whose retry runs loadData again.
 */
package com.app.djartisan.ui.call.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.call.adapter.CallBillingRecordAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.call.CallArtisanBillingRecordBean;
import com.soltatro.framework.network.bean.call.CallDetailsCustomerInfoBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.MyScrollView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.artisan.call.CallApi2;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.Objects;
import network.constants.ResultCodes;

/**
 * Function: 开单记录
 */
public class CallBillingRecordActivity extends BaseSliderActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.call_address)
    TextView mCallAddress;
    @BindView(R.id.call_date)
    TextView mCallDate;
    @BindView(R.id.order_number)
    TextView mOrderNumber;
    @BindView(R.id.customer_name)
    TextView mCustomerName;
    @BindView(R.id.data_list)
    AutoRecyclerView mDataList;
    @BindView(R.id.ok_layout)
    MyScrollView mOkLayout;
    /**
     * This is 0 when the intent carries no id, since getLongExtra falls back to the default given
     * in onCreate.
     */
    private Long orderItemId;
    private CallBillingRecordAdapter adapter;
    private int billType;
    private EmptyStateLayout loadStateHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_billing_record);
        // These extra keys must match the ones written in start.
        orderItemId = getIntent().getLongExtra("grabOrderItemId", 0);
        billType = getIntent().getIntExtra("billType", 0);
        initView();
    }

    private void initView() {
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("开单详情");
        mTitle.setVisibility(View.VISIBLE);
        adapter = new CallBillingRecordAdapter(activity);
        mDataList.setLayoutManager(new LinearLayoutManager(activity));
        //切换动画
        Objects.requireNonNull(mDataList.getItemAnimator()).setChangeDuration(0L);
        mDataList.setAdapter(adapter);
        // This must be built before loadData, because loadData begins by calling showLoading on
        // it.
        loadStateHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                loadData();
            }
        };
        loadData();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        if (!ClickUtil.isValidClick()) {
            return;
        }
        onBackPressed();
    }

    private void loadData() {
        loadStateHelper.showLoading();
        CallApi2.getArtisanBillingRecord(billType, orderItemId, new ResponseCallback<CallArtisanBillingRecordBean>() {
            @Override
            public void onSuccess(ResultBean<CallArtisanBillingRecordBean> data) {
                CallArtisanBillingRecordBean resultBean = data.getData();
                // A missing bean, missing customer info, or empty billing list counts as no data.
                // That case is handed to onFailureCode with codeNoData rather than showing a
                // partial record.
                if (resultBean == null||resultBean.getCustomerInfo()==null||CollectionUtils.isEmpty(resultBean.getArtisanBillingInfo())) {
                    onFailureCode(ResultCodes.codeNoData);
                    return;
                }
                // The content view is revealed first and then filled. showBillingRecord relies on
                // the customer-info check above being non-null.
                loadStateHelper.showContent();
                showBillingRecord(resultBean);
            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                loadStateHelper.showErrorMessage(code, msg);
            }
        });
    }
    /**
     * Both values travel as intent extras. billType is sent with the order id in the CallApi2
     * request.
     */
    public static void start(Activity activity, Long orderItemId, int billType) {
        Intent intent = new Intent(activity, CallBillingRecordActivity.class);
        intent.putExtra("grabOrderItemId", orderItemId);
        intent.putExtra("billType", billType);
        activity.startActivity(intent);
    }

    /**
     * The list and the four header fields are all filled from the same response bean.
     */
    private void showBillingRecord(CallArtisanBillingRecordBean recordBean) {
        adapter.setItems(recordBean.getArtisanBillingInfo());
        CallDetailsCustomerInfoBean callDetailsNewBean = recordBean.getCustomerInfo();
        mCallAddress.setText(callDetailsNewBean.getCallAddress());
        mCallDate.setText(callDetailsNewBean.getCallDate());
        mOrderNumber.setText(callDetailsNewBean.getOrderNumber());
        mCustomerName.setText(callDetailsNewBean.getCustomerName());
    }
}
