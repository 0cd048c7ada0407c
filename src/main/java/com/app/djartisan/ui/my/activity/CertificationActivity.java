/*
 * Extends the base certification screen only to re-declare onMessage as an EventBus main-thread
 * subscriber that hands handling to the base class.
 */
package com.app.djartisan.ui.my.activity;

import android.os.Message;

import com.soltatro.library.ui.user.activity.BaseCertificationActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CertificationActivity extends BaseCertificationActivity {
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage( Message message) {
        super.onMessage(message);
    }
}
