/*
 * Adapter for the nested list of workers inside one house stage row. Each worker row shows the
 * name, a coloured marker and progress text that depend on whether the worker started today, plus
 * a phone icon that calls the worker. The owner supplies the list and a row click listener through
 * setWorkers. That listener is set on every worker row, and addWorkers can append to the list
 * later.
 */
package com.app.djartisan.ui.quick.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.housestage.HouseStageListBean;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;

import app.util.ClickUtil;
import app.util.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 阶段工匠列表适配器
 */
public class WorkerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;

    /**
     * setWorkers stores the caller's list itself, so a later addWorkers appends into that list.
     */
    private List<HouseStageListBean.ListBean.WorkerDtoListBean> workers;
    /**
     * Shared by every row; it stays null until setWorkers is called.
     */
    private View.OnClickListener clickListener;

    public WorkerAdapter(@NonNull Context context) {
        this.context = context;
        workers = new ArrayList<>();
    }

    /**
     * Replaces both the data and the row listener, then rebinds every row, so rows already on
     * screen pick up the new listener.
     */
    public void setWorkers(List<HouseStageListBean.ListBean.WorkerDtoListBean> workers, View.OnClickListener clickListener) {
        this.workers = workers;
        this.clickListener = clickListener;
        notifyDataSetChanged();
    }

    /**
     * A null page counts as empty. Example: 2 workers held, 3 added gives size 5, so the insert
     * starts at 5 - 3 = 2 with count 3.
     */
    public void addWorkers(List<HouseStageListBean.ListBean.WorkerDtoListBean> workers2) {
        if (workers2 == null) {
            workers2 = new ArrayList<>();
        }
        this.workers.addAll(workers2);
        notifyItemRangeInserted(workers.size() - workers2.size(), workers2.size());
    }

    @Override
    public int getItemCount() {
        return workers.size();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WorkerHolder workerHolder = (WorkerHolder) holder;
        HouseStageListBean.ListBean.WorkerDtoListBean worker = workers.get(position);
        workerHolder.nameView.setText(worker.getWorkerName());
        // 1:今日开工 其余不开工
        if (worker.getIsWorkerToday() == 1) {
            workerHolder.startImageView.setBackgroundColor(Color.parseColor("#43C53D"));
            workerHolder.stageNumView.setText("[今日已开工] 进度" + worker.getEventCompleteCount() + "/" + worker.getEventTotalCount());
        } else {
            workerHolder.startImageView.setBackgroundColor(Color.parseColor("#CECECE"));
            workerHolder.stageNumView.setText("[今日未开工] 进度" + worker.getEventCompleteCount() + "/" + worker.getEventTotalCount());
        }
        // Dials the mobile number of the worker bound at this position; context must be an
        // Activity for the cast.
        workerHolder.phoneView.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            PhoneUtil.callPhone((Activity) context, worker.getWorkerMobile());
        });
        // Reset on every bind so a recycled row uses the listener from the latest setWorkers call.
        workerHolder.workerLayout.setOnClickListener(clickListener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_house_stage_list02, parent, false);
        return new WorkerHolder(view);
    }

    private static class WorkerHolder extends RecyclerView.ViewHolder {
        private final RKAnimationLinearLayout workerLayout;
        private final TextView nameView;
        private final RKAnimationImageView startImageView;
        private final TextView stageNumView;
        private final ImageView phoneView;

        @SuppressLint("CutPasteId")
        WorkerHolder(View itemView) {
            super(itemView);
            workerLayout = itemView.findViewById(R.id.layout);
            nameView = itemView.findViewById(R.id.name);
            startImageView = itemView.findViewById(R.id.is_start);
            stageNumView = itemView.findViewById(R.id.item_stage_num);
            phoneView = itemView.findViewById(R.id.phone);
        }
    }
}
