// Stand-in for the NetEase IM SDK (IMMessage): one chat message, kept by MsgService.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.UUID;

public class IMMessage implements Serializable {
    private final String uuid = UUID.randomUUID().toString();
    private String sessionId, fromAccount, content;
    private SessionTypeEnum sessionType = SessionTypeEnum.P2P;
    private MsgDirectionEnum direct = MsgDirectionEnum.Out;
    private MsgStatusEnum status = MsgStatusEnum.sending;
    private AttachStatusEnum attachStatus = AttachStatusEnum.def;
    private MsgAttachment attachment;
    private long time = System.currentTimeMillis();

    public IMMessage(String sessionId, SessionTypeEnum type) {
        this.sessionId = sessionId;
        if (type != null) sessionType = type;
    }

    public String getSessionId() { return sessionId; }

    public SessionTypeEnum getSessionType() { return sessionType; }

    public String getFromAccount() { return fromAccount; }

    public void setFromAccount(String a) { fromAccount = a; }

    public String getContent() { return content; }

    public void setContent(String c) { content = c; }

    public MsgDirectionEnum getDirect() { return direct; }

    public void setDirect(MsgDirectionEnum d) { direct = d; }

    public void setStatus(MsgStatusEnum s) { status = s; }

    public AttachStatusEnum getAttachStatus() { return attachStatus; }

    public void setAttachStatus(AttachStatusEnum s) { attachStatus = s; }

    public MsgAttachment getAttachment() { return attachment; }

    public void setAttachment(MsgAttachment a) { attachment = a; }

    public long getTime() { return time; }

    public boolean isTheSame(IMMessage m) { return m != null && uuid.equals(m.uuid); }
}
