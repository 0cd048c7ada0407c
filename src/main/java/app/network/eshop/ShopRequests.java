/*
 * Static helpers that pack share data for shop, house, bill, call-config, acceptance and Q&A pages
 * into two maps and forward them to ShareHelper, or to ShareHelper2 when a Bitmap is involved,
 * together with the environment index from ServerConfig. Mostly simpleInfo carries text shown in
 * the share and extraValue carries ids or links, though several methods leave simpleInfo empty and
 * put everything in extraValue. Methods differ in whether they open showShareDialog with a SKU and
 * two int arguments, or call share with or without a url argument. The class has no fields, so
 * calls are independent of one another.
 */
package app.network.eshop;

import android.graphics.Bitmap;

import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.network.bean.eshop.GoodsInfoBean;

import network.constants.ServerConfig;
import app.share2.ShareHelper;
import app.share2.ShareHelper2;
import app.util.MoneyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分享请求工具类
 */
public class ShopRequests {

    /**
     * Same payload as the artisan goods share: names go into simpleInfo, the id goes under
     * goodsId, and the SKU is forwarded to the dialog with the int arguments 2 and 1.
     */
    public static void requestActiveGoods(String activeGoodsId, String activeGoodsName, String goodsName, String url, GoodsInfoBean.GoodsSkuBean skuBean) {
        Map<String, Object> simpleInfo = new HashMap<>();
        simpleInfo.put("activeGoodsName", activeGoodsName);
        simpleInfo.put("goodsName", goodsName);
        Map<String, Object> extraValue = new HashMap<>();
        extraValue.put("goodsId", activeGoodsId);
        ShareHelper.showShareDialog(ServerConfig.getEnvIndex(), "", simpleInfo, extraValue, url, skuBean, 2, 1);
    }

    /**
     * Shop share: the shop name is display text and the store id is the key, sent through the
     * share overload that takes a url.
     */
    public static void requestShopName(String storeId, String shopName, String url) {
        Map<String, Object> simpleInfo = new HashMap<>();
        simpleInfo.put("shopName", shopName);
        Map<String, Object> extraValue = new HashMap<>();
        extraValue.put("storeId", storeId);
        ShareHelper.share(ServerConfig.getEnvIndex(), "", simpleInfo, extraValue, url);
    }

    /**
     * Both maps are empty, so the url is the only content forwarded.
     */
    public static void requestWithPath(String url) {
        HashMap<String, Object> simpleInfo = new HashMap<>();
        HashMap<String, Object> extraValue = new HashMap<>();
        ShareHelper.share(ServerConfig.getEnvIndex(), "", simpleInfo, extraValue, url);
    }

    /**
     * Artisan share keyed by workerUid, with the artisan name as display text.
     */
    public static void requestArtisanName(String workerUid, String artisanName, String url) {
        Map<String, Object> simpleInfo = new HashMap<>();
        simpleInfo.put("artisanName", artisanName);
        Map<String, Object> extraValue = new HashMap<>();
        extraValue.put("workerUid", workerUid);
        ShareHelper.share(ServerConfig.getEnvIndex(), "", simpleInfo, extraValue, url);
    }

    /**
     * Calls the share overload without a url and with both maps empty, so ShareHelper receives no
     * page data beyond the environment index.
     */
    public static void requestDefault() {
        HashMap<String, Object> simpleInfo = new HashMap<>();
        HashMap<String, Object> extraValue = new HashMap<>();
        ShareHelper.share(ServerConfig.getEnvIndex(), "", simpleInfo, extraValue);
    }

    /**
     * Order share without a url: the goods name is display text and the order id is the key.
     */
    public static void requestOrderGoods(String orderId, String goodsName) {
        Map<String, Object> simpleInfo = new HashMap<>();
        simpleInfo.put("goodsName", goodsName);
        Map<String, Object> extraValue = new HashMap<>();
        extraValue.put("orderId", orderId);
        ShareHelper.share(ServerConfig.getEnvIndex(), "", simpleInfo, extraValue);
    }

    /**
     * The Long cost is passed through MoneyUtil.formatMoney before storing, so simpleInfo holds
     * that method's result rather than the raw number. houseArea is autoboxed to a Double.
     */
    public static void requestHouseCost(Long houseId, String houseVillageName, Long housingCost, double houseArea, String url) {
        Map<String, Object> simpleInfo = new HashMap<>();
        simpleInfo.put("villageName", houseVillageName);
        simpleInfo.put("houseArea", houseArea);
        simpleInfo.put("housingCost", MoneyUtil.formatMoney(housingCost));
        Map<String, Object> extraValue = new HashMap<>();
        extraValue.put("houseId", houseId);
        ShareHelper.share(ServerConfig.getEnvIndex(), "", simpleInfo, extraValue, url);
    }

