/*
 * Static wrappers for the billing match endpoints. Each method copies its arguments into a new
 * HashMap under fixed key names, then passes a path, that map and the caller's callback to a fresh
 * RetryRequest; RetryRequest's send handles the request and the callback from there. The class
 * holds no fields, so calls share no state and the code imposes no call order. Calls are linked
 * only by the ids the caller passes back in, chiefly matchGoodsGroupId, the matchStageId and
 * callOrderId pair, and matchGoodsId. Every path but one sits under /v1/app/billing/match.
 */
package app.billing.match;

import com.soltatro.framework.network.bean.renlavel.RenlavelMatchingGoodsBean;
import com.soltatro.framework.network.bean.renlavel.RenlavelTableGoodsListBean;
import com.soltatro.framework.network.bean.renlavel.CategoryBrandBean;
import com.soltatro.framework.network.bean.renlavel.SaveBrandBean;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.bean.eshop.BillListContextBean;
import com.soltatro.framework.network.bean.eshop.BillStageBean;
import com.soltatro.framework.network.bean.eshop.GoodLabelBean;
import com.soltatro.framework.network.bean.eshop.GroupGoodsBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingMatchApi {

    /**
     * 确认更换
     * @param forceChange 是否强制更换
     * @param goodsSkuId 被替换商品货品ID
     * @param matchGoodsId 被替换商品匹配ID
     * @param goodsId 更换后商品ID
     * @param goodsNum 更换件数
     * */
    public static void confirmChange(int forceChange, String goodsSkuId, String matchGoodsId, String goodsId, int goodsNum, ResponseCallback<ReturnList<RenlavelMatchingGoodsBean>> callback) {
        // All five values go out unchanged under keys equal to the parameter names. The int
        // forceChange is not range-checked, so the server alone interprets it, and the reply is a
        // ReturnList of matching goods rather than a page.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("forceChange", forceChange);
        paramMap.put("goodsSkuId", goodsSkuId);
        paramMap.put("matchGoodsId", matchGoodsId);
        paramMap.put("goodsId", goodsId);
        paramMap.put("goodsNum", goodsNum);
        new RetryRequest().send("/v1/app/billing/match/confirmChange", paramMap, callback);
    }

    /**
     * 获取工种人材列表或者工种物料列表
     * @param matchGoodsId 商品匹配ID(物料匹配id/人工匹配id)
     * @param pageNum pageNum
     * */
    public static void getMaterialGoodsList(String matchGoodsId, int pageNum, ResponseCallback<PageResultBean<RenlavelMatchingGoodsBean>> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("matchGoodsId", matchGoodsId);
        paramMap.put("pageNum", pageNum);
        // pageSize is hard-coded to 10 and is not a parameter, so callers page only by passing a
        // different pageNum. getChangeGoodsList uses the same fixed size.
        paramMap.put("pageSize", 10);
        new RetryRequest().send("/v1/app/billing/match/getMaterialGoodsList", paramMap, callback);
    }

    /**
     * 修改商品件数
     * @param matchGoodsId 商品匹配ID
     * @param goodsNum 商品件数
     * */
    public static void changeGoodsNum(String matchGoodsId, int goodsNum, ResponseCallback<GroupGoodsBean> callback) {
        // Only the match id and the new count are sent. goodsNum is not checked here, so zero or a
        // negative count reaches the server as given, and the reply is the affected group as a
        // GroupGoodsBean.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("matchGoodsId", matchGoodsId);
        paramMap.put("goodsNum", goodsNum);
        new RetryRequest().send("/v1/app/billing/match/changeGoodsNum", paramMap, callback);
    }

    /**
     * Sends billingId, houseId and sptId as given. Its reply type, BillStageBean, is shared with
     * getStageListByCallId and getRenlavelStageList, so one handler can process all three replies.
     */
    public static void getCallStageList(String billingId, String houseId, String sptId, ResponseCallback<BillStageBean> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("billingId", billingId);
        paramMap.put("houseId", houseId);
        paramMap.put("sptId", sptId);
        new RetryRequest().send("/v1/app/billing/match/getCallStageList", paramMap, callback);
    }

    /**
     * Takes a single value and sends it under the generic key id. The answer has the same
     * BillStageBean shape as getCallStageList.
     */
    public static void getStageListByCallId(String id, ResponseCallback<BillStageBean> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        new RetryRequest().send("/v1/app/billing/match/getStageListByCallId", paramMap, callback);
    }

    /**
     * 获取匹配商品组
     * @param matchStageId 阶段Id
     * @param callOrderId 要货单id
     * */
    public static void getMatchGoodsGroup(String matchStageId, String callOrderId, ResponseCallback<PageResultBean<GroupGoodsBean>> callback) {
        // matchStageId and callOrderId together select the groups. queryVgLabelList sends exactly
        // the same two keys, so a caller holding one pair can request both the goods groups and
        // the label list.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("matchStageId", matchStageId);
        paramMap.put("callOrderId", callOrderId);
        new RetryRequest().send("/v1/app/billing/match/getMatchGoodsGroup", paramMap, callback);
    }

    /**
     * 查询标签列表
     * @param matchStageId 阶段Id
     * @param callOrderId 要货单id
     * */
    public static void queryVgLabelList(String matchStageId, String callOrderId, ResponseCallback<PageResultBean<GoodLabelBean>> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("matchStageId", matchStageId);
        paramMap.put("callOrderId", callOrderId);
        new RetryRequest().send("/v1/app/billing/match/queryVgLabelList", paramMap, callback);
    }


    /**
     * 一键买齐
     * @param matchGoodsGroupId 匹配商品组id
     * */
    public static void matchAllGoods(String matchGoodsGroupId, ResponseCallback<Object> callback) {
        // Only the group id is sent, and the callback is typed to Object, so the caller gets no
        // specific result type. saveBrandPreference, matchGoods, resetBrandPreference and
        // retryMatchGoods share this Object-typed shape.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("matchGoodsGroupId", matchGoodsGroupId);
        new RetryRequest().send("/v1/app/billing/match/matchAllGoods", paramMap, callback);
    }

    /**
     * 设定品牌偏好
     * @param matchGoodsGroupId 匹配商品组id
     * @param brandPreferenceList 品牌
     * */
    public static void saveBrandPreference(String matchGoodsGroupId, List<SaveBrandBean> brandPreferenceList, ResponseCallback<Object> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("matchGoodsGroupId", matchGoodsGroupId);
        // The whole list is stored under one key without copying or filtering. An empty or null
        // list is therefore put into the map as it stands rather than being left out.
        paramMap.put("brandPreferenceList", brandPreferenceList);
        new RetryRequest().send("/v1/app/billing/match/saveBrandPreference", paramMap, callback);
    }

    /**
     * 获取二级类别品牌
     * @param matchGoodsGroupId 匹配商品组id
     * */
    public static void getBrandPreference(String matchGoodsGroupId, ResponseCallback<ReturnList<CategoryBrandBean>> callback) {
        // Reads brand data for a group as a ReturnList of CategoryBrandBean, keyed by the same
        // single matchGoodsGroupId that saveBrandPreference and resetBrandPreference send.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("matchGoodsGroupId", matchGoodsGroupId);
        new RetryRequest().send("/v1/app/billing/match/getBrandPreference", paramMap, callback);
    }

    /**
     * 设置是否剩余采购
     * @param matchGoodsGroupId 匹配商品组id
     * */
    public static void surplusPurchase(int isSurplusPurchase, String matchGoodsGroupId, String secondCategoryId, ResponseCallback<GroupGoodsBean> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        // isSurplusPurchase goes out as the int given, with no check that it is 0 or 1. Together
        // with matchGoodsGroupId and secondCategoryId it forms the same three-key request that
        // useWaitDeliverPurchase sends with its own flag.
        paramMap.put("isSurplusPurchase", isSurplusPurchase);
        paramMap.put("matchGoodsGroupId", matchGoodsGroupId);
        paramMap.put("secondCategoryId", secondCategoryId);
        new RetryRequest().send("/v1/app/billing/match/surplusPurchase", paramMap, callback);
    }

    /**
     * 查询匹配商品列表
     * @param matchGoodsGroupId 匹配商品组id
     * @param labelIds 标签id
     * */
    public static void queryMatchGoodsList(String matchGoodsGroupId, List<String> labelIds, ResponseCallback<GroupGoodsBean> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("matchGoodsGroupId", matchGoodsGroupId);
        // The label ids travel as one list value under labelIds. An empty or null list is still
        // put into the map rather than omitted.
        paramMap.put("labelIds", labelIds);
        new RetryRequest().send("/v1/app/billing/match/queryMatchGoodsList", paramMap, callback);
    }

    /**
     * 匹配商品
     * @param matchGoodsGroupId 匹配商品组id
     * */
    public static void matchGoods(String matchGoodsGroupId, ResponseCallback<Object> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("matchGoodsGroupId", matchGoodsGroupId);
        new RetryRequest().send("/v1/app/billing/match/matchGoods", paramMap, callback);
    }

    /**
     * 确定是否采纳待采购商品列表品牌
     * @param isUseWaitDeliver 是否采纳待采购商品
     * @param matchGoodsGroupId 匹配商品组id
     * */
    public static void useWaitDeliverPurchase(int isUseWaitDeliver, String matchGoodsGroupId, String secondCategoryId, ResponseCallback<GroupGoodsBean> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        // isUseWaitDeliver is forwarded as given. The reply is a GroupGoodsBean, the same type
        // that changeGoodsNum, surplusPurchase and queryMatchGoodsList return.
        paramMap.put("isUseWaitDeliver", isUseWaitDeliver);
        paramMap.put("matchGoodsGroupId", matchGoodsGroupId);
        paramMap.put("secondCategoryId", secondCategoryId);
        new RetryRequest().send("/v1/app/billing/match/useWaitDeliverPurchase", paramMap, callback);
    }

    /**
     * 获取待采购商品列表
     * @param matchGoodsGroupId 匹配商品组id
     * */
    public static void getWaitDeliverGoodsList(String matchGoodsGroupId, String secondCategoryId, ResponseCallback<PageResultBean<RenlavelMatchingGoodsBean>> callback) {
        // No pageNum or pageSize is sent here, unlike getMaterialGoodsList, though the reply is a
        // PageResultBean. getHasPurchaseGoodsList sends the identical two keys to its own path.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("matchGoodsGroupId", matchGoodsGroupId);
        paramMap.put("secondCategoryId", secondCategoryId);
        new RetryRequest().send("/v1/app/billing/match/getWaitDeliverGoodsList", paramMap, callback);
    }

    /**
     * 获取精算阶段列表
     * */
    public static void getRenlavelStageList(String renlavelId, String houseId, ResponseCallback<BillStageBean> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("renlavelId", renlavelId);
        paramMap.put("houseId", houseId);
        // renlavelId and houseId are posted to the getActuaryStageList path, so the method name
        // and the endpoint name differ; look for this call by its path.
        new RetryRequest().send("/v1/app/billing/match/getActuaryStageList", paramMap, callback);
    }

    /**
     * 获取已采购商品列表
     * @param matchGoodsGroupId 匹配商品组id
     * */
    public static void getHasPurchaseGoodsList(String matchGoodsGroupId, String secondCategoryId, ResponseCallback<PageResultBean<RenlavelMatchingGoodsBean>> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("matchGoodsGroupId", matchGoodsGroupId);
        paramMap.put("secondCategoryId", secondCategoryId);
        new RetryRequest().send("/v1/app/billing/match/getHasPurchaseGoodsList", paramMap, callback);
    }

    /**
     * 重置品牌偏好
     * @param matchGoodsGroupId 匹配商品组id
     * */
    public static void resetBrandPreference(String matchGoodsGroupId, ResponseCallback<Object> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("matchGoodsGroupId", matchGoodsGroupId);
        new RetryRequest().send("/v1/app/billing/match/resetBrandPreference", paramMap, callback);
    }

    /**
     * 重新匹配商品
     * @param matchGoodsGroupId 匹配商品组id
     * */
    public static void retryMatchGoods(String matchGoodsGroupId, ResponseCallback<Object> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("matchGoodsGroupId", matchGoodsGroupId);
        // Posts to matchGoodsRetry, whose word order differs from the method name, with the same
        // single key that matchGoods sends.
        new RetryRequest().send("/v1/app/billing/match/matchGoodsRetry", paramMap, callback);
    }

    /**
     * 查询精算表商品列表
     * */
    public static void queryGoodsListRenlavelTable(String houseId, ResponseCallback<PageResultBean<RenlavelTableGoodsListBean>> callback) {
        // This uses the eshop renlavel path, not billing/match, even though it lives in this class.
        Map<String, Object> paramMap = new HashMap<>();
        // houseId is the only key. No paging values go with it even though the reply is a
        // PageResultBean.
        paramMap.put("houseId", houseId);
        new RetryRequest().send("/v1/app/eshop/actuary/queryGoodsListActuaryTable", paramMap, callback);
    }

    /**
     * 导出全部商品清单
     * */
    public static void exportAllGoodsListPdf(String callId, ResponseCallback<FileBean> callback) {
        // callId is the only key, and the reply comes back as a FileBean instead of a list of
        // goods.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("callId", callId);
        new RetryRequest().send("/v1/app/billing/match/exportAllGoodsListPdf", paramMap, callback);
    }

    /**
     * 获取变更商品列表
     * @param matchGoodsId 商品匹配ID
     * @param pageNum pageNum
     * */
    public static void getChangeGoodsList(String matchGoodsId, int pageNum, ResponseCallback<PageResultBean<RenlavelMatchingGoodsBean>> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("matchGoodsId", matchGoodsId);
        paramMap.put("pageNum", pageNum);
        // Same fixed page size of 10 and the same two caller-supplied keys as
        // getMaterialGoodsList; only the path differs, so the same matchGoodsId can drive either
        // list.
        paramMap.put("pageSize", 10);
        new RetryRequest().send("/v1/app/billing/match/getChangeGoodsList", paramMap, callback);
    }

    public static void queryCostTexts(ResponseCallback<BillListContextBean> callback) {
        // No arguments are taken. An empty map still goes to send, so the call keeps the same form
        // as the others and the path alone selects the BillListContextBean reply.
        Map<String, Object> paramMap = new HashMap<>();
        new RetryRequest().send("/v1/app/billing/match/queryCostTexts", paramMap, callback);
    }
}
