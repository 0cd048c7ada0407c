package app.im.kit.helper;

import android.app.Activity;
import android.content.Context;

import com.soltatro.framework.message.ui.activity.FriendsActivity;

/** What the chat screen does when a sender is tapped: opens that user's profile. */
public class SessionEventListener {
    public void onAvatarClicked(Context context, String account) {
        if (context instanceof Activity && account != null) FriendsActivity.start(context, account);
    }
}
