// Stand-in for the NetEase IM SDK (SystemMessage): a friend or team request or notice.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicLong;

public class SystemMessage implements Serializable {
    private static final AtomicLong ids = new AtomicLong();
    private final long messageId = ids.incrementAndGet();
    private final SystemMessageType type;
    private final String fromAccount, targetId, content;
    private final Object attachObject;
    private SystemMessageStatus status = SystemMessageStatus.init;
    private boolean unread = true;

    public SystemMessage(SystemMessageType type, String fromAccount, String targetId, String content, Object attachObject) {
        this.type = type;
        this.fromAccount = fromAccount;
        this.targetId = targetId;
        this.content = content;
        this.attachObject = attachObject;
    }

    public long getMessageId() { return messageId; }

    public SystemMessageType getType() { return type; }

    public String getFromAccount() { return fromAccount; }

    public String getTargetId() { return targetId; }

    public String getContent() { return content; }

    public Object getAttachObject() { return attachObject; }

    public SystemMessageStatus getStatus() { return status; }

    public void setStatus(SystemMessageStatus status) { this.status = status; }

    public boolean isUnread() { return unread; }

    public void setUnread(boolean unread) { this.unread = unread; }
}
