/*
 * Lists acceptance entries, each with a title, an image flow and a remark box, and reports remark
 * edits to the subclass through onItemsUpdated. The imageHelpers list is matched to items by
 * position, so it needs at least as many pickers as there are items. When acceptType is 2, each
 * bind first restores images and remark from AcceptCache under the key given to setCacheKey, so
 * that key should be set before rows bind. hasEditedItems later tells whether any remark was
 * marked as changed.
 */
package com.app.djartisan.ui.acceptance.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.app.djartisan.cache.accept.AcceptCache;
import com.soltatro.framework.network.bean.accept.AcceptCacheBean;
import com.soltatro.framework.network.bean.accept.SingleAcceptanceListBean;
import com.soltatro.library.date.ImagePicker2;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.bravoza.frame.library.view.custom.RKFlowLayout;
import com.zhy.autolayout.AutoLinearLayout;

import app.route.navigation.PageNavigator;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class SubmitAcceptanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * One picker per row, looked up by the same position as items.
     */
    private final List<ImagePicker2> imageHelpers;
    /**
     * Only the value 2 enables restoring from the cache in onBindViewHolder.
     */
    private final int acceptType;
    private List<SingleAcceptanceListBean> items;
    private final Context context;
    /**
     * Null until setCacheKey runs, and passed as is to every AcceptCache lookup.
     */
    private String cacheKey;

    public SubmitAcceptanceAdapter(@NonNull Context context, List<ImagePicker2> imageHelpers, int acceptType) {
        this.context = context;
        items = new ArrayList<>();
        this.imageHelpers = imageHelpers;
        this.acceptType = acceptType;
    }

    public void setItems(List<SingleAcceptanceListBean> items) {
        // A null list becomes empty, so getItemCount returns 0 instead of throwing.
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint({"SetTextI18n", "RecyclerView"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AcceptanceConfirmViewHolder viewHolder = (AcceptanceConfirmViewHolder) holder;
        SingleAcceptanceListBean listBean = items.get(position);
        viewHolder.titleView.setText(listBean.getTechnologyName());
        // Points this row's picker at the recycled flow layout so its images draw into the row now
        // on screen.
        imageHelpers.get(position).setFlowLayout(viewHolder.flowLayout);
        // The old watcher comes off before the cached text is set below, so restoring a remark
        // cannot fire a watcher left from an earlier bind and mark an item as edited.
        viewHolder.remarkEdit.removeTextChangedListener(viewHolder.remarkWatcher);
        AcceptCacheBean cacheGoodsBean = AcceptCache.getInstance().getCache(cacheKey, listBean.getAcceptFormId());
        if (cacheGoodsBean != null && acceptType == 2) {
            if (!CollectionUtils.isEmpty(cacheGoodsBean.getImageAttrs())) {
                imageHelpers.get(position).setImages(cacheGoodsBean.getImageAttrs());
            }

            if (!TextUtils.isEmpty(cacheGoodsBean.getRemark())) {
                viewHolder.remarkEdit.setText(cacheGoodsBean.getRemark());
                // Copying the cached remark into the bean makes it the baseline the watcher
                // compares against, so restored text alone does not count as an edit.
                listBean.setRemark(cacheGoodsBean.getRemark());
            }

        }
        viewHolder.remarkImage.setOnClickListener(v -> {
            viewHolder.remarkEdit.setHint("请输入备注");
            KeyboardUtils.showSoftInput(viewHolder.remarkEdit);
        });
        // A new watcher per bind captures this row's listBean and position; it is stored on the
        // holder so the next bind can remove it.
        viewHolder.remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // The edit flag is set only when the trimmed text differs from the stored
                    // remark: with remark "ok", typing "ok " leaves the flag alone. Once set,
                    // nothing here clears it.
                    if (!s.toString().trim().equals(listBean.getRemark())) {
                        items.get(position).setEditText(true);
                    }
                    items.get(position).setRemark(s.toString().trim());
                    // The whole list goes to the subclass after every text change, not just the
                    // changed item.
                    onItemsUpdated(items);
                }
            }
        };
        viewHolder.remarkEdit.addTextChangedListener(viewHolder.remarkWatcher);
        viewHolder.seeDetailLayout.setOnClickListener(view -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            // The context must be an Activity, or this cast throws ClassCastException.
            PageNavigator.openDeliveryDetails((Activity) context,listBean.getTechnologyId());
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_acceptance_confirm_layout, parent, false);
        return new AcceptanceConfirmViewHolder(view);
    }

    public abstract void onItemsUpdated(List<SingleAcceptanceListBean> itemsUpdated);

    private static class AcceptanceConfirmViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final RKFlowLayout flowLayout;
        private final ClearWriteEditText remarkEdit;
        private final ImageView remarkImage;
        private final AutoLinearLayout seeDetailLayout;
        private TextWatcher remarkWatcher;

        @SuppressLint("CutPasteId")
        AcceptanceConfirmViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            flowLayout = itemView.findViewById(R.id.flow);
            remarkEdit = itemView.findViewById(R.id.remark_et);
            remarkImage = itemView.findViewById(R.id.remark_img);
            seeDetailLayout = itemView.findViewById(R.id.see_detail_layout);
        }
    }


    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    /**
     * False for a null or empty list. Otherwise it is true as soon as any item carries the edit
     * flag, which the remark watcher sets.
     */
    public boolean hasEditedItems() {
        if (CollectionUtils.isEmpty(items)) {
            return false;
        }
        for (SingleAcceptanceListBean item : items) {
            if (item.isEditText()) {
                return true;
            }
        }
        return false;
    }
}
