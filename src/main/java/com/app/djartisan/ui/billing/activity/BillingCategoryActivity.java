/*
 * Shows the bill categories from BillTemplateApi.queryAfterCategoryList in two lists. Tapping a
 * left-hand category fills the right-hand list with its sub-categories, and tapping one of those
 * opens BillingByCategoryActivity with the same house, template and type extras. The cart bar
 * counts the goods cached under the template id when fromType is 1, or under the house id
 * otherwise. It is refreshed on resume and when the inventory dialog closes, because goods are
 * added on the screens this one opens. An EventBus message with what 4417 closes the screen
 * together with the rest of the billing flow.
 */
package com.app.djartisan.ui.billing.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.djartisan.R;
import com.app.djartisan.cache.billing.BillGoodsCache;
import com.app.djartisan.cache.billing.BillingGoodsCache;
import com.app.djartisan.cart.dialog.BillingInventoryDialog;
import com.app.djartisan.databinding.ActivityBill431Binding;
import com.app.djartisan.ui.billing.adapter.BillingCategoryLeftAdapter;
import com.app.djartisan.ui.billing.adapter.BillingCategoryRightAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.billing.BillGoodsBean;
import com.soltatro.framework.network.bean.category.CategoryBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.bravoza.frame.library.view.ToastUtil;

import app.base.activity.BaseBindingActivity;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import com.soltatro.framework.network.api.bill.BillTemplateApi;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择开单商品分类: categories on the left, their sub-category groups on the right; a sub-category
 * opens its goods (BillingByCategoryActivity), the search bar opens SearchAllActivity, and the cart
 * bar goes on as in BillingBySearchActivity. Shares Bill431Activity's layout.
 */
@SuppressLint("NonConstantResourceId")
public class BillingCategoryActivity extends BaseBindingActivity<ActivityBill431Binding> implements View.OnClickListener {

    /**
     * Read once from the intent in initView and passed unchanged to every screen and dialog opened
     * from here.
     */
    private String houseId, templateId;
    private int fromType, billType, sourceType;
    private BillingCategoryLeftAdapter leftAdapter;
    private BillingCategoryRightAdapter rightAdapter;
    private EmptyStateLayout loadingHelper;

