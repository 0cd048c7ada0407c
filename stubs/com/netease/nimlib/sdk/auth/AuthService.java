// Stand-in for the NetEase IM SDK (AuthService): signs in locally, as no IM server is reachable.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NIMClientAccess;

public class AuthService {
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        // The token is never checked, unlike the real SDK.
        if (info == null || info.getAccount() == null || info.getAccount().isEmpty()) return InvocationFuture.failed(302);
        NIMClientAccess.setAccount(info.getAccount());
        NIMClient.getService(AuthServiceObserver.class).status.notify(StatusCode.LOGINED);
        return InvocationFuture.success(info);
    }

    public void logout() {
        NIMClientAccess.setAccount(null);
        NIMClient.getService(AuthServiceObserver.class).status.notify(StatusCode.UNLOGIN);
    }
}
