/*
 * Shows the chosen images as a grid and reports how many there are to a subclass. When the list is
 * empty it shows a single upload tile instead. getItemCount returns the list size, or 1 when the
 * list is empty, so a position past the end of the list can only occur with zero images. The
 * subclass implements onCountChanged and onAddClick. onCountChanged runs after construction, after
 * setImages and after each delete click; onAddClick runs when the upload tile is tapped. Delete
 * clicks remove items from the same list object that setImages received.
 */
package com.app.djartisan.design;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.ralneno.activity.ImagesActivity;
import com.ralneno.bean.ImageAttr;
import com.ralneno.loader.GlideImageLoader;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class ImageUploadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    /**
     * Holds the caller's list itself, not a copy, so removals made by delete clicks are also seen
     * by whoever passed it to setImages.
     */
    private List<ImageAttr> images;


    private final Context context;


    protected ImageUploadAdapter(@NonNull Context context) {
        this.context = context;
        images = new ArrayList<>();
        // Reports zero right away; a subclass override runs here before the subclass's own field
        // initialisers have run.
        onCountChanged(images.size());
    }

    //设置图片集
    public void setImages(@NonNull List<ImageAttr> images) {
        this.images = images;
        onCountChanged(images.size());
        notifyDataSetChanged();
    }

    //获取图片集
    public List<ImageAttr> getImages() {
        return images;
    }

    @Override
    public int getItemCount() {
        // Example: 3 images give 3 rows and no upload tile; 0 images give 1 row, which binds as
        // the upload tile.
        if(images.size()>=1) {
            return images.size();
        }else{
            return 1;
        }
    }

    @SuppressLint({"", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageHolder = (ImageViewHolder) holder;

        //全部重置
        imageHolder.addLayout.setVisibility(View.GONE);

        if(position < images.size()) {

            ImageAttr ita = images.get(position);

            imageHolder.deleteButton.setVisibility(View.VISIBLE);
            imageHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideImageLoader.loadImageWithPlaceholder(context,ita.url,imageHolder.image,R.mipmap.default_image);

            // A tap does nothing when ClickUtil.isFastClick returns false. Otherwise it opens
            // ImagesActivity with the whole list and this row's position; the context must be an
            // Activity or the cast fails.
            imageHolder.image.setOnClickListener(v -> {
                if (!ClickUtil.isFastClick()) {
                    return;
                }
                ImagesActivity.start((Activity) context, images,position);
            });
            imageHolder.deleteButton.setOnClickListener(v -> {
                if(!ClickUtil.isFastClick()){
                    return;
                }
                // Removes the item object captured at bind time rather than the index, then
                // reports the new count and rebinds every row.
                images.remove(ita);
                onCountChanged(images.size());
                notifyDataSetChanged();
            });

        } else {
            // Reached only while the list is empty, because otherwise the item count equals the
            // list size.
            imageHolder.deleteButton.setVisibility(View.GONE);

            imageHolder.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageHolder.image.setImageResource(R.mipmap.icon_shangchuan);
            imageHolder.image.setOnClickListener(v -> {
                if (!ClickUtil.isFastClick()) {
                    return;
                }
                onAddClick();
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, leaving RecyclerView to add it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_uploaddesign, parent, false);
        return new ImageViewHolder(view);
    }

    /**
     * 被选图片数量回调
     *
     * @param count 图片数量
     */
    public abstract void onCountChanged(int count);

    /**
     * Called from the upload tile's click, after the same ClickUtil.isFastClick check.
     */
    public abstract void onAddClick();


    /**
     * Caches the row's views; addLayout is only ever hidden by this adapter.
     */
    private static class ImageViewHolder extends RecyclerView.ViewHolder {

        private ImageView image, deleteButton;
        private AutoLinearLayout addLayout;

        @SuppressLint("CutPasteId")
        ImageViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            deleteButton = view.findViewById(R.id.iv_delete);
            addLayout = view.findViewById(R.id.addEt);

        }
    }
}
