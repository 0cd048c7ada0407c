/*
 * Shows study videos as a title and cover image in a RecyclerView. Tapping a row's start button
 * opens LearnVideoNewActivity in read-only mode with the video's url, title and remark. setVideos
 * replaces the list, and appendVideos adds to its end and notifies only the inserted range.
 */
package com.app.djartisan.billing.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.databinding.ItemBillStudy431Binding;
import com.app.djartisan.ui.call2.activity.LearnVideoNewActivity;
import com.soltatro.framework.network.bean.bill431.BillStudyVideoBean;

import app.util.ClickUtil;
import app.util.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class BillStudyVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * After setVideos this is the caller's own list object, so appendVideos also adds to it.
     */
    private List<BillStudyVideoBean> videos;

    public BillStudyVideoAdapter(@NonNull Context context) {
        this.context = context;
        videos = new ArrayList<>();
    }

    public void appendVideos(@NonNull List<BillStudyVideoBean> dataList) {
        videos.addAll(dataList);
        // The range starts at the old size: 6 videos plus 2 new gives start 6 and count 2.
        notifyItemRangeInserted(videos.size() - dataList.size(), dataList.size());
    }

    public void setVideos(@NonNull List<BillStudyVideoBean> dataList) {
        videos = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @SuppressLint({"", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        StudyVideoViewHolder viewHolder = (StudyVideoViewHolder) holder;
        BillStudyVideoBean video = videos.get(i);
        viewHolder.binding.videoName.setText(video.getStudyName());
        // A null cover object loads an empty url instead of calling getObjectUrl on null.
        ImageLoadUtils.loadImage(viewHolder.binding.videoImg, video.getReadImage() == null ? "" : video.getReadImage().getObjectUrl());
        // The listener is rebound each time, so a recycled row plays the video it now shows, and a
        // null video object passes an empty url. The context is cast to Activity, so the adapter
        // needs an Activity context.
        viewHolder.binding.videoStart.setOnClickListener(v -> {
            if (!ClickUtil.isClickAllowed()) return;
            LearnVideoNewActivity.startReadOnly((Activity) context, 0L,
                    video.getVideo() == null ? "" : video.getVideo().getObjectUrl(), video.getTitle(), video.getRemark());
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemBillStudy431Binding binding = ItemBillStudy431Binding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new StudyVideoViewHolder(binding);
    }

    public static class StudyVideoViewHolder extends RecyclerView.ViewHolder {

        private final ItemBillStudy431Binding binding;

        @SuppressLint("CutPasteId")
        StudyVideoViewHolder(ItemBillStudy431Binding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }
}
