/*
 * Backs a RecyclerView of key/value lines built in code, one row per IMAttrBean. setDataList
 * copies the given elements into the adapter's own list, so later changes to the caller's list
 * show only after it is set again. On bind the value container is emptied and refilled, since a
 * recycled row still holds the previous item's views. Type 1 with images gets one ImageView per
 * file; everything else gets a single TextView.
 */
package com.soltatro.framework.message.uikit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.soltatro.framework.message.bean.IMAttrBean;
import com.soltatro.framework.network.bean.common.FileBean;

import java.util.ArrayList;
import java.util.List;

/** The key / value lines of a task card (built in code); type 1 values are pictures. */
public class TaskAttrAdapter extends RecyclerView.Adapter<TaskAttrAdapter.Holder> {
    private final Context context;
    private final List<IMAttrBean> items = new ArrayList<>();

    public TaskAttrAdapter(Context context) { this.context = context; }

    public void setDataList(List<IMAttrBean> list) {
        items.clear();
        // A null list clears the rows.
        if (list != null) items.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setPadding(0, 4, 0, 4);
        TextView key = new TextView(context);
        key.setTextColor(Color.GRAY);
        row.addView(key);
        LinearLayout value = new LinearLayout(context);
        row.addView(value);
        return new Holder(row, key, value);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder h, int position) {
        IMAttrBean bean = items.get(position);
        // A null key shows nothing; otherwise the key is followed by a colon.
        h.key.setText(bean.getKey() == null ? "" : bean.getKey() + "：");
        // Clears views left over from the row's previous item before adding new ones.
        h.value.removeAllViews();
        // Type 1 with a null image list falls through to the text branch.
        if (bean.getType() == 1 && bean.getImages() != null) {
            for (FileBean f : bean.getImages()) {
                ImageView iv = new ImageView(context);
                // Each picture is fixed at 120 by 120 pixels.
                h.value.addView(iv, new LinearLayout.LayoutParams(120, 120));
                // Glide loads each URL asynchronously into its own view.
                Glide.with(context).load(f.getObjectUrl()).into(iv);
            }
        } else {
            TextView t = new TextView(context);
            t.setText(bean.getText());
            h.value.addView(t);
        }
    }

    @Override
    public int getItemCount() { return items.size(); }

    /**
     * Keeps the key view and value container, so binding needs no view lookups.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView key;
        final LinearLayout value;

        Holder(LinearLayout row, TextView key, LinearLayout value) {
            super(row);
            this.key = key;
            this.value = value;
        }
    }
}
