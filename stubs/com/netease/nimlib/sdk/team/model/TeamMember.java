// Stand-in for the NetEase IM SDK (TeamMember).
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;

public class TeamMember {
    private final String tid, account;
    private final TeamMemberType type;
    private final long joinTime = System.currentTimeMillis();
    private String teamNick;

    public TeamMember(String tid, String account, TeamMemberType type) {
        this.tid = tid;
        this.account = account;
        this.type = type;
    }

    public String getTid() { return tid; }

    public String getAccount() { return account; }

    public TeamMemberType getType() { return type; }

    public long getJoinTime() { return joinTime; }

    public String getTeamNick() { return teamNick; }

    public void setTeamNick(String n) { teamNick = n; }
}
