/*
 * Checks the house basic input screen in two modes picked by executeType in open. With 0 the form
 * is editable and can be submitted. With 1 a saved form is loaded and the submit button is hidden.
 * The submit test walks the validation order, area first and rooms second, before picking rooms in
 * a dialog and submitting. The viewed-form test only reads what the loaded reply put on screen.
 * Both modes use the same order item and form ids, so each request can be checked for f8 or oi1.
 */
package com.app.djartisan.ui.craftsman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.djartisan.R;
import com.soltatro.library.ServerTestBase;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** House basic input: the area and rooms picked are submitted for the form; a viewed form shows what was saved. */
public class HouseBasicInputActivityTest extends ServerTestBase {
    private static final String INSERT = "/v1/artisan/homeInspection/insertHouseBasicInput";
    private static final String GET = "/v1/artisan/homeInspection/getHouseBasicInput";

    private static HouseBasicInputActivity open(int executeType) {
        Intent intent = new Intent().putExtra("orderItemId", "oi1").putExtra("acceptFormId", "f8").putExtra("executeType", executeType);
        return Robolectric.buildActivity(HouseBasicInputActivity.class, intent).setup().get();
    }

    @Before
    public void enableClicks() { // ButterKnife's tap guard is re-enabled by a post that an earlier test's looper dropped
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @Test
    public void submitsTheAreaAndRoomsPicked() throws Exception {
        // The insert reply is stored before any tap, so the final submit gets an answer and the
        // screen can finish.
        answers.put(INSERT, ok("null"));
        HouseBasicInputActivity activity = open(0);
        pass();
        // When nothing is filled in, submitting stops at the area check and toasts 请输入面积.
        activity.findViewById(R.id.btn).performClick();
        assertEquals("请输入面积", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.inputArea_et)).setText("98");
        pass();
        // With the area set to 98, the same button now stops at the rooms check, which shows that
        // area is validated before rooms.
        activity.findViewById(R.id.btn).performClick();
        assertEquals("请选择厅室", ShadowToast.getTextOfLatestToast());

        pass();
        activity.findViewById(R.id.address_layout).performClick();
        pass();
        // Tapping but2 in the rooms dialog gives 3 bedrooms, 3 halls and 3 toilets. These are
        // shown as 3室3厅3卫 and sent as bedroomNumber 3 and hallNumber 3.
        ShadowDialog.getLatestDialog().findViewById(R.id.but2).performClick();
        assertEquals("3室3厅3卫", ((TextView) activity.findViewById(R.id.address_tv)).getText().toString());
        pass();
        activity.findViewById(R.id.btn).performClick();
        await(activity::isFinishing);
        String sent = request(INSERT);
        // The area is sent as the string 98, as typed, and both ids come from the launch Intent.
        assertTrue(sent, sent.contains("\"inspectionSquare\":\"98\"") && sent.contains("\"bedroomNumber\":\"3\"") && sent.contains("\"hallNumber\":\"3\"")
                && sent.contains("\"acceptFormId\":\"f8\"") && sent.contains("\"orderItemId\":\"oi1\""));
    }

    @Test
    public void aViewedFormShowsTheSavedInput() throws Exception {
        // The reply gives the room counts as numbers and the area as a string. The screen shows
        // 120㎡ and 3室2厅1卫, so the area gets a ㎡ suffix and the rooms are joined in bedroom, hall,
        // toilet order.
        answers.put(GET, ok("{\"inspectionSquare\":\"120\",\"bedroomNumber\":3,\"hallNumber\":2,\"toiletNumber\":1}"));
        HouseBasicInputActivity activity = open(1);
        // The wait covers both the request being sent and the rooms text being filled, so the
        // asserts read loaded values rather than an empty form.
        await(() -> request(GET) != null && ((TextView) activity.findViewById(R.id.address_tv)).getText().length() > 0);
        assertTrue(request(GET).contains("f8"));
        assertEquals("120㎡", ((TextView) activity.findViewById(R.id.inputArea_et)).getText().toString());
        assertEquals("3室2厅1卫", ((TextView) activity.findViewById(R.id.address_tv)).getText().toString());
        // A viewed form cannot be submitted again, because its submit button is gone.
        assertEquals(View.GONE, activity.findViewById(R.id.btn).getVisibility());
    }
}
