package library.base.app.im.kit.reminder;

import com.soltatro.framework.cache.ImCache;

/** Unread chat messages plus unread system messages; the sum is the IM count that the badges show. */
public class UnreadCountManager {
    private static final UnreadCountManager instance = new UnreadCountManager();
    private int chatUnread, systemUnread;

    public static UnreadCountManager getInstance() { return instance; }

    /** Unread system messages (friend and team requests). */
    public void setUnreadCount(int count) {
        systemUnread = count;
        publish();
    }

    public void setChatUnreadCount(int count) {
        chatUnread = count;
        publish();
    }

    /**
     * Only the system count, not the sum that the badges show.
     */
    public int getUnreadCount() { return systemUnread; }

    /**
     * Both setters republish the sum. Chat 3 and system 2 show 5.
     */
    private void publish() { ImCache.getInstance().setUnreadCountNum(chatUnread + systemUnread); }
}
