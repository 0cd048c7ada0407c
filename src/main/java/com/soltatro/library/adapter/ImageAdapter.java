/*
 * Displays images, each with an optional caption, and reacts to a tap according to mode: it either
 * navigates by the item's imageId or opens ImagesActivity on the whole list. Before opening the
 * viewer it stores the tapped thumbnail's size and window position on each ImageAttr. setImages
 * swaps the list and rebinds all rows. The constructor's Context must be an Activity, since both
 * tap paths cast it.
 */
package com.soltatro.library.adapter;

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

import com.soltatro.library.R;
import com.ralneno.activity.ImagesActivity;
import com.ralneno.bean.ImageAttr;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;

import app.route.navigation.PageNavigator;
import app.util.ClickUtil;
import app.util.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;

    private List<ImageAttr> images;

    /**
     * Read inside the click listener rather than during binding, so setMode changes the behaviour
     * of rows that are already bound without a rebind; it stays 0 until setMode is called.
     */
    private int mode;

    public ImageAdapter(@NonNull Context context) {
        this.context = context;
        images = new ArrayList<>();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        ImageAttr attr = images.get(position);
        // A null or empty name hides the caption; both branches set visibility because recycled
        // holders keep the previous row's state.
        if (TextUtils.isEmpty(attr.name)) {
            holder.name.setVisibility(View.GONE);
        } else {
            holder.name.setVisibility(View.VISIBLE);
            holder.name.setText(attr.name);
        }
        ImageLoadUtils.loadImage(holder.image, attr.url);
        holder.image.setOnClickListener(view -> {
            if (!ClickUtil.isClickAllowed()) {
                return;
            }
            // mode 1 opens the detail page instead of the image viewer
            if (mode == 1) {
                PageNavigator.openDeliveryDetails((Activity) context, attr.imageId);
            } else {
                // every image gets the clicked thumbnail's size and window position
                for (int j = 0; j < images.size(); j++) {
                    // The list given to setImages is changed in place, so the caller's ImageAttr
                    // objects keep these values. Example: a 120 by 90 thumbnail whose top-left is
                    // at (40, 300) in the window gives every entry width 120, height 90, left 40,
                    // top 300.
                    images.get(j).width = holder.image.getWidth();
                    images.get(j).height = holder.image.getHeight();
                    int[] location = new int[2];
                    holder.image.getLocationInWindow(location);
                    images.get(j).left = location[0];
                    images.get(j).top = location[1];
                }
                // position is the adapter position captured when this row was bound; it becomes
                // the viewer's starting index.
                ImagesActivity.start((Activity) context, images, position);
            }

        });
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_designlist02, parent,
                false);
        return new ImageViewHolder(view);
    }

    /**
     * Holds the caller's list by reference, which is why the tap handler's writes reach the
     * caller's objects.
     */
    public void setImages(@NonNull List<ImageAttr> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    private static class ImageViewHolder extends RecyclerView.ViewHolder {

        private final TextView name;
        private final RKAnimationImageView image;

        @SuppressLint("CutPasteId")
        ImageViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            name = view.findViewById(R.id.name);
        }
    }
}
