/*
 * Adapter for a list of house stages: each row shows the stage's name, icon and completed/total
 * event count, plus a nested list of that stage's workers drawn by a WorkerAdapter that each row's
 * holder owns. Callers fill it with setStages to replace the list or addStages to append a page.
 * Tapping a stage row or any of its worker rows opens EditHouseStageActivity for that stage. The
 * activity gets the clickContext and houseId given at construction along with the stage's own ids.
 */
package com.app.djartisan.ui.quick.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.app.djartisan.ui.quick.activity.EditHouseStageActivity;
import com.soltatro.framework.network.bean.housestage.HouseStageListBean;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.util.ImageLoadUtils;
import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 房屋阶段列表适配器
 */
public class HouseStageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows and cast to Activity when a row is tapped, so it must be an Activity
     * for clicks to work.
     */
    private final Context context;
    /**
     * clickContext and houseId are passed unchanged to the stage editor together with the tapped
     * stage's houseStageId and stageId.
     */
    private final String clickContext;
    private final String houseId;

    /**
     * setStages swaps this reference for the caller's list, and addStages then appends into that
     * same list.
     */
    private List<HouseStageListBean.ListBean> stages;

    public HouseStageAdapter(@NonNull Context context, String clickContext, String houseId) {
        this.context = context;
        this.clickContext = clickContext;
        this.houseId = houseId;
        stages = new ArrayList<>();
    }

    /**
     * A null page counts as empty. Example: 4 rows held, 3 added gives size 7, so the insert
     * starts at 7 - 3 = 4 with count 3, and only the new rows are bound.
     */
    public void addStages(List<HouseStageListBean.ListBean> stages2) {
        if (stages2 == null) {
            stages2 = new ArrayList<>();
        }
        this.stages.addAll(stages2);
        notifyItemRangeInserted(stages.size() - stages2.size(), stages2.size());
    }

    /**
     * Replaces the whole list and rebinds every row.
     */
    public void setStages(List<HouseStageListBean.ListBean> stages) {
        this.stages = stages;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return stages.size();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StageHolder stageHolder = (StageHolder) holder;
        HouseStageListBean.ListBean stage = stages.get(position);
        stageHolder.stageNameView.setText(stage.getName());
        ImageLoadUtils.loadImage(stageHolder.stageIconView, stage.getIconUrl(), R.mipmap.img_head3x);
        stageHolder.stageNumView.setText(stage.getEventCompleteCount() + "/" + stage.getEventTotalCount());
        // The same listener goes to the stage layout and to every nested worker row, so a tap
        // anywhere in the row opens the same stage.
        View.OnClickListener onClickListener = view -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            EditHouseStageActivity.start((Activity) context, clickContext, houseId,
                    stage.getHouseStageId(), stage.getStageId());
        };
        stageHolder.stageLayout.setOnClickListener(onClickListener);
        // Holders are recycled, so a stage with no workers still passes an empty list to clear
        // worker rows left over from an earlier stage.
        if (stage.getWorkerDtoList() != null && stage.getWorkerDtoList().size() > 0) {
            stageHolder.workerAdapter.setWorkers(stage.getWorkerDtoList(), onClickListener);
        } else {
            stageHolder.workerAdapter.setWorkers(new ArrayList<>(0), onClickListener);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_house_stage_list01, parent, false);
        return new StageHolder(view);
    }

    private static class StageHolder extends RecyclerView.ViewHolder {
        private final TextView stageNameView;
        private final TextView stageNumView;
        private final RKAnimationImageView stageIconView;
        private final RKAnimationLinearLayout stageLayout;
        private final WorkerAdapter workerAdapter;

        @SuppressLint("CutPasteId")
        StageHolder(View itemView) {
            super(itemView);
            stageNameView = itemView.findViewById(R.id.stage_name);
            stageNumView = itemView.findViewById(R.id.stage_num);
            stageIconView = itemView.findViewById(R.id.stage_icon);
            stageLayout = itemView.findViewById(R.id.layout);
            // The nested list is set up once per holder; later binds only swap its data through
            // workerAdapter.
            AutoRecyclerView dataList = (AutoRecyclerView) itemView.findViewById(R.id.data_list);
            // With nested scrolling off, the inner list scrolls along with the outer list instead
            // of on its own.
            dataList.setNestedScrollingEnabled(false);
            dataList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            // A change duration of zero stops the cross-fade when setWorkers triggers
            // notifyDataSetChanged on a rebound row.
            dataList.getItemAnimator().setChangeDuration(0L);
            workerAdapter = new WorkerAdapter(itemView.getContext());
            dataList.setAdapter(workerAdapter);
        }
    }
}
