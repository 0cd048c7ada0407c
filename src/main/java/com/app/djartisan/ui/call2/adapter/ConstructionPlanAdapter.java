/*
 * Lists the steps of a construction plan, each row showing a numbered stage title and, when
 * present, a nested list of that stage's materials. setItems and addItems turn an empty input into
 * an empty list before use. Each ConstructionPlanViewHolder keeps its own
 * ConstructionPlanMaterialAdapter, which binding refills with the bound stage's materials.
 */
package com.app.djartisan.ui.call2.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.call.CallDetailsStewardInventoryBean;
import com.zhy.autolayout.AutoRecyclerView;

import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ConstructionPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private List<CallDetailsStewardInventoryBean> items;

    public ConstructionPlanAdapter(@androidx.annotation.NonNull Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void addItems(@androidx.annotation.NonNull List<CallDetailsStewardInventoryBean> items) {
        // An empty input is replaced by a fresh empty list, so the insertion notice covers zero
        // items and the stored list is unchanged.
        if (CollectionUtils.isEmpty(items)) {
            items = new ArrayList<>();
        }
        this.items.addAll(items);
        // The start index is the size before appending: 4 existing plus 2 new gives start 4 and
        // count 2.
        notifyItemRangeInserted(this.items.size() - items.size(), items.size());
    }

    public void setItems(@androidx.annotation.NonNull List<CallDetailsStewardInventoryBean> items) {
        // A non-empty list is kept by reference, so later addItems calls append to the caller's
        // list.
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
        ConstructionPlanViewHolder viewHolder = (ConstructionPlanViewHolder) holder;
        CallDetailsStewardInventoryBean item = items.get(position);
        // Step numbers come from the adapter position plus one, not from the item: position 0
        // reads 第1步： followed by the stage name, and position 2 reads 第3步：.
        viewHolder.mStageName.setText("第" + (position + 1) + "步：" + item.getStageName());
        // A stage without materials hides its nested list; otherwise the list is shown and its
        // adapter is given this stage's materials.
        if (CollectionUtils.isEmpty(item.getMaterials())) {
            viewHolder.mMaterials.setVisibility(View.GONE);
        } else {
            viewHolder.mMaterials.setVisibility(View.VISIBLE);
            viewHolder.materialAdapter.setItems(item.getMaterials());
        }
    }

    @androidx.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_construction_plan, parent, false);
        return new ConstructionPlanViewHolder(itemView);
    }

    @SuppressLint("NonConstantResourceId")
    public static class ConstructionPlanViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.stage_name)
        TextView mStageName;
        @BindView(R.id.materials)
        AutoRecyclerView mMaterials;
        ConstructionPlanMaterialAdapter materialAdapter;

        @SuppressLint("CutPasteId")
        ConstructionPlanViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Created once per holder, so binding swaps data into it rather than creating
            // adapters.
            materialAdapter = new ConstructionPlanMaterialAdapter(itemView.getContext());
            mMaterials.setNestedScrollingEnabled(false);
            mMaterials.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            // requireNonNull throws if the nested list has no item animator; a zero change
            // duration lets material changes redraw without animation.
            Objects.requireNonNull(mMaterials.getItemAnimator()).setChangeDuration(0);
            mMaterials.setAdapter(materialAdapter);
        }
    }

}
