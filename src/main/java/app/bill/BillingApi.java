/*
 * Wraps billing endpoints for match results, authorization switches and bill lists as static calls
 * with no shared fields. Most methods copy their arguments into a fresh raw HashMap and pass it,
 * with the path and callback, to a new RetryRequest. Five methods instead pass a caller-built bean
 * in place of a map. Some keys are renamed on the way out, such as houseId sent as id. Two methods
 * leave a key out depending on its value. Paged calls fix the page size at 10.
 */
package app.bill;

import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.network.bean.renlavel.RenlavelMatchingBean;
import com.soltatro.framework.network.bean.renlavel.RenlavelMatchingGoodsBean;
import com.soltatro.framework.network.bean.renlavel.po.RenlavelConfirmChangePo;
import com.soltatro.framework.network.bean.billing.BillOrderListBean;
import com.soltatro.framework.network.bean.billing.BillingAuthorizationSwitchBean;
import com.soltatro.framework.network.bean.billing.BillingMatchGoodsInfoBean;
import com.soltatro.framework.network.bean.billing.BillingRecordBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ReturnInt;
import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.bean.common.ReturnLong;
import com.soltatro.framework.network.bean.eshop.po.GoodsOrderPoBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;
import app.util.MoneyUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static methods and no fields, so calls share nothing but the city-code cache.
 */
public class BillingApi {
    /**
     * 请求地址:billing/afterMatchReviseGoodsInfo
     * 请求描述:用户主动匹配(或更新)商品数据-查询该commonValue对应的上次用户选择结果数据列表
     *
     * @param renlavelMatchResultId 匹配结果Id
     * @param matchId              匹配请求Id
     **/
    public static void reviseMatchGoodsInfo(Long renlavelMatchResultId, Long matchId, final ResponseCallback<BillingMatchGoodsInfoBean> responseCallback) {
        Map map = new HashMap();
        map.put("renlavelMatchResultId", renlavelMatchResultId);
        map.put("matchId", matchId);
        new RetryRequest().send("/v1/app/billing/afterMatchReviseGoodsInfo", map, responseCallback);
    }

    /**
     * 请求地址:billing/getAuthorizationSwitch
     * 请求描述:查询水电账单授权开关状态
     *
     * @param houseId 房子编号
     **/
    public static void getAuthorizationSwitch(Long houseId, final ResponseCallback<BillingAuthorizationSwitchBean> responseCallback) {
        Map map = new HashMap();
        // houseId is sent under the key id here, while updateAuthorizationSwitch sends it as
        // houseId.
        map.put("id", houseId);
        new RetryRequest().send("/v1/app/billing/getAuthorizationSwitch", map, responseCallback);
    }

    /**
     * 请求地址:billing/queryMatchResult
     * 请求描述:商品匹配结果信息详情
     *
     * @param renlavelMatchResultId 账单推荐结果编号
     **/
    public static void queryMatchResult(Long renlavelMatchResultId, final ResponseCallback<RenlavelMatchingBean> responseCallback) {
        Map map = new HashMap();
        map.put("renlavelMatchResultId", renlavelMatchResultId);
        new RetryRequest().send("/v1/app/billing/queryMatchResult", map, responseCallback);
    }

    /**
     * 请求地址:billing/matchGoods
     * 请求描述:根据房子商品列表匹配商品
     *
     * @param sendId  消息编号
     * @param houseId 房子编号
     **/
    public static void startMatchGoods(Long sendId, Long houseId, final ResponseCallback<RenlavelMatchingBean> responseCallback) {
        Map map = new HashMap();
        map.put("sendId", sendId);
        // houseId goes in only when MoneyUtil.hasValue accepts it. Otherwise the key is absent
        // from the map, rather than present with a null value.
        if (MoneyUtil.hasValue(houseId)) {
            map.put("houseId", houseId);
        }
        // The city code is read from the settings cache at call time; callers cannot pass their
        // own.
        map.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/billing/matchGoods", map, responseCallback);
    }

    /**
     * 请求地址:billing/matchGoodsList
     * 请求描述:根据房子商品列表对比用户购买记录或智能推荐不同的匹配商品
     *
     * @param houseId   房子编号
     * @param billingId 账单Id
     **/
    public static void queryMatchGoodsList(Long houseId, Long billingId, final ResponseCallback<BillingMatchGoodsInfoBean> responseCallback) {
        Map map = new HashMap();
        // houseId and billingId are both Long and sit side by side, so swapping them still
        // compiles. The same pair goes to checkFirstMatchConfirm and checkFinishMatchingList.
        map.put("houseId", houseId);
        map.put("billingId", billingId);
        new RetryRequest().send("/v1/app/billing/matchGoodsList", map, responseCallback);
    }

