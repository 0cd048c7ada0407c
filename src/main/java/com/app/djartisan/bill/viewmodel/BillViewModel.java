/*
 * Holds the inputs of one bill-editing screen and runs its three requests: pricing the cart,
 * paging searchable goods and submitting the bill. Setters fill the fields first, because each
 * request reads them only when it is sent. Results go out through LiveData (goodsPage, billFloat)
 * or the base error LiveData for the screen to observe. After a successful submit, the stored view
 * model of the screen that opened the bill is reloaded and both bill activities are closed.
 */
package com.app.djartisan.bill.viewmodel;

import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.app.djartisan.R;
import com.app.djartisan.cache.billing.BillingGoodsCache;
import com.app.djartisan.call.viewmodel2.CallBillAMViewModel;
import com.app.djartisan.call.viewmodel2.CallServiceProcessViewModel;
import com.app.djartisan.ui.billing431.activity.Bill431Activity;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.mvvi.bean.UIErrorBean;
import com.soltatro.framework.mvvi.store.VMStoreManager;
import com.soltatro.framework.network.bean.bill431.BillFloatBean;
import com.soltatro.framework.network.bean.bill431.po.BillCountBean;
import com.soltatro.framework.network.bean.billing.BillGoodsBean;
import com.soltatro.framework.network.bean.billing.po.SubmitBillBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.bravoza.frame.library.base.RKAppManager;
import com.bravoza.frame.library.view.ToastUtil;

import app.base.viewmodel.BaseViewModel;
import app.ui.dialog.LoadingDialog;
import com.soltatro.framework.network.api.bill.BillApi;
import app.artisan.call.CallApi;
import app.network.callback.ResponseCallback;
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("StaticFieldLeak")
public class BillViewModel extends BaseViewModel {

    /**
     * Sent with both the goods search and the bill submit, so it should be set before either runs.
     */
    private String billId;
    /**
     * serviceId, remark and address are read only by submitBill.
     */
    private String serviceId;
    private String remark;
    private String address;
    private String keyword;
    /**
     * Selects what happens after a successful submit: 1 refreshes the bill stages of
     * CallBillAMViewModel, and any other value refreshes CallServiceProcessViewModel.
     */
    private int submitType;
    /**
     * Key for reading this bill's goods from BillingGoodsCache in submitGoodsCount.
     */
    private String cartId;
    private final MutableLiveData<PageResultBean<BillGoodsBean>> goodsPage = new MutableLiveData<>();
    private final MutableLiveData<BillFloatBean> billFloat = new MutableLiveData<>();
    /**
     * Dereferenced by loadGoodsPage, so setPager must come before the first page load or that call
     * throws a NullPointerException.
     */
    private EmptyStateLayout pager;
    private int pageSize;
    /**
     * Passed to the search separately from the page argument of loadGoodsPage, so the caller keeps
     * both in step.
     */
    private int pageNum;
    /**
     * Holds the last page requested, not the last page that loaded, because it is written before
     * the response arrives.
     */
    private int currentPage;

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public MutableLiveData<PageResultBean<BillGoodsBean>> getGoodsPage() {
        return goodsPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setPager(EmptyStateLayout pager) {
        this.pager = pager;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void refreshData() {
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setSubmitType(int submitType) {
        this.submitType = submitType;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Turns each cached goods entry into a count and virtual-goods-id pair and asks the server to
     * price the whole list. An empty or missing cache still sends a request, with an empty list.
     */
    public void submitGoodsCount() {
        List<BillCountBean> billCounts = new ArrayList<>();
        List<BillGoodsBean> goods = BillingGoodsCache.getInstance().getGoods(cartId);
        if (!CollectionUtils.isEmpty(goods)) {
            for (BillGoodsBean bill : goods) {
                billCounts.add(BillCountBean.builder()
                        .count(bill.getGoodsNum())
                        .virtualGoodsId(bill.getVgoodsId())
                        .build());
            }
        }
        BillApi.computeVirtualGoodsMoney(billCounts, new ResponseCallback<BillFloatBean>() {
            @Override
            public void onSuccess(ResultBean<BillFloatBean> result) {
                BillFloatBean data = result.getData();
                if (data == null) {
                    // A response with no data takes the failure path, so billFloat never receives
                    // a blank bean from a success.
                    onFailure("");
                    return;
                }
                billFloat.setValue(data);
            }

            @Override
            public void onFailure(String code, String desc, Object extra) {
                // Publishing null on failure lets observers clear an old total instead of leaving
                // it shown.
                billFloat.setValue(null);
            }
        });
    }

    public MutableLiveData<BillFloatBean> getBillFloat() {
        return billFloat;
    }

    /**
     * Requests one page of goods matching billId and keyword, with the retry count worked out by
     * the pager from the page number.
     */
    public void loadGoodsPage(int page) {
        currentPage = page;
        BillApi.querySearchVGoodsPage(billId, keyword, pager.resolveRetryCount(page), pageNum, pageSize, new ResponseCallback<PageResultBean<BillGoodsBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<BillGoodsBean>> result) {
                PageResultBean<BillGoodsBean> data = result.getData();
                // A page with no items is reported as an error instead of being published to
                // goodsPage.
                if (data == null || CollectionUtils.isEmpty(data.getList())) {
                    onFailure("");
                    return;
                }
                goodsPage.setValue(data);
            }

            @Override
            public void onFailure(String code, String desc, Object extra) {
                getErrorLiveData().setValue(new UIErrorBean(code, desc, extra));
            }
        });
    }


    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    /**
     * Sends the bill items with the stored serviceId, remark, address and billId while a loading
     * dialog is shown. Both outcomes hide that dialog. The activity must be an AppCompatActivity,
     * because the success path casts it for the view model lookup.
     */
    public void submitBill(Activity activity, int orderId, Long callId, List<SubmitBillBean> billItems) {

        LoadingDialog.showLoadingById(activity, R.string.submit);

        CallApi.updateCallBillStageInfo(this.serviceId, this.remark, orderId, callId, this.address, this.billId, billItems, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> result) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, submitType == 1 ? "" : "");
                AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
                // Refresh the stored view model of the page that opened the bill
                if (submitType == 1){
                    CallBillAMViewModel vm = VMStoreManager.getInstance().getViewModel("CallBillAMActivity", appCompatActivity, CallBillAMViewModel.class);
                    if (vm != null) {
                        vm.loadStages();
                    }
                }else {
                    CallServiceProcessViewModel vm = VMStoreManager.getInstance().getViewModel("CallServiceProcessActivity", appCompatActivity, CallServiceProcessViewModel.class);
                    if (vm != null) {
                        vm.loadProcess();
                    }
                }
                // Closes Bill431Activity through the app manager and then finishes the current
                // activity as well, so the user returns past the whole bill flow.
                RKAppManager.getAppManager().finishActivity(Bill431Activity.class);
                activity.finish();
            }

            @Override
            public void onFailure(String code, String desc, Object extra) {
                LoadingDialog.hideLoading();
                // The server's description is shown as the toast, and the screen stays open so the
                // user can retry.
                ToastUtil.show(activity, desc);
            }
        });
    }
}
