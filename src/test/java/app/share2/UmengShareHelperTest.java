/*
 * Shares a link to QQ and expects the listener's error log, then shares a link with an empty title
 * and expects the refusal toast.
 */
package app.share2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Sharing a link: the platform's failure comes back to the share listener; a link without its text is refused. */
@RunWith(RobolectricTestRunner.class)
public class UmengShareHelperTest {

    @Test
    public void shareReportsThePlatformsFailureAndRefusesEmptyLinks() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A relative page path plus an 8x8 bitmap. The platform's failure surfaces as a log line
        // "onError:QQ" under the CustomShareListener tag.
        UmengShareHelper.shareWebLinkWithBitmap(activity, "/pages/a", "标题", "内容", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), SHARE_MEDIA.QQ);
        // The failure is delivered through the main looper, so it is run before reading the logs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("CustomShareListener").stream().anyMatch(l -> l.msg.equals("onError:QQ")));

        // The title is empty. The toast is read without idling, so the refusal must happen
        // synchronously inside shareWebLink.
        UmengShareHelper.shareWebLink(activity, "https://h5.test/a", "", "内容");
        assertEquals("分享的信息有误", ShadowToast.getTextOfLatestToast());
    }
}