    public static void start(Activity activity, String houseId, String templateId, int fromType, int billType, int sourceType) {
        Intent intent = new Intent(activity, BillingCategoryActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("templateId", templateId);
        intent.putExtra("fromType", fromType);
        intent.putExtra("billType", billType);
        intent.putExtra("sourceType", sourceType);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        houseId = getIntent().getStringExtra("houseId");
        templateId = getIntent().getStringExtra("templateId");
        fromType = getIntent().getIntExtra("fromType", 0);
        billType = getIntent().getIntExtra("billType", 0);
        sourceType = getIntent().getIntExtra("sourceType", 0);
        binding.back.setImageResource(R.mipmap.artisan_03);
        binding.but.setText(fromType == 1 ? "开单" : "查看商品模板");
        binding.setCommonUseTitleTop.setVisibility(View.GONE);
        binding.moneyLayout.setVisibility(View.GONE);
        // The left adapter's callback uses rightAdapter, which is only assigned below. That works
        // because a click can only come after initView has finished.
        leftAdapter = new BillingCategoryLeftAdapter(activity) {
            @Override
            public void onCategoryClick(CategoryBean category) {
                // A category with a null sub-category list clears the right-hand list instead of
                // leaving the previous category's rows on screen.
                rightAdapter.setCategories(category.getCategoryList() == null ? new ArrayList<>() : category.getCategoryList());
                binding.tvHeadView.setText(category.getCategoryName());
            }
        };
        rightAdapter = new BillingCategoryRightAdapter(activity) {
            @Override
            public void onCategoryClick(CategoryBean category) {
                BillingByCategoryActivity.start(activity, houseId, templateId, category.getId(), category.getCategoryName(), fromType, billType, sourceType);
            }
        };
        binding.listLeft.setLayoutManager(new LinearLayoutManager(activity));
        binding.listRight.setLayoutManager(new LinearLayoutManager(activity));
        binding.listLeft.setAdapter(leftAdapter);
        binding.listRight.setAdapter(rightAdapter);
        setOnClickListeners(this, binding.back, binding.searchLayout, binding.search, binding.cartLayout, binding.inventoryImage, binding.but);
        // Retry from the failure view calls loadData again, which puts the page back into its
        // loading state first.
        loadingHelper = new EmptyStateLayout(binding.loading.getRoot(), binding.loadFail.getRoot(), binding.okLayout) {
            @Override
            protected void onRetry() {
                loadData();
            }
        };
        loadData();
    }

    private void loadData() {
        loadingHelper.showLoading();
        // Only the left list is filled from the response. The right list stays empty until a
        // category is tapped.
        BillTemplateApi.queryAfterCategoryList(billType, sourceType, new ResponseCallback<PageResultBean<CategoryBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<CategoryBean>> result) {
                PageResultBean<CategoryBean> data = result.getData();
                // A missing page or an empty list is shown through the failure path with the empty
                // code, so the screen shows the empty state instead of blank lists.
                if (data == null || CollectionUtils.isEmpty(data.getList())) {
                    onFailure(EmptyStateLayout.EMPTY_CODE);
                    return;
                }
                loadingHelper.showContent();
                leftAdapter.setCategories(data.getList());
            }

            @Override
            public void onFailure(String code, String msg, Object o) {
                loadingHelper.showError(code, msg);
            }
        });
    }

    /** 4417 closes the whole billing flow (see BillingBySearchActivity). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message msg) {
        // Messages with any other what value are ignored.
        if (msg.what == 4417) finish();
    }

    /**
     * Returns true so that onMessage can receive the close message from the billing flow.
     */
    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    /**
     * The cart may have changed on a goods or search screen opened from here, so the bar is
     * redrawn every time the screen comes back to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateCartView();
    }

    /**
     * Template billing (fromType 1) keeps its cart in BillingGoodsCache under the template id.
     * Otherwise the cart is in BillGoodsCache under the house id. The same choice is used to count
     * the cart and to check it before confirming.
     */
    private List<BillGoodsBean> cartGoods() {
        return fromType == 1 ? BillingGoodsCache.getInstance().getGoods(templateId) : BillGoodsCache.getInstance().getGoods(houseId);
    }

    private void updateCartView() {
        // A null or empty cart counts as 0. For example, three cached goods show the badge "3",
        // the text "3 种商品" and the orange bar. With 0, the badge and count are hidden, the text
        // reads "未添加开单商品" and the bar turns dark grey.
        int size = CollectionUtils.isEmpty(cartGoods()) ? 0 : cartGoods().size();
        binding.cartRed.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
        binding.cartRed.setText(String.valueOf(size));
        binding.goodsNum.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
        binding.numStart.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
        binding.goodsNum.setText(String.valueOf(size));
        binding.numEnd.setText(size == 0 ? "未添加开单商品" : "种商品");
        binding.cartLayout.setBackgroundColor(Color.parseColor(size == 0 ? "#343434" : "#F57341"));
        binding.but.setBackgroundColor(Color.parseColor(size == 0 ? "#343434" : "#F57341"));
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickUtil.isClickAllowed rejects are dropped before any branch runs.
        if (!ClickUtil.isClickAllowed()) return;
        if (v == binding.back) {
            onBackPressed();
        } else if (v == binding.searchLayout || v == binding.search) {
            SearchAllActivity.start(activity, houseId, templateId, fromType, billType, sourceType);
        } else if (v == binding.cartLayout || v == binding.inventoryImage) {
            // The dialog lets the cart be edited, so the bar is recounted when it is dismissed.
            new BillingInventoryDialog() {
                @Override
                protected void onDismiss() {
                    updateCartView();
                }
            }.show(activity, "", "", templateId, billType, sourceType);
        } else if (v == binding.but) {
            // When the screen is only viewing a template (fromType other than 1), the button just
            // goes back. In billing mode it needs a non-empty cart before opening the confirm
            // screen, with the template id as the cache id.
            if (fromType != 1) {
                onBackPressed();
            } else if (CollectionUtils.isEmpty(cartGoods())) {
                ToastUtil.show(activity, "请先添加商品");
            } else {
                BillingConfirmActivity.start(activity, templateId, billType, sourceType);
            }
        }
    }
}