    /**
     * 请求地址:billing/updateAuthorizationSwitch
     * 请求描述:修改水电账单授权开关
     *
     * @param houseId      房子编号
     * @param switchStatus 授权状态
     **/
    public static void updateAuthorizationSwitch(Long houseId, int switchStatus, final ResponseCallback<Object> responseCallback) {
        Map map = new HashMap();
        map.put("houseId", houseId);
        // switchStatus is an int passed without a range check.
        map.put("switchStatus", switchStatus);
        new RetryRequest().send("/v1/app/billing/updateAuthorizationSwitch", map, responseCallback);
    }

    /**
     * 请求地址:billing/checkFirstMatchConfirm
     * 请求描述:判断是否是用户的第一次化智能匹配
     *
     * @param houseId   房子编号
     * @param billingId 账单Id
     **/
    public static void checkFirstMatchConfirm(Long houseId, Long billingId, final ResponseCallback<ReturnInt> responseCallback) {
        Map map = new HashMap();
        // Same houseId and billingId keys as queryMatchGoodsList; the answer is a ReturnInt.
        map.put("houseId", houseId);
        map.put("billingId", billingId);
        new RetryRequest().send("/v1/app/billing/checkFirstMatchConfirm", map, responseCallback);
    }

    /**
     * 请求地址:billing/queryBillingList
     * 请求描述:查询水电账单列表编号大于当前账单编号的水电账单列表
     *
     * @param billingId 账单编号
     **/
    public static void queryBillingList(Long billingId, int pageNum, final ResponseCallback<PageResultBean<BillingRecordBean>> responseCallback) {
        Map map = new HashMap();
        // The null test runs first, so the Long is never unboxed when null. For example, billingId
        // null or 0 leaves only pageNum, pageSize and cityCode in the map, while 42 adds id=42.
        if (billingId != null && billingId != 0) {
            map.put("id", billingId);
        }
        // Only pageNum varies; the page size is pinned at 10.
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        map.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/billing/queryBillingList", map, responseCallback);
    }

    /**
     * 请求地址:billing/updateIgnore
     * 请求描述:账单推荐状态更新忽略
     *
     * @param billingId 账单编号
     **/
    public static void ignoreBilling(Long billingId, final ResponseCallback<Object> responseCallback) {
        Map map = new HashMap();
        // The billing id goes out under the key id, as in getAppBillingInfo.
        map.put("id", billingId);
        new RetryRequest().send("/v1/app/billing/updateIgnore", map, responseCallback);
    }

    /**
     * 请求地址:billing/checkFinishMatchingList
     * 请求描述:判断是否可以去用户确认商品匹配页
     *
     * @param houseId   房子编号
     * @param billingId 账单编号
     **/
    public static void checkFinishMatchingList(Long houseId, Long billingId, final ResponseCallback<ReturnInt> responseCallback) {
        Map map = new HashMap();
        map.put("houseId", houseId);
        map.put("billingId", billingId);
        new RetryRequest().send("/v1/app/billing/checkFinishMatchingList", map, responseCallback);
    }

    /**
     * 请求地址:billing/matchGoodsBuy
     * 请求描述:购买匹配商品
     *
     * @param po
     **/
    public static void buyMatchedGoods(BillingMatchGoodsInfoBean po, final ResponseCallback<GoodsOrderPoBean> responseCallback) {
        // The caller-built bean is handed to send in place of a map, and nothing is added to it or
        // checked here. The same bean type feeds confirmMatchGoods, checkDataStates and
        // checkArtisanOrders.
        new RetryRequest().send("/v1/app/billing/matchGoodsBuy", po, responseCallback);
    }

    /**
     * 请求地址:bill/queryScanBillList
     * 请求描述:精装修-扫单列表
     **/
    public static void queryScanBillList(int pageNum, final ResponseCallback<PageResultBean<BillOrderListBean>> responseCallback) {
        Map map = new HashMap();
        // Only paging is sent, with no city code or house id.
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        new RetryRequest().send("/v1/app/bill/queryScanBillList", map, responseCallback);
    }

    /**
     * 请求地址:billing/matchGoodsConfirm
     * 请求描述:用户确认商品匹配
     **/
    public static void confirmMatchGoods(BillingMatchGoodsInfoBean po, final ResponseCallback<Object> responseCallback) {
        new RetryRequest().send("/v1/app/billing/matchGoodsConfirm", po, responseCallback);
    }

    /**
     * 请求地址:bill/getAppBillingInfo
     * 请求描述:精装修-用户端账单详情页（头部数据）
     *
     * @param billingId 账单Id
     **/
    public static void getAppBillingInfo(Long billingId, final ResponseCallback<BillingRecordBean> responseCallback) {
        Map map = new HashMap();
        map.put("id", billingId);
        new RetryRequest().send("/v1/app/bill/getAppBillingInfo", map, responseCallback);
    }

    /**
     * 请求地址:billing/checkDataStates
     * 请求描述:数据状态检测（商品售空、价格变更等）
     * po
     **/
    public static void checkDataStates(BillingMatchGoodsInfoBean po, final ResponseCallback<BillingMatchGoodsInfoBean> responseCallback) {
        // Request and response share the BillingMatchGoodsInfoBean type.
        new RetryRequest().send("/v1/app/billing/checkDataStates", po, responseCallback);
    }

