/*
 * Starts from a logged-in state by filling LoginCache and UserCache directly, then opens
 * PersonalCenterActivity and follows its nickname row into ModifyNicknameActivity. The editor is
 * built from the profile's own launch intent, a changed name is saved, and the editor's result is
 * handed back to the profile by hand, since Robolectric does not route results between separately
 * built activities. The profile must then show the new name.
 */
package com.soltatro.library.ui.user.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.djartisan.ui.my.activity.PersonalCenterActivity;
import com.google.gson.Gson;
import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.cache.UserCache;
import com.soltatro.framework.network.bean.user.AccessTokenBean;
import com.soltatro.framework.network.bean.user.UserBean;
import com.soltatro.library.R;
import com.soltatro.library.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Personal info: the nickname is edited on its own screen, saved to the server and shown back on the profile. */
public class ModifyNicknameActivityTest extends ServerTestBase {

    @Test
    public void aSavedNicknameIsShownOnTheProfile() throws Exception {
        LoginCache.getInstance().setAccessToken(new Gson().fromJson("{\"accessToken\":\"t1\"}", AccessTokenBean.class));
        UserCache.getInstance().setUserInfo(new Gson().fromJson("{\"nickname\":\"张三\",\"mobile\":\"13800000000\"}", UserBean.class));
        answers.put("/v1/artisan/account/updateUser", ok("{}"));
        // The user lookup already answers with the new name, so the profile reads 老王 whether it
        // refreshes from the server or from the result.
        answers.put("/v1/artisan/account/getUserByToken", ok("{\"nickname\":\"老王\",\"mobile\":\"13800000000\"}"));
        PersonalCenterActivity profile = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        TextView nickname = profile.findViewById(R.id.layout02_text);
        // Before any edit, the row shows the name put into UserCache.
        assertEquals("张三", nickname.getText().toString());

        click(profile.findViewById(R.id.layout02));
        ShadowActivity.IntentForResult edit = shadowOf(profile).getNextStartedActivityForResult();
        // The profile must start the editor for a result under this request code. The same intent
        // is reused below to build the editor and to return its result.
        assertEquals(4370, edit.requestCode);
        ModifyNicknameActivity modify = Robolectric.buildActivity(ModifyNicknameActivity.class, edit.intent).setup().get();
        EditText name = modify.findViewById(R.id.name);
        assertEquals("张三", name.getText().toString());
        // The padding spaces are typed on purpose: the request below must carry the trimmed "老王".
        name.setText(" 老王 ");
        click(modify.findViewById(R.id.menuText));

        await(() -> request("/v1/artisan/account/updateUser") != null);
        assertTrue(request("/v1/artisan/account/updateUser").contains("\"nickname\":\"老王\""));
        await(modify::isFinishing);
        // The editor's own result code and intent are handed to the profile as if Android had
        // delivered them.
        shadowOf(profile).receiveResult(edit.intent, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        await(() -> nickname.getText().toString().equals("老王"));
    }

    private static void click(View view) {
        pass();
        view.performClick();
        idle();
    }
}
