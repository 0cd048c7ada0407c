/*
 * Shows the info items for one order that the user must confirm, and submits that confirmation.
 * initView reads the order id and type from the intent, passes the id to InfoMatterViewModel and
 * starts observeData. The adapter is created only when infoList emits. Tapping save checks
 * allSelected against the adapter's items; if it passes, a loading dialog is shown and confirmInfo
 * is called. On a result, the observer hides the dialog, reloads the CallServiceProcessViewModel
 * stored under the "CallServiceProcessActivity" key and leaves the screen. Submission errors only
 * toast, so the user can try again.
 */
package com.app.djartisan.ui.call2.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.djartisan.R;
import com.app.djartisan.databinding.ActivityInfoitemNotificationBinding;
import com.app.djartisan.call.viewmodel2.CallServiceProcessViewModel;
import com.app.djartisan.call.viewmodel2.InfoMatterViewModel;
import com.app.djartisan.dialog.GridSpaceItemDecoration;
import com.app.djartisan.ui.call2.adapter.InfoMatterAdapter;
import com.soltatro.framework.mvvi.store.VMStoreManager;
import com.soltatro.framework.network.bean.call.InfoMatterBean;
import com.bravoza.frame.library.view.ToastUtil;
import com.zhy.autolayout.utils.AutoUtils;

import app.base.activity.BaseStoreActivity;
import app.ui.dialog.LoadingDialog;
import app.util.CollectionUtils;

import java.util.List;

/**
 * 信息项告知
 */
public class InfoItemNotificationActivity extends BaseStoreActivity<InfoMatterViewModel, ActivityInfoitemNotificationBinding>
        implements View.OnClickListener{

    /**
     * Passed to the adapter, and a value of 1 hides the bottom save layout. It is 0 when the extra
     * is absent.
     */
    private int type;
    private Long orderId;//订单id
    //适配器
    InfoMatterAdapter adapter;
    @Override
    public void initView() {
        super.initView();
        type = getIntent().getIntExtra("type",0);
        // Read under "grabOrderId", the key that start writes. A missing extra gives 0, and that 0
        // is still passed to the view model.
        orderId = getIntent().getLongExtra("grabOrderId",0);
        viewModel.setCallId(orderId);
        binding.titleLayout.getRoot().setBackgroundColor(activity.getResources().getColor(R.color.c_gray_f7f7f7));
        binding.titleLayout.title.setVisibility(View.VISIBLE);
        binding.titleLayout.title.setText("事项告知");
        binding.titleLayout.back.setVisibility(View.VISIBLE);
        binding.titleLayout.back.setImageResource(R.mipmap.artisan_03);
        setOnClickListeners(this, binding.titleLayout.back,binding.butInfoItemSave);
        // Must come before observeData, because observeData calls stateManager.showLoading
        // straight away.
        initStateManager(binding.loadingView.getRoot(), binding.loadFailedView.getRoot(), binding.okLayout);
        if(type == 1){
            binding.layoutBottom.setVisibility(View.GONE);
        }
        observeData();
    }

    @Override
    public int getStatusBarColor() {
        return activity.getResources().getColor(R.color.c_gray_f7f7f7);
    }

    private void observeData(){
        stateManager.showLoading();
        //数据列表
        viewModel.infoList.observe(this,list->{
            stateManager.showContent();
            // A new adapter is built on each emission and replaces the one that onClick reads the
            // items from.
            adapter = new InfoMatterAdapter(activity,list,type);
            binding.rcInfoItemNotific.setLayoutManager(new LinearLayoutManager(activity));
            // One column with a vertical gap of 24 units, scaled to the screen by AutoUtils.
            binding.rcInfoItemNotific.addItemDecoration(new GridSpaceItemDecoration(1,AutoUtils.getPercentHeightSize(24),0));
            binding.rcInfoItemNotific.setAdapter(adapter);
            adapter.setOnSelectListener(new InfoItemSaveListener(this));
        });
        viewModel.getErrorLiveData().observe(this,bean->{
            stateManager.showError(bean.getCode(),bean.getErrorMsg());
        });
        //提交结果
        viewModel.result.observe(this,result->{
            LoadingDialog.hideLoading();
            ToastUtil.show(activity,"提交成功");
            // Asks the process screen's view model, shared through VMStoreManager, to reload so
            // that it shows the confirmed state after this screen closes.
            VMStoreManager.getInstance()
                    .getViewModel("CallServiceProcessActivity", this, CallServiceProcessViewModel.class)
                    .loadProcess();
            onBackPressed();
        });
        // This is the submission error, separate from the load error above. It hides the loading
        // dialog and keeps the screen open.
        viewModel.error.observe(this,bean->{
            LoadingDialog.hideLoading();
            ToastUtil.show(activity, bean.getErrorMsg());
        });
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.back){
            onBackPressed();
        }
        if(v == binding.butInfoItemSave && adapter != null){
            // adapter is only assigned once infoList emits; taps on save before then are
            // ignored.
            if (allSelected(adapter.getInfoMatters())) {
                // Reached only when every item is selected or the list is empty.
                LoadingDialog.showLoading(activity,"正在提交");
                viewModel.confirmInfo(orderId);
            } else {
                ToastUtil.show(activity,"你还有事项未告知业主，请勾选后再提交");
            }
        }
    }
    @Override
    public Class<InfoMatterViewModel> getViewModelClass() {
        return InfoMatterViewModel.class;
    }

    /**
     * 跳转方法
     * @param context
     */
    public static void start(Activity context, Long orderId, int type) {
        // A type of 1 opens the screen read-only, with the bottom save layout hidden.
        Intent intent = new Intent(context, InfoItemNotificationActivity.class);
        intent.putExtra("grabOrderId",orderId);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    public ActivityInfoitemNotificationBinding createBinding() {
        return ActivityInfoitemNotificationBinding.inflate(activity.getLayoutInflater());
    }

    /**
     * Returns true for a list that CollectionUtils reports as empty, so save submits directly.
     * Otherwise it stops at the first unselected item; for example, selections [true, false, true]
     * return false at the second item.
     */
    final boolean allSelected(List<InfoMatterBean> infoMatters) {
        if (CollectionUtils.isEmpty(infoMatters)) {
            return true;
        }
        for (InfoMatterBean bean : infoMatters) {
            if (!bean.isSelect()) {
                return false;
            }
        }
        return true;
    }

}
