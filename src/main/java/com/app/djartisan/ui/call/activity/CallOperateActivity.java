/*
 * Shows a call order's operation buttons, its event list and an end-call button, all driven by
 * CallOperateViewModel's LiveData. initView passes the order item id to the view model, sets up
 * both lists and the state manager, then subscribes in observeData. Operate data fills the screen,
 * the finish signal closes it, and error data shows the failure state. Tapping the bottom button
 * clears the cached billing goods, then asks the view model to end the call.
 */
package com.app.djartisan.ui.call.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.djartisan.R;
import com.app.djartisan.databinding.ActivityCallOperateBinding;
import com.app.djartisan.cache.billing.BillingGoodsCache;
import com.app.djartisan.call.viewmodel.CallOperateViewModel;
import com.app.djartisan.ui.billing431.activity.Bill431Activity;
import com.app.djartisan.ui.call.adapter.CallEventsAdapter;
import com.app.djartisan.ui.call.adapter.CallOperateAdapter;
import com.bravoza.frame.library.utils.RKWindowUtil;

import app.base.activity.BaseStoreActivity;
import app.ui.dialog.LoadingDialog;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.StringUtils;

public class CallOperateActivity extends BaseStoreActivity<CallOperateViewModel, ActivityCallOperateBinding>
        implements View.OnClickListener {
    private Long orderItemId;
    private CallOperateAdapter billAdapter;
    private CallEventsAdapter eventsAdapter;

    public static void start(Activity context, Long id) {
        Intent intent = new Intent(context, CallOperateActivity.class);
        intent.putExtra("grabOrderItemId", id);
        context.startActivity(intent);
    }

    @Override
    public Class<CallOperateViewModel> getViewModelClass() {
        return CallOperateViewModel.class;
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        // Falls back to 0 when the intent has no id. The same id is later turned into a string for
        // endCall.
        orderItemId =   getIntent().getLongExtra("grabOrderItemId", 0L);
        viewModel.setCallId(orderItemId);
        // Registers this activity for both views, and onClick tells them apart by view id.
        setOnClickListeners(this, binding.titleLayout.back,binding.but);

        // The placeholder view is sized to the real status bar height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RKWindowUtil.getStatusBarHeight(activity));
        binding.statueBar.setLayoutParams(layoutParams);
        binding.titleLayout.getRoot().setBackgroundColor(Color.parseColor("#f3f3f5"));
        binding.titleLayout.back.setImageResource(R.mipmap.artisan_03);



        billAdapter = new CallOperateAdapter(activity);
        binding.billList.setLayoutManager(new LinearLayoutManager(activity));
        binding.billList.setAdapter(billAdapter);
        // The order item id serves as the project id until data arrives. A non-empty button list
        // then replaces it with sptId.
        billAdapter.setProjectId(orderItemId);

        eventsAdapter = new CallEventsAdapter(activity);
        binding.eventsList.setLayoutManager(new LinearLayoutManager(activity));
        binding.eventsList.setAdapter(eventsAdapter);

        // The state manager is available because isStateManagerEnabled returns true. okLayout is
        // the content view it reveals.
        initStateManager( binding.loading.getRoot(), binding.loadFail.getRoot(), binding.okLayout);

        observeData();
    }

    private void observeData() {
        viewModel.getOperateData().observe(this, bean -> {
            stateManager.showContent();
            // An empty button list only hides the list and leaves the adapter's previous buttons
            // in place. A non-empty list sets the project id before the buttons.
            if (CollectionUtils.isEmpty(bean.getButtonList())) {
                binding.billList.setVisibility(View.GONE);
            } else {
                binding.billList.setVisibility(View.VISIBLE);
                billAdapter.setProjectId(bean.getSptId());
                billAdapter.setButtons(bean.getButtonList());
            }
            if (CollectionUtils.isEmpty(bean.getEvents())) {
                binding.eventsLayout.setVisibility(View.GONE);
            } else {
                binding.eventsLayout.setVisibility(View.VISIBLE);
                eventsAdapter.setItems(bean.getEvents());
            }
            binding.billTitle.setText(bean.getTitle());
            binding.introduce.setText(bean.getIntroduce());
            binding.but.setText(bean.getSendButtonDesc());
            // Only the value 1 shows the send button, and any other value hides it.
            if (bean.getIsShowSendButton() == 1) {
                binding.but.setVisibility(View.VISIBLE);
            } else {
                binding.but.setVisibility(View.GONE);
            }
        });
        viewModel.getFinishSignal().observe(this, unused -> {
            onBackPressed();
        });
        viewModel.getErrorLiveData().observe(this, bean -> {
            stateManager.showErrorMessage(bean.getCode(), bean.getErrorMsg());
        });
    }

    @Override
    public void onClick(View view) {
        if (!ClickUtil.isValidClick()) {
            return;
        }
        if (view.getId() == R.id.back) {
            onBackPressed();
        } else if (view.getId() == R.id.but) {
            // The loading dialog appears before the request, and this class never dismisses it.
            LoadingDialog.showLoadingById(activity, R.string.submit);
            // Cached billing goods under Bill431Activity's key are cleared before the call is
            // ended.
            BillingGoodsCache.getInstance().clear(Bill431Activity.getCacheKey());
            viewModel.endCall(activity, StringUtils.toStringSafe(orderItemId));
        }
    }

    @Override
    public ActivityCallOperateBinding createBinding() {
        return ActivityCallOperateBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public String getStoreKey() {
        // A fixed key, returned the same way on every call.
        return "CallOperateActivity";
    }

    @Override
    public boolean isStateManagerEnabled() {
        return true;
    }

    @Override
    public boolean isShowStatusBarPlaceColor() {
        return false;
    }

}
