/*
 * Wraps the bill-template and bill endpoints, mostly under /v1/artisan/bill without the 431
 * segment, with a few under billing, marketing/adverts and bill/431. Each static method builds a
 * fresh HashMap with the server's key names. It sends that map with a new RetryRequest and passes
 * the caller's ResponseCallback along; the class holds no state. Several method names also exist
 * in BillApi but take different arguments and point to different paths, so the class a caller
 * imports decides which endpoint is hit. Where a city code is sent, it is read from
 * AppSettingsCache on every call.
 */
package com.soltatro.framework.network.api.bill;

import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.network.bean.renlavel.VirtualGoodsBean;
import com.soltatro.framework.network.bean.billing.BillGoodsBean;
import com.soltatro.framework.network.bean.billing.BillNumBean;
import com.soltatro.framework.network.bean.billing.BillTemplateBean;
import com.soltatro.framework.network.bean.billing.BillingRecordBean;
import com.soltatro.framework.network.bean.billing.ConfirmBillBean;
import com.soltatro.framework.network.bean.billing.po.SubmitBillBean;
import com.soltatro.framework.network.bean.category.CategoryBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.config.AdvertPlaceBean;
import com.soltatro.framework.network.bean.eshop.OrderGoodsBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 清单模板接口API
 */
public class BillTemplateApi {

    /**
     * 获取我的清单模板总数量 & 免费账单剩余数量
     */
    public static void getTemplateAndBillNum(ResponseCallback<BillNumBean> responseCallback) {
        // No arguments are needed, but an empty map is still passed; the path is under billing
        // rather than bill.
        Map<String, Object> params = new HashMap<>();
        new RetryRequest().send("/v1/artisan/billing/getTemplateAndBillNum", params, responseCallback);
    }

    /**
     * 获取我的清单模板列表
     */
    public static void queryMyTemplateList(int type, int pageNum, ResponseCallback<PageResultBean<BillTemplateBean>> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        // type is sent as billType, and unlike queryPlatformTemplateList no cityCode is added for
        // the personal template list.
        params.put("billType", type);
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        new RetryRequest().send("/v1/artisan/bill/queryMyTemplateList", params, responseCallback);
    }

    /**
     * 获取平台清单模板列表
     */
    public static void queryPlatformTemplateList(int type, int pageNum, ResponseCallback<PageResultBean<BillTemplateBean>> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("billType", type);
        params.put("pageNum", pageNum);
        // Platform templates carry the current city code, while the personal list above does not.
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        params.put("pageSize", 10);
        new RetryRequest().send("/v1/artisan/bill/queryPlatformTemplateList", params, responseCallback);
    }

    /**
     * 查询我的模板虚拟材料列表
     */
    public static void queryMyTemplateVGoodsList(String templateId, ResponseCallback<PageResultBean<BillGoodsBean>> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        // templateId is sent under the generic key id.
        params.put("id", templateId);
        new RetryRequest().send("/v1/artisan/bill/queryMyTemplateVGoodsList", params, responseCallback);
    }

    /**
     * 查询报价单列表
     * @param type 账单类型（2：商品材料单，6：管家服务单，7:管家辅料单，8：管家人工单）
     */
    public static void queryBillRecordPage(int type, int fromType, int pageNum, ResponseCallback<PageResultBean<BillingRecordBean>> responseCallback) {
        // BillApi.queryBillRecordPage shares this name, but this version adds sourceType and posts
        // to the path without 431.
        Map<String, Object> params = new HashMap<>();
        params.put("billType", type);
        params.put("sourceType", fromType); //  int	来源类型（报价单来源:1: 查看报价单列表 2:页面自查 3：根据申报单生成报价单 4：创建报价单模板 5：编辑报价单模板）
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        new RetryRequest().send("/v1/artisan/bill/queryBillRecordPage", params, responseCallback);
    }

    /**
     * 清单模板-->排序操作
     */
    public static void updateMyTemplateOrder(String frontId, String id, ResponseCallback<Object> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        // Uses the same frontId and id pair as BillApi.sortCommonVgoods, without billType, sptId
        // or city code.
        params.put("frontId", frontId);
        params.put("id", id);
        new RetryRequest().send("/v1/artisan/bill/updateMyTemplateOrder", params, responseCallback);
    }

