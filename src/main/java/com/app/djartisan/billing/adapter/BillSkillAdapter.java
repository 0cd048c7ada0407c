/*
 * Lists a bill's skills as icon-and-name tiles in a RecyclerView, and tapping a tile opens
 * Bill431Activity for that skill's id. setSkills replaces the list and appendSkills adds to its
 * end. billType, set through setBillType, is read when a tile is tapped, not when it is bound, so
 * a later change also applies to tiles already shown.
 */
package com.app.djartisan.billing.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.databinding.ItemBillSkill431Binding;
import com.app.djartisan.ui.billing431.activity.Bill431Activity;
import com.soltatro.framework.network.bean.bill431.BillSkillBean;

import app.util.ClickUtil;
import app.util.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class BillSkillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * After setSkills this is the caller's own list, so appendSkills adds to that same list
     * object.
     */
    private List<BillSkillBean> skills;
    private int billType;

    public BillSkillAdapter(@NonNull Context context) {
        this.context = context;
        skills = new ArrayList<>();
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    public void setSkills(@NonNull List<BillSkillBean> dataList) {
        skills = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return skills.size();
    }

    @SuppressLint({"", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        BillSkillViewHolder viewHolder = (BillSkillViewHolder) holder;
        BillSkillBean skill = skills.get(i);
        // A missing image object loads an empty url instead of calling getObjectUrl on null.
        ImageLoadUtils.loadImage(viewHolder.binding.skillIcon,
                skill.getImage() == null ? "" : skill.getImage().getObjectUrl());
        viewHolder.binding.skillName.setText(skill.getName());
        // The listener is reset on every bind, so a recycled tile opens the skill it now shows.
        // ClickUtil drops taps that come too fast. The context is cast to Activity here, so the
        // adapter needs an Activity context.
        viewHolder.binding.layout.setOnClickListener(v -> {
            if (!ClickUtil.isClickAllowed()) return;
            Bill431Activity.launchWithoutSource((Activity) context,
                    billType, 1, skill.getId());
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemBillSkill431Binding binding = ItemBillSkill431Binding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new BillSkillViewHolder(binding);
    }

    public void appendSkills(@NonNull List<BillSkillBean> dataList) {
        skills.addAll(dataList);
        // The range starts at the old size: 10 skills plus 5 new gives start 10 and count 5.
        notifyItemRangeInserted(skills.size() - dataList.size(), dataList.size());
    }

    public List<BillSkillBean> getSkills() {
        return skills;
    }

    public static class BillSkillViewHolder extends RecyclerView.ViewHolder {

        private final ItemBillSkill431Binding binding;

        @SuppressLint("CutPasteId")
        BillSkillViewHolder(ItemBillSkill431Binding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }
}
