/*
 * Callbacks for a batch of updated teams and for one team being removed.
 */
package lib.base.app.im.uikit.business.team.observer;

import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

public interface TeamChangeObserver {
    void onTeamUpdated(List<Team> teams);

    void onTeamRemoved(Team team);
}
