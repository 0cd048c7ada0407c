/*
 * Wraps the bill-matching and budget-bill server endpoints as static calls, one per endpoint, with
 * no instance state. Each method builds a fresh raw HashMap from its arguments. Where the endpoint
 * takes a city code, it adds the current one from the AppSettingsCache singleton. It then hands
 * the endpoint path, the map and the caller's callback to a new RetryRequest. The callback's type
 * argument names the response bean expected from that endpoint. Several calls come in pairs, one
 * under bill/match and one under bill/buy, that send identical keys and differ only in path.
 */
package app.bill;

import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.network.bean.renlavel.RenlavelMatchingGoodsBean;
import com.soltatro.framework.network.bean.renlavel.CheckConditionBean;
import com.soltatro.framework.network.bean.renlavel.po.BillMatchBean;
import com.soltatro.framework.network.bean.bill431.BillListGoodBean;
import com.soltatro.framework.network.bean.billing.BillGoodsBean;
import com.soltatro.framework.network.bean.billing.BillingRecordBean;
import com.soltatro.framework.network.bean.billing.LookBillingDetailsBean;
import com.soltatro.framework.network.bean.billing.SendBean;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.bean.common.ReturnLong;
import com.soltatro.framework.network.bean.eshop.GroupGoodsBean;
import com.soltatro.framework.network.bean.eshop.po.GoodsOrderPoBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static methods and no fields, so calls share nothing but the city-code cache and can
 * be made in any order.
 */
public class BillMatchApi {
    /**
           * 请求地址:billing/match/exportBillVirtualGoodsPdf
           * 请求描述:查看虚拟商品组信息pdf
     *@pram
     *
     *matchGoodsGroupId
    **/
    public static void exportVirtualGoodsPdf(String matchGoodsGroupId,final ResponseCallback<FileBean> responseCallback) {
        // The map is raw, so Strings, boxed ints, Longs and Lists sit in it side by side. A null
        // argument is stored as a null value, because HashMap accepts nulls and no method in this
        // class checks its inputs.
        Map map = new HashMap();
                map.put("matchGoodsGroupId",matchGoodsGroupId);
        // The Javadoc address leaves out the /v1/app prefix; the full string here is the path
        // passed to send. This endpoint sits under billing/match rather than bill/match.
        new RetryRequest().send("/v1/app/billing/match/exportBillVirtualGoodsPdf", map, responseCallback);
    }

    /**
           * 请求地址:bill/match/getMatchRecordInfo
           * 请求描述:工匠账单详情页（头部数据+各种状态信息）
     *@pram
     *
     *sendId
    **/
    public static void getMatchRecordInfo(String sendId,final ResponseCallback<BillingRecordBean> responseCallback) {
        Map map = new HashMap();
                map.put("sendId",sendId);
        // Answers with a BillingRecordBean, the same type BillingApi.getAppBillingInfo uses, but
        // this call is keyed by sendId rather than a billing id.
        new RetryRequest().send("/v1/app/bill/match/getMatchRecordInfo", map, responseCallback);
    }

    /**
           * 请求地址:bill/match/matchGoodsRetry
           * 请求描述:单商品匹配重试
     *@pram
     *
     *sendId
     *matchGoodsGroupId
    **/
    public static void retryMatchGoods(String sendId,String matchGoodsGroupId,final ResponseCallback<Object> responseCallback) {
        Map map = new HashMap();
                map.put("sendId",sendId);
                map.put("matchGoodsGroupId",matchGoodsGroupId);
        // The callback is typed Object, so no particular result bean is expected from the retry.
        new RetryRequest().send("/v1/app/bill/match/matchGoodsRetry", map, responseCallback);
    }

    /**
           * 请求地址:bill/match/updateIgnore
           * 请求描述:账单推荐状态更新忽略
     *@pram
     *
     *id
    **/
    public static void ignoreMatch(String id,final ResponseCallback<Object> responseCallback) {
        Map map = new HashMap();
                // The record id goes out under the bare key id. BillingApi.ignoreBilling uses the
                // same key against billing/updateIgnore.
                map.put("id",id);
        new RetryRequest().send("/v1/app/bill/match/updateIgnore", map, responseCallback);
    }

