/*
 * Runs the login screen and the static entry points that open it. A start method first records
 * what to resume in shared static fields (pendingType, pendingClass, pendingView, the two
 * listeners), then tries one-key login through OneKeyLoginManager, and opens this activity only
 * when that fails or the user picks another way. On screen, loginMode 1 is account plus password
 * and 2 is SMS code; switchLoginMode redraws the layout for the current mode, and
 * updateLoginButton recolours the button as text changes. Each server call picks its API by
 * AppConfig.getAppType(), and every successful login hands the AccessTokenBean to
 * LoginHelper.checkAuthorization.
 */
package com.soltatro.library.ui.login.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.component.AgreementComponent;
import com.soltatro.framework.component.AppUpdateHelper;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnString;
import com.soltatro.framework.network.bean.user.AccessTokenBean;
import com.soltatro.framework.network.bean.user.po.ThirdAuthPo;
import com.soltatro.library.R;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.bravoza.frame.library.base.RKAppManager;
import com.bravoza.frame.library.base.RKTransitionMode;
import com.bravoza.frame.library.utils.RKProjectUtil;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.autolayout.AutoLinearLayout;

import app.startup.AppConfig;
import app.debug.unlock.DebugUnlockListener;
import app.ui.dialog.LoadingDialog;
import app.api.account.AccountApi;
import app.api.account.AuthApi;
import app.network.callback.ResponseCallback;
import app.login.listener.LoginCallback;
import app.login.onekey.OneKeyLoginManager;
import app.util.ClickUtil;
import app.util.KeyboardUtils;
import com.soltatro.library.dialog.login.WechatLoginDialog;
import com.soltatro.library.login.LoginHelper;
import com.soltatro.library.auth.listener.ThirdAuthListener;

import java.util.Objects;
import network.constants.ResultCodes;

/**
 * 账号密码及短信验证码登录页
 */
public class LoginActivity extends BaseSliderActivity {

    /**
     * Static fields outlive any one instance, so each entry method resets them before storing its
     * own target.
     */
    public static View.OnClickListener loginClickListener;
    public static View.OnClickListener authClickListener;
    public static Class<?> pendingClass;
    /**
     * Value -1 means no pending target, 1 a view, 2 a class and 3 the auth listener; startLogin
     * and startWithListener both leave it at -1.
     */
    public static int pendingType;
    public static View pendingView;

    /**
     * 启动登录界面
     */
    public static void startLogin(Activity activity) {
        // Clears the login listener and the pending target. authClickListener is not touched here
        // or by resetPendingState.
        loginClickListener = null;
        resetPendingState();
        startLoginFlow(activity);
    }

    /**
     * 记录指定的界面并启动登录
     */
    public static void startWithClass(Activity activity, Class<?> clazz) {
        // Resets first so a view stored by an earlier call is not left beside the new class.
        resetPendingState();
        pendingClass = clazz;
        pendingType = 2;
        startLoginFlow(activity);
    }

    /**
     * 记录指定的View并启动登录
     */
    public static void startWithView(Activity activity, View view) {
        resetPendingState();
        pendingView = view;
        pendingType = 1;
        startLoginFlow(activity);
    }

    /**
     * 记录点击回调并启动登录
     */
    public static void startWithListener(Activity activity, View.OnClickListener listener) {
        resetPendingState();
        // pendingType stays at the -1 set by resetPendingState, so only the stored listener marks
        // this case.
        loginClickListener = listener;
        startLoginFlow(activity);
    }

    public static void startWithAuthListener(Activity activity, View.OnClickListener listener) {
        resetPendingState();
        authClickListener = listener;
        pendingType = 3;
        startLoginFlow(activity);
    }

    /**
     * Resets only the type, class and view; each entry method sets or clears the listeners itself.
     */
    private static void resetPendingState() {
        pendingType = -1;
        pendingClass = null;
        pendingView = null;
    }

