/*
 * Shows configured stages as single-choice buttons. setItems supplies the list, and each bind
 * colors a button orange when its item's select flag is set and gray otherwise. A tap marks only
 * that stage as selected, passes it to the subclass's onStageSelected, then redraws all rows so
 * the colors follow the new flags.
 */
package com.app.djartisan.ui.call2.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.databinding.ItemCallSeeStageBinding;
import com.soltatro.framework.network.bean.call2.CallConfiguredStageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract so each screen supplies its own reaction to a stage choice through onStageSelected.
 */
public abstract class StageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<CallConfiguredStageBean> items;

    public StageAdapter(@NonNull Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void setItems(@NonNull List<CallConfiguredStageBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CallConfiguredStageBean item = items.get(position);
        StageViewHolder stageHolder = (StageViewHolder) holder;
        stageHolder.binding.stageBut.setText(item.getStageName());

        // Both branches set the text and stroke colors, because a recycled holder may still show
        // the other state.
        if (item.isSelect()) {
            stageHolder.binding.stageBut.setTextColor(Color.parseColor("#ff7031"));
            stageHolder.binding.stageBut.getRKViewAnimationBase().setStrokeColor(Color.parseColor("#ff7031"));
        } else {
            stageHolder.binding.stageBut.setTextColor(Color.parseColor("#787878"));
            stageHolder.binding.stageBut.getRKViewAnimationBase().setStrokeColor(Color.parseColor("#cfcfcf"));
        }

        stageHolder.binding.stageBut.setOnClickListener(v->{
            // Selection is exclusive: every flag is cleared except the one at this row's bound
            // position, so a tap on index 2 of 4 leaves only index 2 selected.
            for (int i = 0; i < items.size(); i++) items.get(i).setSelect(i == position);
            // The subclass hears of the choice before the redraw, receiving the item whose flag
            // was just set to true.
            onStageSelected(item);
            notifyDataSetChanged();
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCallSeeStageBinding binding =
                ItemCallSeeStageBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                );

        return new StageViewHolder(binding);
    }

    /**
     * Called on the main thread from the click handler, once per tap, including a tap on a stage
     * that is already selected.
     */
    public abstract void onStageSelected(CallConfiguredStageBean item);


    /**
     * Keeps the inflated binding so binds reach stageBut without looking views up again.
     */
    public static class StageViewHolder extends RecyclerView.ViewHolder {
        private final ItemCallSeeStageBinding binding;

        @SuppressLint("CutPasteId")
        StageViewHolder(ItemCallSeeStageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
