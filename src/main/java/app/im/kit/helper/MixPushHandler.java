package app.im.kit.helper;

import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;
import com.soltatro.framework.message.ui.activity.NewsActivity;

import java.util.Map;

/** A tapped IM push notification opens the messages screen. */
public class MixPushHandler implements MixPushMessageHandler {
    @Override
    public boolean onNotificationClicked(Context context, Map<String, String> payload) {
        context.startActivity(new Intent(context, NewsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    @Override
    public boolean cleanMixPushNotifications(int pushType) { return false; }
}
