/*
 * Coordinates session state around login. checkAuthorization decides whether a returned token
 * needs terminal authorization, is blocked by review status, or completes login. onLoginSuccess
 * stores the token, syncs push tags, logs into IM and then fetches the profile; on success that
 * fetch caches the user, reports USER_LOGIN and posts a LoginEntryEvent built from LoginActivity's
 * static pending fields. clearSession and logout tear the same state down and share one throttle
 * timestamp. Every server call is routed by AppConfig.getAppType() to a per-terminal API.
 */
package com.soltatro.library.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.cache.UserCache;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.config.OperationBean;
import com.soltatro.framework.network.bean.user.AccessTokenBean;
import com.soltatro.framework.network.bean.user.UserBean;
import com.soltatro.library.R;
import com.soltatro.library.base.BaseApplication;
import com.soltatro.library.date.DateFormatter;
import com.soltatro.library.ui.login.activity.AuthBindingActivity;
import com.soltatro.library.ui.login.activity.LoginActivity;
import com.soltatro.library.ui.login.activity.LoginCodeActivity;
import com.bravoza.frame.library.base.RKAppManager;
import com.bravoza.frame.library.utils.Logger;
import com.bravoza.frame.library.view.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import app.ui.dialog.LoadingDialog;
import app.dialog.ConfirmDialog;
import app.dialog.TwoButtonDialog;
import im.manager.ImLoginManager;
import app.login.onekey.OneKeyLoginManager;
import app.api.account.AccountApi;
import app.network.recommend.RecommendApi;
import app.api.user.UserApi;
import app.network.callback.ResponseCallback;
import app.push.util.PushTagSync;
import app.startup.AppConfig;
import app.util.MessageFactory;

import java.util.Date;
import network.constants.ResultCodes;

public class LoginHelper {

    // 防止一秒内重复执行退出操作
    private static long lastActionTime;

    /**
     * A package-visible wrapper over sendLoginOperation; fetchUserInfo uses it to report
     * USER_LOGIN.
     */
    static void reportLoginOperation(String operationType) {
        sendLoginOperation(operationType);
    }

    /**
     * Clears the local session like logout but sends no USER_LOGOUT report, leaves the agreement
     * setting untouched, and posts a different message code.
     */
    public static void clearSession() {
        long actionTime = new Date().getTime();
        // The throttle is shared with logout. A call within 1000 ms of the last accepted one
        // returns without doing anything. For example, with the last call at 10,000 ms, a call at
        // 10,800 ms is dropped and one at 11,001 ms proceeds.
        if (actionTime - lastActionTime <= 1000)
            return;
        lastActionTime = actionTime;
        UserCache.getInstance().setUserInfo(null);
        LoginCache.getInstance().setAccessToken(null);
        PushTagSync.syncTags();
        ImLoginManager.logout();
        EventBus.getDefault().post(MessageFactory.create(664121));
    }

    public static void logout() {
        long actionTime = new Date().getTime();
        if (actionTime - lastActionTime <= 1000)
            return;
        lastActionTime = actionTime;
        // The logout report is sent first, while the cached user and token are still set.
        sendLoginOperation("USER_LOGOUT");
        UserCache.getInstance().setUserInfo(null);
        LoginCache.getInstance().setAccessToken(null);
        PushTagSync.syncTags();
        ImLoginManager.logout();
        AppSettingsCache.getInstance().toggleAgree();
        EventBus.getDefault().post(MessageFactory.create(664113));
    }

    public static void checkAuthorization(Activity activity, AccessTokenBean tokenBean) {
        // A non-empty systemKey diverts to a confirmation dialog. Confirming calls
        // requestAuthorization, whose success feeds the new token back into this method, so login
        // completes only on a token without a systemKey.
        if (!TextUtils.isEmpty(tokenBean.getSystemKey())) {
            new TwoButtonDialog(activity)
                    .setTitle("终端授权")
                    .setMessage((CharSequence) "当前客户端未授权，是否授权？")
                    .setConfirmText((CharSequence) "授权")
                    .setConfirmListener(v -> requestAuthorization(activity, tokenBean.getSystemKey())).show();
        } else {
            // For app type 4, login is refused only when storeStatus is not 2 and signedTreaty is
            // not 1. Either one matching lets it through, e.g. storeStatus 3 with signedTreaty 1
            // proceeds.
            if (AppConfig.getAppType() == 4
                    && tokenBean.getStoreStatus() != 2
                    && tokenBean.getSignedTreaty() != 1) {
                new ConfirmDialog(activity)
                        .setTitle(activity.getString(R.string.prompt_message))
                        .setMessage("当前用户未审核通过，请等待系统审核")
                        .setConfirmText("我知道了")
                        .show();
                return;
            }
            onLoginSuccess(tokenBean);
            // Types 1 and 5 close only the three login screens, so the screen beneath them stays.
            // All other types clear the whole stack and start the application's home activity.
            if (AppConfig.getAppType() == 1
                    || AppConfig.getAppType() == 5) {
                RKAppManager.getAppManager().finishActivity(LoginCodeActivity.class);
                RKAppManager.getAppManager().finishActivity(AuthBindingActivity.class);
                RKAppManager.getAppManager().finishActivity(LoginActivity.class);
            } else {
                RKAppManager.getAppManager().finishAllActivity();
                activity.startActivity(new Intent(activity, BaseApplication.getInstance().getHomeClass()));
            }
        }
    }

