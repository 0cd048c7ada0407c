// Stand-in for the NetEase IM SDK (SystemMessageService): system messages are kept in memory, newest first.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageService {
    private final List<SystemMessage> messages = new ArrayList<>();

    /** Where a server's push would land: stores the message and tells the observers. */
    public void onReceive(SystemMessage message) {
        synchronized (this) { messages.add(0, message); }
        SystemMessageObserver o = NIMClient.getService(SystemMessageObserver.class);
        o.received.notify(message);
        o.unread.notify(querySystemMessageUnreadCountBlock());
    }

    public synchronized List<SystemMessage> querySystemMessagesBlock(int offset, int limit) {
        int from = Math.min(Math.max(offset, 0), messages.size());
        return new ArrayList<>(messages.subList(from, Math.min(from + limit, messages.size())));
    }

    public synchronized int querySystemMessageUnreadCountBlock() {
        int n = 0;
        for (SystemMessage m : messages) if (m.isUnread()) n++;
        return n;
    }

    public void resetSystemMessageUnreadCount() {
        synchronized (this) { for (SystemMessage m : messages) m.setUnread(false); }
        NIMClient.getService(SystemMessageObserver.class).unread.notify(0);
    }

    public synchronized void deleteSystemMessage(long messageId) {
        messages.removeIf(m -> m.getMessageId() == messageId);
    }

    public synchronized void setSystemMessageStatus(long messageId, SystemMessageStatus status) {
        for (SystemMessage m : messages) if (m.getMessageId() == messageId) m.setStatus(status);
    }
}
