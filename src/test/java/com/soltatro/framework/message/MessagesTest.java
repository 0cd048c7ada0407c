package com.soltatro.framework.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.message.ui.activity.FriendsAddListActivity;
import com.soltatro.framework.network.bean.user.AccessTokenBean;
import com.soltatro.library.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

import app.chat.session.ChatActivity;
import app.push.util.BadgeManager;
import app.startup.NimInitializer;
import lib.base.app.im.uikit.api.ContactSelector;

/** IM jobs through the app's own screens, with the SDK stand-in in place of the server. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Before
    public void signedIn() {
        NimInitializer.initSdk(RuntimeEnvironment.getApplication());
        ContactSelector.login(new LoginInfo("me", "token"), new RequestCallbackWrapper<LoginInfo>() {
            @Override
            public void onResult(int code, LoginInfo result, Throwable exception) { }
        });
        LoginCache.getInstance().setAccessToken(new AccessTokenBean());
    }

    private static SystemMessage friendRequest(String from) {
        return new SystemMessage(SystemMessageType.AddFriend, from, from, null,
                new AddFriendNotify(from, AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST, "hi"));
    }

    private static int rowOf(ListAdapter adapter, String from) {
        for (int i = 0; i < adapter.getCount(); i++) if (from.equals(((SystemMessage) adapter.getItem(i)).getFromAccount())) return i;
        return -1;
    }

    @Test
    public void deliveredSystemMessageShowsInTheNewFriendsList() {
        FriendsAddListActivity activity = Robolectric.buildActivity(FriendsAddListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.messageListView);
        int before = list.getAdapter().getCount();

        NIMClient.getService(SystemMessageService.class).onReceive(friendRequest("alice"));
        NIMClient.getService(SystemMessageService.class).onReceive(friendRequest("alice"));
        shadowOf(Looper.getMainLooper()).idle();

        // a newer request from the same sender replaces the older one, at the top
        assertEquals(before + 1, list.getAdapter().getCount());
        assertEquals(0, rowOf(list.getAdapter(), "alice"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ok_layout).getVisibility());
    }

    @Test
    public void acceptingAFriendRequestAddsTheFriend() {
        NIMClient.getService(SystemMessageService.class).onReceive(friendRequest("bob"));
        FriendsAddListActivity activity = Robolectric.buildActivity(FriendsAddListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.messageListView);
        int row = rowOf(list.getAdapter(), "bob");
        ViewGroup rowView = (ViewGroup) list.getAdapter().getView(row, null, list);
        Button accept = (Button) rowView.getChildAt(1);

        accept.performClick();

        assertTrue(ContactSelector.getInstance().getFriendAccounts().contains("bob"));
        assertEquals(SystemMessageStatus.passed, ((SystemMessage) list.getAdapter().getItem(row)).getStatus());
    }

    @Test
    public void unreadBadgeFollowsUnreadMessages() {
        MsgService msgService = NIMClient.getService(MsgService.class);
        for (RecentContact c : msgService.queryRecentContactsBlock()) msgService.clearUnreadCount(c.getContactId(), c.getSessionType());
        NIMClient.getService(SystemMessageService.class).resetSystemMessageUnreadCount();
        View badge = new View(RuntimeEnvironment.getApplication());
        BadgeManager.updateBadge(badge);
        assertEquals(View.GONE, badge.getVisibility());

        msgService.onReceive(Arrays.asList(MessageBuilder.createTextMessage("carol", SessionTypeEnum.P2P, "hello"),
                MessageBuilder.createTextMessage("carol", SessionTypeEnum.P2P, "there")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, BadgeManager.getBadgeCount());
        assertEquals(View.VISIBLE, badge.getVisibility());

        // reading the chat clears its unread messages
        Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra(ChatActivity.EXTRA_ACCOUNT, "carol")).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, BadgeManager.getBadgeCount());
        assertEquals(View.GONE, badge.getVisibility());
    }
}
