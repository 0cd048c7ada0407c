/*
 * Shows news entries. Each entry may have a node title, a remark and a grid of images. Every bind
 * creates a new CommonRecyclerAdapter for that row's images and sets it on the nested
 * CommonRecyclerView. Tapping an image opens ImagesActivity with all of that entry's image URLs,
 * starting at the tapped position. addNews appends and notifies only the new range; setNews
 * replaces the list and rebinds every row.
 */
package com.soltatro.library.adapter2;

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

import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.news.NewsDtoBean;
import com.soltatro.library.R;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.ralneno.activity.ImagesActivity;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;

import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;

    /**
     * May be the list the caller passed to setNews.
     */
    private List<NewsDtoBean> newsList;

    public NewsDetailAdapter(@NonNull Context context) {
        this.context = context;
        this.newsList = new ArrayList<>();
    }

    public void addNews(List<NewsDtoBean> news) {
        // Null is treated as an empty list. The start index is computed after addAll: 5 existing
        // plus 2 new gives size 7, so the start is 5 and the count is 2.
        if (news == null) {
            news = new ArrayList<>();
        }
        newsList.addAll(news);
        notifyItemRangeInserted(newsList.size() - news.size(), news.size());
    }

    public void setNews(List<NewsDtoBean> news) {
        // Null becomes an empty list, so getItemCount always has a list to size.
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
        NewsDetailViewHolder detailViewHolder = (NewsDetailViewHolder) viewHolder;
        NewsDtoBean newsDtoBean = newsList.get(i);

        // Both text views get their visibility set in both branches because holders are reused.
        // GONE frees the space of an empty title or remark.
        if (TextUtils.isEmpty(newsDtoBean.getNodeName())) {
            detailViewHolder.titleText.setVisibility(View.GONE);
        } else {
            detailViewHolder.titleText.setVisibility(View.VISIBLE);
            detailViewHolder.titleText.setText(newsDtoBean.getNodeName());
        }
        if (TextUtils.isEmpty(newsDtoBean.getRemark())) {
            detailViewHolder.remarkText.setVisibility(View.GONE);
        } else {
            detailViewHolder.remarkText.setVisibility(View.VISIBLE);
            detailViewHolder.remarkText.setText(newsDtoBean.getRemark());
        }

        // With no images, the grid is hidden and no new adapter is built for it; it keeps whatever
        // adapter it had before.
        if (CollectionUtils.isEmpty(newsDtoBean.getNewsImageDtoList())) {
            detailViewHolder.imageList.setVisibility(View.GONE);
        } else {
            detailViewHolder.imageList.setVisibility(View.VISIBLE);
            bindImages(detailViewHolder.imageList, newsDtoBean.getNewsImageDtoList());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View layout = LayoutInflater.from(context).inflate(R.layout.item_joblocationdetails2_item, viewGroup,false);
        return new NewsDetailViewHolder(layout);
    }


    /**
     * Builds and attaches a fresh adapter on each call, so the row's grid is rebuilt whenever the
     * row binds; withoutItemDecoration is applied before the adapter is set.
     */
    private void bindImages(CommonRecyclerView recyclerView, final List<FileBean> images) {
        CommonRecyclerAdapter<FileBean> imageAdapter = new CommonRecyclerAdapter<FileBean>(images, recyclerView, recyclerView, 3, 3) {
            @Override
            protected int getLayoutId() {
                return R.layout.adapter_common_img_layout03;
            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup layout) {
            }

            @Override
            protected void bindItem(CommonViewHolder helper, final FileBean item, final int position) {
                RKAnimationImageView imageView = (RKAnimationImageView) helper.findView(R.id.inner_comment_bg);
                ImageLoadUtils.loadImage(imageView, item.getObjectUrl(), R.mipmap.default_image);
                // The URL list is built when the image is tapped, from the same images list the
                // grid shows, so grid position and viewer index match: tapping the second of three
                // images opens the viewer at index 1 with all three URLs.
                imageView.setOnClickListener(v -> {
                    if (!ClickUtil.canClick()){
                        return;
                    }
                    List<String> list = new ArrayList<>();
                    for (FileBean fileBean : images) {
                        list.add(fileBean.getObjectUrl());
                    }
                    // context is cast to Activity, so the grid must live in an Activity.
                    ImagesActivity.start((Activity) context,list,position);
                });
            }

            // Left empty because taps are handled by the listener on each image view.
            @Override
            protected void onItemClick(int position) {
            }
        }.withoutItemDecoration();
        recyclerView.setAdapter(imageAdapter);
    }

    /**
     * The ids title01, title02 and img_crv map to the title, the remark and the image grid.
     */
    private static class NewsDetailViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleText;
        private final TextView remarkText;
        private final CommonRecyclerView imageList;

        @SuppressLint("CutPasteId")
        NewsDetailViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title01);
            remarkText = itemView.findViewById(R.id.title02);
            imageList = itemView.findViewById(R.id.img_crv);
        }
    }
}
