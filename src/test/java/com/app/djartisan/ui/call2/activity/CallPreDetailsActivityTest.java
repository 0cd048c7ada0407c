/*
 * Exercises the details screen of a call taken from the grab list. The user's position is placed
 * in LocationCache before the screen loads, and the detail and accept requests are expected to
 * carry it. open stores the detail reply, starts the activity with a grab item id and a grab right
 * id, and waits for the bottom bar to become visible as the sign the details arrived. The first
 * test ignores the call through a confirm dialog. The second test taps accept twice: once it gets
 * a refusal, and once a reply that leads through a dialog to the accept request and the call
 * details screen.
 */
package com.app.djartisan.ui.call2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.djartisan.R;
import com.soltatro.framework.cache.LocationCache;
import com.soltatro.framework.message.bean.MapLocationBean;
import com.soltatro.library.ServerTestBase;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** A grab-list call's details load for the user's position; accepting checks the grab right first, ignoring confirms first. */
public class CallPreDetailsActivityTest extends ServerTestBase {
    private static final String BASE = "/v1/artisan/decorate/call/ftCallOrderArtisan/";

    @Before
    public void enableClicks() { // ButterKnife's tap guard is re-enabled by a post that an earlier test's looper dropped
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    private CallPreDetailsActivity open() throws Exception {
        // Longitude 112.9 is looked for in the detail request and the address 岳麓区 in the accept
        // request, so both requests take their values from this cached location.
        MapLocationBean here = new MapLocationBean();
        here.setLongitude(112.9);
        here.setLatitude(28.2);
        here.setAddress("岳麓区");
        LocationCache.getInstance().setLocation(here);
        // dispatchOrderId 901 is the id that the grab check and accept requests are expected to
        // send, and cancelNum 2 becomes the text 此呼叫单已累计取2次.
        answers.put(BASE + "getCallGrabOrderDetails", ok("{\"dispatchOrderId\":901,\"cancelNum\":2,\"startTypeDesc\":\"立即开工\","
                + "\"address\":\"长沙\",\"houseLat\":28.1,\"houseLng\":112.8,\"distance\":1500}"));
        // grabOrderItemId 55 is expected in the detail request, and grabRightId r9 in the ignore
        // request.
        Intent intent = new Intent().putExtra("grabOrderItemId", 55L).putExtra("grabRightId", "r9");
        CallPreDetailsActivity activity = Robolectric.buildActivity(CallPreDetailsActivity.class, intent).setup().get();
        await(() -> activity.findViewById(R.id.bottom_layout).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static void tap(Activity activity, int id) {
        pass();
        activity.findViewById(id).performClick();
    }

    /**
     * getLatestDialog gives null when no dialog has been shown, so callers must already have
     * opened the dialog whose right_but is tapped.
     */
    private static void confirmDialog() {
        pass();
        ShadowDialog.getLatestDialog().findViewById(R.id.right_but).performClick();
    }

    @Test
    public void showsTheCallAndIgnoresIt() throws Exception {
        answers.put(BASE + "ignoreCallOrder", ok("null"));
        CallPreDetailsActivity activity = open();
        // The body must hold both the grab item id and the cached longitude, and it is printed as
        // the assert message if the check fails.
        String detail = request(BASE + "getCallGrabOrderDetails");
        assertTrue(detail, detail.contains("55") && detail.contains("112.9"));
        assertEquals("此呼叫单已累计取2次", ((TextView) activity.findViewById(R.id.cancel_time)).getText().toString());
        assertEquals("立即开工", ((TextView) activity.findViewById(R.id.start_time)).getText().toString());

        tap(activity, R.id.ignore_call);
        confirmDialog();
        // Ignoring closes the screen, and the ignore request is read for the grab right id only
        // after the screen has finished.
        await(activity::isFinishing);
        assertTrue(request(BASE + "ignoreCallOrder").contains("r9"));
    }

    @Test
    public void acceptsOnlyWithAGrabRight() throws Exception {
        agree(); // the launcher names the sounds
        // With grabCode 1001 the grabTips text is only toasted, and the screen stays open, as the
        // isFinishing check confirms.
        answers.put(BASE + "checkCallGrabQualification", ok("{\"grabCode\":\"1001\",\"grabTips\":\"技能未通过\"}"));
        answers.put(BASE + "acceptCallReturnImMsg", ok("{}"));
        CallPreDetailsActivity activity = open();
        tap(activity, R.id.accept_call);
        await(() -> "技能未通过".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(request(BASE + "checkCallGrabQualification").contains("901"));
        assertFalse(activity.isFinishing());

        // The reply is replaced before the second tap, which changes the outcome. With grabCode
        // 1005 a dialog appears, and confirming it sends the accept request.
        answers.put(BASE + "checkCallGrabQualification", ok("{\"grabCode\":\"1005\",\"grabTips\":\"确认接单？\"}"));
        tap(activity, R.id.accept_call);
        // The wait needs both the dialog and its right_but to exist before confirmDialog taps the
        // button.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.right_but) != null);
        confirmDialog();
        await(activity::isFinishing);
        String accept = request(BASE + "acceptCallReturnImMsg");
        // The accept body carries the dispatch order id 901 from the detail reply and the cached
        // address 岳麓区.
        assertTrue(accept, accept.contains("901") && accept.contains("岳麓区"));
        // Accepting both finishes this screen and starts CallDetailsActivity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CallDetailsActivity.class.getName(), next.getComponent().getClassName());
    }
}
