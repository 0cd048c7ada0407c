/*
 * Uses the replies map, click and await inherited from ScreenServerTest. Each step builds a
 * screen, fills some fields or none, and clicks the submit control. The toast must then equal the
 * hint of the field being rejected. assertToast clears earlier toasts first, so a toast left over
 * from a previous step cannot make a check pass.
 */
package com.app.djartisan;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.app.djartisan.ui.designer.activity.ConfirmationInformationActivity;
import com.app.djartisan.ui.skill.activity.SkillEnrollActivity;
import com.soltatro.library.ui.login.activity.AuthBindingActivity;
import com.soltatro.library.ui.login.activity.ForgetActivity;
import com.soltatro.library.ui.login.activity.LoginActivity;
import com.soltatro.library.ui.user.activity.ModifyNicknameActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The checks that tell the user what is missing by the input's own hint: login, forgotten password, binding, nickname, skill enrolment, house details. */
public class InputHintsTest extends ScreenServerTest {

    @Test
    public void eachCheckToastsTheHintOfTheInputItRejects() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone02)).setText("139123");
        assertToast("请输入手机号", login.findViewById(R.id.login));
        // Switches the login form to password mode, which uses a different phone field (phone, not
        // phone02).
        click(login.findViewById(R.id.code2pwd_but));
        ((EditText) login.findViewById(R.id.phone)).setText("13800000000");
        assertToast("请输入密码", login.findViewById(R.id.login));

        Activity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        // Phone left empty when asking for a code.
        assertToast("请输入手机号", forget.findViewById(R.id.code_but));
        ((EditText) forget.findViewById(R.id.phone)).setText("13800000000");
        // Phone filled but the code left empty.
        assertToast("请输入验证码", forget.findViewById(R.id.but));

        Activity binding = Robolectric.buildActivity(AuthBindingActivity.class).setup().get();
        ((EditText) binding.findViewById(R.id.phone02)).setText("139123");
        assertToast("请输入手机号", binding.findViewById(R.id.login));

        Activity nickname = Robolectric.buildActivity(ModifyNicknameActivity.class).setup().get();
        // Saving with the nickname left empty.
        assertToast("请输入昵称", nickname.findViewById(R.id.menuText));

        // The apply check reply pre-fills the enrolment form's mobile field with a six-digit
        // number.
        replies.put("/v1/artisan/authenticate/apply/applyAuthenticateCheck", "{\"status\":4,\"userMobile\":\"139123\"}");
        Activity enrol = Robolectric.buildActivity(SkillEnrollActivity.class, new Intent().putExtra("skillPackageId", 5L)).setup().get();
        EditText mobile = enrol.findViewById(R.id.mobile);
        // Waits until the reply has filled the field, so the click below checks the pre-filled
        // number, not an empty field.
        await(() -> mobile.length() > 0);
        assertToast("请输入手机号", enrol.findViewById(R.id.submit_but));

        Activity house = Robolectric.buildActivity(ConfirmationInformationActivity.class, new Intent().putExtra("houseId", "h3")).setup().get();
        // Submitting before a residential community is chosen.
        assertToast("请选择小区", house.findViewById(R.id.but));
    }

    private static void assertToast(String hint, View button) {
        // Clearing first means a click that shows no toast reads null and fails the comparison.
        ShadowToast.reset();
        click(button);
        assertEquals(hint, ShadowToast.getTextOfLatestToast());
    }
}
