/*
 * Loads the matching goods for one goods id and publishes them through matchLiveData. Along the
 * way it moves an EmptyStateLayout through its loading, content and error states. setView and
 * setGoodsId must be called before loadData, which requests with the stored id. refreshData does
 * nothing.
 */
package com.app.djartisan.goods.match;

import androidx.lifecycle.MutableLiveData;

import app.base.viewmodel.BaseViewModel;
import app.network.callback.ResponseCallback;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.mvvi.bean.UIErrorBean;
import com.soltatro.framework.network.bean.bill431.GoodsMatchBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.api.bill.BillApi;

/**
 * 配套商品
 */
public class GoodsMatchViewModel extends BaseViewModel {

    private final MutableLiveData<GoodsMatchBean> matchLiveData = new MutableLiveData<>();

    private Long goodsId;

    /**
     * Must be set before any request, because requestGoodsMatch calls it without a null check.
     */
    private EmptyStateLayout view;


    public MutableLiveData<GoodsMatchBean> getMatchLiveData() {
        return matchLiveData;
    }

    public void setView(EmptyStateLayout view){
        this.view = view;
    }


    @Override
    public void loadData() {
        requestGoodsMatch(goodsId);
    }

    @Override
    public void refreshData() {

    }


    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public void requestGoodsMatch(Long goodsId){
        view.showLoading();
        BillApi.queryMathRealGoods(goodsId,new ResponseCallback<GoodsMatchBean>() {
            @Override
            public void onSuccess(ResultBean<GoodsMatchBean> bean) {
                GoodsMatchBean productTabBean = bean.getData();
                // A successful response with no data shows the error state and leaves
                // matchLiveData unchanged.
                if(productTabBean != null) {
                    view.showContent();
                    matchLiveData.setValue(productTabBean);
                }else {
                    view.showErrorCode("");
                }
            }

            @Override
            public void onFailure(String code, String info, Object data) {
                // On failure the view shows the code and message, and a UIErrorBean is also posted
                // to the base class's error LiveData.
                view.showErrorMessage(code,info);
                getErrorLiveData().setValue(new UIErrorBean(code,info,data));
            }
        });
    }
}
