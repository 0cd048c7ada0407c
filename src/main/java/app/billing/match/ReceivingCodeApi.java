/*
 * Client calls for receiving codes under /v1/app/eshop/user/receiving. Each static method builds a
 * fresh parameter map and passes it, with a path and the callback, to a new RetryRequest. Two
 * calls read by id, one edits and one inserts, and none share state.
 */
package app.billing.match;

import com.soltatro.framework.network.bean.eshop.ReceivingCodeBean;
import com.soltatro.framework.network.bean.eshop.ReceivingCodeMgrBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

public class ReceivingCodeApi {
    public static void getReceivingCode(Long id, ResponseCallback<ReceivingCodeBean> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        new RetryRequest().send("/v1/app/eshop/user/receiving/get", paramMap, callback);
    }
    public static void listReceivingCodes(Long id, ResponseCallback<ReceivingCodeMgrBean> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        new RetryRequest().send("/v1/app/eshop/user/receiving/list", paramMap, callback);
    }
    public static void editReceivingCode(Long id, Integer isEnabled, Long addressId, Integer effectiveDuration, ResponseCallback<Object> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        // Only id is sent unconditionally, and each optional field is added only when non-null.
        // For example, editReceivingCode(5L, null, 9L, null, cb) sends just id and addressId,
        // leaving the other settings out of the request.
        if (isEnabled != null) {
            paramMap.put("isEnabled", isEnabled);
        }
        if (addressId != null) {
            paramMap.put("addressId", addressId);
        }
        if (effectiveDuration != null) {
            paramMap.put("effectiveDuration", effectiveDuration);
        }
        new RetryRequest().send("/v1/app/eshop/user/receiving/list/edit", paramMap, callback);
    }
    public static void insertReceivingCode(Long addressId, Integer effectiveDuration, ResponseCallback<ReceivingCodeBean> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        // Unlike edit, insert puts both keys even when null, since HashMap accepts null values.
        paramMap.put("addressId", addressId);
        paramMap.put("effectiveDuration", effectiveDuration);
        new RetryRequest().send("/v1/app/eshop/user/receiving/list/insert", paramMap, callback);
    }
}
