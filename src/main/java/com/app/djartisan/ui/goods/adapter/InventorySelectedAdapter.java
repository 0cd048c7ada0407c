/*
 * Shows the materials currently selected in an InventoryMaterialAdapter, using the same row layout
 * and its bindItem. The rows are a snapshot that reloadSelected takes from the other adapter's
 * live selection map, so the caller must reload after selections change elsewhere. Amount changes
 * made here write straight into that shared map. They then refresh the other adapter and fire its
 * onSelectedCountChanged, keeping both lists in step.
 */
package com.app.djartisan.ui.goods.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.materials.InventoryMaterialsBean;
import com.soltatro.library.date.DecimalUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressLint({"CheckResult"})
public class InventorySelectedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;

    private final InventoryMaterialAdapter inventoryAdapter;
    private final List<InventoryMaterialsBean> items;

    public InventorySelectedAdapter(@NonNull Context context,
                                    InventoryMaterialAdapter inventoryAdapter) {
        this.context = context;
        this.inventoryAdapter = inventoryAdapter;
        items = new ArrayList<>();
    }

    // Rebuilds the snapshot in map iteration order; an empty map gives zero rows.
    public void reloadSelected() {
        this.items.clear();
        Map<String, InventoryMaterialsBean> selectedMap = inventoryAdapter.getSelectedMap();
        for (Map.Entry<String, InventoryMaterialsBean> e : selectedMap.entrySet()) {
            items.add(e.getValue());
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        InventoryMaterialAdapter.InventoryMaterialViewHolder inventoryMaterialViewHolder = (InventoryMaterialAdapter.InventoryMaterialViewHolder) viewHolder;
        InventoryMaterialsBean item = items.get(position);
        inventoryAdapter.bindItem(inventoryMaterialViewHolder, item);
        // Reads the amount from the shared map rather than from this list, so the picker follows
        // changes made in the other adapter; a missing SKU shows 0.0.
        InventoryMaterialsBean selectedItem = inventoryAdapter.getSelectedMap().get(item.getGoodsSkuId());
        if (selectedItem != null) {
            inventoryMaterialViewHolder.amountCart.setText(DecimalUtil.toDouble(selectedItem.getNumber()));
        } else {
            inventoryMaterialViewHolder.amountCart.setText(0.0);
        }
        inventoryMaterialViewHolder.amountCart.setNumberDecimal(true);
        inventoryMaterialViewHolder.amountCart.setOnAmountChangeListener((amountCart, amount) -> {
            InventoryMaterialsBean selectedItem2 = item;
            // Zero removes the SKU from the shared map and drops the row here. A nonzero amount
            // updates the mapped bean, falling back to this row's bean, and puts it back under the
            // row's SKU id. Unlike the source adapter, this path makes no onAmountUnavailable
            // call.
            if (amount == 0) {
                inventoryAdapter.getSelectedMap().remove(selectedItem2.getGoodsSkuId());
                items.remove(selectedItem2);
                notifyDataSetChanged();
            } else {
                selectedItem2 = inventoryAdapter.getSelectedMap().get(selectedItem2.getGoodsSkuId());
                if (selectedItem2 == null) {
                    selectedItem2 = item;
                }
                selectedItem2.setNumber(BigDecimal.valueOf(amount));
                inventoryAdapter.getSelectedMap().put(item.getGoodsSkuId(), selectedItem2);
            }
            // The source adapter is redrawn on every change so its pickers show the new amount,
            // and then the count is reported.
            inventoryAdapter.notifyDataSetChanged();
            inventoryAdapter.onSelectedCountChanged(inventoryAdapter.getSelectedMap().size());
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        View itemView = LayoutInflater.from(context).inflate(
                R.layout.item_inventorymaterial, viewGroup, false);
        return new InventoryMaterialAdapter.InventoryMaterialViewHolder(itemView);
    }
}
