/*
 * Walks the floor plan screen from load to send. The form is loaded, a picture is handed to the
 * screen through EventBus instead of a picker, a remark is typed, and the send is confirmed in a
 * dialog. Three replies are stored up front: one for loading the form, one for the md5 file check
 * and one for the send. The final checks tie the steps together. The md5 request must name the
 * temp file, and the send must carry the objectUrl from the md5 reply as imageUrl, along with the
 * remark and the form id.
 */
package com.app.djartisan.ui.designer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Message;
import android.widget.EditText;
import android.widget.TextView;

import com.app.djartisan.R;
import com.ralneno.bean.ImageAttr;
import com.soltatro.library.ServerTestBase;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The designer's floor plan: the picked picture is uploaded (known to the file server by its md5) and sent with the remark. */
public class UploadPlanActivityTest extends ServerTestBase {
    private static final String GET = "/v1/artisan/design/getIchnography";
    private static final String MD5 = "/v1/artisan/resources/file/verifyObjectMd5ByPath";
    private static final String SEND = "/v1/artisan/design/uploadIchnography";

    @Before
    public void enableClicks() { // ButterKnife's tap guard is re-enabled by a post that an earlier test's looper dropped
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @Test
    public void sendsThePickedPlanWithItsRemark() throws Exception {
        answers.put(GET, ok("{\"state\":0,\"address\":\"阳光小区\",\"square\":\"90\"}"));
        answers.put(MD5, ok("{\"list\":[{\"objectUrl\":\"http://obs/p.jpg\",\"objectKey\":\"k1\",\"objectName\":\"plan.jpg\"}]}"));
        answers.put(SEND, ok("null"));
        UploadPlanActivity activity = Robolectric.buildActivity(UploadPlanActivity.class,
                new Intent().putExtra("acceptFormId", "f4").putExtra("title", "平面图")).setup().get();
        // The wait on the house name makes sure the form reply is on screen before a picture is
        // posted.
        await(() -> "阳光小区".contentEquals(((TextView) activity.findViewById(R.id.houseName)).getText()));

        // A real temp file with three bytes is written, and its generated name is what the md5
        // request must contain.
        File picture = File.createTempFile("plan", ".jpg");
        Files.write(picture.toPath(), new byte[] {1, 2, 3});
        ImageAttr attr = new ImageAttr();
        attr.url = picture.getPath();
        Message picked = new Message();
        // The screen takes the picture from a Message with this what value and a List of ImageAttr
        // as obj. The name label reads 设计图纸（1/1） once the one picture is in.
        picked.what = 9864;
        picked.obj = List.of(attr);
        EventBus.getDefault().post(picked);
        assertEquals("设计图纸（1/1）", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        ((EditText) activity.findViewById(R.id.edit)).setText("按此布置");

        pass();
        activity.findViewById(R.id.menuText).performClick();
        pass();
        // After the dialog is confirmed, the test waits for the screen to finish before reading
        // the md5 and send requests.
        ShadowDialog.getLatestDialog().findViewById(R.id.right_but).performClick();
        await(activity::isFinishing);
        assertTrue(request(MD5), request(MD5).contains(picture.getName()));
        String sent = request(SEND);
        // imageUrl must equal the objectUrl from the md5 reply, not the local file path.
        assertTrue(sent, sent.contains("\"acceptFormId\":\"f4\"") && sent.contains("\"remark\":\"按此布置\"")
                && sent.contains("\"imageUrl\":\"http://obs/p.jpg\""));
    }
}
