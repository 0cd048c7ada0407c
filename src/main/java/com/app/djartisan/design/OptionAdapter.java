/*
 * Shows one question's answer options as rows, each with a text and a tick icon. Tapping an icon
 * flags that option and clears every other one. The flags are written into the option beans
 * themselves rather than into adapter state, so whoever handed over the list can read the choice
 * from it afterwards. setOptions swaps in a new list and redraws all rows.
 */
package com.app.djartisan.design;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.design.SearchMineListBean;

import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list itself, so selection changes made here land in those same objects.
     */
    private List<SearchMineListBean.OptionListBean> options;
    private final Context context;

    OptionAdapter(@NonNull Context context) {
        this.context = context;
        options = new ArrayList<>();
    }

    /**
     * The list is kept by reference, not copied, and every row is rebound.
     */
    public void setOptions(@NonNull List<SearchMineListBean.OptionListBean> options) {
        this.options = options;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OptionViewHolder optionViewHolder = (OptionViewHolder) holder;
        SearchMineListBean.OptionListBean item = options.get(position);
        optionViewHolder.content.setText(item.getContent());
        if (item.isSelect()){
            optionViewHolder.selectedIcon.setImageResource(R.mipmap.icon_xuan);
        }else {
            optionViewHolder.selectedIcon.setImageResource(R.mipmap.icon_weixuan);
        }
        // The lambda keeps the bind-time position; that stays right because each tap ends in a
        // full rebind.
        optionViewHolder.selectedIcon.setOnClickListener(view -> {
            if (!ClickUtil.isClickAllowed()) return;
            // Single choice: tapping position 1 of three options sets the flags to false, true,
            // false.
            for (int i = 0; i < options.size(); i++) {
                options.get(i).setSelect(i == position);
            }
            notifyDataSetChanged();
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_addmineclearance02, parent, false);
        return new OptionViewHolder(itemView);
    }

    private static class OptionViewHolder extends RecyclerView.ViewHolder {
        private final TextView content;
        private final ImageView selectedIcon;

        @SuppressLint("CutPasteId")
        OptionViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.name);
            selectedIcon = itemView.findViewById(R.id.selected);
        }
    }

}
