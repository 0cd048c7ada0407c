/*
 * Shows a vertical list of categories in which one row at a time is highlighted as selected, and
 * reports each selection to the subclass through onCategoryClick. setCategories replaces the list
 * and selects its first entry. A tap on a row moves the selection and rebinds all rows, so only
 * the new row looks selected. The last row also shows a bottom spacer view, which is why appending
 * rows must rebind the old last row.
 */
package com.app.djartisan.ui.billing.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.category.CategoryBean;
import com.zhy.autolayout.AutoRelativeLayout;

import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BillingCategoryLeftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private List<CategoryBean> categories;
    /**
     * The highlighted category. Rows are matched to it with CategoryBean.equals rather than by
     * position.
     */
    private CategoryBean selectedCategory;

    public BillingCategoryLeftAdapter(@NonNull Context context) {
        this.context = context;
        categories = new ArrayList<>();
    }

    /**
     * Example: with 3 rows and 2 new ones, rows 3 and 4 are reported inserted and row 2 is
     * reported changed so its spacer hides. Starting from 0 rows and adding 2, the check 2 > 2
     * fails, so no change is reported because there is no old last row.
     */
    public void addCategories(@NonNull List<CategoryBean> categories) {
        this.categories.addAll(categories);
        notifyItemRangeInserted(this.categories.size() - categories.size(), categories.size());
        if (this.categories.size() > categories.size()) {
            notifyItemChanged(this.categories.size() - categories.size() - 1);
        }
    }

    public void setCategories(@NonNull List<CategoryBean> categories) {
        // The caller's list is kept itself, not copied, so a later addCategories writes into it.
        this.categories = categories;
        // Select the first category by default
        if (categories != null && categories.size() > 0) {
            onCategoryClick(selectedCategory = categories.get(0));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BillingCategoryLeftViewHolder viewHolder = ((BillingCategoryLeftViewHolder) holder);
        CategoryBean category = categories.get(position);
        viewHolder.mTitle.setText(category.getCategoryName());
        if (category.equals(selectedCategory)) {
            viewHolder.mTitle.setTextColor(Color.parseColor("#f57341"));
            // Sizes are in raw pixels: 32 for the selected row and 28 for the others.
            viewHolder.mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 32);
            viewHolder.mTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewHolder.mLine.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTitle.setTextColor(Color.parseColor("#656566"));
            viewHolder.mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28);
            viewHolder.mTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            viewHolder.mLine.setVisibility(View.GONE);
        }
        // The listener is set again on every bind, so a recycled row always reports the category
        // it currently shows.
        viewHolder.mLayout.setOnClickListener(view -> {
            // The tap goes on only when ClickUtil.isFastClick returns true.
            if (!ClickUtil.isFastClick()) return;
            selectedCategory = category;
            onCategoryClick(category);
            // A full refresh is needed because the previously selected row, wherever it is, must
            // lose its highlight.
            notifyDataSetChanged();
        });
        // Only the last item shows the bottom spacer
        if (position == categories.size() - 1) {
            viewHolder.mView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_billing_category_left, parent, false);
        return new BillingCategoryLeftViewHolder(root);
    }

    public abstract void onCategoryClick(CategoryBean category);

    public static class BillingCategoryLeftViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.line)
        View mLine;
        @BindView(R.id.layout)
        AutoRelativeLayout mLayout;
        @BindView(R.id.view)
        View mView;

        @SuppressLint("CutPasteId")
        BillingCategoryLeftViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields through the matching _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }


}
