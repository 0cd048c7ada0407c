package app.framework.core.im.uikit.session.util;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import app.im.kit.helper.SessionNameProvider;
import lib.base.app.im.uikit.api.ContactSelector;

public class SessionUtils {
    public static String getUserDisplayName(String account) {
        SessionNameProvider p = ContactSelector.getSessionNameProvider();
        return (p != null ? p : new SessionNameProvider()).getSessionName(account);
    }

    /** A session's title: a team's name (its id while the team is unknown), else the user's display name. */
    public static String getSessionDisplayName(String sessionId, SessionTypeEnum type) {
        if (type != SessionTypeEnum.Team) return getUserDisplayName(sessionId);
        Team team = ContactSelector.getTeamCache().getTeam(sessionId);
        return team != null ? team.getName() : sessionId;
    }
}
