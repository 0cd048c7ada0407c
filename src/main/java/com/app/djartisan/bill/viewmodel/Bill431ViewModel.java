/*
 * Drives the bill-building screen: it pages in billable goods for a store, prices the goods held
 * in BillingGoodsCache under billKey, reconciles that cache against the loaded goods grouped by
 * category, and submits the finished bill. setRequestParams must run before loadData or
 * submitBill, since every request reads the paging, store, key and submit fields it stores.
 * Results reach the view through goodsPage, floatData and goodsCategoryMap, while goods-page
 * errors go to the base error LiveData. setGoodsList must be given the loaded goods before
 * groupGoodsByCategory, which is the only method here that rewrites the cache.
 */
package com.app.djartisan.bill.viewmodel;

import android.app.Activity;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.app.djartisan.R;
import com.app.djartisan.cache.billing.BillingGoodsCache;
import com.app.djartisan.call.viewmodel2.CallBillAMViewModel;
import com.app.djartisan.call.viewmodel2.CallServiceProcessViewModel;
import com.app.djartisan.common.RawResourceUris;
import com.app.djartisan.ui.billing431.activity.Bill431Activity;
import com.soltatro.framework.mvvi.bean.UIErrorBean;
import com.soltatro.framework.mvvi.store.VMStoreManager;
import com.soltatro.framework.network.bean.bill431.BillFloatBean;
import com.soltatro.framework.network.bean.bill431.BillListGoodBean;
import com.soltatro.framework.network.bean.bill431.po.BillCountBean;
import com.soltatro.framework.network.bean.billing.BillGoodsBean;
import com.soltatro.framework.network.bean.billing.po.SubmitBillBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.dialog3.PageRouter;
import com.bravoza.frame.library.view.ToastUtil;
import app.base.viewmodel.BaseViewModel;
import com.soltatro.framework.network.api.bill.BillApi;
import app.artisan.call.CallApi;
import app.network.callback.ResponseCallback;
import app.ui.dialog.LoadingDialog;
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 431账单页ViewModel
 */
public class Bill431ViewModel extends BaseViewModel {

    public static final String ACTIVITY_NAME = "Bill431Activity";

    /**
     * Last goods page that came back with a non-empty list; a missing or empty page never reaches
     * it.
     */
    private final MutableLiveData<PageResultBean<BillListGoodBean>> goodsPage = new MutableLiveData<>();
    /**
     * Category id mapped to the cached goods in that category, built by groupGoodsByCategory; null
     * when the cache held nothing.
     */
    private final MutableLiveData<Map<String, List<BillGoodsBean>>> goodsCategoryMap = new MutableLiveData<>();
    /**
     * Price summary for the cached goods; set to null when the pricing request fails, so observers
     * also see failures here.
     */
    private final MutableLiveData<BillFloatBean> floatData = new MutableLiveData<>();

    private int pageNum;
    private int pageSize;
    private String storeId;
    private String billKey;

    /**
     * A value of 1 sends the bill through the call-bill stage update and reloads stages
     * afterwards; any other value uses finishArtisanBillArtificial and reloads the service
     * process.
     */
    private int submitType;
    private String billNo;
    private String serviceCode;
    private String remark;
    /**
     * Goods groups from the loaded page, supplied through setGoodsList; groupGoodsByCategory reads
     * it and writes cached counts into its items.
     */
    private List<BillListGoodBean> goodsList;

    @Override
    public void loadData() {
        loadGoodsPage();
    }

