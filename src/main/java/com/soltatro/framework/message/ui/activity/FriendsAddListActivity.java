/*
 * Shows a paged list of system notifications (friend requests, team and super-team invites and
 * join applications) read from the NIM SDK's SystemMessageService, and lets the user accept,
 * reject or delete each one. loadMessages reads pages starting at queryOffset, drops repeats using
 * handledMessageIds and verifiedAccounts, and appends the rest to messages, the list the adapter
 * displays. It then fetches user info for any senders not yet cached. Messages pushed while the
 * screen is open arrive through systemMessageObserver and are added at the top. queryOffset has to
 * match how many stored records have been consumed, so deletes lower it by one and live arrivals
 * raise it by one. Accept and reject go through respondToMessage, and its callback saves the new
 * status to the SDK and redraws only that row.
 */
package com.soltatro.framework.message.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltatro.framework.message.uikit.adapter.SystemMessageAdapter;
import com.soltatro.framework.message.uikit.adapter.SystemMessageViewHolder;
import com.soltatro.framework.message.uikit.common.ui.listview.AutoRefreshListView;
import com.soltatro.framework.message.uikit.common.ui.listview.ListViewUtil;
import com.soltatro.framework.message.uikit.common.ui.listview.MessageListView;
import com.soltatro.library.R;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.superteam.SuperTeamService;
import com.netease.nimlib.sdk.team.TeamService;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;

