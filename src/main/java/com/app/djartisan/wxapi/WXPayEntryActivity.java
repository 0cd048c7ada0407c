/*
 * Receives WeChat SDK callbacks for this app. Every intent it gets, the first or a later one, goes
 * to handleIntent, which calls back onReq or onResp. A pay response is posted on the default
 * EventBus as a Message, and the page finishes after any response.
 */
package com.app.djartisan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import app.constants.RequestCodes;
import app.startup.ConfigHelper;

/** WeChat's pay callback entry: hands the pay response to the pay screen (PayPresenter.handleWeChatResult). */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK instance is built with the WeChat app id from ConfigHelper's platform keys.
        api = WXAPIFactory.createWXAPI(this, ConfigHelper.getPlatformKeys().getWechatId());
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are posted; subscribers pick them out by what ==
        // RequestCodes.CODE_660033 and read the BaseResp from obj.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Message message = Message.obtain();
            message.what = RequestCodes.CODE_660033;
            message.obj = resp;
            EventBus.getDefault().post(message);
        }
        // Finishing after every response type, pay or not, keeps this page from staying on screen.
        finish();
    }
}
