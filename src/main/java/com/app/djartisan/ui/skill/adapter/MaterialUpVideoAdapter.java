/*
 * Shows a list of material videos. Each row has a title, a button whose look depends on the item's
 * pass state, and an optional review opinion, and button taps go to a subclass through
 * onUploadClick. The items live in one list: setItems replaces it and calls notifyDataSetChanged,
 * while addItems appends to it and sends range notifications. onBindViewHolder recomputes every
 * view on each bind, since holders are reused across rows.
 */
package com.app.djartisan.ui.skill.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.skill.MaterialUpVideoInfoDto;
import com.bravoza.frame.library.view.animation.RKAnimationButton;

import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class MaterialUpVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Holds the list handed to setItems by reference, not a copy, so changes the caller makes to
     * it later are seen here without a notification.
     */
    private List<MaterialUpVideoInfoDto> items;

    protected MaterialUpVideoAdapter(@NonNull Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void addItems(@NonNull List<MaterialUpVideoInfoDto> items) {
        // A null argument becomes an empty list, so addAll adds nothing and the insert
        // notification has a count of 0.
        if (null == items) {
            items = new ArrayList<>();
        }
        this.items.addAll(items);
        // The start index is the old size; after adding 3 items to a list of 5, this notifies from
        // index 5 with a count of 3, and rebinds the old last row so it shows its divider again.
        notifyItemRangeInserted(this.items.size() - items.size(), items.size());
        // Skipped when the list was empty before the add, since there is no earlier row; with 5
        // old and 3 new items it rebinds index 4.
        if (this.items.size() > items.size()) {
            notifyItemChanged(this.items.size() - items.size() - 1);
        }
    }

    public void setItems(@NonNull List<MaterialUpVideoInfoDto> items) {
        // Keeps the caller's list itself; a null argument gives an empty list and zero rows.
        this.items = null == items ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MaterialUpVideoViewHolder myHolder = ((MaterialUpVideoViewHolder) holder);
        MaterialUpVideoInfoDto item = items.get(position);
        myHolder.mActualTitle.setText(item.getActualTitle());
        // Hidden first because a reused holder may still show an opinion from an earlier row; only
        // the NO_PASS branch can show it again.
        myHolder.mOpinion.setVisibility(View.GONE);
        // Only the last row hides its divider; with 8 items, position 7 hides it and positions 0
        // to 6 show it.
        myHolder.mBottomLine.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);

        // getPassState() must not return null, because a switch on a null String throws
        // NullPointerException; any value other than the two listed cases gets the uploaded style.
        switch (item.getPassState()) {
            case "NO_PASS": {
                myHolder.mBut.setBackgroundColor(Color.parseColor("#f57341"));
                // Stroke width is reset to 0 because a reused holder may still carry the 1-pixel
                // outline set in the default branch.
                myHolder.mBut.getRKViewAnimationBase().setStrokeWidth(0);
                myHolder.mBut.setTextColor(Color.parseColor("#ffffff"));
                myHolder.mBut.setText("重新上传");
                // The opinion text is always set, but it is shown only when getOpinion() is
                // non-empty.
                myHolder.mOpinion.setVisibility(TextUtils.isEmpty(item.getOpinion()) ? View.GONE : View.VISIBLE);
                myHolder.mOpinion.setText("该视频未通过审核，原因如下\n" + item.getOpinion());
                break;
            }
            case "UNCOMMITTED": {
                myHolder.mBut.setBackgroundColor(Color.parseColor("#f57341"));
                myHolder.mBut.getRKViewAnimationBase().setStrokeWidth(0);
                myHolder.mBut.setTextColor(Color.parseColor("#ffffff"));
                myHolder.mBut.setText("去上传");
                break;
            }
            default: {
                myHolder.mBut.setBackgroundColor(Color.parseColor("#ffffff"));
                myHolder.mBut.getRKViewAnimationBase().setStrokeColor(Color.parseColor("#d8d9da"));
                myHolder.mBut.getRKViewAnimationBase().setStrokeWidth(1);
                myHolder.mBut.setTextColor(Color.parseColor("#939394"));
                myHolder.mBut.setText("已上传");
            }
        }

        // The lambda captures this row's item, so a tap reports the item bound at that time; taps
        // for which ClickUtil.isValidClick() returns false are dropped.
        myHolder.mBut.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            onUploadClick(item);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_material_up_video, parent, false);
        return new MaterialUpVideoViewHolder(itemView);
    }

    /**
     * Subclasses decide what a tap on the row button does; they receive the item of the tapped
     * row.
     */
    protected abstract void onUploadClick(MaterialUpVideoInfoDto item);

    public static class MaterialUpVideoViewHolder extends RecyclerView.ViewHolder {
        @SuppressLint("CutPasteId")
        MaterialUpVideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.actual_title)
        TextView mActualTitle;
        @BindView(R.id.but)
        RKAnimationButton mBut;
        @BindView(R.id.opinion)
        TextView mOpinion;
        @BindView(R.id.bottom_line)
        View mBottomLine;
    }
}
