/*
 * Wraps the account endpoints as static calls that each build a request body and hand it, with a
 * fixed server path and the caller's callback, to a freshly created RetryRequest via send. Every
 * method returns void, so results and failures reach the caller only through the ResponseCallback,
 * whose type parameter names the bean the reply is read into. No state is kept in the class: each
 * call makes a new map or uses the given po object, and a new request object. Bodies are either a
 * typed po passed straight through or a HashMap of named fields.
 */
package app.api.account;

import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.network.bean.account.WorkerInfoBean;
import com.soltatro.framework.network.bean.common.ReturnString;
import com.soltatro.framework.network.bean.user.AccessTokenBean;
import com.soltatro.framework.network.bean.user.UserBean;
import com.soltatro.framework.network.bean.user.po.AccUpdateUserPo;
import com.soltatro.framework.network.bean.user.po.ShareBindAccCheckCodeLoginPo;
import com.soltatro.framework.network.bean.user.po.ShareBindAccRegisterUserPo;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

public class AccountApi {

    /**
     * 个人资料编辑
     *
     * @param po AccUpdateUserPo
     */
    public static void updateUser(AccUpdateUserPo po, ResponseCallback<Object> responseCallback) {
        // The po object itself is the body, so the field names sent are whatever AccUpdateUserPo
        // defines; nothing is added or checked here.
        new RetryRequest().send("/v1/app/account/updateUser", po, responseCallback);
    }

    /**
     * 根据用户名,密码登录
     *
     * @param userName 用户名
     * @param password 密码
     */
    public static void login(String userName, String password, ResponseCallback<AccessTokenBean> responseCallback) {
        // Keys must match the server's field names exactly; both values go in unchanged, and a
        // null argument becomes a null map value because HashMap accepts nulls.
        Map<String, Object> map = new HashMap<>();
        map.put("userName", userName);
        map.put("password", password);
        new RetryRequest().send("/v1/app/account/login", map, responseCallback);
    }

    /**
     * 根据token获取用户信息
     */
    public static void getUserByToken(ResponseCallback<UserBean> responseCallback) {
        // No fields are sent: an empty, non-null map is passed, so nothing in this body names the
        // user.
        HashMap<String, Object> map = new HashMap<>();
        new RetryRequest().send("/v1/app/account/getUserByToken", map, responseCallback);
    }

    /**
     * 根据token退出账号
     */
    public static void logout(ResponseCallback<Object> responseCallback) {
        HashMap<String, Object> map = new HashMap<>();
        new RetryRequest().send("/v1/app/account/logout", map, responseCallback);
    }


    /**
     * 刷新accessToken
     */
    public static void refreshAccessToken(ResponseCallback<AccessTokenBean> responseCallback) {

        HashMap<String, Object> map = new HashMap<>();
        // Like the other no-argument calls, the body is an empty map; the AccessTokenBean
        // delivered to the callback is the only result.
        new RetryRequest().send("/v1/app/account/refreshAccessToken", map, responseCallback);
    }


    /**
     * 验证码登录
     *
     * @param po ShareBindAccCheckCodeLoginPo
     */
    public static void checkCodeLogin(ShareBindAccCheckCodeLoginPo po, ResponseCallback<AccessTokenBean> responseCallback) {

        new RetryRequest().send("/v1/app/account/checkCodeLogin", po, responseCallback);
    }


    /**
     * 用户注册
     *
     * @param po ShareBindAccRegisterUserPo
     */
    public static void registerUser(ShareBindAccRegisterUserPo po, ResponseCallback<AccessTokenBean> responseCallback) {

        new RetryRequest().send("/v1/app/account/registerUser", po, responseCallback);
    }


    /**
     * 发送登录验证码
     *
     * @param mobile 手机号
     */
    public static void sendLoginCheckCode(String mobile, ResponseCallback<ReturnString> responseCallback) {

        // The three send*CheckCode methods build the identical one-key body with mobile and differ
        // only in path, so picking the wrong method sends the same number to a different endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        new RetryRequest().send("/v1/app/account/sendLoginCheckCode", map, responseCallback);
    }

    /**
     * 发送注册验证码
     *
     * @param mobile 手机号
     */
    public static void sendRegisterCheckCode(String mobile, ResponseCallback<ReturnString> responseCallback) {

        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        new RetryRequest().send("/v1/app/account/sendRegisterCheckCode", map, responseCallback);
    }


    /**
     * 发送修改验证码
     *
     * @param mobile 手机号
     */
    public static void sendUpdateCheckCode(String mobile, ResponseCallback<ReturnString> responseCallback) {

        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        new RetryRequest().send("/v1/app/account/sendUpdateCheckCode", map, responseCallback);
    }


    /**
     * 注销用户
     */
    public static void cancellationUser(ResponseCallback<Object> responseCallback) {

        HashMap<String, Object> map = new HashMap<>();
        new RetryRequest().send("/v1/app/account/cancellationUser", map, responseCallback);
    }


