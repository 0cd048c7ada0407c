/*
 * Sends share requests: one fetches share content for a share code, the other pages through a
 * manager's share list. Each static method fills a new HashMap and hands it, with a path and the
 * callback, to a new RetryRequest. The result reaches the caller only through that callback.
 */
package app.artisan.share;

import com.soltatro.framework.network.bean.share.AppShareInfoBean;
import com.soltatro.framework.network.bean.share.InviteArtisanBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

public class ShareApi {
    /**
     * 根据分享代码获取分享内容
     *
     * @param miniProgramType    小程序类型
     * @param isCreateQRCode     是否生成二维码
     * @param shareMethodType    分享渠道
     * @param shareCode          分享代码
     */
    public static void getShareContentByCode(int miniProgramType, int isCreateQRCode, int shareMethodType, String shareCode,
                                             Map<String, Object> param, Map<String, Object> urlParam,
                                             ResponseCallback<AppShareInfoBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("miniProgramType", miniProgramType);
        map.put("isCreateQRCode", isCreateQRCode);
        map.put("shareMethodType", shareMethodType);
        map.put("shareCode", shareCode);
        // param and urlParam are nested as whole maps, stored by reference rather than merged into
        // the top-level keys.
        map.put("param", param);
        map.put("urlParam", urlParam);
        new RetryRequest().send("/v1/artisan/share/getShareContentByCode", map, callback);
    }

    /**
     * The caller chooses only the page number. The page size is fixed below and cannot be changed
     * by the caller.
     */
    public static void queryManagerShareList(int pageNum,  ResponseCallback<InviteArtisanBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        // Always asks for 10 entries per page.
        map.put("pageSize", 10);
        new RetryRequest().send("/v1/artisan/share/queryManagerShareList", map, callback);
    }
}
