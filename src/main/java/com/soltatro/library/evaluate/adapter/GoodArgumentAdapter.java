/*
 * Builds and binds the rows of a goods detail parameter list, each row an ArgumentItem with a
 * title resource, content text, optional footer, next-day badge flag and clickable flag.
 * bindGoodDetail stores the detail and, by the argumentType fixed at construction, fills rows for
 * spec selection and shipping, construction service, the nearest store, or warranty and standards;
 * the store case first requests a location, then queries a store list. bindItem renders rows and
 * onItemClick dispatches on the resolved title text. Spec picks flow back through onSkuSelected,
 * which rewrites the first row and keeps the SKU id and position for the next dialog.
 */
package com.soltatro.library.evaluate.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltatro.framework.message.bean.MapLocationBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.eshop.GoodDetailBean;
import com.soltatro.framework.network.bean.eshop.GoodsInfoBean;
import com.soltatro.framework.network.bean.eshop.StoreListBean;
import com.soltatro.framework.network.bean.eshop.TechnologyInfo;
import com.soltatro.library.R;
import com.soltatro.library.base.BaseApplication;
import com.soltatro.library.goods.details.dialog.GoodsAttributeDialog;
import com.soltatro.library.goods.details.dialog.GoodsAttrsDialog;
import com.soltatro.library.goods.details.dialog.GoodsDetailsDialog;
import com.soltatro.library.goods.details.dialog.WarrantyExplainDialog;
import com.soltatro.library.ui.goods.activity.SeeWorkStandardActivity;
import com.soltatro.library.ui.goods.activity.StoreListActivity;
import com.soltatro.library.widget.sku.bean.Sku;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.google.gson.Gson;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;

import app.startup.AppConfig;
import app.billing.match.EshopApi;
import app.goods.GoodsApi;
import app.location.manager.LocationHelper;
import app.network.callback.ResponseCallback;
import app.route.navigation.FreightNavigator;
import app.util.AmountParser;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.MoneyUtil;
import app.util.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品参数适配器
 */
public class GoodArgumentAdapter extends CommonRecyclerAdapter<GoodArgumentAdapter.ArgumentItem> {

    /**
     * Fixed at construction; picks which row set bindGoodDetail builds (1, 2, 3 or 4), and the
     * value 2 also makes bindItem show the top service label.
     */
    private final int argumentType;
    /**
     * Both coordinates stay 0.0 until the location helper reports; they feed the store query and
     * the store list screen opened from the store row.
     */
    private double latitude;
    private double longitude;
    /**
     * Set together by bindGoodDetail; bindItem, updateSelection and several click branches read
     * goodsInfo without a null check, so that call must come first.
     */
    private GoodDetailBean goodDetail;
    private GoodsInfoBean goodsInfo;
    /**
     * Only the value 5 is tested, in onItemClick, where it makes the spec dialog open with
     * selection type 10.
     */
    private int mode;
    /**
     * Last SKU position and id from onSkuSelected or updateSelection; showSkuDialog hands both
     * back so the dialog reopens on the previous pick.
     */
    private int position;
    private String skuId;

    /**
     * Kept for showSkuDialog, which passes it to the dialog as the user group id.
     */
    public void setSelectedSpecText(String selectedSpecText) {
        this.selectedSpecText = selectedSpecText;
    }

    private String selectedSpecText;

    /**
     * Kept for showSkuDialog, which passes it to the dialog as the source page.
     */
    public void setSkuSummary(String skuSummary) {
        this.skuSummary = skuSummary;
    }

    private String skuSummary;

    /**
     * @param recyclerView 滑动视图
     * @param parent       父布局
     * @param argumentType 参数类型
     */
    protected GoodArgumentAdapter(CommonRecyclerView recyclerView, ViewGroup parent, int type, int layoutType, int argumentType) {
        // No initial data is passed; rows arrive later through setItems, called from
        // bindGoodDetail or from the store query callback.
        super(null, recyclerView, parent, type, layoutType);
        this.argumentType = argumentType;
    }

