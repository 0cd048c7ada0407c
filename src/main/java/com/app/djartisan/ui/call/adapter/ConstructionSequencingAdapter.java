/*
 * Shows construction stages as icon and name rows in an order the user can change. moveStage
 * reorders the backing list and notifies the move, and getStageIds reads the resulting order back
 * as ids. setStages replaces the list and appendStages adds to its end, each with the matching
 * change notification.
 */
package com.app.djartisan.ui.call.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.call.CallStageBean;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;

import app.util.ImageLoadUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConstructionSequencingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<CallStageBean> stages;

    public ConstructionSequencingAdapter(Context context) {
        this.context = context;
        this.stages = new ArrayList<>();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ConstructionStageViewHolder viewHolder = (ConstructionStageViewHolder) holder;
        CallStageBean stageBean = stages.get(position);
        ImageLoadUtils.loadImage(viewHolder.mIconUrl, stageBean.getIconUrl());
        viewHolder.mStageName.setText(stageBean.getStageName());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_construction_sequencing, parent, false);
        return new ConstructionStageViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return stages.size();
    }

    public void setStages(@NonNull List<CallStageBean> stages) {
        // The list is stored as given, so appends and moves change the caller's list, and it must
        // be mutable for them to work.
        this.stages = stages;
        notifyDataSetChanged();
    }

    public void appendStages(@NonNull List<CallStageBean> stages) {
        this.stages.addAll(stages);
        // With 4 old and 3 new it inserts 3 from 4.
        notifyItemRangeInserted(this.stages.size() - stages.size(), stages.size());
    }

    /**
     * Positions outside 0 to size - 1 leave the list unchanged. Adjacent swaps shift the items in
     * between by one: with A B C D, moving 0 to 2 gives B C A D, and moving 2 to 0 gives C A B D.
     */
    public void moveStage(int fromPosition, int toPosition) {
        if (fromPosition < 0 || fromPosition >= stages.size() || toPosition < 0 || toPosition >= stages.size()) {
            return;
        }
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(stages, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(stages, i, i - 1);
            }
        }

        // One notifyItemMoved describes exactly this remove-and-insert result, which swapping only
        // the two end items would not give.
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Ids come out in the current display order, so after moves they follow the user's
     * arrangement.
     */
    public List<Long> getStageIds() {
        List<Long> stageIds = new ArrayList<>();
        for (CallStageBean stage : stages) {
            stageIds.add(stage.getId());
        }
        return stageIds;
    }

    public static class ConstructionStageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_url)
        ImageView mIconUrl;
        @BindView(R.id.stage_name)
        TextView mStageName;
        @BindView(R.id.layout)
        RKAnimationLinearLayout mLayout;

        @SuppressLint("CutPasteId")
        ConstructionStageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
