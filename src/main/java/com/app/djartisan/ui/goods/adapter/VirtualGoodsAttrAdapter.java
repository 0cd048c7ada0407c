/*
 * Shows a virtual good's attributes in a RecyclerView, reduced to the first two entries until a
 * separate expand view is tapped. setAttrBeans stores the full list and calls refreshList, which
 * picks showList and sets the expand view's visibility. getItemCount and onBindViewHolder read
 * only showList. Each row shows the attribute name and its values joined by a grey HTML bar, and
 * the divider is hidden on the last row.
 */
package com.app.djartisan.ui.goods.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.renlavel.VirtualGoodsAttrBean;

import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 虚拟商品详情的属性列表
 */
public class VirtualGoodsAttrAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Full list from setAttrBeans; the caller's list object is kept as passed, not copied.
     */
    private List<VirtualGoodsAttrBean> attrBeans;
    /**
     * Rows actually displayed: either the same list object as attrBeans or a new list holding its
     * first two items.
     */
    private List<VirtualGoodsAttrBean> showList;
    /**
     * Starts false, so a list longer than two first appears reduced.
     */
    private boolean expanded;

    /**
     * Supplied by the caller; this adapter sets its click listener and its visibility.
     */
    private View expandView;

    public VirtualGoodsAttrAdapter(@NonNull Context context, View expandView) {
        this.context = context;
        this.expandView = expandView;
        this.showList = new ArrayList<>();
        this.attrBeans = new ArrayList<>();
        expanded = false;

        // Replaces any click listener already set on expandView.
        this.expandView.setOnClickListener((View v) -> {
            // The toggle runs only when ClickUtil.isFastClick() returns true; otherwise the click
            // is ignored.
            if (!ClickUtil.isFastClick()) {
                return;
            }
            expanded = !expanded;
            refreshList();
        });
    }

    /**
     * Example: with 5 attributes and expanded false, rows 0 and 1 show and the expand view is
     * visible; after a tap all 5 show and the view is hidden. With 2 or fewer, every row shows and
     * the view stays hidden whatever expanded holds.
     */
    private void refreshList() {
        if (attrBeans.size() <= 2) {
            this.expandView.setVisibility(View.GONE);
            showList = attrBeans;
            notifyDataSetChanged();
        } else {
            this.expandView.setVisibility(View.VISIBLE);
            if (expanded) {
                showList = attrBeans;
                notifyDataSetChanged();
                // Hidden once the list is expanded, so no tap on this view can reduce it again.
                this.expandView.setVisibility(View.GONE);
            } else {
                showList = new ArrayList<>();
                // The size check above guarantees that indexes 0 and 1 exist.
                for (int i = 0; i < 2; i++) {
                    showList.add(attrBeans.get(i));
                }
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getItemCount() {
        return showList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates VirtualGoodsAttrViewHolder.
        VirtualGoodsAttrViewHolder viewHolder = (VirtualGoodsAttrViewHolder) holder;
        VirtualGoodsAttrBean bean = showList.get(position);
        viewHolder.mKeyText.setText(bean.getAttrName());

        // Example: values A, B, C give "A" + bar + "B" + bar + "C", shown as A | B | C with grey
        // bars; when CollectionUtils.isNotEmpty is false the value text is empty.
        StringBuilder valueBuilder = new StringBuilder();
        if (CollectionUtils.isNotEmpty(bean.getValues())) {
            for (int i = 0; i < bean.getValues().size(); i++) {
                valueBuilder.append(bean.getValues().get(i).getVirtualAttrVal());
                // Skips the bar after the last value.
                if (i != bean.getValues().size() - 1) {
                    valueBuilder.append("<font color='#d8d9da'> | </font>");
                }
            }
        }
        viewHolder.mValueText.setText(StringUtils.fromHtml(valueBuilder.toString()));
        // Both branches set visibility because holders are recycled: a holder that was last before
        // may be reused for a middle row.
        if (position == showList.size() - 1) {
            viewHolder.mBottomLine.setVisibility(View.GONE);
        } else {
            viewHolder.mBottomLine.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only for layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_virtual_goods, parent, false);
        return new VirtualGoodsAttrViewHolder(view);
    }

    /**
     * expanded is not reset, so a list set after the user expanded shows in full at once.
     */
    public void setAttrBeans(@NonNull List<VirtualGoodsAttrBean> attrBeans) {
        this.attrBeans = attrBeans;
        refreshList();
    }

    public static class VirtualGoodsAttrViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.key_text)
        TextView mKeyText;
        @BindView(R.id.value_text)
        TextView mValueText;
        @BindView(R.id.bottom_line)
        View mBottomLine;

        @SuppressLint("CutPasteId")
        VirtualGoodsAttrViewHolder(View view) {
            super(view);
            // Fills the three @BindView fields by finding their IDs in the row view.
            ButterKnife.bind(this, view);
        }
    }
}
