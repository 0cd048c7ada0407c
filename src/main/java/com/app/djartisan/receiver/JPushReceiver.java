/*
 * Handles only the broadcast for an opened notification and returns at once for any other action.
 * The notification's extras JSON is parsed into a JPushBean with Gson. Empty extras or a parse
 * failure leave the bean null, and PushClickHandler.handlePush is still called with it, so every
 * opened notification reaches the handler.
 */
package com.app.djartisan.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.soltatro.framework.push.bean.JPushBean;

import app.push.click.PushClickHandler;
import cn.jpush.android.api.JPushInterface;

/** Receives a tapped push notification and hands its extras to PushClickHandler, which opens the screen. */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            return;
        }
        String extras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        JPushBean bean = null;
        if (!TextUtils.isEmpty(extras)) {
            try {
                bean = new Gson().fromJson(extras, JPushBean.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
        PushClickHandler.handlePush(context, bean);
    }
}
