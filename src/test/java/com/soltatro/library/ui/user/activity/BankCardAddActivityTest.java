/*
 * Walks BankCardAddActivity through its checks in order. Binding with no name, then with no bank,
 * each stops at a toast. Only after a bank is picked from the dialog and a number typed does the
 * add request go out. The sent biz object is then read back to show that the bank id comes from
 * the chosen list entry and that spaces are stripped from the card number.
 */
package com.soltatro.library.ui.user.activity;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.soltatro.library.R;
import com.soltatro.library.ServerTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Binding a bank card: holder name and bank are required, the bank comes from the server's list, the number goes without spaces. */
public class BankCardAddActivityTest extends ServerTestBase {

    @Test
    public void bindsTheCardToTheBankPickedFromTheList() throws Exception {
        answers.put("/v1/artisan/pay/bank/queryBankList", ok("{\"list\":[{\"bankId\":\"b1\",\"bankName\":\"工商银行\"},{\"bankId\":\"b2\",\"bankName\":\"建设银行\"}]}"));
        answers.put("/v1/artisan/pay/bank/addBankCard", ok("{}"));
        BankCardAddActivity add = Robolectric.buildActivity(BankCardAddActivity.class).setup().get();
        View bind = add.findViewById(R.id.btn);
        // With both fields empty the name toast is shown, so the name check comes before the bank
        // check.
        click(bind);
        assertEquals("请填写持卡人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.name_et)).setText("张三");
        click(bind);
        assertEquals("请选择银行", ShadowToast.getTextOfLatestToast());

        click(add.findViewById(R.id.bankCardName_layout));
        // The test waits until a dialog exists and holds its but2 view before clicking it, since
        // the picker can only appear once the bank list has been answered.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.but2) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.but2)); // the wheel starts on the middle bank
        assertEquals("建设银行", ((TextView) add.findViewById(R.id.bankCardName)).getText().toString());
        ((EditText) add.findViewById(R.id.bankCardNumber)).setText("6222 0000 1111 2222");
        click(bind);

        await(() -> request("/v1/artisan/pay/bank/addBankCard") != null);
        String line = request("/v1/artisan/pay/bank/addBankCard");
        // The recorded request is a path, a space and the JSON body, and the business fields sit
        // under "biz".
        JSONObject sent = new JSONObject(line.substring(line.indexOf(' ') + 1)).getJSONObject("biz");
        assertEquals("b2", sent.getString("bankId"));
        // "6222 0000 1111 2222", typed with spaces, must arrive as the 16 digits alone.
        assertEquals("6222000011112222", sent.getString("bankNumber"));
        assertEquals("张三", sent.getString("userName"));
        await(add::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Every step of this test clicks through here, so each click is bracketed by the base's pass()
     * and idle().
     */
    private static void click(View view) {
        pass();
        view.performClick();
        idle();
    }
}
