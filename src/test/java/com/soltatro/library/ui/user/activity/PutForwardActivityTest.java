/*
 * Runs PutForwardActivity's cash-out flow against server answers. The screen loads the withdrawal
 * info on start and lets the user swap the card through BankCardListActivity. It checks the typed
 * amount against the limits as it changes, checks the withdrawal and sends a code. Finally it
 * posts the withdrawal in cents and opens CashOutApplySuccessActivity. The biz helper waits for a
 * given request and parses its "biz" object, so each step is checked in the order the screen sends
 * it. The second test shows that a failed info load closes the screen and opens
 * BankCardAddActivity.
 */
package com.soltatro.library.ui.user.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.library.ServerTestBase;
import com.soltatro.library.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Cash-out: the bound card and limits from the server, a card picked from the card list, the amount checked, the code sent, the withdrawal made. */
public class PutForwardActivityTest extends ServerTestBase {
    private static final String INFO = "/v1/artisan/pay/withdrawal/getWithdrawalInfo";

    /**
     * Reads a TextView's text by id. It is used for the card label and the amount hint.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void withdrawsTheCheckedAmountInCentsToTheChosenCard() throws Exception {
        // Limits are in cents: 1000 is 10.00 and 20000 is 200.00. This matches the 123.45 typed
        // later being sent as 12345.
        answers.put(INFO, ok("{\"balanceAmount\":50000,\"maxWithdrawal\":20000,\"minWithdrawal\":1000,\"mobile\":\"13800000000\","
                        + "\"bankCard\":{\"id\":\"c1\",\"bankName\":\"工商银行\",\"bankNumber\":\"6222000011112222\"}}"));
        answers.put("/v1/artisan/pay/bank/queryBankCardList", ok("{\"list\":[{\"id\":\"c2\",\"bankName\":\"建设银行\",\"bankNumber\":\"6217000033334444\"}]}"));
        answers.put("/v1/artisan/pay/withdrawal/sendWithdrawalCheckCode", ok("{\"value\":\"tok-1\"}"));
        answers.put("/v1/artisan/pay/withdrawal/checkWithdrawal", ok("{}"));
        answers.put("/v1/artisan/pay/withdrawal/artisanWithdrawal", ok("{}"));
        PutForwardActivity put = Robolectric.buildActivity(PutForwardActivity.class).setup().get();
        // After the info request, the card label shows the bank name with the last four digits:
        // 6222000011112222 gives 工商银行（2222）.
        biz(INFO);
        await(() -> text(put, R.id.text01).equals("工商银行（2222）"));

        click(put.findViewById(R.id.layout));
        Intent pick = shadowOf(put).getNextStartedActivityForResult().intent;
        BankCardListActivity list = Robolectric.buildActivity(BankCardListActivity.class, pick).setup().get();
        biz("/v1/artisan/pay/bank/queryBankCardList");
        RecyclerView cards = list.findViewById(R.id.autoRecyclerView);
        await(() -> cards.getAdapter().getItemCount() == 1);
        // The card list is measured and laid out at a fixed 1080 by 1920 so the RecyclerView
        // creates its row view. Without this, getChildAt(0) has no row to return.
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1080, 1920);
        click(cards.getChildAt(0).findViewById(R.id.layout));
        assertTrue(list.isFinishing());
        // The list's result is handed back by hand. The screen must now show the picked card:
        // 6217000033334444 gives 建设银行（4444）.
        shadowOf(put).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("建设银行（4444）", text(put, R.id.text01));

        EditText amount = put.findViewById(R.id.editText);
        // Each setText runs the amount check at once. 5 is under the 10.00 minimum, 300 is over
        // the 200.00 maximum, and 12.345 has three decimals. 123.45 passes all three.
        amount.setText("5");
        assertTrue(text(put, R.id.text03).startsWith("最低提现金额"));
        amount.setText("300");
        assertTrue(text(put, R.id.text03).startsWith("提现金额超过单次最高金额"));
        amount.setText("12.345");
        assertEquals("输入的金额请保留小数点后两位", text(put, R.id.text03));
        amount.setText("123.45");
        click(put.findViewById(R.id.next_but));

        // The check call must already use the card picked from the list, c2, not the bound c1.
        assertEquals("c2", biz("/v1/artisan/pay/withdrawal/checkWithdrawal").getString("bankCardId"));
        biz("/v1/artisan/pay/withdrawal/sendWithdrawalCheckCode");
        // Once the code is sent, the get-code button is disabled and the code entry area is shown.
        await(() -> !put.findViewById(R.id.getcode_but).isEnabled());
        assertEquals(View.VISIBLE, put.findViewById(R.id.view02).getVisibility());
        ((EditText) put.findViewById(R.id.code_edt)).setText("6666");
        click(put.findViewById(R.id.register_but));

        // The withdrawal joins the picked card, the typed code, the sendId taken from the code
        // answer's "value", and the amount in cents: 123.45 × 100 = 12345.
        JSONObject sent = biz("/v1/artisan/pay/withdrawal/artisanWithdrawal");
        assertEquals("c2", sent.getString("bankCardId"));
        assertEquals("6666", sent.getString("checkCode"));
        assertEquals("tok-1", sent.getString("sendId"));
        assertEquals(12345, sent.getLong("withdrawalAmount"));
        await(put::isFinishing);
        assertEquals(CashOutApplySuccessActivity.class.getName(), shadowOf(put).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutABoundCardItOpensAddCard() throws Exception {
        // A failure answer with this code must make the screen finish and open BankCardAddActivity
        // instead of showing the form.
        answers.put(INFO, failure("10304025"));
        PutForwardActivity put = Robolectric.buildActivity(PutForwardActivity.class).setup().get();
        biz(INFO);
        await(put::isFinishing);
        assertEquals(BankCardAddActivity.class.getName(), shadowOf(put).getNextStartedActivity().getComponent().getClassName());
    }

    private static void click(View view) {
        pass();
        view.performClick();
        idle();
    }

    /** Waits for a request to path and returns its business parameters. */
    private JSONObject biz(String path) throws Exception {
        // The parse assumes the recorded line is the path, one separator character, then the JSON
        // body, so it skips path.length() + 1 characters. request(path) is read twice because the
        // first read serves only the wait.
        await(() -> request(path) != null);
        return new JSONObject(request(path).substring(path.length() + 1)).getJSONObject("biz");
    }

    /**
     * Builds an error reply body with the given code and a fixed msg, used where ok(...) would
     * give a success.
     */
    private static String failure(String code) {
        return "{\"code\":\"" + code + "\",\"msg\":\"refused\"}";
    }
}
