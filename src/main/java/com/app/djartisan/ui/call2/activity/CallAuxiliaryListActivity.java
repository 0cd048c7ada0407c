/*
 * Shows the auxiliary-material list for one billing stage and lets the user open brand preferences
 * or the cost list. initView reads the extras written by startAuxiliaryList, passes them to
 * CallAuxiliaryViewModel, builds the title bar and list, and then calls observeData. Each list
 * result refreshes the adapter and rebuilds viewFeeList, the fee rows made from every goods item.
 * Both buttons depend on matchGoodsGroupId. While it is empty, a click records clickType and
 * submits viewFeeList, and the submit observer stores the returned id and acts on clickType. Once
 * the id is set, later clicks use it directly.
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
import app.util.CollectionUtils;

import com.app.djartisan.R;
import com.app.djartisan.call.dialog2.BrandFilterDialog;
import com.app.djartisan.call.viewmodel2.CallAuxiliaryViewModel;
import com.app.djartisan.databinding.ActivityCallAuxiliaryListBinding;
import com.app.djartisan.ui.call2.adapter.CallAuxiliaryAdapter;
import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.cache.UserCache;
import com.soltatro.framework.network.bean.billing.BillGoodsBean;
import com.soltatro.framework.network.bean.call2.CallAuxiliaryListBean;
import com.soltatro.framework.network.bean.call2.po.CallViewFeeBean;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.view.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class CallAuxiliaryListActivity extends BaseStoreActivity<CallAuxiliaryViewModel, ActivityCallAuxiliaryListBinding> implements View.OnClickListener {

    /**
     * Event ids sent through trackEvent: one for opening the page and one for each of the two
     * buttons.
     */
    private static final String KEY_OPEN_PAGE = "key_open_page", KEY_CLICK_LIKE = "key_click_like", KEY_CLICK_COST_LIST = "key_click_cost_list";
    private CallAuxiliaryAdapter adapter;
    /**
     * Rows sent by submitAuxiliary. They are rebuilt from scratch on every list result, so they
     * always mirror the last list shown.
     */
    private List<CallViewFeeBean> viewFeeList;
    /**
     * Null until the first submit result arrives. After that, both buttons skip the submission
     * step.
     */
    String matchGoodsGroupId;
    /**
     * Tells the submit observer which button started the pending submission. It is never reset, so
     * a later submit result still acts on the last button pressed.
     */
    private int clickType; //0:无点击行为;1:查看相关匹配;2:查看成本价格清单;
    private String stageName;
    String billingStageId;

    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {
        super.initView();
        // Reports the page-open event before any extras are read.
        trackEvent(KEY_OPEN_PAGE);
        viewFeeList = new ArrayList<>();
        String billId = getIntent().getStringExtra("billId");
        String sptId = getIntent().getStringExtra("sptId");
        String houseId = getIntent().getStringExtra("houseId");
        stageName = getIntent().getStringExtra("stageName");
        billingStageId = getIntent().getStringExtra("billingStageId");
        // billId goes to setListId, sptId to setKeyword and houseId to setOrderId. The view model
        // uses these values to load the list that getListResult delivers.
        viewModel.setListId(billId);
        viewModel.setKeyword(sptId);
        viewModel.setOrderId(houseId);
        // The placeholder view takes the status bar's height so the title bar sits below it.
        // isShowStatusBarPlaceColor returns false, so the base class does not colour that area
        // itself.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RKWindowUtil.getStatusBarHeight(activity));
        binding.stateBar.setLayoutParams(linearParams);
        binding.stateBar.setBackgroundColor(Color.parseColor("#f7f7f7"));
        binding.titleLayout.getRoot().setBackgroundColor(Color.parseColor("#f7f7f7"));
        binding.titleLayout.back.setVisibility(View.VISIBLE);
        binding.titleLayout.back.setImageResource(R.mipmap.artisan_03);
        binding.titleLayout.title.setVisibility(View.VISIBLE);
        binding.titleLayout.title.setTextColor(Color.BLACK);
        binding.titleLayout.title.setText("辅材清单");
        binding.titleLayout.menuText.setTextColor(Color.BLACK);
        binding.titleLayout.menuText.setText("偏好设置");
        adapter = new CallAuxiliaryAdapter(activity);
        binding.virtualList.setLayoutManager(new LinearLayoutManager(activity));
        binding.virtualList.setAdapter(adapter);
        setOnClickListeners(this, binding.titleLayout.back, binding.titleLayout.menuText, binding.seeCostListBut);
        // The state manager switches between the loading, failure and content views. The observers
        // drive it through showSuccess and showError.
        initStateManager(binding.loading.getRoot(), binding.loadFail.getRoot(), binding.okLayout);
        observeData();
    }

    @Override
    public void onClick(View v) {
        // Drops the click when ClickUtil.canClick() returns false.
        if (!ClickUtil.canClick())return;
        switch (v.getId()){
            case R.id.back:
                onBackPressed();
                break;
            case R.id.menuText:
                trackEvent(KEY_CLICK_LIKE);
                // Without a group id, the list has to be submitted first. The result arrives later
                // through getSubmitResult, and clickType 1 tells the observer to respond for this
                // button.
                if (TextUtils.isEmpty(matchGoodsGroupId)) {
                    clickType = 1;
                    viewModel.submitAuxiliary(activity, viewFeeList);
                }else {
                    // The anonymous subclass sends showTip messages to a toast. The dialog
                    // instance is not kept in a field.
                    new BrandFilterDialog(activity, matchGoodsGroupId) {
                        @Override
                        public void showTip(String msg) {
                            ToastUtil.show(CallAuxiliaryListActivity.this.activity, msg);
                        }
                    };
                }
                break;
            case R.id.see_cost_list_but:
                trackEvent(KEY_CLICK_COST_LIST);
                // Same two-step pattern as the preference button. clickType 2 makes the submit
                // observer build an AuxiliaryResultCallback instead of going to the result page
                // directly.
                if (TextUtils.isEmpty(matchGoodsGroupId)) {
                    clickType = 2;
                    viewModel.submitAuxiliary(activity, viewFeeList);
                }else {
                    // With a group id already known, the result page opens at once with that id
                    // and the stage id.
                    CallAuxiliaryResultActivity.startMatchResult(activity,matchGoodsGroupId,billingStageId);
                }
                break;
        }
    }

    /**
     * 开启辅材清单
     */
    public static void startAuxiliaryList(Activity activity, String stageName, String billId, String sptId, String billingStageId,  String houseId) {
        Intent intent = new Intent(activity, CallAuxiliaryListActivity.class);
        intent.putExtra("stageName", stageName);
        intent.putExtra("billId", billId);
        intent.putExtra("sptId", sptId);
        intent.putExtra("billingStageId", billingStageId);
        intent.putExtra("houseId", houseId);
        activity.startActivity(intent);
    }

    private void observeData() {
        //辅材列表
        viewModel.getListResult().observe(this,bean -> {
            // Any list result moves the page from loading to content before the rows are filled.
            stateManager.showSuccess();
            adapter.setAuxiliaryList(bean.getList());
            // Clearing first stops a repeated list result from duplicating rows. For example,
            // groups holding 3 and 0 goods leave exactly 3 entries.
            viewFeeList.clear();
            for (CallAuxiliaryListBean callAuxiliaryListBean : bean.getList()) {
                // Groups whose goods list is empty add no rows.
                if (CollectionUtils.isEmpty(callAuxiliaryListBean.getVgoodsList())) continue;
                for (BillGoodsBean billGoodsBean : callAuxiliaryListBean.getVgoodsList()) {
                    // Builds one fee row per goods item, copying its virtual goods id, quantity,
                    // pack quantity, sale unit and specs.
                    CallViewFeeBean callViewFeeBean = CallViewFeeBean.builder()
                            .virtualGoodsId(billGoodsBean.getVgoodsId())
                            .needQuantity(billGoodsBean.getGoodsNum())
                            .packQuantityStr(billGoodsBean.getPackQuantity())
                            .saleUnit(billGoodsBean.getSaleUnit())
                            .specsStr(billGoodsBean.getSpecsStr())
                            .build();
                    viewFeeList.add(callViewFeeBean);
                }
            }
        });
        // Errors from the view model switch the page to the failure view, showing the code and
        // message.
        viewModel.getErrorLiveData().observe(this,bean -> stateManager.showError(bean.getCode(),bean.getErrorMsg()));
        //提交辅材列表结果
        viewModel.getSubmitResult().observe(this,result -> {
            // Storing the id here makes every later button click bypass submitAuxiliary.
            matchGoodsGroupId = result.getValue();
            // With clickType 0, nothing runs beyond saving the id.
            if (clickType == 1) {
                new AuxiliaryListToastCallback(this,activity, matchGoodsGroupId);
            }else if (clickType == 2) {
                new AuxiliaryResultCallback(this,activity, matchGoodsGroupId)
                        .setListener(new AuxiliaryResultOpener(this));
            }
        });
    }

    @Override
    public Class<CallAuxiliaryViewModel> getViewModelClass() {
        return CallAuxiliaryViewModel.class;
    }

    @Override
    public ActivityCallAuxiliaryListBinding createBinding() {
        return ActivityCallAuxiliaryListBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public boolean isShowStatusBarPlaceColor() {
        return false;
    }

    /**
     * Builds the analytics map for MobclickAgent. dj_no is added only when user info is present.
     * city_code and stage_name are always added, even when their values are null.
     */
    private void trackEvent(String  event){
        java.util.Map<String, String> map = new HashMap<>();
        if (UserCache.getInstance().getUserInfo() != null) {
            map.put("dj_no", UserCache.getInstance().getUserInfo().getSoltatroNo());
        }
        map.put("city_code", AppSettingsCache.getInstance().getCityCode());
        map.put("stage_name", stageName);
        MobclickAgent.onEvent(activity, event,map);
    }
}
