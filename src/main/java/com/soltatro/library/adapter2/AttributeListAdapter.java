/*
 * Shows a task's attributes as key/value rows, one inflated row per item. Rows come in through
 * setData, and setTask supplies the task whose house id and order id are used when a type 2 value
 * is tapped. The constructor is protected, and TaskListAdapter's holder creates one instance per
 * card. Each bind feeds that instance the card's attributes and task.
 */
package com.soltatro.library.adapter2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.network.bean.taskstack.AttributeListBean;
import com.soltatro.framework.network.bean.taskstack.TaskResultListBean;
import com.soltatro.library.R;
import com.soltatro.library.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：属性
 */
public class AttributeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<AttributeListBean> items;

    protected AttributeListAdapter(@NonNull Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Set by setTask and read only inside the click handler, so it must be set before a type 2
     * value is tapped. It holds whichever task was set last.
     */
    private TaskResultListBean task;

    public void setTask(TaskResultListBean task) {
        this.task = task;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AttributeViewHolder attributeHolder = (AttributeViewHolder) holder;
        AttributeListBean item = items.get(position);
        // The key is shown with a full-width colon appended.
        attributeHolder.key.setText(item.getKey() + "：");
        attributeHolder.value.setText(item.getValue());
        // Holders are reused, so both branches set a color; otherwise a recycled row would keep
        // the previous item's color. Only type 2 gets the highlight color.
        if (item.getType() == 2) {
            attributeHolder.value.setTextColor(Color.parseColor("#1D8FE1"));
        } else {
            attributeHolder.value.setTextColor(Color.parseColor("#333333"));
        }
        // A listener is attached on every bind, replacing the one from the previous item in this
        // holder. Only type 2 values react.
        attributeHolder.value.setOnClickListener(view -> {
            if (item.getType() == 2) {
                // The cast throws unless the adapter was built with an Activity context. The house
                // id is passed as a string.
                BaseApplication.getInstance().showFeatureUnavailable2((Activity) context, String.valueOf(task.getHouseId()), item.getValue(), task.getOrderId());
            }
        });
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewHolder = LayoutInflater.from(context).inflate(R.layout.adapter_need_to_be_done_layout02, parent, false);
        return new AttributeViewHolder(viewHolder);
    }

    public void setData(List<AttributeListBean> items) {
        // Null becomes an empty list. A non-null list is kept as given, so the adapter reads the
        // caller's list object.
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    private static class AttributeViewHolder extends RecyclerView.ViewHolder {
        private final TextView key;
        private final TextView value;

        @SuppressLint("CutPasteId")
        AttributeViewHolder(View view) {
            super(view);
            key = view.findViewById(R.id.key);
            value = view.findViewById(R.id.value);
        }
    }
}
