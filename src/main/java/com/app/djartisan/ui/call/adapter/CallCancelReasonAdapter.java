/*
 * Shows cancel reasons as a single-choice list. Selection state lives on each
 * CallCancelReasonBean. Tapping a row marks as selected only the beans whose reasonConfigItemId
 * matches that row, redraws the list, then tells the optional listener. getSelectedReason scans
 * for the first selected bean, so callers read the choice from the data rather than from the
 * views.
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
import com.soltatro.framework.network.bean.call.CallCancelReasonBean;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 取消原因列表
 */
public class CallCancelReasonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced wholesale by setItems. getItems returns this same list, so changes made through it
     * show only after the next notify.
     */
    private List<CallCancelReasonBean> reasonList;
    private final Context context;
    private OnReasonSelectedListener listener;

    public CallCancelReasonAdapter(@NonNull Context context) {
        this.context = context;
        reasonList = new ArrayList<>();
    }

    public void setItems(@NonNull List<CallCancelReasonBean> items) {
        this.reasonList = items;
        notifyDataSetChanged();
    }

    public List<CallCancelReasonBean> getItems() {
        return reasonList;
    }

    /**
     * Returns null when no bean is selected, e.g. freshly loaded items with no preset selection
     * and no tap yet.
     */
    public CallCancelReasonBean getSelectedReason() {
        for (CallCancelReasonBean bean : this.reasonList) {
            if (bean.isSelect()) {
                return bean;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return reasonList.size();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CallCancelReasonViewHolder viewHolder = (CallCancelReasonViewHolder) holder;
        CallCancelReasonBean bean = reasonList.get(position);
        viewHolder.mName.setText(bean.getCancelReason());
        // The checkbox image follows the bean's flag, so the redraw after selectReason shows the
        // new choice.
        viewHolder.mSelectImg.setImageResource(bean.isSelect() ? R.mipmap.icon_resaon_checkbox_selected : R.mipmap.icon_resaon_checkbox_default);

        // The click listener captures the bean bound at this position; a rebind for another item
        // installs a new listener.
        viewHolder.mLayout.setOnClickListener(view -> {
            // Taps are dropped when ClickUtil.canClick(200) returns false.
            if (!ClickUtil.canClick(200)) {
                return;
            }
            selectReason(bean.getReasonConfigItemId());
            // The listener is optional. It is told after the flags change, so getSelectedReason
            // already returns the new reason.
            if (listener != null) {
                listener.onReasonSelected();
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View ItemView = LayoutInflater.from(context).inflate(R.layout.item_call_cancel_reason, parent, false);
        return new CallCancelReasonViewHolder(ItemView);
    }

    public static class CallCancelReasonViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.select_img)
        ImageView mSelectImg;
        @BindView(R.id.layout)
        AutoLinearLayout mLayout;

        @SuppressLint("CutPasteId")
        CallCancelReasonViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setListener(OnReasonSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 设置数据列表选中效果
     */
    private void selectReason(Long id) {
        for (CallCancelReasonBean bean : this.reasonList) {
            bean.setSelect(bean.getReasonConfigItemId().equals(id));
        }
        // Full redraw because both the previously selected row and the new one change.
        notifyDataSetChanged();
    }

    /**
     * The callback carries no arguments; the receiver reads the choice through getSelectedReason.
     */
    public interface OnReasonSelectedListener {
        void onReasonSelected();
    }
}
