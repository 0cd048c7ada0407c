/*
 * Requests share content by code under /v1/app rather than /v1/artisan. All six values go into one
 * new HashMap, which is handed to a new RetryRequest's send; the result arrives through the
 * callback as an AppShareInfoBean.
 */
package app.share;

import com.soltatro.framework.network.bean.share.AppShareInfoBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

public class ShareApi {

    /**
     * 获取分享内容
     */
    public static void getShareContent(int miniProgramType, int isCreateQRCode, int shareMethodType, String shareCode, Map<String, Object> param, Map<String, Object> urlParam,
                                       ResponseCallback<AppShareInfoBean> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("miniProgramType", miniProgramType);
        paramMap.put("isCreateQRCode", isCreateQRCode);
        paramMap.put("shareMethodType", shareMethodType);
        paramMap.put("shareCode", shareCode);
        // param and urlParam are nested as whole maps under their own keys, not merged into the
        // top-level map.
        paramMap.put("param", param);
        paramMap.put("urlParam", urlParam);
        new RetryRequest().send("/v1/app/share/getShareContentByCode", paramMap, callback);
    }
}
