// Stand-in for the NetEase IM SDK (FriendService): friends, aliases and sent requests are kept in memory.
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FriendService {
    private final Map<String, Friend> friends = new LinkedHashMap<>();
    private final Map<String, String> sentRequests = new LinkedHashMap<>();

    public InvocationFuture<Void> addFriend(AddFriendData data) {
        if (data == null || data.getAccount() == null) return InvocationFuture.failed(414);
        // A direct add takes effect at once, and a verify request is only recorded, while the SDK
        // sends both through the server.
        if (data.getVerifyType() == VerifyType.DIRECT_ADD) add(data.getAccount());
        else sentRequests.put(data.getAccount(), data.getMsg());
        return InvocationFuture.success(null);
    }

    public InvocationFuture<Void> ackAddFriendRequest(String account, boolean agree) {
        if (account == null) return InvocationFuture.failed(414);
        if (agree) add(account);
        return InvocationFuture.success(null);
    }

    public InvocationFuture<Void> deleteFriend(String account) {
        if (friends.remove(account) == null) return InvocationFuture.failed(404);
        notifyChange(Collections.emptyList(), Collections.singletonList(account));
        return InvocationFuture.success(null);
    }

    public InvocationFuture<Void> updateFriendFields(String account, Map<FriendFieldEnum, Object> fields) {
        Friend f = friends.get(account);
        if (f == null) return InvocationFuture.failed(404);
        // Only ALIAS is applied and EXTENSION is ignored, while the SDK updates both fields.
        Object alias = fields.get(FriendFieldEnum.ALIAS);
        if (alias != null) f.setAlias(alias.toString());
        notifyChange(Collections.singletonList(f), Collections.emptyList());
        return InvocationFuture.success(null);
    }

    public Friend getFriendByAccount(String account) { return friends.get(account); }

    public List<String> getFriendAccounts() { return new ArrayList<>(friends.keySet()); }

    private void add(String account) {
        Friend f = friends.get(account);
        if (f == null) friends.put(account, f = new Friend(account));
        sentRequests.remove(account);
        notifyChange(Collections.singletonList(f), Collections.emptyList());
    }

    private void notifyChange(List<Friend> added, List<String> deleted) {
        NIMClient.getService(FriendServiceObserve.class).friendChanged.notify(new FriendChangedNotify(added, deleted));
    }
}