    public static void requestEmpty() {
        HashMap<String, Object> simpleInfo = new HashMap<>();
        HashMap<String, Object> extraValue = new HashMap<>();
        ShareHelper.share(ServerConfig.getEnvIndex(), "", simpleInfo, extraValue);
    }

    /**
     * The budget is formatted with MoneyUtil and stored under the same housingCost key that
     * requestHouseCost uses, so both methods produce maps with identical keys.
     */
    public static void requestHouseBudget(Long houseId, String houseVillageName, Long budget, double houseArea, String url) {
        Map<String, Object> simpleInfo = new HashMap<>();
        simpleInfo.put("villageName", houseVillageName);
        simpleInfo.put("houseArea", houseArea);
        simpleInfo.put("housingCost", MoneyUtil.formatMoney(budget));
        Map<String, Object> extraValue = new HashMap<>();
        extraValue.put("houseId", houseId);
        ShareHelper.share(ServerConfig.getEnvIndex(), "", simpleInfo, extraValue, url);
    }

    /**
     * The url is placed in extraValue rather than passed as the url argument, and the share
     * overload without a url is called.
     */
    public static void requestUrl(String url) {
        HashMap<String, Object> simpleInfo = new HashMap<>();
        Map<String, Object> extraValue = new HashMap<>();
        extraValue.put("url", url);
        ShareHelper.share(ServerConfig.getEnvIndex(), "", simpleInfo, extraValue);
    }

    /**
     * Code and name both go into extraValue, and simpleInfo stays empty.
     */
    public static void requestCodeName(String code, String name) {
        HashMap<String, Object> simpleInfo = new HashMap<>();
        Map<String, Object> extraValue = new HashMap<>();
        extraValue.put("code", code);
        extraValue.put("name", name);
        ShareHelper.share(ServerConfig.getEnvIndex(), "", simpleInfo, extraValue);
    }

    /**
     * Bill share: most bill fields go into simpleInfo, and customerId and batchId are repeated in
     * extraValue. int values are autoboxed to Integer in the maps. The dialog opens with no SKU
     * and the int arguments 3 and 1.
     */
    public static void requestBill(int batchId, String orderNumber, int amount, Long billId, int channelCode, Long customerId, String orderTime) {
        Map<String, Object> simpleInfo = new HashMap<>();
        simpleInfo.put("billType", batchId);
        simpleInfo.put("billSptName", orderTime);
        simpleInfo.put("billingName", orderNumber);
        // The city code is read from the shared settings cache at call time, not from a parameter,
        // so it reflects whatever city is cached at that moment.
        simpleInfo.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        simpleInfo.put("goodsTotalMoney", amount);
        simpleInfo.put("sourceId", billId);
        simpleInfo.put("sourceType", channelCode);
        simpleInfo.put("", customerId);
        Map<String, Object> extraValue = new HashMap<>();
        extraValue.put("", customerId);
        extraValue.put("billType", batchId);
        ShareHelper.showShareDialog(ServerConfig.getEnvIndex(), "", simpleInfo, extraValue, "", null, 3, 1);
    }

    /**
     * Everything goes into extraValue and simpleInfo stays empty. Parameters are stored under keys
     * unlike their names, for example configId under sptTitle and configType under decorateTypeId,
     * so follow the keys rather than the parameter names when changing this method.
     */
    public static void requestCallConfig(Long entryConfigId, Long name, String configId, int configType, String decorateTypeName) {
        HashMap<String, Object> simpleInfo = new HashMap<>();
        Map<String, Object> extraValue = new HashMap<>();
        extraValue.put("callConfigId", entryConfigId);
        extraValue.put("", name);
        extraValue.put("sptTitle", configId);
        extraValue.put("decorateTypeId", configType);
        extraValue.put("pageTitle", decorateTypeName);
        ShareHelper.share(ServerConfig.getEnvIndex(), "", simpleInfo, extraValue, "");
    }

    /**
     * Builds the same extraValue as requestCallConfig, but sends it through ShareHelper2 with the
     * int argument 1 and a Bitmap, so an image travels with the share instead of a url.
     */
    public static void uploadCallConfigImage(Long entryConfigId, Long name, String configId, int configType, String decorateTypeName, Bitmap image) {
        HashMap<String, Object> simpleInfo = new HashMap<>();
        Map<String, Object> extraValue = new HashMap<>();
        extraValue.put("callConfigId", entryConfigId);
        extraValue.put("", name);
        extraValue.put("sptTitle", configId);
        extraValue.put("decorateTypeId", configType);
        extraValue.put("pageTitle", decorateTypeName);
        ShareHelper2.showShareDialog(ServerConfig.getEnvIndex(), "", simpleInfo, extraValue, 1, image);
    }

