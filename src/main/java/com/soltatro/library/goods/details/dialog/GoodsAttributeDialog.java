/*
 * Shows a bottom sheet with goods attributes: each row has an icon, a name, a value and an
 * optional description. An optional text paragraph sits above the list. The static entry point
 * hides the paragraph or the list when it has no content, builds the dialog on the application
 * delegate and shows it. Both the done button and the cancel icon dismiss it.
 */
package com.soltatro.library.goods.details.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltatro.framework.network.bean.eshop.GoodsTabItemBean;
import com.soltatro.library.R;
import com.soltatro.library.base.BaseApplication;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;

import app.util.CollectionUtils;
import app.util.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsAttributeDialog {
    public static void showGoodsAttributeDialog(Context context,String title, List<GoodsTabItemBean> goodsTabItemBeans, String text) {
        // Null is turned into an empty list, so the emptiness check below hides the list instead
        // of failing.
        if (goodsTabItemBeans == null || goodsTabItemBeans.size() == 0) {
            goodsTabItemBeans = new ArrayList<>();
        }
        View headerView = LayoutInflater.from(context).inflate(R.layout.dialog_goods_attribute, null);
        CommonRecyclerView attrsDetail = (CommonRecyclerView) headerView.findViewById(R.id.attrs_detail);
        Button done = (RKAnimationButton) headerView.findViewById(R.id.done);
        TextView tvTextContent = (TextView) headerView.findViewById(R.id.text_content);
        TextView tvTitle = (TextView) headerView.findViewById(R.id.title);
        ImageView dialogCancel = (ImageView) headerView.findViewById(R.id.cancel);
        tvTitle.setText(title);
        // TextUtils.isEmpty treats both null and "" as missing, and either one hides the
        // paragraph.
        if (TextUtils.isEmpty(text)) {
            tvTextContent.setVisibility(View.GONE);
        } else {
            tvTextContent.setVisibility(View.VISIBLE);
            tvTextContent.setText(text);
        }
        List<GoodsTabItemBean> finalGoodsTabItemBeans = goodsTabItemBeans;
        // The adapter is created only when there are rows to show.
        if (CollectionUtils.isEmpty(finalGoodsTabItemBeans)) {
            attrsDetail.setVisibility(View.GONE);
        } else {
            attrsDetail.setVisibility(View.VISIBLE);
            bindAttributeList(finalGoodsTabItemBeans, attrsDetail);
        }
        // Built the same way as the other bottom sheets: application delegate, top corners rounded
        // at 30, shown at the bottom.
        RKDialog dialog = new RKDialog.Builder(BaseApplication.getInstance().getDelegate())
                .addProfile(new RKDialogProfile(11380343)
                        .setStrokeWidth(0).setRoundCornerTopLeft(30).setRoundCornerTopRight(30))
                .setCustomView(headerView)
                .setBottomDisplay(true)
                .setAllowPopAoftKey(true)
                .build();

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
        // The two controls do the same thing.
        done.setOnClickListener(v -> dialog.dismiss());
        dialogCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Binds one item_goods_attribute_adapter row per attribute through an anonymous
     * CommonRecyclerAdapter.
     */
    private static void bindAttributeList(List<GoodsTabItemBean> goodsTabItemBeans, CommonRecyclerView attrsDetail) {
        CommonRecyclerAdapter<GoodsTabItemBean> attributeAdapter = new CommonRecyclerAdapter<GoodsTabItemBean>(goodsTabItemBeans, attrsDetail, attrsDetail, 1, 0) {
            @Override
            protected int getLayoutId() {
                return R.layout.item_goods_attribute_adapter;
            }

            @Override
            protected void bindItem(CommonViewHolder holder, GoodsTabItemBean item, int position) {
                ImageView imgAttr = (ImageView) holder.findView(R.id.img);
                TextView tvAttrName = (TextView) holder.findView(R.id.name);
                TextView tvAttrValue = (TextView) holder.findView(R.id.value);
                TextView tvDescribe = (TextView) holder.findView(R.id.describe);
                tvAttrName.setText(item.getTitle());
                tvAttrValue.setText(item.getSubtitle());
                // Both branches set visibility explicitly, so a row never keeps the description
                // state of an earlier item.
                if (TextUtils.isEmpty(item.getDescribe())) {
                    tvDescribe.setVisibility(View.GONE);
                } else {
                    tvDescribe.setVisibility(View.VISIBLE);
                    tvDescribe.setText(item.getDescribe());
                }
                // A missing default icon becomes an empty URL, and a present one uses its object
                // URL.
                ImageLoadUtils.loadImage(imgAttr, item.getDefIcon()==null?"": item.getDefIcon().getObjectUrl());
            }

            // No extra RecyclerView setup is needed, and row taps do nothing.
            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup parent) {
            }

            @Override
            protected void onItemClick(int position) {
            }
        };
        // The adapter is installed in the form returned by withoutItemDecoration().
        attrsDetail.setAdapter(attributeAdapter.withoutItemDecoration());
    }
}
