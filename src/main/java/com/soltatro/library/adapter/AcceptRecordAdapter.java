/*
 * Shows acceptance entries, each with the worker's avatar, name, a skill tag that may carry its
 * own background colour, a date, a remark and an optional photo grid. setAccepts swaps the whole
 * list and rebinds every row. onBindViewHolder copies one entry into the cached views of its row.
 * For entries with photos, setupImageList attaches a freshly built CommonRecyclerAdapter to that
 * row's nested list. The constructor's Context must be an Activity, because a photo tap casts it.
 */
package com.soltatro.library.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.network.bean.decorate.ImageListBean;
import com.soltatro.framework.network.bean.decorate.RectifyRecordListBean;
import com.soltatro.library.R;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.ralneno.activity.ImagesActivity;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;

import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class AcceptRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;

    /**
     * Starts empty, so getItemCount returns 0 until setAccepts is called; after that it is the
     * caller's own list object, held by reference.
     */
    private List<RectifyRecordListBean.AcceptFormRectifyCountListBean.AcceptFormRectifyListBean> accepts;

    public AcceptRecordAdapter(@NonNull Context context) {
        this.context = context;
        accepts = new ArrayList<>();
    }

    /**
     * Rows are rebound all at once with notifyDataSetChanged, so a swap produces no per-item
     * animations.
     */
    public void setAccepts(@NonNull List<RectifyRecordListBean.AcceptFormRectifyCountListBean.AcceptFormRectifyListBean> accepts) {
        this.accepts = accepts;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return accepts.size();
    }

    @Override
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        AcceptViewHolder holder = (AcceptViewHolder) viewHolder;
        RectifyRecordListBean.AcceptFormRectifyCountListBean.AcceptFormRectifyListBean accept = accepts.get(position);
        ImageLoadUtils.loadImage(holder.head, accept.getWorkerHead(), R.mipmap.img_head3x);
        holder.person.setText(accept.getWorkerName());
        holder.work.setText(accept.getSkillPackageTypeName());
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // hex digits without a leading #; a null or empty colour skips the call and leaves the
        // view's current background in place.
        if (!TextUtils.isEmpty(accept.getSkillPackageTypeColour())){
            holder.work.setBackgroundColor(Color.parseColor(accept.getSkillPackageTypeColour()));
        }
        holder.time.setText(accept.getCreateDate());
        holder.content.setText(accept.getRemark());

        // Both branches set visibility because rows are recycled: a view that last showed another
        // entry's photos would otherwise keep showing them.
        if (!CollectionUtils.isEmpty(accept.getImageList())) {
            holder.imageList.setVisibility(View.VISIBLE);
            setupImageList(holder.imageList, accept.getImageList());
        } else {
            holder.imageList.setVisibility(View.GONE);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rectify_record_item, parent,
                false);
        return new AcceptViewHolder(view);
    }

    private static class AcceptViewHolder extends RecyclerView.ViewHolder {

        private final RKAnimationImageView head;
        private final CommonRecyclerView imageList;
        private final TextView person;
        private final RKAnimationButton work;
        private final TextView time;
        private final TextView content;

        @SuppressLint("CutPasteId")
        AcceptViewHolder(View view) {
            super(view);
            head = view.findViewById(R.id.head);
            person = view.findViewById(R.id.person);
            work = view.findViewById(R.id.work);
            time = view.findViewById(R.id.time);
            content = view.findViewById(R.id.content);
            imageList = view.findViewById(R.id.list_crv);
        }
    }

    /**
     * Each call builds a new adapter, so every bind replaces the nested list's adapter; it starts
     * with null items and receives imageListBeans through setItems only after rv.setAdapter.
     */
    public void setupImageList(CommonRecyclerView rv, List<ImageListBean> imageListBeans) {
        CommonRecyclerAdapter<ImageListBean> common = new CommonRecyclerAdapter<ImageListBean>(null, rv, rv, 3, 3) {
            @Override
            protected int getLayoutId() {
                return R.layout.adapter_accept_record_img_layout;
            }

            @Override
            protected void bindItem(CommonViewHolder holder, ImageListBean item, int position) {
                RKAnimationImageView picIv = holder.findView(R.id.inner_comment_bg);
                ImageLoadUtils.loadImage(picIv, item.getImageUrl(), R.mipmap.img_head3x);
                // Taps are ignored whenever ClickUtil.isClickAllowed returns false.
                picIv.setOnClickListener(v -> {
                    if (!ClickUtil.isClickAllowed()) {
                        return;
                    }
                    // URLs are collected from the entry's full photo list at tap time, and the
                    // tapped index is passed along; with three photos, tapping the second opens
                    // the viewer on index 1 of all three URLs.
                    List<String> urls = new ArrayList<>();
                    for (ImageListBean imageListBean : imageListBeans) {
                        urls.add(imageListBean.getImageUrl());
                    }
                    ImagesActivity.start((Activity) context, urls, position);
                });
            }

            @Override
            protected void onItemClick(int position) {

            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView rv, ViewGroup root) {

            }
        };
        rv.setBackgroundColor(ContextCompat.getColor(context, R.color.public_bg));
        rv.setAdapter(common);
        common.setItems(imageListBeans);
    }

}
