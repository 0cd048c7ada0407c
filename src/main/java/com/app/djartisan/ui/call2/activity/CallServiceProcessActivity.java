/*
 * Shows a call's service process steps in a vertical list and lets the user either switch the
 * house type or send the confirmed steps to the customer. initView reads the call id, sizes the
 * status-bar spacer, styles the title bar and creates the adapter. observeData then fills the
 * adapter from the view model's process data and uses the adapter's state to decide whether the
 * menu is visible and how the send button looks. The menu opens CallSelectHouseTypeActivity with
 * the latest service and entry type 2. The send button calls viewModel.submitList only when every
 * step is confirmed.
 */
package com.app.djartisan.ui.call2.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.activity.BaseStoreActivity;
import app.util.ClickUtil;

import com.app.djartisan.R;
import com.app.djartisan.call.viewmodel2.CallServiceProcessViewModel;
import com.app.djartisan.databinding.ActivityCallServiceProcessBinding;
import com.app.djartisan.ui.call2.adapter.CallServiceProcessAdapter;
import com.soltatro.framework.network.bean.call2.CallServiceBean;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.view.ToastUtil;

@SuppressLint("NonConstantResourceId")
public class CallServiceProcessActivity
        extends BaseStoreActivity<CallServiceProcessViewModel, ActivityCallServiceProcessBinding>
        implements View.OnClickListener {

    private CallServiceProcessAdapter serviceAdapter;
    /**
     * Replaced by each process update from the view model. It is null before the first one, and
     * launch then treats it as having no service.
     */
    private CallServiceBean serviceBean;
    private Long grabOrderItemId;

    @Override
    public ActivityCallServiceProcessBinding createBinding() {
        return ActivityCallServiceProcessBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public boolean isShowStatusBarPlaceColor() {
        return false;
    }

    @Override
    public boolean isWindowSetting() {
        return true;
    }

    @Override
    public String getStoreKey() {
        return "CallServiceProcessActivity";
    }

    /**
     * The caller's id is stored under the same "grabOrderItemId" key that initView reads.
     */
    public static void start(Activity activity, Long callId) {
        Intent intent = new Intent(activity, CallServiceProcessActivity.class);
        intent.putExtra("grabOrderItemId", callId);
        activity.startActivity(intent);
    }

    private void observeData() {
        viewModel.getProcessLiveData().observe(this, call -> {
            stateManager.showContent();
            serviceBean = call;

            // The adapter receives the steward flag, the type id, sptId, the process list and the
            // house id before the state checks below read from it.
            serviceAdapter.setMode(call.getIsSteward());
            serviceAdapter.setOrderNo(call.getHouseDecorateTypeId());
            serviceAdapter.setCustomerId(call.getSptId());
            serviceAdapter.setProcessList(call.getProcessList());
            serviceAdapter.setBillType(call.getHouseId());
            // The menu is hidden first and shown only when findFirstPendingIndex returns 0. A null
            // result or any other index keeps it hidden.
            binding.titleLayout.menuText.setVisibility(View.GONE);
            if (serviceAdapter.findFirstPendingIndex() != null && serviceAdapter.findFirstPendingIndex() == 0) {
                binding.titleLayout.menuText.setVisibility(View.VISIBLE);
            }

            // When every step is finished, the send button is hidden. Otherwise it is orange when
            // all steps are confirmed and grey when they are not. The grey state is only visual;
            // onClick enforces the same rule.
            if (serviceAdapter.isAllFinished()) {
                binding.sendToUser.setVisibility(View.GONE);
            } else {
                binding.sendToUser.setVisibility(View.VISIBLE);

                if (serviceAdapter.isAllConfirmed()) {
                    binding.sendToUser.setBackgroundColor(Color.parseColor("#ff7031"));
                    binding.sendToUser.setTextColor(Color.WHITE);
                } else {
                    binding.sendToUser.setBackgroundColor(Color.parseColor("#ebebeb"));
                    binding.sendToUser.setTextColor(Color.parseColor("#cfcfcf"));
                }
            }
        });
        viewModel.getErrorLiveData().observe(this, errorBean -> stateManager.showErrorMessage(errorBean.getCode(), errorBean.getErrorMsg()));
    }

    @Override
    public Class<CallServiceProcessViewModel> getViewModelClass() {
        return CallServiceProcessViewModel.class;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        super.initView();

        grabOrderItemId = getIntent().getLongExtra("grabOrderItemId", 0L);
        viewModel.setCallId(grabOrderItemId);

        // A width of -1 means MATCH_PARENT. The height equals the status bar, so the title bar
        // starts below it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, RKWindowUtil.getStatusBarHeight(activity));
        binding.stateBar.setLayoutParams(layoutParams);
        binding.stateBar.setBackgroundColor(Color.parseColor("#f7f7f7"));
        binding.titleLayout.getRoot().setBackgroundColor(Color.parseColor("#f7f7f7"));
        binding.titleLayout.back.setVisibility(View.VISIBLE);
        binding.titleLayout.back.setImageResource(R.mipmap.artisan_03);
        binding.titleLayout.menuText.setTextColor(Color.BLACK);
        binding.titleLayout.menuText.setText("切换房屋类型");

        serviceAdapter = new CallServiceProcessAdapter(activity);
        binding.serviceArv.setNestedScrollingEnabled(false);
        binding.serviceArv.setLayoutManager(new LinearLayoutManager(activity));
        binding.serviceArv.setAdapter(serviceAdapter);
        // Passes the same call id that the view model received, so both use one call.
        serviceAdapter.setCallId(grabOrderItemId);

        setOnClickListeners(this, binding.titleLayout.back, binding.titleLayout.menuText, binding.sendToUser);
        initStateManager(binding.loading.getRoot(), binding.loadFail.getRoot(), binding.okLayout);
        observeData();
    }

    @Override
    public void onClick(View view) {
        if (!ClickUtil.isValidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.menuText: {
                // Passes the latest serviceBean (null before the first update) and entry type 2,
                // so the house type page shows its close icon.
                CallSelectHouseTypeActivity.launch(activity, grabOrderItemId, serviceBean, 2);
            }
            break;
            case R.id.send_to_user: {
                // Blocks the submit with a toast until every step is confirmed, matching the grey
                // button state.
                if (!serviceAdapter.isAllConfirmed()) {
                    ToastUtil.show(activity, "你的任务还未完成，请先按任务完成步骤");
                    return;
                }
                viewModel.submitList(activity);
            }
            break;
        }
    }
}
