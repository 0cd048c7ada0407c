/*
 * Builds the bill from the goods cached in BillingGoodsCache under the cache id, keeping only
 * enabled goods, and totals their prices locally. The goods' ids go to
 * BillTemplateApi.confirmBillingGetOrder. The server replies with bills, each listing vgoods ids,
 * and these are matched back to the cached goods for display and joined into a default bill name.
 * Submitting sends every kept good's id and count to saveBillInfo. On success it clears the cache,
 * then opens SendBillActivity when sourceType is 1, or BillingSuccessActivity otherwise.
 */
package com.app.djartisan.ui.billing.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.djartisan.R;
import com.app.djartisan.cache.billing.BillingGoodsCache;
import com.app.djartisan.databinding.ActivityBillConfirm431Binding;
import com.app.djartisan.ui.billing.adapter.BillingConfirmAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.billing.BillGoodsBean;
import com.soltatro.framework.network.bean.billing.BillingRecordBean;
import com.soltatro.framework.network.bean.billing.ConfirmBillBean;
import com.soltatro.framework.network.bean.billing.po.SubmitBillBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.bravoza.frame.library.view.ToastUtil;

import app.base.activity.BaseBindingActivity;
import app.network.callback.ResponseCallback;
import app.ui.dialog.LoadingDialog;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.KeyboardUtils;
import app.util.MoneyUtil;
import com.soltatro.framework.network.api.bill.BillTemplateApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认开单: the enabled goods cached under the bill or template id, grouped into bills by the
 * server; submitting saves the bill, then sends it to the owner (sourceType 1) or shows success.
 * Mirrors Bill431ConfirmActivity and shares its layout.
 */
@SuppressLint("NonConstantResourceId")
public class BillingConfirmActivity extends BaseBindingActivity<ActivityBillConfirm431Binding> implements View.OnClickListener {

    private String cacheId;
    private int billType;
    private int sourceType;
    /**
     * Filled once in initView. Both the confirm request and the submitted list are built from it,
     * so disabled goods never reach the server.
     */
    private final List<BillGoodsBean> goodsList = new ArrayList<>();
    private BillingConfirmAdapter adapter;
    private EmptyStateLayout loadingHelper;

