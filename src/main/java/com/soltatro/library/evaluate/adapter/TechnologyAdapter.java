/*
 * Shows technology entries as rows with an image, a name and an optional objective text. Tapping a
 * row opens the construction standard details page for that entry. setTechnologies replaces the
 * whole list, and each bind reads the entry at its position to fill the row and attach the tap
 * handler.
 */
package com.soltatro.library.evaluate.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.network.bean.eshop.TechnologyInfo;
import com.soltatro.library.R;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;

import app.route.navigation.PageNavigator;
import app.util.ClickUtil;
import app.util.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：技术组适配器
 */
public class TechnologyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Starts empty so getItemCount works before any data is set.
     */
    private List<TechnologyInfo> technologies;

    public TechnologyAdapter(@NonNull Context context) {
        this.context = context;
        technologies = new ArrayList<>();
    }

    public void setTechnologies(@NonNull List<TechnologyInfo> technologies) {
        // The list is stored by reference and must not be null, because getItemCount reads its
        // size directly.
        this.technologies = technologies;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return technologies.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TechnologyViewHolder viewHolder = (TechnologyViewHolder) holder;
        final TechnologyInfo info = technologies.get(position);

        viewHolder.nameText.setText(info.getName());
        // An empty or null objective hides the whole content block instead of showing blank text.
        // Both branches set visibility because holders are reused across rows.
        if (TextUtils.isEmpty(info.getObjective())) {
            viewHolder.contentLayout.setVisibility(View.GONE);
        } else {
            viewHolder.contentLayout.setVisibility(View.VISIBLE);
            viewHolder.contentText.setText(info.getObjective());
        }

        ImageLoadUtils.loadImage(viewHolder.image, info.getImage(),R.mipmap.default_image);
        viewHolder.container.setOnClickListener(view -> {
            // Taps rejected by ClickUtil.isClickAllowed do nothing.
            if (!ClickUtil.isClickAllowed()) {
                return;
            }
            // The context is cast to Activity, so the adapter must be built with an Activity
            // context or this tap throws a ClassCastException. The entry id picks which details
            // page opens.
            PageNavigator.openConstructionStandardDetails((Activity) context, info.getId());
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_see_work_standard, parent, false);
        return new TechnologyViewHolder(itemView);
    }

    private static class TechnologyViewHolder extends RecyclerView.ViewHolder {
        private final RKAnimationImageView image;
        private final TextView nameText;
        private final TextView contentText;
        private final RKAnimationLinearLayout container;
        private final AutoLinearLayout contentLayout;

        @SuppressLint("CutPasteId")
        TechnologyViewHolder(View view) {
            super(view);
            image = (RKAnimationImageView) view.findViewById(R.id.image);
            nameText = (TextView) view.findViewById(R.id.name);
            contentText = (TextView) view.findViewById(R.id.content);
            container = (RKAnimationLinearLayout) view.findViewById(R.id.layout);
            contentLayout = (AutoLinearLayout) view.findViewById(R.id.content_layout);
        }
    }
}
