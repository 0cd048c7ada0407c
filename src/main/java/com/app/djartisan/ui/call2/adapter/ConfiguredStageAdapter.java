/*
 * Shows the stages of a call in one of two layouts chosen for the whole list, and lets the list be
 * reordered. setStages stores the list and the layout type together: type 0 builds rows that show
 * a modify or configure label and open the stage configuration screen with callId on tap, while
 * any other type builds plain name and icon rows. moveStage reorders the held list and tells the
 * view, so getStageIds returns ids in the new order. hasEditableStage reports whether any stage
 * has isEdit equal to 1.
 */
package com.app.djartisan.ui.call2.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.databinding.ItemCallStage1Binding;
import com.app.djartisan.databinding.ItemCallStage2Binding;
import com.app.djartisan.ui.call2.activity.CallConfigureStageActivity;
import com.soltatro.framework.network.bean.call2.CallConfiguredStageBean;

import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConfiguredStageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Held by reference after setStages, so moveStage also reorders the caller's list.
     */
    private List<CallConfiguredStageBean> stages;
    /**
     * A single view type for every row, set by setStages; getItemViewType ignores the position.
     */
    private int viewType;
    private Long callId;

    public ConfiguredStageAdapter(@NonNull Context context) {
        this.context = context;
        this.stages = new ArrayList<>();
    }

    public void setCallId(Long callId) {
        this.callId = callId;
    }

    /**
     * Ids come out in the current order: after moving position 0 to 2 in stages a, b, c, this
     * returns the ids of b, c, a.
     */
    public List<String> getStageIds() {
        List<String> ids = new ArrayList<>();
        for (CallConfiguredStageBean stage : stages) {
            ids.add(stage.getId());
        }
        return ids;
    }

    /**
     * 是否有可编辑的阶段
     */
    public boolean hasEditableStage() {
        // An empty or missing list counts as having no editable stage.
        if (CollectionUtils.isEmpty(stages)) return false;

        for (CallConfiguredStageBean stage : stages) {
            if (stage.getIsEdit() == 1) return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return stages.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        CallConfiguredStageBean stage = stages.get(i);

        if (viewHolder instanceof Stage1ViewHolder) {
            Stage1ViewHolder holder = (Stage1ViewHolder) viewHolder;
            holder.binding.itemName.setText(stage.getStageName());
            ImageLoadUtils.loadImage(holder.binding.itemIcon, stage.getIconUrl());
            // 配置阶段
            if (stage.getIsEdit() == 1) {
                holder.binding.itemModify.setText("修改");
                holder.binding.itemModify.setTextColor(Color.parseColor("#ff7031"));
            } else {
                holder.binding.itemModify.setText("配置");
                holder.binding.itemModify.setTextColor(Color.parseColor("#00c649"));
            }
            // 点击事件
            holder.binding.layout.setOnClickListener(v -> {
                if (!ClickUtil.canClick()) return;

                // Opens the configuration screen with the row's id, its stageId and the adapter's
                // callId.
                CallConfigureStageActivity.start((Activity) context, stage.getStageName(),
                        stage.getId(), stage.getStageId(), callId, 1);
            });
        }

        // Both checks run on each bind, but a holder is only one of the two classes, so only its
        // own layout is filled.
        if (viewHolder instanceof Stage2ViewHolder) {
            Stage2ViewHolder holder = (Stage2ViewHolder) viewHolder;
            holder.binding.itemName.setText(stage.getStageName());
            ImageLoadUtils.loadImage(holder.binding.itemIcon, stage.getIconUrl());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Type 0 gives the configurable row; every other value gives the plain row.
        if (viewType == 0) {
            ItemCallStage1Binding binding = ItemCallStage1Binding.inflate(LayoutInflater.from(context), viewGroup, false);
            return new Stage1ViewHolder(binding);
        }
        else {
            ItemCallStage2Binding binding = ItemCallStage2Binding.inflate(LayoutInflater.from(context), viewGroup, false);
            return new Stage2ViewHolder(binding);
        }
    }

    public void setStages(@NonNull List<CallConfiguredStageBean> stages, int type) {
        this.stages = stages;
        this.viewType = type;
        notifyDataSetChanged();
    }

    /**
     * 移动阶段
     */
    public void moveStage(int fromPosition, int toPosition) {
        // 校验参数合法性
        if (fromPosition < 0 || fromPosition >= stages.size() || toPosition < 0 || toPosition >= stages.size()) {
            // Out-of-range positions leave both the list and the view unchanged.
            return;
        }

        // Adjacent swaps shift every item between the two positions by one, the same change
        // notifyItemMoved reports; moving 0 to 2 in a, b, c gives b, a, c and then b, c, a.
        if (fromPosition < toPosition) {
            // 向下移动
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(stages, i, i + 1);
            }
        } else {
            // 向上移动
            for (int i = fromPosition; i > toPosition; i--) {
                // Moving 2 to 0 in a, b, c gives a, c, b and then c, a, b.
                Collections.swap(stages, i, i - 1);
            }
        }

        // 通知RecyclerView内部的移动
        notifyItemMoved(fromPosition, toPosition);
    }

    public static class Stage1ViewHolder extends RecyclerView.ViewHolder {

        private final ItemCallStage1Binding binding;

        @SuppressLint("CutPasteId")
        Stage1ViewHolder(ItemCallStage1Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class Stage2ViewHolder extends RecyclerView.ViewHolder {

        private final ItemCallStage2Binding binding;

        @SuppressLint("CutPasteId")
        Stage2ViewHolder(ItemCallStage2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
