/*
 * Shows a bottom-sheet dialog where the user picks one SKU of a goods item and a quantity, then
 * adds it to the cart, edits an existing cart line, opens order confirmation, or hands the choice
 * back through overridable hooks. bindGoods turns the goods bean into Sku objects, chooses a
 * starting SKU, fills in stock, image and quantity, and renders price and buttons through
 * updatePriceInfo, which calls updatePrice and updateButtons. Listeners on the SKU picker and the
 * quantity view keep the header in sync as the user changes choices. Confirm clicks pass a login
 * check and then route by the entry type. The text of selectedAttrText is the shared signal: a
 * selection counts as complete only when it contains "已选".
 */
package com.soltatro.library.goods.details.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.component.ImagePreviewLauncher;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.eshop.GoodsCartListBean;
import com.soltatro.framework.network.bean.eshop.GoodsInfoBean;
import com.soltatro.framework.network.bean.eshop.GoodsSkuActivityBean;
import com.soltatro.library.R;
import com.soltatro.library.base.BaseApplication;
import com.soltatro.library.date.DecimalUtil;
import com.soltatro.library.date.SpannableHelper;
import com.soltatro.library.evaluate.adapter.PaidServiceAdapter;
import com.soltatro.library.ui.login.activity.LoginActivity;
import com.soltatro.library.widget.sku.bean.Sku;
import com.soltatro.library.widget.sku.bean.SkuAttribute;
import com.soltatro.library.widget.sku.view.OnSkuListener;
import com.soltatro.library.widget.sku.view.SkuSelectScrollView;
import com.soltatro.library.widget.view.AmountView;
import com.google.gson.Gson;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.startup.AppConfig;
import app.billing.match.EshopApi;
import app.network.callback.ResponseCallback;
import app.util.AmountParser;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.MessageFactory;
import app.util.MoneyUtil;
import app.util.StatisticsUtil;
import app.util.PriceSpans;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Callers construct it with an entry type and may call setUserGroupId, setInitialSelection and
 * setSourcePage before calling showGoodsDialog. The setters must run first because bindGoods
 * copies their fields into each Sku and into the starting selection. The context must be an
 * Activity, since several paths cast it.
 */
public class GoodsDetailsDialog {

    private final RKAnimationButton activityTagButton;
    private final ImageView activityTypeImage;
    private final TextView originalPriceText;
    private final Context context;
    /**
     * Image shown in the header and opened by the enlarge button. It is the first gallery image
     * when no SKU is selected and the selected SKU's own image otherwise. If the gallery is empty
     * it keeps its previous value.
     */
    private String mainImageUrl;
    private final TextView singleBuyButton;
    private final TextView groupBuyButton;
    private final Dialog dialog;
    private final TextView confirmButton;
    private final AutoLinearLayout numLayout;
    private final SkuSelectScrollView skuSelectView;
    private final TextView selectedAttrText;
    private final TextView goodsNumText;
    private final TextView priceText;
    private final AmountView amountView;
    private final RKAnimationImageView goodsImage;
    private final RKAnimationButton subsidyButton;
    //入口类型，决定底部按钮文案与点击后的操作
    private final int type;
    private String userGroupId;
    /**
     * SKU id to preselect, set through setInitialSelection. The literal "NULL" also blocks the
     * fallback to the goods default SKU in bindGoods.
     */
    private String selectedSkuId;
    /**
     * Quantity put into the amount view when bindGoods starts with a selected SKU. It stays 0
     * unless setInitialSelection sets it.
     */
    private int initialAmount;
    /**
     * Decides in submitGoods whether activity and user group ids are attached. It starts false and
     * is set only on the type 5, 8 and 9 paths, so types 3, 6 and 10 submit with whatever value is
     * current.
     */
    private boolean buyNow;
    private String cartId;
    private String sourcePage;
    /**
     * Paid service ids sent by modifyCartItem. They come from setInitialSelection, not from the
     * adapter's current checks.
     */
    private List<String> cartPaidServiceIds;
    private final ImageView svipBgImage;
    private final AutoRecyclerView paidServiceList;
    private final PaidServiceAdapter paidServiceAdapter;
    private final ImageView enlargeImage;
    private final AutoLinearLayout callArtisanLayout;
    /**
     * Starting selection computed by bindGoods. The click handlers read the picker's live
     * selection instead, while the unselect listener still passes this field to updatePriceInfo.
     */
    private Sku selectedSku;

