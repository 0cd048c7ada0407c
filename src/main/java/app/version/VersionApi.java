/*
 * Asks the server for version-update information, answered with an UpdateVersionBean.
 */
package app.version;

import com.soltatro.framework.network.bean.version.UpdateVersionBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;

public class VersionApi {
    /**
           * 请求地址:version/checkUpdateVersion
           * 请求描述:app版本检查
     *@pram
     *
    **/
    public static void checkUpdateVersion(final ResponseCallback<UpdateVersionBean> responseCallback) {
        // An empty map, not null, is sent, since this call has no fields.
        HashMap map = new HashMap();
        new RetryRequest().send("/v1/app/version/checkUpdateVersion", map, responseCallback);
    }
}
