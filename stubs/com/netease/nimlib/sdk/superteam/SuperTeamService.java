// Stand-in for the NetEase IM SDK (SuperTeamService): keeps which super teams the account has joined and whom it let in.
package com.netease.nimlib.sdk.superteam;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SuperTeamService {
    private final Map<String, Set<String>> members = new HashMap<>();

    public InvocationFuture<Void> acceptInvite(String tid, String inviter) { return add(tid, NIMClient.getCurrentAccount()); }

    /**
     * Like rejectApply, this only returns success, while the SDK sends the refusal through the
     * server to the other account.
     */
    public InvocationFuture<Void> declineInvite(String tid, String inviter, String reason) { return InvocationFuture.success(null); }

    public InvocationFuture<Void> passApply(String tid, String account) { return add(tid, account); }

    public InvocationFuture<Void> rejectApply(String tid, String account, String reason) { return InvocationFuture.success(null); }

    private synchronized InvocationFuture<Void> add(String tid, String account) {
        if (tid == null || account == null) return InvocationFuture.failed(414);
        members.computeIfAbsent(tid, k -> new HashSet<>()).add(account);
        return InvocationFuture.success(null);
    }
}
