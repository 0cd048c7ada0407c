// Stand-in for the NetEase IM SDK (TeamService): teams and members are kept in memory.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TeamService {
    private final Map<String, Team> teams = new LinkedHashMap<>();
    private final Map<String, Map<String, TeamMember>> members = new LinkedHashMap<>();

    public synchronized Team queryTeamBlock(String tid) { return teams.get(tid); }

    public synchronized List<TeamMember> queryMemberListBlock(String tid) {
        Map<String, TeamMember> m = members.get(tid);
        return m == null ? new ArrayList<>() : new ArrayList<>(m.values());
    }

    /**
     * Adds the accounts at once, while in the SDK this may send them invitations, depending on the
     * team's invite mode.
     */
    public InvocationFuture<List<String>> addMembers(String tid, List<String> accounts) {
        if (!teams.containsKey(tid)) return InvocationFuture.failed(803);
        for (String a : accounts) join(tid, a, TeamMemberType.Normal);
        return InvocationFuture.success(new ArrayList<>());
    }

    public InvocationFuture<Void> removeMember(String tid, String account) {
        TeamMember m;
        synchronized (this) {
            Map<String, TeamMember> map = members.get(tid);
            m = map == null ? null : map.remove(account);
            if (m != null) teams.get(tid).setMemberCount(map.size());
        }
        if (m == null) return InvocationFuture.failed(804);
        obs().memberRemove.notify(Collections.singletonList(m));
        return InvocationFuture.success(null);
    }

    /** Where a server's push of a team's info (its name) would land: keeps the team and tells the observers. */
    public void onTeamUpdate(Team team) {
        synchronized (this) { teams.put(team.getId(), team); }
        obs().teamUpdate.notify(Collections.singletonList(team));
    }

    /** Joins the signed-in account to the team that inviter asked it into. */
    public InvocationFuture<Void> acceptInvite(String tid, String inviter) {
        // An unknown team is made up here, named after its id and owned by the inviter, while the
        // SDK takes the team from the server.
        synchronized (this) { if (!teams.containsKey(tid)) teams.put(tid, new Team(tid, tid, inviter)); }
        join(tid, inviter, TeamMemberType.Owner);
        join(tid, NIMClient.getCurrentAccount(), TeamMemberType.Normal);
        return InvocationFuture.success(null);
    }

    /**
     * Like rejectApply, this only returns success, while the SDK sends the refusal through the
     * server to the other account.
     */
    public InvocationFuture<Void> declineInvite(String tid, String inviter, String reason) { return InvocationFuture.success(null); }

    public InvocationFuture<Void> passApply(String tid, String account) {
        if (!teams.containsKey(tid)) return InvocationFuture.failed(803);
        join(tid, account, TeamMemberType.Normal);
        return InvocationFuture.success(null);
    }

    public InvocationFuture<Void> rejectApply(String tid, String account, String reason) { return InvocationFuture.success(null); }

    public InvocationFuture<Void> updateMemberNick(String tid, String account, String nick) {
        TeamMember m;
        synchronized (this) {
            Map<String, TeamMember> map = members.get(tid);
            m = map == null ? null : map.get(account);
        }
        if (m == null) return InvocationFuture.failed(804);
        m.setTeamNick(nick);
        obs().memberUpdate.notify(Collections.singletonList(m));
        return InvocationFuture.success(null);
    }

    private void join(String tid, String account, TeamMemberType type) {
        if (account == null) return;
        TeamMember m;
        Team t;
        synchronized (this) {
            Map<String, TeamMember> map = members.get(tid);
            if (map == null) members.put(tid, map = new LinkedHashMap<>());
            if (map.containsKey(account)) return;
            map.put(account, m = new TeamMember(tid, account, type));
            t = teams.get(tid);
            t.setMemberCount(map.size());
        }
        obs().memberUpdate.notify(Collections.singletonList(m));
        obs().teamUpdate.notify(Collections.singletonList(t));
    }

    private static TeamServiceObserver obs() { return NIMClient.getService(TeamServiceObserver.class); }
}