    /**
     * 名称：申请定位信息<br>
     */
    private void requestLocation() {
        // The anonymous helper runs loadNearbyStore twice: once from onStart, while latitude and
        // longitude still hold their earlier values (0.0 at first), and again once a fix arrives.
        new LocationHelper(context) {
            @Override
            public void onLocationReceived(@org.jetbrains.annotations.NotNull MapLocationBean location) {
                // Coordinates are written before the query so the second request uses the fix.
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                loadNearbyStore();
            }

            @Override
            public void onStart() {
                super.onStart();
                loadNearbyStore();
            }
        };
    }

    /**
     * 名称：加载附近门店信息<br>
     */
    @SuppressLint("DefaultLocale")
    private void loadNearbyStore() {
        // A fresh list is made on each call and captured by the callback, so a successful query
        // replaces the adapter's rows with exactly one store row.
        List<ArgumentItem> items = new ArrayList<>();
        ResponseCallback<PageResultBean<StoreListBean>> responseCallback = new ResponseCallback<PageResultBean<StoreListBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<StoreListBean>> bean) {
                PageResultBean<StoreListBean> pageResultBean = bean.getData();
                // Only the first store on the page is shown; a missing or empty page goes to
                // onFailure and sets no rows.
                if (pageResultBean != null && !CollectionUtils.isEmpty(pageResultBean.getList())) {
                    StoreListBean storeListBean = pageResultBean.getList().get(0);
                    // The distance is divided by 1000.0 before formatting, e.g. 1534 becomes
                    // 1.534, which NumberUtils then formats to two decimals; the row is clickable
                    // so it opens the store list.
                    items.add(new ArgumentItem(R.string.store, "", storeListBean.getName() + " " + NumberUtils.formatTwoDecimals(storeListBean.getDistance() / 1000.0) + "", storeListBean.getAddress(), true));
                    setItems(items);
                    // The hook fires only after the new rows are in place.
                    onTypeChanged(argumentType);
                } else {
                    onFailure("");
                }
            }

