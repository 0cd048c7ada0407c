// Stand-in for the NetEase IM SDK (RecentContact): one session in the recent list.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class RecentContact {
    private final String contactId;
    private final SessionTypeEnum sessionType;
    IMMessage last;
    int unread;

    public RecentContact(String contactId, SessionTypeEnum sessionType) {
        this.contactId = contactId;
        this.sessionType = sessionType;
    }

    public String getContactId() { return contactId; }

    public SessionTypeEnum getSessionType() { return sessionType; }

    public String getContent() { return last == null ? "" : last.getContent(); }

    public long getTime() { return last == null ? 0 : last.getTime(); }

    public int getUnreadCount() { return unread; }

    /**
     * Not part of the SDK's RecentContact.
     */
    public void update(IMMessage m, int unreadCount) { last = m; unread = unreadCount; }
}