    private void loadGoodsPage() {
        // Paging and store values come from setRequestParams, so loading before that call sends
        // the int defaults of zero and a null store id.
        BillApi.queryBillGoodsInfo(pageNum, pageSize, storeId, new ResponseCallback<PageResultBean<BillListGoodBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<BillListGoodBean>> bean) {
                PageResultBean<BillListGoodBean> data = bean.getData();
                // A page with no list is turned into a failure through the callback's one-argument
                // onFailure instead of being published.
                if (data == null || CollectionUtils.isEmpty(data.getList())) {
                    onFailure("");
                    return;
                }
                goodsPage.setValue(data);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage, Object extra) {
                getErrorLiveData().setValue(new UIErrorBean(errorCode, errorMessage, extra));
            }
        });
    }

    public void loadFloatInfo() {
        // One count entry per cached good. For a cache holding A with 3 and B with 1, two entries
        // go out: count 3 for A and count 1 for B. An empty cache still sends the request with an
        // empty list.
        List<BillCountBean> billCounts = new ArrayList<>();
        List<BillGoodsBean> billingGoods = BillingGoodsCache.getInstance().getGoods(billKey);
        if (!CollectionUtils.isEmpty(billingGoods)) {
            for (BillGoodsBean goodsBean : billingGoods) {
                billCounts.add(BillCountBean.builder().count(goodsBean.getGoodsNum())
                        .virtualGoodsId(goodsBean.getVgoodsId()).build());
            }
        }
        BillApi.computeVirtualGoodsMoney(billCounts, new ResponseCallback<BillFloatBean>() {
            @Override
            public void onSuccess(ResultBean<BillFloatBean> bean) {
                BillFloatBean data = bean.getData();
                if (data == null) {
                    onFailure("");
                    return;
                }
                floatData.setValue(data);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage, Object extra) {
                floatData.setValue(null);
            }
        });
    }

    public MutableLiveData<BillFloatBean> getFloatData() {
        return floatData;
    }

    public MutableLiveData<Map<String, List<BillGoodsBean>>> getGoodsCategoryMap() {
        return goodsCategoryMap;
    }

    public MutableLiveData<PageResultBean<BillListGoodBean>> getGoodsPage() {
        return goodsPage;
    }

    public void setGoodsList(List<BillListGoodBean> goodsList) {
        this.goodsList = goodsList;
    }

    public void groupGoodsByCategory() {
        List<BillGoodsBean> billingGoods = BillingGoodsCache.getInstance().getGoods(billKey);
        // With nothing cached, null is published and goodsList is left untouched.
        if (CollectionUtils.isEmpty(billingGoods)) {
            goodsCategoryMap.setValue(null);
            return;
        }
        List<BillGoodsBean> cachedGoods = new ArrayList<>();
        Map<String, List<BillGoodsBean>> categoryMap = new HashMap<>();
        // Each loaded good is compared with every cached good by vgoodsId; a match copies the
        // cached count onto the loaded bean and keeps that loaded bean for the rewritten cache.
        if (!CollectionUtils.isEmpty(goodsList)) {
            for (BillListGoodBean goodBean : goodsList) {
                if (goodBean.getBillingCategoryDto().getId().equals("-1")) {//跳过id为-1的分类
                    continue;
                }
                List<BillGoodsBean> billVgoodsList = goodBean.getBillVgoodsList();
                for (BillGoodsBean billVgoods : billVgoodsList) {
                    List<BillGoodsBean> categoryGoodsList = categoryMap.get(billVgoods.getCategoryId());
                    for (BillGoodsBean cacheGoods : billingGoods) {
                        if (cacheGoods.getVgoodsId().equals(billVgoods.getVgoodsId())) {
                            billVgoods.setGoodsNum(cacheGoods.getGoodsNum());
                            cachedGoods.add(billVgoods);
                            // The cached bean, not the loaded one, goes into the map; goods whose
                            // own category id is "-1" are kept for the cache but left out of the
                            // map.
                            if (!billVgoods.getCategoryId().equals("-1")) {
                                if (null == categoryGoodsList) {
                                    categoryGoodsList = new ArrayList<>();
                                    categoryMap.put(billVgoods.getCategoryId(), categoryGoodsList);
                                }
                                categoryGoodsList.add(cacheGoods);
                            }
                        }
                    }
                }
            }
        }
        // Worked case: the cache holds A with 2 and B with 5, and the loaded goods contain only A
        // in category 7. The map becomes 7 to [cached A], and the cache is replaced by [loaded A
        // with 2], so B is dropped. When nothing matched, the cache is left as it was and an empty
        // map is published.
        if (!CollectionUtils.isEmpty(cachedGoods)) {
            BillingGoodsCache.getInstance().clear(billKey);
            BillingGoodsCache.getInstance().putGoods(billKey, cachedGoods);
        }
        goodsCategoryMap.setValue(categoryMap);
    }

    @Override
    public void refreshData() {

    }

    /**
     * Must be called before loadData, loadFloatInfo, groupGoodsByCategory or submitBill, which all
     * read these fields.
     */
    public void setRequestParams(int pageNum, int pageSize, String storeId, String billKey,
                                 int submitType, String billNo, String serviceCode, String remark) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.storeId = storeId;
        this.billKey = billKey;
        this.submitType = submitType;
        this.billNo = billNo;
        this.serviceCode = serviceCode;
        this.remark = remark;
    }

    public void submitBill(Activity activity, int sourceType, Long billId, List<SubmitBillBean> billItems) {
        // The loading dialog stays up until one of the callbacks below hides it.
        LoadingDialog.showLoadingById(activity, R.string.submit);
        ResponseCallback<Object> callback = new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> result) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, submitType == 1 ? "" : "");
                // The cast requires the caller to pass a Bill431Activity; that activity is also
                // the owner given to VMStoreManager for the lookups below.
                Bill431Activity bill431Activity = (Bill431Activity) activity;
                if (submitType == 1) {
                    // Reloads the stages of the CallBillAMViewModel registered under
                    // "CallBillAMActivity", so that screen reflects the update once this one
                    // finishes.
                    CallBillAMViewModel callAMViewModel = VMStoreManager.getInstance().getViewModel(
                            "CallBillAMActivity", bill431Activity, CallBillAMViewModel.class);
                    callAMViewModel.loadStages();
                } else {
                    PageRouter.getInstance().play(activity, Uri.parse(RawResourceUris.rawUris.get("")));
                    CallServiceProcessViewModel callSPViewModel = VMStoreManager.getInstance().getViewModel(
                            "CallServiceProcessActivity", bill431Activity, CallServiceProcessViewModel.class);
                    callSPViewModel.loadProcess();
                }
                // Only a successful submit closes the screen; on failure the user stays here and
                // sees the error message.
                activity.finish();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage, Object extra) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, errorMessage);
            }
        };
        // Both routes share the callback and differ only in the API and its arguments; billNo and
        // serviceCode are sent only for type 1.
        if (submitType == 1) {
            CallApi.updateCallBillStageInfo(billNo, serviceCode, sourceType, billId, remark, storeId, billItems, callback);
        } else {
            CallApi.finishArtisanBillArtificial(sourceType, billId, remark, storeId, billItems, callback);
        }
    }

}
