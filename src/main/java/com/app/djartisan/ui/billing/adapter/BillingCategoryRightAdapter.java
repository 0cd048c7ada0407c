/*
 * Lists category groups, each shown as a title over a three-column grid of its sub-categories, and
 * passes a tapped sub-category up to onCategoryClick. Each row holder owns one
 * BillingCategoryBottomAdapter for its grid, made once and refilled on every bind. A tap travels
 * from that grid adapter's onCategoryClicked to the holder's onCategoryClick. From there it goes,
 * through the anonymous holder made in onCreateViewHolder, to this adapter's onCategoryClick. The
 * last row shows a spacer, so appends rebind the old last row.
 */
package com.app.djartisan.ui.billing.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.category.CategoryBean;
import com.zhy.autolayout.AutoRecyclerView;

import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class BillingCategoryRightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private List<CategoryBean> categories;

    public BillingCategoryRightAdapter(@NonNull Context context) {
        this.context = context;
        this.categories = new ArrayList<>();
    }

    /**
     * Example: 4 rows plus 3 new gives inserts at 4 to 6 and a change at 3, so the former last row
     * hides its spacer.
     */
    public void addCategories(@NonNull List<CategoryBean> categories) {
        this.categories.addAll(categories);
        notifyItemRangeInserted(this.categories.size() - categories.size(), categories.size());
        if (this.categories.size() > categories.size()) {
            notifyItemChanged(this.categories.size() - categories.size() - 1);
        }
    }

    public void setCategories(@NonNull List<CategoryBean> categories) {
        // Stores the given list itself without copying it, so a later addCategories adds into it.
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BillingCategoryRightAdapter.BillingCategoryRightViewHolder viewHolder = ((BillingCategoryRightAdapter.BillingCategoryRightViewHolder) holder);
        CategoryBean category = categories.get(position);
        // Groups without sub-categories hide their title and grid
        if(CollectionUtils.isEmpty(category.getCategoryList())) {
            viewHolder.mTitle.setVisibility(View.GONE);
            viewHolder.mAddLayout.setVisibility(View.GONE);
        } else {
            viewHolder.mTitle.setVisibility(View.VISIBLE);
            viewHolder.mAddLayout.setVisibility(View.VISIBLE);
            // Refilling the inner adapter on each bind keeps a recycled holder from showing
            // another group's sub-categories.
            viewHolder.bottomAdapter.setCategoryList(category.getCategoryList());
            viewHolder.mTitle.setText(category.getCategoryName());
        }
        if (position == categories.size() - 1) {
            viewHolder.mView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_billing_category_right, parent, false);
        // This anonymous subclass links the holder's abstract click hook to this adapter's own
        // hook.
        return new BillingCategoryRightAdapter.BillingCategoryRightViewHolder(root) {
            @Override
            public void onCategoryClick(CategoryBean category) {
                BillingCategoryRightAdapter.this.onCategoryClick(category);
            }
        };
    }

    public abstract void onCategoryClick(CategoryBean category);

    public static abstract class BillingCategoryRightViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.addLayout)
        AutoRecyclerView mAddLayout;
        @BindView(R.id.view)
        View mView;

        /**
         * Created once per holder and reused across binds. Its clicks go to this holder's
         * onCategoryClick.
         */
        private final BillingCategoryBottomAdapter bottomAdapter;

        BillingCategoryRightViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            bottomAdapter = new BillingCategoryBottomAdapter(itemView.getContext()) {
                @Override
                public void onCategoryClicked(CategoryBean category) {
                    BillingCategoryRightViewHolder.this.onCategoryClick(category);
                }
            };
            // The grid does not scroll on its own, so its rows move with the outer list.
            mAddLayout.setNestedScrollingEnabled(false);
            GridLayoutManager manager = new GridLayoutManager(itemView.getContext(),3);
            mAddLayout.setLayoutManager(manager);
            // A zero change duration removes the cross-fade when grid items change. requireNonNull
            // throws if the list has no item animator.
            Objects.requireNonNull(mAddLayout.getItemAnimator()).setChangeDuration(0);
            mAddLayout.setAdapter(bottomAdapter);
        }

        /**
         * Implemented in onCreateViewHolder to forward to the adapter's onCategoryClick.
         */
        public abstract void onCategoryClick(CategoryBean category);
    }

}
