/*
 * Shows each house image with its name. Tapping an image opens ImagesActivity with every image in
 * the list, starting at the tapped position. The context passed in must be an Activity, because
 * the click handler casts it to one before starting the viewer.
 */
package com.app.djartisan.order.adapter;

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

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.craftsman.GrabListDetailBean;
import com.ralneno.activity.ImagesActivity;
import com.ralneno.bean.ImageAttr;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ClickUtil;
import app.util.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class HouseImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<GrabListDetailBean.HouseImagesBean> images;

    public HouseImageAdapter(@NonNull Context context) {
        this.context = context;
        images = new ArrayList<>();
    }

    public void setImages(@NonNull List<GrabListDetailBean.HouseImagesBean> images) {
        // A null list becomes an empty one.
        this.images = images == null ? new ArrayList<>() : images;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return images.size();
    }


    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HouseImageViewHolder viewHolder = (HouseImageViewHolder) holder;
        GrabListDetailBean.HouseImagesBean bean = images.get(position);
        ImageLoadUtils.loadImage(viewHolder.image, bean.getImageUrl());
        viewHolder.name.setText(bean.getImageName());
        // The listener is replaced on every bind, and position is captured at bind time.
        viewHolder.layout.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) return;
            List<ImageAttr> imageAttrs = new ArrayList<>();

            // Builds one ImageAttr per image, in list order, so the start index passed below
            // matches the tapped row.
            for (GrabListDetailBean.HouseImagesBean bean1 : images) {
                ImageAttr imageAttr = new ImageAttr();
                imageAttr.url = bean1.getImageUrl();
                //添加图片的大小位置信息
                imageAttr.width = viewHolder.image.getWidth();
                imageAttr.height = viewHolder.image.getHeight();
                int[] loc = new int[2];
                viewHolder.image.getLocationInWindow(loc);
                imageAttr.left = loc[0];
                imageAttr.top = loc[1];
                imageAttrs.add(imageAttr);
            }

            // Throws ClassCastException if the adapter was built with a context that is not an
            // Activity.
            ImagesActivity.start((Activity) context, imageAttrs, position);

        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_designchart, parent, false);
        return new HouseImageViewHolder(view);
    }

    /**
     * Caches the name, image and clickable layout views of one grid item.
     */
    private static class HouseImageViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private ImageView image;
        private AutoLinearLayout layout;

        @SuppressLint("CutPasteId")
        HouseImageViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            image = view.findViewById(R.id.image);
            layout = view.findViewById(R.id.layout);
        }
    }


}
