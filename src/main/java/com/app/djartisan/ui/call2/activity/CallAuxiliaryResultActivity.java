/*
 * Shows the goods matched to a matchGoodsGroupId for a billing stage, reading the extras written
 * by startMatchResult. initView passes both ids to CallGroupGoodsViewModel, builds the title bar
 * and list, and then calls observeData. The goods observer treats skipPage 7 as a result that is
 * not ready yet. It schedules handler message 1 three seconds later, and the handler calls
 * loadGoods again, so polling continues until some other skipPage arrives. Only skipPage 2 with a
 * non-empty match list is displayed. Any other result posts a no-data error, which the error
 * observer turns into the failure view.
 */
package com.app.djartisan.ui.call2.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.activity.BaseStoreActivity;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.MoneyUtil;

import com.app.djartisan.R;
import com.app.djartisan.call.viewmodel2.CallGroupGoodsViewModel;
import com.app.djartisan.databinding.ActivityCallAuxiliaryResultBinding;
import com.app.djartisan.ui.call2.adapter.RenlavelMatchingGoodsAdapter;
import com.soltatro.framework.mvvi.bean.UIErrorBean;
import com.bravoza.frame.library.utils.RKWindowUtil;
import network.constants.ResultCodes;

/**
 *  @描述: 辅材清单-查看成本清单-跳转页面
 */
@SuppressLint("NonConstantResourceId")
public class CallAuxiliaryResultActivity extends BaseStoreActivity<CallGroupGoodsViewModel, ActivityCallAuxiliaryResultBinding> implements View.OnClickListener {

    private RenlavelMatchingGoodsAdapter adapter;

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            viewModel.loadGoods();
        }
    };

    private void observeData() {
        viewModel.getGoodsResult().observe(this, result -> {
            //刷新数据
            if (result.getSkipPage() == 7 ){
                // Removing any pending message first keeps at most one reload queued. Two skipPage
                // 7 results within three seconds therefore still cause a single reload, three
                // seconds after the second one.
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 3000L);
                return;
            }
            // Every skipPage value other than 2 and 7 is shown as "no data".
            if (result.getSkipPage() != 2 ) {
                // postValue delivers the error asynchronously to the error observer registered
                // below, which shows the failure view.
                viewModel.getErrorLiveData().postValue(new UIErrorBean(ResultCodes.codeNoData));
                return;
            }
            // Even a skipPage 2 result counts as "no data" when its match list is empty.
            if (CollectionUtils.isEmpty(result.getMatchGoodsList())) {
                viewModel.getErrorLiveData().postValue(new UIErrorBean(ResultCodes.codeNoData));
                return;
            }
            stateManager.showSuccess();
            // The total row appears only when MoneyUtil.hasValue accepts the total. The same total
            // is then passed to submitOrderItem, once for each displayed result that has a total.
            if (MoneyUtil.hasValue(result.getGoodsTotalPrice())){
                binding.totalPriceLayout.setVisibility(View.VISIBLE);
                binding.totalPrice.setText(MoneyUtil.format(result.getGoodsTotalPrice()));
                viewModel.submitOrderItem(activity, result.getGoodsTotalPrice());
            }else {
                binding.totalPriceLayout.setVisibility(View.GONE);
            }
            // The adapter is filled last, after the success state and the price row have been set.
            adapter.setGoods(result.getMatchGoodsList());
        });
        viewModel.getErrorLiveData().observe(this,bean -> stateManager.showError(bean.getCode(),bean.getErrorMsg()));
    }

    @Override
    public Class<CallGroupGoodsViewModel> getViewModelClass() {
        return CallGroupGoodsViewModel.class;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {
        super.initView();
        String matchGoodsGroupId = getIntent().getStringExtra("matchGoodsGroupId");
        String billingStageId = getIntent().getStringExtra("billingStageId");
        // The group id goes to setGroupId and the billing stage id to setOrderNo. The view model
        // uses them when it loads goods.
        viewModel.setGroupId(matchGoodsGroupId);
        viewModel.setOrderNo(billingStageId);
        // The status-bar placeholder is sized to the real status bar because
        // isShowStatusBarPlaceColor returns false.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RKWindowUtil.getStatusBarHeight(activity));
        binding.stateBar.setLayoutParams(linearParams);
        binding.stateBar.setBackgroundColor(Color.parseColor("#f7f7f7"));
        binding.titleLayout.getRoot().setBackgroundColor(Color.parseColor("#f7f7f7"));
        binding.titleLayout.back.setVisibility(View.VISIBLE);
        binding.titleLayout.back.setImageResource(R.mipmap.artisan_03);
        binding.titleLayout.title.setVisibility(View.VISIBLE);
        binding.titleLayout.title.setTextColor(Color.BLACK);
        binding.titleLayout.title.setText("匹配结果");
        adapter = new RenlavelMatchingGoodsAdapter(activity);
        binding.virtualList.setLayoutManager(new LinearLayoutManager(activity));
        binding.virtualList.setAdapter(adapter);
        setOnClickListeners(this, binding.titleLayout.back);
        initStateManager(binding.loading.getRoot(), binding.loadFail.getRoot(), binding.okLayout);
        observeData();
    }

    @Override
    public void onClick(View v) {
        // Drops the click when ClickUtil.canClick() returns false.
        if (!ClickUtil.canClick())return;
        if (v.getId() == R.id.back) {
            onBackPressed();
        }
    }

    /**
     * 开启匹配结果
     */
    public static void startMatchResult(Activity activity, String matchGoodsGroupId, String billingStageId) {
        Intent intent = new Intent(activity, CallAuxiliaryResultActivity.class);
        intent.putExtra("matchGoodsGroupId", matchGoodsGroupId);
        intent.putExtra("billingStageId", billingStageId);
        activity.startActivity(intent);
    }

    @Override
    public ActivityCallAuxiliaryResultBinding createBinding() {
        return ActivityCallAuxiliaryResultBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public boolean isShowStatusBarPlaceColor() {
        return false;
    }

}
