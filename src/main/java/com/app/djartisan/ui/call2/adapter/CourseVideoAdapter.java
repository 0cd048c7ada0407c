/*
 * Shows a list of course videos, one bound title per row, and opens each video read-only in
 * LearnVideoNewActivity when its row is tapped. Rows come from setItems, which replaces the list,
 * or addItems, which appends to it, and each reports its change to RecyclerView.
 */
package com.app.djartisan.ui.call2.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.databinding.ItemCallOrderCourseBinding;
import com.app.djartisan.ui.call2.activity.LearnVideoNewActivity;
import com.soltatro.framework.network.bean.bill431.BillStudyVideoBean;

import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Starts as an empty list so getItemCount and addItems work before any data arrives.
     */
    private List<BillStudyVideoBean> items = new ArrayList<>();

    public CourseVideoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends to the current list and reports the new rows as inserted from the old size. A null
     * argument is treated as an empty list.
     */
    public void addItems(List<BillStudyVideoBean> items) {
        if (items == null) items = new ArrayList<>();
        this.items.addAll(items);
        // Sizes are read after addAll, so with 3 existing rows and 2 added the range reported
        // starts at 5 - 2 = 3 with a count of 2.
        notifyItemRangeInserted(this.items.size() - items.size(), items.size());
    }

    public void setItems(List<BillStudyVideoBean> items) {
        if (items == null) items = new ArrayList<>();
        // The adapter keeps the caller's list object itself, so later addItems calls append to
        // that same list.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // items starts empty, so the list shows no rows until setItems runs.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CourseViewHolder.
        CourseViewHolder vh = (CourseViewHolder) holder;
        BillStudyVideoBean item = items.get(position);

        // 标题
        vh.binding.itemTitle.setText(item.getStudyName());


        vh.binding.layout.setOnClickListener(v -> {
            // ClickUtil.isValidClick filters out repeated taps so one tap opens one screen.
            if (!ClickUtil.isValidClick()) return;

            // The row label shows getStudyName, but the screen is opened with getTitle and
            // getRemark, an id of 0, and an empty URL when the item has no video.
            LearnVideoNewActivity.startReadOnly((Activity)context,
                    Long.valueOf(0L),
                    item.getVideo() == null ? "" : item.getVideo().getObjectUrl(),
                    item.getTitle(),
                    item.getRemark());

        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCallOrderCourseBinding binding =
                ItemCallOrderCourseBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                );

        return new CourseViewHolder(binding);
    }

    private static class CourseViewHolder extends RecyclerView.ViewHolder {
        private final ItemCallOrderCourseBinding binding;

        public CourseViewHolder(@NonNull ItemCallOrderCourseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