    /**
     * 查看报价单商品信息
     * @param id 	string	报价单ID
     */
    public static void getBillingRecordGoods(String id, ResponseCallback<PageResultBean<BillGoodsBean>> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        new RetryRequest().send("/v1/artisan/bill/getBillingRecordGoods", params, responseCallback);
    }

    /**
     * 删除模板
     */
    public static void deleteTemplate(String templateId, ResponseCallback<Object> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        // Deletion is by id alone, and the callback receives an untyped Object.
        params.put("id", templateId);
        new RetryRequest().send("/v1/artisan/bill/deleteTemplate", params, responseCallback);
    }

    /**
     * 查看业态的材料分类列表
     */
    public static void confirmBillingGetOrder(List<String> list, ResponseCallback<PageResultBean<ConfirmBillBean>> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("list", list); // List，【PS:[虚拟材料ID(vg.id),业态类型ID(vg.industry_category_id)]】
        new RetryRequest().send("/v1/artisan/bill/confirmBillingGetOrder", params, responseCallback);
    }

    /**
     * 查询售后分类
     */
    public static void queryAfterCategoryList(int type, int fromType, ResponseCallback<PageResultBean<CategoryBean>> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("billType", type); //  int	账单类型（2：商品材料单，6：管家服务单，7:管家辅料单，8：管家人工单）
        params.put("sourceType", fromType); //  int	来源类型（报价单来源:1: 查看报价单列表 2:页面自查 3：根据申报单生成报价单 4：创建报价单模板 5：编辑报价单模板）
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/artisan/bill/queryAfterCategoryList", params, responseCallback);
    }

    /**
     * 查看报价单相关广告位
     */
    public static void getAdvertsPlace(String placeCode, ResponseCallback<AdvertPlaceBean> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        // appType is always the fixed string "4" here; only placeCode varies between lookups.
        params.put("appType", "4");
        params.put("placeCode", placeCode);
        // The path is under marketing/adverts, not bill, even though the method sits in this
        // class.
        new RetryRequest().send("/v1/artisan/marketing/adverts/getAdvertsPlace", params, responseCallback);
    }

    /**
     * 获取搜索的商品信息
     */
    public static void querySearchVGoodsPage(String categoryId, String sptId, String productName, int pageNum, int billType, int fromType, ResponseCallback<PageResultBean<BillGoodsBean>> responseCallback) {
        // Unlike BillApi.querySearchVGoodsPage, the sptId argument is sent under houseId and a
        // categoryId is added, so the two searches take different filters.
        Map<String, Object> params = new HashMap<>();
        params.put("billType", billType);
        params.put("sourceType", fromType); // 	int	来源类型（报价单来源:1: 查看报价单列表 2:页面自查 3：根据申报单生成报价单 4：创建报价单模板 5：编辑报价单模板）
        params.put("categoryId", categoryId); //  categoryId	分类ID
        params.put("houseId", sptId);  //  houseId	业态ID 给空
        params.put("keyword", productName);  //  keyword	搜索关键字
        params.put("pageNum", pageNum);  //  int	页号
        params.put("pageSize", 10);  //  int	页大小
        params.put("cityCode", AppSettingsCache.getInstance().getCityCode()); //  string	当前城市码
        new RetryRequest().send("/v1/artisan/bill/querySearchVGoodsPage", params, responseCallback);
    }

    /**
     * 保存编辑后清单
     */
    public static void saveCheckList(String id, List<SubmitBillBean> list, ResponseCallback<BillingRecordBean> responseCallback) {
        // The id argument is sent as houseId, and the path is billing/saveCheckList, separate from
        // saveBillInfo.
        Map<String, Object> params = new HashMap<>();
        params.put("houseId", id); // 	Long	业态ID
        params.put("checkList", list); // 	list	已保存的虚拟材料清单内容
        new RetryRequest().send("/v1/artisan/billing/saveCheckList", params, responseCallback);
    }

