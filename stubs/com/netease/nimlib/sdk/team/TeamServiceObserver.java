// Stand-in for the NetEase IM SDK (TeamServiceObserver).
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ObserverList;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

public class TeamServiceObserver {
    final ObserverList<List<Team>> teamUpdate = new ObserverList<>();
    final ObserverList<Team> teamRemove = new ObserverList<>();
    final ObserverList<List<TeamMember>> memberUpdate = new ObserverList<>();
    final ObserverList<List<TeamMember>> memberRemove = new ObserverList<>();

    public void observeTeamUpdate(Observer<List<Team>> o, boolean register) { teamUpdate.register(o, register); }

    public void observeTeamRemove(Observer<Team> o, boolean register) { teamRemove.register(o, register); }

    public void observeMemberUpdate(Observer<List<TeamMember>> o, boolean register) { memberUpdate.register(o, register); }

    public void observeMemberRemove(Observer<List<TeamMember>> o, boolean register) { memberRemove.register(o, register); }
}
