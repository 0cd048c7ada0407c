/*
 * The first test grants storage access, resets the speech helper's clock and collects what the
 * synthesizer's listener receives while the settings screen's voice switch is clicked twice. Only
 * the second click speaks, a direct speakIfAllowed right after it is held back, and after release
 * speech works again. The second test clicks the update entry, checks the toast and the appVerCode
 * 1 sent under sys, then stubs a forced update and checks the dialog.
 */
package com.app.djartisan.ui.my.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.app.djartisan.R;
import com.baidu.tts.client.SpeechSynthesizer;
import com.soltatro.library.ServerTestBase;

import app.speech.TtsHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Settings: the voice switch speaks through the speech engine when turned on (once a second at most, and again after a release); the update check sends the app's version and shows the server's answer. */
public class SetUpActivityTest extends ServerTestBase {
    private static final String UPDATE = "/v1/artisan/version/checkUpdateVersion";

    @Test
    public void voiceSwitchSpeaksOnlyWhenTurnedOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Zero puts the last speech far in the past, so the first allowed speech is not held back
        // by the once-a-second limit.
        ReflectionHelpers.setField(TtsHelper.getInstance(), "lastSpeakTime", 0L);
        List<String> spoken = new ArrayList<>();
        SpeechSynthesizer.getInstance().setSpeechSynthesizerListener(spoken::add);
        SetUpActivity activity = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        View voice = activity.findViewById(R.id.layout02_imge);

        voice.performClick();
        idle();
        assertEquals(0, spoken.size());
        pass();
        voice.performClick();
        idle();
        assertEquals(1, spoken.size());
        // This falls within the same second as the switch's speech, so the limit holds it back and
        // the count stays 1.
        TtsHelper.getInstance().speakIfAllowed("again");
        idle();
        assertEquals(1, spoken.size());

        TtsHelper.getInstance().release();
        // The listener and the clock are both set again after release, so a rise to 2 shows the
        // helper speaks again rather than being held by the clock.
        SpeechSynthesizer.getInstance().setSpeechSynthesizerListener(spoken::add);
        ReflectionHelpers.setField(TtsHelper.getInstance(), "lastSpeakTime", 0L);
        TtsHelper.getInstance().speakIfAllowed("after release");
        idle();
        assertEquals(2, spoken.size());
    }

    @Test
    public void updateCheckSendsTheVersionAndShowsTheAnswer() throws Exception {
        SetUpActivity activity = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        activity.findViewById(R.id.layout04).performClick();
        await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // The recorded request begins with the path and one separator character, so the JSON body
        // starts at UPDATE.length() + 1.
        JSONObject sys = new JSONObject(request(UPDATE).substring(UPDATE.length() + 1)).getJSONObject("sys");
        assertEquals(1, sys.getInt("appVerCode"));

        // isForceUpdate 1 with an apk link on the same test server, so the dialog is expected to
        // hide the decline button and show the forced one.
        answers.put(UPDATE, ok("{\"apkUrl\":\"" + server.url("/a.apk") + "\",\"upgradePoint\":\"修复问题\",\"isForceUpdate\":1}"));
        pass();
        activity.findViewById(R.id.layout04).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.update_content) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("修复问题", ((TextView) dialog.findViewById(R.id.update_content)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.update_no).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.update_force).getVisibility());
    }
}
