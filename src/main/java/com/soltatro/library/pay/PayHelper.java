/*
 * Starts payments through two SDKs. WeChat Pay goes through a PayReq sent to the WeChat app, and
 * this method reports no result. Alipay runs a blocking PayTask on a worker thread; its raw result
 * string is passed back to the calling thread, parsed into PayResult and given to the caller's
 * callback.
 */
package com.soltatro.library.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.soltatro.framework.network.bean.pay.AliPayInfoBean;
import com.soltatro.framework.network.bean.pay.WeChatPayInfoBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PayHelper {

    @SuppressLint("DefaultLocale")
    public static void payWithWeChat(Activity activity, WeChatPayInfoBean person, String appId) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
        api.registerApp(appId);
        PayReq payRequest = new PayReq();
        payRequest.appId = appId;
        payRequest.partnerId = person.getPartnerid();
        payRequest.prepayId = person.getPrepayid();
        // Fixed package value for WeChat app payments; the other fields come straight from the
        // bean.
        payRequest.packageValue = "Sign=WXPay";
        payRequest.nonceStr = person.getNoncestr();
        payRequest.timeStamp = person.getTimestamp();
        payRequest.sign = person.getSign();
        api.sendReq(payRequest);
    }

    @SuppressLint("HandlerLeak")
    public static void payWithAliPay(Activity activity, PayResultCallback callback, AliPayInfoBean person) {
        // new Handler() binds to the calling thread's Looper, so call this from a thread that has
        // one, such as the main thread; the callback then runs there.
        final Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 122) {
                    PayResult result = new PayResult((String) msg.obj);
                    String resultStatus = result.getResultStatus();
                    Message message = result.getMessage();
                    callback.onPayResult(message, resultStatus);
                }
            }
        };
        new Thread(() -> {
            PayTask alipay = new PayTask(activity);
            // pay blocks until the payment flow ends, so it runs off the calling thread.
            String result = alipay.pay(person.getSign(), true);
            Message msg = new Message();
            msg.what = 122;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }).start();
    }

    public interface PayResultCallback {
        void onPayResult(Message message,String result);
    }
}
