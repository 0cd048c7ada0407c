// Stand-in for the NetEase IM SDK (Team).
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum;

public class Team {
    private final String id;
    private String name, creator;
    private int memberCount;
    private TeamInviteModeEnum inviteMode = TeamInviteModeEnum.Manager;

    public Team(String id, String name, String creator) {
        this.id = id;
        this.name = name;
        this.creator = creator;
    }

    public String getId() { return id; }

    public String getName() { return name; }

    public String getCreator() { return creator; }

    public int getMemberCount() { return memberCount; }

    public void setMemberCount(int n) { memberCount = n; }

    public TeamInviteModeEnum getTeamInviteMode() { return inviteMode; }

    public void setTeamInviteMode(TeamInviteModeEnum m) { inviteMode = m; }
}
