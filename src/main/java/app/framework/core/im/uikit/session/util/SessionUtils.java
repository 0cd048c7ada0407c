package app.framework.core.im.uikit.session.util;

import app.im.kit.helper.SessionNameProvider;
import lib.base.app.im.uikit.api.ContactSelector;

public class SessionUtils {
    public static String getUserDisplayName(String account) {
        SessionNameProvider p = ContactSelector.getSessionNameProvider();
        return (p != null ? p : new SessionNameProvider()).getSessionName(account);
    }
}
