/*
 * Detects Home and recent-apps presses by listening for the system broadcast that closes system
 * dialogs and reading its reason extra. The receiver is created only by setListener, so the calls
 * must come in this order: setListener, then register, then unregister. Before setListener, both
 * register and unregister do nothing. Registration uses the context passed to the constructor, and
 * unregistering must go through that same context.
 */
package com.soltatro.library.date;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.bravoza.frame.library.utils.Logger;

/**
 * 监听Home键和多任务键事件
 */
public class HomeWatcher {

    private static final String TAG = "HomeWatcher";
    private Context context;
    private IntentFilter filter;
    private HomeReceiver receiver;

    public HomeWatcher(Context context) {
        this.context = context;
        // Only this one action is filtered, so onReceive sees no other broadcasts.
        filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    /**
     * 下方为按钮事件监听
     */
    public interface HomePressListener {
        void onHomePressed();

        void onRecentAppsPressed();
    }

    private HomePressListener listener;

    public void setListener(HomePressListener listener) {
        this.listener = listener;
        receiver = new HomeReceiver();
    }

    class HomeReceiver extends BroadcastReceiver {
        final String reasonKey = "reason", globalActionsValue = "globalactions",
                recentAppsValue = "recentapps", homeKeyValue = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(reasonKey);
                // Broadcasts without a reason are ignored; reasons other than homekey and
                // recentapps are logged but reach no listener method.
                if (reason != null) {
                    Logger.i("action:" + action, ",reason:" + reason);
                    if (listener != null) {
                        if (reason.equals(homeKeyValue)) {
                            //短按Home键
                            listener.onHomePressed();
                        } else if (reason.equals(recentAppsValue)) {
                            //多任务键
                            listener.onRecentAppsPressed();
                        }
                    }
                }
            }
        }
    }

    public void register() {
        if (receiver != null) {
            context.registerReceiver(receiver, filter);
        }
    }

    public void unregister() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }
}
