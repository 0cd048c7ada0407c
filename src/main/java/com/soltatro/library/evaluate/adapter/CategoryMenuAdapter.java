/*
 * Shows a vertical list of categories and draws the row whose category code matches selectedCode
 * in the selected style. setData, a row click and selectCategory all take the same steps in the
 * same order: update selectedCode, call the subclass's onCategorySelected, then redraw every row
 * with notifyDataSetChanged so that the old and new selected rows restyle together. Subclasses
 * supply onCategorySelected to react to each choice.
 */
package com.soltatro.library.evaluate.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.network.bean.eshop.GuideDataBean;
import com.soltatro.library.R;

import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类菜单
 */
public abstract class CategoryMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<GuideDataBean> categories;
    /**
     * Code of the selected row, starting empty. setData and the row click store a null code as
     * empty text, because onBindViewHolder and the click listener call equals on this field.
     */
    private String selectedCode = "";

    public CategoryMenuAdapter(@NonNull Context context) {
        this.context = context;
        this.categories = new ArrayList<>();
    }

    /**
     * The list is kept by reference, not copied. A non-empty list auto-selects its first entry and
     * notifies the subclass with index 0 before the redraw. An empty or null list leaves the
     * previous selectedCode in place and only redraws, with getItemCount reporting 0 for null.
     */
    public void setData(List<GuideDataBean> list) {
        categories = list;
        if (list != null && list.size() > 0) {
            String firstCode = list.get(0).getCategoryCode();
            selectedCode = firstCode == null ? "" : firstCode;
            onCategorySelected(firstCode, 0);
        }
        notifyDataSetChanged();
    }

    public List<GuideDataBean> getData() {
        return categories;
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int index) {
        MenuViewHolder recyclerviewHolder = (MenuViewHolder) viewHolder;
        GuideDataBean category = categories.get(index);
        recyclerviewHolder.titleView.setText(category.getCategoryName());
        // Selected row: dark bold title, the public_bg background and the indicator line. Other
        // rows get grey normal text, a white background and no line. Each branch sets all four
        // properties because a recycled holder keeps whatever a previous row set.
        if (selectedCode.equals(category.getCategoryCode())) {
            recyclerviewHolder.titleView.setTextColor(Color.parseColor("#333333"));
            recyclerviewHolder.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            recyclerviewHolder.itemLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.public_bg));
            recyclerviewHolder.lineView.setVisibility(View.VISIBLE);
        } else {
            recyclerviewHolder.titleView.setTextColor(Color.parseColor("#666666"));
            recyclerviewHolder.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            recyclerviewHolder.itemLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            recyclerviewHolder.lineView.setVisibility(View.GONE);
        }
        // 分割线
        if (index == categories.size() - 1) {
            recyclerviewHolder.dividerView.setVisibility(View.VISIBLE);
        } else {
            recyclerviewHolder.dividerView.setVisibility(View.GONE);
        }
        // Clicks are throttled by ClickUtil.canClick, and a click on the already selected row does
        // nothing, so onCategorySelected fires only on a real change. The captured index is the
        // position at bind time. The full redraw after each change rebinds every row with fresh
        // values.
        recyclerviewHolder.itemLayout.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            if (selectedCode.equals(category.getCategoryCode())) {
                return;
            }
            String code = category.getCategoryCode();
            selectedCode = code == null ? "" : code;
            onCategorySelected(code, index);
            notifyDataSetChanged();
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int pos) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_meun_list, parent, false);
        return new MenuViewHolder(view);
    }

    /**
     * Receives the raw category code, which may be null, and the row position. From setData it is
     * invoked before notifyDataSetChanged.
     */
    public abstract void onCategorySelected(String itemId, int index);

    /**
     * Selects a row from code rather than from a tap. Unlike a click, it skips both the throttle
     * and the already-selected check, so the callback fires even when itemId is already the
     * selection.
     */
    public void selectCategory(String itemId, int index) {
        selectedCode = itemId;
        onCategorySelected(itemId, index);
        notifyDataSetChanged();
    }

    private static class MenuViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final View lineView;
        private final View dividerView;
        private final View itemLayout;

        @SuppressLint("CutPasteId")
        MenuViewHolder(View itemView) {
            super(itemView);
            this.itemLayout = itemView.findViewById(R.id.layout);
            this.titleView = itemView.findViewById(R.id.title);
            this.lineView = itemView.findViewById(R.id.line);
            this.dividerView = itemView.findViewById(R.id.view);
        }
    }
}
