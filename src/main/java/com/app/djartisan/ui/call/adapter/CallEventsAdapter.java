/*
 * Shows a list of strings in a RecyclerView, one ItemCallEventsBinding row per string with the
 * text in its title view. setItems replaces the list and redraws every row; until it is first
 * called the list is null and getItemCount reports zero, so onBindViewHolder is never reached with
 * a null list.
 */
package com.app.djartisan.ui.call.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.databinding.ItemCallEventsBinding;

import java.util.ArrayList;
import java.util.List;

public class CallEventsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<String> items;

    public CallEventsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates CallEventsViewHolder.
        CallEventsAdapter.CallEventsViewHolder viewHolder = (CallEventsAdapter.CallEventsViewHolder) holder;
        String dat = items.get(position);
        viewHolder.binding.itemTitle.setText(dat);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCallEventsBinding binding = ItemCallEventsBinding.inflate(LayoutInflater.from(context), parent, false);
        return new CallEventsAdapter.CallEventsViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<String> items) {
        // A null argument becomes an empty list, and the given list is stored without copying.
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }


    private static class CallEventsViewHolder extends RecyclerView.ViewHolder {
        private final ItemCallEventsBinding binding;

        public CallEventsViewHolder(@NonNull ItemCallEventsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
