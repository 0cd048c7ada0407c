package com.soltatro.framework.push.service;

import android.app.IntentService;
import android.content.Intent;

import me.leolin.shortcutbadger.ShortcutBadger;

/** Applies the unread count to the launcher icon off the main thread (started by BadgeManager). */
public class BadgeIntentService extends IntentService {

    /**
     * IntentService needs a name for its worker thread.
     */
    public BadgeIntentService() {
        super("BadgeIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // onHandleIntent can receive a null intent, so it is checked before reading the extra.
        if (intent != null) {
            // A missing badgeCount extra applies a count of 0.
            ShortcutBadger.applyCount(getApplicationContext(), intent.getIntExtra("badgeCount", 0));
        }
    }
}
