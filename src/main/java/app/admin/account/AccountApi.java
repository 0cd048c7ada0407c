/*
 * Wraps each admin account endpoint as a static method that builds a parameter map and hands it,
 * with the caller's callback, to a new RetryRequest. Every method is void, so results reach the
 * caller only through the callback. Each call creates its own request object and map, so the class
 * keeps no state between calls. updateUser is the one method that passes its argument straight
 * through as the body instead of a map. updatePassword takes a mobile, checkCode and sendId from
 * the caller, and checkCaptchaCode takes a key and captchaCode, but nothing here links these calls
 * or enforces an order between them.
 */
package app.admin.account;

import com.soltatro.framework.network.bean.common.ReturnString;
import com.soltatro.framework.network.bean.user.AccessTokenBean;
import com.soltatro.framework.network.bean.user.UserBean;
import com.soltatro.framework.network.bean.user.po.AccUpdateUserPo;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户信息接口类
 */
public class AccountApi {

    /**
     * 更新用户信息
     */
    public static void updateUser(AccUpdateUserPo po, ResponseCallback<Object> responseCallback) {
        // po is handed over as the request body itself, not put into a map as every other call in
        // this class does.
        new RetryRequest().send("/v1/admin/account/updateUser", po, responseCallback);
    }

    /**
     * 登录
     */
    public static void login(String userName, String password, ResponseCallback<AccessTokenBean> responseCallback) {
        // Both credentials go in as plain map entries under the keys userName and password, and
        // the AccessTokenBean comes back only through responseCallback.
        Map<String, Object> params = new HashMap<>();
        params.put("userName", userName);
        params.put("password", password);
        new RetryRequest().send("/v1/admin/account/login", params, responseCallback);
    }

    /**
     * 退出登录
     */
    public static void logout(ResponseCallback<Object> responseCallback) {
        // No parameters are added, so the request carries no identifying value of its own.
        Map<String, Object> params = new HashMap<>();
        new RetryRequest().send("/v1/admin/account/logout", params, responseCallback);
    }

    /**
     * 更新AccessToken并返回
     */
    public static void refreshAccessToken(ResponseCallback<AccessTokenBean> responseCallback) {
        // The map stays empty, so no old token value is sent from here, and the new
        // AccessTokenBean is delivered to responseCallback.
        Map<String, Object> params = new HashMap<>();
        new RetryRequest().send("/v1/admin/account/refreshAccessToken", params, responseCallback);
    }

    /**
     * 通过uid获取用户信息
     */
    public static void getUserByUid(Long uid, ResponseCallback<UserBean> responseCallback) {
        // A null uid is stored as is, because HashMap accepts null values and nothing here checks
        // it.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        new RetryRequest().send("/v1/admin/account/getUserByUid", params, responseCallback);
    }

    /**
     * 使用用户的token修改头像
     */
    public static void updateAvatarUrlByToken(String avatarUrl, String objectKey, ResponseCallback<Object> responseCallback) {
        // No user id is sent; only avatarUrl and objectKey go into the map.
        Map<String, Object> params = new HashMap<>();
        params.put("avatarUrl", avatarUrl);
        params.put("objectKey", objectKey);
        new RetryRequest().send("/v1/admin/account/updateAvatarUrlByToken", params, responseCallback);
    }

    /**
     * 使用用户的token修改密码
     */
    public static void updatePasswordByToken(String password, String newPassword, ResponseCallback<Object> responseCallback) {
        // The current and new passwords travel together, and nothing here compares them or rejects
        // empty strings.
        Map<String, Object> params = new HashMap<>();
        params.put("password", password);
        params.put("newPassword", newPassword);
        new RetryRequest().send("/v1/admin/account/updatePasswordByToken", params, responseCallback);
    }

    /**
     * 发送修改用户信息的验证码
     */
    public static void sendUpdateCheckCode(String mobile, ResponseCallback<ReturnString> responseCallback) {
        // Only the mobile number is sent, and the ReturnString result is handed to the callback
        // unchanged.
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        new RetryRequest().send("/v1/admin/account/sendUpdateCheckCode", params, responseCallback);
    }

    /**
     * 通过token获取用户信息
     */
    public static void getUserByToken(ResponseCallback<UserBean> responseCallback) {
        // Empty map, as in logout and getCaptcha; no parameter names the user to look up.
        Map<String, Object> params = new HashMap<>();
        new RetryRequest().send("/v1/admin/account/getUserByToken", params, responseCallback);
    }

    /**
     * 更新用户密码
     */
    public static void updatePassword(String mobile, String checkCode, String sendId, String newPassword, ResponseCallback<Object> responseCallback) {
        // All four keys go in one request and none is validated, so a null argument becomes a null
        // map value.
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("checkCode", checkCode);
        params.put("sendId", sendId);
        params.put("newPassword", newPassword);
        new RetryRequest().send("/v1/admin/account/updatePassword", params, responseCallback);
    }

    /**
     * 核对图形验证码是否正确
     */
    public static void checkCaptchaCode(String key, String captchaCode, ResponseCallback<Object> responseCallback) {
        // HashMap does not keep insertion order, so putting captchaCode before key has no effect
        // on the request.
        Map<String, Object> params = new HashMap<>();
        params.put("captchaCode", captchaCode);
        params.put("key", key);
        new RetryRequest().send("/v1/admin/account/checkCaptchaCode", params, responseCallback);
    }

    /**
     * 获取图形验证码
     */
    public static void getCaptcha(ResponseCallback<ReturnString> responseCallback) {
        // Sends an empty map, and the ReturnString result goes to the callback; checkCaptchaCode
        // takes its key and code as separate caller inputs.
        Map<String, Object> params = new HashMap<>();
        new RetryRequest().send("/v1/admin/account/getCaptcha", params, responseCallback);
    }
}
