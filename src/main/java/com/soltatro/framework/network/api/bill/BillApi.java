/*
 * Wraps the quote-bill endpoints under /v1/artisan/bill/431, plus two under /v1/artisan/call, as
 * static helpers. Each method copies its arguments into a fresh HashMap under the server's key
 * names. It then hands the map, the path and the caller's ResponseCallback to a new RetryRequest.
 * No state is kept in the class. The only shared input is the city code, read from the
 * AppSettingsCache singleton each time a method runs, so a city change affects the next request
 * only. Results reach the caller only through the callback passed in.
 */
package com.soltatro.framework.network.api.bill;

import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.network.bean.renlavel.VirtualGoodsBean;
import com.soltatro.framework.network.bean.bill431.BillConditionBean;
import com.soltatro.framework.network.bean.bill431.BillFloatBean;
import com.soltatro.framework.network.bean.bill431.BillListGoodBean;
import com.soltatro.framework.network.bean.bill431.BillStudyVideoBean;
import com.soltatro.framework.network.bean.bill431.GoodsMatchBean;
import com.soltatro.framework.network.bean.bill431.po.BillCountBean;
import com.soltatro.framework.network.bean.billing.BillGoodsBean;
import com.soltatro.framework.network.bean.billing.BillingRecordBean;
import com.soltatro.framework.network.bean.billing.ConfirmBillBean;
import com.soltatro.framework.network.bean.billing.SeeBillBean;
import com.soltatro.framework.network.bean.billing.SendHouseBean;
import com.soltatro.framework.network.bean.billing.SendWXBean;
import com.soltatro.framework.network.bean.billing.po.SubmitBillBean;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.PageResultBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;
import app.util.CollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 报价单接口API
 */
public class BillApi {

    /**
     * 查询材料搜索条件
     */
    public static void queryBillCondition(ResponseCallback<BillConditionBean> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        // The city code is read when the method is called, not stored in this class, so changing
        // the city in settings changes what the very next request sends.
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        // A new RetryRequest is created for every call, so no request object is shared between
        // calls made one after another or at the same time.
        new RetryRequest().send("/v1/artisan/bill/431/queryBillCondition", params, responseCallback);
    }

    /**
     * 计算虚拟材料总金额
     */
    public static void computeVirtualGoodsMoney(List<BillCountBean> goodsList, ResponseCallback<BillFloatBean> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        // HashMap.put stores the caller's list reference itself, not a copy of its BillCountBean
        // entries.
        params.put("goodsList", goodsList);
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/artisan/bill/431/computeVirtualGoodsMoney", params, responseCallback);
    }

    /**
     * 获取报价单详情
     */
    public static void getBillingRecordInfo(String id, ResponseCallback<BillingRecordBean> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        // Only the record id is sent here; no city code goes with it, unlike the goods lookups in
        // this class.
        params.put("id", id);
        new RetryRequest().send("/v1/artisan/bill/431/getBillingRecordInfo", params, responseCallback);
    }

    /**
     * 查询报价单使用记录
     */
    public static void queryBillUseInfo(String id, ResponseCallback<PageResultBean<SeeBillBean>> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        // Same single id key as getBillingRecordInfo, but the reply is a page of SeeBillBean usage
        // entries for that bill.
        params.put("id", id);
        new RetryRequest().send("/v1/artisan/bill/431/queryBillUseInfo", params, responseCallback);
    }

    /**
     * 查询房子列表 - 报价发送
     */
    public static void queryHouseList(String houseId, ResponseCallback<PageResultBean<SendHouseBean>> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        // The argument named houseId is sent under the key keyWord, so it reaches the server as
        // the search keyword; the key name, not the Java parameter name, is what is sent.
        params.put("keyWord", houseId);
        new RetryRequest().send("/v1/artisan/bill/431/queryHouseList", params, responseCallback);
    }

    /**
     * 提交无限合材料已购信息
     */
    public static void commitVgoodsInfo(List<FileBean> images, String description, ResponseCallback<Object> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        // images is added only when CollectionUtils.isEmpty reports entries, so an empty list
        // leaves the key out of the request instead of sending an empty array.
        if (!CollectionUtils.isEmpty(images)) {
            params.put("images", images);
        }
        // description is always put, even when null, since HashMap accepts null values.
        params.put("description", description);
        new RetryRequest().send("/v1/artisan/bill/431/commitVgoodsInfo", params, responseCallback);
    }

