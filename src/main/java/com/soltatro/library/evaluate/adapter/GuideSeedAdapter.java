/*
 * Shows the guide's top-level categories as titled sections, each with a nested three-column grid
 * of its child categories. Each SeedViewHolder creates one GuideChildAdapter when it is built and
 * keeps it. onBindViewHolder swaps that adapter's data whenever the holder is rebound to another
 * group.
 */
package com.soltatro.library.evaluate.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.network.bean.eshop.GuideDataBean;
import com.soltatro.library.R;
import com.zhy.autolayout.AutoRecyclerView;

import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GuideSeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<GuideDataBean> groups;

    public GuideSeedAdapter(@NonNull Context context) {
        this.context = context;
        this.groups = new ArrayList<>();
    }

    /**
     * The list is kept by reference and must not be null, because getItemCount reads its size
     * directly.
     */
    public void setData(@NonNull List<GuideDataBean> list) {
        groups = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int index) {
        SeedViewHolder recyclerviewHolder = (SeedViewHolder) viewHolder;
        GuideDataBean group = groups.get(index);
        recyclerviewHolder.titleView.setText(group.getCategoryName());
        // A group with no children hides the grid. The child adapter keeps its previous data but
        // stays hidden until a later bind fills it again.
        if (CollectionUtils.isEmpty(group.getCategoryChildList())) {
            recyclerviewHolder.childList.setVisibility(View.GONE);
        } else {
            recyclerviewHolder.childList.setVisibility(View.VISIBLE);
            recyclerviewHolder.childAdapter.setData(group.getCategoryChildList());
        }
        // Only the last group shows the bottom line.
        if (index == groups.size() - 1) {
            recyclerviewHolder.lineView.setVisibility(View.VISIBLE);
        } else {
            recyclerviewHolder.lineView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int index) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_guide_seed, parent, false);
        return new SeedViewHolder(view);
    }

    private static class SeedViewHolder extends RecyclerView.ViewHolder {
        private final AutoRecyclerView childList;
        private final TextView titleView;
        private final GuideChildAdapter childAdapter;
        private final View lineView;

        @SuppressLint("CutPasteId")
        SeedViewHolder(View itemView) {
            super(itemView);
            this.childList = itemView.findViewById(R.id.addlyout);
            this.titleView = itemView.findViewById(R.id.title);

            // Turning off nested scrolling stops the inner grid from scrolling on its own inside
            // the outer list. Change animations run with zero duration, and requireNonNull throws
            // if the grid has no item animator.
            this.childAdapter = new GuideChildAdapter(itemView.getContext());
            childList.setNestedScrollingEnabled(false);
            childList.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
            Objects.requireNonNull(childList.getItemAnimator()).setChangeDuration(0L);
            childList.setAdapter(childAdapter);

            this.lineView = itemView.findViewById(R.id.view);
        }
    }
}
