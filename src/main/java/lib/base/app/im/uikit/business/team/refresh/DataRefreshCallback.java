package lib.base.app.im.uikit.business.team.refresh;

import java.util.List;

/** Told when user infos shown in lists have changed; data holds the accounts. */
public interface DataRefreshCallback {
    /**
     * ContactSelector calls this after each successful remote user info fetch.
     */
    void onDataChanged(List<String> data);
}
