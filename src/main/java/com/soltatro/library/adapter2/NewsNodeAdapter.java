/*
 * Shows news nodes as a name plus a node image, and opens a full-screen viewer of node images when
 * one is tapped. getImageUrls collects image URLs across the whole list each time an image is
 * tapped. Each tap also sets a long-press handler on ImagesActivity that offers to save the
 * pressed image to the gallery. The context must be an Activity, because both starting the viewer
 * and saving cast to one.
 */
package com.soltatro.library.adapter2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.news.NewsDtoBean;
import com.soltatro.library.R;
import com.ralneno.activity.ImagesActivity;

import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.ImageSaver;
import app.dialog.TwoButtonDialog;

import java.util.ArrayList;
import java.util.List;

public class NewsNodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;

    private List<NewsDtoBean> newsList;

    public NewsNodeAdapter(@NonNull Context context) {
        this.context = context;
        this.newsList = new ArrayList<>();
    }

    public void addNews(List<NewsDtoBean> news) {
        if (news == null) {
            news = new ArrayList<>();
        }
        // Null is treated as an empty list. The start index is computed after addAll: 2 existing
        // plus 4 new gives start 2 and count 4.
        newsList.addAll(news);
        notifyItemRangeInserted(newsList.size() - news.size(), news.size());
    }

    public void setNews(List<NewsDtoBean> news) {
        // Null becomes an empty list, so getItemCount and getImageUrls always have a list to read.
        this.newsList = news == null ? new ArrayList<>() : news;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return newsList.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        NodeViewHolder nodeViewHolder = (NodeViewHolder) viewHolder;
        NewsDtoBean newsDtoBean = newsList.get(i);
        // The name view's visibility is set in both branches because holders are reused for other
        // entries.
        if (TextUtils.isEmpty(newsDtoBean.getNodeName())) {
            nodeViewHolder.nodeNameText.setVisibility(View.GONE);
        } else {
            nodeViewHolder.nodeNameText.setVisibility(View.VISIBLE);
            nodeViewHolder.nodeNameText.setText(newsDtoBean.getNodeName());
        }
        ImageLoadUtils.loadImage(nodeViewHolder.nodeImage, newsDtoBean.getNodeImg());

        nodeViewHolder.nodeImage.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            // Passes every collected node URL and uses the adapter position i as the viewer's
            // start index.
            ImagesActivity.start((Activity) context, getImageUrls(), i);
            // long press on a previewed image offers to save it
            ImagesActivity.longClickListener = (clickedView, path) -> {
                TwoButtonDialog dialog = new TwoButtonDialog(clickedView.getContext());
                dialog.setMessage("保存图片")
                        .setCancelText((CharSequence) "取消")
                        .setConfirmText((CharSequence) "确定")
                        .setConfirmListener(v1 -> ImageSaver.saveImageToGallery((Activity) clickedView.getContext(), path))
                        .show();
                return false;
            };
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View layout = LayoutInflater.from(context).inflate(R.layout.item_dynamic_item, viewGroup,false);
        return new NodeViewHolder(layout);
    }

    /**
     * Entries whose image is null or has an empty URL are skipped; for three nodes where the
     * second has no image, the result has two URLs.
     */
    private List<String> getImageUrls() {
        List<String> images = new ArrayList<>();
        if (CollectionUtils.isEmpty(newsList)) {
            return images;
        }
        for (NewsDtoBean news : newsList) {
            FileBean nodeImg = news.getNodeImg();
            if (nodeImg == null || TextUtils.isEmpty(nodeImg.getObjectUrl())) {
                continue;
            }
            images.add(nodeImg.getObjectUrl());
        }
        return images;
    }


    /**
     * node_name and node_img map to the node's title and its image.
     */
    private static class NodeViewHolder extends RecyclerView.ViewHolder {

        private final TextView nodeNameText;
        private final ImageView nodeImage;

        @SuppressLint("CutPasteId")
        NodeViewHolder(View itemView) {
            super(itemView);
            nodeNameText = itemView.findViewById(R.id.node_name);
            nodeImage = itemView.findViewById(R.id.node_img);
        }
    }
}