    /**
     * The acceptance item's title and goal text become display fields and imageUrl goes into
     * extraValue. The description parameter fills the url position of share.
     */
    public static void requestAcceptanceItem(String imageUrl, String calcAcceptanceItemTitle, String calcAcceptanceItemDesc, String description) {
        Map<String, Object> simpleInfo = new HashMap<>();
        simpleInfo.put("acceptanceItemName", calcAcceptanceItemTitle);
        simpleInfo.put("acceptanceItemGoal", calcAcceptanceItemDesc);
        Map<String, Object> extraValue = new HashMap<>();
        extraValue.put("url", imageUrl);
        ShareHelper.share(ServerConfig.getEnvIndex(), "", simpleInfo, extraValue, description);
    }

    /**
     * housingCost arrives here as a ready String, unlike requestHouseCost, which formats a Long.
     * The description again fills the url argument.
     */
    public static void requestHousingComplex(String imgUrl, String housingComplex, String decorationStyleRemark, double houseArea, String housingCost, String description) {
        Map<String, Object> simpleInfo = new HashMap<>();
        simpleInfo.put("housingComplex", housingComplex);
        simpleInfo.put("decorationStyle", decorationStyleRemark);
        simpleInfo.put("houseArea", houseArea);
        simpleInfo.put("housingCost", housingCost);
        Map<String, Object> extraValue = new HashMap<>();
        extraValue.put("url", imgUrl);
        ShareHelper.share(ServerConfig.getEnvIndex(), "", simpleInfo, extraValue, description);
    }

    public static void requestUrlGet(String url) {
        HashMap<String, Object> simpleInfo = new HashMap<>();
        Map<String, Object> extraValue = new HashMap<>();
        extraValue.put("url", url);
        ShareHelper.share(ServerConfig.getEnvIndex(), "", simpleInfo, extraValue);
    }

    /**
     * Question and answer text are display fields and the url is carried in extraValue. share is
     * called without its url argument.
     */
    public static void requestSolution(String questionTitle, String answerContent, String url) {
        Map<String, Object> simpleInfo = new HashMap<>();
        simpleInfo.put("questionTitle", questionTitle);
        simpleInfo.put("solutionContent", answerContent);
        Map<String, Object> extraValue = new HashMap<>();
        extraValue.put("url", url);
        ShareHelper.share(ServerConfig.getEnvIndex(), "", simpleInfo, extraValue);
    }

    /**
     * Call order share: nickname, village and cost are display data. extraValue stores the id
     * under callOrderId, contactPhone as an Integer and currentHouseArea under houseId.
     */
    public static void requestCallOrder(String id, String name, String villageName, String housingCost, int contactPhone, String currentHouseArea) {
        Map<String, Object> simpleInfo = new HashMap<>();
        simpleInfo.put("userNickName", name);
        simpleInfo.put("villageName", villageName);
        simpleInfo.put("housingCost", housingCost);
        Map<String, Object> extraValue = new HashMap<>();
        extraValue.put("callOrderId", id);
        extraValue.put("", contactPhone);
        extraValue.put("houseId", currentHouseArea);
        ShareHelper.share(ServerConfig.getEnvIndex(), "", simpleInfo, extraValue);
    }

    /**
     * Pass-through for callers that build their own maps: the caller's url fills the second
     * argument of showShareDialog, where the other methods pass a literal. type is forwarded as
     * the last int argument, with 4 fixed before it.
     */
    public static void requestRaw(Map<String, Object> simpleInfo, Map<String, Object> extraValue, String url, int type) {
        ShareHelper.showShareDialog(ServerConfig.getEnvIndex(), url, simpleInfo, extraValue, "", null, 4, type);
    }

    /**
     * 分享服务分类
     */
    public static void requestServiceCategories(String channelCode, String currentServiceId, List<String> currentCategoryIds) {
        // The category id list is stored as one List value in extraValue, so it reaches
        // ShareHelper as a single entry rather than one entry per id.
        HashMap<String, Object> simpleInfo = new HashMap<>();
        Map<String, Object> extraValue = new HashMap<>();
        extraValue.put("channelCode", channelCode);
        extraValue.put("currentServiceId", currentServiceId);
        extraValue.put("currentCategoryIds", currentCategoryIds);
        ShareHelper.share(ServerConfig.getEnvIndex(), "", simpleInfo, extraValue);
    }
}
