package artisan.api;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.user.ArtisanCaseSelectListBean;
import com.soltatro.framework.network.bean.user.UserAuthenticationBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工匠主页与实名认证相关接口
 */
public class ArtisanProfileApi {

    /**
     * 查询用户案例列表服务:<p></p>
     * 接口描述：查询用户案例列表服务:<br/>
     * 接口地址：/v1/artisan/user/homepage/selectCaseList
     *
     * @param pageNum  pager index
     * @param callback 进行网络请求 ResponseCallback-请求回调
     */
    public static void selectCaseList(int pageNum, ResponseCallback<PageResultBean<ArtisanCaseSelectListBean>> callback) {
        // Takes no uid, so the list is for the user behind the current token; pages hold 10 items.
        Map params = new HashMap();
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        new RetryRequest().send("/v1/artisan/user/homepage/selectCaseList", params, callback);
    }

    /**
     * 删除用户案例服务:<p></p>
     * 接口描述：删除用户案例服务:<br/>
     * 接口地址：/v1/artisan/user/homepage/deleteCase
     *
     * @param id       主表id
     * @param callback 进行网络请求 ResponseCallback-请求回调
     */
    public static void deleteCase(Long id, ResponseCallback<Object> callback) {
        // id is a Long here, unlike the String ids used in UserCaseApi.
        Map params = new HashMap();
        params.put("id", id);
        new RetryRequest().send("/v1/artisan/user/homepage/deleteCase", params, callback);
    }

    /**
     * 添加案例服务:<p></p>
     * 接口描述：添加案例服务:<br/>
     * 接口地址：/v1/artisan/user/homepage/addCase
     *
     * @param content  案例描述
     * @param images   案例附件
     * @param callback 进行网络请求 ResponseCallback-请求回调
     */
    public static void addCase(String content, List<FileBean> images, ResponseCallback<Object> callback) {
        // The images list is put in the map as it is; an empty or null list is still sent.
        Map params = new HashMap();
        params.put("content", content);
        params.put("images", images);
        new RetryRequest().send("/v1/artisan/user/homepage/addCase", params, callback);
    }

    /**
     * 获取用户审核结果查询服务:<p></p>
     * 接口描述：获取用户审核结果查询服务:<br/>
     * 接口地址：/v1/artisan/user/authentication/getUserAuthentication
     *
     * @param callback 进行网络请求 ResponseCallback-请求回调
     */
    public static void getUserAuthentication(ResponseCallback<UserAuthenticationBean> callback) {
        // Sends no fields; the result is the review status for the current token's user.
        Map params = new HashMap();
        new RetryRequest().send("/v1/artisan/user/authentication/getUserAuthentication", params, callback);
    }

    /**
     * 用户实名认证服务:<p></p>
     * 接口描述：用户实名认证服务:<br/>
     * 接口地址：/v1/artisan/user/authentication/submitAuthentication
     *
     * @param backImgKey  身份证背面图片的Key值
     * @param backImgUrl  身份证背面图片的路径
     * @param frontImgKey 身份证正面图片的Key值
     * @param frontImgUrl 身份证正面图片的路径
     * @param realName    真实姓名
     * @param cardNumber  身份证号码
     * @param callback    进行网络请求 ResponseCallback-请求回调
     */
    public static void submitAuthentication(String backImgKey, String backImgUrl, String frontImgKey,
                                            String frontImgUrl, String realName, String cardNumber,
                                            ResponseCallback<Object> callback) {
        // Each image key travels with its URL; front and back pairs must not be mixed up, since
        // both use String parameters in a similar order.
        Map params = new HashMap();
        params.put("backImgKey", backImgKey);
        params.put("backImgUrl", backImgUrl);
        params.put("frontImgKey", frontImgKey);
        params.put("frontImgUrl", frontImgUrl);
        params.put("realName", realName);
        params.put("cardNumber", cardNumber);
        new RetryRequest().send("/v1/artisan/user/authentication/submitAuthentication", params, callback);
    }
}