    /**
           * 请求地址:billing/match/updateMatchGoodsIsChoose
           * 请求描述:设置是否选择情况回传选择与未选择商品
     *@pram
     *
     *chooseGoodsIds
     *notChooseGoodsIds
    **/
    public static void updateGoodsChoose(List<String> chooseGoodsIds,List<String> notChooseGoodsIds,final ResponseCallback<Object> responseCallback) {
        Map map = new HashMap();
                // Both lists are sent as given, in one call. An id that appears in both lists, or
                // an empty list, passes through unchanged.
                map.put("chooseGoodsIds",chooseGoodsIds);
                map.put("notChooseGoodsIds",notChooseGoodsIds);
        // Like exportVirtualGoodsPdf, this path is under billing/match, not bill/match.
        new RetryRequest().send("/v1/app/billing/match/updateMatchGoodsIsChoose", map, responseCallback);
    }

    /**
           * 请求地址:bill/match/queryArtisanBillMatchList
           * 请求描述:工匠账单匹配结果信息
     *@pram
     *
     *labelIds
     *sendId
     *houseId
    **/
    public static void queryArtisanMatchList(String sendId,String houseId,List<String> labelIds,final ResponseCallback<GroupGoodsBean> responseCallback) {
        Map map = new HashMap();
                // The parameter order (sendId, houseId, labelIds) differs from the Javadoc list;
                // callers pass labelIds last.
                map.put("labelIds",labelIds);
                map.put("sendId",sendId);
                map.put("houseId",houseId);
                // cityCode is read from the AppSettingsCache singleton at call time, not taken as
                // a parameter. Whatever city is cached when the call is made is the one sent.
                map.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/bill/match/queryArtisanBillMatchList", map, responseCallback);
    }

    /**
           * 请求地址:bill/match/getChangeGoodsList
           * 请求描述:工匠账单查看换一换
     *@pram
     *
     *matchGoodsId
     *pageNum
    **/
    public static void getMatchChangeGoodsList(String matchGoodsId,int pageNum,final ResponseCallback<PageResultBean<RenlavelMatchingGoodsBean>> responseCallback) {
        Map map = new HashMap();
                map.put("matchGoodsId",matchGoodsId);
                map.put("pageNum",pageNum);
                // Only pageNum comes from the caller; the page size is fixed at 10 here and in
                // every other paged call in this class.
                map.put("pageSize",10);
        new RetryRequest().send("/v1/app/bill/match/getChangeGoodsList", map, responseCallback);
    }

    /**
           * 请求地址:bill/match/queryMatchContent
           * 请求描述:工匠账单-匹配的商品列表
     *@pram
     *
     *updateChoose
     *matchGoodsIds
     *sendId
     *houseId
     *secondCategoryId
    **/
    public static void queryMatchContent(int updateChoose,List<String> matchGoodsIds,String sendId,String houseId,String secondCategoryId,final ResponseCallback<GroupGoodsBean> responseCallback) {
        Map map = new HashMap();
                // updateChoose is an int flag sent next to the matchGoodsIds list. It is passed on
                // without any range check.
                map.put("updateChoose",updateChoose);
                map.put("matchGoodsIds",matchGoodsIds);
                map.put("sendId",sendId);
                map.put("houseId",houseId);
                map.put("secondCategoryId",secondCategoryId);
                // Same call-time city-code read as queryArtisanMatchList.
                map.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/bill/match/queryMatchContent", map, responseCallback);
    }

    /**
           * 请求地址:bill/buy/getChangeGoodsList
           * 请求描述:购买预算账单查看换一换
     *@pram
     *
     *matchGoodsId
     *pageNum
    **/
    public static void getBuyChangeGoodsList(String matchGoodsId,int pageNum,final ResponseCallback<PageResultBean<RenlavelMatchingGoodsBean>> responseCallback) {
        Map map = new HashMap();
                map.put("matchGoodsId",matchGoodsId);
                map.put("pageNum",pageNum);
                map.put("pageSize",10);
        // Sends exactly the keys of getMatchChangeGoodsList; only the bill/buy path differs.
        // Calling the wrong one of the pair reaches the other flow's endpoint with the same data.
        new RetryRequest().send("/v1/app/bill/buy/getChangeGoodsList", map, responseCallback);
    }

