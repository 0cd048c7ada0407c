/*
 * Handles the second step of SMS login, where the user enters the code sent to a phone.
 * startWithCode passes the phone, the sendId and optional third-party data as intent extras. The
 * screen starts a resend countdown at once and submits as soon as the code field reports that
 * input is finished. With third-party data the code is sent as a bind request, otherwise as a
 * plain code login, and success stores the phone and calls LoginHelper.checkAuthorization. A
 * resend replaces sendId, so a later submission carries the value from the newest send.
 */
package com.soltatro.library.ui.login.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.component.SmsCodeTimer;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnString;
import com.soltatro.framework.network.bean.user.AccessTokenBean;
import com.soltatro.framework.network.bean.user.po.BindNewUserByCodePo;
import com.soltatro.framework.network.bean.user.po.ShareBindAccCheckCodeLoginPo;
import com.soltatro.framework.network.bean.user.po.ThirdAuthPo;
import com.soltatro.library.R;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.CodeEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;

import app.startup.AppConfig;
import app.ui.dialog.LoadingDialog;
import app.api.account.AccountApi;
import app.api.account.AuthApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.KeyboardUtils;
import com.soltatro.library.login.LoginHelper;
import network.constants.ResultCodes;

/**
 * 输入验证码的登录页
 */
public class LoginCodeActivity extends BaseSliderActivity {
    /**
     * 返回按钮
     */
    private ImageView backView;

    /**
     * 手机号文案
     */
    private TextView phoneTitleView;

    /**
     * 验证码编辑框
     */
    private CodeEditText codeEdit;
    /**
     * 验证码倒计时按钮
     */
    private RKAnimationButton codeButton;

    /**
     * 计时器
     */
    private SmsCodeTimer countDownTimer;

    /**
     * 手机号
     */
    private String phone;

    /**
     * 第三方授权数据
     */
    private BindNewUserByCodePo bindPo;
    /**
     * 发送码Id
     */
    private String sendId;

