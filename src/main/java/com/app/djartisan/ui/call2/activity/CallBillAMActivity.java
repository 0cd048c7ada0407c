/*
 * Lists the billing stages for a grab order item with a combined price, in a mode chosen by
 * fromType. Mode 1 creates a labour bill and shows the submit button. Mode 2 is the auxiliary
 * list: it sets view-model mode 2 and hides the price bar when the total is empty. Mode 3 shows
 * only stages that already carry a billId. initView reads the extras written by startCallBill,
 * sets the titles, configures the view model and the CallStageAdapter, and then calls observeData.
 * Submitting needs at least one stage with goods and a confirmation in ConfirmDialog before
 * submitBill runs.
 */
package com.app.djartisan.ui.call2.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.activity.BaseStoreActivity;
import app.util.ClickUtil;
import app.util.MoneyUtil;

import com.app.djartisan.R;
import com.app.djartisan.call.dialog2.ConfirmDialog;
import com.app.djartisan.call.viewmodel2.CallBillAMViewModel;
import com.app.djartisan.databinding.ActivityCallBillAmBinding;
import com.app.djartisan.ui.call2.adapter.CallStageAdapter;
import com.soltatro.framework.network.bean.call2.CallConfiguredStageBean;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.view.ToastUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class CallBillAMActivity extends BaseStoreActivity<CallBillAMViewModel, ActivityCallBillAmBinding> implements View.OnClickListener {

    private CallStageAdapter stageAdapter;
    /**
     * Read once in initView. Any value other than 1, 2 or 3, including the default 0, keeps the
     * default titles, view-model mode 1, the full stage list and a hidden submit button.
     */
    private int fromType;

    private void observeData() {
        viewModel.getStageResult().observe(this,bean -> {
            stateManager.showSuccess();
            List<CallConfiguredStageBean> billingStageList = new ArrayList<>();
            // Only prices that pass MoneyUtil.hasValue are summed. Stages priced 1200 and 800,
            // plus one that fails hasValue, give 2000. The sum is a long, so it stays exact
            // however many stages there are.
            long totalPrice = 0;
            for (CallConfiguredStageBean stageBean : bean.getList()) {
                if (MoneyUtil.hasValue(stageBean.getListTotalPrice())) {
                    totalPrice += stageBean.getListTotalPrice();
                }
                // This filtered list is used only in mode 3. Other modes show every stage.
                if (!TextUtils.isEmpty(stageBean.getBillId())){
                    //3.已经配置过人工单查看配置结果，只返回包含billId的数据
                    billingStageList.add(stageBean);
                }
            }
            if (fromType == 3) stageAdapter.setStages(billingStageList);
            else stageAdapter.setStages(bean.getList());
            binding.totalPrice.setText(MoneyUtil.format(totalPrice));
            // Only a new labour bill can be submitted from here. In the other modes the submit
            // button and its divider are hidden, and the prefix is the estimated-price label only
            // in mode 2.
            if (fromType == 1){
                binding.submitBut.setVisibility(View.VISIBLE);
                binding.split.setVisibility(View.VISIBLE);
                binding.prefix.setText("总预算:");
            }else {
                binding.submitBut.setVisibility(View.GONE);
                binding.split.setVisibility(View.GONE);
                if (fromType == 2)binding.prefix.setText("预估总价:");
                else binding.prefix.setText("总预算:");
            }
            // The bar is made visible first and hidden again only when mode 2 has no usable total.
            // This way a previous result cannot leave it hidden by mistake.
            binding.priceBottomLayout.setVisibility(View.VISIBLE);
            if (fromType == 2 && !MoneyUtil.hasValue(totalPrice)){
                binding.priceBottomLayout.setVisibility(View.GONE);
            }
        });
        // Load errors switch to the failure view, showing their code and message.
        viewModel.getErrorLiveData().observe(this,bean -> stateManager.showError(bean.getCode(),bean.getErrorMsg()));
    }

    @Override
    public Class<CallBillAMViewModel> getViewModelClass() {
        return CallBillAMViewModel.class;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {
        super.initView();
        // A missing extra gives 0, boxed to a Long for the view model and the adapter.
        Long grabOrderItemId = getIntent().getLongExtra("grabOrderItemId", 0);
        String sptId = getIntent().getStringExtra("sptId");
        String houseDecorateTypeId = getIntent().getStringExtra("houseDecorateTypeId");
        String houseId = getIntent().getStringExtra("houseId");
        fromType = getIntent().getIntExtra("fromType", 0);
        switch (fromType){
            // In mode 1, a decorate type of "1" shows the stage-matching wording. Any other value,
            // including null, shows the labour-configuration wording.
            case 1: //1:新建人工单
                if ("1".equals(houseDecorateTypeId)){
                    binding.stageTitle.setText("阶段匹配");
                    binding.subtitle.setText("根据您的需求收集，已匹配各阶段相应商品；如若需要增加或删除商品，可进行编辑修改");
                }else {
                    binding.stageTitle.setText("配置人工");
                    binding.subtitle.setText("根据业主实际装修需求开具各阶段所需人工施工项目；如若需要增加或删除商品，可进行编辑修改");
                }
                break;
            case 2: //2:新建辅材单
                binding.stageTitle.setText("辅材阶段");
                binding.subtitle.setText("根据您选择的人工商品，系统已自动生成施工阶段的辅材清单，查看可了解各阶段的辅材费用");
                break;
            case 3: //3.配置结果
                binding.stageTitle.setText("已配置的人工单");
                binding.subtitle.setText("您已经为业主配置了以下施工阶段所需的人工项目清单，可点击查看详情");
                break;
        }
        // The grab order item id goes to setBillId, sptId to setRemark and the decorate type id to
        // setHouseId. The house id is used only by the adapter, through setCallId.
        viewModel.setBillId(grabOrderItemId);
        viewModel.setRemark(sptId);
        viewModel.setHouseId(houseDecorateTypeId);
        // The view model runs in mode 2 only for the auxiliary list. Every other fromType uses
        // mode 1.
        viewModel.setMode(fromType == 2 ? 2 : 1 );
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RKWindowUtil.getStatusBarHeight(activity));
        binding.stateBar.setLayoutParams(linearParams);
        binding.stateBar.setBackgroundColor(Color.parseColor("#f7f7f7"));
        binding.titleLayout.getRoot().setBackgroundColor(Color.parseColor("#f7f7f7"));
        binding.titleLayout.back.setVisibility(View.VISIBLE);
        binding.titleLayout.back.setImageResource(R.mipmap.artisan_03);
        binding.titleLayout.title.setVisibility(View.VISIBLE);
        binding.titleLayout.title.setTextColor(Color.BLACK);
        binding.titleLayout.title.setText(fromType == 2 ? "辅材清单" : "开人工单");
        // The adapter also receives fromType, so each stage row can react to the same mode.
        stageAdapter = new CallStageAdapter(activity, fromType);
        // Nested scrolling is turned off for the stage list.
        binding.stageArv.setNestedScrollingEnabled(false);
        binding.stageArv.setLayoutManager(new LinearLayoutManager(activity));
        binding.stageArv.setAdapter(stageAdapter);
        stageAdapter.setOwnerId(grabOrderItemId);
        stageAdapter.setCallId(houseId);
        setOnClickListeners(this, binding.titleLayout.back, binding.submitBut);
        initStateManager(binding.loading.getRoot(), binding.loadFail.getRoot(), binding.okLayout);
        observeData();
    }

    @Override
    public boolean isStateManagerEnabled() {
        return true;
    }

    @Override
    public String getStoreKey() {
        // Fixed key this activity returns to the base class through getStoreKey.
        return "CallBillAMActivity";
    }

    @Override
    public void onClick(View v) {
        if (!ClickUtil.canClick())return;
        switch (v.getId()){
            case R.id.back:
                onBackPressed();
                break;
            case R.id.submit_but:
                // Refuses to submit, with a toast, unless the adapter reports goods in at least
                // one stage.
                if (!stageAdapter.hasAnyGoods()){
                    ToastUtil.show(activity, "暂无阶段选择了商品");
                    return;
                }
                //提交按钮弹框
                new ConfirmDialog(activity){
                    @Override
                    public void onConfirm() {
                        viewModel.submitBill(CallBillAMActivity.this.activity);
                    }
                }.show();
                break;
        }
    }

    /**
     * 开启人工单
     */
    public static void startCallBill(Activity activity, Long grabOrderItemId, String sptId, String decorateTypeId, String houseId, int fromType) {
        Intent intent = new Intent(activity, CallBillAMActivity.class);
        intent.putExtra("grabOrderItemId", grabOrderItemId);
        intent.putExtra("sptId", sptId);
        intent.putExtra("houseDecorateTypeId", decorateTypeId);
        intent.putExtra("houseId", houseId);
        intent.putExtra("fromType", fromType);
        activity.startActivity(intent);
    }

    @Override
    public ActivityCallBillAmBinding createBinding() {
        return ActivityCallBillAmBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public boolean isShowStatusBarPlaceColor() {
        return false;
    }

}
