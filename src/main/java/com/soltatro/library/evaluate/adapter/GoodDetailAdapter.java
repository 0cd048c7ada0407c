/*
 * Renders a product's detail images as full-width rows, each row's height matched to its image's
 * aspect ratio. A header shows store info, category scores and an image section title, and a
 * footer shows after-sales terms. setGoodDetail stores the detail and goods info and then replaces
 * the items; onItemsReplaced fills the header and footer from those same objects. The header and
 * footer start invisible when no detail is present yet, and they become visible once
 * onItemsReplaced finds both objects set.
 */
package com.soltatro.library.evaluate.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.soltatro.framework.network.bean.eshop.GoodDetailBean;
import com.soltatro.framework.network.bean.eshop.GoodsInfoBean;
import com.soltatro.framework.network.bean.eshop.StoreScoreBean;
import com.soltatro.library.R;
import com.soltatro.library.ui.store.activity.MerchantHomeActivity;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;

import app.startup.AppConfig;
import com.soltatro.library.date.BitmapUtils;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;

import java.util.List;

public class GoodDetailAdapter extends CommonRecyclerAdapter<GoodsInfoBean.GoodsDetailListBean> {

    /**
     * Both are inflated in setupRecyclerView and used by onItemsReplaced.
     */
    private AutoLinearLayout headView, footView;
    private GoodsInfoBean goodsInfo;
    private GoodDetailBean goodDetail;

