package artisan.api;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;
import com.soltatro.framework.network.bean.common.ReturnString;
import com.soltatro.framework.network.bean.user.AccessTokenBean;
import com.soltatro.framework.network.bean.user.UserBean;
import com.soltatro.framework.network.bean.user.po.AccUpdateUserPo;
import com.soltatro.framework.network.bean.user.po.ShareBindAccCheckCodeLoginPo;
import com.soltatro.framework.network.bean.user.po.ShareBindAccRegisterUserPo;

import java.util.HashMap;
import java.util.Map;

/**
 * 账户相关接口
 */
public class AccountApi {

    /**
     * 修改用户信息:<p></p>
     * 接口描述：修改用户信息:<br/>
     * 接口地址：/v1/artisan/account/updateUser
     *
     * @param po       入参对象 请求json体
     * @param callback 进行网络请求 ResponseCallback-请求回调
     */
    public static void updateUser(AccUpdateUserPo po, ResponseCallback<Object> callback) {
        // The whole po object is handed to send as the request body; its fields are not checked or
        // copied here, so any null field goes out as the caller left it.
        new RetryRequest().send("/v1/artisan/account/updateUser", po, callback);
    }

    /**
     * 登录服务:<p></p>
     * 接口描述：登录服务:<br/>
     * 接口地址：/v1/artisan/account/login
     *
     * @param userName 用户名
     * @param password 密码
     * @param callback 进行网络请求 ResponseCallback-请求回调
     */
    public static void login(String userName, String password, ResponseCallback<AccessTokenBean> callback) {
        // A raw HashMap is used, so values of any type can be put in; the key strings must match
        // the server's field names exactly, since nothing here checks them.
        Map params = new HashMap();
        params.put("userName", userName);
        params.put("password", password);
        // The password is placed in the map as given, with no hashing or trimming here; a null
        // userName or password is still put and sent.
        new RetryRequest().send("/v1/artisan/account/login", params, callback);
    }

    /**
     * 通过Token获取用户信息:<p></p>
     * 接口描述：通过Token获取用户信息:<br/>
     * 接口地址：/v1/artisan/account/getUserByToken
     *
     * @param callback 进行网络请求 ResponseCallback-请求回调
     */
    public static void getUserByToken(ResponseCallback<UserBean> callback) {
        // An empty map is still sent rather than null, so the request carries no fields and the
        // user is identified by the token alone.
        Map params = new HashMap();
        new RetryRequest().send("/v1/artisan/account/getUserByToken", params, callback);
    }

    /**
     * 退出登录:<p></p>
     * 接口描述：退出登录:<br/>
     * 接口地址：/v1/artisan/account/logout
     *
     * @param callback 进行网络请求 ResponseCallback-请求回调
     */
    public static void logout(ResponseCallback<Object> callback) {
        // Sends an empty parameter map; any clearing of the locally stored token is left to
        // whoever handles the callback.
        Map params = new HashMap();
        new RetryRequest().send("/v1/artisan/account/logout", params, callback);
    }

    /**
     * 刷新token:<p></p>
     * 接口描述：刷新token:<br/>
     * 接口地址：/v1/artisan/account/refreshAccessToken
     *
     * @param callback 进行网络请求 ResponseCallback-请求回调
     */
    public static void refreshAccessToken(ResponseCallback<AccessTokenBean> callback) {
        // No fields are sent; which token gets refreshed depends on what RetryRequest attaches,
        // not on anything in this method.
        Map params = new HashMap();
        new RetryRequest().send("/v1/artisan/account/refreshAccessToken", params, callback);
    }

    /**
     * 验证码登录服务:<p></p>
     * 接口描述：验证码登录服务:<br/>
     * 接口地址：/v1/artisan/account/checkCodeLogin
     *
     * @param po       入参对象 请求json体
     * @param callback 进行网络请求 ResponseCallback-请求回调
     */
    public static void checkCodeLogin(ShareBindAccCheckCodeLoginPo po, ResponseCallback<AccessTokenBean> callback) {
        // Like the other login calls, the result is an AccessTokenBean delivered through the
        // callback.
        new RetryRequest().send("/v1/artisan/account/checkCodeLogin", po, callback);
    }

