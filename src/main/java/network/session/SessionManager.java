/*
 * Keeps a server session and a negotiated key pair in SessionCache, and holds request callbacks
 * back while they are replaced. checkSession reads the cached session's expire and renew times and
 * starts either renewSession, which creates a new session, or requestSession, which refreshes the
 * current one. Both store the returned session and then call requestAesPassword. That method
 * generates a 2048-bit RSA key pair, sends the public key in a handshake and caches the AES
 * password the server returns. The refreshing flag keeps a second round from starting while one is
 * in flight; callbacks gathered in pendingCallbacks meanwhile are released by flushCallbacks or
 * failed through onSessionError. AppConfig.getClientType decides which SessionApi is called.
 */
package network.session;

import android.text.TextUtils;

import app.network.callback.ResponseCallback;
import network.constants.ResultCodes;
import app.startup.AppConfig;
import app.crypto.RsaUtils;
import com.soltatro.framework.cache.SessionCache;
import com.soltatro.framework.network.bean.common.AesPasswordBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.RsaKeyBean;
import com.soltatro.framework.network.bean.common.SessionBean;
import com.soltatro.library.date.DateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The constructor is private, so the only instance is the anonymous subclass that getInstance
 * creates; refreshing belongs to that instance, while pendingCallbacks is static.
 */
public abstract class SessionManager {

    //单例模式，仅维持一个实例
    private static SessionManager instance = null;
    //标志是否正在刷新session
    private boolean refreshing;
    //需要等待执行的接口回调队列
    private static final List<ResponseCallback<Object>> pendingCallbacks = new ArrayList<>();

    /**
     * 检测并刷新session，如果session不可用，则在回调方法中获取到新的session后继续执行对应的回调方法
     *
     * @param callback 等待执行的接口回调对象
     */
    public static boolean checkSession(final ResponseCallback<Object> callback) {

        //从session缓存中获取session值
        SessionBean session = SessionCache.getInstance().getSession();
        //不存在则获取session，本轮的接口回调等待执行
        if (session == null) {
            // The callback is queued by getInstance and runs once the new session and keys are
            // ready; true tells the caller to wait for it.
            getInstance(callback).renewSession();
            return true;
        }
        //session过期时间不为空并且session已经过期，则重新获取session
        if (!TextUtils.isEmpty(session.getExpireTime()) && DateFormatter.parseToMillis(session.getExpireTime()) < new Date().getTime()) {
            // Expiry is checked before the renew time, so a session past both gets a new session,
            // not a refresh. An empty time string skips its check.
            getInstance(callback).renewSession();
            return true;
        }
        //session刷新时间不为空并且已经到达刷新时间，则刷新session，本轮的接口回调等待执行
        if (!TextUtils.isEmpty(session.getRenewTime()) && DateFormatter.parseToMillis(session.getRenewTime()) < new Date().getTime()) {
            // A session past its renew time but not yet expired is refreshed, and its keys are
            // renegotiated as well.
            getInstance(callback).requestSession();
            return true;
        }
        // false means the session is usable now; the callback is not queued, and the caller goes
        // ahead itself.
        return false;
    }


    /**
     * 协商安全协议私钥
     */
    private void requestAesPassword() {
        //生成密钥对
        RsaUtils.RsaKeyPair keyPair = RsaUtils.RsaKeyPair.generateKeyPair(2048);
        // This runs only from a session onSuccess while refreshing is still true, so the flag
        // covers both the session request and this handshake.
        final RsaKeyBean keyBean = new RsaKeyBean();
        //将私钥保存在缓存中
        keyBean.setPrivateKey(keyPair.getPrivateKeyText());
        //构建公钥传递对象
        keyBean.setPublicKey(keyPair.getPublicKeyText());
        // The key pair is cached before the handshake without an AES password; onSuccess adds the
        // password and caches the bean again.
        SessionCache.getInstance().setRsaKey(keyBean);
        //将公钥发送给服务器，获取服务器生成的随机字符串
        ResponseCallback<AesPasswordBean> callback = new ResponseCallback<AesPasswordBean>() {
            @Override
            public void onSuccess(ResultBean<AesPasswordBean> result) {
                //获取服务器的随机字符串
                keyBean.setAesPassword(result.getData().getAesPassword());
                //缓存所有密钥
                SessionCache.getInstance().setRsaKey(keyBean);
                //执行等待执行的接口方法
                refreshing = false;
                // refreshing is cleared before the flush, so a released callback that checks the
                // session again is not turned away by the flag.
                flushCallbacks();
            }

            @Override
            public void onFailure(String code, String msg, Object result) {
                //出现异常
                refreshing = false;
                //根据不同的情况做不同处理
                onSessionError(code, msg, result);
            }
        };

        // Types 1 and 5 share one API; any other value matches no case and sends no handshake.
        switch (AppConfig.getClientType()) {
            case 1:
            case 5: {
                app.session.SessionApi.handshakeClientAndServer(
                        keyBean.getPublicKey(),
                        callback
                );

                break;

            }
            case 2: {
                com.soltatro.framework.network.api.session.SessionApi.handshakeClientAndServer(
                        keyBean.getPublicKey(),
                        callback
                );
                break;
            }
            case 3: {
                app.admin.session.SessionApi.handshakeClientAndServer(
                        keyBean.getPublicKey(),
                        callback
                );
                break;
            }
            case 4: {
                app.api.session.SessionApi.handshakeClient(
                        keyBean.getPublicKey(),
                        callback
                );
                break;
            }
        }
    }

