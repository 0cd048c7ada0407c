/*
 * Requests the rectification records for one acceptance form by id and passes the caller's
 * callback through unchanged.
 */
package app.acceptance;

import com.soltatro.framework.network.bean.decorate.RectifyRecordListBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

public class AcceptApi {
    public static void getRectifyRecord(String acceptFormId, ResponseCallback<RectifyRecordListBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("acceptFormId", acceptFormId);
        // A fresh RetryRequest is built for each call, so calls share no request instance.
        new RetryRequest().send(
                "/v1/artisan/acceptNodeFlow/getAcceptFormReInfoRectify", map, callback);
    }
}
