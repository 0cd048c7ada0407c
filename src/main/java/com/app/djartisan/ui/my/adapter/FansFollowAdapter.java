/*
 * A RecyclerView adapter that lists FollowRecommendationUserBean entries, one row each with an
 * avatar, a nickname and top and bottom lines. Data arrives through setItems or addItems, and both
 * refresh every row. Each row then decides from its position whether to show its lines.
 */
package com.app.djartisan.ui.my.adapter;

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
import com.soltatro.framework.network.bean.follow.FollowRecommendationUserBean;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;

import app.util.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的粉丝关注
 */
public class FansFollowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<FollowRecommendationUserBean> items;

    public FansFollowAdapter(@NonNull Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void addItems(@NonNull List<FollowRecommendationUserBean> item) {
        this.items.addAll(item);
        // A whole-list refresh rather than a range insert: the old last row must rebind to hide
        // its bottom line once rows follow it.
        notifyDataSetChanged();
    }

    public void setItems(@NonNull List<FollowRecommendationUserBean> item) {
        // Keeps the caller's list itself, not a copy.
        this.items = item;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHold, final int position) {
        FansFollowViewHolder holder = (FansFollowViewHolder) viewHold;
        FollowRecommendationUserBean recommendationUserBean = items.get(position);
        // Hands the avatar URL and a mipmap resource id to ImageLoadUtils.loadImage for the row's
        // image view.
        ImageLoadUtils.loadImage(holder.mImage, recommendationUserBean.getAvatarUrl(), R.mipmap.mine_icon_weidengl);
        holder.mName.setText(recommendationUserBean.getNickname());
        // The top line shows only on the first row and the bottom line only on the last. With one
        // item both show; with three items, row 0 shows the top line, row 2 the bottom line and
        // row 1 neither.
        if (position == 0) {
            holder.mTopLine.setVisibility(View.VISIBLE);
        } else {
            holder.mTopLine.setVisibility(View.GONE);
        }
        if (position == items.size() - 1) {
            holder.mBottomLine.setVisibility(View.VISIBLE);
        } else {
            holder.mBottomLine.setVisibility(View.GONE);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fans_follow, parent, false);
        return new FansFollowViewHolder(view);
    }

    public static class FansFollowViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.top_line)
        View mTopLine;
        @BindView(R.id.image)
        RKAnimationImageView mImage;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.bottom_line)
        View mBottomLine;

        FansFollowViewHolder(View view) {
            super(view);
            // Fills the four @BindView fields through
            // FansFollowAdapter$FansFollowViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

}
