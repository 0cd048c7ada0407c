/*
 * Exercises the refund-refusal screen against the test server. confirm taps the submit button and
 * then the dialog's right button, moving the clock one second before each so neither tap is
 * debounced. The first test confirms once with an empty reason and once with text. It then checks
 * the toasts, that exactly one refusal request was made, and the two EventBus message codes
 * collected while registered. takePhoto drives the camera path from ServerTestBase, writes a small
 * file where the camera intent asked, and delivers the result. The photo tests check that the md5
 * request and the refusal carry the photo, or that a deleted file stops both requests.
 */
package com.soltatro.library.ui.goods.activity;

import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.provider.MediaStore;
import android.widget.EditText;

import com.app.djartisan.R;
import com.soltatro.library.ServerTestBase;
import com.soltatro.library.date.CacheDirs;
import com.bravoza.frame.library.view.custom.RKFlowLayout;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Refusing an owner's refund: a reason is required after confirming; the refusal is sent, with the photos taken for it, and other screens told. */
public class RefuseRefundActivityTest extends ServerTestBase {
    private static final String REFUSE = "/v1/artisan/refund/workerRefuseRefund";
    private static final String MD5 = "/v1/artisan/resources/file/verifyObjectMd5ByPath";
    /**
     * Holds the what of each Message received while this test is registered, in delivery order.
     */
    public final List<Integer> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onEvent(Message message) {
        events.add(message.what);
    }

    @Test
    public void sendsTheReasonOnlyAfterConfirmingAndClosesOnSuccess() throws Exception {
        answers.put(REFUSE, ok("{}"));
        // Registering before the screen is built means posts from setup onward are caught;
        // unregistering after it finishes keeps this object out of later deliveries.
        EventBus.getDefault().register(this);
        RefuseRefundActivity activity = Robolectric.buildActivity(RefuseRefundActivity.class, new Intent().putExtra("refundId", "rf8")).setup().get();

        confirm(activity);
        // The first confirm has no reason text, so only this toast results and no refusal is sent.
        assertEquals("请输入拒绝理由", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edit)).setText("数量与实际不符");
        confirm(activity);
        await(activity::isFinishing);
        EventBus.getDefault().unregister(this);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        String body = request(REFUSE);
        assertTrue(body, body.contains("\"refundId\":\"rf8\"") && body.contains("\"handleResolution\":\"数量与实际不符\""));
        // Exactly one refusal request shows that the empty-reason attempt sent nothing.
        assertEquals(1, sent.stream().filter(s -> s.startsWith(REFUSE + " ")).count());
        // Exactly these two codes, in this order, and nothing else, were received while
        // registered.
        assertEquals(List.of(4387, 30583), events);
    }

    private static void confirm(RefuseRefundActivity activity) {
        pass();
        activity.findViewById(R.id.but02).performClick();
        // Read right after the tap, the latest dialog is the confirmation that the button just
        // opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        pass();
        dialog.findViewById(R.id.right_but).performClick();
    }

    /** Takes a photo through the picker's add tile and the camera, and gives the photo's file. */
    private static File takePhoto(RefuseRefundActivity activity) throws Exception {
        Intent camera = startCamera(activity, activity.findViewById(R.id.flow));
        // The camera intent's EXTRA_OUTPUT uri names the file; the test recreates it in the camera
        // cache dir under that last path segment, as a camera app would.
        File photo = new File(CacheDirs.getCameraDir(), ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment());
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        // RESULT_OK with null data, as from a camera that wrote to the output it was given.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
        return photo;
    }

    private RefuseRefundActivity openWithReason() {
        // The md5 answer supplies the object URL that the refusal must later carry.
        answers.put(MD5, ok("{\"list\":[{\"objectUrl\":\"http://obs/r.jpg\",\"objectKey\":\"k1\",\"objectName\":\"r.jpg\"}]}"));
        answers.put(REFUSE, ok("{}"));
        RefuseRefundActivity activity = Robolectric.buildActivity(RefuseRefundActivity.class, new Intent().putExtra("refundId", "rf8")).setup().get();
        ((EditText) activity.findViewById(R.id.edit)).setText("数量与实际不符");
        return activity;
    }

    @Test
    public void aPhotoTakenForTheRefusalIsShownAndSentWithIt() throws Exception {
        RefuseRefundActivity activity = openWithReason();
        File photo = takePhoto(activity);
        // Two children: the new photo alongside the tile the picker started from.
        assertEquals(2, ((RKFlowLayout) activity.findViewById(R.id.flow)).getChildCount());

        confirm(activity);
        await(activity::isFinishing);
        assertTrue(request(MD5), request(MD5).contains(photo.getName()));
        assertTrue(request(REFUSE), request(REFUSE).contains("http://obs/r.jpg"));
    }

    @Test
    public void aPhotoWhoseFileIsGoneFailsTheUploadAndSendsNothing() throws Exception {
        RefuseRefundActivity activity = openWithReason();
        // Deleting the file after the picker shows it makes the upload fail before any request is
        // sent.
        assertTrue(takePhoto(activity).delete());

        confirm(activity);
        await(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // Half a second more of idling gives any late request time to go out before asserting none
        // did.
        for (long end = System.currentTimeMillis() + 500; System.currentTimeMillis() < end; Thread.sleep(5)) {
            idle();
        }
        assertNull(request(MD5));
        assertNull(request(REFUSE));
        assertFalse(activity.isFinishing());
    }
}