    /**
     * Inflates with a null parent because the view is handed to the dialog builder, hence the
     * InflateParams suppression. The builder then makes a bottom-anchored dialog with top corners
     * rounded by 30 and a white window background.
     */
    @SuppressLint({"HandlerLeak", "InflateParams"})
    public GoodsDetailsDialog(Context context, int type) {
        this.context = context;
        this.type = type;
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_goods_details, null);
        callArtisanLayout = inflate.findViewById(R.id.call_artisan_layout);
        subsidyButton = inflate.findViewById(R.id.subsidy_content);
        numLayout = inflate.findViewById(R.id.num_layout);
        svipBgImage = inflate.findViewById(R.id.svip_bg);
        skuSelectView = inflate.findViewById(R.id.sku_data);
        goodsNumText = inflate.findViewById(R.id.goods_num);
        selectedAttrText = inflate.findViewById(R.id.valueNameArr);
        priceText = inflate.findViewById(R.id.price);
        amountView = inflate.findViewById(R.id.amount_view);
        goodsImage = inflate.findViewById(R.id.imageUrl);
        enlargeImage = inflate.findViewById(R.id.be_big);
        singleBuyButton = inflate.findViewById(R.id.but01);
        groupBuyButton = inflate.findViewById(R.id.but02);
        confirmButton = inflate.findViewById(R.id.but03);
        activityTagButton = inflate.findViewById(R.id.activity_tag);
        activityTypeImage = inflate.findViewById(R.id.activity_type2);
        originalPriceText = inflate.findViewById(R.id.activity_old_price);
        paidServiceList = inflate.findViewById(R.id.paid_arv);
        paidServiceList.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is off so the service list scrolls with the dialog body rather than on
        // its own.
        paidServiceList.setNestedScrollingEnabled(false);
        // A zero change duration makes a rebound item redraw at once, without the default change
        // animation. requireNonNull throws if the list has no item animator.
        Objects.requireNonNull(paidServiceList.getItemAnimator()).setChangeDuration(0L);
        paidServiceAdapter = new PaidServiceAdapter(context);
        paidServiceList.setAdapter(paidServiceAdapter);
        dialog = new RKDialog.Builder(context)
                .addProfile(new RKDialogProfile(11380343)
                        .setStrokeWidth(0)
                        .setRoundCornerTopLeft(30)
                        .setRoundCornerTopRight(30))
                .setBottomDisplay(true)
                .setAllowPopAoftKey(true)
                .setCustomView(inflate).build();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
    }

    /**
     * Fills the price header from one Sku. Each call first hides every activity, original-price,
     * VIP and rebate view, so switching SKUs never leaves a tag from the previous one.
     */
    @SuppressLint("SetTextI18n")
    private void updatePrice(Sku sku) {
        // 隐藏所有活动相关视图
        activityTagButton.setVisibility(View.GONE);    // 拼团标签
        activityTypeImage.setVisibility(View.GONE);
        originalPriceText.setVisibility(View.GONE);    // 原价
        svipBgImage.setVisibility(View.GONE);           // VIP标签背景

        // 账单返利文本部分
        subsidyButton.setVisibility(View.GONE);
        // The prefix "开单享平台补贴再省 " is ten characters long, so the span from index 10 to the end
        // styles exactly the "¥" amount. For example, if formatAmount gives 5.00, the range 10 to
        // 15 covers "¥5.00" in red bold.
        if (MoneyUtil.hasValue(sku.getBillRebateMoney())) {
            subsidyButton.setVisibility(View.VISIBLE);
            String price = "¥" + MoneyUtil.formatAmount(sku.getBillRebateMoney());
            String rebateText = "开单享平台补贴再省 " + price;
            subsidyButton.setText(SpannableHelper.relativeBoldSpan(rebateText, 10, rebateText.length(), Color.parseColor("#ff1a1a")));
        }

        // 没有活动价格、没有活动类型或入口为8时显示普通价格
        if (TextUtils.isEmpty(sku.getActivityPrice()) || sku.getActivityType() == null || type == 8) {
            priceText.setText(PriceSpans.formatPrice(AmountParser.parseAmount(sku.getOriginPrice())));
            // 判断是否含会员价格并可显示原价
            if (!TextUtils.isEmpty(sku.getSellingPrice()) && DecimalUtil.compare(sku.getSellingPrice(), "0") == 1) {
                // 有会员价格，且可显示原价
                if (sku.getPriceTypeLabel() == 2) {
                    svipBgImage.setVisibility(View.VISIBLE);
                }
                // A selling price above zero becomes the main price and the market price moves to
                // the "原价" line. With no selling price, only the market price shows.
                originalPriceText.setVisibility(View.VISIBLE);
                priceText.setText(PriceSpans.formatPrice(AmountParser.parseAmount(sku.getSellingPrice())));
                originalPriceText.setText(PriceSpans.formatPlainPrice("原价：", AmountParser.parseAmount(sku.getOriginPrice())));
            }
            // Returning here skips the activity branch below.
            return;
        }

        // 有活动价格，根据活动类型处理
        Integer activityType = sku.getActivityType();
        // Any activity code shows the activity price as the main price; only codes 0 and 1 get a
        // tag and their own original-price text.
        originalPriceText.setVisibility(View.VISIBLE);
        priceText.setText(PriceSpans.formatPrice(AmountParser.parseAmount(sku.getActivityPrice())));

        if (activityType.intValue() == 0) {
            // 拼团活动特殊处理
            activityTagButton.setVisibility(View.VISIBLE);
            // The group size becomes the tag, e.g. num 3 gives "3人团".
            activityTagButton.setText(sku.getNum() + "人团");

            // 拼团活动显示单买价
            if (!TextUtils.isEmpty(sku.getSellingPrice()) && DecimalUtil.compare(sku.getSellingPrice(), "0") == 1) {
                // The single-buy line prefers the selling price and falls back to the market price
                // when the selling price is empty or not above zero.
                originalPriceText.setText(PriceSpans.formatPlainPrice("单买价：", AmountParser.parseAmount(sku.getSellingPrice())));
            } else {
                originalPriceText.setText(PriceSpans.formatPlainPrice("单买价：", AmountParser.parseAmount(sku.getOriginPrice())));
            }
        } else if (activityType.intValue() == 1) {
            // Code 1 shows the activity image instead of the group tag. It labels the comparison
            // price "原价", with the same preference of selling price over market price.
            activityTypeImage.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(sku.getSellingPrice()) && DecimalUtil.compare(sku.getSellingPrice(), "0") == 1) {
                originalPriceText.setText(PriceSpans.formatPlainPrice("原价：", AmountParser.parseAmount(sku.getSellingPrice())));
            } else {
                originalPriceText.setText(PriceSpans.formatPlainPrice("原价：", AmountParser.parseAmount(sku.getOriginPrice())));
            }
        }
    }

    /**
     * Builds "请选择：" plus the keys of every attribute whose value is still empty, joined by "/".
     * For keys 颜色 and 尺寸 both unset, the builder holds "颜色/尺寸/", the last slash is dropped, and
     * the text reads "请选择：颜色/尺寸". Removing that last character expects at least one key to have
     * been appended.
     */
    @SuppressLint("SetTextI18n")
    private void showUnselectedHint() {
        List<SkuAttribute> attrList = skuSelectView.getSelectedAttributeList();
        StringBuilder builder = new StringBuilder();
        for (SkuAttribute skuAttribute : attrList) {
            if (TextUtils.isEmpty(skuAttribute.getValue())) {
                builder.append(skuAttribute.getKey());
                builder.append("/");
            }
        }
        builder.deleteCharAt(builder.length() - 1);
        selectedAttrText.setText("请选择：" + builder.toString());
    }

    /**
     * 绑定商品基础信息
     */
    @SuppressLint("SetTextI18n")
    public void bindGoods(GoodsInfoBean bean) {
        // The call-artisan row appears only for category type "1" with isTurnOn equal to 1; its
        // click listener is set either way.
        if ("1".equals(bean.getCategoryGoodsType()) && bean.getIsTurnOn() == 1){
            callArtisanLayout.setVisibility(View.VISIBLE);
        }else{
            callArtisanLayout.setVisibility(View.GONE);
        }
        callArtisanLayout.setOnClickListener(v -> {
            // ClickUtil throttles repeated taps. The dialog closes before the call screen or the
            // unavailable-feature notice opens, and callSptType 3 is the only value that starts
            // the call service.
            if (!ClickUtil.canClick()) {
                return;
            }
            dialog.dismiss();
            if (bean.getCallSptType() == 3) {
                BaseApplication.getInstance().startCallService((Activity) context);
            } else {
                BaseApplication.getInstance().showFeatureUnavailable((Activity) context, AmountParser.parseAmount(bean.getCallSptId()), bean.getCallTitle());
            }
        });
        // Type 4 hides the quantity row and stepper; modifyCartItem still sends the stepper's
        // value.
        if (type == 4) {
            numLayout.setVisibility(View.GONE);
            amountView.setVisibility(View.GONE);
        } else {
            numLayout.setVisibility(View.VISIBLE);
            amountView.setVisibility(View.VISIBLE);
        }
        List<GoodsInfoBean.GoodsSkuBean> goodsSkuList = bean.getGoodsSkuList();
        // With no SKUs the dialog is dismissed and nothing else is bound, including prices and
        // listeners.
        if (goodsSkuList == null || goodsSkuList.size() == 0) {
            dialog.dismiss();
            return;
        }

        if (CollectionUtils.isNotEmpty(bean.getGoodsImagesList())) {
            mainImageUrl = bean.getGoodsImagesList().get(0).getImageUrl();
        }
        ImageLoadUtils.loadImage(goodsImage, mainImageUrl, R.mipmap.default_image);

        // Reset so a selection from a previous bind does not carry over.
        selectedSku = null;
        List<Sku> skuList = new ArrayList<>();
        long totalStock = 0;
        for (GoodsInfoBean.GoodsSkuBean skuBean : goodsSkuList) {
            // SKUs with no spec values are skipped entirely, so they are neither selectable nor
            // counted in totalStock.
            if (CollectionUtils.isEmpty(skuBean.getGoodsSkuMmSpecsValList())) continue;

            Sku sku = new Sku();
            sku.setGoodsNum(1);
            sku.setUnitName(bean.getUnitName());
            sku.setGoodsName(bean.getGoodsName());
            sku.setGoodsId(bean.getGoodsId());
            sku.setId(skuBean.getGoodsSkuId());
            sku.setInStock(true);
            sku.setMainImage(skuBean.getImageUrl());

            // The svip price becomes the Sku's selling price and the marketing price becomes its
            // origin price; updatePrice and updateButtons compare these two.
            sku.setSellingPrice(skuBean.getSvipPrice());
            sku.setOriginPrice(skuBean.getMarketingPrice());
            sku.setStockQuantity(skuBean.getStockNum());
            sku.setUserGroupId(userGroupId);
            sku.setPriceTypeLabel(skuBean.getPriceTypeLabel());
            sku.setBillRebateMoney(skuBean.getBillRebateMoney());
            if (MoneyUtil.isValidNumber(skuBean.getSingleNum())) {
                sku.setSingleQuantity(skuBean.getSingleNum().intValue());
            }

            // An activity overrides the SKU's own stock and per-person limit with its own values,
            // so totalStock sums activity stock where one exists. For example, a SKU with stock 3
            // plus one with activity stock 5 gives 8.
            GoodsSkuActivityBean activity = skuBean.getGoodsSkuActivity();
            if (activity != null) {
                sku.setActivityType(activity.getTypeCode());
                sku.setActivityPrice(activity.getActivityPrice());
                sku.setNum(activity.getNumber());
                sku.setActivityId(activity.getActivityId());
                sku.setStockQuantity(activity.getStockNum());
                sku.setSingleQuantity(activity.getSingleNum());
            }
            totalStock += sku.getStockQuantity();

            List<SkuAttribute> attrList = new ArrayList<>();
            for (GoodsInfoBean.GoodsSkuMmSpecsValListBean specBean : skuBean.getGoodsSkuMmSpecsValList()) {
                SkuAttribute attr = new SkuAttribute();
                attr.setKey(specBean.getSpecsName());
                attr.setValue(specBean.getSpecsValName());
                attrList.add(attr);
            }
            sku.setAttributes(attrList);

            // A SKU matching selectedSkuId wins. This check runs for every SKU, so it replaces a
            // default picked earlier in the loop.
            if (!TextUtils.isEmpty(selectedSkuId) && selectedSkuId.equals(sku.getId())) {
                selectedSku = sku;
            }

            // Otherwise the goods default SKU is taken, but only when it has stock, selectedSkuId
            // is not the literal "NULL", and the ids match.
            if (selectedSku == null && bean.getGoodsSku() != null && bean.getGoodsSku().getStockNum() > 0
                    && !"NULL".equals(selectedSkuId) && !TextUtils.isEmpty(bean.getGoodsSku().getGoodsSkuId())
                    && bean.getGoodsSku().getGoodsSkuId().equals(sku.getId())) {
                selectedSku = sku;
            }

            skuList.add(sku);
        }

        skuSelectView.setSkuList(skuList);

        // 确保 selectedSku 正确初始化
        if (skuSelectView.getSelectedSku() != null) {
            // A selection the picker already holds after setSkuList overrides the one found in the
            // loop. If neither exists, the first SKU with stock above zero is used.
            selectedSku = skuSelectView.getSelectedSku();
        }

        if (selectedSku == null) {
            if (!CollectionUtils.isEmpty(skuList)) {
                selectedSku = findFirstInStockSku(skuList);
            }
        }

        // 初始化显示状态
        if (selectedSku == null) {
            // Without a starting SKU, the header shows the bean's unselected text. The quantity is
            // 1 when any SKU has stock and 0 otherwise.
            selectedAttrText.setText(bean.getUnselectedAttrName());
            if (totalStock > 0) {
                amountView.setText(1.0);
            } else {
                amountView.setText(0.0);
            }
            // Only category type "2" shows stock counts; other categories leave this line empty.
            if ("2".equals(bean.getCategoryGoodsType())) {
                goodsNumText.setText("库存" + totalStock + bean.getUnitName());
            } else {
                goodsNumText.setText("");
            }
        } else {
            skuSelectView.setSelectedSku(selectedSku);

            // Joins the attribute values with "，" and drops the last one, so 红 and XL give
            // "已选：红，XL". The "已选" prefix is what every confirm path checks.
            StringBuilder builder = new StringBuilder();
            if (!CollectionUtils.isEmpty(selectedSku.getAttributes())) {
                for (SkuAttribute attr : selectedSku.getAttributes()) {
                    builder.append(attr.getValue()).append("，");
                }
            }
            builder.deleteCharAt(builder.length() - 1);
            selectedAttrText.setText("已选：" + builder.toString());

            amountView.setText(initialAmount);
            mainImageUrl = selectedSku.getMainImage();
            ImageLoadUtils.loadImage(goodsImage, mainImageUrl, R.mipmap.default_image);

            // The limit text is added only when singleQuantity is above zero, e.g. 2 with unit 件
            // gives "（每人限购2件）".
            String singleText = "";
            if (selectedSku.getSingleQuantity() > 0) {
                singleText = "（每人限购" + selectedSku.getSingleQuantity() + selectedSku.getUnitName() + "）";
            }

            if ("2".equals(bean.getCategoryGoodsType())) {
                goodsNumText.setText("库存" + selectedSku.getStockQuantity() + bean.getUnitName() + singleText);
            } else {
                goodsNumText.setText(singleText);
            }
        }
        // The stepper's upper bound starts as the total stock across SKUs; onSkuSelected narrows
        // it to the chosen SKU's stock.
        amountView.setGoodsStorage(totalStock);

        // With no selected SKU, this renders from the goods default SKU.
        updatePriceInfo(bean.getGoodsSku(), selectedSku);

        // The listeners capture totalStock and bean from this bind, and a later bindGoods replaces
        // them.
        bindSkuListeners(totalStock, bean);

        // 绑定增值服务数据
        if (CollectionUtils.isEmpty(bean.getPaidServiceList())) {
            paidServiceList.setVisibility(View.GONE);
        } else {
            paidServiceList.setVisibility(View.VISIBLE);
            paidServiceAdapter.setServices(bean.getPaidServiceList());
        }
    }

    /**
     * Sends the picker's current SKU and quantity to replace cart line cartId, along with the paid
     * service ids given at setup. Both success and failure dismiss the dialog; success also posts
     * message 1 on EventBus. Without a full selection, the header text is toasted instead, with
     * "：" and "/" turned into tabs, e.g. "请选择\t颜色\t尺寸".
     */
    private void modifyCartItem() {
        Sku selectedSku = skuSelectView.getSelectedSku();
        CharSequence selectedAttr = selectedAttrText.getText();
        if (selectedAttr.toString().contains("已选") && selectedSku != null) {
            EshopApi.editGoodsCart(
                    selectedSku.getId(),
                    cartId,
                    amountView.getIntAmount(),
                    cartPaidServiceIds,
                    new ResponseCallback<Object>() {
                        @Override
                        public void onSuccess(ResultBean<Object> bean) {
                            dialog.dismiss();
                            ToastUtil.show(context, "修改成功");
                            EventBus.getDefault().post(MessageFactory.createMessage(1));
                        }

                        @Override
                        public void onFailure(String code, String msg, Object info) {
                            dialog.dismiss();
                            ToastUtil.show(context, msg);
                        }
                    }
            );
        } else {
            String text = selectedAttr.toString().replace("：", "\t").replace("/", "\t");
            ToastUtil.show(context, text);
        }
    }

    /**
     * Builds a one-item list holding quantity, SKU id and the adapter's checked paid service ids.
     * It serializes the list with Gson and opens order confirmation with sourcePage. When buyNow
     * is false, the SKU's activity id and user group id are attached and a group-launch event is
     * tracked; otherwise a buy-now event is tracked. The last argument is -2 for entry type 10 and
     * 2 for every other type.
     */
    private void submitGoods() {
        Sku selectedSku = skuSelectView.getSelectedSku();
        CharSequence selectedAttr = selectedAttrText.getText();
        if (selectedAttr.toString().contains("已选") && selectedSku != null) {
            List<GoodsCartListBean> goodsCartList = new ArrayList<>();
            GoodsCartListBean cartItem = new GoodsCartListBean();
            cartItem.setShopCount(amountView.getIntAmount());
            cartItem.setGoodsSkuId(selectedSku.getId());
            // 添加增值服务ID
            if (paidServiceAdapter != null) {
                cartItem.setGoodsPaidServicePriceIds(paidServiceAdapter.getSelectedIds());
            }
            if (!buyNow) {
                StatisticsUtil.trackEvent((Activity) context, "goods_details_page_click", "发起拼团");
                cartItem.setActivityId(selectedSku.getActivityId());
                cartItem.setUserGroupId(selectedSku.getUserGroupId());
            } else {
                StatisticsUtil.trackEvent((Activity) context, "goods_details_page_click", "立即购买");
            }
            goodsCartList.add(cartItem);
            BaseApplication.getInstance().startConfirmOrder((Activity) context, new Gson().toJson(goodsCartList), sourcePage, this.type == 10?-2:2);
            dialog.dismiss();
        } else {
            String text = selectedAttr.toString().replace("：", "\t").replace("/", "\t");
            ToastUtil.show(context, text);
        }
    }

    /**
     * bindGoods runs before show, so the setters must already have been called.
     */
    public void showGoodsDialog(GoodsInfoBean bean) {
        bindGoods(bean);
        dialog.show();
    }

    /**
     * Types 3, 6 and 10 submit an order and 2 adds to the cart. Type 4 edits the cart line, while
     * 7 and 11 hand the choice to onSkuChanged without a request. Type 8 forces buy-now and 9
     * forces the group path before submitting. Any other type does nothing here.
     */
    private void onConfirm() {
        if ( this.type == 3 || this.type == 6  || this.type == 10) {
            submitGoods();
        } else if (this.type == 2) {
            addToCart();
        } else if (this.type == 4) {
            modifyCartItem();
        } else if (this.type == 7 || this.type == 11) {
            Sku selectedSku = skuSelectView.getSelectedSku();
            CharSequence selectedAttr = selectedAttrText.getText();
            if (selectedAttr.toString().contains("已选") && selectedSku != null) {
                // The quantity is stored on the Sku as selectShopCount before the hook runs, so an
                // override reads it from the Sku.
                selectedSku.setSelectShopCount(amountView.getIntAmount());
                onSkuChanged(selectedSku);
                dialog.dismiss();
            } else {
                String text = selectedAttr.toString().replace("：", "\t").replace("/", "\t");
                ToastUtil.show(context, text);
            }
        } else if(this.type == 8){//立即购买
            buyNow = true;
            submitGoods();
        }else if(this.type == 9){
            buyNow = false;
            submitGoods();
        }
    }

    /**
     * Empty hook called from the type 7 and 11 confirm path; a subclass overrides it to receive
     * the chosen Sku.
     */
    public void onSkuChanged(Sku sku) {
    }

    /**
     * Empty hook called on every dismissal with the selection text, SKU and quantity, or with null
     * and 0 when the header lacks "已选".
     */
    public void onSelectionChanged(String selectedAttr, Sku selectedSku, int quantity) {
    }

    // 查找第一个有库存的SKU
    private Sku findFirstInStockSku(List<Sku> skuList) {
        if (CollectionUtils.isEmpty(skuList)) {
            return null;
        }

        // Null entries are skipped. The method returns null when no SKU has stock above zero.
        for (Sku sku : skuList) {
            if (sku != null && sku.getStockQuantity() > 0) {
                return sku;
            }
        }

        return null;
    }

    @SuppressLint("SetTextI18n")
    private void bindSkuListeners(long totalStock, GoodsInfoBean bean) {
        // Unselecting an attribute resets the image, stock line and bound to goods-level values
        // and shows the hint. Selecting a single attribute only refreshes the hint. A completed
        // SKU updates everything for that SKU.
        skuSelectView.setListener(new OnSkuListener() {
            @Override
            public void onUnselected(SkuAttribute key) {
                if (!CollectionUtils.isEmpty(bean.getGoodsImagesList())) {
                    mainImageUrl = bean.getGoodsImagesList().get(0).getImageUrl();
                }
                ImageLoadUtils.loadImage(goodsImage, mainImageUrl, R.mipmap.default_image);

                if ("2".equals(bean.getCategoryGoodsType())) {
                    goodsNumText.setText("库存" + totalStock + bean.getUnitName());
                } else {
                    goodsNumText.setText("");
                }
                amountView.setGoodsStorage(totalStock);

                // This passes the field set by bindGoods, not the picker's state, so the price
                // shown is the starting SKU's or the goods default's.
                updatePriceInfo(bean.getGoodsSku(), selectedSku);

                showUnselectedHint();
            }

            @Override
            public void onSelect(SkuAttribute attr) {
                showUnselectedHint();
            }

            @Override
            public void onSkuSelected(Sku sku) {
                if (sku == null) return;

                String singleText = "";
                if (sku.getSingleQuantity() > 0) {
                    singleText = "（每人限购" + sku.getSingleQuantity() + sku.getUnitName() + "）";
                }

                if ("2".equals(bean.getCategoryGoodsType())) {
                    goodsNumText.setText("库存" + sku.getStockQuantity() + bean.getUnitName() + singleText);
                } else {
                    goodsNumText.setText(singleText);
                }
                // The bound narrows to the chosen SKU's stock, replacing the goods-wide total.
                amountView.setGoodsStorage(sku.getStockQuantity());

                // A quantity above the new SKU's stock falls back to 1: with 5 chosen, switching
                // to a SKU with stock 3 gives 1.
                if (amountView.getIntAmount() > sku.getStockQuantity()) {
                    amountView.setText(1.0);
                }

                updatePriceInfo(bean.getGoodsSku(), sku);

                StringBuilder builder = new StringBuilder();
                if (!CollectionUtils.isEmpty(sku.getAttributes())) {
                    for (SkuAttribute attr : sku.getAttributes()) {
                        builder.append(attr.getValue()).append("，");
                    }
                }
                builder.deleteCharAt(builder.length() - 1);
                selectedAttrText.setText("已选：" + builder.toString());

                mainImageUrl = sku.getMainImage();
                ImageLoadUtils.loadImage(goodsImage, mainImageUrl, R.mipmap.default_image);
            }
        });

        // On every dismissal, however it is closed, the header is rebuilt as "已选：" plus the values
        // re-joined by "，". The result goes to onSelectionChanged with the picker's SKU and
        // quantity. split drops trailing empty pieces, so "已选：红，XL" comes back unchanged.
        dialog.setOnDismissListener(dialog -> {
            CharSequence attrText = selectedAttrText.getText();
            if (attrText.toString().contains("已选")) {
                String[] split = attrText.toString().replaceFirst("已选：", "").split("，");
                StringBuilder builder = new StringBuilder();
                builder.append("已选：");
                for (int i = 0; i < split.length; i++) {
                    if (i != split.length - 1) {
                        builder.append(split[i]);
                        builder.append("，");
                    } else {
                        builder.append(split[i]);
                    }
                }
                onSelectionChanged(builder.toString(), skuSelectView.getSelectedSku(), amountView.getIntAmount());
            } else {
                onSelectionChanged(attrText.toString(), null, 0);
            }
        });
        amountView.setOnAmountChangeListener(new AmountView.OnAmountViewChangeListener() {
            @Override
            public void onAmountChanged(View view, double amount) {
                Sku selectedSku = skuSelectView.getSelectedSku();
                if (selectedSku != null) {
                    // With singleQuantity 2 and a requested 3, a toast shows and the amount snaps
                    // back to 2. A limit of 0 means no limit.
                    if (selectedSku.getSingleQuantity() > 0 && selectedSku.getSingleQuantity() < Double.valueOf(amount).intValue()) {
                        ToastUtil.show(context, "当前商品每人限购" + selectedSku.getSingleQuantity() + selectedSku.getUnitName());
                        amountView.setText(selectedSku.getSingleQuantity());
                    }
                    // The Sku's goodsNum mirrors the final stepper value, after any clamping
                    // above.
                    selectedSku.setGoodsNum(amountView.getIntAmount());
                }
            }

            @Override
            public void onBoundaryReached(double amount) {
                // A positive amount means the upper bound was hit; anything else means the lower
                // bound.
                if (amount > 0) {
                    ToastUtil.show(context, "数量超出范围");
                } else {
                    ToastUtil.show(context, "数量低于范围");
                }
            }
        });
    }

    /**
     * 刷新价格与按钮，未选中SKU时使用商品默认SKU
     */
    private void updatePriceInfo(GoodsInfoBean.GoodsSkuBean goodsSkuBean, Sku selectedSku) {
        if (selectedSku == null) {
            // The temporary Sku carries only selling, market and activity prices plus the group
            // size. With no default SKU either, price and buttons are left as they were.
            if (goodsSkuBean != null) {
                Sku defaultSku = new Sku();
                defaultSku.setSellingPrice(goodsSkuBean.getSvipPrice());
                defaultSku.setOriginPrice(goodsSkuBean.getMarketingPrice());
                GoodsSkuActivityBean activity = goodsSkuBean.getGoodsSkuActivity();
                if (activity != null) {
                    defaultSku.setActivityType(activity.getTypeCode());
                    defaultSku.setActivityPrice(activity.getActivityPrice());
                    defaultSku.setNum(activity.getNumber());
                }
                updatePrice(defaultSku);
                updateButtons(defaultSku);
            }
        } else {
            updatePrice(selectedSku);
            updateButtons(selectedSku);
        }
    }


    /**
     * Adds the picker's SKU with the stepper quantity and the adapter's checked paid services.
     * Success dismisses, posts message 1 and toasts. Failure dismisses and toasts the server
     * message, and code "10501006" also posts message 4416. Without a full selection, the header
     * text is toasted with tabs.
     */
    private void addToCart() {
        Sku selectedSku = skuSelectView.getSelectedSku();
        CharSequence attrText = selectedAttrText.getText();
        if (attrText.toString().contains("已选") && selectedSku != null) {
            StatisticsUtil.trackEvent((Activity) context, "goods_details_page_click", "加入购物车");

            // 获取增值服务选中状态
            List<String> paidServiceIds = null;
            if (paidServiceAdapter != null) {
                paidServiceIds = paidServiceAdapter.getSelectedIds();
            }

            EshopApi.addGoodsCart(
                    selectedSku.getId(),
                    amountView.getIntAmount(),
                    paidServiceIds, // 传递增值服务ID
                    new ResponseCallback<Object>() {
                        @Override
                        public void onSuccess(ResultBean<Object> object) {
                            dialog.dismiss();
                            EventBus.getDefault().post(MessageFactory.createMessage(1));
                            ToastUtil.show(context, "成功加入购物车");
                        }

                        @Override
                        public void onFailure(String code, String msg, Object obj) {
                            dialog.dismiss();
                            ToastUtil.show(context, msg);
                            if ("10501006".equals(code)) {
                                EventBus.getDefault().post(MessageFactory.createMessage(4416));
                            }
                        }
                    }
            );
        } else {
            String errorText = attrText.toString().replace("：", "\t").replace("/", "\t");
            ToastUtil.show(context, errorText);
        }
    }

    /**
     * Stores values read by the next bindGoods and by modifyCartItem; call it before
     * showGoodsDialog.
     */
    public void setInitialSelection(String skuId, int amount, String cartId, List<String> paidServiceIds) {
        this.selectedSkuId = skuId;
        this.initialAmount = amount;
        this.cartId = cartId;
        this.cartPaidServiceIds = paidServiceIds;
    }

    /**
     * For type 5 this forces the group path; other types submit with the current buyNow.
     */
    private void submitSingleBuy() {
        if(this.type == 5){
            buyNow = false;
        }
        submitGoods();
    }

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    @SuppressLint("SetTextI18n")
    private void updateButtons(Sku sku) {
        // For environment codes 2, 3 and 4, all three buttons are hidden and returned from before
        // any click listener is set.
        if (AppConfig.getEnvironment() == 2 || AppConfig.getEnvironment() == 3 || AppConfig.getEnvironment() == 4) {
            singleBuyButton.setVisibility(View.GONE);
            groupBuyButton.setVisibility(View.GONE);
            confirmButton.setVisibility(View.GONE);
            return;
        }

        // Types other than 1 and 5 show only the confirm button, labelled by type. A type with no
        // matching branch keeps the layout's text.
        if (this.type != 1 && this.type != 5) {
            singleBuyButton.setVisibility(View.GONE);
            groupBuyButton.setVisibility(View.GONE);
            confirmButton.setVisibility(View.VISIBLE);

            if (this.type == 2) {
                confirmButton.setText("确认加入");
            } else if (this.type == 3 || this.type == 8 || this.type == 9 || this.type == 10) {
                confirmButton.setText("确认下单");
            } else if (this.type == 4) {
                confirmButton.setText("确认");
            } else if (this.type == 6) {
                confirmButton.setText("立即参团");
            } else if (this.type == 7) {
                confirmButton.setText("确认更换");
            }else if (this.type == 11) {
                confirmButton.setText("加入购物袋");
            }
        }
        // Type 5 labels the two split buttons with price lines. The single button prefers the
        // selling price over the market price, and each label is set only when its price is
        // present.
        if (this.type == 5) {
            if (!TextUtils.isEmpty(sku.getOriginPrice())) {
                if (!TextUtils.isEmpty(sku.getSellingPrice()) && DecimalUtil.compare(sku.getSellingPrice(), "0") == 1) {
                    singleBuyButton.setText(PriceSpans.formatPlainPrice("单独购买\n", AmountParser.parseAmount(sku.getSellingPrice())));
                } else {
                    singleBuyButton.setText(PriceSpans.formatPlainPrice("单独购买\n", AmountParser.parseAmount(sku.getOriginPrice())));
                }
                singleBuyButton.setBackgroundColor(Color.parseColor("#3B444D"));
            }
            if (!TextUtils.isEmpty(sku.getActivityPrice())) {
                groupBuyButton.setText(PriceSpans.formatPlainPrice("发起拼团\n", AmountParser.parseAmount(sku.getActivityPrice())));
                groupBuyButton.setBackgroundColor(Color.parseColor("#FF1A1A"));
            }
        }


        // Listeners are reassigned on each call, replacing earlier ones. Each checks the
        // environment again, then runs its action directly when logged in, or passes it to
        // LoginActivity.startWithListener as the callback.
        singleBuyButton.setOnClickListener((v) -> {
            if (AppConfig.getEnvironment() == 2 || AppConfig.getEnvironment() == 3 || AppConfig.getEnvironment() == 4) {
                ToastUtil.show(context, "此功能需前往示例APP体验");
                return;
            }
            if (!LoginCache.getInstance().isLoggedIn()) {
                LoginActivity.startWithListener((Activity) context, v1 -> onGroupBuy());
            } else {
                onGroupBuy();
            }
        });
        groupBuyButton.setOnClickListener((v) -> {
            if (AppConfig.getEnvironment() == 2 || AppConfig.getEnvironment() == 3 || AppConfig.getEnvironment() == 4) {
                ToastUtil.show(context, "此功能需前往示例APP体验");
                return;
            }
            if (!LoginCache.getInstance().isLoggedIn()) {
                LoginActivity.startWithListener((Activity) context, v12 -> submitSingleBuy());
            } else {
                submitSingleBuy();
            }
        });
        confirmButton.setOnClickListener((v) -> {
            if (AppConfig.getEnvironment() == 2 || AppConfig.getEnvironment() == 3 || AppConfig.getEnvironment() == 4) {
                ToastUtil.show(context, "此功能需前往示例APP体验");
                return;
            }
            if (!LoginCache.getInstance().isLoggedIn()) {
                LoginActivity.startWithListener((Activity) context, v13 -> onConfirm());
            } else {
                onConfirm();
            }
        });
        // mainImageUrl is read at click time, so the preview follows the latest SKU image.
        enlargeImage.setOnClickListener((v) -> ImagePreviewLauncher.previewUrls(BaseApplication.getInstance().getDelegate(), goodsImage, mainImageUrl));
    }

    /**
     * For type 5 this submits with buyNow true; every other type adds to the cart.
     */
    private void onGroupBuy() {
        if(this.type == 5){
            buyNow = true;
            submitGoods();
        }else {
            addToCart();
        }
    }

    /**
     * bindGoods copies this value into each Sku, so set it before showGoodsDialog. submitGoods
     * sends it only when buyNow is false.
     */
    public void setUserGroupId(String userGroupId) {
        this.userGroupId = userGroupId;
    }
}
