/*
 * A RecyclerView adapter that shows ServicePointsBean records, one row per record, all in a single
 * layout. Callers replace the whole list with setItems or append a page with addItems. The list is
 * read on every getItemCount and bind, so changes made to it outside these two methods are not
 * announced to the RecyclerView.
 */
package com.app.djartisan.ui.my.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.craftsman.ServicePointsBean;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ExperienceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Not final: setItems swaps in the caller's list itself, not a copy.
     */
    private List<ServicePointsBean> items;

    public ExperienceAdapter(@NonNull Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void addItems(@NonNull List<ServicePointsBean> items) {
        this.items.addAll(items);
        // The range starts at the old size: with 10 rows and 5 added, the size becomes 15 and rows
        // 10 through 14 are announced as inserted.
        notifyItemRangeInserted(this.items.size() - items.size(), items.size());
    }

    public void setItems(@NonNull List<ServicePointsBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ServicePointsViewHolder.
        ServicePointsViewHolder viewHolder = (ServicePointsViewHolder) holder;
        ServicePointsBean bean = items.get(position);
        viewHolder.mHousePosition.setText(bean.getHousePosition());
        // The rating bar is hidden on every row, whatever the bean holds.
        viewHolder.mStarLevel.setVisibility(View.GONE);
        viewHolder.mRemark.setText(bean.getRemark());
        // Zero and positive values take the first colour and a "+" prefix; negative values take
        // the second colour and keep the minus from their own string form, so 5 shows as +5 and -3
        // as -3.
        int color = Color.parseColor(bean.getIntegralValue() >= 0 ? "#77bf29" : "#d0021b");
        String str = bean.getIntegralValue() >= 0 ? "+" : "";
        viewHolder.mIntegralValue.setTextColor(color);
        viewHolder.mIntegralValue.setText(str + bean.getIntegralValue());
        viewHolder.mCreateDate.setText(bean.getCreateDate());
        // Visibility is set on both branches because recycled holders carry the previous row's
        // state; a null or empty comment hides the text.
        if (TextUtils.isEmpty(bean.getEvaluateComment())) {
            viewHolder.mContent.setVisibility(View.GONE);
        } else {
            viewHolder.mContent.setVisibility(View.VISIBLE);
            viewHolder.mContent.setText(bean.getEvaluateComment());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_service_points, parent, false);
        return new ServicePointsViewHolder(itemView);
    }

    public static class ServicePointsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.housePosition)        TextView        mHousePosition;
        @BindView(R.id.starLevel)            RatingBar       mStarLevel;
        @BindView(R.id.starLevel_layout)     AutoLinearLayout mStarLevelLayout;
        @BindView(R.id.remark)               TextView        mRemark;
        @BindView(R.id.integralValue)        TextView        mIntegralValue;
        @BindView(R.id.createDate)           TextView        mCreateDate;
        @BindView(R.id.content)              TextView        mContent;

        @SuppressLint("CutPasteId")
        ServicePointsViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through
            // ExperienceAdapter$ServicePointsViewHolder_ViewBinding; an id missing from
            // item_service_points throws here.
            ButterKnife.bind(this, itemView);
        }
    }
}
