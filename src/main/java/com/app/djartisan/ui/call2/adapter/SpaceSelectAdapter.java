/*
 * Shows house spaces as tappable chips, and after any tap at most one of them is selected. The
 * list passed to the constructor is read and changed in place. A tap flips the select flag of the
 * tapped space and clears every other one. It then notifies the optional OnSpaceSelectedListener
 * and redraws all rows so their colours match the flags.
 */
package com.app.djartisan.ui.call2.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.app.djartisan.databinding.ItemHouseSpaceAddDialogBinding;
import com.soltatro.framework.network.bean.call.SpaceSimpleBean;

import app.util.ClickUtil;

import java.util.List;

public class SpaceSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SpaceSimpleBean> spaces;
    private OnSpaceSelectedListener selectListener;

    public SpaceSelectAdapter(Context context, List<SpaceSimpleBean> spaceBeans) {
        this.context = context;
        this.spaces = spaceBeans;
    }

    @Override
    public int getItemCount() {
        return spaces == null ? 0 : spaces.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ItemHouseSpaceAddDialogBinding binding = ((SpaceViewHolder) holder).binding;
        SpaceSimpleBean space = spaces.get(position);
        // A selected chip is orange with white text and no border. An unselected one is white with
        // dark text and a one-unit grey border. Every property is set each time because holders
        // are reused.
        if (space.isSelect()) {
            binding.tvAddItemName.setTextColor(Color.WHITE);
            binding.layoutAddItem.setBackgroundColor(context.getResources().getColor(R.color.c_yellow_ff7031));
            binding.layoutAddItem.getRKViewAnimationBase().setStrokeWidth(0);
        } else {
            binding.tvAddItemName.setTextColor(context.getResources().getColor(R.color.c_black_232323));
            binding.layoutAddItem.setBackgroundColor(Color.WHITE);
            binding.layoutAddItem.getRKViewAnimationBase().setStrokeWidth(1);
            binding.layoutAddItem.getRKViewAnimationBase().setStrokeColor(context.getResources().getColor(R.color.c_gray_ebebeb));
        }
        binding.tvAddItemName.setText(space.getName());
        binding.layoutAddItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ClickUtil.isValidClick(200) returns false, the tap is dropped without
                // changing any selection.
                if (!ClickUtil.isValidClick(200)) {
                    return;
                }
                // position was captured at bind time, and the full refresh below rebinds every
                // row, so each listener keeps a current position.
                toggleSpace(position);
                if (selectListener != null) {
                    // The listener gets no arguments, so it must read the selection from the
                    // shared space list, which has already been updated at this point.
                    selectListener.onSelected();
                }
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SpaceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_house_space_add_dialog, parent, false));
    }

    protected static class SpaceViewHolder extends RecyclerView.ViewHolder {
        ItemHouseSpaceAddDialogBinding binding;

        public SpaceViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemHouseSpaceAddDialogBinding.bind(itemView);
        }
    }

    public void setSelectListener(OnSpaceSelectedListener selectListener){
        this.selectListener=selectListener;
    }

    /**
     * Tapping the selected space deselects it and leaves none selected, while tapping another
     * selects it and clears the rest. With A selected and B not, tapping B makes A false and B
     * true; tapping B again makes both false.
     */
    private void toggleSpace(int position) {
        for (int j = 0; j < spaces.size(); j++) {
            SpaceSimpleBean space = spaces.get(j);
            if (position == j) {
                space.setSelect(!space.isSelect());
            } else {
                space.setSelect(false);
            }
        }
    }

    public interface OnSpaceSelectedListener{
        void onSelected();
    }
}
