// Stand-in for the NetEase IM SDK (MsgService): sessions and their messages are kept in memory; attachments are fetched from their url.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MsgService {
    private final Map<String, List<IMMessage>> sessions = new LinkedHashMap<>();
    private final Map<String, RecentContact> recents = new LinkedHashMap<>();

    /**
     * Marks the message sent at once and keeps it only in memory, while the SDK delivers it to the
     * server and reports success or failure later.
     */
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        message.setStatus(MsgStatusEnum.success);
        store(message, false);
        obs().status.notify(message);
        return InvocationFuture.success(null);
    }

    /** Where a server's push would land: stores incoming messages as unread and tells the observers. */
    public void onReceive(List<IMMessage> messages) {
        for (IMMessage m : messages) {
            m.setDirect(MsgDirectionEnum.In);
            if (m.getFromAccount() == null || m.getSessionType() == SessionTypeEnum.P2P) m.setFromAccount(m.getSessionId());
            m.setStatus(MsgStatusEnum.unread);
            store(m, true);
        }
        obs().received.notify(messages);
    }

    /**
     * Ignores where the anchor sits and the direction, returning the newest limit messages of its
     * session, while the SDK returns messages older or newer than the anchor.
     */
    public synchronized List<IMMessage> queryMessageListExBlock(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        List<IMMessage> list = sessions.get(anchor.getSessionId());
        if (list == null) return new ArrayList<>();
        List<IMMessage> r = new ArrayList<>(list.subList(Math.max(0, list.size() - limit), list.size()));
        if (!asc) Collections.reverse(r);
        return r;
    }

    public synchronized List<RecentContact> queryRecentContactsBlock() {
        List<RecentContact> r = new ArrayList<>(recents.values());
        r.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        return r;
    }

    public synchronized int getTotalUnreadCount() {
        int n = 0;
        for (RecentContact c : recents.values()) n += c.getUnreadCount();
        return n;
    }

    public void clearUnreadCount(String sessionId, SessionTypeEnum type) {
        RecentContact c;
        synchronized (this) {
            c = recents.get(sessionId);
            if (c == null || c.getUnreadCount() == 0) return;
            c.update(lastOf(sessionId), 0);
        }
        obs().recent.notify(Collections.singletonList(c));
    }

    /**
     * thumb is ignored and the full file is fetched, while the SDK fetches only a thumbnail when
     * thumb is true.
     */
    public InvocationFuture<Void> downloadAttachment(IMMessage message, boolean thumb) {
        if (!(message.getAttachment() instanceof FileAttachment)) return InvocationFuture.failed(414);
        FileAttachment a = (FileAttachment) message.getAttachment();
        message.setAttachStatus(AttachStatusEnum.transferring);
        new Thread(() -> {
            boolean ok = a.getPath() != null;
            if (!ok && a.getUrl() != null && a.getPathForSave() != null) {
                File target = new File(a.getPathForSave());
                if (target.getParentFile() != null) target.getParentFile().mkdirs();
                try (InputStream in = new URL(a.getUrl()).openStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    a.setPath(target.getPath());
                    ok = true;
                } catch (Exception e) {
                    target.delete();
                }
            }
            message.setAttachStatus(ok ? AttachStatusEnum.transferred : AttachStatusEnum.fail);
            obs().status.notify(message);
        }).start();
        return InvocationFuture.success(null);
    }

    private void store(IMMessage m, boolean unread) {
        RecentContact c;
        synchronized (this) {
            List<IMMessage> list = sessions.get(m.getSessionId());
            if (list == null) sessions.put(m.getSessionId(), list = new ArrayList<>());
            list.add(m);
            c = recents.get(m.getSessionId());
            if (c == null) recents.put(m.getSessionId(), c = new RecentContact(m.getSessionId(), m.getSessionType()));
            c.update(m, c.getUnreadCount() + (unread ? 1 : 0));
        }
        obs().recent.notify(Collections.singletonList(c));
    }

    private IMMessage lastOf(String sessionId) {
        List<IMMessage> list = sessions.get(sessionId);
        return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
    }

    private static MsgServiceObserve obs() { return NIMClient.getService(MsgServiceObserve.class); }
}
