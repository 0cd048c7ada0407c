/*
 * Shows a call's configured main materials read-only. The call id from the intent goes to the view
 * model, and each material bean it publishes fills a horizontal stage strip and selects the first
 * stage. Selecting a stage, including that automatic first selection, fetches the stage through
 * CallApi.getSingleStage and lists only the materials flagged as chosen, with their count.
 * View-model errors switch the screen to its error state, while a failed per-stage fetch only
 * shows a toast.
 */
package com.app.djartisan.ui.call2.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.artisan.call.CallApi;
import app.base.activity.BaseStoreActivity;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;

import com.app.djartisan.R;
import com.app.djartisan.call.viewmodel2.CallSeeMaterialViewModel;
import com.app.djartisan.databinding.ActivityCallSeeMmBinding;
import com.app.djartisan.ui.call2.adapter.MaterialAdapter;
import com.app.djartisan.ui.call2.adapter.StageAdapter;
import com.soltatro.framework.network.bean.call2.CallConfiguredStageBean;
import com.soltatro.framework.network.bean.call2.CallMaterialBean;
import com.soltatro.framework.network.bean.call2.CallMaterialListBean;
import com.soltatro.framework.network.bean.call2.CallSeeMaterialItemBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.view.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only view of a call's configured main materials: the stages on top; the chosen
 * materials of the selected stage below.
 */
@SuppressLint("NonConstantResourceId")
public class CallSeeMMActivity extends BaseStoreActivity<CallSeeMaterialViewModel, ActivityCallSeeMmBinding> implements View.OnClickListener {

    /**
     * Kept as a field because the stage callbacks, which run after initView returns, replace its
     * items on every stage load.
     */
    private MaterialAdapter materialAdapter;

    /**
     * A null callId reaches the reader below as its 0 default.
     */
    public static void start(Activity activity, Long callId) {
        Intent intent = new Intent(activity, CallSeeMMActivity.class);
        intent.putExtra("callId", callId);
        activity.startActivity(intent);
    }

    @Override
    public ActivityCallSeeMmBinding createBinding() {
        return ActivityCallSeeMmBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        // Set before anything is observed, so whatever the view model loads uses this call. It
        // falls back to 0L when the extra is absent.
        viewModel.setCallId(getIntent().getLongExtra("callId", 0L));
        // Sizes the spacer to the status bar height so the title row sits below the status bar.
        binding.stateBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RKWindowUtil.getStatusBarHeight(activity)));
        binding.titleLayout.back.setVisibility(View.VISIBLE);
        binding.titleLayout.back.setImageResource(R.mipmap.artisan_03);
        binding.titleLayout.title.setVisibility(View.VISIBLE);
        binding.titleLayout.title.setText("主材清单");
        // Every selection the adapter reports reloads the material list below for that stage.
        StageAdapter stageAdapter = new StageAdapter(activity) {
            @Override
            public void onStageSelected(CallConfiguredStageBean item) {
                loadStageMaterials(item);
            }
        };
        binding.stageArv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.stageArv.setAdapter(stageAdapter);
        materialAdapter = new MaterialAdapter(activity);
        binding.materialArv.setNestedScrollingEnabled(false);
        binding.materialArv.setLayoutManager(new LinearLayoutManager(activity));
        binding.materialArv.setAdapter(materialAdapter);
        // Only the back button is routed to onClick.
        setOnClickListeners(this, binding.titleLayout.back);
        // stateManager switches between the loading, load-failed and content views and is driven
        // by the two observers below.
        initStateManager(binding.loading.getRoot(), binding.loadFail.getRoot(), binding.okLayout);
        // Runs on each delivered bean, so a redelivery resets the selection to the first stage
        // again. For example, with three stages the flags become true, false, false and the first
        // stage's materials load.
        viewModel.getMaterialLiveData().observe(this, bean -> {
            stateManager.showSuccess();
            List<CallConfiguredStageBean> stages = bean.getBillingStageList();
            for (int i = 0; i < stages.size(); i++) stages.get(i).setSelect(i == 0);
            stageAdapter.setItems(stages);
            loadStageMaterials(stages.get(0));
        });
        // Shows the server code and message in the load-failed view instead of the content.
        viewModel.getErrorLiveData().observe(this, bean -> stateManager.showError(bean.getCode(), bean.getErrorMsg()));
    }

    /** The stage's chosen materials, as its configuration screen saved them. */
    private void loadStageMaterials(CallConfiguredStageBean stage) {
        // The request is keyed by both the configured stage's id and its stageId.
        CallApi.getSingleStage(stage.getId(), stage.getStageId(), new ResponseCallback<CallMaterialBean>() {
            @Override
            public void onSuccess(ResultBean<CallMaterialBean> resultBean) {
                // Starts empty, so null data or an empty material list shows a count of 0 and
                // clears the adapter.
                List<CallSeeMaterialItemBean> items = new ArrayList<>();
                CallMaterialBean data = resultBean.getData();
                if (data != null && !CollectionUtils.isEmpty(data.getMaterialList())) {
                    for (CallMaterialListBean material : data.getMaterialList()) {
                        // Keeps only materials with isChoose == 1. For example, five materials
                        // with two flagged give a count of "2" and two rows, each carrying just
                        // its name.
                        if (material.getIsChoose() != 1) continue;
                        CallSeeMaterialItemBean item = new CallSeeMaterialItemBean();
                        item.setMaterialName(material.getStageMaterialName());
                        items.add(item);
                    }
                }
                // This is the count of chosen materials, not of all materials the stage has.
                binding.materialNum.setText(String.valueOf(items.size()));
                materialAdapter.setItems(items);
            }

            @Override
            public void onFailure(String code, String message, Object t) {
                // On failure only a toast appears; the previous stage's list and count stay on
                // screen.
                ToastUtil.show(activity, message);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Skips the click when ClickUtil.canClick() refuses it.
        if (!ClickUtil.canClick()) return;
        if (v.getId() == R.id.back) onBackPressed();
    }
}
