package artisan.api;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;
import com.soltatro.framework.network.bean.user.AccessTokenBean;
import com.soltatro.framework.network.bean.user.ThirdAuthBean;
import com.soltatro.framework.network.bean.user.po.BindNewUserByCodePo;
import com.soltatro.framework.network.bean.user.po.BindNewUserPo;
import com.soltatro.framework.network.bean.user.po.BindOldUserPo;
import com.soltatro.framework.network.bean.user.po.ThirdAuthPo;

import java.util.HashMap;
import java.util.Map;

/**
 * 第三方授权相关接口
 */
public class AuthApi {

    /**
     * 绑定新用户:<p></p>
     * 接口描述：绑定新用户:<br/>
     * 接口地址：/v1/artisan/auth/bindNewUser
     *
     * @param po       入参对象 请求json体
     * @param callback 进行网络请求 ResponseCallback-请求回调
     */
    public static void bindNewUser(BindNewUserPo po, ResponseCallback<AccessTokenBean> callback) {
        // Every bind call except bindUserByToken returns an AccessTokenBean, so binding also logs
        // the user in.
        new RetryRequest().send("/v1/artisan/auth/bindNewUser", po, callback);
    }

    /**
     * 查询授权服务:<p></p>
     * 接口描述：查询授权服务:<br/>
     * 接口地址：/v1/artisan/auth/getBindAuth
     *
     * @param thirdType 授权类型
     * @param callback  进行网络请求 ResponseCallback-请求回调
     */
    public static void getBindAuth(Integer thirdType, ResponseCallback<ThirdAuthBean> callback) {
        // thirdType is a boxed Integer; a null is sent as it is, with no default applied here.
        Map params = new HashMap();
        params.put("thirdType", thirdType);
        new RetryRequest().send("/v1/artisan/auth/getBindAuth", params, callback);
    }

    /**
     * 通过验证码，绑定新用户:<p></p>
     * 接口描述：通过验证码，绑定新用户:<br/>
     * 接口地址：/v1/artisan/auth/bindNewUserByCode
     *
     * @param po       入参对象 请求json体
     * @param callback 进行网络请求 ResponseCallback-请求回调
     */
    public static void bindNewUserByCode(BindNewUserByCodePo po, ResponseCallback<AccessTokenBean> callback) {
        new RetryRequest().send("/v1/artisan/auth/bindNewUserByCode", po, callback);
    }

    /**
     * 第三方登录服务:<p></p>
     * 接口描述：第三方登录服务:<br/>
     * 接口地址：/v1/artisan/auth/authLogin
     *
     * @param unionId   联合id
     * @param thirdType 授权类型
     * @param callback  进行网络请求 ResponseCallback-请求回调
     */
    public static void authLogin(String unionId, Integer thirdType, ResponseCallback<AccessTokenBean> callback) {
        // unionId together with thirdType names the third-party account; both go into the map
        // unchecked.
        Map params = new HashMap();
        params.put("unionId", unionId);
        params.put("thirdType", thirdType);
        new RetryRequest().send("/v1/artisan/auth/authLogin", params, callback);
    }

    /**
     * 绑定老用户:<p></p>
     * 接口描述：绑定老用户:<br/>
     * 接口地址：/v1/artisan/auth/bindOldUser
     *
     * @param po       入参对象 请求json体
     * @param callback 进行网络请求 ResponseCallback-请求回调
     */
    public static void bindOldUser(BindOldUserPo po, ResponseCallback<AccessTokenBean> callback) {
        new RetryRequest().send("/v1/artisan/auth/bindOldUser", po, callback);
    }

    /**
     * 撤销授权:<p></p>
     * 接口描述：撤销授权:<br/>
     * 接口地址：/v1/artisan/auth/cancelBindAuth
     *
     * @param thirdType 授权类型
     * @param callback  进行网络请求 ResponseCallback-请求回调
     */
    public static void cancelBindAuth(Integer thirdType, ResponseCallback<Object> callback) {
        // Uses the same thirdType key as getBindAuth so the two calls refer to the same
        // authorization.
        Map params = new HashMap();
        params.put("thirdType", thirdType);
        new RetryRequest().send("/v1/artisan/auth/cancelBindAuth", params, callback);
    }

    /**
     * 绑定用户服务:<p></p>
     * 接口描述：绑定用户服务:<br/>
     * 接口地址：/v1/artisan/auth/bindUserByToken
     *
     * @param po       入参对象 请求json体
     * @param callback 进行网络请求 ResponseCallback-请求回调
     */
    public static void bindUserByToken(ThirdAuthPo po, ResponseCallback<Object> callback) {
        // Unlike the other bind calls, this one yields no token, since it binds to the user who is
        // already logged in.
        new RetryRequest().send("/v1/artisan/auth/bindUserByToken", po, callback);
    }
}
