/*
 * Shows picked images as numbered tiles, each with an editable caption, a delete icon and a
 * full-screen preview on tap. An add tile follows them while fewer than 100 images are held. Each
 * image lives in an EditTextHolder whose text is the image URL and whose edit field holds the
 * caption, and setImages reuses holders by URL so typed captions survive a new selection.
 * Subclasses supply onAddClick, and moveItem reorders items during a drag, followed by a delayed
 * full redraw that renumbers the tiles.
 */
package com.app.djartisan.design;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.app.djartisan.upload.edit.EditTextHolder;
import com.soltatro.library.dialog3.SingleWheelDialog;
import com.ralneno.activity.ImagesActivity;
import com.ralneno.bean.ImageAttr;
import com.ralneno.loader.GlideImageLoader;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ClickUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class UploadImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private List<EditTextHolder> items;
    private  SingleWheelDialog<String> uploader;

    protected UploadImageAdapter(@NonNull Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * Holders are looked up in the current list, not in the one being built. A URL already shown
     * keeps its holder and caption, a new URL gets a fresh holder, and URLs absent from images
     * drop out.
     */
    public void setImages(@NonNull List<ImageAttr> images) {
        List<EditTextHolder> newList = new ArrayList<>();
        for (ImageAttr attr : images) {
            EditTextHolder holder = findItem(attr);
            if (holder == null) {
                holder = new EditTextHolder(context);
                holder.setText(attr.url);
                // The default caption is the file name with image extensions removed:
                // "/sd/room.JPG" gives "room". Each replace removes every occurrence, so
                // "a.png.jpg" gives "a".
                String name = new File(attr.url).getName();
                holder.getEditText().setText(name
                        .replace(".jpg", "").replace(".JPG", "")
                        .replace(".png", "").replace(".PNG", "")
                        .replace(".gif", "").replace(".GIF", "")
                );
            }
            newList.add(holder);
        }
        items = newList;
        notifyDataSetChanged();
    }

    public List<EditTextHolder> getItems() {
        return items;
    }

    /**
     * Returns fresh ImageAttr objects whose URL is the only field set here.
     */
    public List<ImageAttr> getImages() {
        List<ImageAttr> attrs = new ArrayList<>();
        for (EditTextHolder item : items) {
            ImageAttr imageAttr = new ImageAttr();
            imageAttr.url = item.getText();
            attrs.add(imageAttr);
        }
        return attrs;
    }

    @Override
    public int getItemCount() {
        // The extra row is the add tile: 3 images give 4 rows with the add tile at position 3,
        // while 100 images give 100 rows and no add tile.
        return items.size() < 100 ? items.size() + 1 : items.size();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {
        ImageViewHolder holder = (ImageViewHolder) holder1;
        if(position<items.size()) {
            holder.addLayout.setVisibility(View.VISIBLE);
            EditTextHolder editTextHolder = items.get(position);
            // A recycled row may still hold another item's caption view, so the container is
            // cleared before this item's view is added.
            holder.addLayout.removeAllViews();
            holder.addLayout.addView(editTextHolder.replaceEditText());
            holder.deleteIcon.setVisibility(View.VISIBLE);
            holder.text.setVisibility(View.VISIBLE);
            holder.text.setText(position + 1 + "");
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideImageLoader.loadImageWithPlaceholder(context, editTextHolder.getText(), holder.image, R.mipmap.default_image);
            holder.image.setOnClickListener(v -> {
                if (!ClickUtil.isClickAllowed()) return;
                // Every entry gets the tapped tile's size and window position, because only this
                // tile's view is measured; the viewer then opens at the tapped index.
                List<ImageAttr> attrs = new ArrayList<>();
                for (EditTextHolder item : items) {
                    ImageAttr attr = new ImageAttr();
                    attr.url = item.getText();
                    attr.width = holder.image.getWidth();
                    attr.height = holder.image.getHeight();
                    int[] location = new int[2];
                    holder.image.getLocationInWindow(location);
                    attr.left = location[0];
                    attr.top = location[1];
                    attrs.add(attr);
                }
                // The context must be an Activity, or this cast throws.
                ImagesActivity.start((Activity) context, attrs, position);
            });
            holder.deleteIcon.setOnClickListener(v -> {
                if (!ClickUtil.isClickAllowed()) {
                    return;
                }
                // Removal is by object, and the full refresh renumbers the tiles that follow.
                items.remove(editTextHolder);
                notifyDataSetChanged();
            });
            holder.image.setOnLongClickListener(v -> {
                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(150);
                // Returning false leaves the long press unconsumed after the 150 ms vibration.
                return false;
            });
        }else {
            holder.addLayout.setVisibility(View.GONE);
            holder.deleteIcon.setVisibility(View.GONE);
            holder.text.setVisibility(View.GONE);
            // Every property set on the image branch is reset here, since a recycled image row can
            // become the add tile.
            holder.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            holder.image.setImageResource(R.mipmap.icon_shangchuan);
            holder.image.setOnClickListener(v -> {
                if (!ClickUtil.isClickAllowed()) {
                    return;
                }
                onAddClick();
            });
            holder.image.setOnLongClickListener(v -> false);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_uploaddesign, parent, false);
        return new ImageViewHolder(itemView);
    }

    /**
     * A linear scan of the current items: the first holder whose URL equals the image's wins, and
     * null means a new holder is needed.
     */
    private EditTextHolder findItem(ImageAttr attr) {
        for (EditTextHolder item : items) {
            if (item.getText().equals(attr.url)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Called when the add tile is tapped; the subclass decides how images are picked.
     */
    public abstract void onAddClick();

    private static class ImageViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;
        private final TextView text;
        private final ImageView deleteIcon;
        private final AutoLinearLayout addLayout;
        private final ImageView downIcon;

        @SuppressLint("CutPasteId")
        ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            text = itemView.findViewById(R.id.text);
            deleteIcon = itemView.findViewById(R.id.iv_delete);
            addLayout = itemView.findViewById(R.id.addEt);
            downIcon = itemView.findViewById(R.id.icon_down);
        }
    }

    /**
     * Out-of-range indices are ignored. The item moves by adjacent swaps, so start 0 and end 2
     * turn A,B,C into B,A,C and then B,C,A, and the items in between shift one step toward start.
     */
    public void moveItem(int start, int end) {
        if (start < 0 || start >= items.size() || end < 0 || end >= items.size()) {
            return;
        }
        if (start < end) {
            for (int i = start; i < end; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = start; i > end; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        // Only the move is announced at once; the full redraw that fixes the number labels waits
        // 1500 ms. Removing the pending message first means a run of moves during a drag ends in a
        // single redraw.
        notifyItemMoved(start, end);
        refreshHandler.removeMessages(1);
        refreshHandler.sendEmptyMessageDelayed(1, 1500);
    }

    @SuppressLint("HandlerLeak")
    private final Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            notifyDataSetChanged();
        }
    };

}
