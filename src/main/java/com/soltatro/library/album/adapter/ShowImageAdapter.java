/*
 * Shows picked images followed by one trailing add cell, which hides itself once maxCount images
 * are held. Image cells load from the media store when they carry an image id and otherwise from
 * their url; they open a viewer on tap and remove themselves from the images list through the
 * delete button. Add and delete taps go out through ShowImageListener, so the owner can pick more
 * images or react to a removal. viewType picks one of two item layouts and add icons for the whole
 * list at once.
 */
package com.soltatro.library.album.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.soltatro.library.R;
import com.ralneno.activity.ImagesActivity;
import com.ralneno.bean.ImageAttr;
import com.ralneno.loader.GlideImageLoader;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import app.util.AmountParser;
import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class ShowImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Cap on the number of images; 0 or less disables the cap, and the add cell then always shows.
     */
    private int maxCount;
    /**
     * Held exactly as passed to setImages and returned as is by getImages, so deletions made here
     * change the caller's list.
     */
    private List<ImageAttr> images;
    private ShowImageListener listener;
    /**
     * Passed through AutoUtils.getPercentWidthSize on each bind to size a square image; 0 or less
     * keeps the layout's own size.
     */
    private int imageWidth;
    /**
     * One value for every row: 1 picks the style01 layout and the camera icon, any other value the
     * default layout and icon.
     */
    private int viewType;

    public ShowImageAdapter(@NonNull Context context) {
        this.context = context;
        this.images = new ArrayList<>();
    }

    public void setListener(ShowImageListener listener) {
        this.listener = listener;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getItemCount() {
        if (images == null) {
            return 0;
        }
        // One extra slot for the add cell; 3 images give a count of 4, with the add cell at
        // position 3.
        return images.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same type, so onCreateViewHolder inflates a single layout for
        // all cells.
        return viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder viewHolder = (ImageViewHolder) holder;
        if (imageWidth > 0) {
            int size = AutoUtils.getPercentWidthSize(imageWidth);
            AutoLinearLayout.LayoutParams layoutParams = new AutoLinearLayout.LayoutParams(size, size);
            viewHolder.itemImage.setLayoutParams(layoutParams);
        }
        //重置条目可见性与点击
        viewHolder.itemLayout.setVisibility(View.VISIBLE);
        viewHolder.itemLayout.setOnClickListener(null);
        View.OnClickListener clickListener;
        // The position equal to images.size() is the trailing add cell.
        if (position == images.size()) {
            if (maxCount > 0) {
                // With maxCount 9 and 9 images the add cell is GONE but still counted by
                // getItemCount.
                if (images.size() >= maxCount) {
                    //数量过多，隐藏添加按钮
                    viewHolder.itemLayout.setVisibility(View.GONE);
                }
            }
            if (viewType == 1) {
                viewHolder.itemImage.setImageResource(R.mipmap.icon_camera);
            }else {
                viewHolder.itemImage.setImageResource(R.mipmap.querenshouhuo_icon_paishe);
            }
            // Scale type is set in both branches because holders are recycled between the add cell
            // and image cells.
            viewHolder.itemImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            //隐藏删除按钮
            viewHolder.deleteButton.setVisibility(View.GONE);

            clickListener = view -> {
                if (!ClickUtil.isValidClick())
                    return;
                //添加图片
                if (listener != null) {
                    listener.onAddClick();
                }
            };
        } else {
            //显示删除按钮
            viewHolder.deleteButton.setVisibility(View.VISIBLE);

            ImageAttr imageAttr = images.get(position);
            viewHolder.itemImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Images without a media store id load from their url.
            if (TextUtils.isEmpty(imageAttr.imageId)) {
                GlideImageLoader.loadImageWithPlaceholder(context, imageAttr.url, viewHolder.itemImage, R.mipmap.default_image);
            } else {
                Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, AmountParser.parseId(imageAttr.imageId));
                if (uri != null) {
                    RequestOptions requestOptions = new RequestOptions()
                            .error(R.mipmap.default_image);
                    Glide.with(context)
                            .load(uri)
                            .apply(requestOptions)
                            .into(viewHolder.itemImage);
                } else {
                    GlideImageLoader.loadImageWithPlaceholder(context, imageAttr.url, viewHolder.itemImage, R.mipmap.default_image);
                }
            }

            viewHolder.deleteButton.setOnClickListener(view -> {
                // Removes by object from the shared list and redraws everything, which also
                // rebinds the add cell so it reappears once the count drops below the cap.
                images.remove(imageAttr);
                notifyDataSetChanged();
                if (listener != null) {
                    // Called after the removal, so the listener sees the shortened list through
                    // getImages.
                    listener.onDeleteClick();
                }
            });
            clickListener = view -> {
                if (!ClickUtil.isValidClick())
                    return;
                // context must be an Activity for this cast.
                ImagesActivity.start((Activity) context, viewHolder.itemImage, imageAttr.url);
            };
        }
        // Set last, so each branch installs its own listener on the whole cell.
        viewHolder.itemLayout.setOnClickListener(clickListener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The viewType parameter is the value from getItemViewType, which always equals the field.
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.item_album_show_style01, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_album_show, parent, false);
        }
        return new ImageViewHolder(view);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Returns the live list; deletions made by the adapter show up in it.
     */
    public List<ImageAttr> getImages() {
        return images;
    }

    public void setImages(List<ImageAttr> images) {
        if (images == null) {
            this.images = new ArrayList<>();
        } else {
            this.images = images;
        }
        notifyDataSetChanged();
    }

    public interface ShowImageListener {
        void onAddClick();

        void onDeleteClick();
    }

    private static class ImageViewHolder extends RecyclerView.ViewHolder {

        private final AutoFrameLayout itemLayout;
        private final RKAnimationImageView itemImage;
        private final ImageView deleteButton;

        @SuppressLint("CutPasteId")
        ImageViewHolder(View view) {
            super(view);
            // These casts require both item layouts to declare item_layout, item_img and
            // item_delete with these view types.
            itemLayout = (AutoFrameLayout) view.findViewById(R.id.item_layout);
            itemImage = (RKAnimationImageView) view.findViewById(R.id.item_img);
            deleteButton = (ImageView) view.findViewById(R.id.item_delete);
        }

    }
}
