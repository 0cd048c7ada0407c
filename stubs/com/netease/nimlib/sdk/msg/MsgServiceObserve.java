// Stand-in for the NetEase IM SDK (MsgServiceObserve).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ObserverList;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class MsgServiceObserve {
    final ObserverList<IMMessage> status = new ObserverList<>();
    final ObserverList<List<IMMessage>> received = new ObserverList<>();
    final ObserverList<List<RecentContact>> recent = new ObserverList<>();

    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) { status.register(observer, register); }

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) { received.register(observer, register); }

    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) { recent.register(observer, register); }
}
