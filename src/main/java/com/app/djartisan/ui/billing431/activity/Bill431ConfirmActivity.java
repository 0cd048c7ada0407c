/*
 * Shows the confirmation page for a bill. It reads the goods list from BillingGoodsCache using the
 * cache id passed in the Intent, sums a total price, and gives the view model the same cache key,
 * the bill type and the order id. When grouped page data arrives, each group is matched back to
 * the cached goods by id and handed to the adapter, and the group names prefill the bill name
 * field. Submitting sends the cached goods as id/quantity pairs. Once a record comes back, the
 * cache is cleared and the user either goes on to send the bill or both billing pages close.
 */
package com.app.djartisan.ui.billing431.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.djartisan.R;
import com.app.djartisan.billing.adapter.ConfirmBillAdapter;
import com.app.djartisan.bill.viewmodel.ConfirmBillViewModel;
import com.app.djartisan.cache.billing.BillingGoodsCache;
import com.app.djartisan.call.viewmodel.CallOperateViewModel;
import com.app.djartisan.databinding.ActivityBillConfirm431Binding;
import com.app.djartisan.ui.billing.activity.SendBillActivity;
import com.soltatro.framework.mvvi.store.VMStoreManager;
import com.soltatro.framework.network.bean.billing.BillGoodsBean;
import com.soltatro.framework.network.bean.billing.ConfirmBillBean;
import com.soltatro.framework.network.bean.billing.po.SubmitBillBean;
import com.bravoza.frame.library.base.RKAppManager;
import com.bravoza.frame.library.view.ToastUtil;

import app.base.activity.BaseStoreActivity;
import app.ui.dialog.LoadingDialog;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.KeyboardUtils;
import app.util.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *   @desc    :   确认开单
 */
@SuppressLint("NonConstantResourceId")
public class Bill431ConfirmActivity extends BaseStoreActivity<ConfirmBillViewModel,ActivityBillConfirm431Binding> implements View.OnClickListener {
    /**
     * Intent extra "sptId", used both as the view model's order id and as the first id passed to
     * submitBillItems.
     */
    private String sptId;
    /**
     * Only forwarded to submitBillItems; nothing else on this page reads it.
     */
    private String sourceId;
    private ConfirmBillAdapter adapter;
    /**账单类型*/
    private int billType;
    /**开单来源*/
    private int sourceType;
    /**
     * Goods taken from the cache in initView; may be null or empty, which is why findGoodsById and
     * submitBill check it first.
     */
    private List<BillGoodsBean> goodsList;
    /**
     * Accumulated once in initView and sent unchanged with the submission.
     */
    private long totalPrice;

    @Override
    public Class<ConfirmBillViewModel> getViewModelClass() {
        return ConfirmBillViewModel.class;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        super.initView();
        sptId = getIntent().getStringExtra("sptId");
        String cacheId = getIntent().getStringExtra("cacheId");
        // Missing extras default to 0, which selects the "确认开单" text and the standalone sendBill02
        // button below.
        billType = getIntent().getIntExtra("billType", 0);
        sourceType = getIntent().getIntExtra("sourceType", 0);
        sourceId = getIntent().getStringExtra("sourceId");
        goodsList = BillingGoodsCache.getInstance().getGoods(cacheId);
        binding.titleLayout.back.setImageResource(R.mipmap.artisan_03);
        binding.titleLayout.title.setText("开单商品清单");
        binding.titleLayout.title.setVisibility(View.VISIBLE);
        adapter = new ConfirmBillAdapter(activity);
        binding.autoRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.autoRecyclerView.setAdapter(adapter);

        // sourceType 1 labels both buttons "发送给业主"; any other value labels them "确认开单".
        if(sourceType == 1) {
            binding.sendBill01.setText("发送给业主");
            binding.sendBill02.setText("发送给业主");
        }else {
            binding.sendBill01.setText("确认开单");
            binding.sendBill02.setText("确认开单");
        }
        // billType 1 shows the layout holding sendBill01 and hides sendBill02, otherwise the
        // reverse, so one submit button is visible; both lead to submitBill.
        if(billType == 1) {
            binding.sendBillLayout01.setVisibility(View.VISIBLE);
            binding.sendBill02.setVisibility(View.GONE);
        }else {
            binding.sendBillLayout01.setVisibility(View.GONE);
            binding.sendBill02.setVisibility(View.VISIBLE);
        }
        //计算总价
        if(!CollectionUtils.isEmpty(goodsList)) {
            for(BillGoodsBean bean : goodsList) {
                // Only goods with a positive price and a positive quantity count. For example,
                // 1500 × 2 plus 800 × 0 gives a total of 3000.
                if(MoneyUtil.isPositive(bean.getGoodsPrice()) && bean.getGoodsNum() > 0) {
                    totalPrice += bean.getGoodsPrice() * bean.getGoodsNum();
                }
            }
        }
        binding.billTotalPrice.setText("总计 "+ MoneyUtil.formatMoney(totalPrice)+"元");

        // The bill type reaches the view model through setPageNum.
        viewModel.setBillKey(cacheId);
        viewModel.setPageNum(billType);  //账单类型
        viewModel.setOrderId(sptId);
        setOnClickListeners(this, binding.titleLayout.back, binding.sendBill01, binding.sendBill02, binding.modifyName);
        // The state manager switches among the loading, failure and content views. Content is
        // shown when page data arrives, and the error view is shown on error LiveData.
        initStateManager(binding.loading.getRoot(), binding.loadFail.getRoot(), binding.okLayout);
        observeData();
    }


