/*
 * Hands the intent's ids and mode to the view model, which loads the stage's material list; each
 * result refills the adapter and the select-all icon. The adapter reports selection changes back,
 * so the icon follows single taps. The select-all row flips every item at once, and submit sends
 * only the selected materials, refusing an empty pick.
 */
package com.app.djartisan.ui.call2.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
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
import com.app.djartisan.call.viewmodel2.CallMaterialViewModel;
import com.app.djartisan.databinding.ActivityCallConfigureStageBinding;
import com.app.djartisan.ui.call2.adapter.MaterialListAdapter;
import com.soltatro.framework.network.bean.call2.CallMaterialListBean;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.view.ToastUtil;

import java.util.List;

/**
 * Picks the main materials of one configured stage. Mode 1 (from the bill's stage list) saves and
 * returns to the bill; mode 2 (from the service process) saves and finishes the main materials.
 */
@SuppressLint("NonConstantResourceId")
public class CallConfigureStageActivity extends BaseStoreActivity<CallMaterialViewModel, ActivityCallConfigureStageBinding> implements View.OnClickListener {

    private MaterialListAdapter materialAdapter;

    /**
     * Without a stage name the title falls back to the default text.
     */
    public static void start(Activity activity, String id, String stageId, Long callId, int mode) {
        start(activity, null, id, stageId, callId, mode);
    }

    public static void start(Activity activity, String stageName, String id, String stageId, Long callId, int mode) {
        Intent intent = new Intent(activity, CallConfigureStageActivity.class);
        intent.putExtra("stageName", stageName);
        intent.putExtra("id", id);
        intent.putExtra("stageId", stageId);
        intent.putExtra("callId", callId);
        intent.putExtra("mode", mode);
        activity.startActivity(intent);
    }

    @Override
    public ActivityCallConfigureStageBinding createBinding() {
        return ActivityCallConfigureStageBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        // May be null when the shorter start overload was used.
        String stageName = getIntent().getStringExtra("stageName");
        // The view model's names differ from what it sends: houseId is the configured stage's id,
        // searchKey the stage id and stageId the call's order item id.
        viewModel.setHouseId(getIntent().getStringExtra("id"));
        viewModel.setSearchKey(getIntent().getStringExtra("stageId"));
        // Missing extras give a call id of 0 and mode 1.
        viewModel.setStageId(getIntent().getLongExtra("callId", 0L));
        viewModel.setMode(getIntent().getIntExtra("mode", 1));
        binding.stateBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RKWindowUtil.getStatusBarHeight(activity)));
        binding.titleLayout.back.setVisibility(View.VISIBLE);
        binding.titleLayout.back.setImageResource(R.mipmap.artisan_03);
        binding.titleLayout.title.setVisibility(View.VISIBLE);
        binding.titleLayout.title.setText(TextUtils.isEmpty(stageName) ? "配置主材" : stageName);
        // The override keeps the select-all icon in step when single rows are ticked or unticked
        // in the list.
        materialAdapter = new MaterialListAdapter(activity) {
            @Override
            public void onSelectionChanged(boolean isAllSelected) {
                showAllSelected(isAllSelected);
            }
        };
        binding.materialArv.setNestedScrollingEnabled(false);
        binding.materialArv.setLayoutManager(new LinearLayoutManager(activity));
        binding.materialArv.setAdapter(materialAdapter);
        setOnClickListeners(this, binding.titleLayout.back, binding.allSelectLayout, binding.submit);
        initStateManager(binding.loading.getRoot(), binding.loadFail.getRoot(), binding.okLayout);
        // After each load the icon is set from the adapter, so it matches whatever selection the
        // loaded list starts with.
        viewModel.getMaterialResult().observe(this, bean -> {
            stateManager.showSuccess();
            materialAdapter.setMaterials(bean.getMaterialList());
            showAllSelected(materialAdapter.isAllSelected());
        });
        viewModel.getErrorLiveData().observe(this, bean -> stateManager.showError(bean.getCode(), bean.getErrorMsg()));
    }

    /**
     * Only the icon changes here; the selection itself lives in the adapter.
     */
    private void showAllSelected(boolean allSelected) {
        binding.allSelectIcon.setImageResource(allSelected ? R.mipmap.icon_checkbox_selected : R.mipmap.icon_checkbox_default);
    }

    @Override
    public void onClick(View v) {
        if (!ClickUtil.canClick()) return;
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.all_select_layout:
                // Toggles from the current state. With 3 of 5 selected, isAllSelected is false, so
                // all five get selected; with 5 of 5, all are cleared. The icon is then read back
                // from the adapter rather than assumed.
                materialAdapter.selectAll(!materialAdapter.isAllSelected());
                showAllSelected(materialAdapter.isAllSelected());
                break;
            case R.id.submit:
                List<CallMaterialListBean> selected = materialAdapter.getSelectedMaterials();
                // At least one material is required. With none, a toast is shown and nothing is
                // sent.
                if (CollectionUtils.isEmpty(selected)) {
                    ToastUtil.show(activity, "请选择主材");
                    return;
                }
                // What happens after saving, in each mode, is decided by the view model.
                viewModel.submitMaterials(activity, selected);
                break;
        }
    }
}
