/*
 * Signs the current app user into the NIM instant-messaging SDK and keeps that session going.
 * login() asks the backend for an IM token through an endpoint chosen by AppConfig.getAppType().
 * loginWithToken() passes the account and token to ContactSelector.login(). On success,
 * onImLoggedIn() stores the result in ImCache and sets up notifications. Failures schedule a retry
 * 60 seconds later on a Handler, except a token failure with an empty error code, and each retry
 * first checks LoginCache so retries stop once the user has logged out of the app.
 */
package im.manager;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.soltatro.framework.cache.ImCache;
import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.cache.UserCache;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.user.IMTokenBean;
import com.soltatro.framework.network.bean.user.UserBean;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.bravoza.frame.library.utils.Logger;

import app.startup.AppConfig;
import app.base.common.im.kit.notification.NotificationConfigFactory;
import app.base.common.im.kit.notification.NotificationConfigStore;
import lib.base.app.im.uikit.api.ContactSelector;
import app.api.account.ImApi;
import app.network.callback.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("HandlerLeak")
public class ImLoginManager {
    /**
     * 退出登录
     */
    public static void logout() {
        // Clears the ContactSelector state and every ImCache entry, which is where onImLoggedIn()
        // keeps the login info and account.
        ContactSelector.clear();
        ImCache.getInstance().clearAll();
    }

    /**
     * 更新网易个人资料信息
     */
    public static void updateUserInfo2() {
        // Holds the avatar, the display name and the app uid as the extension field. With no
        // cached user the map stays empty and the update call is still made.
        Map<UserInfoFieldEnum, Object> fields = new HashMap<>(1);
        UserBean user = UserCache.getInstance().getUserInfo();
        if (user != null) {
            fields.put(UserInfoFieldEnum.AVATAR, user.getAvatarUrl());
            // App type 2 prefers the real name and falls back to the nickname when it is null or
            // empty: realName "" and nickname "Amy" gives "Amy". Other types always use the
            // nickname.
            if (AppConfig.getAppType() == 2) {
                String name = TextUtils.isEmpty(user.getRealName())?user.getNickname():user.getRealName();
                fields.put(UserInfoFieldEnum.Name, name);
            } else {
                fields.put(UserInfoFieldEnum.Name, user.getNickname());
            }
            fields.put(UserInfoFieldEnum.EXTEND,user.getUid()+"");
        }
        // The result code is only logged; nothing here retries a failed update.
        NIMClient.getService(UserService.class).updateUserInfo(fields).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                Logger.e("demoIm","更新IM用户信息"+code);
            }
        });
    }

    /**
     * Fetches an IM token for the current app type and logs in with it. While failures continue
     * and the app user stays logged in, the whole fetch repeats once a minute.
     */
    public static void login() {
        ResponseCallback<IMTokenBean> callback = new ResponseCallback<IMTokenBean>() {

            @Override
            public void onSuccess(ResultBean<IMTokenBean> result) {
                IMTokenBean imTokenBean = result.getData();
                // A response without token data goes to onError instead of logging in.
                if (imTokenBean == null) {
                    onError("");
                    return;
                }
                loginWithToken(imTokenBean);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, Object extra) {
                // An empty error code ends the attempt without scheduling a retry.
                if (errorCode.equals("")) {
                    return;
                }
                if (!LoginCache.getInstance().isLoggedIn())
                    return;
                // new Handler() binds to the Looper of the thread running this callback.
                Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // Checked again when the message fires, because the user may log out
                        // during the 60-second wait.
                        if (!LoginCache.getInstance().isLoggedIn())
                            return;
                        login();
                    }
                };
                handler.sendEmptyMessageDelayed(1, 60000);
            }
        };

        // Types 1 and 5 share one endpoint, and types 2, 3 and 4 each have their own. Any other
        // type sends no request, so no IM login is attempted.
        switch (AppConfig.getAppType()) {
            case 1:
            case 5:
                ImApi.getCccUserImToken(callback);
                break;
            case 2:
                artisan.api.ImApi.getCccUserImToken(callback);
                break;
            case 3:
                app.admin.account.ImApi.getCccUserImToken(callback);
                break;
            case 4:
                app.api.user.ImApi.getImToken(callback);
                break;
        }
    }

    /**
     * 使用token登录
     */
    private static void loginWithToken(final IMTokenBean token) {
        String account = token.getUid();
        String imToken = token.getImToken();
        // Both failure paths below retry with this same token after 60 seconds rather than
        // fetching a new one through login().
        ContactSelector.login(new LoginInfo(account, imToken), new RequestCallback<LoginInfo>() {

            @Override
            public void onSuccess(LoginInfo param) {
                onImLoggedIn(param);

            }

            @Override
            public void onFailed(int code) {
                Logger.e("demoIm",code+"");
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if (!LoginCache.getInstance().isLoggedIn())
                            return;
                        loginWithToken(token);
                    }
                }.sendEmptyMessageDelayed(1, 60000);

            }

            @Override
            public void onException(Throwable exception) {
                // An exception is handled like a failure code: the message is logged and the same
                // token is retried later.
                Logger.e("demoIm",exception.getMessage()+"");
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if (!LoginCache.getInstance().isLoggedIn())
                            return;
                        loginWithToken(token);
                    }
                }.sendEmptyMessageDelayed(1, 60000);
            }
        });
    }

    /**
     * Runs after a successful SDK login and records the login info and account before
     * ContactSelector is initialised.
     */
    private static void onImLoggedIn(LoginInfo param) {
        ImCache.getInstance().setLoginInfo(param);
        ImCache.getInstance().setAccount(param.getAccount());
        ContactSelector.init();
        // !false evaluates to true, so notifications are switched on at every successful login.
        NIMClient.toggleNotification(!false);
        StatusBarNotificationConfig config = NotificationConfigStore.getConfig();
        // A default config is created and stored only when none is stored yet, so later logins
        // reuse it. Either way the config is then applied to the SDK.
        if (config == null) {
            config = NotificationConfigFactory.createDefault();
            NotificationConfigStore.setConfig(config);
        }
        NIMClient.updateStatusBarNotificationConfig(config);
    }
}
