// Stand-in for the NetEase IM SDK (AuthServiceObserver).
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ObserverList;

public class AuthServiceObserver {
    final ObserverList<StatusCode> status = new ObserverList<>();

    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) { status.register(observer, register); }
}