    @Override
    protected void onCreate(Bundle savedBundle) {

        super.onCreate(savedBundle);
        setContentView(R.layout.activity_logincode);
        // These extra keys must match the ones written by startWithCode.
        phone = getIntent().getStringExtra("phone");
        sendId = getIntent().getStringExtra("sendId");
        // The JSON was written from a ThirdAuthPo and is read back as BindNewUserByCodePo, so Gson
        // fills only the fields whose names match. Without the extra, bindPo stays null and
        // submitCode uses plain login.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("data"))) {
            bindPo = new Gson().fromJson(getIntent().getStringExtra("data"),
                    new TypeToken<BindNewUserByCodePo>() {
                    }.getType());
        }
        init();
        initView();
    }

    private void init() {
        backView = findViewById(R.id.back);
        phoneTitleView = findViewById(R.id.phone);
        codeEdit = findViewById(R.id.code);
        codeButton = findViewById(R.id.code_but);
    }

    @SuppressLint("HandlerLeak")
    private void initView() {
        backView.setVisibility(View.VISIBLE);
        backView.setImageResource(R.mipmap.artisan_03);
        backView.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            onBackPressed();
        });

        phoneTitleView.setText(phone);
        // The countdown starts at once, because the caller has just sent a code before opening
        // this screen.
        countDownTimer = new SmsCodeTimer(codeButton, 1);
        countDownTimer.start();
        codeButton.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            resendCode();
        });

        // Submission starts when CodeEditText reports finished input, so there is no separate
        // login button.
        codeEdit.setOnTextFinishListener((text, length) -> submitCode());

        // Runs 300 ms after setup to hide the keyboard and give the code field focus.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                KeyboardUtils.hideKeyboard(codeEdit);
                codeEdit.requestFocus();
            }
        };
        handler.sendEmptyMessageDelayed(1, 300);

    }

    /**
     * Requests a new code for the same phone. On success the returned value replaces sendId and
     * the countdown restarts. Types 1/5 and 2 use their own APIs, and the rest only hide the
     * dialog and show a toast.
     */
    private void resendCode() {
        LoadingDialog.showLoadingById(activity, R.string.acquire);
        ResponseCallback<ReturnString> callback = new ResponseCallback<ReturnString>() {
            @Override
            public void onSuccess(ResultBean<ReturnString> data) {
                ReturnString rs = data.getData();
                if (rs == null) {
                    onFailure(ResultCodes.codeNoData, "获取验证码失败");
                    return;
                }
                LoadingDialog.hideLoading();
                // Later submissions must carry the sendId from the newest send, so it is
                // overwritten here.
                sendId = rs.getValue();
                countDownTimer.start();
            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        };
        switch (AppConfig.getAppType()) {
            case 1:
            case 5:
                AccountApi.sendLoginCheckCode(phone, callback);
                break;
            case 2:
                artisan.api.AccountApi.sendLoginCheckCode(phone, callback);
                break;
            default:
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "无此功能");
        }
    }

    /**
     * 启动验证码登录界面
     */
    public static void startWithCode(Activity activity, String phone, String sendId, ThirdAuthPo
            thirdAuthPo) {
        Intent intent = new Intent(activity, LoginCodeActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("sendId", sendId);
        // The data extra is added only when there is third-party info. Without it the new screen
        // takes the plain login path.
        if (thirdAuthPo != null) {
            intent.putExtra("data", new Gson().toJson(thirdAuthPo));
        }
        activity.startActivity(intent);
    }

    /**
     * Sends the trimmed code with the phone, the sendId and the cached city. The presence of
     * bindPo decides between a bind request and a plain code login.
     */
    private void submitCode() {
        LoadingDialog.showLoadingById(activity, R.string.register_log);
        ResponseCallback<AccessTokenBean> callback = new ResponseCallback<AccessTokenBean>() {
            @Override
            public void onSuccess(ResultBean<AccessTokenBean> data) {
                AccessTokenBean atb = data.getData();
                if (atb == null) {
                    onFailure(ResultCodes.codeNoData, "无登录信息");
                    return;
                }
                // Stores the phone as the user name so LoginActivity prefills it the next time.
                LoginCache.getInstance().setUserName(phone);
                LoadingDialog.hideLoading();
                LoginHelper.checkAuthorization(activity, atb);
            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        };
        // The bind path writes into the deserialized bindPo itself, so a resubmit overwrites the
        // same object with the newest code and sendId.
        if (bindPo != null) {
            bindPo.setCheckCode(codeEdit.getText().toString().trim());
            bindPo.setMobile(phone);
            bindPo.setSendId(sendId);
            bindPo.setCityCode(AppSettingsCache.getInstance().getCityCode());
            bindPo.setCityName(AppSettingsCache.getInstance().getCityName());
            switch (AppConfig.getAppType()) {
                case 1:
                    AuthApi.bindNewUserByCode(bindPo, callback);
                    break;
                case 2:
                    artisan.api.AuthApi.bindNewUserByCode(bindPo, callback);
                    break;
                case 5:
                    AuthApi.bindNewUserByCode(bindPo, callback);
                    break;
                default:
                    LoadingDialog.hideLoading();
                    ToastUtil.show(activity, "无此功能");
                    break;
            }
        } else {
            // A new request object is built on each submission, so no values carry over from an
            // earlier attempt.
            ShareBindAccCheckCodeLoginPo po = new ShareBindAccCheckCodeLoginPo();
            po.setCheckCode(codeEdit.getText().toString().trim());
            po.setMobile(phone);
            po.setSendId(sendId);
            po.setCityCode(AppSettingsCache.getInstance().getCityCode());
            po.setCityName(AppSettingsCache.getInstance().getCityName());
            switch (AppConfig.getAppType()) {
                case 1:
                    AccountApi.checkCodeLogin(po, callback);
                    break;
                case 2:
                    artisan.api.AccountApi.checkCodeLogin(po, callback);
                    break;
                case 5:
                    AccountApi.checkCodeLogin(po, callback);
                    break;
                default:
                    LoadingDialog.hideLoading();
                    ToastUtil.show(activity, "无此功能");
                    break;
            }
        }
    }


}