    /**
           * 请求地址:bill/buy/queryVGoodsBySkuId
           * 请求描述:根据sku子项编号查询关联虚拟商品编号
     *@pram
     *
     *skuId
    **/
    public static void queryVirtualGoodsBySkuId(String skuId,final ResponseCallback<ReturnList<String>> responseCallback) {
        Map map = new HashMap();
                map.put("skuId",skuId);
                // The answer is a ReturnList of Strings. The city code is added here, although the
                // caller supplies only skuId.
                map.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/bill/buy/queryVGoodsBySkuId", map, responseCallback);
    }

    /**
           * 请求地址:bill/match/confirmChange
           * 请求描述:匹配推荐商品确认选择
     *@pram
     *
     *forceChange
     *goodsSkuId  商品id
     *matchGoodsId 商品组id
    **/
    public static void confirmMatchChange(int forceChange,String goodsSkuId,String matchGoodsId,String goodsId,int goodsNum,final ResponseCallback<ReturnList<RenlavelMatchingGoodsBean>> responseCallback) {
        Map map = new HashMap();
                // goodsId and goodsNum are sent along with the three documented fields. The ints
                // are boxed into the map, so a zero is sent as 0 rather than left out.
                map.put("forceChange",forceChange);
                map.put("goodsSkuId",goodsSkuId);
                map.put("matchGoodsId",matchGoodsId);
                map.put("goodsId",goodsId);
                map.put("goodsNum",goodsNum);
        new RetryRequest().send("/v1/app/bill/match/confirmChange", map, responseCallback);
    }

    /**
           * 请求地址:bill/buy/inviteArtisanBill
           * 请求描述:工长/工匠邀请工匠制单或查询制单列表（点击制单按钮获取账单制单信息）
     *@pram
     *
     *billType
     *billingName
     *cityCode
     *goodsTotalMoney
     *sourceId
     *sourceType
     *sptId
    **/
    public static void inviteArtisanBill(int billType,String billingName,int goodsTotalMoney,Long sourceId,int sourceType,Long sptId,final ResponseCallback<SendBean> responseCallback) {
        // goodsTotalMoney is an int, while sourceId and sptId are Long objects. A null Long goes
        // into the map as a null value instead of being omitted.
        Map map = new HashMap();
                map.put("billType",billType);
                map.put("billingName",billingName);
                // cityCode is listed in the Javadoc but is not a parameter; it comes from the
                // settings cache.
                map.put("cityCode", AppSettingsCache.getInstance().getCityCode());
                map.put("goodsTotalMoney",goodsTotalMoney);
                map.put("sourceId",sourceId);
                map.put("sourceType",sourceType);
                map.put("sptId",sptId);
        new RetryRequest().send("/v1/app/bill/buy/inviteArtisanBill", map, responseCallback);
    }

    /**
           * 请求地址:bill/match/checkCondition
           * 请求描述:工匠账单展示页条件校验
     *@pram
     *
     *houseId
     *sendId
    **/
    public static void checkMatchCondition(String houseId,String sendId,final ResponseCallback<CheckConditionBean> responseCallback) {
        Map map = new HashMap();
                // Takes houseId before sendId, the reverse of matchGoods. Both are Strings, so
                // swapping them still compiles.
                map.put("houseId",houseId);
                map.put("sendId",sendId);
        new RetryRequest().send("/v1/app/bill/match/checkCondition", map, responseCallback);
    }

    /**
           * 请求地址:bill/buy/queryMatchGoodsList
           * 请求描述:预算账单
     *@pram
     *
     *updateChoose
     *matchGoodsGroupId
     *matchGoodsIds
     *secondCategoryId
    **/
    public static void queryBuyMatchGoodsList(int updateChoose,String matchGoodsGroupId,List<String> matchGoodsIds,String secondCategoryId,final ResponseCallback<GroupGoodsBean> responseCallback) {
        Map map = new HashMap();
                // Unlike queryMatchContent, this variant sends no sendId, houseId or cityCode. It
                // identifies the bill by matchGoodsGroupId alone.
                map.put("matchGoodsGroupId",matchGoodsGroupId);
                map.put("matchGoodsIds",matchGoodsIds);
        map.put("updateChoose",updateChoose);
        map.put("secondCategoryId",secondCategoryId);
        new RetryRequest().send("/v1/app/bill/buy/queryMatchGoodsList", map, responseCallback);
    }

