/*
 * Shows a list of VillageBean rows in a RecyclerView, where a row with a non-empty cName opens a
 * group. That row shows either a hot tag, for the "热" marker, or its cName as a category label.
 * Tapping any row returns the bean to the calling Activity as Gson JSON under "data" and finishes
 * it.
 */
package com.soltatro.library.album.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.network.bean.design.VillageBean;
import com.soltatro.library.R;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class VillageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<VillageBean> villages;

    public VillageListAdapter(@NonNull Context context) {
        this.context = context;
        this.villages = new ArrayList<>();
    }

    /**
     * Keeps the caller's list rather than a copy and redraws every row.
     */
    public void setVillages(@NonNull List<VillageBean> villages) {
        this.villages = villages;
        notifyDataSetChanged();
    }

    public List<VillageBean> getVillages(){
        return villages;
    }

    @Override
    public int getItemCount() {
        return villages.size();
    }

    /**
     * Each bind resets every visibility, because a recycled holder keeps the state of the row it
     * showed before. The cast holds because onCreateViewHolder only creates VillageViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VillageViewHolder viewHolder = (VillageViewHolder) holder;
        VillageBean bean = villages.get(position);
        if (!TextUtils.isEmpty(bean.getcName())) {
            if (bean.getcName().equals("热")) {
                viewHolder.hotTag.setText("热门");
                viewHolder.hotTag.setVisibility(View.VISIBLE);
                viewHolder.hotLine.setVisibility(View.VISIBLE);
                viewHolder.category.setVisibility(View.GONE);
            } else {
                viewHolder.category.setText(bean.getcName());
                viewHolder.hotTag.setVisibility(View.GONE);
                viewHolder.hotLine.setVisibility(View.GONE);
                viewHolder.category.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.hotTag.setVisibility(View.GONE);
            viewHolder.hotLine.setVisibility(View.GONE);
            viewHolder.category.setVisibility(View.GONE);
        }
        // The bottom divider is hidden when the next row opens a new group. It is shown for the
        // last row or when the next row has an empty cName.
        if ((position + 1) < villages.size() && !TextUtils.isEmpty(villages.get(position + 1).getcName())) {
            viewHolder.hotLine2.setVisibility(View.GONE);
        } else {
            viewHolder.hotLine2.setVisibility(View.VISIBLE);
        }
        viewHolder.cityName.setText(bean.getName());
        // The context must be an Activity. The tap goes on only when ClickUtil.isFastClick()
        // returns true.
        viewHolder.layout.setOnClickListener(v -> {
            if (!ClickUtil.isFastClick())
                return;
            Intent intent = new Intent();
            Bundle b = new Bundle();
            b.putString("data", new Gson().toJson(bean));
            intent.putExtras(b);
            ((Activity) context).setResult(Activity.RESULT_OK, intent);
            ((Activity) context).finish();
        });
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_selectioncommunity, parent, false);
        return new VillageViewHolder(view);
    }


    /**
     * Returns the first row that opens the requested group, where "#" matches the "热" row and any
     * other letter needs an exact cName match. Returns -1 when nothing matches, and letter must
     * not be null.
     */
    public int getPositionForLetter(String letter) {
        for (int i = 0; i < villages.size(); i++) {
            VillageBean bean = villages.get(i);
            if (!TextUtils.isEmpty(bean.getcName())) {
                if ((letter.equals("#") && bean.getcName().equals("热")) || letter.equals(bean.getcName())) {
                    return i;
                }
            }
        }
        return -1;
    }

    private static class VillageViewHolder extends RecyclerView.ViewHolder {
        TextView cityName, category;
        TextView hotTag;
        View hotLine;
        View hotLine2;
        AutoLinearLayout layout;

        @SuppressLint("CutPasteId")
        VillageViewHolder(View itemView) {
            super(itemView);
            layout = (AutoLinearLayout) itemView.findViewById(R.id.layout);
            cityName = (TextView) itemView.findViewById(R.id.tv_city_name);
            category = (TextView) itemView.findViewById(R.id.tv_catagory);
            hotLine = itemView.findViewById(R.id.tv_remen_line);
            hotLine2 = itemView.findViewById(R.id.tv_remen_line2);
            hotTag = (TextView) itemView.findViewById(R.id.tv_remen);
        }
    }
}
