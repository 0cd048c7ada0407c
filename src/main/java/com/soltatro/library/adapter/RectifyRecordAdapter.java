/*
 * Shows a rectification record as a header summary above a list of rectification groups, each with
 * a nested list of acceptance entries. setupRecyclerView inflates the header and adds a
 * fixed-height footer. setRecord stores the record and hands its groups to setItems.
 * onItemsReplaced fills the header from the stored record, and bindItem gives each group row a
 * fresh AcceptRecordAdapter. headLayout must already be inflated when onItemsReplaced runs, or its
 * lookups throw NullPointerException.
 */
package com.soltatro.library.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltatro.framework.network.bean.decorate.ImageListBean;
import com.soltatro.framework.network.bean.decorate.RectifyRecordListBean;
import com.soltatro.library.R;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.ralneno.activity.ImagesActivity;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.route.navigation.PageNavigator;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RectifyRecordAdapter extends CommonRecyclerAdapter<RectifyRecordListBean.AcceptFormRectifyCountListBean> {

    private AutoLinearLayout headLayout;
    /**
     * Stays null until setRecord receives a non-null record; onItemsReplaced and the detail link
     * both read it.
     */
    private RectifyRecordListBean record;

    public RectifyRecordAdapter(CommonRecyclerView rv, ViewGroup root, int orientation, int dividerHeight) {
        super(null, rv, root, orientation, dividerHeight);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_rectify_record;
    }

    // fills the header with the record summary
    @Override
    protected void onItemsReplaced() {
        TextView title = headLayout.findViewById(R.id.item_title);
        TextView time = headLayout.findViewById(R.id.time);
        CommonRecyclerView itemList = headLayout.findViewById(R.id.item_list);
        // The view is cast to AutoLinearLayout, so a see_detail_layout of any other type throws
        // ClassCastException here.
        LinearLayout seeDetailLayout = (AutoLinearLayout) headLayout.findViewById(R.id.see_detail_layout);
        // With no record yet, the header keeps its inflated content and gets no click listener.
        if (record != null) {
            title.setText(record.getTechnologyName());
            time.setText(record.getPresenterTime());
            if (CollectionUtils.isEmpty(record.getImageList())) {
                itemList.setVisibility(View.GONE);
            } else {
                itemList.setVisibility(View.VISIBLE);
                setupImageList(itemList, record.getImageList());
            }
            seeDetailLayout.setOnClickListener(v -> {
                if (!ClickUtil.isClickAllowed()) {
                    return;
                }
                // record here is the field, read at tap time, so the link uses the most recent
                // setRecord even if the header was filled earlier.
                PageNavigator.openDeliveryDetails((Activity) context, record.getTechnologyId());
            });
        }
    }


    /**
     * A null record is ignored, keeping the previous record and rows; otherwise the record is
     * stored before setItems so the header summary and the groups come from the same record.
     */
    public void setRecord(RectifyRecordListBean record) {
        if (record != null) {
            this.record = record;
            setItems(record.getAcceptFormRectifyCountList());
        }
    }

    @Override
    protected void bindItem(CommonViewHolder commonViewHolder, RectifyRecordListBean.AcceptFormRectifyCountListBean acceptFormRectifyCountList, int i) {
        TextView title = commonViewHolder.findView(R.id.title);
        TextView state = commonViewHolder.findView(R.id.state);
        AutoRecyclerView contentCrv = commonViewHolder.findView(R.id.content_crv);
        // requireNonNull throws NullPointerException if the nested list has no item animator; a
        // zero change duration removes change animations inside it.
        Objects.requireNonNull(contentCrv.getItemAnimator()).setChangeDuration(0);
        // The inner list is kept out of nested scrolling so it does not share scroll gestures with
        // the outer list.
        contentCrv.setNestedScrollingEnabled(false);
        contentCrv.setLayoutManager(new LinearLayoutManager(context));
        // A new layout manager and inner adapter are made on every bind, so nothing from a
        // recycled row's earlier group carries over; when the group has no entries the inner list
        // is hidden and its new adapter stays empty.
        AcceptRecordAdapter acceptRecordAdapter = new AcceptRecordAdapter(context);
        contentCrv.setAdapter(acceptRecordAdapter);
        title.setText(acceptFormRectifyCountList.getRectifyRemark());
        state.setText(acceptFormRectifyCountList.getRectifyStatus());
        if (CollectionUtils.isEmpty(acceptFormRectifyCountList.getAcceptFormRectifyList())) {
            contentCrv.setVisibility(View.GONE);
        } else {
            contentCrv.setVisibility(View.VISIBLE);
            acceptRecordAdapter.setAccepts(acceptFormRectifyCountList.getAcceptFormRectifyList());
        }
    }

    @Override
    protected void onItemClick(int i) {

    }

    @Override
    protected void setupRecyclerView(CommonRecyclerView rv, ViewGroup root) {
        // attachToRoot is false, so root only supplies layout params and attaching is left to
        // rv.addHeaderView; onItemsReplaced later looks up views inside this header.
        headLayout = (AutoLinearLayout) LayoutInflater.from(root.getContext()).inflate(R.layout.adapter_rectify_head, root, false);
        rv.addHeaderView(headLayout);

        // The footer is a plain full-width spacer of height 200 in the shared background colour,
        // leaving blank space below the last group.
        LinearLayout footLayout = new AutoLinearLayout(context);
        footLayout.setLayoutParams(new AutoLinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
        footLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.public_bg));
        rv.addFooterView(footLayout);
    }

    /**
     * Unlike AcceptRecordAdapter.setupImageList, the photos go straight into the constructor, the
     * adapter is attached through withoutItemDecoration, and the background colour is left as it
     * is.
     */
    public void setupImageList(CommonRecyclerView rv, List<ImageListBean> imageListBeans) {
        CommonRecyclerAdapter<ImageListBean> adapter = new CommonRecyclerAdapter<ImageListBean>(imageListBeans, rv, rv, 3, 3) {
            @Override
            protected int getLayoutId() {
                return R.layout.adapter_common_img_layout;
            }

            @Override
            protected void bindItem(CommonViewHolder holder, ImageListBean item, int position) {
                RKAnimationImageView picIv = holder.findView(R.id.inner_comment_bg);
                ImageLoadUtils.loadImage(picIv, item.getImageUrl(), R.mipmap.img_head3x);
                picIv.setOnClickListener(v -> {
                    if (!ClickUtil.isClickAllowed()) {
                        return;
                    }
                    // As with entry photos, every URL of the record is passed along with the
                    // tapped index.
                    List<String> urls = new ArrayList<>();
                    for (ImageListBean imageListBean : imageListBeans) {
                        urls.add(imageListBean.getImageUrl());
                    }
                    ImagesActivity.start((Activity) context, urls, position);
                });
            }

            @Override
            protected void onItemClick(int position) {

            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView rv, ViewGroup root) {

            }
        };
        rv.setAdapter(adapter.withoutItemDecoration());
    }
}
