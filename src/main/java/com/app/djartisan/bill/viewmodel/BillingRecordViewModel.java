/*
 * Loads pages of billing records and publishes each non-empty page to recordPage. setPageSize and
 * setRequestFactory must both be called before loadData or loadPage, since the request reads the
 * page size and asks the EmptyStateLayout for a value derived from the page number.
 */
package com.app.djartisan.bill.viewmodel;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.mvvi.bean.UIErrorBean;
import com.soltatro.framework.network.bean.billing.BillingRecordBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import app.base.viewmodel.BaseViewModel;
import com.soltatro.framework.network.api.bill.BillApi;
import app.network.callback.ResponseCallback;
import app.util.CollectionUtils;

/**
 * 账单记录
 */
@SuppressLint("StaticFieldLeak")
public class BillingRecordViewModel extends BaseViewModel {

    private final MutableLiveData<PageResultBean<BillingRecordBean>> recordPage = new MutableLiveData<>();

    private int pageSize;
    private int pageNum;
    /**
     * Used only to derive the second request argument from the page number; it is a view, which
     * the class-level StaticFieldLeak suppression covers.
     */
    private EmptyStateLayout requestFactory;

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public MutableLiveData<PageResultBean<BillingRecordBean>> getRecordPage() {
        return recordPage;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setRequestFactory(EmptyStateLayout requestFactory) {
        this.requestFactory = requestFactory;
    }

    public void loadPage(int pageNum) {
        // Stored before the request, so getPageNum reports the requested page even when that
        // request fails.
        this.pageNum = pageNum;
        BillApi.queryBillRecordPage(pageSize, requestFactory.resolveRetryCount(pageNum), new ResponseCallback<PageResultBean<BillingRecordBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<BillingRecordBean>> bean) {
                PageResultBean<BillingRecordBean> data = bean.getData();
                // An empty page is reported as an error, so reaching the end of the records
                // appears to observers as a failure.
                if (data == null || CollectionUtils.isEmpty(data.getList())) {
                    onFailure("");
                    return;
                }
                recordPage.setValue(data);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage, Object extra) {
                getErrorLiveData().setValue(new UIErrorBean(errorCode, errorMessage, extra));
            }
        });
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void loadData() {
        // The initial load always starts at page 1.
        loadPage(1);
    }

}
