/*
 * Backs the bill confirmation screen: it loads a categorized page for the goods held in
 * BillingGoodsCache, then submits the bill after a warning check. setBillKey, setPageNum and
 * setOrderId must be called before loadData, which sends the cached vgoodsIds with that page and
 * order. Submission takes two steps: submitBillItems asks the server for goods to warn about, then
 * either saves at once or waits for the user to send from a BillWarningDialog. The saved record
 * arrives in recordData, and submit failures show a toast and hide the loading dialog.
 */
package com.app.djartisan.bill.viewmodel;

import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.app.djartisan.billing.dialog.BillWarningDialog;
import com.app.djartisan.cache.billing.BillingGoodsCache;
import com.soltatro.framework.mvvi.bean.UIErrorBean;
import com.soltatro.framework.network.bean.billing.BillGoodsBean;
import com.soltatro.framework.network.bean.billing.BillingRecordBean;
import com.soltatro.framework.network.bean.billing.ConfirmBillBean;
import com.soltatro.framework.network.bean.billing.po.SubmitBillBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.bravoza.frame.library.view.ToastUtil;
import app.base.viewmodel.BaseViewModel;
import com.soltatro.framework.network.api.bill.BillApi;
import app.network.callback.ResponseCallback;
import app.ui.dialog.LoadingDialog;
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 431账单提交确认页
 */
@SuppressLint("StaticFieldLeak")
public class ConfirmBillViewModel extends BaseViewModel {

    private final MutableLiveData<PageResultBean<ConfirmBillBean>> confirmPage = new MutableLiveData<>();
    /**
     * Set only after saveBillInfo returns a non-null record.
     */
    private final MutableLiveData<BillingRecordBean> recordData = new MutableLiveData<>();

    /**
     * Read only by loadConfirmPage; submissions take their order id as a parameter instead.
     */
    private String orderId;
    private String billKey;
    private int pageNum;

    private void loadConfirmPage() {
        List<String> vgoodsIds = new ArrayList<>();
        // With an empty cache, the request still goes out with an empty id list.
        List<BillGoodsBean> billingGoods = BillingGoodsCache.getInstance().getGoods(billKey);
        if (!CollectionUtils.isEmpty(billingGoods)) {
            for (BillGoodsBean billingGood : billingGoods) {
                vgoodsIds.add(billingGood.getVgoodsId());
            }
        }
        BillApi.orderByBillCategory(vgoodsIds, pageNum, orderId, new ResponseCallback<PageResultBean<ConfirmBillBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<ConfirmBillBean>> result) {
                PageResultBean<ConfirmBillBean> data = result.getData();
                // A page with no list goes to the base error LiveData instead of confirmPage.
                if (data == null || CollectionUtils.isEmpty(data.getList())) {
                    onFailure("");
                    return;
                }
                confirmPage.setValue(data);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage, Object extra) {
                getErrorLiveData().setValue(new UIErrorBean(errorCode, errorMessage, extra));
            }
        });
    }

    public MutableLiveData<PageResultBean<ConfirmBillBean>> getConfirmPage() {
        return confirmPage;
    }

    public MutableLiveData<BillingRecordBean> getRecordData() {
        return recordData;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setBillKey(String billKey) {
        this.billKey = billKey;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * 先校验账单商品，接口返回商品时弹窗确认后再提交，否则直接提交
     */
    public void submitBillItems(Activity activity, String storeId, String orderId, String remark, int postType,
                                int subTabUid, List<SubmitBillBean> billItems, Long billId) {
        // The callback object carries every submit argument, so the direct path and the dialog
        // both call submitBillRecord with the same values.
        BillApi.checkGoodsWarning(billItems, new BillGoodsRetryCallback(this, activity, storeId, orderId,
                remark, postType, subTabUid, billItems, billId));
    }

    /**
     * Holds the submit arguments between the warning check and the save; the dialog reads them
     * back through its callback field.
     */
    class BillGoodsRetryCallback extends ResponseCallback<PageResultBean<BillGoodsBean>> {

        final ConfirmBillViewModel viewModel;
        final Activity activity;
        final String storeId;
        final String orderId;
        final String remark;
        final int postType;
        final int subTabUid;
        /**
         * Raw List, passed on unchanged to submitBillRecord.
         */
        final List billItems;
        final Long billId;

        BillGoodsRetryCallback(ConfirmBillViewModel viewModel, Activity activity, String storeId, String orderId,
                               String remark, int postType, int subTabUid, List billItems, Long billId) {
            this.viewModel = viewModel;
            this.activity = activity;
            this.storeId = storeId;
            this.orderId = orderId;
            this.remark = remark;
            this.postType = postType;
            this.subTabUid = subTabUid;
            this.billItems = billItems;
            this.billId = billId;
        }

        @Override
        public void onSuccess(ResultBean<PageResultBean<BillGoodsBean>> bean) {
            PageResultBean<BillGoodsBean> data = bean.getData();
            // A null body counts the same as an empty list: there is nothing to warn about.
            if (data == null || CollectionUtils.isEmpty(data.getList())) {
                viewModel.submitBillRecord(activity, storeId, orderId, remark, postType, subTabUid, billItems, billId);//提交账单
            } else {
                // 有返回商品时先弹窗确认
                BillConfirmRetryDialog dialog = new BillConfirmRetryDialog(this, activity);
                // The save runs only from this dialog's onSend.
                dialog.show();
            }
        }

        @Override
        public void onFailure(String errorCode, String errorMessage, Object extra) {
            // A failed check ends the submission; nothing is saved.
            LoadingDialog.hideLoading();
            ToastUtil.show(activity, errorMessage);
        }

        class BillConfirmRetryDialog extends BillWarningDialog {

            final BillGoodsRetryCallback callback;

            BillConfirmRetryDialog(BillGoodsRetryCallback callback, Activity activity) {
                super(activity);
                this.callback = callback;
            }

            @Override
            public void onSend() {
                // Resubmits with exactly the arguments captured for the check.
                callback.viewModel.submitBillRecord(callback.activity, callback.storeId, callback.orderId, callback.remark,
                        callback.postType, callback.subTabUid, callback.billItems, callback.billId);
            }

        }

    }

    /**
     * 执行提交
     */
    public void submitBillRecord(Activity activity, String storeId, String orderId, String remark,
                                 int postType, int subTabUid, List<SubmitBillBean> billItems, Long billId) {
        BillApi.saveBillInfo(storeId, orderId, remark, postType, subTabUid, billItems, billId, new ResponseCallback<BillingRecordBean>() {
            @Override
            public void onSuccess(ResultBean<BillingRecordBean> bean) {
                // Hidden before the body is inspected, so the dialog closes whether or not a
                // record came back.
                LoadingDialog.hideLoading();
                BillingRecordBean data = bean.getData();
                // A null record is turned into a failure through the two-argument onFailure
                // instead of being published.
                if (data == null) {
                    onFailure("", "");
                    return;
                }
                recordData.setValue(data);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage, Object extra) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, errorMessage);
            }
        });
    }

    @Override
    public void loadData() {
        loadConfirmPage();
    }

    @Override
    public void refreshData() {

    }

}
