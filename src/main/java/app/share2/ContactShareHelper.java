/*
 * Lets a logged-in user share a goods SKU to one chat buddy: it opens a single-choice buddy
 * picker, then registers a listener that waits for the picker's result message. When a message
 * with the expected code and a payload arrives, the listener parses the chosen ids from JSON and
 * sends the SKU, serialized to JSON, as a share card to the first id. Only one pending listener is
 * kept in a static field. Each new call unregisters the previous one, and the listener unregisters
 * itself once it has handled a matching message.
 */
package app.share2;

import android.app.Activity;
import android.os.Message;

import androidx.annotation.NonNull;

import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.component.ChatMessageHub;
import com.soltatro.framework.message.ui.activity.ContactSelectActivity;
import com.soltatro.framework.network.bean.eshop.GoodsInfoBean;
import com.soltatro.library.base.BaseApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.startup.CallbackRegistry;
import lib.base.app.im.uikit.api.ContactSelector;
import app.base.core.im.chat.helper.BuddyMessageSender;

import java.util.List;

import app.annotation.Key;

class ContactShareHelper {

    /**
     * Listener from the most recent call; kept so the next call can remove it, and set back to
     * null once a result has been handled.
     */
    private static ChatMessageHub.MessageListener pendingListener;

    static void shareGoodsToBuddy(@Key Activity activity, @Key GoodsInfoBean.GoodsSkuBean goodsSku) {
        // When not logged in, the activity goes to attachActivity and the method returns without
        // opening the picker or registering a listener.
        if (!LoginCache.getInstance().isLoggedIn()) {
            BaseApplication.getInstance().attachActivity(activity);
            return;
        }
        ContactSelectActivity.Options selectOptions = new ContactSelectActivity.Options();
        selectOptions.title = "";
        selectOptions.type = ContactSelectActivity.SelectType.BUDDY;
        selectOptions.multiSelect = false;
        selectOptions.maxCount = 1;
        ContactSelector.start(activity, selectOptions, 1);

        // Without this removal, an earlier listener would still be registered and would react to
        // the same result message, sending the card a second time.
        if (pendingListener != null) {
            CallbackRegistry.getInstance().removeListener(pendingListener);
        }

        pendingListener = new ChatMessageHub.MessageListener() {
            @Override
            public void onMessage(@NonNull Message msg) {
                // Messages with any other code, or with no payload, return early and leave the
                // listener registered for the real result.
                if (msg.what != 6524 || msg.obj == null) return;
                try {
                    // The payload's string form must be a JSON array of strings; an empty array
                    // makes get(0) throw, which the catch swallows, so no card is sent.
                    List<String> list = new Gson().fromJson(msg.obj.toString(), new TypeToken<List<String>>() {}.getType());
                    String buddyId = list.get(0);
                    String cardJson = new Gson().toJson(goodsSku);
                    BuddyMessageSender.sendShareCard(activity, buddyId, cardJson, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Placed after the try/catch so the listener is removed even when parsing or
                // sending fails.
                CallbackRegistry.getInstance().removeListener(this);
                pendingListener = null;
            }
        };
        CallbackRegistry.getInstance().addListener(pendingListener);
    }
}
