/*
 * Tests the IM and system-message screens. Events go in through the SDK service calls (onReceive,
 * onTeamUpdate, acceptInvite), and the tests then read what the lists, badge and chat screen show.
 * signedIn runs before every test to initialise the IM SDK, log in as "me" and put an access token
 * in LoginCache. The team test calls it again after acting as another account. Screen updates are
 * posted to the main looper, so tests idle it, sometimes for a second, before checking. System
 * messages come from the mock server through answers.
 */
package com.soltatro.framework.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.message.ui.activity.FriendsAddListActivity;
import com.soltatro.framework.message.ui.activity.GroupInformationActivity;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.user.AccessTokenBean;
import com.soltatro.library.R;
import com.soltatro.library.ServerTestBase;
import com.soltatro.library.ui.message.activity.SystemMessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.chat.session.ChatActivity;
import app.push.util.BadgeManager;
import app.startup.NimInitializer;
import lib.base.app.im.uikit.api.ContactSelector;

/** Message jobs through the app's own screens: IM with the SDK stand-in in place of its server, system messages from the app's server. */
public class MessagesTest extends ServerTestBase {

    /**
     * Also called from the team test to switch the IM login back to "me" after wang's setup.
     */
    @Before
    public void signedIn() {
        NimInitializer.initSdk(RuntimeEnvironment.getApplication());
        ContactSelector.login(new LoginInfo("me", "token"), new RequestCallbackWrapper<LoginInfo>() {
            // The login result is ignored; nothing here waits on it.
            @Override
            public void onResult(int code, LoginInfo result, Throwable exception) { }
        });
        LoginCache.getInstance().setAccessToken(new AccessTokenBean());
    }

    /**
     * An add-friend verification request whose sender account fills both account fields, carrying
     * "hi" as its text.
     */
    private static SystemMessage friendRequest(String from) {
        return new SystemMessage(SystemMessageType.AddFriend, from, from, null,
                new AddFriendNotify(from, AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST, "hi"));
    }

    /**
     * Index of the first row whose sender matches, or -1; callers index with the result directly.
     */
    private static int rowOf(ListAdapter adapter, String from) {
        for (int i = 0; i < adapter.getCount(); i++) if (from.equals(((SystemMessage) adapter.getItem(i)).getFromAccount())) return i;
        return -1;
    }

    @Test
    public void deliveredSystemMessageShowsInTheNewFriendsList() {
        FriendsAddListActivity activity = Robolectric.buildActivity(FriendsAddListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.messageListView);
        // Counted first because the list may already hold rows when the screen opens.
        int before = list.getAdapter().getCount();

        NIMClient.getService(SystemMessageService.class).onReceive(friendRequest("alice"));
        NIMClient.getService(SystemMessageService.class).onReceive(friendRequest("alice"));
        // Delivery to the list is posted, so the looper is idled before the counts are read.
        shadowOf(Looper.getMainLooper()).idle();

        // a newer request from the same sender replaces the older one, at the top
        assertEquals(before + 1, list.getAdapter().getCount());
        assertEquals(0, rowOf(list.getAdapter(), "alice"));
        // Once there is a row the content view is the one shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ok_layout).getVisibility());
    }

