/*
 * Static helpers that turn artisan and goods details into two maps and pass them, with the server
 * environment index from ServerConfig, to ShareHelper. Display text goes into simpleInfo and
 * identifiers into extraValue. No state is kept, so each call builds fresh maps and hands them off
 * at once.
 */
package app.network.artisan;

import com.soltatro.framework.network.bean.eshop.GoodsInfoBean;

import network.constants.ServerConfig;
import app.share2.ShareHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 分享请求工具类
 */
public class ArtisanRequests {

    /**
     * Goods share: both names become display fields and the active goods id is stored under
     * goodsId. The dialog also receives the url, the selected SKU and the int arguments 2 and 1.
     */
    public static void requestArtisanGoods(String activeGoodsId, String activeGoodsName, String goodsName, String url, GoodsInfoBean.GoodsSkuBean skuBean) {
        Map<String, Object> simpleInfo = new HashMap<>();
        simpleInfo.put("activeGoodsName", activeGoodsName);
        simpleInfo.put("goodsName", goodsName);
        Map<String, Object> extraValue = new HashMap<>();
        extraValue.put("goodsId", activeGoodsId);
        ShareHelper.showShareDialog(ServerConfig.getEnvIndex(), "", simpleInfo, extraValue, url, skuBean, 2, 1);
    }

    /**
     * Uses ShareHelper.share rather than the dialog, so no SKU or trailing int arguments are sent.
     */
    public static void requestWorkerArtisan(String workerUid, String artisanName, String url) {
        Map<String, Object> simpleInfo = new HashMap<>();
        simpleInfo.put("artisanName", artisanName);
        Map<String, Object> extraValue = new HashMap<>();
        extraValue.put("workerUid", workerUid);
        ShareHelper.share(ServerConfig.getEnvIndex(), "", simpleInfo, extraValue, url);
    }

    /**
     * Sends no SKU and passes 4 where the goods share passes 2.
     */
    public static void requestArtisanOnly(String artisanName, String name) {
        Map<String, Object> simpleInfo = new HashMap<>();
        simpleInfo.put("artisanName", artisanName);
        Map<String, Object> extraValue = new HashMap<>();
        extraValue.put("", name);
        ShareHelper.showShareDialog(ServerConfig.getEnvIndex(), "", simpleInfo, extraValue, "", null, 4, 1);
    }

    /**
     * Both maps stay empty, so the url is the only page data forwarded.
     */
    public static void requestArtisanDefault(String url) {
        HashMap<String, Object> simpleInfo = new HashMap<>();
        HashMap<String, Object> extraValue = new HashMap<>();
        ShareHelper.showShareDialog(ServerConfig.getEnvIndex(), "", simpleInfo, extraValue, url, null, 3, 1);
    }
}
