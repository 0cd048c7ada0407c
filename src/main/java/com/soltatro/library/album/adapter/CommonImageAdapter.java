/*
 * Shows a grid of remote images from FileBean urls and, when one is tapped, opens the image viewer
 * with every url in the current list and the tapped position, so the viewer can page through them.
 * The layout and the landscape and portrait column counts are handed to CommonRecyclerAdapter, and
 * the remaining hooks are left empty.
 */
package com.soltatro.library.album.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.library.R;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.ralneno.activity.ImagesActivity;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;

import app.util.ClickUtil;
import app.util.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonImageAdapter extends CommonRecyclerAdapter<FileBean> {

    public CommonImageAdapter(CommonRecyclerView commonRecyclerView,
                              ViewGroup viewGroup, int lineNumberLandscape, int lineNumberPortrait) {
        super(null, commonRecyclerView, viewGroup, lineNumberLandscape, lineNumberPortrait);
    }

    @Override
    protected void setupRecyclerView(CommonRecyclerView commonRecyclerView, ViewGroup viewGroup) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_common_img;
    }

    @Override
    protected void bindItem(CommonViewHolder viewBinder, FileBean item, int position) {
        RKAnimationImageView commentBg = (RKAnimationImageView) viewBinder.findView(R.id.comment_bg);
        ImageLoadUtils.loadImage(commentBg, item.getObjectUrl(), R.mipmap.default_image);
        commentBg.setOnClickListener(view -> {
            if (!ClickUtil.isValidClick())
                return;
            // The url list is rebuilt at tap time from items, so it includes items added after
            // this row was bound.
            List<String> urls = new ArrayList<>();
            for (FileBean fileBean : items) {
                urls.add(fileBean.getObjectUrl());
            }
            // position is this row's bind-time position and serves as the starting index into
            // urls; context must be an Activity for the cast.
            ImagesActivity.start((Activity) (context), urls, commentBg, position);
        });
    }

    @Override
    protected void onItemClick(int position) {

    }

    @Override
    @SuppressLint("")
    protected void onItemsReplaced() {

    }

    @Override
    public void addItems(List<FileBean> items) {
        super.addItems(items);
    }

    @Override
    public void setItems(@NonNull List<FileBean> items) {
        super.setItems(items);
    }
}
