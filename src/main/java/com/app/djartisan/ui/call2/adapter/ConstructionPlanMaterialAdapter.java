/*
 * Shows a flat list of materials for one construction stage, one name per row.
 * ConstructionPlanAdapter uses it as each stage row's nested list and refills it through setItems
 * on bind. addItems appends a page and reports just the inserted range.
 */
package com.app.djartisan.ui.call2.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.call.CallDetailsStewardMaterialBean;

import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ConstructionPlanMaterialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private List<CallDetailsStewardMaterialBean> items;

    public ConstructionPlanMaterialAdapter(@androidx.annotation.NonNull Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void addItems(@androidx.annotation.NonNull List<CallDetailsStewardMaterialBean> items) {
        // An empty input becomes a fresh empty list, so nothing is added and the range notice has
        // a count of zero.
        if (CollectionUtils.isEmpty(items)) {
            items = new ArrayList<>();
        }
        this.items.addAll(items);
        // The start index is the old size: 2 existing plus 3 new gives start 2 and count 3.
        notifyItemRangeInserted(this.items.size() - items.size(), items.size());
    }

    public void setItems(@androidx.annotation.NonNull List<CallDetailsStewardMaterialBean> items) {
        // Non-empty input is stored by reference, not copied; empty input gets its own fresh list.
        this.items = CollectionUtils.isEmpty(items) ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
        ConstructionPlanMaterialViewHolder viewHolder = (ConstructionPlanMaterialViewHolder) holder;
        CallDetailsStewardMaterialBean item = items.get(position);
        // Only the stage material name is shown; no other bean field is read here.
        viewHolder.mName.setText(item.getStageMaterialName());
    }

    @androidx.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_construction_plan_material, parent, false);
        return new ConstructionPlanMaterialViewHolder(itemView);
    }

    @SuppressLint("NonConstantResourceId")
    public static class ConstructionPlanMaterialViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView mName;

        @SuppressLint("CutPasteId")
        ConstructionPlanMaterialViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
