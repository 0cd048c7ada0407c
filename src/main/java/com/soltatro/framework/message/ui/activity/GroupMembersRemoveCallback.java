package com.soltatro.framework.message.ui.activity;

import com.bravoza.frame.library.view.ToastUtil;

/** Result of removing a member in GroupMembersActivity: the member's cell goes. */
class GroupMembersRemoveCallback extends LoadingRequestCallback {
    /**
     * The cell with this account is removed on success. The cast in onDone relies on the
     * constructor taking a GroupMembersActivity.
     */
    private final String account;

    GroupMembersRemoveCallback(GroupMembersActivity activity, String account) {
        super(activity, "移除失败");
        this.account = account;
    }

    @Override
    void onDone() {
        ((GroupMembersActivity) activity).removeMemberView(account);
        ToastUtil.show(activity, "移除成功");
    }
}
