/*
 * Builds the sign-in activity, asks the share library for WEIXIN platform info through a
 * ThirdAuthListener whose success hook only records what it receives, and then idles the main
 * looper so that queued callbacks run. The test expects the listener's failure path to run: the
 * latest toast carries the failure text, and the success hook is never called.
 */
package com.soltatro.library.auth.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.app.djartisan.ui.thread.activity.AccessActivity;
import com.soltatro.framework.network.bean.user.po.ThirdAuthPo;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** WeChat sign-in can't reach a platform app here: the share stand-in's error reaches the app's listener. */
@RunWith(RobolectricTestRunner.class)
public class ThirdAuthListenerTest {

    @Test
    public void weChatSignInReportsFailureAndNeverSignsIn() {
        Activity activity = Robolectric.buildActivity(AccessActivity.class).setup().get();
        // A one-slot array lets the anonymous listener store its result where the test can read
        // it, because a captured local variable would have to be effectively final.
        ThirdAuthPo[] signedIn = new ThirdAuthPo[1];

        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new ThirdAuthListener() {
            @Override
            protected void onAuthSuccess(ThirdAuthPo auth) {
                signedIn[0] = auth;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        assertNull(signedIn[0]);
    }
}
