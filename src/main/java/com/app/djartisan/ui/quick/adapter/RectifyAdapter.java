/*
 * Adapter for rectification records: each row shows the worker's head image, name and coloured
 * skill tag, a grid of images, a remark and a creation date. The wording of the two section titles
 * depends on the record's skill package type. The image and remark sections are hidden when empty.
 * A divider line is drawn under every row except the last, so appending a page also rebinds the
 * old last row. Tapping an image opens ImagesActivity with every image URL of that record,
 * starting at the tapped one.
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
import com.soltatro.framework.network.bean.accept.AcceptFormRectifyListBean;
import com.soltatro.framework.network.bean.decorate.ImageListBean;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.ralneno.activity.ImagesActivity;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ImageLoadUtils;
import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 整改记录列表适配器
 */
public class RectifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows and cast to Activity when an image is tapped.
     */
    private final Context context;

    /**
     * setRectifies swaps this reference for the caller's list, and addRectifies then appends into
     * that same list.
     */
    private List<AcceptFormRectifyListBean> rectifies;

    public RectifyAdapter(@NonNull Context context) {
        this.context = context;
        rectifies = new ArrayList<>();
    }

    /**
     * A null page counts as empty. Example: 5 rows held, 2 added gives size 7, so rows 5 and 6 are
     * inserted and row 4, the old last row, is rebound so its divider line shows again.
     */
    public void addRectifies(List<AcceptFormRectifyListBean> rectifies2) {
        if (rectifies2 == null) {
            rectifies2 = new ArrayList<>();
        }
        this.rectifies.addAll(rectifies2);
        notifyItemRangeInserted(rectifies.size() - rectifies2.size(), rectifies2.size());
        // Skipped when the list was empty before the call, since there is no old last row. An
        // empty page on a non-empty list still rebinds the current last row.
        if (rectifies.size() > rectifies2.size()) {
            notifyItemChanged(rectifies.size() - rectifies2.size() - 1);
        }
    }

    /**
     * Replaces the whole list and rebinds every row, which also resets which row hides its
     * divider.
     */
    public void setRectifies(List<AcceptFormRectifyListBean> rectifies) {
        this.rectifies = rectifies;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rectifies.size();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RectifyHolder rectifyHolder = (RectifyHolder) holder;
        AcceptFormRectifyListBean rectify = rectifies.get(position);
        ImageLoadUtils.loadImage(rectifyHolder.headImageView, rectify.getWorkerHead(), R.mipmap.default_image);
        rectifyHolder.nameView.setText(rectify.getWorkerName());
        rectifyHolder.skillButton.setText(rectify.getSkillPackageTypeName());
        // The tag's background comes from the colour string in the record, parsed by
        // Color.parseColor.
        rectifyHolder.skillButton.setBackgroundColor(Color.parseColor(rectify.getSkillPackageTypeColour()));
        // Types 3 and -1 get the labels 整改凭证 and 整改原因, and every other type gets 整改完成图 and 备注.
        rectifyHolder.title1View.setText(rectify.getSkillPackageType() == 3 || rectify.getSkillPackageType() == -1 ? "整改凭证" : "整改完成图");
        rectifyHolder.title2View.setText(rectify.getSkillPackageType() == 3 || rectify.getSkillPackageType() == -1 ? "整改原因" : "备注");
        rectifyHolder.content2View.setText(rectify.getRemark());
        rectifyHolder.timeView.setText(rectify.getCreateDate());
        // An empty or null remark hides the whole reason section, not just the text.
        if (TextUtils.isEmpty(rectify.getRemark())) {
            rectifyHolder.reasonLayout.setVisibility(View.GONE);
        } else {
            rectifyHolder.reasonLayout.setVisibility(View.VISIBLE);
        }
        // The image grid is bound only when there are images; otherwise its section is hidden and
        // its adapter is left as it was.
        if (rectify.getImageList() != null && rectify.getImageList().size() > 0) {
            rectifyHolder.imagesLayout.setVisibility(View.VISIBLE);
            bindImages(rectifyHolder.contentRecyclerView, rectify.getImageList());
        } else {
            rectifyHolder.imagesLayout.setVisibility(View.GONE);
        }
        // Only the last position hides the divider, which is why addRectifies rebinds the previous
        // last row after appending.
        if (position == rectifies.size() - 1) {
            rectifyHolder.lineView.setVisibility(View.GONE);
        } else {
            rectifyHolder.lineView.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_need_to_do_rectification, parent, false);
        return new RectifyHolder(view);
    }

    /**
     * 绑定图片
     */
    private void bindImages(CommonRecyclerView imageRecyclerView, List<ImageListBean> imageList) {
        // A new grid adapter is built on every bind. It holds the record's own image list, so a
        // recycled holder never shows images from the row it held before.
        imageRecyclerView.setAdapter(new CommonRecyclerAdapter<ImageListBean>(imageList, imageRecyclerView, imageRecyclerView, 3, 3) {
            @Override
            protected int getLayoutId() {
                return R.layout.adapter_inner_comment_layout;
            }

            @Override
            protected void bindItem(CommonViewHolder commonViewHolder, ImageListBean imageListBean, int position) {
                RKAnimationImageView image = (RKAnimationImageView) commonViewHolder.findView(R.id.inner_comment_bg);
                ImageLoadUtils.loadImage(image, imageListBean.getImageUrl(), R.mipmap.default_image);
                // The viewer gets the URLs of all images in this record, in list order, and opens
                // at the tapped position. For example, tapping the third of five images opens the
                // viewer at index 2.
                image.setOnClickListener(view -> {
                    if (!ClickUtil.canClick()) {
                        return;
                    }
                    List<String> datas = new ArrayList<>();
                    for (ImageListBean imageListBean1 : imageList) {
                        datas.add(imageListBean1.getImageUrl());
                    }
                    ImagesActivity.start((Activity) context, datas, position);
                });
            }

            // Both hooks are left empty; taps are handled by the per-image listener set in
            // bindItem.
            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup parent) {

            }

            @Override
            protected void onItemClick(int position) {

            }
        }.withoutItemDecoration());
    }

    /**
     * Caches the row's views once at creation so that binds only set their content.
     */
    private static class RectifyHolder extends RecyclerView.ViewHolder {
        private final RKAnimationImageView headImageView;
        private final TextView nameView;
        private final RKAnimationButton skillButton;
        private final TextView title1View;
        private final CommonRecyclerView contentRecyclerView;
        private final TextView title2View;
        private final TextView content2View;
        private final TextView timeView;
        private final View lineView;
        private final AutoLinearLayout reasonLayout;
        private final AutoLinearLayout imagesLayout;

        @SuppressLint("CutPasteId")
        RectifyHolder(View itemView) {
            super(itemView);
            headImageView = itemView.findViewById(R.id.head);
            nameView = itemView.findViewById(R.id.name);
            skillButton = itemView.findViewById(R.id.skill);
            title1View = itemView.findViewById(R.id.title1);
            contentRecyclerView = itemView.findViewById(R.id.content_crv);
            title2View = itemView.findViewById(R.id.title2);
            content2View = itemView.findViewById(R.id.content2);
            timeView = itemView.findViewById(R.id.time);
            lineView = itemView.findViewById(R.id.line);
            reasonLayout = itemView.findViewById(R.id.reason_layout);
            imagesLayout = itemView.findViewById(R.id.images_layout);
        }
    }
}
