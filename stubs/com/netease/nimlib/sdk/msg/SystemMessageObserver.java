// Stand-in for the NetEase IM SDK (SystemMessageObserver).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ObserverList;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

public class SystemMessageObserver {
    final ObserverList<SystemMessage> received = new ObserverList<>();
    final ObserverList<Integer> unread = new ObserverList<>();

    public void observeReceiveSystemMsg(Observer<SystemMessage> observer, boolean register) { received.register(observer, register); }

    public void observeUnreadCountChange(Observer<Integer> observer, boolean register) { unread.register(observer, register); }
}
