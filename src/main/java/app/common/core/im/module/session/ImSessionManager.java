package app.common.core.im.module.session;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.SystemMessageService;

import library.base.app.im.kit.reminder.UnreadCountManager;

/** Re-reads the unread chat and system-message counts (the home screen does it on resume). */
public class ImSessionManager {
    public static void refresh() {
        UnreadCountManager.getInstance().setChatUnreadCount(NIMClient.getService(MsgService.class).getTotalUnreadCount());
        // Both counts replace the stored values. The system-message count is a blocking query on
        // the calling thread.
        UnreadCountManager.getInstance().setUnreadCount(NIMClient.getService(SystemMessageService.class).querySystemMessageUnreadCountBlock());
    }
}
