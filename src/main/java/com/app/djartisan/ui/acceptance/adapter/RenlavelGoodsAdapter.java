/*
 * Feeds a RecyclerView with rows of RenlavelMatchingGoodsBean from one list, which addItems grows
 * and setItems replaces. onCreateViewHolder inflates item_renlavel_goods_look into a
 * RenlavelGoodsViewHolder, and ButterKnife fills that holder's fields. onBindViewHolder then reads
 * the bean at the position and sets every view's content and visibility, because rows are recycled
 * between the two kinds. The context given to the constructor is used for inflating and, on a tap,
 * is cast to Activity to start the detail page, so it must be an Activity.
 */
package com.app.djartisan.ui.acceptance.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.renlavel.RenlavelMatchingGoodsBean;
import com.soltatro.library.ui.goods.activity.GoodsDetailsNewActivity;
import com.soltatro.library.widget.view.JustifyTextView;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;

import app.util.ClickUtil;
import app.util.ImageLoadUtils;
import app.util.PriceSpans;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists renlavel matching goods. Each row is either a virtual entry with a fixed image, or a real
 * goods item with price and store that opens its detail page when tapped.
 */
public class RenlavelGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 定义上下文
     */
    private final Context context;

    /**
     * 参数数据集合
     */
    private List<RenlavelMatchingGoodsBean> items;


    /**
     * Starts with an empty list, so getItemCount is 0 before any data arrives.
     */
    public RenlavelGoodsAdapter(@NonNull Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * Appends to the current list, and a null argument adds nothing. The inserted range starts at
     * the old size: with 3 rows already shown and 2 added, it starts at 3.
     */
    public void addItems(@NonNull List<RenlavelMatchingGoodsBean> items) {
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
    public void setItems(@NonNull List<RenlavelMatchingGoodsBean> items) {
        // Keeps the caller's list object itself, so later addItems calls append to that same list.
        // It must not be null, since getItemCount calls size on it directly.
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
        // The cast holds because onCreateViewHolder only ever creates RenlavelGoodsViewHolder.
        RenlavelGoodsViewHolder holder = (RenlavelGoodsViewHolder) viewHolder;
        RenlavelMatchingGoodsBean bean = items.get(position);
        // Both badges are hidden on every bind so a recycled row never keeps an earlier item's
        // badge; the price type check below turns at most one back on.
        holder.mItemSVip.setVisibility(View.GONE);
        holder.mItemActivity.setVisibility(View.GONE);
        // A value of 0 takes the virtual row: it shows the fixed image and virtual label, hides
        // SKU, price and store, and uses the renlavel quantity instead of the converted one.
        if (bean.getIsMatchingGoods() == 0){
            // A fixed drawable replaces whatever image the recycled row last showed.
            holder.mGoodsImage.setImageResource(R.mipmap.img_zigou);
            holder.mGoodsSkuName.setVisibility(View.GONE);
            holder.mVirtualGoods.setVisibility(View.VISIBLE);
            holder.mItemPrice.setVisibility(View.GONE);
            holder.mStoreName.setVisibility(View.GONE);

            holder.mGoodsName.setText(bean.getVirtualGoodsName());
            holder.mConversionQuantity.setText(bean.getUnitName());
            holder.mConversionNum.setText("x"+bean.getRenlavelQuantity());
            // Clears any listener a recycled real-goods row still carries, so tapping a virtual
            // row opens nothing.
            holder.mLayout.setOnClickListener(null);
            // Skips the real-goods setup below; both badges stay hidden from the reset above.
            return;
        }
        // Any nonzero value reaches here. It restores the three views a virtual row hides and
        // hides the virtual label again.
        holder.mGoodsSkuName.setVisibility(View.VISIBLE);
        holder.mVirtualGoods.setVisibility(View.GONE);
        holder.mItemPrice.setVisibility(View.VISIBLE);
        holder.mStoreName.setVisibility(View.VISIBLE);
        ImageLoadUtils.loadImage(holder.mGoodsImage,bean.getGoodsImageDto());
        holder.mGoodsName.setText(bean.getGoodsName());
        holder.mGoodsSkuName.setText(bean.getGoodsSkuName());
        holder.mConversionQuantity.setText(bean.getRealGoodsSaleUnitName());
        // The count gets an x prefix: a conversion result of 5 shows as x5.
        holder.mConversionNum.setText("x"+bean.getConversionResultQuantity());
        holder.mStoreName.setText(bean.getStoreName());

        // Type 2 shows mItemSVip and type 3 shows mItemActivity. Any other value leaves both
        // hidden.
        if (bean.getPriceType() == 2) {
            holder.mItemSVip.setVisibility(View.VISIBLE);
        } else if (bean.getPriceType() == 3) {
            holder.mItemActivity.setVisibility(View.VISIBLE);
        }
        holder.mItemPrice.setText(PriceSpans.formatPlainPrice(bean.getPrice()));
        holder.mLayout.setOnClickListener(view -> {
            // Taps that ClickUtil.isValidClick rejects do nothing.
            if (!ClickUtil.isValidClick()) {
                return;
            }
            // Appending an empty string turns the goods id into text. The cast throws
            // ClassCastException if the adapter was built with a non-Activity context.
            GoodsDetailsNewActivity.startDetails((Activity) context, bean.getGoodsId() + "");
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_renlavel_goods_look, parent, false);
       return new RenlavelGoodsViewHolder(view);
    }

    /**
     * ButterKnife fills these fields through
     * RenlavelGoodsAdapter$RenlavelGoodsViewHolder_ViewBinding, so they must stay non-private and
     * their ids must match that class.
     */
    public static class RenlavelGoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_image)
        RKAnimationImageView mGoodsImage;
        @BindView(R.id.goods_name)
        JustifyTextView mGoodsName;
        @BindView(R.id.goods_sku_name)
        RKAnimationButton mGoodsSkuName;
        @BindView(R.id.virtual_goods)
        TextView mVirtualGoods;
        @BindView(R.id.conversion_quantity)
        TextView mConversionQuantity;
        @BindView(R.id.conversion_num)
        TextView mConversionNum;
        @BindView(R.id.item_price)
        TextView mItemPrice;
        @BindView(R.id.item_s_vip)
        ImageView mItemSVip;
        @BindView(R.id.item_activity)
        ImageView mItemActivity;
        @BindView(R.id.store_name)
        TextView mStoreName;
        @BindView(R.id.layout)
        RKAnimationLinearLayout mLayout;

        @SuppressLint("CutPasteId")
        RenlavelGoodsViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView. A missing id or a wrong view type throws
            // here, when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