    public static void start(Activity activity, String cacheId, int billType, int sourceType) {
        Intent intent = new Intent(activity, BillingConfirmActivity.class);
        intent.putExtra("cacheId", cacheId);
        intent.putExtra("billType", billType);
        intent.putExtra("sourceType", sourceType);
        activity.startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        cacheId = getIntent().getStringExtra("cacheId");
        billType = getIntent().getIntExtra("billType", 0);
        sourceType = getIntent().getIntExtra("sourceType", 0);
        // The cache id is the one the category screen passes in, which is the template id in
        // billing mode.
        List<BillGoodsBean> cached = BillingGoodsCache.getInstance().getGoods(cacheId);
        // A good with price 1500 and count 2 adds 3000. A good with a non-positive price or count
        // 0 adds nothing, but it still joins goodsList and is still submitted.
        long totalPrice = 0;
        if (!CollectionUtils.isEmpty(cached)) {
            for (BillGoodsBean bean : cached) {
                // Disabled goods are left out of the bill, as the billing screens warn.
                if (bean.getIsEnable() != 1) continue;
                goodsList.add(bean);
                if (MoneyUtil.isPositive(bean.getGoodsPrice()) && bean.getGoodsNum() > 0) {
                    totalPrice += bean.getGoodsPrice() * bean.getGoodsNum();
                }
            }
        }
        binding.titleLayout.back.setImageResource(R.mipmap.artisan_03);
        binding.titleLayout.title.setText("开单商品清单");
        binding.titleLayout.title.setVisibility(View.VISIBLE);
        String label = sourceType == 1 ? "发送给业主" : "确认开单";
        binding.sendBill01.setText(label);
        binding.sendBill02.setText(label);
        binding.sendBillLayout01.setVisibility(View.GONE);
        binding.sendBill02.setVisibility(View.VISIBLE);
        binding.billTotalPrice.setText("总计 " + MoneyUtil.formatMoney(totalPrice) + "元");
        adapter = new BillingConfirmAdapter(activity);
        binding.autoRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.autoRecyclerView.setAdapter(adapter);
        setOnClickListeners(this, binding.titleLayout.back, binding.sendBill01, binding.sendBill02, binding.modifyName);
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
        List<String> ids = new ArrayList<>();
        // The ids are sent in goodsList order, and a cached list with duplicate ids sends each
        // one.
        for (BillGoodsBean bean : goodsList) ids.add(bean.getVgoodsId());
        BillTemplateApi.confirmBillingGetOrder(ids, new ResponseCallback<PageResultBean<ConfirmBillBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<ConfirmBillBean>> result) {
                PageResultBean<ConfirmBillBean> data = result.getData();
                // An empty bill list shows the empty state through the failure path, and the
                // adapter is left unchanged.
                if (data == null || CollectionUtils.isEmpty(data.getList())) {
                    onFailure(EmptyStateLayout.EMPTY_CODE);
                    return;
                }
                loadingHelper.showSuccess();
                StringBuilder billName = new StringBuilder();
                // Every cached good whose vgoods id is listed for a bill is attached to it,
                // following the server's id order. Null ids match nothing, and a good listed under
                // two bills appears in both.
                for (ConfirmBillBean bill : data.getList()) {
                    billName.append(bill.getName()).append("/");
                    List<BillGoodsBean> selected = new ArrayList<>();
                    if (!CollectionUtils.isEmpty(bill.getVgoodIds())) {
                        for (String id : bill.getVgoodIds()) {
                            for (BillGoodsBean goods : goodsList) {
                                if (id != null && id.equals(goods.getVgoodsId())) selected.add(goods);
                            }
                        }
                    }
                    bill.setSelectList(selected);
                }
                // With bills named "A" and "B", the builder holds "A/B/" and the trailing slash is
                // cut, giving "A/B". A builder holding only "/" (one unnamed bill) is skipped, so
                // no empty name is written.
                if (billName.length() > 1) {
                    String name = billName.substring(0, billName.length() - 1);
                    binding.billName.setText(name);
                    // The cursor goes to the end of the name, but no further than 30. For example,
                    // a 40-character name puts it at 30.
                    binding.billName.setSelection(Math.min(name.length(), 30));
                }
                adapter.setBills(data.getList());
            }

            @Override
            public void onFailure(String code, String msg, Object o) {
                loadingHelper.showError(code, msg);
            }
        });
    }

    private void submitBill() {
        // Surrounding spaces are trimmed, so a name made only of spaces counts as empty and stops
        // the submit.
        String billName = binding.billName.getText() == null ? "" : binding.billName.getText().toString().trim();
        if (TextUtils.isEmpty(billName)) {
            ToastUtil.show(activity, "请输入开单名称");
            return;
        }
        List<SubmitBillBean> list = new ArrayList<>();
        for (BillGoodsBean goods : goodsList) {
            SubmitBillBean bean = new SubmitBillBean();
            bean.setId(goods.getVgoodsId());
            bean.setGoodsNum(goods.getGoodsNum());
            list.add(bean);
        }
        // Reached when no cached good was enabled, so nothing is sent.
        if (list.isEmpty()) {
            ToastUtil.show(activity, "未找到开单的商品");
            return;
        }
        // The loading dialog is hidden on both success and failure, so it never stays over the
        // screen.
        LoadingDialog.showLoadingById(activity, R.string.submit);
        BillTemplateApi.saveBillInfo(billName, billType, sourceType, list, new ResponseCallback<BillingRecordBean>() {
            @Override
            public void onSuccess(ResultBean<BillingRecordBean> result) {
                LoadingDialog.hideLoading();
                BillingRecordBean record = result.getData();
                if (record == null) {
                    onFailure(EmptyStateLayout.EMPTY_CODE);
                    return;
                }
                // The cache is cleared only after the server returns a record. After a failure the
                // goods stay cached and the submit can be retried.
                BillingGoodsCache.getInstance().clear(cacheId);
                // The record's id and real name go to the send screen. Otherwise the whole record
                // and its house id go to the success screen.
                if (sourceType == 1) {
                    SendBillActivity.start(activity, record.getId(), record.getRealName(), billType, sourceType);
                } else {
                    BillingSuccessActivity.start(activity, record, record.getHouseId());
                }
            }

            @Override
            public void onFailure(String code, String msg, Object o) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Button clicks are matched by view id, so the two submit buttons behave the same.
        if (!ClickUtil.isClickAllowed()) return;
        int id = v.getId();
        if (id == R.id.back) {
            onBackPressed();
        } else if (id == R.id.send_bill_01 || id == R.id.send_bill_02) {
            submitBill();
        } else if (id == R.id.modify_name) {
            KeyboardUtils.showSoftInput(binding.billName);
        }
    }
}