    /**
     * 用户注册服务:<p></p>
     * 接口描述：用户注册服务:<br/>
     * 接口地址：/v1/artisan/account/registerUser
     *
     * @param po       入参对象 请求json体
     * @param callback 进行网络请求 ResponseCallback-请求回调
     */
    public static void registerUser(ShareBindAccRegisterUserPo po, ResponseCallback<AccessTokenBean> callback) {
        new RetryRequest().send("/v1/artisan/account/registerUser", po, callback);
    }

    /**
     * 注册时发送短信验证码:<p></p>
     * 接口描述：注册时发送短信验证码:<br/>
     * 接口地址：/v1/artisan/account/sendRegisterCheckCode
     *
     * @param mobile   用户手机号码
     * @param callback 进行网络请求 ResponseCallback-请求回调
     */
    public static void sendRegisterCheckCode(String mobile, ResponseCallback<ReturnString> callback) {
        // The mobile number is sent unvalidated; an empty or null value still produces a request.
        Map params = new HashMap();
        params.put("mobile", mobile);
        new RetryRequest().send("/v1/artisan/account/sendRegisterCheckCode", params, callback);
    }

    /**
     * 修改时发送短信验证码:<p></p>
     * 接口描述：修改时发送短信验证码:<br/>
     * 接口地址：/v1/artisan/account/sendUpdateCheckCode
     *
     * @param mobile   用户手机号码
     * @param callback 进行网络请求 ResponseCallback-请求回调
     */
    public static void sendUpdateCheckCode(String mobile, ResponseCallback<ReturnString> callback) {
        // Same shape as sendRegisterCheckCode, only the path differs, so the server tells the
        // purpose of the code by its path.
        Map params = new HashMap();
        params.put("mobile", mobile);
        new RetryRequest().send("/v1/artisan/account/sendUpdateCheckCode", params, callback);
    }

    /**
     * 用户注销服务:<p></p>
     * 接口描述：用户注销服务:<br/>
     * 接口地址：/v1/artisan/account/cancellationUser
     *
     * @param callback 进行网络请求 ResponseCallback-请求回调
     */
    public static void cancellationUser(ResponseCallback<Object> callback) {
        // Sends no fields, so the account being cancelled is the one tied to the current token.
        Map params = new HashMap();
        new RetryRequest().send("/v1/artisan/account/cancellationUser", params, callback);
    }

    /**
     * 登录时发送短信验证码:<p></p>
     * 接口描述：登录时发送短信验证码:<br/>
     * 接口地址：/v1/artisan/account/sendLoginCheckCode
     *
     * @param mobile   用户手机号码
     * @param callback 进行网络请求 ResponseCallback-请求回调
     */
    public static void sendLoginCheckCode(String mobile, ResponseCallback<ReturnString> callback) {
        // Mirrors the register and update variants; keep the "mobile" key the same across all
        // three.
        Map params = new HashMap();
        params.put("mobile", mobile);
        new RetryRequest().send("/v1/artisan/account/sendLoginCheckCode", params, callback);
    }

    /**
     * 通过uid获取用户信息:<p></p>
     * 接口描述：通过uid获取用户信息:<br/>
     * 接口地址：/v1/artisan/account/getUserByUid
     *
     * @param uid      用户id
     * @param callback 进行网络请求 ResponseCallback-请求回调
     */
    public static void getUserByUid(Long uid, ResponseCallback<UserBean> callback) {
        // uid is a boxed Long, so a null is put into the map as it is.
        Map params = new HashMap();
        params.put("uid", uid);
        new RetryRequest().send("/v1/artisan/account/getUserByUid", params, callback);
    }