import app.dialog.TwoButtonDialog;
import lib.base.app.im.uikit.common.adapter.ViewHolderFactory;
import lib.base.app.im.uikit.common.adapter.ViewHolder;
import lib.base.app.im.uikit.api.ContactSelector;
import library.base.app.im.kit.reminder.UnreadCountManager;
import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FriendsAddListActivity extends BaseSliderActivity {

    private SystemMessageAdapter adapter;

    private MessageListView listView;

    /**
     * The adapter gets this same list in initAdapter, so every change made here needs a
     * refreshList call before it shows on screen.
     */
    private List<SystemMessage> messages = new ArrayList<>();

    /**
     * Holds every message id checkDuplicate has seen. It is never cleared, so a record that is
     * read again after queryOffset moves back is skipped.
     */
    private Set<Long> handledMessageIds = new HashSet<>();

    private AutoLinearLayout okLayout, emptyLayout;

    private boolean firstLoad = true;

    /**
     * Index of the next stored record to pass to querySystemMessagesBlock. Deletes lower it by one
     * and live arrivals raise it by one, so paging neither skips nor repeats records.
     */
    private int queryOffset = 0;

    private void initListView(){
        listView = findViewById(R.id.messageListView);
        // In END mode only pulling at the bottom loads more, which is why onRefreshFromStart is
        // left empty.
        listView.setMode(AutoRefreshListView.Mode.END);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new AutoRefreshListView.OnRefreshListener() {
            @Override
            public void onRefreshFromStart() { }

            @Override
            public void onRefreshFromEnd() {
                loadMessages();
            }
        });
    }
    private void refreshList(){
        // Posts to the UI thread so that SDK callbacks such as the one in requestUserInfo can call
        // this too. The empty layout replaces the list whenever the adapter has no rows.
        runOnUiThread(() -> {
            adapter.notifyDataSetChanged();
            if (adapter.getCount() > 0) {
                okLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            } else {
                okLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        });

    }

    private void initView(){
        ImageView back=(ImageView)findViewById(R.id.back);
        TextView title=(TextView)findViewById(R.id.title);
        back.setImageResource(R.mipmap.artisan_03);
        back.setOnClickListener(v -> {
            if(!ClickUtil.canClick())return;
            onBackPressed();
        });
        title.setText("新朋友");
        title.setVisibility(View.VISIBLE);

        TextView menuText = findViewById(R.id.menuText);
        menuText.setVisibility(View.VISIBLE);
        menuText.setText("添加");
        menuText.setOnClickListener(v -> {
            if(!ClickUtil.canClick())return;
            readyGo(FriendsAddActivity.class);
        });

        okLayout = findViewById(R.id.ok_layout);
        RKAnimationButton updataBut=(RKAnimationButton) findViewById(R.id.updata_but);
        emptyLayout = findViewById(R.id.layout1004);
        updataBut.setOnClickListener(view -> {
            if(!ClickUtil.canClick())return;
            readyGo(FriendsAddActivity.class);
        });

        UnreadCountManager.getInstance()
                .setUnreadCount(0);

        // The order matters: initListView needs the adapter, and loadMessages needs listView for
        // onRefreshStart.
        initAdapter();
        initListView();
        loadMessages();

        // Registers systemMessageObserver; onDestroy unregisters the same instance.
        observeSystemMessages(true);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friendsaddlist);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        observeSystemMessages(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        /**
         * 重置系统通知未读数
         */
        NIMClient.getService(SystemMessageService.class)
                .resetSystemMessageUnreadCount();
    }

    @Override
    protected void onStop() {
        super.onStop();
        /**
         * 重置系统通知未读数
         */
        NIMClient.getService(SystemMessageService.class)
                .resetSystemMessageUnreadCount();
    }

    private void initAdapter(){
        // Uses one view type and no selectable rows. The listener sends delete, accept and reject
        // to the handlers below.
        adapter=new SystemMessageAdapter(activity,messages,new ViewHolderFactory() {

            @Override
            public int getViewTypeCount() {
                return 1;
            }

            @Override
            public Class<? extends ViewHolder> getViewHolderClass(int position) {
                return SystemMessageViewHolder.class;
            }

            @Override
            public boolean isSelectable(int position) {
                return false;
            }
        },new SystemMessageViewHolder.SystemMessageListener() {
            @Override
            public void onDelete(SystemMessage message) {
                new TwoButtonDialog(activity).setTitle("删除提示").setMessage((CharSequence) "删除该条系统消息？")
                        .setConfirmText((CharSequence) "删除").setConfirmListener(view1 -> {
                            // After a delete there is one fewer stored record, so the offset moves
                            // back by one. For example, after a first load the offset is 10;
                            // deleting one shown message moves the record that was at index 10 to
                            // index 9, so the offset becomes 9.
                            NIMClient.getService(SystemMessageService.class).deleteSystemMessage(message.getMessageId());
                            queryOffset --;
                            messages.remove(message);
                            refreshList();
                            ToastUtil.show(activity,"删除成功");
                        }).show();
            }

            @Override
            public void onReject(SystemMessage message) {
                respondToMessage(message, false);
            }

            @Override
            public void onAccept(SystemMessage message) {
                respondToMessage(message, true);
            }
        });
    }


    /**
     * Finds the row by message id with a linear search and returns if the message is not in the
     * list. Only the visible view holder is updated, and only when ListViewUtil returns a
     * SystemMessageViewHolder for that index. Callers set the new status on the message object
     * before calling this.
     */
    private void refreshMessageItem(SystemMessage message) {
        long id = message.getMessageId();
        int position = -1;
        for(int i = 0;i < messages.size(); i++) {
            long itemId = messages.get(i).getMessageId();
            if(id == itemId) {
                position = i;
                break;
            }
        }

        final int index = position;
        if (index < 0) {
            return;
        }
        runOnUiThread(() -> {
                if (index < 0) {
                    return;
                }

                // 更新数据
                Object tag = ListViewUtil.getViewHolderByIndex(listView, index);
                if(tag instanceof SystemMessageViewHolder) {
                    ((SystemMessageViewHolder) tag).update(message);
                }
        });
    }

    /**
     * Returns true for an id it has already seen. Otherwise it records the id and returns false,
     * so the first call for an id also marks it as handled.
     */
    private boolean checkDuplicate(SystemMessage message) {
        if (handledMessageIds.contains(message.getMessageId())) {
            return true;
        }

        handledMessageIds.add(message.getMessageId());
        return false;
    }

    /**
     * Runs the blocking SDK query on the calling thread. It keeps reading pages of 10 until 10 new
     * messages have been added or a page comes back short.
     */
    public void loadMessages() {
        listView.onRefreshStart(AutoRefreshListView.Mode.END);

        final int limit = 10;
        boolean loadFinished;
        int msgAdded = 0;
        // Collects the distinct sender accounts of the added messages, used for the user-info
        // fetch at the end.
        List<String> needFetchUserIds = new ArrayList<>(limit);
        do {
            // 最多查询10条
            List<SystemMessage> msgs = NIMClient.getService(SystemMessageService.class)
                    .querySystemMessagesBlock(queryOffset, limit);

            // A null result is treated as an empty page; since 0 is less than the limit, loading
            // stops.
            if (msgs == null) {
                msgs = new ArrayList<>();
            }

            // 继续获取下一页
            queryOffset += msgs.size();
            // A page shorter than the limit means there are no more stored records.
            loadFinished = (msgs.size() < limit);

            int msgNotAdded = 0;

            // 过滤
            for (SystemMessage msg : msgs) {
                // 重复记录
                if (checkDuplicate(msg)) {
                    continue;
                }

                // 重复好友请求
                if (isDuplicateFriendRequest(msg)) {
                    continue;
                }

                messages.add(msg);
                msgNotAdded ++;

                // 需要获取用户信息
                if (!needFetchUserIds.contains(msg.getFromAccount())){
                    needFetchUserIds.add(msg.getFromAccount());
                }

                // msgAdded counts across all pages of this load. When it reaches 10, the offset is
                // rewound to just past the last added record. For example, the second page moves
                // the offset from 10 to 20, but the cap is hit after 3 records are added; 20 - 10
                // + 3 = 13, so the next load starts at the fourth record of that page. Records
                // filtered earlier in the page are already in handledMessageIds and are skipped
                // when read again.
                if (++msgAdded >= limit) {
                    // 回退offset，只计入本页已加入的消息
                    queryOffset -= msgs.size();
                    queryOffset += msgNotAdded;
                    loadFinished = true;
                    break;
                }
            }

            if (loadFinished) {
                break;
            }
        } while (true);

        refreshList();

        if (firstLoad) {
            firstLoad = false;
            ListViewUtil.scrollToPosition(listView, 0, 0);
        }
        // Reports how many rows this load added, next to the page size.
        listView.onRefreshComplete(msgAdded, limit, true);

        // 填充用户信息
        fetchMissingUserInfo(needFetchUserIds);
    }

    /**
     * 更新申请状态失败
     *
     * @param errCode 错误码
     * @param message 当前消息
     */
    private void expireMessage(int errCode,
                               SystemMessage message) {
        // A 408 leaves the status unchanged. Any other failure code marks the message expired,
        // both in the SDK and in the row.
        if (errCode == 408) {
            // 网络超时，不更新状态
        } else {
            SystemMessageStatus newStatus = SystemMessageStatus.expired;
            // 过期
            NIMClient.getService(SystemMessageService.class).setSystemMessageStatus(message.getMessageId(), newStatus);

            // 更新状态显示
            message.setStatus(newStatus);
            refreshMessageItem(message);
        }
    }

    /**
     * 已经有好友添加请求的信息
     */
    private Set<String> verifiedAccounts = new HashSet<>();

    /**
     * 好友请求判重
     *
     * @param message 系统消息
     * @return true为需要过滤的消息
     */
     private boolean isDuplicateFriendRequest(SystemMessage message) {
         // Only AddFriend messages can be filtered here; every other type passes.
         if (message.getType() != SystemMessageType.AddFriend) {
             return false;
         }

         AddFriendNotify attachData = (AddFriendNotify) message.getAttachObject();

         // An AddFriend message with no attachment is always filtered out.
         if (attachData == null) {
             return true;
         }

         // Other AddFriend events always pass this check.
         if (attachData.getEvent() != AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST) {
             // 另一个人发起的是直接的好友关系建立通知，不作处理
             return false;
         }

         // Keeps the first verify request this method sees from each sender and filters any later
         // ones. verifiedAccounts is never cleared, so a live request from a known sender returns
         // true, and onSystemMessageReceived then replaces the listed one.
         if (!verifiedAccounts.contains(message.getFromAccount())) {
             verifiedAccounts.add(message.getFromAccount());
             return false;
         }

         return true;
    }

    /**
     * 获取缺失的用户信息
     */
    private void fetchMissingUserInfo(List<String> userIds) {
        // 列表里展示了几个人的id，先要全部获取到用户信息
        List<String> fetchUserIds = new ArrayList<>();
        // Only accounts with no info cached in ContactSelector are requested.
        for (String account : userIds) {
            if (ContactSelector.getInstance().getUserInfo(account) == null) {
                fetchUserIds.add(account);
            }
        }

        if (!fetchUserIds.isEmpty()) {
            requestUserInfo(fetchUserIds);
        }
    }

    private void requestUserInfo(List<String> accounts) {
        ContactSelector.getInstance().getUsersInfoFromRemote(accounts, (success, uinfos, code) -> {
            // Redraws the list only when code 200 comes back with at least one user, so names and
            // avatars show up.
            if (code == 200 && uinfos != null && !uinfos.isEmpty()) {
                refreshList();
            }
        });
    }

    private void respondToMessage(SystemMessage message, boolean agreeOrReject) {
        // Success saves passed or declined, and failure goes to expireMessage. onException does
        // nothing, so the row keeps its current status.
        RequestCallback<Void> callback = new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                markMessageStatus(agreeOrReject, message);
            }

            @Override
            public void onFailed(int code) {
                expireMessage(code, message);
            }

            @Override
            public void onException(Throwable exception) {

            }
        };

        // Stays null for any other message type; then no request is sent and no callback runs.
        InvocationFuture<Void> future = null;
        TeamService teamService = NIMClient.getService(TeamService.class);
        SuperTeamService superTeamService = NIMClient.getService(SuperTeamService.class);
        String targetId = message.getTargetId();
        String account = message.getFromAccount();
        switch (message.getType()) {
            case TeamInvite:
                if (agreeOrReject) {
                    future = teamService.acceptInvite(targetId, account);
                } else {
                    future = teamService.declineInvite(targetId, account, "");
                }
                break;
            case ApplyJoinTeam:
                if (agreeOrReject) {
                    future = teamService.passApply(targetId, account);
                } else {
                    future = teamService.rejectApply(targetId, account, "");
                }
                break;
            case SuperTeamInvite:
                if (agreeOrReject) {
                    future = superTeamService.acceptInvite(targetId, account);
                } else {
                    future = superTeamService.declineInvite(targetId, account, "");
                }
                break;
            case SuperTeamApply:
                if (agreeOrReject) {
                    future = superTeamService.passApply(targetId, account);
                } else {
                    future = superTeamService.rejectApply(targetId, account, "");
                }
                break;
            case AddFriend:
                FriendService friendService = NIMClient.getService(FriendService.class);
                // Friend requests use one call for both answers, with the accept flag passed in.
                future = friendService.ackAddFriendRequest(account, agreeOrReject);
                break;
        }

        if (future != null) {
            future.setCallback(callback);
        }
    }

    /**
     * A new verify request from a sender already listed removes that sender's old request from the
     * list, then the new message is added at the top.
     */
    private void onSystemMessageReceived(SystemMessage message) {
        // 此用户已经存在好友请求，需要删除
        if (isDuplicateFriendRequest(message)) {
            // 原来好友请求
            SystemMessage msg = null;
            for (SystemMessage m : messages) {
                // 来自同一个人的由只会由一个好友请求信息
                if (m.getFromAccount().equals(message.getFromAccount())) {
                    // 是好友请求
                    if (m.getType() == SystemMessageType.AddFriend) {
                        AddFriendNotify attachData = (AddFriendNotify) m.getAttachObject();
                        if (attachData != null && attachData.getEvent() == AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST) {
                            msg = m;
                            break;
                        }
                    }
                }
            }

            if (msg != null) {
                // Removes the message from the displayed list only. The stored record stays and
                // its id is already handled, so it does not come back on later pages.
                messages.remove(msg);
            }
        }

        // offset加一，否则查询第二页时会查询到最新的数据
        queryOffset ++;

        // Live messages go to the top of the list.
        messages.add(0, message);
        refreshList();

        // 获取用户信息
        List<String> fetchUserIds = new ArrayList<>(1);
        fetchUserIds.add(message.getFromAccount());
        fetchMissingUserInfo(fetchUserIds);
    }

    /**
     * Maps accept to passed and reject to declined, saves the status to the SDK, then updates the
     * row.
     */
    private void markMessageStatus(boolean agreeOrReject, SystemMessage message) {
        // 同意或者拒绝好友请求
        SystemMessageStatus newStatus;
        if (agreeOrReject) {
            newStatus = SystemMessageStatus.passed;
        } else {
            newStatus = SystemMessageStatus.declined;
        }

        // 更新状态
        NIMClient.getService(SystemMessageService.class).setSystemMessageStatus(message.getMessageId(), newStatus);

        // 更新状态显示
        message.setStatus(newStatus);
        refreshMessageItem(message);
    }

    /*
     * ************************* 在线系统通知监听 ***************************
     */
    /**
     * 系统通知观察者
     */
    private Observer<SystemMessage> systemMessageObserver = (Observer<SystemMessage>) message -> onSystemMessageReceived(message);

    /**
     * register true starts and false stops notifications for the single systemMessageObserver
     * field, so the two calls match.
     */
    private void observeSystemMessages(boolean register) {
        NIMClient.getService(SystemMessageObserver.class).observeReceiveSystemMsg(systemMessageObserver, register);
    }

}