    /**
     * 刷新session方法
     */
    private void requestSession() {
        // A round is already running. The caller's callback was already queued by getInstance and
        // is released when that round ends.
        if (refreshing) {
            return;
        }
        // Set before the request goes out, so calls that arrive meanwhile, including re-entrant
        // ones, return early.
        refreshing = true;
        ResponseCallback<SessionBean> callback = new ResponseCallback<SessionBean>() {
            @Override
            public void onSuccess(ResultBean<SessionBean> result) {
                // A refresh also replaces the cached key pair, since onSuccess runs the same
                // handshake as a new session.
                SessionCache.getInstance().setSession(result.getData());
                requestAesPassword();
            }

            @Override
            public void onFailure(String code, String msg, Object result) {
                // Cleared first so that renewSession, which the session-error branch calls, is not
                // blocked.
                refreshing = false;
                onSessionError(code, msg, result);
            }
        };

        switch (AppConfig.getClientType()) {
            case 1:
            case 5: {
                app.session.SessionApi.renewSession(
                        callback
                );
                break;
            }
            case 2: {
                com.soltatro.framework.network.api.session.SessionApi.renewSession(
                        callback
                );
                break;
            }
            case 3: {
                app.admin.session.SessionApi.renewSession(
                        callback
                );
                break;
            }
            case 4: {
                app.api.session.SessionApi.renewSession(
                        callback
                );
                break;
            }
        }
    }

    //********************** 子类实现部分 ************************

    //单例实现部分
    private SessionManager() {
    }

    /**
     * Creates the instance on first use and queues the callback on every call; a null callback is
     * not queued.
     */
    private static SessionManager getInstance(ResponseCallback<Object> callback) {
        if (instance == null) {
            instance = new SessionManager() {

                //刷新Session时出现了异常
                @Override
                protected void onSessionError(String code, String msg, Object result) {
                    //根据不同的Code码作不同处理
                    switch (code) {
                        //session相关错误则清空所有key对，重新获取key
                        case ResultCodes.codeSessionExpired:
                        case ResultCodes.codeSessionLost:
                        case ResultCodes.codeSessionInvalid: {
                            //清空session及key对
                            SessionCache.getInstance().setSession(null);
                            // Pending callbacks are not failed here; they stay queued for the new
                            // round that renewSession starts.
                            SessionCache.getInstance().setRsaKey(null);
                            //重新获取session以及密钥对
                            renewSession();
                            break;
                        }
                        //其他情况则直接回调所有排队的回调，并返回错误信息
                        default: {
                            // For any other code, each queued callback gets the server's code, msg
                            // and result, and the queue is then emptied so that none is called
                            // twice.
                            for (ResponseCallback<Object> pending : pendingCallbacks) {
                                pending.onFailure(code, msg, result);
                            }
                            pendingCallbacks.clear();
                        }
                    }
                }

                //刷新session及密钥成功时执行排队的回调方法
                @Override
                protected void flushCallbacks() {
                    //执行等待执行的回调方法
                    for (ResponseCallback<Object> pending : pendingCallbacks) {
                        // Queued callbacks receive null instead of a ResultBean, so their
                        // onSuccess must accept null.
                        pending.onSuccess(null);
                    }
                    pendingCallbacks.clear();
                }
            };
        }
        if (callback != null) {
            pendingCallbacks.add(callback);
        }
        return instance;
    }

    /**
     * 重新获取session
     */
    void renewSession() {
        // Shares the refreshing flag with requestSession, so neither starts while a round from the
        // other is in flight.
        if (refreshing) {
            return;
        }
        refreshing = true;
        ResponseCallback<SessionBean> callback = new ResponseCallback<SessionBean>() {
            @Override
            public void onSuccess(ResultBean<SessionBean> result) {
                SessionCache.getInstance().setSession(result.getData());
                requestAesPassword();
            }

            @Override
            public void onFailure(String code, String msg, Object result) {
                refreshing = false;
                onSessionError(code, msg, result);
            }
        };

        // Maps client types to the same SessionApi classes as the other switches, but calls
        // createSession instead of renewSession.
        switch (AppConfig.getClientType()) {
            case 2: {
                com.soltatro.framework.network.api.session.SessionApi.createSession(
                        callback
                );
                break;
            }
            case 3: {
                app.admin.session.SessionApi.createSession(
                        callback
                );
                break;
            }
            case 1:
            case 5: {
                app.session.SessionApi.createSession(
                        callback
                );
                break;
            }
            case 4: {
                app.api.session.SessionApi.createSession(
                        callback
                );

                break;
            }
        }
    }

    /**
     * session获取或刷新异常时执行的回调方法
     *
     * @param code   错误码
     * @param msg    提示
     * @param result 附加对象
     */
    protected abstract void onSessionError(String code, String msg, Object result);

    /**
     * 刷新完session成功时执行的回调方法
     */
    protected abstract void flushCallbacks();


}