    private void observeData() {
        // For each group, appends its name plus "/" and collects the cached goods whose vgoodsId
        // is listed in its vgoodIds, skipping blank ids and ids absent from goodsList. A group
        // with no ids keeps its select list untouched.
        viewModel.getConfirmPage().observe(this, data -> {
            stateManager.showContent();
            StringBuilder billName = new StringBuilder();
            for(ConfirmBillBean bean : data.getList()) {
                billName.append(bean.getName()).append("/");
                List<String> vgoodIds = bean.getVgoodIds();
                if(CollectionUtils.isEmpty(vgoodIds)) continue;
                List<BillGoodsBean> list = new ArrayList<>();
                for(String id : vgoodIds) {
                    if(TextUtils.isEmpty(id)) continue;
                    if(findGoodsById(id) == null)continue;
                    list.add(findGoodsById(id));
                }
                bean.setSelectList(list);
            }
            // Drops the trailing slash: names "A" and "B" build "A/B/" and become "A/B". A single
            // empty name builds just "/", which fails the length check and leaves the field as is.
            if(!TextUtils.isEmpty(billName.toString()) && billName.toString().length() > 1) {
                String name = billName.substring(0, billName.toString().length() - 1);
                binding.billName.setText(name);
                // Places the cursor at the end of the name, but never beyond position 30.
                binding.billName.setSelection(Math.min(name.length(), 30));
            }
            adapter.setBills(data.getList());
        });
        viewModel.getErrorLiveData().observe(this, uiErrorBean -> {
            stateManager.showError(uiErrorBean.getCode(),uiErrorBean.getErrorMsg());
        });
        // Runs after a successful submission; the cache is cleared under Bill431Activity's key,
        // not under the cacheId extra.
        viewModel.getRecordData().observe(this, billingRecordBean -> {
            BillingGoodsCache.getInstance().clear(Bill431Activity.getCacheKey());
            // sourceType 1 opens SendBillActivity with the new bill's id and name and leaves this
            // page open; otherwise this page and Bill431Activity are finished.
            if(sourceType == 1) {
                SendBillActivity.start(activity, billingRecordBean.getBillId(), billingRecordBean.getRealName(), billType, sourceType);
            }else {
                RKAppManager.getAppManager().finishActivity(Bill431ConfirmActivity.class);
                RKAppManager.getAppManager().finishActivity(Bill431Activity.class);
                // Looked up from VMStoreManager under the key "CallOperateActivity"; the null
                // check covers the case where no such view model is stored.
                CallOperateViewModel vm = VMStoreManager.getInstance().getViewModel("CallOperateActivity",Bill431ConfirmActivity.this,CallOperateViewModel.class);
                if(vm!=null){
                    vm.refreshData();
                }
            }
        });
    }

    /**
     * Requires a non-blank trimmed name. Unlike the total, the submitted list includes every
     * cached good regardless of price or quantity. An empty list shows a toast and sends nothing.
     */
    private void submitBill() {
        String billName = binding.billName.getText() == null ? "" :
                binding.billName.getText().toString().trim();
        if(TextUtils.isEmpty(billName)) {
            ToastUtil.show(activity, "请输入开单名称");
            return;
        }
        List<SubmitBillBean> list = new ArrayList<>();
        if(!CollectionUtils.isEmpty(goodsList))  {
            for (BillGoodsBean goodsBean : goodsList) {
                SubmitBillBean bean = new SubmitBillBean();
                bean.setId(goodsBean.getVgoodsId());
                bean.setGoodsNum(goodsBean.getGoodsNum());
                list.add(bean);
            }
        }

        if(CollectionUtils.isEmpty(list)) {
            ToastUtil.show(activity, "未找到开单的商品");
            return;
        }
        // The loading dialog is shown before the request is handed to the view model.
        LoadingDialog.showLoadingById(activity, R.string.submit);
        viewModel.submitBillItems(activity, sptId, sourceId, billName, billType, sourceType, list, totalPrice);
    }


    @Override
    public void onClick(View v) {
        // Clicks rejected by ClickUtil are dropped entirely, for back and submit alike.
        if (!ClickUtil.isClickAllowed()) {
            return;
        }
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.send_bill_01:
            case R.id.send_bill_02:
                submitBill();
                break;
            // Only opens the keyboard on the bill name field; the name itself is read at submit
            // time.
            case R.id.modify_name: //修改名称
                KeyboardUtils.showSoftInput(binding.billName);
                break;
        }
    }

    /**
     * Linear search returning the first good whose vgoodsId equals the argument, or null when the
     * list is empty or nothing matches. The argument must be non-null, and callers skip blank ids.
     */
    private BillGoodsBean findGoodsById(String goodsId) {
        if(CollectionUtils.isEmpty(goodsList)) return null;
        for(BillGoodsBean bean : goodsList) {
            if(goodsId.equals(bean.getVgoodsId())) {
                return bean;
            }
        }
        return null;
    }

    @Override
    public String getStoreKey() {
        return null;
    }

    /**
     * @param cacheId 缓存key id
     * @param billType 账单类型
     * @param sourceType 开单来源
     */
    public static void start(Activity activity,String sptId,String sourceId,String cacheId,int billType,int sourceType) {
        // Puts every extra that initView reads, so this is the intended way to open the page.
        Intent intent = new Intent(activity,Bill431ConfirmActivity.class);
        intent.putExtra("sptId",sptId);
        intent.putExtra("sourceId",sourceId);
        intent.putExtra("cacheId",cacheId);
        intent.putExtra("billType",billType);
        intent.putExtra("sourceType",sourceType);
        activity.startActivity(intent);
    }

    @Override
    public boolean isSliderEnabled() {
        return false;
    }

    @Override
    public ActivityBillConfirm431Binding createBinding() {
        return ActivityBillConfirm431Binding.inflate(LayoutInflater.from(this));
    }

}