    /**
           * 请求地址:bill/buy/restoreBillNum
           * 请求描述:还原购买账单状态
     *@pram
     *
     *list
    **/
    public static void restoreBuyBillNum(List<String> list, final ResponseCallback<Object> responseCallback) {
        Map map = new HashMap();
        // The ids go out under the key list. restoreMatchBillNum sends the same shape to
        // bill/match.
        map.put("list", list);
        new RetryRequest().send("/v1/app/bill/buy/restoreBillNum", map, responseCallback);
    }

    /**
           * 请求地址:bill/match/billMatchConfirm
           * 请求描述:工匠账单-匹配确认
     *@pram
     *
     *houseId
     *matchGoodsGroupId
     *selectGoodsList
     *sendId
    **/
    public static void confirmBillMatch(String houseId,String matchGoodsGroupId,String sendId,List<BillMatchBean> selectGoodsList,final ResponseCallback<Object> responseCallback) {
        Map map = new HashMap();
                // Parameter order is houseId, matchGoodsGroupId, sendId, then the list, which
                // differs from the Javadoc. Three of these are Strings, so a misordered call is
                // not caught at compile time.
                map.put("houseId",houseId);
                map.put("matchGoodsGroupId",matchGoodsGroupId);
                // selectGoodsList holds BillMatchBean objects rather than ids, and the same List
                // object is put into the map.
                map.put("selectGoodsList",selectGoodsList);
                map.put("sendId",sendId);
        new RetryRequest().send("/v1/app/bill/match/billMatchConfirm", map, responseCallback);
    }

    /**
           * 请求地址:bill/buy/queryUserBuyMatchGoodsList
           * 请求描述:查询用户购买时制单预算匹配结果
     *@pram
     *
     *matchGoodsGroupId
     *labelIds
    **/
    public static void queryUserBuyMatchGoodsList(String matchGoodsGroupId,List<String> labelIds,final ResponseCallback<GroupGoodsBean> responseCallback) {
        Map map = new HashMap();
                // No city code is added here, unlike queryArtisanMatchList, which also takes
                // labelIds.
                map.put("matchGoodsGroupId",matchGoodsGroupId);
                map.put("labelIds",labelIds);
        new RetryRequest().send("/v1/app/bill/buy/queryUserBuyMatchGoodsList", map, responseCallback);
    }

    /**
           * 请求地址:bill/match/matchGoods
           * 请求描述:商品匹配(老用户)
     *@pram
     *
     *sendId
     *houseId
     *secondCategoryId
    **/
    public static void matchGoods(String sendId,String houseId,String secondCategoryId,final ResponseCallback<Object> responseCallback) {
        Map map = new HashMap();
                // sendId, houseId and secondCategoryId are all Strings and go out with the cached
                // city code. The callback is typed Object.
                map.put("sendId",sendId);
                map.put("houseId",houseId);
                map.put("secondCategoryId",secondCategoryId);
                map.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/bill/match/matchGoods", map, responseCallback);
    }

    /**
           * 请求地址:bill/buy/matchGoods
           * 请求描述:商品匹配用户购买
     *@pram
     *
     *matchGoodsGroupId
    **/
    public static void buyMatchGoods(Long matchGoodsGroupId,final ResponseCallback<Object> responseCallback) {
        Map map = new HashMap();
                // Takes the group id as a Long, whereas the other methods here take
                // matchGoodsGroupId as a String. The map holds whichever type it is given.
                map.put("matchGoodsGroupId",matchGoodsGroupId);
        new RetryRequest().send("/v1/app/bill/buy/matchGoods", map, responseCallback);
    }

    /**
           * 请求地址:bill/match/changeGoodsNum
           * 请求描述:工匠账单修改商品数量
     *@pram
     *
     *matchGoodsId
     *goodsNum
    **/
    public static void changeGoodsNum(String matchGoodsId,int goodsNum,final ResponseCallback<GroupGoodsBean> responseCallback) {
        Map map = new HashMap();
                map.put("matchGoodsId",matchGoodsId);
                // goodsNum is passed through unchecked, so a zero or negative count reaches the
                // server as given. The answer is a GroupGoodsBean.
                map.put("goodsNum",goodsNum);
        new RetryRequest().send("/v1/app/bill/match/changeGoodsNum", map, responseCallback);
    }

