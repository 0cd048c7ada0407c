/*
 * One test of the insurance purchase page. It waits for the pay config to fill in the insured's
 * name and the yearly price, taps the buy button, waits for the page to finish, and checks that
 * payment was started with the order number from the place-order answer.
 */
package com.app.djartisan.ui.my.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.app.djartisan.R;
import com.app.djartisan.ui.pay.activity.PayDialogActivity;
import com.soltatro.library.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Buying insurance shows the insured and the yearly price, then places the order and hands its number to payment. */
public class BuyInsuranceActivityTest extends ServerTestBase {

    @Test
    public void placesTheOrderAndOpensPayment() throws Exception {
        // insuranceMoney 12800 is shown as "128.00元/年", so the amount is in hundredths and printed
        // with two decimals.
        answers.put("/v1/artisan/worker/insurance/order/getInsurancePayConfig", ok("{\"realName\":\"张师傅\",\"cardNumber\":\"3301**********1234\",\"insuranceMoney\":12800}"));
        answers.put("/v1/artisan/worker/insurance/order/placeOrderInsurance", ok("{\"value\":\"PAY-77\"}"));
        BuyInsuranceActivity activity = Robolectric.buildActivity(BuyInsuranceActivity.class).setup().get();
        TextView price = activity.findViewById(R.id.insurance_price);
        // The price text is empty until the config answer is applied, so its length tells when the
        // page has loaded.
        await(() -> price.length() > 0);
        assertEquals("张师傅", ((TextView) activity.findViewById(R.id.user_name)).getText().toString());
        assertEquals("128.00元/年", price.getText().toString());

        activity.findViewById(R.id.but).performClick();
        // The page finishes once the order is placed, so waiting for that ensures the payment
        // intent has been started.
        await(activity::isFinishing);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayDialogActivity.class.getName(), pay.getComponent().getClassName());
        // The place-order answer's value field is passed to payment as payOrderNo.
        assertEquals("PAY-77", pay.getStringExtra("payOrderNo"));
    }
}
