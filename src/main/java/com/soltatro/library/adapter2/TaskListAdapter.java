/*
 * Shows to-do tasks as cards. Each card has the task name, its creation date and source label, and
 * a nested list of attributes. columnType is fixed at construction: 0 shows the action label and
 * any other value hides it. Every card holder owns an AttributeListAdapter. Binding hands it the
 * task's attributes and the task itself, so a tap on a type 2 attribute uses that task's ids. A
 * tap on the card goes through TaskRouter, and setData replaces the list while addData appends to
 * it.
 */
package com.soltatro.library.adapter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.network.bean.taskstack.TaskResultListBean;
import com.soltatro.library.R;
import com.soltatro.library.ui.taskstack.router.TaskRouter;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * description：待办
 */
public class TaskListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private List<TaskResultListBean> items;
    /**
     * Only 0 makes the action label visible.
     */
    private final int columnType;

    public TaskListAdapter(@NonNull Context context, int columnType) {
        this.context = context;
        this.columnType = columnType;
        this.items = new ArrayList<>();
    }

    /**
     * Null is treated as an empty batch. The range starts at the first new item: with 10 old and 5
     * new items it is 15 - 5 = 10. The new items are reported as inserted.
     */
    public void addData(List<TaskResultListBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyItemRangeInserted(this.items.size() - items.size(), items.size());
    }

    public void setData(List<TaskResultListBean> items) {
        // Null becomes an empty list. A non-null list is kept as given, so a later addData appends
        // into the caller's list object.
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @SuppressLint({"SetTextI18n", "NonConstantResourceId"})
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TaskViewHolder taskViewHolder = (TaskViewHolder) holder;
        TaskResultListBean item = items.get(position);
        taskViewHolder.title.setText(item.getName());
        // The label text is set again on every bind, even when the label is hidden.
        taskViewHolder.toDo.setText("去处理");
        if (columnType == 0) {
            taskViewHolder.toDo.setVisibility(View.VISIBLE);
        } else {
            taskViewHolder.toDo.setVisibility(View.GONE);
        }
        taskViewHolder.time.setText(item.getCreateDate() + " · 来自" + item.getSourceLabelName());
        // The nested list is shown only when there is at least one attribute. The holder's adapter
        // gets both the rows and this task. The task is read at click time, so the order of these
        // two calls does not matter.
        if (item.getAttributeList() != null && item.getAttributeList().size() > 0) {
            taskViewHolder.itemCrv.setVisibility(View.VISIBLE);
            taskViewHolder.adapter.setData(item.getAttributeList());
            taskViewHolder.adapter.setTask(item);
        } else {
            taskViewHolder.itemCrv.setVisibility(View.GONE);
        }

        // A card tap returns early when ClickUtil.canClick is false; otherwise it routes this
        // item.
        taskViewHolder.allLayout.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            TaskRouter.route(context, item);
        });
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewHolder = LayoutInflater.from(context).inflate(R.layout.adapter_need_to_be_done_layout01, parent, false);
        return new TaskViewHolder(viewHolder);
    }

    /**
     * Holds one AttributeListAdapter for its whole life, in a vertical linear layout. Nested
     * scrolling is off so the inner list does not scroll inside the card. A change duration of 0
     * makes rebinds instant. requireNonNull throws if the list has no item animator.
     */
    private static class TaskViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView time;
        private final TextView toDo;
        private final AutoRecyclerView itemCrv;
        private final RKAnimationLinearLayout allLayout;
        private final AttributeListAdapter adapter;

        @SuppressLint("CutPasteId")
        TaskViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            time = view.findViewById(R.id.time);
            toDo = view.findViewById(R.id.to_do);
            allLayout = view.findViewById(R.id.all_layout);
            itemCrv = view.findViewById(R.id.item_crv);
            adapter = new AttributeListAdapter(view.getContext());
            itemCrv.setNestedScrollingEnabled(false);
            itemCrv.setLayoutManager(new LinearLayoutManager(view.getContext()));
            Objects.requireNonNull(itemCrv.getItemAnimator()).setChangeDuration(0L);
            itemCrv.setAdapter(adapter);
        }
    }
}
