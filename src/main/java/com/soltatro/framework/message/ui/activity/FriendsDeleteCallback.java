package com.soltatro.framework.message.ui.activity;

import android.app.Activity;

import com.bravoza.frame.library.view.ToastUtil;

/** Result of deleting a friend from FriendsActivity: the page closes with RESULT_OK. */
class FriendsDeleteCallback extends LoadingRequestCallback {
    FriendsDeleteCallback(Activity activity) { super(activity, "删除失败"); }

    @Override
    void onDone() {
        ToastUtil.show(activity, "删除成功");
        // The result is set before finish, so the opening screen receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
