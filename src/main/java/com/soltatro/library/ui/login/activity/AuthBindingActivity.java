/*
 * Links an incoming third-party authorization to an existing account, either with phone and
 * password or by requesting an SMS verification code. start serialises a ThirdAuthPo to JSON under
 * the "data" extra, and onCreate runs init and then initView. initView wires the listeners and
 * ends with refreshLoginMode. The fields loginType and passwordVisible hold the shared state:
 * refreshLoginMode turns them into layout, labels and masking, and updateLoginButton re-derives
 * the button's look on every text change. The login button either sends the credentials merged
 * into the "data" JSON through bindAccount, or requests a code through sendVerifyCode and hands
 * the phone, the returned value and the auth payload to LoginCodeActivity, with the backend API
 * chosen by AppConfig.getAppType().
 */
package com.soltatro.library.ui.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnString;
import com.soltatro.framework.network.bean.user.AccessTokenBean;
import com.soltatro.framework.network.bean.user.po.BindOldUserPo;
import com.soltatro.framework.network.bean.user.po.ThirdAuthPo;
import com.soltatro.library.R;
import com.soltatro.library.login.LoginHelper;
import com.soltatro.library.dialog3.CenteredImageSpan;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bravoza.frame.library.utils.RKProjectUtil;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import app.startup.AppConfig;
import app.ui.dialog.LoadingDialog;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.KeyboardUtils;
import artisan.api.AuthApi;
import network.constants.ResultCodes;

/**
 * Description:第三方授权绑定activity
 */
