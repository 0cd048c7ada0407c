/*
 * Feeds a user-cancelled PayResp to WXPayEntryActivity.onResp and counts which PayPresenter
 * callback fires. PayScreen, subscribed on EventBus, passes each posted Message to the presenter.
 */
package com.app.djartisan.logic.order.pay;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.app.djartisan.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A WeChat payment that WeChat reports as cancelled reaches the pay screen's presenter and stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayPresenterTest {
    /**
     * Counts bumped by the overridden presenter callbacks.
     */
    private int paid;
    private int failed;

    public static class PayScreen {
        final PayPresenter presenter;

        PayScreen(PayPresenter presenter) {
            this.presenter = presenter;
        }

        /**
         * With EventBus's default thread mode, the handler runs on the posting thread. The asserts
         * right after onResp rely on the result arriving before onResp returns.
         */
        @Subscribe
        public void onMessage(android.os.Message message) {
            presenter.handleWeChatResult(message);
        }
    }

    @Test
    public void cancelledWeChatPaymentStaysUnpaid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayScreen screen = new PayScreen(new PayPresenter(activity, "P20261212001") {
            @Override
            protected void onPayFailed() {
                failed++;
            }

            @Override
            public void onPaySuccess() {
                paid++;
            }
        });
        // The default bus is process-wide, so the screen is registered only around onResp.
        EventBus.getDefault().register(screen);
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;

        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(resp);
        EventBus.getDefault().unregister(screen);

        assertEquals(1, failed);
        assertEquals(0, paid);
    }
}
