/*
 * Shows a two-column grid of work types to choose for a bill, taken from a BillConditionBean that
 * arrives as JSON. start serializes the bean with Gson and initView parses it back. loadSkills
 * then hands the adapter the construction list or the material list, depending on billType.
 */
package com.app.djartisan.ui.billing431.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.app.djartisan.R;
import com.app.djartisan.billing.adapter.BillSkillAdapter;
import com.app.djartisan.databinding.ActivityBillSkill431Binding;
import com.soltatro.framework.network.bean.bill431.BillConditionBean;
import com.soltatro.framework.network.bean.bill431.BillSkillBean;
import com.google.gson.Gson;
import com.bravoza.frame.library.utils.RKWindowUtil;

import java.util.List;

import app.base.activity.BaseBindingActivity;

public class Bill431SkillActivity extends BaseBindingActivity<ActivityBillSkill431Binding> implements View.OnClickListener {

    private int billType;
    private BillSkillAdapter skillAdapter;
    private BillConditionBean conditionBean;

    /**
     * The bean travels as a Gson JSON string under the key data, and initView parses it back into
     * the same class.
     */
    public static void start(Activity activity, BillConditionBean conditionBean, int billType) {
        Intent intent = new Intent(activity, Bill431SkillActivity.class);
        intent.putExtra("billType", billType);
        intent.putExtra("data", new Gson().toJson(conditionBean));
        activity.startActivity(intent);
    }

    @Override
    public boolean isShowStatusBarPlaceColor() {
        return false;
    }

    @Override
    public ActivityBillSkill431Binding createBinding() {
        return ActivityBillSkill431Binding.inflate(LayoutInflater.from(this));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {
        billType = getIntent().getIntExtra("billType", 0);
        conditionBean = new Gson().fromJson(getIntent().getStringExtra("data"), BillConditionBean.class);
        setOnClickListeners(this, binding.titleLayout.back);
        // The spacer view is sized to the device status bar height, so the custom title sits below
        // the status bar.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RKWindowUtil.getStatusBarHeight(activity));
        binding.statueBar.setLayoutParams(layoutParams);
        binding.titleLayout.getRoot().setBackgroundColor(Color.parseColor("#f3f3f5"));
        binding.titleLayout.back.setImageResource(R.mipmap.artisan_03);
        binding.titleLayout.title.setVisibility(View.VISIBLE);
        binding.titleLayout.title.setText("选择您的工种");
        skillAdapter = new BillSkillAdapter(activity);
        skillAdapter.setBillType(billType);
        binding.skillList.setLayoutManager(new GridLayoutManager(activity, 2));
        binding.skillList.setAdapter(skillAdapter);
        loadSkills();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            onBackPressed();
        }
    }

    private void loadSkills() {
        List<BillSkillBean> list;
        // billType 1 selects the construction list. Any other value, including the default 0 when
        // the extra is missing, selects the material list. The chosen list goes to the adapter
        // unchanged.
        if (billType == 1) {
            list = conditionBean.getConstructionSptList();
        } else {
            list = conditionBean.getMaterialSptList();
        }
        skillAdapter.setSkills(list);
    }
}
