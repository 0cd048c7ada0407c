/*
 * Shows a timeline of records. Each record has an avatar, a user name, a skill label on a colored
 * background, a remark, a date and an optional grid of images. setData replaces the list and
 * addData appends to it. Each bind with images builds a new CommonRecyclerAdapter for that row's
 * grid. A tap on an image gathers every image URL of the same row and opens ImagesActivity at the
 * tapped index.
 */
package com.soltatro.library.adapter2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.network.bean.config.CommonImageBean;
import com.soltatro.framework.network.bean.house.WaterDiagramListBean;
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

public class WaterDiagramAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private List<WaterDiagramListBean> items;

    public WaterDiagramAdapter(@NonNull Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * Null is treated as an empty batch. The range starts at the first new item: with 8 old and 4
     * new items it is 12 - 4 = 8.
     */
    public void addData(List<WaterDiagramListBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyItemRangeInserted(this.items.size() - items.size(), items.size());
    }

    /**
     * Unlike addData there is no null check, so callers must pass a list; a null would make
     * getItemCount throw. The list is kept as given, so addData later appends into the caller's
     * list object.
     */
    public void setData(@NonNull List<WaterDiagramListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WaterDiagramViewHolder viewHolder = (WaterDiagramViewHolder) holder;
        WaterDiagramListBean item = items.get(position);
        ImageLoadUtils.loadImage(viewHolder.avatar, item.getAvatarUrl());
        viewHolder.person.setText(item.getUserName());
        viewHolder.work.setText(item.getSkillPackageName());
        // The fixed color is used only when the item has no color string. Color.parseColor throws
        // IllegalArgumentException on a non-empty value it cannot parse.
        String skillPackageColor = "#f57341";
        if (!TextUtils.isEmpty(item.getSkillPackageColor())) {
            skillPackageColor = item.getSkillPackageColor();
        }
        viewHolder.work.setBackgroundColor(Color.parseColor(skillPackageColor));
        viewHolder.show.setText(item.getRemark());
        viewHolder.time.setText(item.getCreateDate());
        // The grid is hidden when the record has no images. Otherwise its adapter is replaced on
        // every bind, so a recycled row never shows another record's images.
        if (CollectionUtils.isEmpty(item.getImageList())) {
            viewHolder.bg.setVisibility(View.GONE);
        } else {
            viewHolder.bg.setVisibility(View.VISIBLE);
            setImages(viewHolder.bg, item.getImageList());
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewHolder = LayoutInflater.from(context).inflate(R.layout.item_water_diagram_layout, parent, false);
        return new WaterDiagramViewHolder(viewHolder);
    }

    /**
     * Installs a new grid adapter built on this record's image list. The subclass supplies only
     * the cell layout and binding. Its setup and item-click hooks are empty, so taps are handled
     * only by the listener on each image.
     */
    private void setImages(CommonRecyclerView commonRecyclerView, List<CommonImageBean> imageList) {
        commonRecyclerView.setAdapter(new CommonRecyclerAdapter<CommonImageBean>(imageList, commonRecyclerView, commonRecyclerView, 3, 3) {
            @Override
            protected int getLayoutId() {
                return R.layout.adapter_common_img_layout;
            }

            @Override
            protected void bindItem(CommonViewHolder holder, CommonImageBean item, int position) {
                // The cast requires the cell layout's view to be an RKAnimationImageView.
                ImageView backgroundImageView = (RKAnimationImageView) holder.findView(R.id.inner_comment_bg);
                ImageLoadUtils.loadImage(backgroundImageView, item.getObjectUrl());
                backgroundImageView.setOnClickListener(view -> {
                    if (!ClickUtil.canClick()) {
                        return;
                    }
                    // The viewer gets the URLs of every image in this record, in list order, and
                    // the tapped cell's index. With 4 images, tapping the third opens index 2.
                    List<String> imgList = new ArrayList<>();
                    for (CommonImageBean commonImageBean : imageList) {
                        imgList.add(commonImageBean.getObjectUrl());
                    }
                    // context must be an Activity, or the cast throws.
                    ImagesActivity.start((Activity) context, imgList, position);
                });
            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView commonRecyclerView, ViewGroup viewGroup) {
            }

            @Override
            protected void onItemClick(int position) {
            }
        });
    }

    /**
     * Only looks up the views. The image grid gets its adapter during binding through setImages.
     */
    private static class WaterDiagramViewHolder extends RecyclerView.ViewHolder {
        private final RKAnimationImageView avatar;
        private final TextView person;
        private final TextView time;
        private final TextView show;
        private final RKAnimationButton work;
        private final CommonRecyclerView bg;

        @SuppressLint("CutPasteId")
        WaterDiagramViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.comment_head);
            person = view.findViewById(R.id.comment_person);
            work = view.findViewById(R.id.comment_work);
            time = view.findViewById(R.id.comment_time);
            show = view.findViewById(R.id.comment_show);
            bg = view.findViewById(R.id.comment_bg);
        }
    }
}
