/*
 * Lists service-point records, each row showing house position, an optional star rating, remark,
 * signed points value, date and optional comment. addData appends a page and reports only the new
 * range; setData replaces the list and redraws all rows. onBindViewHolder sets visibility in both
 * branches for each optional view, so recycled rows never keep the previous record's state.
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
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class ServicePointsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ServicePointsBean> pointsList;

    public ServicePointsAdapter(@NonNull Context context) {
        this.context = context;
        pointsList = new ArrayList<>();
    }

    /**
     * The insertion start is computed after addAll. For example, 20 rows plus 10 gives 30 - 10 =
     * 20.
     */
    public void addData(@NonNull List<ServicePointsBean> pointsList) {
        this.pointsList.addAll(pointsList);
        notifyItemRangeInserted(this.pointsList.size() - pointsList.size(), pointsList.size());
    }

    /**
     * Stores the caller's list object itself, so later addData calls append into it.
     */
    public void setData(@NonNull List<ServicePointsBean> pointsList) {
        this.pointsList = pointsList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return pointsList.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ServicePointsViewHolder viewHolder = (ServicePointsViewHolder) holder;
        final ServicePointsBean obj = pointsList.get(position);
        viewHolder.mHousePosition.setText(obj.getHousePosition());
        // A zero star level hides the RatingBar. Any other value is shown, with its minimum width
        // and height set from AutoUtils.getPercentWidthSize(30).
        if (obj.getStarLevel() != 0) {
            viewHolder.mStarLevel.setVisibility(View.VISIBLE);
            viewHolder.mStarLevel.setRating(obj.getStarLevel());
            viewHolder.mStarLevel.setMinimumWidth(AutoUtils.getPercentWidthSize(30));
            viewHolder.mStarLevel.setMinimumHeight(AutoUtils.getPercentWidthSize(30));
        } else {
            viewHolder.mStarLevel.setVisibility(View.GONE);
        }
        viewHolder.mRemark.setText(obj.getRemark());
        // Zero and positive values get one color and negative ones the other; the same test picks
        // the sign below.
        viewHolder.mIntegralValue.setTextColor(Color.parseColor(obj.getIntegralValue() >= 0.00 ? "#77BF29" : "#E91417"));//积分增减颜色
        // Only non-negative values get an explicit +, since a negative number's text already
        // starts with -. For example, 5 shows as +5, -2 as -2 and 0 as +0, each in the number's
        // own text form.
        String mark = obj.getIntegralValue() >= 0.00 ? "+" : "";//积分正负号
        viewHolder.mIntegralValue.setText(mark + obj.getIntegralValue());
        viewHolder.mCreateDate.setText(obj.getCreateDate());
        // A null or empty comment hides the content view instead of leaving a blank line.
        if (TextUtils.isEmpty(obj.getEvaluateComment())) {
            viewHolder.mContent.setVisibility(View.GONE);
        } else {
            viewHolder.mContent.setVisibility(View.VISIBLE);
            viewHolder.mContent.setText(obj.getEvaluateComment());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Rows are inflated without attaching so that RecyclerView can add them itself.
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_service_points, viewGroup, false);
        return new ServicePointsViewHolder(convertView);
    }

    public static class ServicePointsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.housePosition)
        TextView mHousePosition;
        @BindView(R.id.starLevel)
        RatingBar mStarLevel;
        @BindView(R.id.starLevel_layout)
        AutoLinearLayout mStarLevelLayout;
        @BindView(R.id.remark)
        TextView mRemark;
        @BindView(R.id.integralValue)
        TextView mIntegralValue;
        @BindView(R.id.createDate)
        TextView mCreateDate;
        @BindView(R.id.content)
        TextView mContent;

        @SuppressLint("CutPasteId")
        ServicePointsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
