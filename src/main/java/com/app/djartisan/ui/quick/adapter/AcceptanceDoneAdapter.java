/*
 * Shows a list of completed acceptance actions, one row each, with a title whose colour and button
 * depend on a platform-rectify flag, the action date, an optional nested image list and an
 * optional labelled remark. Callers pass a list to setActions, which replaces the backing list and
 * redraws every row. onCreateViewHolder inflates one layout, the private holder caches its views,
 * and onBindViewHolder fills them. bindImages attaches a fresh image adapter per row, and tapping
 * an image opens ImagesActivity on all of that row's URLs, starting at the tapped index.
 */
package com.app.djartisan.ui.quick.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.decorate.ActionListBean;
import com.soltatro.framework.network.bean.decorate.ImageListBean;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.ralneno.activity.ImagesActivity;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;

import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 验收记录列表适配器
 */
public class AcceptanceDoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used both to inflate rows and to start ImagesActivity, so it must be an Activity when images
     * are shown, because the click handler casts it.
     */
    private final Context context;

    private List<ActionListBean> actions;

    /**
     * Starts with an empty list so getItemCount returns 0 and never hits null before setActions is
     * called.
     */
    AcceptanceDoneAdapter(Context context) {
        this.context = context;
        actions = new ArrayList<>();
    }

    public void setActions(List<ActionListBean> actions) {
        // A null argument becomes an empty list. A non-null list is kept by reference, so later
        // changes made by the caller are not redrawn until notify is called again.
        this.actions = actions == null ? new ArrayList<>() : actions;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return actions.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AcceptanceDoneHolder acceptanceDoneHolder = (AcceptanceDoneHolder) holder;
        ActionListBean action = actions.get(position);
        //判断是否是平台整改
        acceptanceDoneHolder.titleView.setText(action.getActionName());
        // Only the value 0 gives a red title and a visible button; any other value gives a grey
        // title and hides the button, so both branches must set both properties for recycled rows.
        if (action.getIsPlatformRectify() == 0) {
            acceptanceDoneHolder.titleView.setTextColor(Color.parseColor("#FF1A1A"));
            acceptanceDoneHolder.actionButton.setVisibility(View.VISIBLE);
        } else {
            acceptanceDoneHolder.titleView.setTextColor(Color.parseColor("#666666"));
            acceptanceDoneHolder.actionButton.setVisibility(View.GONE);
        }
        acceptanceDoneHolder.timeView.setText(action.getActionDate());
        // The list is hidden when it is null or empty, so bindImages is never called with an empty
        // list.
        if (CollectionUtils.isEmpty(action.getImageList())) {
            acceptanceDoneHolder.imageRecyclerView.setVisibility(View.GONE);
        } else {
            acceptanceDoneHolder.imageRecyclerView.setVisibility(View.VISIBLE);
            bindImages(acceptanceDoneHolder.imageRecyclerView, action.getImageList());
        }
        //判断备注,整改原因
        String str = "";
        // Only action types 1 and 3 get a label prefix; for other types the prefix stays empty.
        if (action.getActionType() == 1) {
            acceptanceDoneHolder.remarkView.setVisibility(View.VISIBLE);
            str = "备注：";
        } else if (action.getActionType() == 3) {
            acceptanceDoneHolder.remarkView.setVisibility(View.VISIBLE);
            str = "整改原因：";
        } else {
            acceptanceDoneHolder.remarkView.setVisibility(View.GONE);
        }
        // This check runs last and decides visibility by itself: an empty remark hides the view
        // even for types 1 and 3, and a non-empty remark on another type is shown with no prefix.
        if (TextUtils.isEmpty(action.getRemark())) {
            acceptanceDoneHolder.remarkView.setVisibility(View.GONE);
        } else {
            acceptanceDoneHolder.remarkView.setVisibility(View.VISIBLE);
            acceptanceDoneHolder.remarkView.setText(str + action.getRemark());
        }
        // The divider is hidden only on the final row, e.g. with 4 actions only position 3 has no
        // line.
        if (position == actions.size() - 1) {
            acceptanceDoneHolder.lineView.setVisibility(View.GONE);
        } else {
            acceptanceDoneHolder.lineView.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_acceptance_done_item, parent, false);
        return new AcceptanceDoneHolder(view);
    }

    /**
     * 绑定图片
     */
    private void bindImages(CommonRecyclerView imageRecyclerView, List<ImageListBean> imageList) {
        // A new nested adapter is created on every bind, so a recycled row never keeps the
        // previous row's images.
        imageRecyclerView.setAdapter(new CommonRecyclerAdapter<ImageListBean>(imageList, imageRecyclerView, imageRecyclerView, 3, 3) {
            @Override
            protected int getLayoutId() {
                return R.layout.adapter_inner_comment_layout;
            }

            @Override
            protected void bindItem(CommonViewHolder commonViewHolder, ImageListBean imageListBean, int position) {
                RKAnimationImageView image = (RKAnimationImageView) commonViewHolder.findView(R.id.inner_comment_bg);
                View view = commonViewHolder.findView(R.id.line);

                ImageLoadUtils.loadImage(image, imageListBean.getImageUrl());

                // The divider is hidden when the image count is 3 or is not a multiple of 3, and
                // shown for 6, 9 and so on, e.g. 4 images gives 4 % 3 == 1 and hides it.
                if ((imageList.size() % 3 == 0 && imageList.size() / 3 == 1) || imageList.size() % 3 == 1 || imageList.size() % 3 == 2) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }

                image.setOnClickListener(view1 -> {
                    // Returns early when ClickUtil.canClick() reports false, so rapid repeated
                    // taps do not open the viewer more than once.
                    if (!ClickUtil.canClick()) {
                        return;
                    }
                    // Builds the complete URL list for the row so the viewer can page through
                    // every image, starting at the tapped position.
                    List<String> datas = new ArrayList<>();
                    for (ImageListBean imageListBean1 : imageList) {
                        datas.add(imageListBean1.getImageUrl());
                    }
                    ImagesActivity.start((Activity) context, datas, position);
                });
            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup parent) {

            }

            @Override
            protected void onItemClick(int position) {

            }
        }.withoutItemDecoration());
    }


    /**
     * Looks up each child view once per inflated row, so binding does no findViewById calls.
     */
    private static class AcceptanceDoneHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final RKAnimationButton actionButton;
        private final TextView timeView;
        private final TextView remarkView;
        private final CommonRecyclerView imageRecyclerView;
        private final View lineView;

        @SuppressLint("CutPasteId")
        AcceptanceDoneHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_title);
            actionButton = itemView.findViewById(R.id.mBut);
            timeView = itemView.findViewById(R.id.item_time);
            remarkView = itemView.findViewById(R.id.item_remark);
            imageRecyclerView = itemView.findViewById(R.id.image_crv);
            lineView = itemView.findViewById(R.id.line);
        }
    }
}