    private static void sendLoginOperation(String operationType) {
        OperationBean operation = new OperationBean();
        operation.setOperationStartTime(DateFormatter.currentDateTime());
        operation.setOperationType(operationType);
        ResponseCallback<Object> callback = new ResponseCallback<Object>() {

            @Override
            public void onSuccess(ResultBean<Object> data) {
                Logger.e("loginOperation", operationType + "200");
            }

            @Override
            public void onFailure(String code, String msg, Object cause) {
                Logger.e("loginOperation", operationType + msg);
            }
        };
        // 按终端类型选择接口
        switch (AppConfig.getAppType()) {
            // Type 3 has no case here, so its logins and logouts are never reported.
            case 1:
            case 5:
                RecommendApi.onOperation(operation, callback);
                break;
            case 2:
                // Fully qualified because types 2 and 4 use two different OperationApi classes.
                app.api.operation.OperationApi.reportOperation(operation, callback);
                break;
            case 4:
                app.api.operation2.OperationApi.sendOperation(operation, callback);
                break;
        }
    }

    private static void onLoginSuccess(AccessTokenBean tokenBean) {
        OneKeyLoginManager.getInstance().quitLogin();
        LoginCache.getInstance().setAccessToken(tokenBean);
        PushTagSync.syncTags();
        ImLoginManager.login();
        EventBus.getDefault().post(MessageFactory.create(664114));
        // The one-shot listener stored on LoginActivity is invoked with a null view and then
        // cleared, so it runs once per login.
        if (LoginActivity.loginClickListener != null) {
            LoginActivity.loginClickListener.onClick(null);
            LoginActivity.loginClickListener = null;
        }
        // The profile fetch runs last; the USER_LOGIN report and the LoginEntryEvent wait for its
        // success.
        fetchUserInfo();
    }

    public static void fetchUserInfo() {
        ResponseCallback<UserBean> callback = new ResponseCallback<UserBean>() {

            @Override
            public void onSuccess(ResultBean<UserBean> data) {
                UserBean userInfo = data.getData();
                // A successful response without a user is not cached; it is handed to failWithCode
                // with codeNoData instead.
                if (userInfo == null) {
                    failWithCode(ResultCodes.codeNoData);
                } else {
                    UserCache.getInstance().setUserInfo(userInfo);
                    ImLoginManager.updateUserInfo2();
                    reportLoginOperation("USER_LOGIN");
                    EventBus.getDefault().post(MessageFactory.create(664115));
                    // The event copies LoginActivity's static pending fields as they stand when
                    // the profile arrives, not when login started.
                    EventBus.getDefault().post(new LoginEntryEvent(LoginActivity.pendingView, LoginActivity.pendingClass, LoginActivity.authClickListener, LoginActivity.pendingType));
                }
            }

            @Override
            public void onFailure(String code, String msg, Object cause) {
                Logger.e("fetchUserInfo", code + msg);
                ToastUtil.show(BaseApplication.getInstance(), msg);
            }
        };
        // Types outside 1 to 5, and any unmatched value, make no request, so the callback never
        // runs.
        switch (AppConfig.getAppType()) {
            case 1:
            case 5:
                AccountApi.getUserByToken(callback);
                break;
            case 2:
                artisan.api.AccountApi.getUserByToken(callback);
                break;
            case 3:
                app.admin.account.AccountApi.getUserByToken(callback);
                break;
            case 4:
                UserApi.getUserByToken(callback);
                break;
        }
    }

    private static void requestAuthorization(Activity activity, String systemKey) {
        // Loading is shown before the terminal type is checked, which is why the default branch
        // below must hide it itself.
        LoadingDialog.showLoadingById(activity, R.string.empower);
        ResponseCallback<AccessTokenBean> callback = new ResponseCallback<AccessTokenBean>() {

            @Override
            public void onSuccess(ResultBean<AccessTokenBean> data) {
                AccessTokenBean tokenBean = data.getData();
                if (tokenBean == null) {
                    failWithMessage(ResultCodes.codeNoData, "无登录信息");
                } else {
                    // Loading is hidden before re-checking, since checkAuthorization may open
                    // another dialog or leave the login screens.
                    LoadingDialog.hideLoading();
                    checkAuthorization(activity, tokenBean);
                }
            }

            @Override
            public void onFailure(String code, String msg, Object cause) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        };
        // Only types 1, 2 and 5 can open a system by key. Any other type shows a toast without
        // calling the server.
        switch (AppConfig.getAppType()) {
            case 1:
            case 5:
                AccountApi.openSystemByKey(systemKey, callback);
                break;
            case 2:
                artisan.api.AccountApi.openSystemByKey(systemKey, callback);
                break;
            default:
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "当前终端不能授权，请联系青枫客服");
                break;
        }
    }
}
