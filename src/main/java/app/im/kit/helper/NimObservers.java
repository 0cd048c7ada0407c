package app.im.kit.helper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

import library.base.app.im.kit.reminder.UnreadCountManager;

/** Keeps the unread counts (chat and system messages) in step with the SDK. */
public class NimObservers {
    private static final Observer<List<RecentContact>> recentObserver = r ->
            UnreadCountManager.getInstance().setChatUnreadCount(NIMClient.getService(MsgService.class).getTotalUnreadCount());
    private static final Observer<Integer> systemUnreadObserver = n -> UnreadCountManager.getInstance().setUnreadCount(n);

    public static void registerAll() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
        NIMClient.getService(SystemMessageObserver.class).observeUnreadCountChange(systemUnreadObserver, true);
    }
}
