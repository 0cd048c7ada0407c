/*
 * Lists past craftsmen with avatar, name, formatted mobile number and modification date. Tapping a
 * row opens AppChangeCraftsmanDetailActivity for that worker's replacementId, so the context given
 * to the adapter must be an Activity. Data comes in through setWorkers, which replaces the list
 * and rebinds everything, or through addWorkers, which appends and notifies only the new range.
 */
package com.soltatro.library.adapter2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.network.bean.account.WorkerInfoBean;
import com.soltatro.library.R;
import com.soltatro.library.date.DateFormatter;
import com.soltatro.library.ui.house.activity.AppChangeCraftsmanDetailActivity;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;

import app.util.ImageLoadUtils;
import app.util.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

public class WorkerHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;

    /**
     * May be the list the caller passed to setWorkers.
     */
    private List<WorkerInfoBean> workers;

    public WorkerHistoryAdapter(@NonNull Context context) {
        this.context = context;
        this.workers = new ArrayList<>();
    }

    public void addWorkers(List<WorkerInfoBean> workerInfos) {
        // Null is treated as an empty list. The start index is computed after addAll: 10 existing
        // plus 5 new gives size 15, so the start is 10 and the count is 5.
        if (workerInfos == null) {
            workerInfos = new ArrayList<>();
        }
        workers.addAll(workerInfos);
        notifyItemRangeInserted(workers.size() - workerInfos.size(), workerInfos.size());
    }

    public void setWorkers(List<WorkerInfoBean> workerInfos) {
        // Null becomes an empty list, so getItemCount always has a list to size.
        this.workers = workerInfos != null ? workerInfos : new ArrayList<>();
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return workers.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        WorkerViewHolder workerViewHolder = (WorkerViewHolder) viewHolder;
        WorkerInfoBean workerInfoBean = workers.get(i);
        // A missing or failed avatar shows the default user icon as its placeholder.
        ImageLoadUtils.loadImage(workerViewHolder.avatar, workerInfoBean.getAvatarUrl(), R.mipmap.mine_icon_weidengl);
        workerViewHolder.nameText.setText(workerInfoBean.getRealName());
        // PhoneUtil formats the raw mobile number and DateFormatter.toDayString reduces the modify
        // date to a day string.
        workerViewHolder.mobileText.setText(PhoneUtil.formatMobile(workerInfoBean.getMobile()));
        workerViewHolder.dateText.setText(DateFormatter.toDayString(workerInfoBean.getModifyDate()));
        // The listener captures this row's bean, so the detail screen gets that worker's
        // replacementId.
        workerViewHolder.layout.setOnClickListener(v -> AppChangeCraftsmanDetailActivity.start((Activity) context, workerInfoBean.getReplacementId()));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View layout = LayoutInflater.from(context).inflate(R.layout.item_historicalcraftsman, viewGroup,false);
        return new WorkerViewHolder(layout);
    }


    /**
     * R.id.layout is the whole row and serves as the click target; the other ids map to avatar,
     * name, date and mobile.
     */
    private static class WorkerViewHolder extends RecyclerView.ViewHolder {

        private final RKAnimationImageView avatar;
        private final TextView nameText;
        private final TextView dateText;
        private final TextView mobileText;
        private final RKAnimationLinearLayout layout;

        @SuppressLint("CutPasteId")
        WorkerViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.workerHead);
            nameText = itemView.findViewById(R.id.workerName);
            dateText = itemView.findViewById(R.id.createDate);
            mobileText = itemView.findViewById(R.id.workerMobile);
            layout = itemView.findViewById(R.id.layout);
        }
    }
}
