package com.app.djartisan.ui.my.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.app.djartisan.R;
import com.app.djartisan.ui.my.activity.ServicePointsActivity;
import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.network.bean.user.AccessTokenBean;
import com.soltatro.library.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The mine tab shows the artisan's account and routes to service points; insurance waits for real-name certification. */
public class PersonalFragmentTest extends ServerTestBase {

    @Test
    public void showsTheAccountAndOpensServicePoints() throws Exception {
        LoginCache.getInstance().setAccessToken(new AccessTokenBean());
        answers.put("/v1/artisan/account/getUserByToken", ok("{\"uid\":5,\"realName\":\"张师傅\",\"artisanLevelName\":\"高级\",\"authenticationState\":0,"
                + "\"skillCertificationState\":4,\"serviceIntegral\":96.5,\"totalMethods\":12,\"followNumber\":7}"));
        answers.put("/v1/artisan/worker/insurance/order/getCertificateStateByToken", ok("{\"value\":-1}"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PersonalFragment()).commitNow();
        TextView insurance = host.findViewById(R.id.insurance_tv);
        await(() -> "去购买".equals(insurance.getText().toString()) && ((TextView) host.findViewById(R.id.workerName)).length() > 0);

        assertEquals("张师傅（高级工匠）", ((TextView) host.findViewById(R.id.workerName)).getText().toString());
        assertEquals("去认证", ((TextView) host.findViewById(R.id.authentication_tv)).getText().toString());
        assertEquals("认证中", ((TextView) host.findViewById(R.id.skill_tv)).getText().toString());
        assertEquals("7", ((TextView) host.findViewById(R.id.fans)).getText().toString());

        pass();
        host.findViewById(R.id.insurance_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("当前未实名认证成功", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());

        pass();
        host.findViewById(R.id.overallLayout).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ServicePointsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(((TextView) host.findViewById(R.id.overall)).getText().toString(), next.getStringExtra("serviceIntegral"));
        assertEquals("96.5", next.getStringExtra("serviceIntegral"));
    }
}
