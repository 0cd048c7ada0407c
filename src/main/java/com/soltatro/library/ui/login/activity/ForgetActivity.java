/*
 * Runs a password-reset screen: the user enters a phone number, requests a verification code, then
 * submits that code with a new password typed twice. onCreate reads the optional phone extra,
 * binds the views in init and wires the listeners in initView. A TextWatcher shared by the four
 * inputs restyles the submit button as the user types. sendVerifyCode stores the verifyKey
 * returned by the server, starts the SmsCodeTimer and sets codeSent. getActivityName later sends
 * the phone, code, verifyKey and password to the account API chosen by AppConfig.getType(), and
 * codeSent makes back navigation ask for confirmation.
 */
package com.soltatro.library.ui.login.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltatro.framework.component.SmsCodeTimer;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnString;
import com.soltatro.library.R;
import app.ui.activity.BaseActivity;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.bravoza.frame.library.utils.RKProjectUtil;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;

import app.startup.AppConfig;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.ui.dialog.LoadingDialog;
import app.dialog.TwoButtonDialog;
import network.constants.ResultCodes;

public class ForgetActivity extends BaseActivity {

    private ImageView backImage;
    private TextView titleText;
    private ClearWriteEditText phoneEdit;
    private ClearWriteEditText codeEdit;
    private RKAnimationButton codeButton;
    private ClearWriteEditText passwordEdit;
    private ClearWriteEditText confirmPasswordEdit;
    private RKAnimationButton submitButton;
    private SmsCodeTimer countDown;
    // Set once a verification code was requested; leaving then asks for confirmation
    private boolean codeSent;
    // Value returned with the verification code, sent back when changing the password
    private String verifyKey;
    /**
     * Phone number passed in through start(); when it is non-empty, initView prefills the phone
     * field with it.
     */
    private String phone;

    /**
     * Looks up every widget in activity_forget, so it must run after setContentView and before
     * initView, which dereferences these fields.
     */
    private void init() {
        backImage = (ImageView) findViewById(R.id.back);
        titleText = (TextView) findViewById(R.id.title);
        phoneEdit = (ClearWriteEditText) findViewById(R.id.phone);
        codeEdit = (ClearWriteEditText) findViewById(R.id.code);
        codeButton = (RKAnimationButton) findViewById(R.id.code_but);
        passwordEdit = (ClearWriteEditText) findViewById(R.id.pwd);
        confirmPasswordEdit = (ClearWriteEditText) findViewById(R.id.pwd2);
        submitButton = (RKAnimationButton) findViewById(R.id.but);
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        if (!TextUtils.isEmpty(phone)) {
            phoneEdit.setText(phone);
        }
        titleText.setText("找回密码");
        titleText.setVisibility(View.VISIBLE);
        backImage.setImageResource(R.mipmap.artisan_03);
        backImage.setOnClickListener(v -> {
            if (!ClickUtil.checkClick()) {
                return;
            }
            onBackPressed();
        });
        phoneEdit.addTextChangedListener(textWatcher);
        passwordEdit.addTextChangedListener(textWatcher);
        codeEdit.addTextChangedListener(textWatcher);
        confirmPasswordEdit.addTextChangedListener(textWatcher);

        // The timer is bound to codeButton and is started only after a code request returns data.
        countDown = new SmsCodeTimer(codeButton);

        // Skips the click when ClickUtil.checkClick returns false. Otherwise it requires a
        // non-empty phone that RKProjectUtil accepts before requesting a code, and an empty field
        // shows the field's own hint as the toast.
        codeButton.setOnClickListener(v -> {
            if (!ClickUtil.checkClick()) {
                return;
            }
            if (TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
                ToastUtil.show(activity, phoneEdit.getHint().toString());
            } else if (!new RKProjectUtil().checkPhoneNumber(phoneEdit.getText().toString().trim())) {
                ToastUtil.show(activity, "请输入正确的手机号");
            } else {
                sendVerifyCode();
            }
        });
        // Checks in order and stops at the first failure with a toast: phone present, phone
        // format, code present, each password at least 6 characters, then trimmed passwords equal.
        // For example, "abcdef" and "abcdeg" pass both length checks and stop at the mismatch
        // toast.
        submitButton.setOnClickListener(view -> {
            if (!ClickUtil.checkClick()) {
                return;
            }
            if (TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
                ToastUtil.show(activity, phoneEdit.getHint().toString());
            } else if (!new RKProjectUtil().checkPhoneNumber(phoneEdit.getText().toString().trim())) {
                ToastUtil.show(activity, "请输入正确的手机号");
            } else if (codeEdit.length() <= 0) {
                ToastUtil.show(activity, codeEdit.getHint().toString());
            } else if (passwordEdit.length() < 6) {
                ToastUtil.show(activity, "请输入6位及以上密码");
            } else if (confirmPasswordEdit.length() < 6) {
                ToastUtil.show(activity, "请输入6位及以上密码");
            } else if (!passwordEdit.getText().toString().trim().equals(confirmPasswordEdit.getText().toString().trim())) {
                ToastUtil.show(activity, "两次密码不一致，请重新输入");
            } else {
                getActivityName();
            }
        });
        // Applies the initial button look, so a prefilled phone alone still leaves the faded
        // background.
        updateSubmitButton();
    }