    /**
     * 通过token修改头像地址:<p></p>
     * 接口描述：通过token修改头像地址:<br/>
     * 接口地址：/v1/artisan/account/updateAvatarUrlByToken
     *
     * @param avatarUrl 头像地址
     * @param objectKey 头像文件的 key值
     * @param callback  进行网络请求 ResponseCallback-请求回调
     */
    public static void updateAvatarUrlByToken(String avatarUrl, String objectKey, ResponseCallback<Object> callback) {
        // Both the URL and the storage key of the avatar are sent together, so callers must pass
        // the pair from the same upload.
        Map params = new HashMap();
        params.put("avatarUrl", avatarUrl);
        params.put("objectKey", objectKey);
        new RetryRequest().send("/v1/artisan/account/updateAvatarUrlByToken", params, callback);
    }

    /**
     * 更新密码:<p></p>
     * 接口描述：更新密码:<br/>
     * 接口地址：/v1/artisan/account/updatePasswordByToken
     *
     * @param password    原密码
     * @param newPassword 新密码
     * @param callback    进行网络请求 ResponseCallback-请求回调
     */
    public static void updatePasswordByToken(String password, String newPassword, ResponseCallback<Object> callback) {
        // The old password goes under "password" and the new one under "newPassword"; swapping the
        // arguments would send them under the wrong keys.
        Map params = new HashMap();
        params.put("password", password);
        params.put("newPassword", newPassword);
        new RetryRequest().send("/v1/artisan/account/updatePasswordByToken", params, callback);
    }

    /**
     * 获取图形验证码:<p></p>
     * 接口描述：获取图形验证码:<br/>
     * 接口地址：/v1/artisan/account/getCaptcha
     *
     * @param callback 进行网络请求 ResponseCallback-请求回调
     */
    public static void getCaptcha(ResponseCallback<ReturnString> callback) {
        // The captcha is returned as a ReturnString; checkCaptchaCode later takes a key and the
        // code the user typed.
        Map params = new HashMap();
        new RetryRequest().send("/v1/artisan/account/getCaptcha", params, callback);
    }

    /**
     * 根据系统key打开APP:<p></p>
     * 接口描述：根据系统key打开APP:<br/>
     * 接口地址：/v1/artisan/account/openSystemByKey
     *
     * @param systemKey 系统key
     * @param callback  进行网络请求 ResponseCallback-请求回调
     */
    public static void openSystemByKey(String systemKey, ResponseCallback<AccessTokenBean> callback) {
        // Returns an AccessTokenBean, so opening by systemKey acts as a login path.
        Map params = new HashMap();
        params.put("systemKey", systemKey);
        new RetryRequest().send("/v1/artisan/account/openSystemByKey", params, callback);
    }

    /**
     * 使用验证码，修改密码:<p></p>
     * 接口描述：使用验证码，修改密码:<br/>
     * 接口地址：/v1/artisan/account/updatePassword
     *
     * @param mobile      用户手机号码
     * @param checkCode   短信验证码
     * @param sendId      短信验证码发送之后返回的id
     * @param newPassword 新密码
     * @param callback    进行网络请求 ResponseCallback-请求回调
     */
    public static void updatePassword(String mobile, String checkCode, String sendId, String newPassword,
                                      ResponseCallback<Object> callback) {
        // sendId is the id returned after the SMS code was sent; it is passed along with checkCode
        // so both can be sent together.
        Map params = new HashMap();
        params.put("mobile", mobile);
        params.put("checkCode", checkCode);
        params.put("sendId", sendId);
        params.put("newPassword", newPassword);
        new RetryRequest().send("/v1/artisan/account/updatePassword", params, callback);
    }

    /**
     * 检查图形验证码:<p></p>
     * 接口描述：检查图形验证码:<br/>
     * 接口地址：/v1/artisan/account/checkCaptchaCode
     *
     * @param key         图形验证码key
     * @param captchaCode 图形验证码
     * @param callback    进行网络请求 ResponseCallback-请求回调
     */
    public static void checkCaptchaCode(String key, String captchaCode, ResponseCallback<Object> callback) {
        // Keys are put in a different order from the parameters; HashMap does not keep insertion
        // order anyway, so order here has no effect.
        Map params = new HashMap();
        params.put("captchaCode", captchaCode);
        params.put("key", key);
        new RetryRequest().send("/v1/artisan/account/checkCaptchaCode", params, callback);
    }
}
