/*
 * Callbacks that receive team members in batches: one list for members added and one for members
 * removed.
 */
package lib.base.app.im.uikit.business.team.observer;

import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

public interface TeamMemberObserver {
    void onMembersAdded(List<TeamMember> members);

    void onMembersRemoved(List<TeamMember> members);
}