    /**
     * 根据systemKey登录
     *
     * @param systemKey 系统key
     */
    public static void openSystemByKey(String systemKey, ResponseCallback<AccessTokenBean> responseCallback) {

        // systemKey is the only field sent; the reply is read as an AccessTokenBean, the same type
        // as the other login calls.
        Map<String, Object> map = new HashMap<>();
        map.put("systemKey", systemKey);
        new RetryRequest().send("/v1/app/account/openSystemByKey", map, responseCallback);
    }


    /**
     * 一键登陆
     */
    public static void oneClickLogin(String sdkToken, ResponseCallback<AccessTokenBean> responseCallback) {

        // Unlike the other calls here, this posts under /v1/app/auth and adds the current city
        // from the AppSettingsCache singleton. Both getters are read at call time, so the request
        // carries whatever city the cache holds at that moment.
        Map<String, Object> map = new HashMap<>();
        map.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        map.put("cityName", AppSettingsCache.getInstance().getCityName());
        map.put("sdkToken", sdkToken);
        new RetryRequest().send("/v1/app/auth/oneClickLogin", map, responseCallback);
    }
    

    /**
     * 修改头像
     *
     * @param avatarUrl 头像地址
     * @param objectKey 文件key
     */
    public static void updateAvatarUrlByToken(String avatarUrl, String objectKey, ResponseCallback<Object> responseCallback) {

        // avatarUrl and objectKey are sent as two separate fields; neither is checked or derived
        // here.
        Map<String, Object> map = new HashMap<>();
        map.put("avatarUrl", avatarUrl);
        map.put("objectKey", objectKey);
        new RetryRequest().send("/v1/app/account/updateAvatarUrlByToken", map, responseCallback);
    }


    /**
     * token:修改密码
     *
     * @param password    原密码
     * @param newPassword 新密码
     */
    public static void updatePasswordByToken(String password, String newPassword, ResponseCallback<Object> responseCallback) {

        // The old password goes under password and the new one under newPassword, so swapping the
        // two arguments swaps their meaning in the request.
        Map<String, Object> map = new HashMap<>();
        map.put("password", password);
        map.put("newPassword", newPassword);
        new RetryRequest().send("/v1/app/account/updatePasswordByToken", map, responseCallback);
    }


    /**
     * 通过手机号修改密码
     *
     * @param mobile      手机号
     * @param checkCode   验证码
     * @param sendId      校验码id
     * @param newPassword 新密码
     */
    public static void updatePassword(String mobile, String checkCode, String sendId, String newPassword, ResponseCallback<Object> responseCallback) {

        // All four values go into one flat map as given; this method does not request a code
        // itself, so checkCode and sendId must already be in hand when it is called.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("checkCode", checkCode);
        map.put("sendId", sendId);
        map.put("newPassword", newPassword);
        new RetryRequest().send("/v1/app/account/updatePassword", map, responseCallback);
    }

    /**
     * 根据uid查看用户信息
     *
     * @param uid 用户uid
     */
    public static void getUserByUid(Long uid, ResponseCallback<UserBean> responseCallback) {

        // uid is a boxed Long and is sent as a number, not a string; a null uid is put in the map
        // as null.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        new RetryRequest().send("/v1/app/account/getUserByUid", map, responseCallback);
    }


    /**
     * 校验图形验证码
     */
    public static void checkCaptchaCode(String key, String captchaCode, ResponseCallback<Object> responseCallback) {

        Map<String, Object> map = new HashMap<>();
        map.put("captchaCode", captchaCode);
        map.put("key", key);
        new RetryRequest().send("/v1/app/account/checkCaptchaCode", map, responseCallback);
    }


    /**
     * 获取图形验证码
     */
    public static void getCaptcha(ResponseCallback<ReturnString> responseCallback) {

        HashMap<String, Object> map = new HashMap<>();
        new RetryRequest().send("/v1/app/account/getCaptcha", map, responseCallback);
    }


    /**
     * 查询工人订单信息
     */
    public static void getWorkerOrderInfo(Map<String, Object> map, ResponseCallback<WorkerInfoBean> responseCallback) {

        // The caller's map is sent as it is, without a copy or added keys; getWorkerOrderInfoByIds
        // posts to this same path with the four id keys filled in.
        new RetryRequest().send("/v1/app/account/getWorkerOrderInfo", map, responseCallback);
    }

    /**
     * 查询工人订单信息
     *
     * @param workerUid     工人UID
     * @param houseId       房子ID
     * @param grabOrderId   抢单ID
     * @param orderId       订单ID
     */
    public static void getWorkerOrderInfoByIds(String workerUid, String houseId, String grabOrderId, String orderId, ResponseCallback<WorkerInfoBean> responseCallback) {

        // Builds the four-key map that getWorkerOrderInfo otherwise expects from its caller; every
        // id is a String here, and a null id is still put in as a null value.
        Map<String, Object> map = new HashMap<>();
        map.put("workerUid", workerUid);
        map.put("houseId", houseId);
        map.put("grabOrderId", grabOrderId);
        map.put("orderId", orderId);
        new RetryRequest().send("/v1/app/account/getWorkerOrderInfo", map, responseCallback);
    }

}
