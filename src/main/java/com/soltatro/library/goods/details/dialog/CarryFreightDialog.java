/*
 * Shows a bottom sheet that lists goods with their porterage fee. The static entry point inflates
 * the layout, sets the title and either hides the list or binds an adapter to it. It then builds
 * the dialog, wires the done button to dismiss and the notice row to open the cartage explanation,
 * and shows it.
 */
package com.soltatro.library.goods.details.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.soltatro.framework.network.bean.eshop.RefundGoodsBean;
import com.soltatro.library.R;
import com.soltatro.library.base.BaseApplication;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;
import com.zhy.autolayout.AutoLinearLayout;

import app.route.navigation.FreightNavigator;
import app.util.CollectionUtils;
import app.util.ClickUtil;
import app.util.ImageLoadUtils;
import app.util.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

public class CarryFreightDialog {
    public static void showCarryFreightDialog(Context context, String title, List<RefundGoodsBean> goodsBean) {
        // A null or empty list is replaced by a new empty list, so later code never sees null and
        // the list view is hidden.
        if (goodsBean == null || goodsBean.size() == 0) {
            goodsBean = new ArrayList<>();
        }
        View headerView = LayoutInflater.from(context).inflate(R.layout.dialog_carry_feight, null);
        CommonRecyclerView attrsDetail = (CommonRecyclerView) headerView.findViewById(R.id.attrs_detail);
        // The view is cast to RKAnimationButton but is only used through the Button type.
        Button done = (RKAnimationButton) headerView.findViewById(R.id.done);
        TextView tvTitle = (TextView) headerView.findViewById(R.id.title);
        AutoLinearLayout noticeLayout = (AutoLinearLayout) headerView.findViewById(R.id.notice_layout);
        tvTitle.setText(title);
        List<RefundGoodsBean> finalGoodsBean = goodsBean;
        if (CollectionUtils.isEmpty(finalGoodsBean)) {
            attrsDetail.setVisibility(View.GONE);
        } else {
            attrsDetail.setVisibility(View.VISIBLE);
            bindCarryFreightList(finalGoodsBean, attrsDetail);
        }
        // The dialog is built on the application delegate, not on the passed context, which is
        // used only for inflation and navigation. Only the top two corners are rounded, with
        // radius 30, and the sheet is shown at the bottom.
        RKDialog dialog = new RKDialog.Builder(BaseApplication.getInstance().getDelegate())
                .addProfile(new RKDialogProfile(11380343)
                        .setStrokeWidth(0).setRoundCornerTopLeft(30).setRoundCornerTopRight(30))
                .setCustomView(headerView)
                .setBottomDisplay(true)
                .setAllowPopAoftKey(true)
                .build();

        // getWindow() is only called after build(), because the window comes from the built
        // dialog.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
        done.setOnClickListener(v -> dialog.dismiss());
        noticeLayout.setOnClickListener(view -> {
            // Navigation goes ahead only when ClickUtil.isFastClick() returns true; any other
            // click is ignored.
            if (!ClickUtil.isFastClick()) {
                return;
            }

            // The cast means the caller must pass an Activity as the context, or a tap here throws
            // ClassCastException.
            FreightNavigator.openCartageExplanation((Activity) context);
        });
        dialog.show();
    }

    /**
     * Binds an anonymous CommonRecyclerAdapter over the goods list: one item_carry_freight row per
     * entry, showing name, fee and image.
     */
    private static void bindCarryFreightList(List<RefundGoodsBean> goodsBeanList, CommonRecyclerView attrsDetail) {
        CommonRecyclerAdapter<RefundGoodsBean> carryFreightAdapter = new CommonRecyclerAdapter<RefundGoodsBean>(goodsBeanList, attrsDetail, attrsDetail, 1, 0) {
            @Override
            protected int getLayoutId() {
                return R.layout.item_carry_freight;
            }

            @Override
            @SuppressLint("SetTextI18n")
            protected void bindItem(CommonViewHolder holder, RefundGoodsBean item, int position) {
                TextView itemTitle = (TextView) holder.findView(R.id.item_title);
                TextView itemCarryFreight = (TextView) holder.findView(R.id.item_carry_freight);
                RKAnimationImageView itemImage = (RKAnimationImageView) holder.findView(R.id.item_image);
                itemTitle.setText(item.getGoodsName());
                // The fee line is written only when MoneyUtil.isValid accepts the amount;
                // otherwise the text view is left as it is.
                if (MoneyUtil.isValid(item.getPorterageMoney()))
                    itemCarryFreight.setText("搬运费：\u00a5" + MoneyUtil.format(item.getPorterageMoney()));
                // The mipmap resource is passed as the third argument of loadImage, alongside the
                // goods image URL.
                ImageLoadUtils.loadImage(itemImage, item.getGoodsImage(), R.mipmap.wuxianshitupian);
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
        attrsDetail.setAdapter(carryFreightAdapter.withoutItemDecoration());
    }
}
