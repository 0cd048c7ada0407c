/*
 * Covers three states the design upload screen can reach after it loads the form for acceptFormId
 * f3: an open form, a form already sent, and a load that failed. open stores the reply, builds the
 * activity, and waits for the scroll view to become visible as the sign the form loaded. It then
 * checks that the request named the form. Sending without a picked picture toasts 请选择设计图, whether
 * the form loaded open or failed to load. A sent form hides the send menu and lists its pictures.
 */
package com.app.djartisan.ui.designer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.soltatro.library.ServerTestBase;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

/** The design upload screen loads the form: an open form asks for pictures, a sent one shows the sent pictures. */
public class UploadDesignActivityTest extends ServerTestBase {
    private static final String GET = "/v1/artisan/design/getDesignImage";

    /**
     * Each call overwrites the stored GET reply, so a test's form state is whatever data it passes
     * in.
     */
    private UploadDesignActivity open(String data) throws Exception {
        answers.put(GET, ok(data));
        Intent intent = new Intent().putExtra("acceptFormId", "f3").putExtra("title", "设计图");
        UploadDesignActivity activity = Robolectric.buildActivity(UploadDesignActivity.class, intent).setup().get();
        // open fits only replies that make the scroll view visible, so the failed-load test builds
        // its activity itself.
        await(() -> activity.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        assertTrue(request(GET).contains("f3"));
        return activity;
    }

    private static String text(UploadDesignActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Before
    public void enableClicks() { // ButterKnife's tap guard is re-enabled by a post that an earlier test's looper dropped
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @Test
    public void anOpenFormAsksForPicturesBeforeSending() throws Exception {
        // This form has state 0, an address and square 98, and the square is shown as 面积：98㎡.
        UploadDesignActivity activity = open("{\"state\":0,\"address\":\"阳光小区3栋\",\"square\":\"98\"}");
        assertEquals("阳光小区3栋", text(activity, R.id.houseName));
        assertEquals("面积：98㎡", text(activity, R.id.square));
        pass();
        // menuText acts as the send action, and when no pictures are picked it stops with a toast.
        activity.findViewById(R.id.menuText).performClick();
        assertEquals("请选择设计图", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSentFormShowsItsPicturesAndRemark() throws Exception {
        // This form has state 1, one image and a remark.
        UploadDesignActivity activity = open("{\"state\":1,\"remark\":\"按此施工\",\"images\":[{\"imageUrl\":\"http://x/a.jpg\",\"imageName\":\"客厅\"}]}");
        assertEquals("按此施工", text(activity, R.id.remark_content));
        // A sent form hides the send menu, so it cannot be sent again.
        assertEquals(View.GONE, activity.findViewById(R.id.menuText).getVisibility());
        RecyclerView images = activity.findViewById(R.id.show_image_crv);
        // The image list is laid out before its first child is read, and that child's name shows
        // the image's imageName 客厅.
        layout(images);
        assertEquals("客厅", ((TextView) images.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void sendingAfterTheFormFailedToLoadAsksForPictures() throws Exception {
        // No GET reply is stored in this test, and the screen ends on its failed layout, as the
        // wait expects.
        Intent intent = new Intent().putExtra("acceptFormId", "f3").putExtra("title", "设计图");
        UploadDesignActivity activity = Robolectric.buildActivity(UploadDesignActivity.class, intent).setup().get();
        await(() -> activity.findViewById(R.id.load_failed_layout).getVisibility() == View.VISIBLE);
        pass();
        // Even without a loaded form, sending still checks for pictures first.
        activity.findViewById(R.id.menuText).performClick();
        assertEquals("请选择设计图", ShadowToast.getTextOfLatestToast());
    }
}
