/*
 * Shows information items as cards. Each card has a title and a numbered list of lines, built as
 * TextViews at bind time. In mode 0, a checkbox is shown and tapping a card selects it. Selection
 * only ever turns on: an already selected card ignores taps, and selecting one card does not clear
 * any other. After each new selection, OnSelectListener is told, and getInfoMatters lets the
 * caller read the select flags.
 */
package com.app.djartisan.ui.call2.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.app.djartisan.databinding.ItemInfoItemNotificBinding;
import com.soltatro.framework.network.bean.call.InfoMatterBean;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.List;

/**
 * 信息事项适配器
 */
public class InfoMatterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<InfoMatterBean> infoMatters;
    /**
     * Any other value hides the checkbox and attaches no click handler during bind.
     */
    private int mode;                               // 为 0 时显示选择框并可点选

    /**
     * One LayoutParams instance is shared by every generated line, giving each a full width and a
     * bottom margin scaled by AutoUtils from 24.
     */
    private AutoLinearLayout.LayoutParams layoutParams;
    private OnSelectListener listener;

    public InfoMatterAdapter(Context context,
                             List<InfoMatterBean> infoMatters,
                             int mode) {

        this.context = context;
        this.infoMatters = infoMatters;
        this.mode = mode;

        this.layoutParams = new AutoLinearLayout.LayoutParams(AutoLinearLayout.LayoutParams.MATCH_PARENT, AutoLinearLayout.LayoutParams.WRAP_CONTENT);
        this.layoutParams.bottomMargin = AutoUtils.getPercentHeightSize(24);
    }

    /**
     * Returns the adapter's list itself, so callers see the select flags set by taps.
     */
    public List<InfoMatterBean> getInfoMatters() {
        return infoMatters;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return infoMatters == null ? 0 : infoMatters.size();
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        final InfoMatterViewHolder infoMatterViewHolder = (InfoMatterViewHolder) holder;

        final InfoMatterBean infoMatter = infoMatters.get(position);
        infoMatterViewHolder.binding.tvInfoTitle.setText(infoMatter.getTitle());

        if (CollectionUtils.isEmpty(infoMatter.getMatterList())) {
            infoMatterViewHolder.binding.layoutInfoItems.removeAllViews();
        } else {
            // The old lines are removed first because holders are recycled, so lines from a
            // previous item would otherwise stay in the container.
            infoMatterViewHolder.binding.layoutInfoItems.removeAllViews();
            for (int i = 0; i < infoMatter.getMatterList().size(); i++) {
                String infoMatterText = infoMatter.getMatterList().get(i);
                TextView text = new TextView(context);
                // Lines are numbered from 1, so the first entry reads "1. text".
                text.setText((i + 1) + ". " + infoMatterText);
                text.setTextColor(context.getResources().getColor(R.color.c_black_232323));
                // The text size is given in pixels, scaled from 28 by AutoUtils relative to screen
                // width.
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentWidthSize(28));
                text.setLayoutParams(layoutParams);
                infoMatterViewHolder.binding.layoutInfoItems.addView(text);
            }
        }

        if (mode == 0) {
            infoMatterViewHolder.binding.imgSelect.setVisibility(View.VISIBLE);

            if (infoMatter.isSelect()) {
                infoMatterViewHolder.binding.imgSelect.setImageResource(R.mipmap.icon_checkbox_selected);
            } else {
                infoMatterViewHolder.binding.imgSelect.setImageResource(R.mipmap.icon_checkbox_default);
            }

            infoMatterViewHolder.binding.rootInfoItem.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // Returns early when ClickUtil.isValidClick(300) rejects the click.
                    if (!ClickUtil.isValidClick(300)) {
                        return;
                    }

                    // 已选中则返回
                    if (infoMatter.isSelect()) return;
                    selectItem(position);
                    // Only the tapped row is rebound, because no other item's flag changes.
                    notifyItemChanged(position);

                    if (listener != null) {
                        listener.onSelect();
                    }
                }
            });
        } else {
            infoMatterViewHolder.binding.imgSelect.setVisibility(View.GONE);
        }
    }

    @androidx.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup viewGroup, int i) {
        return new InfoMatterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_info_item_notific, viewGroup, false));
    }

    /**
     * Sets select only on the item at position and leaves every other item's flag as it was.
     */
    private void selectItem(int position) {
        for (int i = 0; i < infoMatters.size(); i++) {
            InfoMatterBean infoMatter = infoMatters.get(i);
            if (position == i) {
                infoMatter.setSelect(true);
            }
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    private static class InfoMatterViewHolder extends RecyclerView.ViewHolder {
        ItemInfoItemNotificBinding binding;

        public InfoMatterViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            binding = ItemInfoItemNotificBinding.bind(itemView);
        }
    }

    /**
     * Implemented by the host to react after a card becomes selected; it is called only when a
     * flag goes from unselected to selected.
     */
    public interface OnSelectListener{
        void onSelect();
    }
}