    /**
     * 保存或编辑报价单
     */
    public static void saveBillInfo(String name, int type, int fromType, List<SubmitBillBean> list, ResponseCallback<BillingRecordBean> responseCallback) {
        // A shorter form of BillApi.saveBillInfo: no sptId, sourceId, cityCode or total money are
        // sent, and the path lacks 431.
        Map<String, Object> params = new HashMap<>();
        params.put("billingName", name); // 	string	报价单名称
        params.put("billType", type); // 	int	账单类型（2：商品材料单，6：管家服务单，7:管家辅料单，8：管家人工单）
        params.put("sourceType", fromType); // 	int	来源类型（报价单来源:1: 查看报价单列表 2:页面自查 3：根据申报单生成报价单 4：创建报价单模板 5：编辑报价单模板）
        params.put("checkList", list); // 	list	已保存的虚拟材料清单内容
        new RetryRequest().send("/v1/artisan/bill/saveBillInfo", params, responseCallback);
    }

    /**
     * 修改我的模板名称
     */
    public static void updateMyTemplateName(String id, String name, ResponseCallback<Object> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        // Only id and name are sent; no bill type goes with the rename.
        params.put("id", id);
        params.put("name", name);
        new RetryRequest().send("/v1/artisan/bill/updateMyTemplateName", params, responseCallback);
    }

    /**
     * 保存我的模板
     */
    public static void saveMyTemplate(int type, int fromType, String id, String name, List<SubmitBillBean> vGoodList, ResponseCallback<Object> responseCallback) {
        // Goods lines go under vgoods here, while the bill saves send the same SubmitBillBean list
        // type under checkList.
        Map<String, Object> params = new HashMap<>();
        params.put("billType", type); //  int	账单类型（2：商品材料单，6：管家服务单，7:管家辅料单，8：管家人工单）
        params.put("sourceType", fromType); //  int	来源类型（报价单来源:1: 查看报价单列表 2:页面自查 3：根据申报单生成报价单 4：创建报价单模板 5：编辑报价单模板）
        params.put("id", id); // 	string	业务来源ID（业务来源ID如果是申报ID则传申报ID，其他传报价单模板ID或者报价单ID）
        params.put("name", name);   // 	string	模板名称
        params.put("vgoods", vGoodList);   // 	list	模板提交的虚拟材料清单
        new RetryRequest().send("/v1/artisan/bill/saveMyTemplate", params, responseCallback);
    }

    /**
     * 根据虚拟材料Id，获取材料详情
     */
    public static void getVirtualGoodsDetail(Long vGoodId, ResponseCallback<VirtualGoodsBean> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        // Only the virtual goods id is sent, with no billType, city or sptId, so replies may
        // differ from the BillApi version.
        params.put("virtualGoodsId", vGoodId); // 	Long	虚拟材料ID
        new RetryRequest().send("/v1/artisan/bill/getVirtualGoodsDetail", params, responseCallback);
    }

    /**
     * 查看所属报价单已购信息
     */
    public static void getBillGoodsBuyInfo(int pageNum, String billingId, String houseId, ResponseCallback<PageResultBean<OrderGoodsBean>> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        // This is the only method in the class on the bill/431 path; page size is fixed at 10 like
        // the other paged calls.
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        params.put("billingId", billingId); //  string	报价单ID
        params.put("houseId", houseId); //  string	房子ID
        new RetryRequest().send("/v1/artisan/bill/431/getBillGoodsBuyInfo", params, responseCallback);
    }

    /**
     * 判断是否存在非常用材料
     */
    public static void checkVGoodsIsEnable(List<String> list, ResponseCallback<PageResultBean<BillGoodsBean>> responseCallback) {
        // The reply is a page of BillGoodsBean rather than a yes-or-no value, so callers read the
        // goods entries to judge the result.
        Map<String, Object> params = new HashMap<>();
        params.put("list", list); //  List，【PS:[虚拟材料ID(vg.id)】
        new RetryRequest().send("/v1/artisan/bill/checkVGoodsIsEnable", params, responseCallback);
    }

 }