    @Test
    public void acceptingAFriendRequestAddsTheFriend() {
        // Delivered before the screen exists, so bob must come from the screen's initial load
        // rather than a live update.
        NIMClient.getService(SystemMessageService.class).onReceive(friendRequest("bob"));
        FriendsAddListActivity activity = Robolectric.buildActivity(FriendsAddListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.messageListView);
        int row = rowOf(list.getAdapter(), "bob");
        ViewGroup rowView = (ViewGroup) list.getAdapter().getView(row, null, list);
        // Child 1 of the row view is taken to be the accept button.
        Button accept = (Button) rowView.getChildAt(1);

        accept.performClick();

        // Accepting adds bob to the friend accounts and re-reads the same row to check that its
        // status became passed.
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
        // Advancing the clock a second lets delayed badge work run as well as immediately posted
        // work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, BadgeManager.getBadgeCount());
        assertEquals(View.VISIBLE, badge.getVisibility());

        // reading the chat clears its unread messages
        Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra(ChatActivity.EXTRA_ACCOUNT, "carol")).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, BadgeManager.getBadgeCount());
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void aTeamChatOpenedFromTheListSendsAsTheTeamAndNamesItsSenders() {
        // wang names himself on his own device; then he has the signed-in artisan join his team
        ContactSelector.login(new LoginInfo("wang", "token"), new RequestCallbackWrapper<LoginInfo>() {
            @Override
            public void onResult(int code, LoginInfo result, Throwable exception) { }
        });
        NIMClient.getService(UserService.class).updateUserInfo(Collections.singletonMap(UserInfoFieldEnum.Name, "王业主"));
        signedIn();
        NIMClient.getService(TeamService.class).onTeamUpdate(new Team("team7", "装修群", "wang"));
        NIMClient.getService(TeamService.class).acceptInvite("team7", "wang");
        IMMessage incoming = MessageBuilder.createTextMessage("team7", SessionTypeEnum.Team, "周五验收");
        incoming.setFromAccount("wang");
        MsgService msgService = NIMClient.getService(MsgService.class);
        msgService.onReceive(Collections.singletonList(incoming));

        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The list is taken as child 1 of the first fragment's root view.
        ListView list = (ListView) ((ViewGroup) news.getSupportFragmentManager().getFragments().get(0).getView()).getChildAt(1);
        int row = 0;
        while (!String.valueOf(list.getAdapter().getItem(row)).contains("周五验收")) row++;
        assertTrue(String.valueOf(list.getAdapter().getItem(row)).startsWith("装修群"));
        list.performItemClick(null, row, row);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(news).getNextStartedActivity()).setup().get();

        // The chat's root children are taken as title (0), message list (1) and input bar (2).
        ViewGroup root = (ViewGroup) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("装修群", ((TextView) root.getChildAt(0)).getText().toString());
        ListView messages = (ListView) root.getChildAt(1);
        ViewGroup first = (ViewGroup) messages.getAdapter().getView(0, null, messages);
        assertEquals("王业主", ((TextView) first.getChildAt(0)).getText().toString());
        ViewGroup bar = (ViewGroup) root.getChildAt(2);
        ((EditText) bar.getChildAt(0)).setText("收到，周五验收");
        bar.getChildAt(1).performClick();
        // With an anchor at time 0, QUERY_OLD and a limit of 1, the query returns the newest
        // message stored for team7, which is the one just sent.
        List<IMMessage> stored = msgService.queryMessageListExBlock(MessageBuilder.createEmptyMessage("team7", SessionTypeEnum.Team, 0), QueryDirectionEnum.QUERY_OLD, 1, true);
        assertEquals("收到，周五验收", stored.get(0).getContent());
        assertEquals(SessionTypeEnum.Team, stored.get(0).getSessionType());

        root.getChildAt(0).performClick();
        Intent group = shadowOf(chat).getNextStartedActivity();
        assertEquals(GroupInformationActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("team7", group.getStringExtra("teamId"));
    }

    @Test
    public void systemMessagesShowTheirTextsAndOnlyThoseWithACommandTheirAction() throws Exception {
        answers.put("/v1/artisan/sysMessage/querySysMsg", ok("{\"list\":[{\"title\":\"验收通过\",\"content\":\"水电阶段已验收\",\"createDate\":\"2026-12-12 10:00:00\"},"
                + "{\"title\":\"新订单\",\"content\":\"有新的抢单\",\"createDate\":\"2026-12-12 10:00:00\",\"cmd\":\"open\"}]}"));
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        idle();
        ((ListView) ((ViewGroup) news.getSupportFragmentManager().getFragments().get(0).getView()).getChildAt(1)).performItemClick(null, 0, 0);
        SystemMessageActivity screen = Robolectric.buildActivity(SystemMessageActivity.class, shadowOf(news).getNextStartedActivity()).setup().get();
        RecyclerView rows = screen.findViewById(R.id.autoRecyclerView);
        await(() -> rows.getAdapter().getItemCount() == 2);
        layout(rows);

        View first = rows.getChildAt(0);
        assertTrue(first.findViewById(R.id.msg_title).isShown());
        assertEquals("水电阶段已验收", ((TextView) first.findViewById(R.id.msg_content)).getText().toString());
        assertEquals(View.GONE, first.findViewById(R.id.layout).getVisibility());
        assertTrue(rows.getChildAt(1).findViewById(R.id.layout).isShown());
    }
}
