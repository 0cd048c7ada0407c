/*
 * Lists a store's home-page images at full screen width, each tappable to open the details of its
 * linked goods. setImages replaces the data and redraws. bindImage first sizes each image to a
 * square placeholder the width of the screen. It then loads the real bitmap with Glide and resizes
 * the view to keep the bitmap's aspect ratio.
 */
package com.soltatro.library.goods.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.soltatro.framework.network.bean.eshop.StoreHomeInfoBean;
import com.soltatro.library.R;
import com.soltatro.library.ui.goods.activity.GoodsDetailsNewActivity;
import com.bravoza.frame.library.utils.RKWindowUtil;

import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class StoreHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<StoreHomeInfoBean.GoodsMmImageListBean> images;
    private final Context context;

    public StoreHomeAdapter(@NonNull Context context) {
        this.context = context;
        images = new ArrayList<>();
    }

    /**
     * A null list is turned into an empty one, so getItemCount always has a list to size.
     */
    public void setImages(List<StoreHomeInfoBean.GoodsMmImageListBean> images) {
        if (images == null) {
            images = new ArrayList<>();
        }
        this.images = images;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindImage((ImageViewHolder) viewHolder, images.get(i));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_merchants_home2, viewGroup, false);
        return new ImageViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    private void bindImage(final ImageViewHolder holder, final StoreHomeInfoBean.GoodsMmImageListBean bean) {
        // Null entries in the list are left unbound, keeping whatever the recycled view last
        // showed.
        if (bean == null) {
            return;
        }

        // Until the bitmap arrives, the view is a square whose side is the screen width, so rows
        // have a height while loading.
        final int screenWidth = RKWindowUtil.getScreenWidth(context);
        holder.imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth));

        // The default image is set on every bind so a recycled view does not keep the previous
        // item's picture while the new one loads.
        holder.imageView.setImageResource(R.mipmap.default_image);
        if (bean.getStoreHomeImageDto() != null && !TextUtils.isEmpty(bean.getStoreHomeImageDto().getObjectUrl())) {
            Glide.with(context).asBitmap().load(bean.getStoreHomeImageDto().getObjectUrl()).into(new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    double width = (double) resource.getWidth();
                    double height = (double) resource.getHeight();
                    // Height is scaled by the same factor that stretches the bitmap to screen
                    // width; a 540x810 bitmap on a 1080-wide screen gives 810 * 1080 / 540 = 1620.
                    int newHeight = (int) (height * screenWidth / width);
                    holder.imageView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, newHeight));
                    holder.imageView.setImageBitmap(resource);
                }
            });
        }

        // The tap is ignored when ClickUtil.isFastClick returns false. Otherwise it opens goods
        // details only when the entry has a non-empty goods id, and the adapter's context must be
        // an Activity for the cast.
        holder.imageView.setOnClickListener(v -> {
            if (!ClickUtil.isFastClick()) {
                return;
            }

            if (!TextUtils.isEmpty(bean.getGoodsId()))
                GoodsDetailsNewActivity.startDetails((Activity) context, bean.getGoodsId());
        });
    }

    private static class ImageViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;

        private ImageViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.image);
        }
    }
}
