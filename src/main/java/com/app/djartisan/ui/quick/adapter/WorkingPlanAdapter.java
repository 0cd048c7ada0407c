/*
 * Shows design drawing groups, each row with a name, a date and a two-column grid of images fed to
 * the row's own WorkingPlanSubsetAdapter. setBeans replaces the rows and addData appends to them.
 * onBindViewHolder passes each bean's image list and type to the holder's inner adapter, which
 * uses the type to decide whether image names show.
 */
package com.app.djartisan.ui.quick.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.decorate.DesignDrawingBean;
import com.zhy.autolayout.AutoRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WorkingPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private List<DesignDrawingBean> beans;

    public WorkingPlanAdapter(@NonNull Context context) {
        this.context = context;
        beans = new ArrayList<>();
    }

    /**
     * Appends to the end and notifies only the new range: with 4 rows held and 2 added, the insert
     * starts at 6 - 2 = 4 for 2 rows. A null argument becomes an empty list and inserts nothing.
     */
    public void addData(@NonNull List<DesignDrawingBean> beans) {
        if (beans == null) {
            beans = new ArrayList<>();
        }
        this.beans.addAll(beans);
        notifyItemRangeInserted(this.beans.size() - beans.size(), beans.size());
    }

    /**
     * Holds the given list itself, not a copy, so addData later adds into the caller's list, and
     * then redraws every row.
     */
    public void setBeans(@NonNull List<DesignDrawingBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder0, int posit) {
        WorkingPlanViewHolder holder = (WorkingPlanViewHolder) holder0;
        DesignDrawingBean bean = beans.get(posit);
        holder.mName.setText(bean.getName());
        holder.mDate.setText(bean.getDate());
        // On every bind the inner adapter gets the whole image list and the type, which replaces
        // whatever a reused holder showed before.
        holder.subsetAdapter.setImages(bean.getList(), bean.getType());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_working_plan, parent, false);
        return new WorkingPlanViewHolder(view);
    }

    public static class WorkingPlanViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.date)
        TextView mDate;
        @BindView(R.id.list)
        AutoRecyclerView mList;

        /**
         * One inner adapter per holder, built once and refilled through setImages.
         */
        private final WorkingPlanSubsetAdapter subsetAdapter;

        @SuppressLint("CutPasteId")
        WorkingPlanViewHolder(View itemView) {
            super(itemView);
            // The fields must be bound first, because mList is used right after.
            ButterKnife.bind(this, itemView);
            subsetAdapter = new WorkingPlanSubsetAdapter(itemView.getContext());
            mList.setNestedScrollingEnabled(false);
            // Two columns per grid row. Turning nested scrolling off keeps the inner grid from
            // scrolling on its own, and a zero change duration keeps it from animating refreshes.
            GridLayoutManager manager = new GridLayoutManager(itemView.getContext(), 2);
            mList.setLayoutManager(manager);
            Objects.requireNonNull(mList.getItemAnimator()).setChangeDuration(0);
            mList.setAdapter(subsetAdapter);
        }
    }
}
