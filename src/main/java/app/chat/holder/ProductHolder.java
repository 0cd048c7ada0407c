/*
 * Shows a product card inside a chat message and opens the product's details page when the row is
 * tapped. inflateContentView caches the card's views once, and bindContentView fills the image,
 * name and price from the ProductAttachment's product bean on every bind. Price and badges depend
 * on whether the product carries a SKU activity. Without one, the SVIP price is used when it has
 * an amount, and the marketing price otherwise. With one, the activity price is shown together
 * with either a type icon or a group-size tag.
 */
package app.chat.holder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltatro.framework.message.bean.IMProductBean;
import com.soltatro.framework.message.bean.ImProductActivityBean;
import com.soltatro.library.R;
import com.soltatro.library.ui.goods.activity.GoodsDetailsNewActivity;
import com.soltatro.library.widget.view.TagTextView;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;

import app.chat.attachment.ProductAttachment;
import app.chat.session.module.list.adapter.MessageAdapter;
import app.util.AmountParser;
import app.util.ImageLoadUtils;
import app.util.PriceSpans;

/**
 * 产品（商品）小卡片
 */
public class ProductHolder extends MessageHolder {

    public ProductHolder(MessageAdapter adapter) {
        super(adapter);
    }

    private ImageView svipIcon;
    private RKAnimationImageView goodsImage;
    private TagTextView goodsNameView;
    private TextView priceView;
    private RKAnimationButton activityTag;//活动标签 //多人-->
    private ImageView activityTypeIcon;//活动标签

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_product;
    }

    @Override
    public void inflateContentView() {
        this.goodsImage = (RKAnimationImageView) view.findViewById(R.id.goodsIcoImageUrl);
        this.goodsNameView = (TagTextView) view.findViewById(R.id.goodsName);
        this.priceView = (TextView) view.findViewById(R.id.price);
        this.svipIcon = (ImageView) view.findViewById(R.id.item_svip);
        this.activityTag = (RKAnimationButton) view.findViewById(R.id.activity_tag);//拼团 //多人-->
        this.activityTypeIcon = (ImageView) view.findViewById(R.id.activity_type2);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindContentView() {
        ProductAttachment attachment = (ProductAttachment) message.getAttachment();
        // A missing attachment or product bean returns early, so the views keep whatever a
        // previous bind put in them.
        if (attachment == null) {
            return;
        }
        IMProductBean productBean = attachment.getProduct();
        if (productBean == null) {
            return;
        }

        ImageLoadUtils.loadImage(this.goodsImage, productBean.getImageUrl());
        this.goodsNameView.setText(productBean.getGoodsName());
        // All three badges are hidden first so a recycled row never keeps a badge from the product
        // it showed before; the branches below switch on only the one that applies.
        this.svipIcon.setVisibility(View.GONE);

        activityTag.setVisibility(View.GONE);
        activityTypeIcon.setVisibility(View.GONE);


        ImProductActivityBean goodsSkuActivity = productBean.getGoodsSkuActivity();
        if (goodsSkuActivity == null) {
            // When the SVIP price has an amount, that price is shown with its icon; otherwise the
            // marketing price is shown with no badge.
            if (AmountParser.hasAmount(productBean.getSvipPrice())) {
                this.svipIcon.setVisibility(View.VISIBLE);
                priceView.setText(PriceSpans.formatPrice(productBean.getSvipPrice()));

            } else {
                priceView.setText(PriceSpans.formatPrice(productBean.getMarketingPrice()));
            }
        } else {
            // Type code 1 shows only the type icon. Any other code is treated as a group buy and
            // shows the member count, e.g. a number of 3 gives the tag text "3人团".
            if (goodsSkuActivity.getTypeCode() == 1) {
                activityTypeIcon.setVisibility(View.VISIBLE);
            } else {//拼团活动
                activityTag.setText(goodsSkuActivity.getNumber() + "人团");
                activityTag.setVisibility(View.VISIBLE);
            }
            priceView.setText(PriceSpans.formatPrice(goodsSkuActivity.getActivityPrice()));
        }
    }

    @Override
    public void onItemClick() {
        ProductAttachment attachment = (ProductAttachment) message.getAttachment();
        if (attachment == null) {
            return;
        }
        IMProductBean productBean = attachment.getProduct();
        if (productBean == null) {
            return;
        }
        // The context is cast to Activity, so this holder must run in an Activity-backed list; the
        // goods id is passed on as a string.
        GoodsDetailsNewActivity.startDetails((Activity) context, String.valueOf(productBean.getGoodsId()));
    }

    @Override
    protected int getLeftBubbleRes() {
        return 0;
    }

    @Override
    protected int getRightBubbleRes() {
        return 0;
    }
}