    /**
     * Tries one-key login first. A received token is exchanged with the server, a failure or a tap
     * on "other way" opens this activity for manual login, and the WeChat choice shows a
     * confirmation dialog before the WeChat flow starts.
     */
    public static void startLoginFlow(Activity activity) {
        OneKeyLoginManager.getInstance().startLogin(activity, new LoginCallback() {

            @Override
            public void onTokenReceived(String token) {
                loginWithToken(activity, token);
            }

            @Override
            public void onLoginFailed() {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
            }

            @Override
            public void onOtherWayClick() {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
            }

            @Override
            public void onWechatClick(Context context) {
                // Casts the context given by the manager to Activity, so that context must be an
                // Activity or a ClassCastException is thrown.
                WechatLoginDialog.show6((Activity) context, viewOnClickListener -> loginWithWeChat((Activity) context));
            }
        });
    }

    /**
     * Exchanges the one-key token for an AccessTokenBean. A response with no data goes through
     * onFailure with codeNoData, so the user sees a toast instead of a null being passed on.
     */
    private static void loginWithToken(Activity activity, String token) {
        AccountApi.oneClickLogin(token, new ResponseCallback<AccessTokenBean>() {

            @Override
            public void onSuccess(ResultBean<AccessTokenBean> data) {
                AccessTokenBean atb = data.getData();
                if (atb == null) {
                    onFailure(ResultCodes.codeNoData, "无登录信息");
                    return;
                }
                // quitLogin runs only once a token bean exists. On failure only a toast is shown.
                OneKeyLoginManager.getInstance().quitLogin();
                LoginHelper.checkAuthorization(activity, atb);
            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                ToastUtil.show(activity, msg);
            }
        });
    }