    /**
     * 添加/删除常用材料
     */
    public static void updateCommonGoods(int billType, Long sptId, Long virtualGoodsId, ResponseCallback<Object> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("billType", billType); //  int	账单类型（2：商品材料单，6：管家服务单，7:管家辅料单，8：管家人工单）
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());// 	string	选填。添加常用材料时必传，city_code
        // sptId and virtualGoodsId are boxed Longs and are put even when null; no add-or-remove
        // flag is sent, so one call covers both actions named in the method comment.
        params.put("sptId", sptId); // 	Long	sptID
        params.put("virtualGoodsId", virtualGoodsId); // 	Long	虚拟材料ID
        new RetryRequest().send("/v1/artisan/bill/431/updateCommonGoods", params, responseCallback);
    }

    /**
     * 分页查询学习视频列表
     */
    public static void searchPageStudyVideoList(int type, ResponseCallback<PageResultBean<BillStudyVideoBean>> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type); //  int	0置顶显示
        // This path is under /v1/artisan/call/study rather than the bill/431 group, and no pageNum
        // or pageSize is sent.
        new RetryRequest().send("/v1/artisan/call/study/searchPageStudyVideoList", params, responseCallback);
    }

    /**
     * 查询保存的报价单详情
     */
    public static void getBillingRecordGoods(String id, ResponseCallback<PageResultBean<BillGoodsBean>> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id); // 	Long	报价单自增主键ID
        // BillTemplateApi has a method of the same name that posts to the bill path without 431,
        // so check which class a caller imports before changing either.
        new RetryRequest().send("/v1/artisan/bill/431/getBillingRecordGoods", params, responseCallback);
    }

    /**
     * 查询报价单列表信息
     */
    public static void queryBillRecordPage(int billType, int pageNum, ResponseCallback<PageResultBean<BillingRecordBean>> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("billType", billType); //  int	账单类型（2：商品材料单，6：管家服务单，7:管家辅料单，8：管家人工单）
        // Page size is fixed at 10, so callers choose only pageNum; changing the page size means
        // changing it here.
        params.put("pageSize", 10);
        params.put("pageNum", pageNum);
        new RetryRequest().send("/v1/artisan/bill/431/queryBillRecordPage", params, responseCallback);
    }

    /**
     * 根据账单类型、选择类型获取账单商品信息(包含分类列表)
     */
    public static void queryBillGoodsInfo(int billType, int sourceType, String sptId, ResponseCallback<PageResultBean<BillListGoodBean>> responseCallback) {
        // sptId is a String here but a boxed Long in updateCommonGoods and getVirtualGoodsDetail;
        // each is put into the map as passed, so the value type differs between these calls.
        Map<String, Object> params = new HashMap<>();
        params.put("billType", billType); //  int	账单类型（2：商品材料单，6：管家服务单，7:管家辅料单，8：管家人工单）
        params.put("sourceType", sourceType); //  int	来源类型（1：浏览器，2：根据房子编号和账单类型，3：根据房子编号、账单类型和业主需求ID，4：根据房子编号、账单类型和施工节点ID，5：根据账单类型，6：根据账单类型和施工节点ID）
        params.put("sptId", sptId); //  string选填	施工节点ID（账单类型为管家服务单或者管家辅料单时，必传）
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode()); //  string	当前城市码
        new RetryRequest().send("/v1/artisan/bill/431/queryBillGoodsInfo", params, responseCallback);
    }

    /**
     * 重新排序常用档
     */
    public static void sortCommonVgoods(int billType, String sptId, String frontId, String id, ResponseCallback<Object> responseCallback) {
        // The new order is given relative to a neighbour: one id and one frontId per call, not the
        // whole ordered list.
        Map<String, Object> params = new HashMap<>();
        params.put("billType", billType); //  int	账单类型（2：商品材料单，6：管家服务单，7:管家辅料单，8：管家人工单）
        // 	Long	施工节点ID（账单类型为管家服务单或者管家辅料单时，必传）
        params.put("sptId", sptId);
        params.put("frontId", frontId); //  数据选填	主键Long常用档位于被拖拽的元素上一个位置的id，没有传空
        params.put("id", id); //  Long	主键
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode()); //  string	当前城市码
        new RetryRequest().send("/v1/artisan/bill/431/sortCommonVgoods", params, responseCallback);
    }

    /**
     * 查看业态的材料分类列表
     */
    public static void orderByBillCategory(List<String> vgoodsIds, int goodsType, String sptId, ResponseCallback<PageResultBean<ConfirmBillBean>> responseCallback) {
        // BillTemplateApi.confirmBillingGetOrder has the same description, but this version sends
        // plain ids, a single goodsType, sptId and the city code to the 431 path.
        Map<String, Object> params = new HashMap<>();
        params.put("vgoodsIds", vgoodsIds); // 	string list(vg.id)	虚拟材料TD集合
        params.put("goodsType", goodsType); // 	int(vg.goods_type)	1:人工 2:辅料 3:材料 4:服务（宅配）
        // 	Long	业态ID（账单类型为管家服务单或者管家辅料单时，必传） 给空
        params.put("sptId", sptId);
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode()); //  string	当前城市码
        new RetryRequest().send("/v1/artisan/bill/431/orderByBillCategory", params, responseCallback);
    }

    /**
     * 校验材料是否不满足当前小区
     */
    public static void checkGoodsWarning(List<SubmitBillBean> list, ResponseCallback<PageResultBean<BillGoodsBean>> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        // The reply reuses BillGoodsBean in a page, so any warnings come back as goods entries
        // rather than as a single flag.
        params.put("list", list);
        new RetryRequest().send("/v1/artisan/bill/431/checkGoodsWarning", params, responseCallback);
    }

    /**
     * 保存或编辑报价单
     */
    public static void saveBillInfo(String sptId, String id, String name, int billType, int fromType, List<SubmitBillBean> list, Long money, ResponseCallback<BillingRecordBean> responseCallback) {
        // Saving and editing both go through this one endpoint with the same keys; there is no
        // separate edit method in this class.
        Map<String, Object> params = new HashMap<>();
        params.put("sourceId", id); // 	string	业务来源ID（业务来源ID如果是申报ID则传申报ID，其他传报价单模板ID或者报价单ID）
        params.put("sptId", sptId); // 	string	业态ID（账单类型为管家服务单或者管家辅料单时必传）
        params.put("billingName", name); // 	string	报价单名称
        params.put("billType", billType); // 	int	账单类型（2：商品材料单，6：管家服务单，7:管家辅料单，8：管家人工单）
        params.put("sourceType", fromType); // 	int	来源类型（报价单来源:1: 查看报价单列表 2:页面自查 3：根据申报单生成报价单 4：创建报价单模板 5：编辑报价单模板）
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        params.put("checkList", list); // 	list	已保存的虚拟材料清单内容
        // money is a boxed Long and is put even when null; the method does no conversion, so the
        // amount is sent in whatever unit the caller computed.
        params.put("goodsTotalMoney", money);  // 	保存或编辑报价单里材料列表的总金额
        new RetryRequest().send("/v1/artisan/bill/431/saveBillInfo", params, responseCallback);
    }

    /**
     * 分页获取搜索虚拟材料
     */
    public static void querySearchVGoodsPage(String sptId, String productNane, int pageNum, int billType, int fromType, ResponseCallback<PageResultBean<BillGoodsBean>> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        // Unlike BillTemplateApi.querySearchVGoodsPage, sptId goes under its own key and there is
        // no categoryId.
        params.put("sptId", sptId);
        params.put("billType", billType);
        params.put("sourceType", fromType); // 	int	来源类型（报价单来源:1: 查看报价单列表 2:页面自查 3：根据申报单生成报价单 4：创建报价单模板 5：编辑报价单模板）
        // The parameter productNane is sent under keyword.
        params.put("keyword", productNane);  //  keyword	搜索关键字
        params.put("pageNum", pageNum);  //  int	页号
        params.put("pageSize", 10);  //  int	页大小
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode()); //  string	当前城市码
        new RetryRequest().send("/v1/artisan/bill/431/querySearchVGoodsPage", params, responseCallback);
    }

    /**
     * 发送报价单给客户
     */
    public static void sendBillToUser(String id, String houseId, String taskId, int type, ResponseCallback<SendWXBean> responseCallback) {
        // Arguments are renamed on the way out: id becomes billingId and taskId becomes
        // grabOrderItemId, the same key that callBillSend uses.
        Map<String, Object> params = new HashMap<>();
        params.put("billingId", id); // 	string	报价单ID
        params.put("houseId", houseId); // 	String	房产id
        params.put("grabOrderItemId", taskId); // 	业务来源id
        // 账单类型（2：商品材料单，6：管家服务单，7:管家辅料单，8：管家人工单）
        params.put("type", type);
        new RetryRequest().send("/v1/artisan/bill/431/sendBillToUser", params, responseCallback);
    }

    /**
     * 根据虚拟材料Id和业态Id，获取材料详情
     */
    public static void getVirtualGoodsDetail(int billType, Long sptId, Long vgoodsId, ResponseCallback<VirtualGoodsBean> responseCallback) {
        // Both ids are boxed Longs; compared with BillTemplateApi.getVirtualGoodsDetail, this adds
        // billType, cityCode and sptId and posts to the 431 path, so the two are not
        // interchangeable.
        Map<String, Object> params = new HashMap<>();
        params.put("billType", billType); //  int	账单类型（2：商品材料单，6：管家服务单，7:管家辅料单，8：管家人工单）
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());// 	string	city_code
        params.put("virtualGoodsId", vgoodsId); // 	Long	虚拟材料ID
        params.put("sptId", sptId); // 	Long	sptID
        new RetryRequest().send("/v1/artisan/bill/431/getVirtualGoodsDetail", params, responseCallback);
    }

    /**
     * 报价单调用
     */
    public static void callBillSend(String grabOrderItemId, ResponseCallback<Object> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        // Only the task id is sent, and the reply is typed as a plain Object, so callers get no
        // structured result.
        params.put("grabOrderItemId", grabOrderItemId);
        new RetryRequest().send("/v1/artisan/call/callBillSend", params, responseCallback);
    }

    /**
     * 查找没有匹配到真实的材料，自动获取推荐材料
     */
    public static void queryMathRealGoods(Long vgoodsId, ResponseCallback<GoodsMatchBean> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        // The id goes under virtualGoodId (singular), while getVirtualGoodsDetail uses
        // virtualGoodsId; each method keeps its own key.
        params.put("virtualGoodId", vgoodsId);
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/artisan/bill/431/queryMathRealGoods", params, responseCallback);
    }
}