    /**
     * Being a field initializer, this watcher already exists when onCreate runs initView and
     * attaches it. Only afterTextChanged does work, re-evaluating the button after every edit in
     * any of the four fields.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override

        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override

        public void afterTextChanged(Editable editable) {
            updateSubmitButton();
        }
    };

    @Override
    public void onBackPressed() {
        // While a code is outstanding, the confirm button clears codeSent and re-enters this
        // method, which then falls through to super and leaves. Only that confirm path exits the
        // screen.
        if (codeSent) {
            new TwoButtonDialog(activity).setTitle(getString(R.string.prompt_message)).setMessage("是否确定退出此次操作？").setConfirmListener(v -> {
                codeSent = false;
                onBackPressed();
            }).show();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        // This is null when the activity was launched without the extra, and initView then leaves
        // the phone field empty.
        phone = getIntent().getStringExtra("phone");
        init();
        initView();
    }

    private void updateSubmitButton() {
        // Resets to the translucent background on every call, then returns early at the first
        // unmet rule: empty phone, empty code, or a password shorter than 6. Only when all pass
        // are clicks enabled on the animation base and the solid drawable applied. The phone
        // format is not checked here.
        submitButton.setBackgroundColor(Color.parseColor("#26E06A48"));
        if (phoneEdit.length() <= 0) {
            return;
        }
        if (codeEdit.length() <= 0) {
            return;
        }
        if (passwordEdit.length() < 6) {
            return;
        }
        if (confirmPasswordEdit.length() < 6) {
            return;
        }
        submitButton.getRKViewAnimationBase().setOnClickable(true);
        submitButton.setBackgroundResource(R.drawable.bg_o_y);
    }

    /**
     * Launch helper; the phone passed here becomes the "phone" extra read in onCreate.
     */
    public static void start(Activity activity, String phone) {
        Intent intent = new Intent(activity, ForgetActivity.class);
        intent.putExtra("phone", phone);
        activity.startActivity(intent);
    }

    /**
     * Submits the password change with the trimmed phone, code and password plus the verifyKey
     * from the last code request. verifyKey stays null if no request returned data in this screen.
     * On success it hides the loading dialog, shows a toast and finishes; on failure it shows the
     * server message and stays open.
     */
    private void getActivityName() {
        LoadingDialog.showLoadingById(activity, R.string.verify);
        ResponseCallback<Object> stringResultCallBack = new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> data) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "修改成功");
                finish();
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        };
        // Each app type has its own account API
        switch (AppConfig.getType()) {
            // Types 1 and 5 call the same AccountApi method.
            case 1:
                app.api.account.AccountApi.updatePassword(phoneEdit.getText().toString().trim(), codeEdit.getText().toString().trim(), verifyKey, passwordEdit.getText().toString().trim(), stringResultCallBack);
                break;
            case 2:
                artisan.api.AccountApi.updatePassword(phoneEdit.getText().toString().trim(), codeEdit.getText().toString().trim(), verifyKey, passwordEdit.getText().toString().trim(), stringResultCallBack);
                break;
            case 3:
                app.admin.account.AccountApi.updatePassword(phoneEdit.getText().toString().trim(), codeEdit.getText().toString().trim(), verifyKey, passwordEdit.getText().toString().trim(), stringResultCallBack);
                break;
            case 4:
                app.api.user.UserApi.updatePassword(phoneEdit.getText().toString().trim(), codeEdit.getText().toString().trim(), verifyKey, passwordEdit.getText().toString().trim(), stringResultCallBack);
                break;
            case 5:
                app.api.account.AccountApi.updatePassword(phoneEdit.getText().toString().trim(), codeEdit.getText().toString().trim(), verifyKey, passwordEdit.getText().toString().trim(), stringResultCallBack);
                break;
            // An unknown type sends no request, so the loading dialog shown above has to be hidden
            // here.
            default:
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "无此功能");
                break;
        }
    }

    private void sendVerifyCode() {
        // Shows a loading dialog first, then requests a code for the trimmed phone number from the
        // API matching the app type.
        LoadingDialog.showLoadingById(activity, R.string.acquire);
        ResponseCallback<ReturnString> stringResultCallBack = new ResponseCallback<ReturnString>() {
            @Override
            public void onSuccess(ResultBean<ReturnString> data) {
                // A successful response without data is not accepted: with no value there is no
                // verifyKey, so this case goes to fail with codeNoData instead of starting the
                // countdown.
                ReturnString data1 = data.getData();
                if (data1 != null) {
                    LoadingDialog.hideLoading();
                    // The key is stored before the timer starts and codeSent is set, so a later
                    // submit or back press sees the state of this request.
                    verifyKey = data1.getValue();
                    countDown.start();
                    codeSent = true;
                } else {
                    fail(ResultCodes.codeNoData, "获取验证码失败");
                }
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                // Leaves codeSent and verifyKey as they were, so an earlier successful request
                // still counts.
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        };
        // Each app type has its own account API
        switch (AppConfig.getType()) {
            case 1:
                app.api.account.AccountApi.sendUpdateCheckCode(phoneEdit.getText().toString().trim(), stringResultCallBack);
                break;
            case 2:
                artisan.api.AccountApi.sendUpdateCheckCode(phoneEdit.getText().toString().trim(), stringResultCallBack);
                break;
            case 3:
                app.admin.account.AccountApi.sendUpdateCheckCode(phoneEdit.getText().toString().trim(), stringResultCallBack);
                break;
            case 4:
                app.api.user.UserApi.sendUpdateCheckCode(phoneEdit.getText().toString().trim(), stringResultCallBack);
                break;
            case 5:
                app.api.account.AccountApi.sendUpdateCheckCode(phoneEdit.getText().toString().trim(), stringResultCallBack);
                break;
            // Same early exit as in getActivityName: no request is made, so the loading dialog is
            // hidden directly.
            default:
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "无此功能");
                break;
        }
    }
}
