/*
 * Lists a project's construction stages with an icon, a name and up to two buttons, in one of two
 * modes fixed at construction. In mode 1 the first button opens the configuration screen with the
 * stage's stageId and flag 0, and the remove button is hidden. In any other mode it opens with the
 * bean's id and flag 1, and the remove button confirms, asks the server to remove the stage, then
 * calls onStageDeleted. The adapter never drops the stage from its own list, so any refresh after
 * a removal has to come from an override of onStageDeleted.
 */
package com.app.djartisan.ui.call.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.djartisan.R;
import com.app.djartisan.ui.call.activity.ConstructionConfigurationActivity;
import com.soltatro.framework.network.bean.call.CallStageBean;
import com.soltatro.framework.network.bean.common.ResultBean;

import app.ui.dialog.LoadingDialog;
import app.dialog.ConfirmDialog;
import app.dialog.TwoButtonDialog;
import app.artisan.call.CallApi2;
import app.network.callback.ResponseCallback;
import app.util.ImageLoadUtils;
import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class ConstructionStageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<CallStageBean> stages;
    /**
     * Only the value 1 changes behavior; every other value acts the same.
     */
    private int mode;// 为1时隐藏移除按钮
    private Long projectId;

    public ConstructionStageAdapter(Context context, int mode, Long projectId) {
        this.context = context;
        this.mode = mode;
        this.projectId = projectId;
        this.stages = new ArrayList<>();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ConstructionStageViewHolder viewHolder = (ConstructionStageViewHolder) holder;
        CallStageBean stageBean = stages.get(position);
        ImageLoadUtils.loadImage(viewHolder.mIconUrl, stageBean.getIconUrl());
        viewHolder.mStageName.setText(stageBean.getStageName());

        // Each bind sets a new listener capturing this row's bean, so a recycled row acts on the
        // stage it now shows.
        viewHolder.mBut01.setOnClickListener(view -> {
            // The tap is handled only when ClickUtil.isFastClick() returns true.
            if (!ClickUtil.isFastClick()) return;
            if (mode == 1) {
                // The cast needs an Activity context, or the tap throws ClassCastException.
                ConstructionConfigurationActivity.start((Activity) context, projectId, stageBean.getStageId(), 0);
            } else {
                ConstructionConfigurationActivity.start((Activity) context, projectId, stageBean.getId(), 1);
            }
        });

        // In mode 1 the remove button is hidden and gets no listener.
        if (mode == 1) {
            viewHolder.mBut02.setVisibility(View.GONE);
            return;
        }

        viewHolder.mBut02.setVisibility(View.VISIBLE);
        viewHolder.mBut02.setOnClickListener(view -> {
            if (!ClickUtil.isFastClick()) return;
            // Only the dialog's confirm listener calls deleteStage, so closing it any other way
            // leaves the stage in place.
            new TwoButtonDialog(context)
                    .setTitle("是否移除？")
                    .setMessage("移除后该阶段的配置都会删除")
                    .setMessageColor("#939394")
                    .setConfirmTextColor("#f57542")
                    .setConfirmListener(v -> deleteStage(stageBean))
                    .show();
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_construction_stage, parent, false);
        return new ConstructionStageViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return stages.size();
    }

    public void setStages(@NonNull List<CallStageBean> stages) {
        // The list is stored as given, so appendStages later adds to the caller's list.
        this.stages = stages;
        notifyDataSetChanged();
    }

    public void appendStages(@NonNull List<CallStageBean> stages) {
        this.stages.addAll(stages);
        notifyItemRangeInserted(this.stages.size() - stages.size(), stages.size());
    }

    /**
     * Shows a loading dialog, asks the server to remove the stage by its bean id, and hides the
     * dialog in both outcomes before going on. On failure the server's message appears in a prompt
     * and the rows stay as they were.
     */
    private void deleteStage(CallStageBean stageBean) {
        LoadingDialog.showLoadingById(context, R.string.submit);
        CallApi2.removeStage(stageBean.getId(), new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> response) {
                LoadingDialog.hideLoading();
                onStageDeleted();
            }

            @Override
            public void onFailure(String title, String message, Object obj) {
                LoadingDialog.hideLoading();
                new ConfirmDialog(context)
                        .setTitle(context.getString(R.string.prompt_message))
                        .setMessage(message)
                        .show();
            }
        });
    }

    /**
     * Called after a successful removal; it does nothing here, so a subclass must override it to
     * reload or update the rows.
     */
    protected void onStageDeleted() {
    }

    public static class ConstructionStageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_url)
        ImageView mIconUrl;
        @BindView(R.id.stage_name)
        TextView mStageName;
        @BindView(R.id.but_01)
        TextView mBut01;
        @BindView(R.id.but_02)
        TextView mBut02;

        @SuppressLint("CutPasteId")
        ConstructionStageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
