/*
 * Shows a bottom sheet with attribute name and value rows, an optional text paragraph and a second
 * rules section. The heading, notice icon and done label of that section depend on type. The full
 * method does all the work. One overload shows text only, with a null list. The other shows the
 * list and text with type 1, which hides the rules section. The notice icon opens the cartage
 * explanation.
 */
package com.soltatro.library.goods.details.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltatro.framework.network.bean.eshop.GoodsInfoBean;
import com.soltatro.library.R;
import com.soltatro.library.base.BaseApplication;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;
import com.zhy.autolayout.AutoLinearLayout;

import app.route.navigation.FreightNavigator;
import app.util.CollectionUtils;
import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsAttrsDialog {
    public static void showGoodsAttrsDialog(Context context, String title, List<GoodsInfoBean.GoodsAttrListBean> goodsAttrListBeans, String text, int type, String title02) {
        // A null or empty list becomes an empty list, so the list view is hidden below.
        if (goodsAttrListBeans == null || goodsAttrListBeans.size() == 0) {
            goodsAttrListBeans = new ArrayList<>();
        }
        View headerView = LayoutInflater.from(context).inflate(R.layout.dialog_goods_attrs, null);
        CommonRecyclerView attrsDetail = (CommonRecyclerView) headerView.findViewById(R.id.attrs_detail);
        Button done = (RKAnimationButton) headerView.findViewById(R.id.done);
        TextView tvTextContent = (TextView) headerView.findViewById(R.id.text_content);
        TextView tvTitle = (TextView) headerView.findViewById(R.id.title);
        TextView textContent02 = (TextView) headerView.findViewById(R.id.text_content02);
        TextView textTitle02 = (TextView) headerView.findViewById(R.id.text_title02);
        AutoLinearLayout content02Layout = (AutoLinearLayout) headerView.findViewById(R.id.content02_layout);
        ImageView notice = (ImageView) headerView.findViewById(R.id.notice);
        tvTitle.setText(title);
        // Type 1 hides the rules section, and every other type shows it with title02 as its body.
        // Type 2 hides the notice and sets the store-rules heading. Type 3 shows the notice with
        // the product-rules heading. Type 4 hides the notice and the heading and relabels done.
        // Type 5 hides the notice with the floating-rules heading. Any other value keeps the
        // layout's own heading and notice state.
        if (type == 1) {
            content02Layout.setVisibility(View.GONE);
        } else {
            content02Layout.setVisibility(View.VISIBLE);
            textContent02.setText(title02);
            // This check stands apart from the chain below. For type 2 every branch of that chain
            // fails, so nothing overrides it.
            if (type == 2) {
                notice.setVisibility(View.GONE);
                textTitle02.setText("本店规则");
            }
            if (type == 3) {
                notice.setVisibility(View.VISIBLE);
                textTitle02.setText("该商品规则");
            } else if (type == 4) {
                notice.setVisibility(View.GONE);
                textTitle02.setVisibility(View.GONE);
                // Only type 4 changes the done label; the button still just dismisses.
                done.setText("我知道了");
            } else if (type == 5) {
                notice.setVisibility(View.GONE);
                textTitle02.setText("浮动规则");
            }
        }
        // A null or empty text hides the paragraph.
        if (TextUtils.isEmpty(text)) {
            tvTextContent.setVisibility(View.GONE);
        } else {
            tvTextContent.setVisibility(View.VISIBLE);
            tvTextContent.setText(text);
        }
        List<GoodsInfoBean.GoodsAttrListBean> finalGoodsAttrsBeans = goodsAttrListBeans;
        if (CollectionUtils.isEmpty(finalGoodsAttrsBeans)) {
            attrsDetail.setVisibility(View.GONE);
        } else {
            attrsDetail.setVisibility(View.VISIBLE);
            bindAttrsList(finalGoodsAttrsBeans, attrsDetail);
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
        done.setOnClickListener(v -> dialog.dismiss());
        // Navigation goes ahead only when ClickUtil.isFastClick() returns true, and context must
        // be an Activity for the cast.
        notice.setOnClickListener(view -> {
            if (!ClickUtil.isFastClick()) {
                return;
            }

            FreightNavigator.openCartageExplanation((Activity) context);
        });
        dialog.show();
    }

    /**
     * A null list is normalised to an empty one, so only the text and the rules section show.
     */
    public static void showGoodsAttrsDialog(Context context, String title, String text, int type, String title02) {
        showGoodsAttrsDialog(context,title, null, text,type,title02);
    }

    /**
     * Type 1 hides the rules section, so the null title02 is never shown.
     */
    public static void showGoodsAttrsDialog(Context context,String title, List<GoodsInfoBean.GoodsAttrListBean> goodsAttrListBeans, String text) {
        showGoodsAttrsDialog(context,title, goodsAttrListBeans, text,1,null);
    }

    /**
     * Binds one item_goods_attrs_adapter row per attribute, showing its name and value.
     */
    private static void bindAttrsList(List<GoodsInfoBean.GoodsAttrListBean> goodsAttrListBeans, CommonRecyclerView attrsDetail) {
        CommonRecyclerAdapter<GoodsInfoBean.GoodsAttrListBean> attributeAdapter = new CommonRecyclerAdapter<GoodsInfoBean.GoodsAttrListBean>(goodsAttrListBeans, attrsDetail, attrsDetail, 1, 0) {
            @Override
            protected int getLayoutId() {
                return R.layout.item_goods_attrs_adapter;
            }

            @Override
            protected void bindItem(CommonViewHolder holder, GoodsInfoBean.GoodsAttrListBean item, int position) {
                TextView tvAttrName = (TextView) holder.findView(R.id.name);
                TextView tvAttrValue = (TextView) holder.findView(R.id.value);
                tvAttrName.setText(item.getAttrName());
                tvAttrValue.setText(item.getAttrVal());
            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup parent) {
            }

            @Override
            protected void onItemClick(int position) {
            }
        };
        // Unlike the freight and attribute dialogs, withoutItemDecoration() is not called here.
        attrsDetail.setAdapter(attributeAdapter);
    }
}
