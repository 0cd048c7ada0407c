/*
 * Shows the goods of a bill template or billing record next to a cart of chosen goods for one bill
 * ID. The cart lives in the shared BillingGoodsCache under that ID, so other screens and dialogs
 * can change it and this screen re-reads it. On start, loadCartGoods rechecks whether cached cart
 * goods are still enabled and then fetchBillGoods loads the list; the cart bar is redrawn by
 * updateCartView whenever the cache may have changed. An EventBus message with what 4417 merges
 * cart goods into the shown list.
 */
package com.app.djartisan.ui.billing.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.cache.billing.BillingGoodsCache;
import com.app.djartisan.cart.dialog.BillingInventoryDialog;
import com.app.djartisan.ui.billing.adapter.BillAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.billing.BillGoodsBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.dialog3.KeyboardVisibilityListener;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationFrameLayout;
import com.bravoza.frame.library.view.animation.RKAnimationRelativeLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;

import app.dialog.TwoButtonDialog;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import com.soltatro.framework.network.api.bill.BillTemplateApi;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import network.constants.ResultCodes;

@SuppressLint("NonConstantResourceId")
public class BillActivity extends BaseSliderActivity {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menuText)
    TextView mMenuText;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.data_list)
    AutoRecyclerView mDataList;
    @BindView(R.id.ok_layout)
    AutoRelativeLayout mOkLayout;
    @BindView(R.id.cart_layout)
    RKAnimationFrameLayout mCartLayout;
    @BindView(R.id.goods_num)
    TextView mGoodsNum;
    @BindView(R.id.num_end)
    TextView mNumEnd;
    @BindView(R.id.num_start)
    TextView mNumStart;
    @BindView(R.id.cart_red)
    RKAnimationButton mCartRed;
    @BindView(R.id.but)
    RKAnimationButton mBut;
    @BindView(R.id.bottom_layout)
    RKAnimationRelativeLayout mBottomLayout;

    /**
     * Read once from the launch intent in onCreate; launch stores "" for null strings.
     */
    private String houseId;
    private String billId;
    private String templateName;
    /**
     * fromType 1 loads from the my-template endpoint, any other value from the billing record
     * endpoint.
     */
    private int fromType;
    private int billType;
    private int sourceType;

    private EmptyStateLayout loadingState;
    private BillAdapter goodsAdapter;
    /**
     * The last list shown in the adapter, first from the server and then from merges;
     * isInGoodsList and mergeCartGoods read it, and it stays null until a fetch succeeds.
     */
    private List<BillGoodsBean> goodsList; //后台返回的对象

    @SuppressLint("SetTextI18n")
    private void initView() {
        mBack.setImageResource(R.mipmap.artisan_03);
        // Titles over 8 chars are cut to their first 8 plus "...", so a 10-char name shows 8 chars
        // and the dots; length counts UTF-16 units.
        if (!TextUtils.isEmpty(templateName) && templateName.length() > 8) {
            mTitle.setText(templateName.substring(0, 8) + "...");
        } else {
            mTitle.setText(templateName);
        }
        mTitle.setVisibility(View.VISIBLE);
        mMenuText.setText("存为我的模板");
        mMenuText.setVisibility(View.VISIBLE);
        mMenuText.setTextColor(Color.parseColor("#f57341"));
        // The adapter calls notifyBillChanged when the bill changes, which redraws the cart bar
        // from the cache.
        goodsAdapter = new BillAdapter(activity, houseId) {
            @Override
            public void notifyBillChanged() {
                updateCartView();
            }
        };
        goodsAdapter.setBillInfo(billId, 1);
        mDataList.setLayoutManager(new LinearLayoutManager(activity
                , LinearLayoutManager.VERTICAL, false));
        mDataList.setAdapter(goodsAdapter);
        // Hides the bottom cart bar while the soft keyboard is up and shows it again when the
        // keyboard closes.
        new KeyboardVisibilityListener(findViewById(R.id.main_layout))
                .addListener(new KeyboardVisibilityListener.SoftKeyboardListener() {
                    @Override
                    public void onKeyboardShown(int keyboardHeightInPx) {
                        mBottomLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onKeyboardHidden() {
                        mBottomLayout.setVisibility(View.VISIBLE);
                    }
                });
        // Retry only refetches the goods list, not the enable check in loadCartGoods.
        loadingState = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                fetchBillGoods();
            }
        };
        // Called last, because it needs loadingState and goodsAdapter to exist already.
        loadCartGoods();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        // The fields must be filled before initView, which uses templateName, houseId and billId.
        houseId = getIntent().getStringExtra("houseId");
        billId = getIntent().getStringExtra("id");
        templateName = getIntent().getStringExtra("templateName");
        fromType = getIntent().getIntExtra("fromType", 0);
        billType = getIntent().getIntExtra("billType", 0);
        sourceType = getIntent().getIntExtra("sourceType", 0);
        initView();
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message message) {
        switch (message.what) {
            // Only what 4417 is handled; every other message is ignored.
            case 4417: {
                mergeCartGoods();
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        // Redraws from the cache on each return, since screens started from here can change the
        // cached cart.
        super.onResume();
        updateCartView();
        goodsAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.back, R.id.menuText, R.id.but, R.id.inventoryImage, R.id.add_goods_layout})
    public void onViewClicked(View view) {
        // When ClickUtil.canClick returns false the click is dropped.
        if (!ClickUtil.canClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.menuText: {
                ModifyTemplateNameActivity.startCreate(activity, goodsAdapter.getGoodsList(), billType, sourceType);
                break;
            }
            case R.id.but: {
                // Checkout needs at least one cart good in the cache for this bill.
                if (CollectionUtils.isEmpty(BillingGoodsCache.getInstance().getGoods(billId))) {
                    ToastUtil.show(activity, "请先添加商品");
                    return;
                }
                // If any cart good is disabled, the user must confirm before going on to
                // BillingConfirmActivity; otherwise it opens at once.
                if (!BillingGoodsCache.getInstance().isAllEnabled(billId)) {
                    new TwoButtonDialog(activity)
                            .setTitle("清单中的失效商品将不会包含在开单清单里面")
                            .setCancelText("我再想想")
                            .setCancelTextColor("#939394")
                            .setConfirmText("继续开单")
                            .setConfirmTextColor("#f57542")
                            .setConfirmListener(dialogView -> BillingConfirmActivity.start(activity, billId, billType, sourceType))
                            .show();
                    return;
                }
                BillingConfirmActivity.start(activity, billId, billType, sourceType);
                break;
            }
            case R.id.inventoryImage: {
                // When the inventory dialog closes, the cart bar and list are redrawn from the
                // cache.
                new BillingInventoryDialog() {
                    @Override
                    protected void onDismiss() {
                        updateCartView();
                        goodsAdapter.notifyDataSetChanged();
                    }
                }.show(activity, "", "", billId, billType, sourceType);
                break;
            }
            case R.id.add_goods_layout: {
                BillingCategoryActivity.start(activity, houseId, billId, 1, billType, sourceType);
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * 拿模板商品列表
     */
    private void fetchBillGoods() {
        // On a non-empty result the content view is shown, the cache is seeded only if it is still
        // empty so an existing cart is kept, and the full list, including disabled goods, goes to
        // the adapter; an empty or null page is reported as codeNoData.
        ResponseCallback<PageResultBean<BillGoodsBean>> listener = new ResponseCallback<PageResultBean<BillGoodsBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<BillGoodsBean>> data) {
                PageResultBean<BillGoodsBean> pageBean = data.getData();
                if (pageBean != null && !CollectionUtils.isEmpty(pageBean.getList())) {
                    loadingState.showContent();
                    if (CollectionUtils.isEmpty(BillingGoodsCache.getInstance().getGoods(billId))) {
                        saveEnabledGoods(pageBean.getList());
                    }
                    goodsAdapter.setGoodsList(pageBean.getList());
                    goodsList = pageBean.getList();
                } else {
                    onErrorCode(ResultCodes.codeNoData);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, Object data) {
                loadingState.showErrorMessage(errorCode, errorMsg);
            }
        };
        // fromType 1 selects the my-template endpoint and any other value the billing record
        // endpoint; both use the same callback.
        if (1 == fromType) {
            BillTemplateApi.queryMyTemplateVGoodsList(billId, listener);
        } else {
            BillTemplateApi.getBillingRecordGoods(billId, listener);
        }
    }

    /**
     * 更新购物车
     */
    @SuppressLint("SetTextI18n")
    private void updateCartView() {
        // The cart count is the number of distinct cached goods, not the sum of their quantities.
        int cartNum = 0; //购物车里面最终商品数
        mGoodsNum.setVisibility(View.GONE);
        mNumStart.setVisibility(View.GONE);
        mNumEnd.setVisibility(View.VISIBLE);
        if (!CollectionUtils.isEmpty(BillingGoodsCache.getInstance().getGoods(billId))) {
            cartNum = BillingGoodsCache.getInstance().getGoods(billId).size();
        }
        // With 0 goods the bar and button go dark and only "未添加开单商品" shows; with, say, 3 goods the
        // badge shows 3 and the text reads 3 种商品 in the accent color.
        if (0 == cartNum) {
            mCartRed.setVisibility(View.GONE);
            mCartLayout.setBackgroundColor(Color.parseColor("#343434"));
            mNumEnd.setText("未添加开单商品");
            mBut.setBackgroundColor(Color.parseColor("#343434"));
        } else {
            mCartRed.setVisibility(View.VISIBLE);
            mCartRed.setText(String.valueOf(cartNum));
            mCartLayout.setBackgroundColor(Color.parseColor("#F57341"));
            mNumStart.setVisibility(View.VISIBLE);
            mGoodsNum.setVisibility(View.VISIBLE);
            mGoodsNum.setText(String.valueOf(cartNum));
            mNumEnd.setText("种商品");
            mBut.setBackgroundColor(Color.parseColor("#F57341"));
        }
    }

    /**
     * Null strings are stored as "", so getStringExtra in onCreate gets non-null values when the
     * screen is started here.
     */
    public static void launch(Activity activity, String houseId, String id, String templateName, int fromType, int billType, int sourceType) {
        Intent intent = new Intent(activity, BillActivity.class);
        intent.putExtra("houseId", (houseId == null) ? "" : houseId);
        intent.putExtra("id", (id == null) ? "" : id);
        intent.putExtra("templateName", (templateName == null) ? "" : templateName);
        intent.putExtra("fromType", fromType);
        intent.putExtra("billType", billType);
        intent.putExtra("sourceType", sourceType);
        activity.startActivity(intent);
    }

    /**
     * 加载购物车商品
     */
    private void loadCartGoods() {
        // Shows the loading state first; either branch ends in fetchBillGoods, which then switches
        // to content or error.
        loadingState.showLoading();
        if (CollectionUtils.isEmpty(BillingGoodsCache.getInstance().getGoods(billId))) {
            fetchBillGoods();
        } else {
            // Collects the vgoodsId of each cached good to ask the server which are still enabled.
            List<String> list = new ArrayList<>();
            for (BillGoodsBean bean : BillingGoodsCache.getInstance().getGoods(billId)) {
                list.add(bean.getVgoodsId());
            }
            BillTemplateApi.checkVGoodsIsEnable(list, new ResponseCallback<PageResultBean<BillGoodsBean>>() {
                @Override
                public void onSuccess(ResultBean<PageResultBean<BillGoodsBean>> data) {
                    PageResultBean<BillGoodsBean> pageBean = data.getData();
                    if (pageBean != null && !CollectionUtils.isEmpty(pageBean.getList())) {
                        List<BillGoodsBean> goodsList = new ArrayList<>();
                        // The cache is rebuilt from the goods the server returned: each match gets
                        // the server's isEnable, and cached goods missing from the reply are
                        // dropped; e.g. cached A, B, C with reply A, C leaves A, C.
                        for (BillGoodsBean goodsBean : pageBean.getList()) {
                            BillGoodsBean cartGoods = findCartGoods(goodsBean);
                            if (cartGoods != null) {
                                goodsList.add(cartGoods);
                            }
                        }
                        BillingGoodsCache.getInstance().putGoods(billId, goodsList);
                        updateCartView();
                        // The goods list is fetched only after the cache is rebuilt, so the seed
                        // check in fetchBillGoods sees the refreshed cart.
                        fetchBillGoods();
                    } else {
                        onErrorCode(ResultCodes.codeNoData);
                    }
                }

                @Override
                public void onFailure(String errorCode, String errorMsg, Object data) {
                    // On failure the cache is left as it was and the list is still loaded.
                    fetchBillGoods();
                }
            });
        }
    }

    /**
     * 判断是否已在商品列表里
     */
    private boolean isInGoodsList(BillGoodsBean cartGoods) {
        // Matching is by vgoodsId against the shown list; with no list yet, nothing counts as
        // present.
        if (CollectionUtils.isEmpty(goodsList)) {
            return false;
        }
        for (BillGoodsBean goodsBean : goodsList) {
            if (cartGoods.getVgoodsId().equals(goodsBean.getVgoodsId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the cached instance itself, after copying the given bean's isEnable into it, so the
     * cache entry changes in place; returns null when the cache is empty or has no good with that
     * vgoodsId.
     */
    public BillGoodsBean findCartGoods(BillGoodsBean bean) {
        List<BillGoodsBean> goodsList = BillingGoodsCache.getInstance().getGoods(billId);
        if (!CollectionUtils.isNotEmpty(goodsList)) {
            return null;
        }
        for (BillGoodsBean cartGoods : goodsList) {
            if (cartGoods.getVgoodsId().equals(bean.getVgoodsId())) {
                cartGoods.setIsEnable(bean.getIsEnable());
                return cartGoods;
            }
        }
        return null;
    }

    /**
     * 更新缓存中的商品失效状态
     *
     * @param list 商品列表
     */
    private void saveEnabledGoods(List<BillGoodsBean> list) {
        // Empty or null input leaves the cache untouched.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        List<BillGoodsBean> goodsList = new ArrayList<>();
        for (BillGoodsBean billGoodsBean : list) {
            // Only enabled goods with a quantity above 0 seed the cart; e.g. A(enabled, 2),
            // B(disabled, 1), C(enabled, 0) keep only A.
            if (billGoodsBean.getIsEnable() == 1 && billGoodsBean.getGoodsNum() > 0) {
                goodsList.add(billGoodsBean);
            }
        }
        BillingGoodsCache.getInstance().putGoods(billId, goodsList);
        updateCartView();
    }

    /**
     * 模板商品转清单
     */
    private void mergeCartGoods() {
        // Cart goods not yet in the shown list go first, then the existing list follows; e.g. cart
        // A, B and list B, C give A, B, C.
        List<BillGoodsBean> mergeGoods = new ArrayList<>();
        List<BillGoodsBean> cartGoods = BillingGoodsCache.getInstance().getGoods(billId);
        if (CollectionUtils.isEmpty(cartGoods)) return;
        for (BillGoodsBean goods : cartGoods) {
            // isInGoodsList reads the goodsList field, so it must run before the field is replaced
            // below.
            if (!isInGoodsList(goods)) {
                mergeGoods.add(goods);
            }
        }
        // A null goodsList adds nothing, so the merged list is just the new cart goods.
        mergeGoods.addAll(goodsList == null ? new ArrayList<>(0) : goodsList);
        goodsAdapter.setGoodsList(mergeGoods);
        goodsList = mergeGoods;
    }
}
