/*
 * Drives the share panel: the share-content path is stubbed with landingPageType 1 and a landing
 * URL, and an image upload call is made so the panel's dialog appears. The test lays out the
 * panel's list, clicks the share image of the second row, then waits for the CustomShareListener
 * tag to log onError:WEIXIN.
 */
package app.share2;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.library.R;
import com.soltatro.library.ServerTestBase;

import app.network.eshop.ShopRequests;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The share panel: share info whose landing page type is not zero is shared to WeChat as a link. */
public class ShareHelper2Test extends ServerTestBase {

    @Test
    public void shareInfoWithALandingPageIsShared() throws Exception {
        answers.put("/v1/app/share/getShareContentByCode", ok("{\"landingPageType\":1,\"defaultImage\":0,\"title\":\"标题\",\"content\":\"内容\",\"landingUrl\":\"https://h5.test/a\"}"));
        ShopRequests.uploadCallConfigImage(1L, 2L, "c1", 3, "客厅", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        idle();
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.share_crv);
        layout(items);
        pass();
        // findViewHolderForAdapterPosition returns a holder only for laid-out rows, which is why
        // the list was laid out first.
        items.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.share_img).performClick();
        await(() -> ShadowLog.getLogsForTag("CustomShareListener").stream().anyMatch(l -> l.msg.equals("onError:WEIXIN")));
    }
}
