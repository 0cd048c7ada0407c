/*
 * Binds a list of ImageAttr to picture grid cells and keeps each cell's check mark in step with
 * the static ImageSelection map, keyed by url. setImages sorts the list newest file first and
 * rebinds. Tapping a cell opens ImagesActivity on the list, or on a 1000-item slice of it; tapping
 * the check mark toggles the selection, up to ImageSelection.maxCount. Subclasses implement
 * onSelectionChanged, which runs after every successful toggle, and the type given at construction
 * is forwarded to ImagesActivity.start.
 */
package com.ralneno.recycler;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralneno.ImageSelection;
import com.ralneno.R;
import com.ralneno.activity.ImagesActivity;
import com.ralneno.bean.ImageAttr;
import com.ralneno.loader.GlideImageLoader;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.view.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ImageAttr> images;
    private final Context context;
    /**
     * Passed through unchanged as the last argument of ImagesActivity.start.
     */
    private final int type;

    protected ImageAdapter(@NonNull Context context, int type) {
        this.type = type;
        this.context = context;
    }

    /**
     * Sorts the caller's list in place, keeps that same list, and rebinds everything. url is read
     * as a file path, and File.lastModified gives 0 for a file that does not exist, so missing
     * files and remote URLs sort after all existing files.
     */
    public void setImages(@NonNull List<ImageAttr> thumbnails) {
        Collections.sort(thumbnails, (imageAttr, t1) -> {
            long t0Time = 0;
            long t1Time = 0;
            try {
                t0Time = new File(imageAttr.url).lastModified();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                t1Time = new File(t1.url).lastModified();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The arguments are reversed to get descending order: an element with time 100
            // compared with one with time 200 returns 1, which puts the newer one first.
            return Long.compare(t1Time, t0Time);
        });
        images = thumbnails;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Zero until setImages is first called.
        return images != null ? images.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;
        final ImageAttr image = images.get(position);
        String url = TextUtils.isEmpty(image.thumbnailUrl) ? image.url : image.thumbnailUrl;

        GlideImageLoader.loadImageWithPlaceholder(context, url, vh.imageView, R.mipmap.wuxianshitupian);

        // Selection is looked up by url, so two entries with the same url share one check state.
        if (ImageSelection.selectedImages.containsKey(image.url)) {
            vh.chooseView.setImageResource(R.mipmap.rk_choose_normal);
            vh.chooseView.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent));
        } else {
            vh.chooseView.setImageResource(R.mipmap.rk_choose_checked);
            vh.chooseView.setColorFilter(null);
        }

        vh.button.setOnClickListener(v -> {
            List<ImageAttr> dataSource = images;

            int index = position;
            //  图片超过1000张时只传当前位置所在的那一段
            if (images.size() > 1000) {
                dataSource = new ArrayList<>();

                int page = index / 1000;
                index %= 1000;

                for (int i = page * 1000; i < Math.min((page + 1) * 1000, images.size()); i++) {
                    dataSource.add(images.get(i));
                }
            }

            int width = vh.imageView.getWidth();
            int height = vh.imageView.getHeight();

            int[] location = new int[2];
            vh.imageView.getLocationInWindow(location);

            // Every item passed gets the tapped cell's size and window position, written into the
            // shared ImageAttr objects.
            for (ImageAttr img : dataSource) {
                img.width = width;
                img.height = height;
                img.left = location[0];
                img.top = location[1];
            }

            // This cast requires context to be an Activity.
            ImagesActivity.start((Activity) context, dataSource, index, 1, type);
        });

        if (image.type == 1) {
            vh.startView.setVisibility(View.VISIBLE);
        } else {
            vh.startView.setVisibility(View.GONE);
        }

        vh.chooseView.setOnClickListener(v -> {
            // A selected image is removed. Otherwise it is added only while fewer than maxCount
            // are selected; at the limit a toast is shown, and neither the rebind nor the callback
            // happens.
            if (ImageSelection.selectedImages.containsKey(image.url)) {
                image.isSelected = false;
                ImageSelection.selectedImages.remove(image.url);
            } else if (ImageSelection.selectedImages.size() >= ImageSelection.maxCount) {
                ToastUtil.show(context, R.string.only_choose_num);
                return;
            } else {
                image.isSelected = true;
                ImageSelection.selectedImages.put(image.url, image);
            }
            // A full rebind refreshes every check mark, and then the subclass callback updates the
            // UI outside the adapter.
            notifyDataSetChanged();
            onSelectionChanged();
        });
    }

    public abstract void onSelectionChanged();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.itme_picture, parent, false);
        // -1 is MATCH_PARENT; the height is a quarter of the screen width, for example 270 px on a
        // 1080 px screen, to match the 4-column grid.
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, (int) (RKWindowUtil.getScreenWidth(context) / 4d)));
        return new ViewHolder(view);
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private ImageView chooseView;
        private View button;
        private View startView;

        @SuppressLint("CutPasteId")
        ViewHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.image_view);
            chooseView = v.findViewById(R.id.item_choose);
            button = v.findViewById(R.id.but);
            startView = v.findViewById(R.id.start);
        }
    }
}
