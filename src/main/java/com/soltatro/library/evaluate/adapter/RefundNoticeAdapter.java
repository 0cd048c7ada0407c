/*
 * Shows refund notice rows, each an Object[] holding a title, content text, an info-icon flag and
 * a copy-button flag. One adapter-wide viewType, set through setRefundGoods, picks the layout for
 * every row and controls whether the last divider is shown. Tapping the info icon opens a dialog
 * chosen by the row's title, using refundGoods or extraText, which are read at tap time. Tapping
 * the copy button puts the content on the clipboard and shows a toast. setRows replaces the list,
 * appendRows adds to it, and both redraw every row.
 */
package com.soltatro.library.evaluate.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.network.bean.eshop.RefundGoodsBean;
import com.soltatro.library.R;
import com.soltatro.library.goods.details.dialog.CarryFreightDialog;
import com.soltatro.library.goods.details.dialog.GoodsAttrsDialog;
import com.bravoza.frame.library.view.ToastUtil;

import app.util.ClickUtil;
import app.util.ClipboardUtils;

import java.util.ArrayList;
import java.util.List;

public class RefundNoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each row must hold a String at [0] and [1] and a non-null Boolean at [2] and [3]. Anything
     * else fails in the casts or unboxing in onBindViewHolder.
     */
    private List<Object[]> rows;
    private final Context context;
    /**
     * One value for all rows, since getItemViewType ignores position. 2 selects
     * item_returnrefund04 and keeps every divider.
     */
    private int viewType;
    /**
     * Kept only to pass into CarryFreightDialog when an info icon is tapped.
     */
    private List<RefundGoodsBean> refundGoods;
    private String extraText;

    public RefundNoticeAdapter(@NonNull Context context) {
        this.context = context;
        this.rows = new ArrayList<>();
    }

    public void setRows(List<Object[]> rows) {
        // Replaces the current list, so later appendRows calls add to the list passed in here.
        this.rows = rows != null ? rows : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void appendRows(List<Object[]> extraRows) {
        // addAll writes into the stored list, so a list the caller handed to setRows grows as
        // well. A null argument adds nothing.
        this.rows.addAll(extraRows != null ? extraRows : new ArrayList<>());
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so the new viewType only affects rows created after the next setRows,
     * appendRows or other refresh.
     */
    public void setRefundGoods(List<RefundGoodsBean> refundGoods, int viewType) {
        this.refundGoods = refundGoods;
        this.viewType = viewType;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Receives the value getItemViewType returned, which is always the adapter's current
        // viewType field.
        View view = (viewType == 2) ?
                LayoutInflater.from(context).inflate(R.layout.item_returnrefund04, viewGroup, false) :
                LayoutInflater.from(context).inflate(R.layout.item_returnrefund03, viewGroup, false);
        return new NoticeViewHolder(view);
    }

    @Override
    @SuppressLint("")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NoticeViewHolder vh = (NoticeViewHolder) holder;
        Object[] row = rows.get(position);

        vh.titleView.setText((String) row[0]);
        vh.contentView.setText((String) row[1]);
        // Unboxes the flag, so a null at [2] throws here.
        if ((boolean) row[2]) {
            vh.noticeIcon.setVisibility(View.VISIBLE);
            vh.noticeIcon.setOnClickListener(view -> {
                if (!ClickUtil.canClick()) return;
                // The switch matches the row title exactly. A title that matches neither case
                // makes the tap do nothing, and the minimum-purchase-fee title opens
                // GoodsAttrsDialog with extraText.
                String key = String.valueOf(row[0]);
                switch (key) {
                    case "":
                        CarryFreightDialog.showCarryFreightDialog(context, "", refundGoods);
                        break;
                    case "最低购买金额的补齐费用":
                        GoodsAttrsDialog.showGoodsAttrsDialog(context, "", null, extraText);
                        break;
                }
            });
        } else {
            vh.noticeIcon.setVisibility(View.GONE);
        }
        if ((boolean) row[3]) {
            vh.copyButton.setVisibility(View.VISIBLE);
        } else {
            vh.copyButton.setVisibility(View.GONE);
        }
        // With 3 rows and viewType 1, rows 0 and 1 show the divider and row 2 hides it. With
        // viewType 2, all three show it. Because appendRows redraws every row, the old last row
        // gets its divider back.
        if (position == rows.size() - 1 && this.viewType != 2) {
            vh.dividerLine.setVisibility(View.GONE);
        } else {
            vh.dividerLine.setVisibility(View.VISIBLE);
        }
        // Set even when the copy button is hidden. It copies row[1], the same text shown in
        // contentView.
        vh.copyButton.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) return;
            ClipboardUtils.copyToClipboard(context, (String) row[1]);
            ToastUtil.show(context, "");
        });
    }

    /**
     * Holds the row's child views, looked up once per inflated layout. Both layouts must provide
     * all five ids.
     */
    private static class NoticeViewHolder extends RecyclerView.ViewHolder {

        private final ImageView noticeIcon;
        private final TextView titleView;
        private final TextView contentView;
        private final TextView copyButton;
        private final View dividerLine;

        @SuppressLint("CutPasteId")
        NoticeViewHolder(View itemView) {
            super(itemView);
            this.noticeIcon = itemView.findViewById(R.id.notice);
            this.titleView = itemView.findViewById(R.id.title);
            this.contentView = itemView.findViewById(R.id.content);
            this.copyButton = itemView.findViewById(R.id.copy);
            this.dividerLine = itemView.findViewById(R.id.line);
        }
    }
}
