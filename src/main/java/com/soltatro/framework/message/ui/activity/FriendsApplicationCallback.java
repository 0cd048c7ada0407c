package com.soltatro.framework.message.ui.activity;

import com.bravoza.frame.library.view.ToastUtil;

/** Result of a friend request sent from FriendsApplicationActivity: closes the page once it is out. */
class FriendsApplicationCallback extends LoadingRequestCallback {
    FriendsApplicationCallback(FriendsApplicationActivity activity) { super(activity, "好友申请发送失败"); }

    /**
     * This runs after the loading dialog is hidden.
     */
    @Override
    void onDone() {
        ToastUtil.show(activity, "好友申请已发送");
        activity.finish();
    }
}
