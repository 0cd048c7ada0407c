// Stand-in for the NetEase IM SDK (UserService): user infos are kept in memory; the signed-in user's come from updateUserInfo.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserService {
    private final Map<String, NimUserInfo> users = new HashMap<>();

    public synchronized NimUserInfo getUserInfo(String account) { return users.get(account); }

    /** Known infos for the accounts; an account with none gets a bare entry (the stand-in has no server to ask). */
    public synchronized InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        List<NimUserInfo> r = new ArrayList<>();
        for (String a : accounts) {
            if (a == null) continue;
            NimUserInfo u = users.get(a);
            if (u == null) users.put(a, u = new NimUserInfo(a));
            r.add(u);
        }
        return InvocationFuture.success(r);
    }

    public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        String me = NIMClient.getCurrentAccount();
        if (me == null) return InvocationFuture.failed(1000);
        synchronized (this) {
            NimUserInfo u = users.get(me);
            if (u == null) users.put(me, u = new NimUserInfo(me));
            for (Map.Entry<UserInfoFieldEnum, Object> e : fields.entrySet()) {
                String v = e.getValue() == null ? null : e.getValue().toString();
                // Signature, gender, email, birthday and mobile are dropped here; the SDK saves
                // every field given.
                if (e.getKey() == UserInfoFieldEnum.Name) u.setName(v);
                else if (e.getKey() == UserInfoFieldEnum.AVATAR) u.setAvatar(v);
                else if (e.getKey() == UserInfoFieldEnum.EXTEND) u.setExtension(v);
            }
        }
        return InvocationFuture.success(null);
    }
}
