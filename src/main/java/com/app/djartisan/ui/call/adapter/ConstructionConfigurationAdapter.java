/*
 * Lists billing materials as selectable rows headed by an extra select-all row, so adapter
 * position p maps to item p - 1 and the header exists only when the list is non-empty. Tapping a
 * row flips its isChoose flag between 1 and 0, tapping the header sets every item to the opposite
 * of the current all-chosen state, and either tap redraws the whole list so header and rows stay
 * in step. getChosenItems then collects the items left at 1.
 */
package com.app.djartisan.ui.call.adapter;

import android.annotation.SuppressLint;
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
import com.soltatro.framework.network.bean.call.CallStewardBillingMaterialBean;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;

import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class ConstructionConfigurationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<CallStewardBillingMaterialBean> items;

    public ConstructionConfigurationAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ConstructionConfigurationViewHolder viewHolder = (ConstructionConfigurationViewHolder) holder;
        // The header shows the checked image only when every item has isChoose 1.
        if (position == 0) {
            // 第一行为全选
            viewHolder.mName.setText("全选");
            if (isAllChosen()) {
                viewHolder.mChoose.setImageResource(R.mipmap.xuanzhong);
            } else {
                viewHolder.mChoose.setImageResource(R.mipmap.icon_weixuan);
            }
            viewHolder.mLayout.setOnClickListener(view -> {
                // The tap is handled only when ClickUtil.isFastClick() returns true.
                if (!ClickUtil.isFastClick()) return;
                // If all are chosen the tap clears all to 0, otherwise it sets all to 1, so 2
                // chosen of 5 becomes 5 of 5.
                setAllChosen(isAllChosen() ? 0 : 1);
                notifyDataSetChanged();
            });
            return;
        }

        // Shift by one for the header: position 1 is item 0.
        CallStewardBillingMaterialBean item = items.get(position - 1);
        viewHolder.mName.setText(item.getStageMaterialName());
        if (item.getIsChoose() == 1) {
            viewHolder.mChoose.setImageResource(R.mipmap.xuanzhong);
        } else {
            viewHolder.mChoose.setImageResource(R.mipmap.icon_weixuan);
        }
        viewHolder.mLayout.setOnClickListener(view -> {
            if (!ClickUtil.isFastClick()) return;
            // Any value other than 1 counts as unchosen and becomes 1.
            item.setIsChoose(item.getIsChoose() == 1 ? 0 : 1);
            // The whole list is redrawn, not only this row, because this toggle may change the
            // header's all-chosen image.
            notifyDataSetChanged();
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_construction_configuration, parent, false);
        return new ConstructionConfigurationViewHolder(view);
    }

    @Override
    public int getItemCount() {
        int count = items.size();
        // An empty list shows no header at all: 0 items give 0 rows, 3 items give 4.
        return count > 0 ? (count + 1/*多一个全选*/) : count;
    }

    public void setItems(@NonNull List<CallStewardBillingMaterialBean> items) {
        // A null argument becomes an empty list; the beans are kept as given, so toggles change
        // the caller's objects.
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    public void appendItems(@NonNull List<CallStewardBillingMaterialBean> items) {
        int start = getItemCount();
        this.items.addAll(items);
        // Rows are inserted after the old last row; appending to an empty list also inserts the
        // select-all row, so 5 old and 2 new insert 2 from 6, and 0 old and 2 new insert 3 from 0.
        notifyItemRangeInserted(start, getItemCount() - start);
    }

    public static class ConstructionConfigurationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.choose)
        ImageView mChoose;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.layout)
        RKAnimationLinearLayout mLayout;

        @SuppressLint("CutPasteId")
        ConstructionConfigurationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Returns a new list in item order holding the same bean objects, not copies of them.
     */
    public List<CallStewardBillingMaterialBean> getChosenItems() {
        List<CallStewardBillingMaterialBean> chosenItems = new ArrayList<>();
        for (CallStewardBillingMaterialBean bean : items) {
            if (bean.getIsChoose() == 1) {
                chosenItems.add(bean);
            }
        }
        return chosenItems;
    }

    // 是否全选
    private boolean isAllChosen() {
        // An empty list counts as all chosen, but the header that calls this is shown only when
        // the list is non-empty.
        for (CallStewardBillingMaterialBean bean : items) {
            if (bean.getIsChoose() != 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Writes the same flag to every item; the header passes only 0 or 1.
     */
    private void setAllChosen(int isChosen) {
        for (CallStewardBillingMaterialBean bean : items) {
            bean.setIsChoose(isChosen);
        }
    }
}