public class AuthBindingActivity
        extends BaseSliderActivity {

    private ImageView backButton;
    private TextView titleView;
    private TextView hintView;
    private TextView loginTitleView;
    private ClearWriteEditText phoneEdit;
    private ClearWriteEditText pwdEdit;
    private ImageView eyeIcon;
    private AutoLinearLayout pwdLayout;
    private ClearWriteEditText codePhoneEdit;
    private AutoLinearLayout codeLayout;
    private RKAnimationButton loginButton;
    private RKAnimationButton switchModeButton;

    /**
     * 1 shows the password form and 2 the verification-code form. It starts at 2, but initView
     * forces 1 for any app type other than 1, 2 and 5, which never get the mode toggle.
     */
    private int    loginType       = 2;
    /**
     * Flipped by the eye icon; false masks pwdEdit with PasswordTransformationMethod, true shows
     * plain text through HideReturnsTransformationMethod.
     */
    private boolean passwordVisible = false;

    /**
     * Must run after setContentView, because every lookup reads the activity_binding layout, and
     * before initView, which dereferences all of these fields.
     */
    private void init() {
        backButton = (ImageView) findViewById(R.id.back);
        backButton = findViewById(R.id.back);
        titleView = findViewById(R.id.title);
        hintView = findViewById(R.id.hint);
        loginTitleView = findViewById(R.id.login_title);
        phoneEdit = findViewById(R.id.phone);
        pwdEdit = findViewById(R.id.pwd);
        eyeIcon = findViewById(R.id.eye_pwd);
        pwdLayout = findViewById(R.id.pwd_layout);
        codePhoneEdit = findViewById(R.id.phone02);
        codeLayout = findViewById(R.id.code_layout);
        loginButton = findViewById(R.id.login);
        switchModeButton = findViewById(R.id.code2pwd_but);
    }

    private void initView() {
        titleView.setText("绑定账号");
        titleView.setVisibility(View.VISIBLE);
        backButton.setImageResource(R.mipmap.artisan_03);

        backButton.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) return;
            onBackPressed();
        });

        // The image span set below covers only index 0 to 1, the leading '@', so the hint icon
        // stands in front of the text, with the tab separating the two.
        SpannableString string = new SpannableString(
                "@\t系统检测到您的微信账号尚未绑定悦居账号，请绑定或注册新账号登录。");
        // activity comes from the base class; the bounds use AutoUtils percent sizing, so the
        // 26-unit icon scales with screen height.
        Drawable d = activity.getResources().getDrawable(R.mipmap.icon_hint3);
        // 设置图片的大小
        d.setBounds(0, 0, AutoUtils.getPercentHeightSize(26),
                AutoUtils.getPercentHeightSize(26));
        // 设置图片
        string.setSpan(new CenteredImageSpan(d), 0, 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        hintView.setText(string);

        // One shared watcher serves all three fields. It is attached before the setText calls
        // below, so prefilling already triggers updateLoginButton.
        phoneEdit.addTextChangedListener(textWatcher);
        codePhoneEdit.addTextChangedListener(textWatcher);
        pwdEdit.addTextChangedListener(textWatcher);

        // Both phone fields start from the cached user name, so either mode opens with the last
        // account that bound successfully.
        phoneEdit.setText(LoginCache.getInstance().getUserName());
        phoneEdit.setSelection(phoneEdit.length());
        phoneEdit.setClearIconVisible(false);

        codePhoneEdit.setText(LoginCache.getInstance().getUserName());
        codePhoneEdit.setSelection(phoneEdit.length());
        codePhoneEdit.setClearIconVisible(false);

        // Only app types 1, 5 and 2 offer switching between password and code login; every other
        // type stays in password mode.
        if (AppConfig.getAppType() == 1 || AppConfig.getAppType() == 5 || AppConfig
                .getAppType() == 2) {
            loginTitleView.setText("欢迎登录悦居");
            switchModeButton.setVisibility(View.VISIBLE);
            switchModeButton.setOnClickListener(view -> {
                if (!ClickUtil.canClick()) return;
                // Toggles between 1 and 2, then copies the number from the field being left into
                // the one being shown, so the phone survives a switch.
                loginType = loginType == 1 ? 2 : 1;
                KeyboardUtils.hideSoftInput((View) pwdEdit);
                if (loginType == 1) {
                    phoneEdit.setText(codePhoneEdit.getText());
                } else {
                    codePhoneEdit.setText(phoneEdit.getText());
                }
                refreshLoginMode();
            });
        } else {
            loginTitleView.setText(R.string.app_name);
            loginType = 1;
            switchModeButton.setVisibility(View.GONE);
        }

        eyeIcon.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) return;
            passwordVisible = !passwordVisible;
            refreshLoginMode();
        });

        // Applies the initial loginType before any user action, so the correct form and button
        // state appear on first draw.
        refreshLoginMode();

        loginButton.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) return;
            // In password mode the checks run in order: an empty phone or an empty password toasts
            // that field's hint. A password under six characters returns without a message,
            // matching the six-character threshold in updateLoginButton.
            if (loginType == 1) {
                if (phoneEdit.length() <= 0) {
                    ToastUtil.show(activity, phoneEdit.getHint().toString());
                    return;
                }
                if (pwdEdit.length() <= 0) {
                    ToastUtil.show(activity, pwdEdit.getHint().toString());
                    return;
                }
                if (pwdEdit.length() < 6) {
                    return;
                }
                bindAccount();
            } else {
                // Code mode only checks the trimmed number's format with checkPhoneNumber; if that
                // fails, the field's hint is shown as the message.
                if (!new RKProjectUtil()
                        .checkPhoneNumber(codePhoneEdit.getText().toString().trim())) {
                    ToastUtil.show(activity, codePhoneEdit.getHint().toString());
                    return;
                }
                sendVerifyCode();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding);
        init();
        initView();
    }

    /**
     * The payload travels as JSON under "data"; sendVerifyCode and bindAccount both parse it back
     * from getIntent().
     */
    public static void start(Activity activity, ThirdAuthPo po) {
        Intent intent = new Intent(activity, AuthBindingActivity.class);
        intent.putExtra("data", new Gson().toJson(po));
        activity.startActivity(intent);
    }

    /**
     * Shows a loading dialog, then asks the account API picked by app type to send a login code to
     * the trimmed number. onFailure hides the dialog and toasts the server message.
     */
    private void sendVerifyCode() {
        LoadingDialog.showLoadingById(activity, R.string.acquire);
        ResponseCallback<ReturnString> callback = new ResponseCallback<ReturnString>() {
            @Override
            public void onSuccess(ResultBean<ReturnString> data) {
                ReturnString bean = data.getData();
                // A response without data is passed to notifyFailure with codeNoData instead of
                // opening the code screen.
                if (bean == null) {
                    notifyFailure(ResultCodes.codeNoData, "获取验证码失败");
                    return;
                }
                LoadingDialog.hideLoading();
                // Re-reads the original ThirdAuthPo from the launching intent, so
                // LoginCodeActivity receives the number, bean.getValue() and the same auth
                // payload.
                ThirdAuthPo po = new Gson()
                        .fromJson(getIntent().getStringExtra("data"),
                                new TypeToken<ThirdAuthPo>() {}.getType());
                LoginCodeActivity.startWithCode(activity, codePhoneEdit.getText()
                        .toString().trim(), bean.getValue(),po);
            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        };
        // Type 2 uses the artisan AccountApi and types 1 and 5 the app AccountApi. Any other type
        // closes the loading dialog itself and toasts that the feature is unavailable.
        switch (AppConfig.getAppType()) {
            case 2:
                artisan.api.AccountApi.sendLoginCheckCode(codePhoneEdit.getText().toString().trim(), callback);
                break;
            case 1:
            case 5:
                app.api.account.AccountApi.sendLoginCheckCode(codePhoneEdit.getText().toString().trim(), callback);
                break;
            default:
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "无此功能");
                break;
        }
    }

    /**
     * Mirrors the click checks. Password mode needs a non-empty phone and at least six password
     * characters; code mode needs a valid phone format. When these pass, it enables RK click
     * handling and sets bg_o_y; otherwise it applies the faded colour #26E06A48, whose 0x26 alpha
     * is about 15% opacity.
     */
    private void updateLoginButton() {
        if (loginType == 1) {
            if (phoneEdit.length() > 0 && pwdEdit.length() >= 6) {
                loginButton.getRKViewAnimationBase().setOnClickable(true);
                loginButton.setBackgroundResource(R.drawable.bg_o_y);
            } else {
                loginButton.setBackgroundColor(Color.parseColor("#26E06A48"));
            }
        } else {
            if (new RKProjectUtil().checkPhoneNumber(codePhoneEdit.getText().toString().trim())) {
                loginButton.getRKViewAnimationBase().setOnClickable(true);
                loginButton.setBackgroundResource(R.drawable.bg_o_y);
            } else {
                loginButton.setBackgroundColor(Color.parseColor("#26E06A48"));
            }
        }
    }

    /**
     * Parses the "data" extra as a BindOldUserPo and overwrites its user name and password with
     * the trimmed inputs. It then sends the request to the AuthApi chosen by app type, with the
     * same unavailable-feature fallback as sendVerifyCode.
     */
    private void bindAccount() {
        LoadingDialog.showLoadingById(activity, R.string.register_log);
        ResponseCallback<AccessTokenBean> callback = new ResponseCallback<AccessTokenBean>() {
            @Override
            public void onSuccess(ResultBean<AccessTokenBean> data) {
                AccessTokenBean bean = data.getData();
                if (bean == null) {
                    notifyFailure(ResultCodes.codeNoData, "无登录信息");
                    return;
                }
                // The user name is cached only after a non-empty token arrives, so later prefills
                // use a number that actually bound. LoginHelper.checkAuthorization then continues
                // with the token.
                LoginCache.getInstance().setUserName(phoneEdit.getText().toString().trim());
                LoadingDialog.hideLoading();

                LoginHelper.checkAuthorization(activity, bean);
            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        };
        BindOldUserPo po = new Gson()
                .fromJson(getIntent().getStringExtra("data"), new TypeToken<BindOldUserPo>() {}
                        .getType());
        po.setUserName(phoneEdit.getText().toString().trim());
        // Trimming also applies to the password, so leading or trailing spaces are dropped before
        // sending.
        po.setPassword(pwdEdit.getText().toString().trim());
        switch (AppConfig.getAppType()) {
            case 2:
                AuthApi.bindOldUser(po, callback);
                break;
            case 1:
            case 5:
                app.api.account.AuthApi.bindOldUser(po, callback);
                break;
            default:
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "无此功能");
                break;
        }
    }

    /**
     * Redraws everything that depends on loginType and passwordVisible. It shows one of the two
     * layouts and relabels both buttons, with the switch button naming the other mode. It applies
     * the masking and eye icon in password mode and always finishes with updateLoginButton.
     */
    private void refreshLoginMode() {
        if (loginType == 1) {
            pwdLayout.setVisibility(View.VISIBLE);
            codeLayout.setVisibility(View.GONE);
            switchModeButton.setText("短信验证码登录");
            loginButton.setText("登录");
            if (!passwordVisible) {
                pwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                eyeIcon.setImageResource(R.mipmap.artisan_05);
            } else {
                pwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                eyeIcon.setImageResource(R.mipmap.my_icon_eye);
            }
            // Moves the cursor back to the end after the transformation method changes, and keeps
            // the clear icon hidden.
            pwdEdit.setSelection(pwdEdit.length());
            pwdEdit.setClearIconVisible(false);
        } else {
            pwdLayout.setVisibility(View.GONE);
            codeLayout.setVisibility(View.VISIBLE);
            switchModeButton.setText("账号密码登录");
            loginButton.setText("获取验证码");
            codePhoneEdit.setSelection(codePhoneEdit.length());
            codePhoneEdit.setClearIconVisible(false);
        }
        updateLoginButton();
    }

    /**
     * Only afterTextChanged does work. It fires for every edit in any of the three fields,
     * including the programmatic setText calls in initView and the mode switch.
     */
    private final TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateLoginButton();
        }
    };
}