    /**
           * 请求地址:bill/match/useWaitDeliverPurchase
           * 请求描述:是否采用部分待发货商品采购方式
     *@pram
     *
     *isUseWaitDeliver
     *matchGoodsGroupId
     *secondCategoryId
     *labelIds
    **/
    public static void useWaitDeliverPurchase(int isUseWaitDeliver,String matchGoodsGroupId,String secondCategoryId,List<String> labelIds,final ResponseCallback<GroupGoodsBean> responseCallback) {
        Map map = new HashMap();
                // isUseWaitDeliver is an int flag rather than a boolean and is boxed as given,
                // with no range check.
                map.put("isUseWaitDeliver",isUseWaitDeliver);
                map.put("matchGoodsGroupId",matchGoodsGroupId);
                map.put("secondCategoryId",secondCategoryId);
                map.put("labelIds",labelIds);
        new RetryRequest().send("/v1/app/bill/match/useWaitDeliverPurchase", map, responseCallback);
    }

    /**
           * 请求地址:bill/match/getWaitDeliverGoodsList
           * 请求描述:查询待采购商品列表
     *@pram
     *
     *matchGoodsGroupId
     *secondCategoryId
     *labelIds
    **/
    public static void getWaitDeliverGoodsList(String matchGoodsGroupId,String secondCategoryId,List<String> labelIds,final ResponseCallback<PageResultBean<RenlavelMatchingGoodsBean>> responseCallback) {
        Map map = new HashMap();
                // Answers with a PageResultBean but sends no pageNum or pageSize, unlike the other
                // paged calls here.
                map.put("matchGoodsGroupId",matchGoodsGroupId);
                map.put("secondCategoryId",secondCategoryId);
                map.put("labelIds",labelIds);
        new RetryRequest().send("/v1/app/bill/match/getWaitDeliverGoodsList", map, responseCallback);
    }

    /**
           * 请求地址:bill/buy/confirmChange
           * 请求描述:购买预算-匹配推荐商品确认选择
     *@pram
     *
     *forceChange
     *goodsSkuId
     *matchGoodsId
    **/
    public static void confirmBuyChange(int forceChange,String goodsSkuId,String matchGoodsId,String goodsId,int goodsNum,final ResponseCallback<ReturnList<RenlavelMatchingGoodsBean>> responseCallback) {
        Map map = new HashMap();
                map.put("forceChange",forceChange);
                map.put("goodsSkuId",goodsSkuId);
                map.put("matchGoodsId",matchGoodsId);
                map.put("goodsId",goodsId);
                map.put("goodsNum",goodsNum);
        // Same five keys as confirmMatchChange, sent to bill/buy instead. Both answer with a
        // ReturnList of RenlavelMatchingGoodsBean.
        new RetryRequest().send("/v1/app/bill/buy/confirmChange", map, responseCallback);
    }

    /**
           * 请求地址:bill/match/bindAddressId
           * 请求描述:绑定地址ID
     *@pram
     *
     *addressId
     *matchId
    **/
    public static void bindAddressId(String addressId,String matchId,final ResponseCallback<Object> responseCallback) {
        Map map = new HashMap();
                // Both ids are Strings. BillingApi.updateHouseIdByAddressId also binds an address,
                // but it sends a Long sendId and answers with a ReturnLong.
                map.put("addressId",addressId);
                map.put("matchId",matchId);
        new RetryRequest().send("/v1/app/bill/match/bindAddressId", map, responseCallback);
    }

    /**
           * 请求地址:bill/match/restoreBillNum
           * 请求描述:还原账单状态
     *@pram
     *
     *list
    **/
    public static void restoreMatchBillNum(List<String> list,final ResponseCallback<Object> responseCallback) {
        Map map = new HashMap();
                // Same list key and shape as restoreBuyBillNum, sent to the bill/match path.
                map.put("list",list);
        new RetryRequest().send("/v1/app/bill/match/restoreBillNum", map, responseCallback);
    }

