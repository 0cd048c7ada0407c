/*
 * Builds the sys section that ParamEncoder puts in every request body: app type and version, the
 * request method, a timestamp, the charset, device details and the debug flag. When present, it
 * also adds the access token and the session key. Each value is read from global caches and config
 * at call time, so it reflects whatever is cached when the body is built.
 */
package network.crypto;

import android.os.Build;

import network.constants.UrlConstants;
import app.startup.AppConfig;
import app.startup.AppVersion;
import app.util.DeviceIdUtils;
import com.soltatro.framework.cache.DebugCache;
import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.cache.SessionCache;
import com.soltatro.framework.network.bean.common.SessionBean;
import com.soltatro.framework.network.bean.common.SysParamBean;
import com.soltatro.library.base.BaseApplication;

/**
 * Package-private, reached from ParamEncoder in the same package.
 */
class SysParamFactory {
    /**
     * The timestamp is in whole seconds, so 5123 ms gives 5. safeAccessDebug uses the same test
     * that makes ParamEncoder skip encryption. accessToken is set only when the user is logged in,
     * and sessionKey only when a session is cached; otherwise both stay unset.
     */
    static SysParamBean buildSysParam(String method) {
        //创建对应的sys对象
        SysParamBean sysParam = new SysParamBean();

        //设置appType
        sysParam.setAppType(String.valueOf(AppConfig.getAppType()));
        //设置method
        sysParam.setMethod(method);
        //设置appVerCode
        sysParam.setAppVerCode(AppVersion.getVersionCode());
        //设置appVerName
        sysParam.setAppVerName(AppVersion.getVersionName());
        //设置timestamp
        sysParam.setTimestamp(System.currentTimeMillis() / 1000);
        //设置charset
        sysParam.setCharset(UrlConstants.charset);
        //设置brand
        sysParam.setBrand(Build.BRAND);
        //设置model
        sysParam.setModel(Build.MODEL);
        //设置systemName
        sysParam.setSystemName(Build.MANUFACTURER);
        //设置systemVersion
        sysParam.setSystemVersion(Build.VERSION.RELEASE);
        //设置deviceId
        sysParam.setDeviceId(DeviceIdUtils.getDeviceId2(BaseApplication.getInstance()));
        //设置safeAccessDebug
        sysParam.setSafeAccessDebug(DebugCache.getInstance().isDeveloper() && DebugCache.getInstance().isSafeAccessDebug());

        //判断是否登录过
        if (LoginCache.getInstance().isLoggedIn()) {
            // 如果已登录，设置accessToken
            sysParam.setAccessToken(LoginCache.getInstance().getAccessToken().getAccessToken());
        }

        // 尝试获得session
        SessionBean sessionBean = SessionCache.getInstance().getSession();
        // 是否存在
        if (sessionBean != null) {
            // 如果session存在，设置sessionKey
            sysParam.setSessionKey(sessionBean.getSessionKey());
        }

        //返回构建结束的对象
        return sysParam;
    }
}
