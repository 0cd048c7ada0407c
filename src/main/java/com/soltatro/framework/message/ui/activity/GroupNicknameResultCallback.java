package com.soltatro.framework.message.ui.activity;

/** Result of saving a friend's alias; handled like a group nickname. */
class GroupNicknameResultCallback extends GroupNicknameCallback {
    /**
     * This adds nothing: same result code 100 and "name" extra.
     */
    GroupNicknameResultCallback(GroupNicknameActivity activity) { super(activity); }
}
