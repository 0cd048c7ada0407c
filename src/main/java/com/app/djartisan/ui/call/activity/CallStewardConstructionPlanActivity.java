/*
 * Shows the construction inventory for one call order, identified by a grab-order item id passed
 * in the intent. initView builds the list adapter and an EmptyStateLayout that switches between
 * loading, failed and content layouts, then starts loadPlan. A reply without customer info or with
 * an empty inventory is routed through the no-data error path, so the content layout only appears
 * with something to fill it. A retry from the failed layout runs loadPlan again.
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
import com.app.djartisan.ui.call2.adapter.ConstructionPlanAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.call.CallArtisanConstructionPlanBean;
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

public class CallStewardConstructionPlanActivity extends BaseSliderActivity {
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

    private ConstructionPlanAdapter adapter;
    /**
     * Read once in onCreate; 0 when the intent carries no such extra.
     */
    private Long grabOrderItemId;
    /**
     * Owns which of the three layouts is visible; its retry hook reloads the plan.
     */
    private EmptyStateLayout pageStateHelper;

    @OnClick(R.id.back)
    public void onViewClicked() {
        if (!ClickUtil
                .isValidClick()) {
            return;
        }
        onBackPressed();
    }

    private void initView() {
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("施工清单");

        mTitle.setVisibility(View.VISIBLE);

        adapter = new ConstructionPlanAdapter(activity);
        mDataList.setLayoutManager(new LinearLayoutManager(activity));
        // A zero change duration removes the change cross-fade on item updates. requireNonNull
        // throws if the list has no item animator.
        Objects.requireNonNull(mDataList.getItemAnimator()).setChangeDuration(0L);
        mDataList.setAdapter(adapter);
        pageStateHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                loadPlan();
            }
        };
        loadPlan();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_steward_construction_plan);
        // Must be set before initView, since initView starts the first load with this id.
        grabOrderItemId = getIntent().getLongExtra("grabOrderItemId", 0L);
        initView();
    }

    private void loadPlan() {
        // Reset to the loading layout on every call, including retries.
        pageStateHelper.showLoading();
        CallApi2.getStewardConstructionPlan(grabOrderItemId, new ResponseCallback<CallArtisanConstructionPlanBean>() {
            @Override
            public void onSuccess(ResultBean<CallArtisanConstructionPlanBean> data) {
                CallArtisanConstructionPlanBean plan = data.getData();
                // The three checks must all pass before showPlan, which reads customer info and
                // the inventory without null checks.
                if (plan == null || plan.getCustomerInfo() == null ||
                        CollectionUtils.isEmpty(plan.getStewardBillingInventoryInfo())) {
                    // Passes the no-data result code to the callback's error handling, not to
                    // showContent, so an empty plan is shown as a failed or empty page.
                    onErrorCode(ResultCodes.codeNoData);
                    return;
                }
                // The content layout is made visible before the list and header text are filled
                // in.
                pageStateHelper.showContent();
                showPlan(plan);
            }

            @Override
            public void onFailure(String code, String message, Object data) {
                pageStateHelper.showErrorMessage(code, message);
            }
        });
    }

    /**
     * The id is stored under the same "grabOrderItemId" key that onCreate reads back.
     */
    public static void launch(Activity activity, Long grabOrderItemId) {
        Intent intent = new Intent(activity, CallStewardConstructionPlanActivity.class);
        intent.putExtra("grabOrderItemId", grabOrderItemId);
        activity.startActivity(intent);
    }

    private void showPlan(CallArtisanConstructionPlanBean plan) {
        adapter.setItems(plan.getStewardBillingInventoryInfo());

        CallDetailsCustomerInfoBean customerInfo = plan.getCustomerInfo();
        mCallAddress.setText(customerInfo.getCallAddress());
        mCallDate.setText(customerInfo.getCallDate());
        mOrderNumber.setText(customerInfo.getOrderNumber());
        mCustomerName.setText(customerInfo.getCustomerName());
    }
}
