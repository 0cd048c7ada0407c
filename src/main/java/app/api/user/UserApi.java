/*
 * Collects the store-user account endpoints for check codes, login, token refresh, profile and
 * password changes, account cancellation and captchas. Each method builds a new map of its
 * arguments under fixed keys, or an empty map when it takes none, and sends it with a path to a
 * new RetryRequest. Typed results come back only through the callback.
 */
package app.api.user;

import com.soltatro.framework.network.bean.common.ReturnString;
import com.soltatro.framework.network.bean.user.AccessTokenBean;
import com.soltatro.framework.network.bean.user.UserBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

public class UserApi {

    /**
     * Sends the mobile number for a registration check code, and the reply is a single string
     * value.
     */
    public static void sendRegisterCheckCode(String mobile, ResponseCallback<ReturnString> callback) {
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("mobile", mobile);
        new RetryRequest().send("/v1/store/eshop/store/user/sendRegisterCheckCode", requestData, callback);
    }

    /**
     * Both credentials go as separate map fields, and a successful reply carries an
     * AccessTokenBean.
     */
    public static void login(String userName, String password, ResponseCallback<AccessTokenBean> callback) {
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("userName", userName);
        requestData.put("password", password);
        new RetryRequest().send("/v1/store/eshop/store/user/login", requestData, callback);
    }

    /**
     * Takes no argument and sends an empty map, and the callback receives a UserBean.
     */
    public static void getUserByToken(ResponseCallback<UserBean> callback) {
        HashMap<String, Object> requestData = new HashMap<>();
        new RetryRequest().send("/v1/store/eshop/store/user/getUserByToken", requestData, callback);
    }

    public static void logout(ResponseCallback<Object> callback) {
        HashMap<String, Object> requestData = new HashMap<>();
        new RetryRequest().send("/v1/store/eshop/store/user/logout", requestData, callback);
    }

    /**
     * Sends an empty map and returns an AccessTokenBean, the same type that login returns.
     */
    public static void refreshAccessToken(ResponseCallback<AccessTokenBean> callback) {
        HashMap<String, Object> requestData = new HashMap<>();
        new RetryRequest().send("/v1/store/eshop/store/user/refreshAccessToken", requestData, callback);
    }

    /**
     * Both the avatar URL and the objectKey must be supplied, and each becomes its own field.
     */
    public static void updateAvatarUrl(String avatarUrl, String objectKey, ResponseCallback<Object> callback) {
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("avatarUrl", avatarUrl);
        requestData.put("objectKey", objectKey);
        new RetryRequest().send("/v1/store/eshop/store/user/updateAvatarUrlByToken", requestData, callback);
    }

    /**
     * Takes only the current and new password, unlike updatePassword, which sends a mobile, a
     * check code and a sendId.
     */
    public static void updatePasswordByToken(String password, String newPassword, ResponseCallback<Object> callback) {
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("password", password);
        requestData.put("newPassword", newPassword);
        new RetryRequest().send("/v1/store/eshop/store/user/updatePasswordByToken", requestData, callback);
    }

    public static void cancelUser(ResponseCallback<Object> callback) {
        HashMap<String, Object> requestData = new HashMap<>();
        new RetryRequest().send("/v1/store/eshop/store/user/cancellationUser", requestData, callback);
    }

    /**
     * Same shape as sendRegisterCheckCode, but on the update path.
     */
    public static void sendUpdateCheckCode(String mobile, ResponseCallback<ReturnString> callback) {
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("mobile", mobile);
        new RetryRequest().send("/v1/store/eshop/store/user/sendUpdateCheckCode", requestData, callback);
    }

    /**
     * All four arguments are sent as separate fields, and none is checked here, so a null argument
     * is put in the map as null.
     */
    public static void updatePassword(String mobile, String checkCode, String sendId, String newPassword, ResponseCallback<Object> callback) {
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("mobile", mobile);
        requestData.put("checkCode", checkCode);
        requestData.put("sendId", sendId);
        requestData.put("newPassword", newPassword);
        new RetryRequest().send("/v1/store/eshop/store/user/updatePassword", requestData, callback);
    }

    /**
     * CaptchaDialog decodes the second comma-separated piece of the returned string as a Base64
     * image.
     */
    public static void getCaptcha(ResponseCallback<ReturnString> callback) {
        HashMap<String, Object> requestData = new HashMap<>();
        new RetryRequest().send("/v1/store/eshop/store/user/getCaptcha", requestData, callback);
    }

    /**
     * key is the first parameter, and CaptchaDialog passes its sendId there.
     */
    public static void checkCaptchaCode(String key, String captchaCode, ResponseCallback<Object> callback) {
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("captchaCode", captchaCode);
        requestData.put("key", key);
        new RetryRequest().send("/v1/store/eshop/store/user/checkCaptchaCode", requestData, callback);
    }
}