    /**
     * Asks UMShareAPI for the WeChat account info. Only the success callback is overridden here,
     * and it forwards the ThirdAuthPo to the server login.
     */
    private static void loginWithWeChat(Activity activity) {
        UMShareAPI umShareAPI = UMShareAPI.get(activity);
        umShareAPI.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new ThirdAuthListener() {
            @Override
            protected void onAuthSuccess(ThirdAuthPo thirdAuth) {
                loginWithThirdAuth(activity, thirdAuth);
            }
        });
    }

    /**
     * Logs in with the WeChat unionId and third-party type. The error code codeAuthNotBound means
     * no account is linked yet, so the user goes to AuthBindingActivity with the same auth data
     * instead of seeing a toast.
     */
    private static void loginWithThirdAuth(Activity activity, ThirdAuthPo thirdAuth) {
        LoadingDialog.showLoadingById(activity, R.string.register_log);
        ResponseCallback<AccessTokenBean> callback = new ResponseCallback<AccessTokenBean>() {
            @Override
            public void onSuccess(ResultBean<AccessTokenBean> data) {
                AccessTokenBean atb = data.getData();
                if (atb == null) {
                    // Reuses onFailure so the loading dialog is hidden on this path as well.
                    onFailure(ResultCodes.codeNoData, "无登录信息");
                    return;
                }
                // Stores an empty user name because no phone number was typed. initView prefills
                // both phone fields from this value, so they start empty the next time this screen
                // opens.
                LoginCache.getInstance().setUserName("");
                LoadingDialog.hideLoading();
                LoginHelper.checkAuthorization(activity, atb);
            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                LoadingDialog.hideLoading();
                if (ResultCodes.codeAuthNotBound.equals(code)) {
                    AuthBindingActivity.start(activity, thirdAuth);
                } else {
                    ToastUtil.show(activity, msg);
                }
            }
        };
        // App types 1 and 5 share one API and type 2 uses the artisan API. Any other type has no
        // third-party login, so it hides the dialog shown above and reports that the feature is
        // missing.
        switch (AppConfig.getAppType()) {
            case 1:
            case 5:
                AuthApi.authLogin(thirdAuth.getUnionId(), thirdAuth.getThirdType(), callback);
                break;
            case 2:
                artisan.api.AuthApi.authLogin(thirdAuth.getUnionId(), thirdAuth.getThirdType(), callback);
                break;
            default:
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "无此功能");
                break;
        }
    }

    /**
     * Starts in SMS mode (2). setupLoginModes forces password mode (1) for app types other than 1,
     * 2 and 5.
     */
    private int loginMode = 2;

    /**
     * 返回按钮
     */
    private ImageView backView;

    /**
     * 标题文案
     */
    private TextView titleView;

    /**
     * 账号编辑框
     */
    private ClearWriteEditText phoneEdit;

    /**
     * 密码编辑框
     */
    private ClearWriteEditText pwdEdit;

    /**
     * 显示密码
     */
    private ImageView eyeView;

    /**
     * 密码容器
     */
    private AutoLinearLayout pwdLayout;

    /**
     * 验证码账号
     */
    private ClearWriteEditText phoneCodeEdit;

    /**
     * 验证码容器
     */
    private AutoLinearLayout codeLayout;

    /**
     * 登录按钮
     */
    private RKAnimationButton loginButton;

    /**
     * 切换登录方式
     */
    private RKAnimationButton switchModeButton;

    /**
     * 忘记密码
     */
    private RKAnimationButton forgetButton;

    /**
     * 微信登录
     */
    private RKAnimationLinearLayout weChatLayout;

    private AutoLinearLayout authLayout;

    /**
     * 协议文案
     */
    private TextView agreementView;

    /**
     * 协议容器
     */
    private AutoLinearLayout agreeLayout;

    /**
     * 协议选中
     */
    private ImageView agreeImage;

    /**
     * Time of the last back press, used by the press-twice-to-exit check in onBackPressed.
     */
    private long lastBackPressTime;
    /**
     * One watcher is shared by all three edit fields, so any edit re-checks the login button.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateLoginButton();
        }
    };

    /**
     * Enables and highlights the button when the current mode's input looks complete. In mode 1
     * with account "a": password "12345" (5 chars) stays grey and "123456" turns it active. The
     * else branch only recolours and does not reset clickability, which is why submitLogin checks
     * the same conditions again.
     */
    private void updateLoginButton() {
        if (loginMode == 1
                && phoneEdit.length() > 0
                && pwdEdit.length() >= 6) {
            loginButton.getRKViewAnimationBase().setOnClickable(true);
            loginButton.setBackgroundResource(R.drawable.bg_o_y);
        } else if (loginMode == 2 && new RKProjectUtil().checkPhoneNumber(phoneCodeEdit.getText().toString().trim())) {
            loginButton.getRKViewAnimationBase().setOnClickable(true);
            loginButton.setBackgroundResource(R.drawable.bg_o_y);
        } else {
            loginButton.setBackgroundColor(Color.parseColor("#26E06A48"));
        }
    }

    /**
     * Shows the agreement icon from the cached flag. It runs at startup and after each toggle.
     */
    private void updateAgreementIcon() {
        if (AppSettingsCache.getInstance().isAgreed()) {
            agreeImage.setImageResource(R.mipmap.xuanzhong);
        } else {
            agreeImage.setImageResource(R.mipmap.icon_weixuan);
        }
    }

    /**
     * Kept across mode switches so the password keeps its masked or shown state when the user
     * returns to password mode.
     */
    private boolean passwordVisible = false;

    /**
     * Redraws the screen for the current loginMode without changing it. Mode 1 shows the password
     * row and the forgot button, and mode 2 shows the code row and labels the button "get code".
     * It ends by re-checking the login button.
     */
    private void switchLoginMode() {
        if (loginMode == 1) {
            forgetButton.setVisibility(View.VISIBLE);
            pwdLayout.setVisibility(View.VISIBLE);
            codeLayout.setVisibility(View.GONE);
            switchModeButton.setText("短信验证码登录");
            loginButton.setText("登录");
            // Masks the password unless visibility is on. HideReturnsTransformationMethod shows it
            // as plain text.
            if (!passwordVisible) {
                pwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                eyeView.setImageResource(R.mipmap.artisan_05);
            } else {
                pwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                eyeView.setImageResource(R.mipmap.my_icon_eye);
            }
            // Moves the cursor back to the end after the transformation method changes.
            pwdEdit.setSelection(pwdEdit.length());
            pwdEdit.setClearIconVisible(false);
        } else {
            forgetButton.setVisibility(View.GONE);
            pwdLayout.setVisibility(View.GONE);
            codeLayout.setVisibility(View.VISIBLE);
            switchModeButton.setText("账号密码登录");
            loginButton.setText("获取验证码");
            phoneCodeEdit.setSelection(phoneCodeEdit.length());
            phoneCodeEdit.setClearIconVisible(false);
        }
        updateLoginButton();
    }

    @Override
    protected void onCreate(Bundle savedBundle) {
        super.onCreate(savedBundle);
        setContentView(R.layout.activity_login);
        // init must run before initView, because initView uses the views that init binds.
        init();
        initView();
    }

    private void init() {
        agreeLayout = findViewById(R.id.agree_layout);
        agreeImage = findViewById(R.id.agree);
        backView = findViewById(R.id.back);
        titleView = findViewById(R.id.login_title);
        phoneEdit = findViewById(R.id.phone);
        pwdEdit = findViewById(R.id.pwd);
        eyeView = findViewById(R.id.eye_pwd);
        pwdLayout = findViewById(R.id.pwd_layout);
        phoneCodeEdit = findViewById(R.id.phone02);
        codeLayout = findViewById(R.id.code_layout);
        loginButton = findViewById(R.id.login);
        switchModeButton = findViewById(R.id.code2pwd_but);
        forgetButton = findViewById(R.id.forget_but);
        weChatLayout = findViewById(R.id.weChat);
        authLayout = findViewById(R.id.auth_layout);
        agreementView = findViewById(R.id.agreement);
    }

    /**
     * Watchers are attached before the fields are prefilled, so the prefill already triggers
     * updateLoginButton while the mode is still the default 2. The switchLoginMode call further
     * down repeats the check once setupLoginModes has fixed the real mode.
     */
    private void initView() {
        AgreementComponent.setAgreementText(agreementView, "已阅读并同意");
        updateAgreementIcon();
        setupBackButton();

        phoneEdit.addTextChangedListener(textWatcher);
        phoneCodeEdit.addTextChangedListener(textWatcher);
        pwdEdit.addTextChangedListener(textWatcher);

        // Both phone fields get the cached user name, so the same number is ready in either mode.
        phoneEdit.setText(LoginCache.getInstance().getUserName());
        phoneEdit.setSelection(phoneEdit.length());
        phoneEdit.setClearIconVisible(false);

        phoneCodeEdit.setText(LoginCache.getInstance().getUserName());
        // Both fields hold the same cached text, so phoneEdit's length is also the end of this
        // field.
        phoneCodeEdit.setSelection(phoneEdit.length());
        phoneCodeEdit.setClearIconVisible(false);

        setupLoginModes();

        titleView.setOnClickListener(new DebugUnlockListener());

        // Flips password visibility and redraws through switchLoginMode. That call keeps loginMode
        // and only reapplies the transformation and the eye icon.
        eyeView.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            passwordVisible = !passwordVisible;
            switchLoginMode();
        });

        forgetButton.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            // checkAgreement returns true when the agreement is not accepted, so true stops here.
            if (checkAgreement()) return;
            // requireNonNull throws if the field's Editable is null. The trimmed account text is
            // passed on to prefill the reset screen.
            ForgetActivity.start(activity, Objects.requireNonNull(phoneEdit.getText()).toString().trim());
        });

        // Applies the mode layout after setupLoginModes, which may have set loginMode to 1.
        switchLoginMode();
        loginButton.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            submitLogin();
        });

        // Toggles the stored agreement flag and redraws the icon. This click has no ClickUtil
        // throttle.
        agreeLayout.setOnClickListener(view -> {
            AppSettingsCache.getInstance().toggleAgree();
            updateAgreementIcon();
        });

    }

    /**
     * App types 1, 2 and 5 get the mode switch and the third-party section. Every other type hides
     * both and is fixed to password mode, because sendVerificationCode and loginWithThirdAuth
     * support no other types.
     */
    @SuppressLint("SetTextI18n")
    private void setupLoginModes() {
        switch (AppConfig.getAppType()) {
            case 1:
            case 2:
            case 5:
                titleView.setText("欢迎登录安居");
                switchModeButton.setVisibility(View.VISIBLE);
                authLayout.setVisibility(View.VISIBLE);
                switchModeButton.setOnClickListener(view -> {
                    if (!ClickUtil.canClick()) {
                        return;
                    }
                    // Toggles between 1 and 2 and copies the number into the field of the new
                    // mode, so the number typed in one mode carries over to the other.
                    loginMode = loginMode == 1 ? 2 : 1;
                    KeyboardUtils.hideKeyboard(pwdEdit);
                    if (loginMode == 1) {
                        phoneEdit.setText(phoneCodeEdit.getText());
                    } else {
                        phoneCodeEdit.setText(phoneEdit.getText());
                    }
                    switchLoginMode();
                });
                weChatLayout.setOnClickListener(view -> {
                    if (!ClickUtil.canClick()) {
                        return;
                    }
                    if (checkAgreement()) return;
                    // WeChat login needs the agreement first, then a confirmation dialog whose
                    // action starts the WeChat flow.
                    WechatLoginDialog.show6(activity, viewOnClickListener -> loginWithWeChat(activity));
                });
                break;
            default:
                titleView.setText("欢迎登录" + getString(R.string.app_name));
                switchModeButton.setVisibility(View.GONE);
                authLayout.setVisibility(View.GONE);
                loginMode = 1;
        }
    }

    /**
     * Returns true when login must be blocked, meaning the agreement is not accepted, and shows a
     * toast in that case.
     */
    private boolean checkAgreement() {
        if (!AppSettingsCache.getInstance().isAgreed()) {
            ToastUtil.show(activity, "请阅读并同意协议");
            return true;
        }
        return false;
    }

    /**
     * Checks the input again before sending, since the button may still be clickable after the
     * text became invalid. Each check that fails shows the field's hint text as the message.
     */
    private void submitLogin() {
        if (loginMode == 1) {
            if (phoneEdit.length() <= 0) {
                //账号不能为空
                ToastUtil.show(activity, phoneEdit.getHint().toString());
                return;
            }
            if (pwdEdit.length() <= 0) {
                //密码不能为空
                ToastUtil.show(activity, pwdEdit.getHint().toString());
                return;
            }
            // A password of 1 to 5 characters stops here without any message. The button stays
            // grey for such input.
            if (pwdEdit.length() < 6) {
                return;
            }
            if (checkAgreement()) return;
            // Reached only in password mode with a non-empty account, a password of at least 6
            // characters and the agreement accepted.
            loginByPassword();
        } else {
            if (!new RKProjectUtil().checkPhoneNumber(Objects.requireNonNull(phoneCodeEdit.getText()).toString().trim())) {
                //非法手机号
                ToastUtil.show(activity, phoneCodeEdit.getHint().toString());
                return;
            }
            if (checkAgreement()) return;
            sendVerificationCode();
        }
    }

    /**
     * Sends the trimmed account and password to the login API of the current app type. The types
     * 1/5, 2, 3 and 4 each call their own endpoint.
     */
    private void loginByPassword() {
        LoadingDialog.showLoadingById(activity, R.string.register_log);
        ResponseCallback<AccessTokenBean> callback = new ResponseCallback<AccessTokenBean>() {
            @Override
            public void onSuccess(ResultBean<AccessTokenBean> data) {
                AccessTokenBean atb = data.getData();
                if (atb == null) {
                    onFailure(ResultCodes.codeNoData, "无登录信息");
                    return;
                }
                // Remembers the trimmed account so initView can prefill it the next time this
                // screen opens.
                LoginCache.getInstance().setUserName(phoneEdit.getText().toString().trim());
                LoadingDialog.hideLoading();
                LoginHelper.checkAuthorization(activity, atb);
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
                AccountApi.login(phoneEdit.getText().toString().trim(), pwdEdit.getText().toString().trim(), callback);
                break;
            case 2:
                artisan.api.AccountApi.login(phoneEdit.getText().toString().trim(), pwdEdit.getText().toString().trim(), callback);
                break;
            case 3:
                app.admin.account.AccountApi.login(phoneEdit.getText().toString().trim(), pwdEdit.getText().toString().trim(), callback);
                break;
            case 4:
                app.api.user.UserApi.login(phoneEdit.getText().toString().trim(), pwdEdit.getText().toString().trim(), callback);
                break;
            // Hides the dialog shown at the top of this method, since no request will run to hide
            // it.
            default:
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "无此功能");
        }
    }

    /**
     * Asks the server to send an SMS code. The returned value is passed as sendId to
     * LoginCodeActivity with null third-party data, so the next screen does a plain code login.
     */
    private void sendVerificationCode() {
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
                // Reads the phone again from the field, so it is the trimmed text current when the
                // response arrives.
                LoginCodeActivity.startWithCode(activity, phoneCodeEdit.getText().toString().trim(), rs.getValue(), null);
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
                AccountApi.sendLoginCheckCode(phoneCodeEdit.getText().toString().trim(), callback);
                break;
            case 2:
                artisan.api.AccountApi.sendLoginCheckCode(phoneCodeEdit.getText().toString().trim(), callback);
                break;
            default:
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "无此功能");
        }

    }

    /**
     * Types 1 and 5 show a close icon that acts like the back key. Other types hide the back
     * button and run an update check on this screen instead.
     */
    private void setupBackButton() {
        switch (AppConfig.getAppType()) {
            case 1:
            case 5:
                backView.setVisibility(View.VISIBLE);
                backView.setImageResource(R.mipmap.guanbi);
                backView.setOnClickListener(view -> {
                    if (!ClickUtil.canClick()) {
                        return;
                    }
                    onBackPressed();
                });
                break;
            default:
                backView.setVisibility(View.GONE);
                AppUpdateHelper.checkUpdate(activity, true);
        }
    }

    /**
     * Slides from the bottom for types 1 and 5 and fades for all others. These are the same types
     * for which isSliderEnabled returns true.
     */
    @Override
    public RKTransitionMode getOverridePendingTransitionMode() {
        return AppConfig.getAppType() == 1
                || AppConfig.getAppType() == 5
                ? RKTransitionMode.BOTTOM : RKTransitionMode.FADE;
    }

    /**
     * For types 1 and 5 back closes this screen. For others, a press at 0 ms shows a toast and
     * stores the time, a second press at 1500 ms finishes all activities, and a press at 2500 ms
     * would show the toast again and restart the wait.
     */
    @Override
    public void onBackPressed() {
        switch (AppConfig.getAppType()) {
            case 1:
            case 5:
                super.onBackPressed();
                break;
            default:
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    ToastUtil.show(activity, R.string.exit_procedure);
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    RKAppManager.getAppManager().finishAllActivity();
                }
        }
    }

    @Override
    protected boolean isSliderEnabled() {
        // Swipe-to-close is allowed only for app types 1 and 5, the types that show a close
        // button.
        return AppConfig.getAppType() == 1
                || AppConfig.getAppType() == 5;
    }

    @Override
    public boolean isShowStatusBarPlaceColor() {
        return true;
    }
}
