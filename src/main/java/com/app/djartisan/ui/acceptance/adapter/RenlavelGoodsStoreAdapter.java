/*
 * Keeps one list of RenlavelMatchingStoreBean, which addItems appends to and setItems replaces,
 * and reports its size as the row count. onCreateViewHolder inflates
 * item_renlavel_goods_store_look into a RenlavelGoodsStoreViewHolder whose fields ButterKnife
 * fills. onBindViewHolder only loads the logo and sets the name, and no click handling is attached
 * to rows.
 */
package com.app.djartisan.ui.acceptance.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.renlavel.RenlavelMatchingStoreBean;
import com.soltatro.library.widget.view.JustifyTextView;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the stores matched to renlavel goods, showing each store's logo and name.
 */
public class RenlavelGoodsStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 定义上下文
     */
    private final Context context;

    /**
     * 参数数据集合
     */
    private List<RenlavelMatchingStoreBean> items;


    /**
     * Starts empty, so nothing shows until data is added.
     */
    public RenlavelGoodsStoreAdapter(@NonNull Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * A null argument is turned into an empty list and inserts nothing. The inserted range starts
     * at the old size: from 4 rows, adding 3 gives size 7, start 7 - 3 = 4 and count 3.
     */
    public void addItems(@NonNull List<RenlavelMatchingStoreBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyItemRangeInserted(this.items.size() - items.size(), items.size());
    }

    /**
     * 该方法将使用传入的数据集替换当前数据集合
     * @param items 传入需设置到Adapter中的List集合
     */
    public void setItems(@NonNull List<RenlavelMatchingStoreBean> items) {
        // Stores the caller's list object, so later addItems calls append to it. It must not be
        // null, because getItemCount calls size on it directly.
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates RenlavelGoodsStoreViewHolder.
        RenlavelGoodsStoreViewHolder holder = (RenlavelGoodsStoreViewHolder) viewHolder;
        RenlavelMatchingStoreBean bean = items.get(position);
        // Both views are set on every bind, so a recycled row does not keep the previous store's
        // name.
        ImageLoadUtils.loadImage(holder.mItemImage,bean.getStoreLogoDto());
        holder.mGoodsName.setText(bean.getStoreName());

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself, while the parent still
        // supplies layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_renlavel_goods_store_look, parent, false);
       return new RenlavelGoodsStoreViewHolder(view);
    }

    /**
     * ButterKnife fills these fields through
     * RenlavelGoodsStoreAdapter$RenlavelGoodsStoreViewHolder_ViewBinding, so they must stay
     * non-private.
     */
    public static class RenlavelGoodsStoreViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_image)
        RKAnimationImageView mItemImage;
        @BindView(R.id.goods_name)
        JustifyTextView mGoodsName;
        @BindView(R.id.layout)
        AutoLinearLayout mLayout;

        @SuppressLint("CutPasteId")
        RenlavelGoodsStoreViewHolder(View itemView) {
            super(itemView);
            // Any required id missing from the inflated row makes this throw when the holder is
            // created.
            ButterKnife.bind(this, itemView);
        }
    }
}
