/*
 * Shows brand names as toggle buttons whose chosen state lives in each BrandBean's isChoose flag.
 * Tapping a brand flips its flag, and when it becomes chosen every other brand in the list is
 * cleared, so choosing is single-select; the listener is then told and all rows are redrawn.
 * Because the flags are on the beans, whoever holds the same list sees the selection. At bind time
 * the flag sets text color, background and border width.
 */
package com.app.djartisan.ui.call2.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.app.djartisan.call.dialog2.BrandFilterDialog;
import com.app.djartisan.databinding.ItemCallBrandLikeItemBinding;
import com.soltatro.framework.network.bean.renlavel.BrandBean;

import java.util.List;

public class BrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Null until setBrands runs; getItemCount reads its size.
     */
    private List<BrandBean> brands;
    BrandFilterDialog.OnCompleteListener listener;

    public BrandAdapter(Context context) {
        this.context = context;
    }

    public void setBrands(List<BrandBean> brands) {
        this.brands = brands;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        BrandViewHolder holder = (BrandViewHolder) viewHolder;
        BrandBean brand = brands.get(i);
        holder.binding.brandBut.setText(brand.getBrandName());
        holder.binding.brandBut.setOnClickListener(v -> {
            // A second tap on a chosen brand clears it, so the list can end with no brand chosen.
            if (brand.getIsChoose() == 1) {
                brand.setIsChoose(0);
            } else {
                brand.setIsChoose(1);
                // 单选->只允许选中当前项，其它项设为未选中状态
                selectOnly(i);
            }
            // Called after the flags are changed, so the listener sees the new selection.
            if (listener != null) {
                listener.onComplete();
            }
            // A full refresh is needed because choosing one brand can change the look of every
            // other row.
            notifyDataSetChanged();
        });

        if (brand.getIsChoose() == 1) {
            holder.binding.brandBut.setTextColor(Color.WHITE);
            holder.binding.brandBut.setBackgroundColor(Color.parseColor("#ff7031"));
            // The chosen button is filled with no border; unchosen buttons are white with a border
            // of width 1.
            holder.binding.brandBut.getRKViewAnimationBase().setStrokeWidth(0);
        } else {
            holder.binding.brandBut.setTextColor(Color.parseColor("#767676"));
            holder.binding.brandBut.setBackgroundColor(Color.WHITE);
            holder.binding.brandBut.getRKViewAnimationBase().setStrokeWidth(1);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_call_brand_like_item, viewGroup, false);
        return new BrandViewHolder(itemView);
    }

    public void setListener(BrandFilterDialog.OnCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * 单选：只保留指定位置的品牌选中，其他品牌取消选中
     *
     * @param selectedPosition 当前要选中的下标
     */
    private void selectOnly(int selectedPosition) {
        // Clears isChoose on every brand except selectedPosition, which is left as set by the
        // caller; with three brands and position 1, brands 0 and 2 end at 0.
        for (int i = 0; i < brands.size(); i++) {
            BrandBean brand = brands.get(i);
            if (i != selectedPosition) {
                brand.setIsChoose(0);
            }
        }
    }

    private static class BrandViewHolder extends RecyclerView.ViewHolder {

        ItemCallBrandLikeItemBinding binding;
        public BrandViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds to the view that onCreateViewHolder already inflated instead of inflating
            // again.
            binding = ItemCallBrandLikeItemBinding.bind(itemView);
        }
    }
}
