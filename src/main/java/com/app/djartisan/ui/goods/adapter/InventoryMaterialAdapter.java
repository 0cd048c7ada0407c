/*
 * Lists inventory materials with a decimal amount picker on each row and tracks the chosen amounts
 * in a map keyed by goods SKU id. Picking a nonzero amount stores the row's bean with that amount,
 * picking zero removes it, and each change reports the map size through onSelectedCountChanged.
 * Subclasses supply that callback and onAmountUnavailable. The map is exposed live through
 * getSelectedMap, and bindItem is public, so InventorySelectedAdapter reuses both for its own
 * rows. Selections survive setItems and addItems because neither touches the map.
 */
package com.app.djartisan.ui.goods.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.materials.InventoryMaterialsBean;
import com.soltatro.library.date.DecimalUtil;
import com.soltatro.library.ui.goods.activity.GoodsDetailsNewActivity;
import com.soltatro.library.widget.view.AmountCart3View;
import com.soltatro.library.widget.view.TagTextView;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ClickUtil;
import app.util.ImageLoadUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint({"CheckResult", "SetTextI18n"})
public abstract class InventoryMaterialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private List<InventoryMaterialsBean> items;
    // Holds one entry per SKU id; putting a second bean with the same id replaces the first.
    private final Map<String, InventoryMaterialsBean> selectedMap;

    // Appends to the current list, and null is treated as nothing to add.
    public void addItems(List<InventoryMaterialsBean> items) {
        if (items == null) items = new ArrayList<>();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setItems(@NonNull List<InventoryMaterialsBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    protected InventoryMaterialAdapter(@NonNull Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        selectedMap = new HashMap<>();
    }

    // Returns a new list of the map's values in HashMap iteration order, which need not match the
    // row order.
    public List<InventoryMaterialsBean> getSelectedItems() {
        List<InventoryMaterialsBean> selectedItems = new ArrayList<>();
        for (Map.Entry<String, InventoryMaterialsBean> e : selectedMap.entrySet()) {
            selectedItems.add(e.getValue());
        }
        return selectedItems;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        InventoryMaterialViewHolder inventoryMaterialViewHolder = (InventoryMaterialViewHolder) viewHolder;
        InventoryMaterialsBean item = items.get(position);
        // Only the last row shows its bottom line.
        if (position == items.size() - 1) {
            inventoryMaterialViewHolder.bottomLine.setVisibility(View.VISIBLE);
        } else {
            inventoryMaterialViewHolder.bottomLine.setVisibility(View.GONE);
        }
        // bindItem also detaches the old amount listener, which captured the previously bound
        // item, before the amount is set below and a new listener is attached.
        bindItem(inventoryMaterialViewHolder, item);
        // The picker shows the stored amount for a selected SKU and 0.0 otherwise, since a
        // recycled holder would keep the last row's number.
        InventoryMaterialsBean selectedItem = selectedMap.get(item.getGoodsSkuId());
        if (selectedItem != null) {
            inventoryMaterialViewHolder.amountCart.setText(DecimalUtil.toDouble(selectedItem.getNumber()));
        } else {
            inventoryMaterialViewHolder.amountCart.setText(0.0);
        }
        inventoryMaterialViewHolder.amountCart.setNumberDecimal(true);
        inventoryMaterialViewHolder.amountCart.setOnAmountChangeListener((amountCart, amount) -> {
            InventoryMaterialsBean selectedItem2 = item;
            // Zero deselects. A nonzero amount updates the existing map entry. If the SKU is not
            // in the map yet, it first calls onAmountUnavailable with the picker view and then
            // stores this row's bean. For example, choosing 2.5 sets the bean's number to
            // BigDecimal 2.5, and the count grows by one only if the SKU was new.
            if (amount == 0) {
                selectedMap.remove(selectedItem2.getGoodsSkuId());
            } else {
                selectedItem2 = selectedMap.get(selectedItem2.getGoodsSkuId());
                if (selectedItem2 == null) {
                    onAmountUnavailable(inventoryMaterialViewHolder.amountCart);
                    selectedItem2 = item;
                }
                selectedItem2.setNumber(BigDecimal.valueOf(amount));
                selectedMap.put(selectedItem2.getGoodsSkuId(), selectedItem2);
            }
            onSelectedCountChanged(selectedMap.size());
        });
    }

    protected abstract void onAmountUnavailable(View view);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        View itemView = LayoutInflater.from(context).inflate(
                R.layout.item_inventorymaterial, viewGroup, false);
        return new InventoryMaterialViewHolder(itemView);
    }

    // Returns the live map, not a copy; callers that change it must refresh the adapter and report
    // the count themselves, as InventorySelectedAdapter does.
    public Map<String, InventoryMaterialsBean> getSelectedMap() {
        return this.selectedMap;
    }

    public abstract void onSelectedCountChanged(int size);

    // Replaces all selections, keyed by SKU id so duplicates keep the last bean, then reports the
    // count and redraws.
    public void setSelectedItems(@NonNull List<InventoryMaterialsBean> selectedItems) {
        selectedMap.clear();
        for (InventoryMaterialsBean selectedItem : selectedItems) {
            selectedMap.put(selectedItem.getGoodsSkuId(), selectedItem);
        }
        onSelectedCountChanged(selectedMap.size());
        notifyDataSetChanged();
    }

    // Fills the views that do not depend on selection state. The returnable count sets both the
    // label text and the picker's storage limit.
    public void bindItem(@NonNull InventoryMaterialViewHolder viewHolder, @NonNull InventoryMaterialsBean item) {
        ImageLoadUtils.loadImage(viewHolder.imageView, item.getImageUrl());
        viewHolder.nameView.setText(item.getGoodsSkuName());
        viewHolder.amountCart.setOnAmountChangeListener(null);
        viewHolder.valueNameView.setText("可退货数:" + DecimalUtil.format(item.getMayCount()));
        viewHolder.specView.setText("规格：" + item.getSpecsValName());

        // 设置数量选择库存
        viewHolder.amountCart.setGoodsStorage(DecimalUtil.toDouble(item.getMayCount()));

        // One shared listener opens goods details from the image, name, count label or the ok
        // layout. It ignores clicks while ClickUtil.canClick() returns false, and the context must
        // be an Activity.
        View.OnClickListener listener = v -> {
			if (!ClickUtil.canClick()) {
				return;
			}
			GoodsDetailsNewActivity.startDetails((Activity) context, item.getGoodsId());
		};
        viewHolder.imageView.setOnClickListener(listener);
        viewHolder.nameView.setOnClickListener(listener);
        viewHolder.valueNameView.setOnClickListener(listener);
        viewHolder.okLayout.setOnClickListener(listener);
    }

    // Public so InventorySelectedAdapter can inflate the same layout and pass its holders to
    // bindItem.
    public static class InventoryMaterialViewHolder extends RecyclerView.ViewHolder {

        public final RKAnimationImageView imageView;
        public final TagTextView nameView;
        public final TextView valueNameView;
        public final TextView valueName2View;
        public final AmountCart3View amountCart;
        public final View bottomLine;
        private final AutoLinearLayout okLayout;
        private final TextView specView;

        @SuppressLint("CutPasteId")
        InventoryMaterialViewHolder(View itemView) {
            super(itemView);
            bottomLine = itemView.findViewById(R.id.bottom_line);
            imageView = itemView.findViewById(R.id.item_image);
            nameView = itemView.findViewById(R.id.item_name);
            valueNameView = itemView.findViewById(R.id.item_valueNameArr);
            valueName2View = itemView.findViewById(R.id.item_valueNameArr2);
            amountCart = itemView.findViewById(R.id.item_amount);
            okLayout = itemView.findViewById(R.id.ok_layout);
            specView = itemView.findViewById(R.id.item_spec);
        }
    }
}