            // Errors are ignored, so the previous rows stay as they were.
            @Override
            public void onFailure(String code, String msg, Object extra) {
            }
        };
        // App types 1 and 5 query through GoodsApi, type 2 through EshopApi, both for page 1; any
        // other type sends no request and no store row appears.
        switch (AppConfig.getAppType()) {
            case 1:
            case 5:
                GoodsApi.searchStorefrontList(1, latitude, longitude,responseCallback);
                break;
            case 2:
                EshopApi.searchStorefrontAppList(1, latitude, longitude,responseCallback);
                break;
        }
    }

    /**
     * 名称：设置模式<br>
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * 名称：显示商品详情对话框<br>
     */
    public void showSkuDialog(int selected) {
        // The dialog's callbacks route selection changes into onSkuSelected and SKU changes into
        // this adapter's onSkuChanged hook.
        GoodsDetailsDialog dialog =
                new GoodsDetailsDialog(parent.getContext(), selected) {
                    @Override
                    public void onSelectionChanged(String skuId, Sku sku, int skuNumber) {
                        onSkuSelected(skuId, sku, skuNumber);
                    }

                    @Override
                    public void onSkuChanged(Sku sku) {
                        GoodArgumentAdapter.this.onSkuChanged(sku);
                    }
                };
        // Restores the previously chosen SKU id and position so the dialog opens on the last pick.
        dialog.setInitialSelection(skuId, position, null, null);
        dialog.setUserGroupId(selectedSpecText);
        dialog.setSourcePage(skuSummary);
        dialog.showGoodsDialog(goodsInfo);
    }

    /**
     * Empty hook receiving argumentType; it is called after the store query sets rows and before
     * the warranty case sets its rows.
     */
    public void onTypeChanged(int type) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_good_argument_layout;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, ArgumentItem item, int itemPosition) {
        TextView argumentTitle = (TextView) holder.findView(R.id.argument_title);
        TextView argumentTopService = (TextView) holder.findView(R.id.argument_top_service);
        TextView argumentTop = (TextView) holder.findView(R.id.argument_top);
        LinearLayout bottomLayout = (AutoLinearLayout) holder.findView(R.id.bottom_layout);
        RKAnimationButton next_day_arrive = (RKAnimationButton) holder.findView(R.id.next_day_arrive);
        TextView argumentBottom = (TextView) holder.findView(R.id.argument_bottom);
        ImageView argumentRight = (ImageView) holder.findView(R.id.argument_right);
        RKAnimationLinearLayout callArtisanLayout = (RKAnimationLinearLayout) holder.findView(R.id.call_artisan_layout);
        argumentTitle.setText(item.titleRes);
        argumentTop.setText(item.content);
        // Both sections are hidden first so a recycled view does not keep them; each is shown
        // again below only when this row needs it.
        bottomLayout.setVisibility(View.GONE);
        callArtisanLayout.setVisibility(View.GONE);
        // The call-support block appears only when the title check passes, the goods category type
        // is "1" and the turn-on flag equals 1.
        if ((context.getResources().getString(item.titleRes).equals("")
                || context.getResources().getString(item.titleRes).equals(""))
                && "1".equals(goodsInfo.getCategoryGoodsType())
                && goodsInfo.getIsTurnOn() == 1) {
            callArtisanLayout.setVisibility(View.VISIBLE);
        }
        // Proceeds only when ClickUtil.isFastClick() returns true; call-support type 3 opens call
        // support, any other type goes to showFeatureUnavailable with the parsed support id and
        // the call title.
        callArtisanLayout.setOnClickListener(view -> {
            if (!ClickUtil.isFastClick()) {
                return;
            }
            if (goodsInfo.getCallSptType() == 3) {
                BaseApplication.getInstance().openCallSupport((Activity) context);
            } else {
                BaseApplication.getInstance().showFeatureUnavailable((Activity) context, AmountParser.parseAmount(goodsInfo.getCallSptId()), goodsInfo.getCallTitle());
            }
        });
        // A footer or the badge each make the bottom layout visible; with neither it stays gone
        // from the reset above.
        if (!TextUtils.isEmpty(item.footer)) {
            bottomLayout.setVisibility(View.VISIBLE);
            argumentBottom.setVisibility(View.VISIBLE);
            argumentBottom.setText(item.footer);
        } else {
            argumentBottom.setVisibility(View.GONE);
        }
        // showButton is 1 only when the freight rows pass getIsNextDayArrive() as 1.
        if (item.showButton == 1) {
            bottomLayout.setVisibility(View.VISIBLE);
            next_day_arrive.setVisibility(View.VISIBLE);
        } else {
            next_day_arrive.setVisibility(View.GONE);
        }

        // Content may wrap to two lines for titles matching this check and is capped at one line
        // otherwise.
        if (context.getResources().getString(item.titleRes).equals("")
                || context.getResources().getString(item.titleRes).equals("")
                || context.getResources().getString(item.titleRes).equals("")) {
            argumentTop.setMaxLines(2);
        } else {
            argumentTop.setMaxLines(1);
        }
        if (TextUtils.isEmpty(item.footer)) {
            argumentBottom.setVisibility(View.GONE);
        } else {
            argumentBottom.setVisibility(View.VISIBLE);
            argumentBottom.setText(item.footer);
        }
        // Only switched on, never hidden here, for the construction-service list.
        if (argumentType == 2) {
            argumentTopService.setVisibility(View.VISIBLE);
        }
        // INVISIBLE rather than GONE keeps the arrow's space, so non-clickable rows stay aligned
        // with clickable ones.
        if (item.clickable) {
            argumentRight.setVisibility(View.VISIBLE);
        } else {
            argumentRight.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup parent) {

    }

    @Override
    @SuppressLint("NonConstantResourceId")
    protected void onItemClick(int itemPosition) {
        // Same guard as the call-support click: nothing happens unless ClickUtil.isFastClick()
        // returns true.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        ArgumentItem item = items.get(itemPosition);
        // The switch compares the resolved title text with literal strings, so it depends on the
        // string resource values; a title resolving to any other text does nothing.
        switch (context.getResources().getString(item.titleRes)) {
            case "门店":
                // Passes the same coordinates used for the nearby query so the list screen starts
                // from that position.
                StoreListActivity.start((Activity) context, latitude, longitude);
                break;
            case "参数":
                // The attribute dialog opens only when the attribute list has entries; otherwise
                // the click is silent.
                if (goodsInfo != null && !CollectionUtils.isEmpty(goodsInfo.getGoodsAttrList())) {
                    GoodsAttrsDialog.showGoodsAttrsDialog(context, "", goodsInfo.getGoodsAttrList(), null);
                }
                break;
            case "选择":
            case "已选":
                if (goodsInfo != null
                        && !CollectionUtils.isEmpty(goodsInfo.getGoodsSkuList())) {

                    // The spec dialog requires shelf status 2; any other value shows a toast and
                    // stops.
                    if (goodsInfo.getShelfStatus() !=2) {
                        ToastUtil.show(context, "该商品未上架");
                        return;
                    }
                    // Dialog selection type: mode 5 gives 10; otherwise a current SKU whose
                    // activity type code is 0 gives 5, and every other case gives 1.
                    if (mode == 5) {
                        showSkuDialog(10);
                    } else {
                        if (goodsInfo.getGoodsSku() != null && goodsInfo.getGoodsSku().getGoodsSkuActivity() !=
                                null && goodsInfo.getGoodsSku().getGoodsSkuActivity().getTypeCode() == 0) {
                            showSkuDialog(5);
                        } else {
                            showSkuDialog(1);
                        }
                    }
                } else {
                    // Reached when goodsInfo is null or has no SKU list.
                    ToastUtil.show(context, "未获取到规格数据");
                }
                break;
            case "搬运":
                FreightNavigator.openCartageExplanation((Activity) parent.getContext());
                break;
            case "交付":
            case "施工标准":
                // The technology list is serialized to JSON with Gson so it can be handed to the
                // activity; an empty list opens nothing.
                if (goodDetail != null && !CollectionUtils.isEmpty(goodDetail.getTechnologyInfoList())) {
                    SeeWorkStandardActivity.start((Activity) context, new Gson().toJson(goodDetail.getTechnologyInfoList()));
                }

                break;
            case "计价说明":
                GoodsAttributeDialog.showGoodsAttributeDialog(context,"",null,goodsInfo.getValuationDesc());

                break;
            case "质保期":
                // Clickable only when bindGoodDetail found a non-empty warranty description, so
                // other warranty rows do nothing.
                if (item.clickable) {
                    new WarrantyExplainDialog((Activity) context, "", goodsInfo.getWarrantyDesc())
                            .show();
                }
                break;
            // Matched explicitly but deliberately takes no action.
            case "起购":
                break;
        }
    }

    /**
     * 名称：更新选择结果<br>
     */
    public void updateSelection(String skuText, String skuId, int skuNumber) {
        // Shares onSkuSelected's row logic but calls no notify, so the caller must refresh; it
        // always edits row 0, so at least one row must exist, which in type 1 is the select row.
        if (!TextUtils.isEmpty(skuText) && skuText.contains("")) {
            items.get(0).setContent(skuText.replace("", ""));
            items.get(0).setTitleRes(R.string.already);
        } else {
            // With no usable text, row 0 goes back to the select title and shows the unselected
            // attribute hint built with the same three-part cut as bindGoodDetail.
            StringBuilder unselectedAttrName = new StringBuilder();
            if (!TextUtils.isEmpty(goodsInfo.getUnselectedAttrName())) {
                String[] unselectedAttr = goodsInfo.getUnselectedAttrName().split("/");
                for (int i = 0; i < unselectedAttr.length; i++) {
                    if (i < 3) {
                        if (i == unselectedAttr.length - 1) {
                            unselectedAttrName.append(unselectedAttr[i]);
                        } else {
                            unselectedAttrName.append(unselectedAttr[i]).append("/");
                        }
                    } else if (i == 3) {
                        unselectedAttrName.append("...");
                    }
                }
            }
            items.get(0).setContent(unselectedAttrName.toString());
            items.get(0).setTitleRes(R.string.select);
        }
        // The position is always overwritten, but an empty skuId keeps the previously stored id.
        position = skuNumber;
        if (!TextUtils.isEmpty(skuId)) {
            this.skuId = skuId;
        }
    }

    /**
     * 名称：规格选择结果<br>
     *
     * @param skuText 选中的规格
     * @param skuData 选中的规格数据
     * @param position 选中的规格位置
     */
    public void onSkuSelected(String skuText, Sku skuData, int position) {
        // Non-empty skuText becomes row 0's content under the R.string.already title; otherwise
        // row 0 shows the unselected hint under R.string.select.
        if (!TextUtils.isEmpty(skuText) && skuText.contains("")) {
            items.get(0).setContent(skuText.replace("", ""));
            items.get(0).setTitleRes(R.string.already);
        } else {
            StringBuilder unselectedAttrName = new StringBuilder();
            if (!TextUtils.isEmpty(goodsInfo.getUnselectedAttrName())) {
                String[] unselectedAttr = goodsInfo.getUnselectedAttrName().split("/");
                for (int i = 0; i < unselectedAttr.length; i++) {
                    if (i < 3) {
                        if (i == unselectedAttr.length - 1) {
                            unselectedAttrName.append(unselectedAttr[i]);
                        } else {
                            unselectedAttrName.append(unselectedAttr[i]).append("/");
                        }
                    } else if (i == 3) {
                        unselectedAttrName.append("...");
                    }
                }
            }
            items.get(0).setContent(unselectedAttrName.toString());
            items.get(0).setTitleRes(R.string.select);
        }
        // Unlike updateSelection, a null SKU replaces skuId with the literal "NULL", which
        // showSkuDialog then passes to the next dialog.
        this.position = position;
        if (skuData != null) {
            this.skuId = skuData.getId();
            if (goodsInfo != null && !CollectionUtils.isEmpty(goodsInfo.getGoodsSkuList())) {
                // Every goods SKU whose id matches triggers the hook, so duplicate ids would call
                // it more than once.
                for (GoodsInfoBean.GoodsSkuBean goodsSkuBean : goodsInfo.getGoodsSkuList()) {
                    if (skuId.equals(goodsSkuBean.getGoodsSkuId())) {
                        onGoodsSkuSelected(goodsSkuBean);
                    }
                }
            }
        } else {
            this.skuId = "NULL";
        }
        // A full refresh is needed because row 0's title and content changed.
        notifyDataSetChanged();
    }

    /**
     * Empty hook receiving each SKU change reported by the dialog.
     */
    public void onSkuChanged(Sku sku) {

    }

    /**
     * Empty hook receiving the goods SKU entry matching the newly selected SKU id.
     */
    public void onGoodsSkuSelected(GoodsInfoBean.GoodsSkuBean goodsSkuBean) {

    }

    /**
     * 绑定商品详情数据
     *
     * @param goodsDetail 商品信息
     */
    public void bindGoodDetail(GoodDetailBean goodsDetail) {
        // goodsDetail must be non-null, and its goods info is dereferenced right away in every
        // branch except 2 and 3.
        goodDetail = goodsDetail;
        goodsInfo = goodsDetail.getGoodsInfo();
        switch (argumentType) {
            // The select row is always added first, at index 0, which updateSelection and
            // onSkuSelected later rewrite.
            case 1://选择、发货
                List<ArgumentItem> items = new ArrayList<>();
                StringBuilder unselectedAttrName = new StringBuilder();
                if (!TextUtils.isEmpty(goodsInfo.getUnselectedAttrName())) {
                    // Keeps at most three parts: "A/B/C/D/E" gives "A/", "B/", "C/" then "..." at
                    // index 3, so "A/B/C/..."; "A/B/C" gives "A/B/C" since the last part gets no
                    // slash.
                    String[] unselectedAttr = goodsInfo.getUnselectedAttrName().split("/");
                    for (int i = 0; i < unselectedAttr.length; i++) {
                        if (i < 3) {
                            if (i == unselectedAttr.length - 1) {
                                unselectedAttrName.append(unselectedAttr[i]);
                            } else {
                                unselectedAttrName.append(unselectedAttr[i]).append("/");
                            }
                        } else if (i == 3) {
                            unselectedAttrName.append("...");
                        }
                    }
                }
                items.add(new ArgumentItem(R.string.select, "", unselectedAttrName.toString(), "", true));
                // Category type "2" adds freight, carrying and parameter rows; any other type adds
                // only the minimum purchase row when a floating gold amount is present.
                if ("2".equals(goodsInfo.getCategoryGoodsType())) {
                    if (goodsInfo.getFreightInfo() != null) {
                        // Free shipping 1 adds the threshold and the under-threshold fee after the
                        // area; otherwise only the area is shown. Both rows carry the next-day
                        // flag.
                        if (goodsInfo.getFreightInfo().getFreeShipping() == 1) {
                            items.add(new ArgumentItem(R.string.send, "", goodsInfo.getFreightInfo().getFreightAddressArea() + "" + MoneyUtil.formatMoney(AmountParser.parseAmount(goodsInfo.getFreightInfo().getFullMoneyGiveOnce())) + "元免运，不满收" + MoneyUtil.formatMoney(AmountParser.parseAmount(goodsInfo.getFreightInfo().getGiveOnceFee())) + "", "", false, goodsInfo.getIsNextDayArrive()));
                        } else {
                            items.add(new ArgumentItem(R.string.send, "", goodsInfo.getFreightInfo().getFreightAddressArea() + "", "", false, goodsInfo.getIsNextDayArrive()));
                        }
                    }
                    if (goodsInfo.getPorterageInfo() != null) {
                        // The entry fee is the content and the per-floor fee becomes the footer.
                        items.add(new ArgumentItem(R.string.carry, "", goodsInfo.getPorterageInfo().getEntryFeeStr(), goodsInfo.getPorterageInfo().getEveryFloorFeeStr(), true));
                    }
                    StringBuilder attrs = new StringBuilder();
                    if (!CollectionUtils.isEmpty(goodsInfo.getGoodsAttrList())){
                        // Summarizes up to two attribute names: ["Color", "Size", "Weight"] gives
                        // "Color Size..."; a single attribute gives "Color " with its trailing
                        // space.
                        for (int i = 0; i < goodsInfo.getGoodsAttrList().size(); i++) {
                            if (i == 0) {
                                attrs.append(goodsInfo.getGoodsAttrList().get(i).getAttrName()).append(" ");
                            } else if (i == 1) {
                                attrs.append(goodsInfo.getGoodsAttrList().get(i).getAttrName());
                            } else if (i == 2) {
                                attrs.append("...");
                            }
                        }
                    }
                    items.add(new ArgumentItem(R.string.argument, "", attrs.toString(), "", true));
                }else if ( AmountParser.hasAmount(goodsInfo.getFloatingGold())){
                    items.add(new ArgumentItem(R.string.unsteady, "", "当前商品最低购买金额为" + MoneyUtil.formatMoney(goodsInfo.getFloatingGold()), "", false));
                }
                setItems(items);

                break;
            case 2://施工服务
                List<ArgumentItem> items1 = new ArrayList<>();
                // One fixed clickable row, which opens the work standard screen through the click
                // dispatch.
                items1.add(new ArgumentItem(R.string.done, "", "每项施工服务都有验收标准", "", true));
                setItems(items1);
                break;
            case 3:
                // Rows for this type arrive asynchronously, after the location and store query
                // complete.
                requestLocation();
                break;
            case 4://交付
                List<ArgumentItem> items2 = new ArrayList<>();
                // A warranty row is added only when either day count is positive.
                if (goodsInfo.getWarrantyDays() > 0
                        || goodsInfo.getBoughtWarrantyDays() > 0) {
                    // Whole years are shown as a year count, otherwise raw days: 730 gives 730 %
                    // 365 = 0, so "2"; 400 leaves 35, so "400".
                    long ws = goodsInfo.getWarrantyDays() % 365;
                    long wndd = goodsInfo.getWarrantyDays() / 365;

                    long bs = goodsInfo.getBoughtWarrantyDays() % 365;
                    long bndd = goodsInfo.getBoughtWarrantyDays() / 365;
                    // Both positive and different: the bought value comes first, then a newline,
                    // then the plain warranty value.
                    if (goodsInfo.getWarrantyDays() > 0
                            && goodsInfo.getBoughtWarrantyDays() > 0
                            && goodsInfo.getWarrantyDays() != goodsInfo.getBoughtWarrantyDays()) {

                        String bwd = (bs == 0 ? bndd + "" :
                                goodsInfo.getBoughtWarrantyDays() + "") + "";

                        String wd = (ws == 0 ? wndd + "" :
                                goodsInfo.getWarrantyDays() + "") + "";
                        items2.add(new ArgumentItem(R.string.warranty_day, "",
                                bwd + "\n" + wd, "", !TextUtils.isEmpty(goodsInfo
                                .getWarrantyDesc())));
                    } else {
                        // Otherwise a positive bought value overrides the plain one, e.g. plain
                        // 365 and bought 0 give 365, shown as "1".
                        long warrantyDays = 0;
                        if (goodsInfo.getWarrantyDays() > 0) {
                            warrantyDays = goodsInfo.getWarrantyDays();
                        }
                        if (goodsInfo.getBoughtWarrantyDays() > 0) {
                            warrantyDays = goodsInfo.getBoughtWarrantyDays();
                        }
                        long yd = warrantyDays % 365;
                        long nd = warrantyDays / 365;
                        items2.add(new ArgumentItem(R.string.warranty_day, "",
                                (yd == 0 ? nd + "" : warrantyDays + "") + "", "", !TextUtils.isEmpty(goodsInfo
                                .getWarrantyDesc())));
                    }
                }
                if (!CollectionUtils.isEmpty(goodDetail.getTechnologyInfoList())) {
                    StringBuilder sb = new StringBuilder();
                    for (TechnologyInfo technologyInfo : goodDetail.getTechnologyInfoList()) {
                        sb.append(technologyInfo.getName()).append("");
                    }
                    // Names are concatenated and the final character is cut off before the text
                    // becomes the row content.
                    items2.add(new ArgumentItem(R.string.work_standard, "", sb.substring(0, sb.toString().length() - 1), "", true));
                }

                if (!TextUtils.isEmpty(goodsInfo.getValuationDesc())) {
                    items2.add(new ArgumentItem(R.string.price_description, "",
                            goodsInfo.getValuationDesc(), "", true));
                }

                // Rows are replaced only when at least one exists; an empty result leaves any
                // earlier rows in place.
                if (!CollectionUtils.isEmpty(items2)) {

                    onTypeChanged(argumentType);
                    setItems(items2);

                }
                break;
        }

    }

    /**
     * One display row; titleRes drives both the shown title and the click dispatch.
     */
    public static class ArgumentItem {

        int titleRes;//标题
        String content;//内容
        String hint;
        String footer;//底部
        /**
         * Only the value 1 shows the next-day badge in bindItem.
         */
        int showButton;//1显示次日达
        boolean clickable;//是否能点击

        /**
         * Convenience form that leaves the next-day badge off (showButton 0).
         */
        public ArgumentItem(int titleRes, String hint, String content, String footer, boolean clickable) {
            this(titleRes, hint, content, footer, clickable, 0);
        }

        /**
         * Lets updateSelection and onSkuSelected rewrite row 0 in place without rebuilding the
         * list.
         */
        public void setContent(String content) {
            this.content = content;
        }

        public ArgumentItem(int titleRes, String hint, String content, String footer, boolean clickable, int showButton) {
            this.titleRes = titleRes;
            this.hint = hint;
            this.content = content;
            this.footer = footer;
            this.clickable = clickable;
            this.showButton = showButton;
        }

        /**
         * Switched between R.string.already and R.string.select as the selection state changes,
         * which also changes how clicks on that row dispatch.
         */
        public void setTitleRes(int titleRes) {
            this.titleRes = titleRes;
        }
    }

}
