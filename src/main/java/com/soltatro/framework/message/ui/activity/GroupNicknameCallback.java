package com.soltatro.framework.message.ui.activity;

import android.content.Intent;

/** Result of saving a name in GroupNicknameActivity: returns it to the caller (result code 100, extra "name"). */
class GroupNicknameCallback extends LoadingRequestCallback {
    GroupNicknameCallback(GroupNicknameActivity activity) { super(activity, "修改失败"); }

    @Override
    void onDone() {
        // The input is read, trimmed, at success time and returned under result code 100.
        activity.setResult(100, new Intent().putExtra("name", ((GroupNicknameActivity) activity).nameInput.getText().toString().trim()));
        activity.finish();
    }
}