    /**
     * 请求地址:decorate/billing/queryBillPageByScan
     * 请求描述:根据扫码方式查询账单
     **/
    public static void queryBillPageByScan(int pageNum, final ResponseCallback<PageResultBean<BillOrderListBean>> responseCallback) {
        Map map = new HashMap();
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        new RetryRequest().send("/v1/app/decorate/billing/queryBillPageByScan", map, responseCallback);
    }

    /**
     * 请求地址:billing/updateHouseIdByAddressId
     * 请求描述:绑定地址ID
     *
     * @param addressId
     * @param sendId
     **/
    public static void updateHouseIdByAddressId(String addressId, Long sendId, final ResponseCallback<ReturnLong> responseCallback) {
        Map map = new HashMap();
        // addressId is a String and sendId a Long; the answer is a ReturnLong.
        map.put("addressId", addressId);
        map.put("sendId", sendId);
        new RetryRequest().send("/v1/app/billing/updateHouseIdByAddressId", map, responseCallback);
    }

    /**
     * 请求地址:billing/checkArtisanOrders
     * 请求描述:判断选择制单的工匠是否存在未完成的订单
     *
     * @param po
     **/
    public static void checkArtisanOrders(BillingMatchGoodsInfoBean po, final ResponseCallback<ReturnInt> responseCallback) {
        new RetryRequest().send("/v1/app/billing/checkArtisanOrders", po, responseCallback);
    }

    /**
     * 请求地址:billing/queryChangeGoodsList
     * 请求描述:查询可更换商品
     **/
    public static void queryChangeGoodsList(Long matchResultId, Long vGoodsId, Long goodsSkuId, int pageNum, final ResponseCallback<ReturnList<RenlavelMatchingGoodsBean>> responseCallback) {
        Map map = new HashMap();
        // The parameter names are shortened, but the keys use the server's full names:
        // matchResultId goes out as renlavelMatchResultId, and vGoodsId as virtualGoodsId.
        map.put("renlavelMatchResultId", matchResultId);
        map.put("virtualGoodsId", vGoodsId);
        map.put("goodsSkuId", goodsSkuId);
        map.put("pageNum", pageNum);
        // Page size is fixed at 10 even though the answer is a ReturnList rather than a
        // PageResultBean.
        map.put("pageSize", 10);

        new RetryRequest().send("/v1/app/billing/queryChangeGoodsList", map, responseCallback);
    }

    /**
     * 请求地址:billing/confirmChange
     * 请求描述:智能推荐商品变更确认
     **/
    public static void confirmChange(RenlavelConfirmChangePo renlavelConfirmChangePo, final ResponseCallback<ReturnList<RenlavelMatchingGoodsBean>> responseCallback) {
        // The RenlavelConfirmChangePo is sent as given, with no map built around it.
        new RetryRequest().send("/v1/app/billing/confirmChange", renlavelConfirmChangePo, responseCallback);
    }

    /**
     * 请求地址:bill/queryHouseBillList
     * 请求描述:用户制单与购买-商品既购买又制单的账单列表
     *
     * @param isBuy   是否购买([0-制单、1-购买])
     * @param pageNum
     **/
    public static void queryHouseBillList(Integer isBuy, int pageNum, final ResponseCallback<PageResultBean<BillOrderListBean>> responseCallback) {
        Map map = new HashMap();
        // isBuy is a boxed Integer, so a null can be passed and goes into the map as a null value.
        map.put("isBuy", isBuy);
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        new RetryRequest().send("/v1/app/bill/queryHouseBillList", map, responseCallback);
    }

    /**
     * 请求地址:decorate/billing/queryBillPageByInvite
     * 请求描述:根据邀请请求查询账单
     **/ 
    public static void queryBillPageByInvite(int pageNum, final ResponseCallback<PageResultBean<BillOrderListBean>> responseCallback) {
        Map map = new HashMap();
        map.put("pageNum", pageNum);
        // Only paging is sent for the invite-based list.
        map.put("pageSize", 10);
        new RetryRequest().send("/v1/app/decorate/billing/queryBillPageByInvite", map, responseCallback);
    }

    /**
     * 请求地址:decorate/billing/queryBillPageByHouse
     * 请求描述:根据房子编号查询账单
     *
     * @param houseId
     * @param isBuy
     * @param pageNum
     **/

    public static void queryBillPageByHouse(String houseId, Integer isBuy, int pageNum, final ResponseCallback<PageResultBean<BillOrderListBean>> responseCallback) {
        Map map = new HashMap();
        // houseId is a String here, while the other house ids in this class are Longs.
        map.put("houseId", houseId);
        map.put("isBuy", isBuy);
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        new RetryRequest().send("/v1/app/decorate/billing/queryBillPageByHouse", map, responseCallback);
    }
}