    /**
           * 请求地址:bill/match/billMatchBuy
           * 请求描述:工匠账单-匹配确认购买
     *@pram
     *
     *houseId
     *matchGoodsGroupId
     *selectGoodsList
     *sendId
    **/
    public static void buyBillMatch(String houseId,String matchGoodsGroupId,String sendId,List<BillMatchBean> selectGoodsList,final ResponseCallback<GoodsOrderPoBean> responseCallback) {
        Map map = new HashMap();
                map.put("houseId",houseId);
                map.put("matchGoodsGroupId",matchGoodsGroupId);
                map.put("selectGoodsList",selectGoodsList);
                map.put("sendId",sendId);
        // Sends the same four keys as confirmBillMatch; only the path and the GoodsOrderPoBean
        // response differ, so the two must not be swapped.
        new RetryRequest().send("/v1/app/bill/match/billMatchBuy", map, responseCallback);
    }

    /**
           * 请求地址:bill/buy/billBuy
           * 请求描述:工匠账单购买
     *@pram
     *
     *matchGoodsGroupId
     *matchGoodsIds
     *secondCategoryId
    **/
    public static void buyBill(String matchGoodsGroupId,List<String> matchGoodsIds,String secondCategoryId,final ResponseCallback<GoodsOrderPoBean> responseCallback) {
        Map map = new HashMap();
                // Keyed like queryBuyMatchGoodsList but without updateChoose, and answered with a
                // GoodsOrderPoBean.
                map.put("matchGoodsGroupId",matchGoodsGroupId);
                map.put("matchGoodsIds",matchGoodsIds);
                map.put("secondCategoryId",secondCategoryId);
        new RetryRequest().send("/v1/app/bill/buy/billBuy", map, responseCallback);
    }

    /**
           * 请求地址:bill/queryBillGoodsInfo
           * 请求描述:查询商品信息
     *@pram
     *
     *billType
     *sourceType
     *sptId
    **/
    public static void queryBillGoodsInfo(int billType,int sourceType,String sptId,final ResponseCallback<PageResultBean<BillListGoodBean>> responseCallback) {
        Map map = new HashMap();
                map.put("billType",billType);
                map.put("sourceType",sourceType);
                // sptId is a String here but a Long in inviteArtisanBill and viewFeeDetails. Each
                // method sends whatever type it receives.
                map.put("sptId",sptId);
                map.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/bill/queryBillGoodsInfo", map, responseCallback);
    }

    /**
           * 请求地址:bill/querySearchVGoodsPage
           * 请求描述:查询虚拟商品列表
     *@pram
     *
     *sptId
     *billType
     *sourceType
     *keyword
     *pageNum
    **/
    public static void searchVirtualGoodsPage(String sptId, String keyword, int pageNum, int billType, int sourceType, final ResponseCallback<PageResultBean<BillGoodsBean>> responseCallback) {
        Map map = new HashMap();
                // Parameter order (sptId, keyword, pageNum, billType, sourceType) differs from the
                // Javadoc list. pageNum, billType and sourceType are all ints, so a misordered
                // call still compiles.
                map.put("sptId",sptId);
        map.put("billType",billType);
        map.put("sourceType",sourceType);
                map.put("keyword",keyword);
                map.put("pageNum",pageNum);
                map.put("pageSize",10);
                map.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/bill/querySearchVGoodsPage", map, responseCallback);
    }

    /**
           * 请求地址:bill/buy/viewFeeDetails
           * 请求描述:查看服务费详情
     *@pram
     *
     *billingType
     *sptId
     *virtualGoods
    **/
    public static void viewFeeDetails(int billingType,Long sptId,List<LookBillingDetailsBean> virtualGoods,final ResponseCallback<ReturnLong> responseCallback) {
        Map map = new HashMap();
                // The key is billingType, not billType as in inviteArtisanBill. virtualGoods
                // carries LookBillingDetailsBean objects, and the answer is a ReturnLong.
                map.put("billingType",billingType);
                map.put("cityCode", AppSettingsCache.getInstance().getCityCode());
                map.put("sptId",sptId);
                map.put("virtualGoods",virtualGoods);
        new RetryRequest().send("/v1/app/bill/buy/viewFeeDetails", map, responseCallback);
    }
}
