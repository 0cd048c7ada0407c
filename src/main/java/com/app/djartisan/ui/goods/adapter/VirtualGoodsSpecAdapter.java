/*
 * Shows a virtual good's specs in a RecyclerView, reduced to the first two entries until a
 * separate expand view is tapped. setSpecBeans stores the full list and calls refreshList, which
 * chooses showList and sets the expand view's visibility. getItemCount and onBindViewHolder read
 * only showList. Each row shows the spec name and its values joined by a grey HTML bar, and the
 * divider is hidden on the last row.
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
import com.soltatro.framework.network.bean.renlavel.VirtualGoodsSpecBean;

import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 虚拟商品详情的规格列表
 */
public class VirtualGoodsSpecAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Full list from setSpecBeans; the caller's list object is kept as passed, not copied.
     */
    private List<VirtualGoodsSpecBean> specBeans;
    /**
     * Supplied by the caller; this adapter sets its click listener and its visibility.
     */
    private View expandView;
    /**
     * Rows actually displayed: either the same list object as specBeans or a new list holding its
     * first two items.
     */
    private List<VirtualGoodsSpecBean> showList;
    /**
     * Starts false, so a list longer than two first appears reduced.
     */
    private boolean expanded;

    public VirtualGoodsSpecAdapter(@NonNull Context context, View expandView) {
        this.context = context;
        this.expandView = expandView;
        this.showList = new ArrayList<>();
        this.specBeans = new ArrayList<>();
        expanded = false;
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
     * Example: with 4 specs and expanded false, rows 0 and 1 show and the expand view is visible;
     * a tap shows all 4 and hides the view. With 0 to 2 specs, all of them show and the view stays
     * hidden.
     */
    private void refreshList() {
        if (specBeans.size() <= 2) {
            this.expandView.setVisibility(View.GONE);
            showList = specBeans;
            notifyDataSetChanged();
        } else {
            this.expandView.setVisibility(View.VISIBLE);
            if (expanded) {
                showList = specBeans;
                notifyDataSetChanged();
                // Hidden once the list is expanded, so no tap on this view can reduce it again.
                this.expandView.setVisibility(View.GONE);
            } else {
                showList = new ArrayList<>();
                // The size check above guarantees that indexes 0 and 1 exist.
                for (int i = 0; i < 2; i++) {
                    showList.add(specBeans.get(i));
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
        // The cast holds because onCreateViewHolder only creates VirtualGoodsSpecViewHolder.
        VirtualGoodsSpecViewHolder viewHolder = (VirtualGoodsSpecViewHolder) holder;
        VirtualGoodsSpecBean bean = showList.get(position);
        viewHolder.mKeyText.setText(bean.getSpecsName());
        // Example: values S and M give "S" + bar + "M", shown as S | M with a grey bar; a single
        // value gets no bar; when CollectionUtils.isNotEmpty is false the text is empty.
        StringBuilder valueBuilder = new StringBuilder();
        if (CollectionUtils.isNotEmpty(bean.getValues())) {
            for (int i = 0; i < bean.getValues().size(); i++) {
                valueBuilder.append(bean.getValues().get(i).getVirtualSpecsVal());
                if (i != bean.getValues().size() - 1) {
                    valueBuilder.append("<font color='#d8d9da'> | </font>");
                }
            }
        }
        viewHolder.mValueText.setText(StringUtils.fromHtml(valueBuilder.toString()));
        // Both branches set visibility because recycled holders keep the state from their previous
        // row.
        if (position == showList.size() - 1) {
            viewHolder.mBottomLine.setVisibility(View.GONE);
        } else {
            viewHolder.mBottomLine.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same row layout as the attribute list, so both binding classes expect the same
        // three IDs.
        View view = LayoutInflater.from(context).inflate(R.layout.item_virtual_goods, parent, false);
        return new VirtualGoodsSpecViewHolder(view);
    }

    /**
     * expanded is not reset, so a list set after the user expanded shows in full at once.
     */
    public void setSpecBeans(@NonNull List<VirtualGoodsSpecBean> specBeans) {
        this.specBeans = specBeans;
        refreshList();
    }

    public static class VirtualGoodsSpecViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.key_text)
        TextView mKeyText;
        @BindView(R.id.value_text)
        TextView mValueText;
        @BindView(R.id.bottom_line)
        View mBottomLine;

        @SuppressLint("CutPasteId")
        VirtualGoodsSpecViewHolder(View view) {
            super(view);
            // Fills the three @BindView fields by finding their IDs in the row view.
            ButterKnife.bind(this, view);
        }
    }
}
