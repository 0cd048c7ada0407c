/*
 * Loads the call's configured stages through the shared view model and lists them. The adjusting
 * flag ties the adjust button, the drag callback and the stage result together. A first tap turns
 * it on so drags reorder rows, and a second tap submits the adapter's stage ids. The next stage
 * result then turns it off and replaces the list.
 */
package com.app.djartisan.ui.call2.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.activity.BaseStoreActivity;
import app.util.ClickUtil;

import com.app.djartisan.R;
import com.app.djartisan.call.viewmodel2.CallBillMMViewModel;
import com.app.djartisan.databinding.ActivityCallBillMmBinding;
import com.app.djartisan.ui.call2.adapter.ConfiguredStageAdapter;
import com.soltatro.library.dialog3.listener.DragSwipeCallback;
import com.bravoza.frame.library.utils.RKWindowUtil;

/**
 * The main-material bill of a call: its configured stages (each opens its configuration); in
 * adjust mode the stages are dragged into a new order, which is saved when adjusting ends.
 */
@SuppressLint("NonConstantResourceId")
public class CallBillMMActivity extends BaseStoreActivity<CallBillMMViewModel, ActivityCallBillMmBinding> implements View.OnClickListener {

    private ConfiguredStageAdapter stageAdapter;
    private Long callId;
    /**
     * True from the first tap on the adjust button until the next stage result. Drags change the
     * order only while it is set.
     */
    private boolean adjusting;

    public static void start(Activity activity, Long callId) {
        Intent intent = new Intent(activity, CallBillMMActivity.class);
        intent.putExtra("callId", callId);
        activity.startActivity(intent);
    }

    @Override
    public String getStoreKey() {
        return CallBillMMViewModel.storeKey;
    }

    @Override
    public ActivityCallBillMmBinding createBinding() {
        return ActivityCallBillMmBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        // A missing extra gives 0. The same id goes to the view model, the adapter and the preview
        // screen.
        callId = getIntent().getLongExtra("callId", 0L);
        viewModel.setBillId(callId);
        binding.stateBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RKWindowUtil.getStatusBarHeight(activity)));
        binding.titleLayout.back.setVisibility(View.VISIBLE);
        binding.titleLayout.back.setImageResource(R.mipmap.artisan_03);
        binding.titleLayout.title.setVisibility(View.VISIBLE);
        binding.titleLayout.title.setText("主材清单");
        stageAdapter = new ConfiguredStageAdapter(activity);
        stageAdapter.setCallId(callId);
        binding.stageArv.setNestedScrollingEnabled(false);
        binding.stageArv.setLayoutManager(new LinearLayoutManager(activity));
        binding.stageArv.setAdapter(stageAdapter);
        // Drag gestures are always attached, but a move reaches the adapter only in adjust mode.
        new ItemTouchHelper(new DragSwipeCallback((from, to) -> {
            if (adjusting) stageAdapter.moveStage(from, to);
        })).attachToRecyclerView(binding.stageArv);
        setOnClickListeners(this, binding.titleLayout.back, binding.adjustStage, binding.previewListBut);
        initStateManager(binding.loading.getRoot(), binding.loadFail.getRoot(), binding.okLayout);
        // Every stage result, including the one that follows a submit, ends adjust mode and
        // restores the button text before the list is replaced.
        viewModel.getStageResult().observe(this, bean -> {
            stateManager.showSuccess();
            adjusting = false;
            binding.adjustStage.setText("调整顺序");
            stageAdapter.setStages(bean.getConfiguredStageList(), 0);
        });
        // An error replaces the content with the failure view, showing its code and message.
        viewModel.getErrorLiveData().observe(this, bean -> stateManager.showError(bean.getCode(), bean.getErrorMsg()));
    }

    @Override
    public void onClick(View v) {
        if (!ClickUtil.canClick()) return;
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.adjust_stage:
                // The first tap starts dragging (read-only rows); the second saves the new order.
                if (adjusting) {
                    viewModel.submitStages(activity, stageAdapter.getStageIds());
                } else {
                    adjusting = true;
                    binding.adjustStage.setText("完成");
                    stageAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.preview_list_but:
                CallPreviewListActivity.start(activity, callId);
                break;
        }
    }
}