    public GoodDetailAdapter(CommonRecyclerView recyclerView, ViewGroup parent, int spanCount, int orientation) {
        super(null, recyclerView, parent, spanCount, orientation);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_good_detail_iamge_layout;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onItemsReplaced() {
        // Returns before any header or footer update until setGoodDetail has supplied both
        // objects.
        if (goodDetail == null || goodsInfo == null) {
            return;
        }
        footView.setVisibility(View.VISIBLE);
        //售后政策
        LinearLayout afterPolicy = footView.findViewById(R.id.after_policy);
        TextView policyContent = footView.findViewById(R.id.policy_content);
        String afterSalesRemark = "";
        // Each present part ends with a blank line, so the parts appear as separate paragraphs in
        // one text view.
        if (goodsInfo.getAfterSalesDays() > 0) {
            afterSalesRemark += "退货天数：" + goodsInfo.getAfterSalesDays() + "天" + "\n\n";
        }
        if (goodsInfo.getWarrantyDays() > 0) {
            // A warranty of 730 days gives remainder 0 and shows "2年". A warranty of 400 days has
            // a remainder and shows "400天". Only whole years collapse to the year form.
            long remainderDays = goodsInfo.getWarrantyDays() % 365;
            long years = goodsInfo.getWarrantyDays() / 365;
            String warranty;
            if (remainderDays == 0) {
                warranty = years + "年";
            } else {
                warranty = goodsInfo.getWarrantyDays() + "天";
            }
            afterSalesRemark += "质保天数：" + warranty + "\n\n";
        }
        if (!TextUtils.isEmpty(goodsInfo.getAfterSalesRemark())) {
            afterSalesRemark += "售后说明：" + goodsInfo.getAfterSalesRemark();
        }
        // The policy block is shown only for category goods type "2" with at least one non-empty
        // part; every other case hides it.
        if ("2".equals(goodsInfo.getCategoryGoodsType())) {
            if (!TextUtils.isEmpty(afterSalesRemark)) {
                afterPolicy.setVisibility(View.VISIBLE);
                policyContent.setText(afterSalesRemark);
            } else {
                afterPolicy.setVisibility(View.GONE);
            }
        } else {
            afterPolicy.setVisibility(View.GONE);
        }
        //商家信息
        headView.setVisibility(View.VISIBLE);
        GoodsInfoBean.StoreInfoBean storeInfo = goodsInfo.getStoreInfo();
        RKAnimationImageView storefrontLogo = headView.findViewById(R.id.storefrontLogo);
        TextView storefrontName = headView.findViewById(R.id.storefrontName);
        TextView storefrontTime = headView.findViewById(R.id.storefrontTime);
        TextView storefrontDesc = headView.findViewById(R.id.storefrontDesc);
        RKAnimationButton toStore = headView.findViewById(R.id.to_store);

        TextView oneScore = headView.findViewById(R.id.one_score);
        TextView oneLevel = headView.findViewById(R.id.one_level);
        TextView twoScore = headView.findViewById(R.id.two_score);
        TextView twoLevel = headView.findViewById(R.id.two_level);
        TextView threeScore = headView.findViewById(R.id.three_score);
        TextView threeLevel = headView.findViewById(R.id.three_level);
        //商品详情图片title
        TextView goodsImgTitle = headView.findViewById(R.id.goods_img_title);

        LinearLayout activityScore = headView.findViewById(R.id.activity_score);
        if (CollectionUtils.isEmpty(goodsInfo.getGoodsDetailListBeanList())) {
            goodsImgTitle.setVisibility(View.GONE);
        } else {
            goodsImgTitle.setVisibility(View.VISIBLE);
        }
        // When there is no store info, the header stays visible but its store fields keep their
        // layout defaults and the store button gets no listener.
        if (storeInfo == null) {
            return;
        }
        storefrontName.setText(storeInfo.getStoreName());
        storefrontDesc.setText(storeInfo.getAddress());
        if (storeInfo.getStoreLogo() != null) {
            ImageLoadUtils.loadImage(storefrontLogo, storeInfo.getStoreLogo().getObjectUrl(), R.mipmap.default_image);
        }
        // The text is shown as "start-end" as given; a missing end shows as "null".
        storefrontTime.setText(storeInfo.getOpeningHoursStart() + "-" + storeInfo.getOpeningHoursEnd());
        List<StoreScoreBean> mlist = storeInfo.getStoreCategoryAvgList();
        // Up to three categories fill the three fixed slots, and any beyond the third are ignored.
        // With only two, the third slot keeps its earlier text.
        if (!CollectionUtils.isEmpty(mlist)) {
            activityScore.setVisibility(View.VISIBLE);
            if (mlist.size() >= 1) {
                oneLevel.setText(mlist.get(0).getCategoryName());
                oneScore.setText(mlist.get(0).getAverage());
            }
            if (mlist.size() >= 2) {
                twoLevel.setText(mlist.get(1).getCategoryName());
                twoScore.setText(mlist.get(1).getAverage());
            }
            if (mlist.size() >= 3) {
                threeLevel.setText(mlist.get(2).getCategoryName());
                threeScore.setText(mlist.get(2).getAverage());
            }
        } else {
            activityScore.setVisibility(View.GONE);
        }
        toStore.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            // Only app types 1 and 5 open the store page; every other type gets a toast.
            if (AppConfig.getAppType() != 1 && AppConfig.getAppType() != 5) {
                ToastUtil.show(context, "此功能需前往示例APP体验");
                return;
            }
            // The goods' own store id is preferred, and the store info's id is used when it is
            // empty.
            MerchantHomeActivity.start((Activity) context, TextUtils.isEmpty(goodsInfo.getStoreId()) ? storeInfo.getStoreId() : goodsInfo.getStoreId());
        });
    }

    /**
     * goodDetail and its goods info must not be null, since both are dereferenced here. Fields are
     * set before setItems so the header and footer fill can read them.
     */
    public void setGoodDetail(GoodDetailBean goodDetail) {
        this.goodDetail = goodDetail;
        goodsInfo = goodDetail.getGoodsInfo();
        setItems(goodsInfo.getGoodsDetailListBeanList());
    }

    @Override
    protected void bindItem(CommonViewHolder holder, GoodsInfoBean.GoodsDetailListBean goodsDetailBean, int position) {
        ImageView mImageView = holder.findView(R.id.good_detail_img);
        // The view starts as a square of screen width, so space is reserved before the image is
        // measured.
        int screenWidth = RKWindowUtil.getScreenWidth(parent.getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, screenWidth);
        mImageView.setLayoutParams(params);
        Glide.with(parent.getContext())
                .applyDefaultRequestOptions(new RequestOptions()
                        .placeholder(R.mipmap.default_image)
                        .error(R.mipmap.default_image))
                .asBitmap()
                .load(goodsDetailBean.getImageUrl())
                .into(new ImageViewTarget<Bitmap>(mImageView) {
                    @Override
                    public void onResourceReady(
                            @NonNull Bitmap bitmap,
                            @Nullable Transition<? super Bitmap> transition) {
                        // The height scales by aspect ratio: on a 1080-pixel screen, a 750×1500
                        // image gets h1 = 1080 × 1500 / 750 = 2160.
                        double w = bitmap.getWidth();
                        double h = bitmap.getHeight();
                        int h1 = (int) (screenWidth * h / w);
                        mImageView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, h1));
                        // The image is set only through this callback, and only when scaling
                        // returns a bitmap; a null result leaves the placeholder.
                        BitmapUtils.scaleToWidth(bitmap, screenWidth, bitmap1 -> {
                            if (bitmap1 != null) {
                                mImageView.setImageBitmap(bitmap1);
                            }
                        });
                    }

                    // Empty, so the target never sets the raw loaded bitmap itself; only the
                    // scaled bitmap from the callback reaches the view.
                    @Override
                    protected void setResource(@Nullable Bitmap bitmap) {

                    }
                });
    }

    /**
     * Delegates unchanged to the base; the annotation states that the list must not be null.
     */
    @Override
    public void setItems(@NonNull List<GoodsInfoBean.GoodsDetailListBean> items) {
        super.setItems(items);
    }

    @Override
    protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup parent) {
        headView = (AutoLinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_good_detail_head_layout, parent, false);
        footView = (AutoLinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_good_detail_foot_layout, parent, false);
        recyclerView.addHeaderView(headView);
        recyclerView.addFooterView(footView);
        // The header and footer are hidden but keep their space while no detail is set;
        // onItemsReplaced later makes them visible.
        if (null == goodDetail) {
            headView.setVisibility(View.INVISIBLE);
            footView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onItemClick(int position) {

    }

}
