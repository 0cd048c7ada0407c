/*
 * Wraps the third-party login and binding endpoints under /v1/app/auth, each as a static call that
 * sends either a typed po object or a small HashMap through a new RetryRequest. Results come back
 * only through the ResponseCallback: the binding and login calls read an AccessTokenBean,
 * getBindAuth reads a ThirdAuthBean, and the unbind and bind-by-token calls declare their payload
 * as Object.
 */
package app.api.account;

import com.soltatro.framework.network.bean.user.AccessTokenBean;
import com.soltatro.framework.network.bean.user.ThirdAuthBean;
import com.soltatro.framework.network.bean.user.po.BindNewUserByCodePo;
import com.soltatro.framework.network.bean.user.po.BindNewUserPo;
import com.soltatro.framework.network.bean.user.po.BindOldUserPo;
import com.soltatro.framework.network.bean.user.po.ThirdAuthPo;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

public class AuthApi {
    /**
     * 第三方登录绑定新用户
     *
     * @param po BindNewUserPo
     */
    public static void bindNewUser(BindNewUserPo po, ResponseCallback<AccessTokenBean> responseCallback) {
        new RetryRequest().send("/v1/app/auth/bindNewUser", po, responseCallback);
    }

    /**
     * 获取第三方绑定信息
     *
     * @param thirdType 第三方类型
     */
    public static void getBindAuth(Integer thirdType, ResponseCallback<ThirdAuthBean> responseCallback) {

        // thirdType is a boxed Integer sent as a number; authLogin and cancelBindAuth use the same
        // key.
        Map<String, Object> map = new HashMap<>();
        map.put("thirdType", thirdType);
        new RetryRequest().send("/v1/app/auth/getBindAuth", map, responseCallback);
    }

    /**
     * 第三方登录通过验证码绑定新用户
     *
     * @param po BindNewUserByCodePo
     */
    public static void bindNewUserByCode(BindNewUserByCodePo po, ResponseCallback<AccessTokenBean> responseCallback) {
        new RetryRequest().send("/v1/app/auth/bindNewUserByCode", po, responseCallback);
    }

    /**
     * unionId获取token并获取登陆信息
     *
     * @param unionId   第三方用户unionId
     * @param thirdType 第三方类型
     */
    public static void authLogin(String unionId, Integer thirdType, ResponseCallback<AccessTokenBean> responseCallback) {
        // unionId and thirdType are sent as a pair and put in unchanged; a null value stays a null
        // map entry.
        Map<String, Object> map = new HashMap<>();
        map.put("unionId", unionId);
        map.put("thirdType", thirdType);
        new RetryRequest().send("/v1/app/auth/authLogin", map, responseCallback);
    }

    /**
     * 第三方登录绑定老用户
     *
     * @param po BindOldUserPo
     */
    public static void bindOldUser(BindOldUserPo po, ResponseCallback<AccessTokenBean> responseCallback) {

        // As in bindNewUser and bindNewUserByCode, the po is the whole body, so the field names
        // come from the po class, not from this method.
        new RetryRequest().send("/v1/app/auth/bindOldUser", po, responseCallback);
    }

    /**
     * 取消绑定
     *
     * @param thirdType 第三方类型
     */
    public static void cancelBindAuth(Integer thirdType, ResponseCallback<Object> responseCallback) {

        Map<String, Object> map = new HashMap<>();
        map.put("thirdType", thirdType);
        new RetryRequest().send("/v1/app/auth/cancelBindAuth", map, responseCallback);
    }

    /**
     * 保存第三方登录唯一标示到当前登陆用户
     *
     * @param po ThirdAuthPo
     */
    public static void bindUserByToken(ThirdAuthPo po, ResponseCallback<Object> responseCallback) {

        // The reply type is Object, so the callback gets no bound-account data back from this
        // call.
        new RetryRequest().send("/v1/app/auth/bindUserByToken", po, responseCallback);
    }
}
