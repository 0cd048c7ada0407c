/*
 * Shows a list of videos, each row with a title and a cover image, and opens a read-only player
 * for a row's video when its start control is tapped. setVideoList keeps the given list as it is
 * and redraws every row.
 */
package com.app.djartisan.ui.call2.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.databinding.ItemCallVideoListBinding;
import com.app.djartisan.ui.call2.activity.LearnVideoNewActivity;
import com.soltatro.framework.network.bean.call2.CallVideoBean;

import app.util.ClickUtil;
import app.util.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频
 */
public class CallVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Cast to Activity when a video is opened, so the adapter must be given an Activity context.
     */
    private final Context context;
    private List<CallVideoBean> videoList;

    public CallVideoAdapter(@NonNull Context context) {
        this.context = context;
        this.videoList = new ArrayList<>();
    }

    /**
     * 设置数据
     *
     * @param videoList 视频数据
     */
    public void setVideoList(@NonNull List<CallVideoBean> videoList) {
        // The caller's list is kept as the same object, so later changes to it show only after
        // another notify.
        this.videoList = videoList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        private final ItemCallVideoListBinding binding;

        @SuppressLint("CutPasteId")
        VideoViewHolder(ItemCallVideoListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCallVideoListBinding binding = ItemCallVideoListBinding.inflate(LayoutInflater.from(context), parent, false);
        return new VideoViewHolder(binding);
    }

    @SuppressLint({"", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates VideoViewHolder.
        VideoViewHolder viewHolder = (VideoViewHolder) holder;

        CallVideoBean bean = videoList.get(position);
        viewHolder.binding.videoName.setText(bean.getTitle());

        // A missing cover object passes an empty path to the loader instead of dereferencing null.
        ImageLoadUtils.loadImage(viewHolder.binding.videoImg,
                bean.getVideoGuideUrl() == null ? "" : bean.getVideoGuideUrl().getObjectUrl());


        // The listener captures this bind's bean; the player gets an id of 0L, and a missing video
        // object is passed as an empty path.
        viewHolder.binding.videoStart.setOnClickListener(v -> {
            if (!ClickUtil.isClickAllowed()) return; // 防止快速点击
            LearnVideoNewActivity.startReadOnly((Activity) context, 0L,
                    bean.getVideoUrl() == null ? "" : bean.getVideoUrl().getObjectUrl(), bean.getTitle(), "");
        });
    }
}
