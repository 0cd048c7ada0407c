/*
 * Lists the steps of a service process as numbered rows that sit alternately on the left and
 * right, and opens tutorial videos from each row's action text. setProcesses supplies the beans
 * and redraws everything. A click on the action text shows a toast, plays a single video read-only
 * or opens a video list, depending on how many videos the step has. The context given to the
 * constructor is cast to Activity whenever a video screen starts, so it must be an Activity.
 */
package com.app.djartisan.ui.call2.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.databinding.ItemServiceProcessBinding;
import com.app.djartisan.ui.call2.activity.CallVideoListActivity;
import com.app.djartisan.ui.call2.activity.LearnVideoNewActivity;
import com.soltatro.framework.network.bean.call2.CallServiceProcessBean;
import com.soltatro.framework.network.bean.call2.CallVideoBean;
import com.bravoza.frame.library.view.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceProcessAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private List<CallServiceProcessBean> processes;

    public ServiceProcessAdapter2(Context context) {
        this.context = context;
    }

    /**
     * A null list is stored as an empty one, so onBindViewHolder never sees null after this call.
     */
    public void setProcesses(List<CallServiceProcessBean> processes) {
        this.processes = processes == null ? new ArrayList<>() : processes;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // processes stays null until setProcesses is first called, so the count falls back to 0
        // here.
        return processes == null ? 0 : processes.size();
    }

    @SuppressLint("RtlHardcoded")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProcessViewHolder processViewHolder = (ProcessViewHolder)holder;
        CallServiceProcessBean process = processes.get(position);

        // Step numbers are one-based: position 2 shows "3".
        processViewHolder.binding.itemNumber.setText(StringUtils.toStringSafe(position + 1));
        processViewHolder.binding.itemTitle.setText(process.getProcessTitle());
        processViewHolder.binding.itemDo.setText(process.getEntranceName());
        processViewHolder.binding.itemDo.setOnClickListener(view -> {
            // Clicks rejected by ClickUtil are dropped before any screen opens.
            if (!ClickUtil.isValidClick()) {
                return;
            }
            if (CollectionUtils.isEmpty(process.getVideoList())) {
                ToastUtil.show(context,"暂未配置视频播放内容");
            } else if (process.getVideoList().size() == 1) {
                CallVideoBean video = process.getVideoList().get(0);
                // With exactly one video the player opens directly, and a video with no URL object
                // passes an empty string as its address.
                LearnVideoNewActivity.startReadOnly((Activity) context, 0L,
                        video.getVideoUrl() == null ? "" : video.getVideoUrl().getObjectUrl(),
                        video.getTitle(), "");
            } else {
                // Two or more videos open a list screen whose title is the step title followed by
                // "教程".
                CallVideoListActivity.start((Activity) context, process.getProcessTitle() + "教程", process.getVideoList());
            }
        });
        AutoLinearLayout.LayoutParams layoutParams = (AutoLinearLayout.LayoutParams) processViewHolder.binding.itemLayout.getLayoutParams();
        // Odd positions (the second, fourth row) align right and even ones left, so position 1
        // gets RIGHT | CENTER_VERTICAL. Both branches assign a value because holders are reused.
        // The params are set back so the layout picks up the new gravity.
        if ((position % 2) == 1) {
            layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        } else {
            layoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        }
        processViewHolder.binding.itemLayout.setLayoutParams(layoutParams);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemServiceProcessBinding binding = ItemServiceProcessBinding
                .inflate(LayoutInflater.from(context), parent, false);
        return new ProcessViewHolder(binding);
    }

    private static class ProcessViewHolder extends RecyclerView.ViewHolder {

        private final ItemServiceProcessBinding binding;

        public ProcessViewHolder(@NonNull ItemServiceProcessBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
