/*
 * A response callback typed to Object that holds the SetUpActivity it was created for; its success
 * and failure handlers leave both the activity and the result untouched.
 */
package com.app.djartisan.ui.my.activity;

import com.soltatro.framework.network.bean.common.ResultBean;

import app.network.callback.ResponseCallback;

 class SetUpRequestCallback extends ResponseCallback<Object> {
    final SetUpActivity activity;

    SetUpRequestCallback(SetUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResultBean<Object> data) {
    }

    @Override
    public void onFailure(String code, String msg, Object data) {
    }
}
