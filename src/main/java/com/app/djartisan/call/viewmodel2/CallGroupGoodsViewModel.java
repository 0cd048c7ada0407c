/*
 * Matches goods to a group and then shows the matched goods. loadData calls matchGoods first and
 * queries the list only if that call succeeds, so a failed match never reaches goodsResult.
 * submitOrderItem saves a total price for the order and asks the view model stored under
 * CallBillAMActivity to reload its stages.
 */
package com.app.djartisan.call.viewmodel2;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import app.artisan.call.CallApi;
import app.base.viewmodel.BaseViewModel;
import app.network.callback.ResponseCallback;

import com.app.djartisan.ui.call2.activity.CallAuxiliaryResultActivity;
import com.soltatro.framework.mvvi.bean.UIErrorBean;
import com.soltatro.framework.mvvi.store.VMStoreManager;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.eshop.GroupGoodsBean;

public class CallGroupGoodsViewModel extends BaseViewModel {


    private String groupId;

    private String orderNo;
    private final MutableLiveData<GroupGoodsBean> goodsResult = new MutableLiveData<>();

    private void confirmGroup() {
        // On success this chains to loadGoods; on failure the error LiveData is set and no goods
        // are queried.
        CallApi.matchGoods(groupId, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> resultBean) {
                loadGoods();
            }

            @Override
            public void onFailure(String code, String message, Object t) {
                getErrorLiveData().setValue(new UIErrorBean(code, message, t));
            }
        });
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void loadData() {
        confirmGroup();
    }

    public MutableLiveData<GroupGoodsBean> getGoodsResult() {
        return goodsResult;
    }


    public void loadGoods() {
        CallApi.queryBillViewMatchGoodsList(this.groupId, new ResponseCallback<GroupGoodsBean>() {
            @Override
            public void onSuccess(ResultBean<GroupGoodsBean> resultBean) {
                GroupGoodsBean goodsBean = resultBean.getData();
                // Only a null body counts as a failure; a bean with no goods is still published.
                if (goodsBean == null) {
                    onFailure("");
                    return;
                }
                goodsResult.setValue(goodsBean);
            }

            @Override
            public void onFailure(String code, String message, Object t) {
                getErrorLiveData().setValue(new UIErrorBean(code, message, t));
            }
        });
    }

    /**
     * Needs setOrderNo first; price is passed through unchanged, and no loading dialog is shown
     * for this request.
     */
    public void submitOrderItem(Activity activity, Long price) {
        CallApi.saveBillOrderTotalPrice(this.orderNo, price, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> resultBean) {
                // The cast assumes the caller is CallAuxiliaryResultActivity, which also serves as
                // the owner for the view model lookup.
                CallAuxiliaryResultActivity activity1 = (CallAuxiliaryResultActivity) activity;
                VMStoreManager.getInstance().getViewModel("CallBillAMActivity",
                        activity1, CallBillAMViewModel.class).loadStages();
            }

            // On failure nothing happens: there is no toast and no error LiveData update.
            @Override
            public void onFailure(String code, String message, Object t) {

            }
        });
    }

    @Override
    public void refreshData() {

    }
}
