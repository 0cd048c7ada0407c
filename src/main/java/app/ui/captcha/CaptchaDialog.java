/*
 * Shows a captcha dialog over the application's current activity, loads a captcha image and checks
 * the typed code against the server. Building a subclass instance is enough, because the
 * constructor builds and shows the dialog and starts the first image load. A tap on the image
 * reloads it, a tap on the button verifies, and a tap on the hint cancels. Which account API
 * serves both calls is chosen from AppConfig.getApiType() on every request.
 */
package app.ui.captcha;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnString;
import com.soltatro.library.R;
import com.soltatro.library.base.BaseApplication;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;

import app.ui.dialog.LoadingDialog;
import app.api.account.AccountApi;
import app.api.user.UserApi;
import app.network.callback.ResponseCallback;
import app.startup.AppConfig;
import app.util.ClickUtil;
import app.crypto.Base64Util;
import network.constants.ResultCodes;

/**
 * 验证码弹窗
 */
public abstract class CaptchaDialog {
    /**
     * Passed as the first, key argument of every checkCaptchaCode call.
     */
    private final String sendId;
    private final Activity activity;
    private ImageView codeImage;
    private ClearWriteEditText codeEditText;
    private RKDialog dialog;

    protected CaptchaDialog(String sendId) {
        this.sendId = sendId;
        // The activity comes from the application's delegate rather than from a parameter, so it
        // can be null, and showDialog checks for that.
        activity = BaseApplication.getInstance().getDelegate();
        // showDialog runs inside the constructor, so the dialog appears as soon as a subclass is
        // built.
        showDialog();
    }

    private void showDialog() {
        // With no activity, nothing is inflated and onCancel is reported at once, so codeImage,
        // codeEditText and dialog stay null.
        if (activity == null) {
            onCancel();
            return;
        }
        View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_captcha_code, null);
        ImageView hint = layout.findViewById(R.id.hint);
        codeEditText = layout.findViewById(R.id.code_et);
        codeImage = layout.findViewById(R.id.code_image);
        RKAnimationButton codeBut = layout.findViewById(R.id.code_but);
        // The dialog is cancelable, uses the inflated layout as its custom view and is shown
        // immediately, with the profile number passed as it stands.
        dialog = new RKDialog.Builder(activity).addProfile(new RKDialogProfile(11380343).setStrokeWidth(0).setBackgroundColorRes(android.R.color.transparent)).setAllowPopAoftKey(true).setCancelable(true).setCustomView(layout).show();
        hint.setOnClickListener(v -> {
            // Each listener drops the click when ClickUtil.isAllowed() returns false.
            if (!ClickUtil.isAllowed()) {
                return;
            }
            onCancel();
            dialog.dismiss();
        });
        codeImage.setOnClickListener(v -> {
            if (!ClickUtil.isAllowed()) {
                return;
            }
            loadCaptchaImage();
        });
        codeBut.setOnClickListener(v -> {
            if (!ClickUtil.isAllowed()) {
                return;
            }
            verifyCaptcha();
        });
        loadCaptchaImage();
    }

    /**
     * 加载验证码图片
     */
    private void loadCaptchaImage() {
        ResponseCallback<ReturnString> responseCallback = new ResponseCallback<ReturnString>() {
            @Override
            public void onSuccess(ResultBean<ReturnString> resultBean) {
                ReturnString captcha = resultBean.getData();
                if (captcha == null) {
                    // A missing data object goes to the callback's error path with codeNoData
                    // instead of touching the image.
                    onError(ResultCodes.codeNoData);
                    return;
                }
                // Only the second comma-separated piece is decoded, so for "head,body" that is
                // "body".
                byte[] imageBase64 = Base64Util.decode(captcha.getValue().split(",")[1]);
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageBase64, 0, imageBase64.length);
                // decodeByteArray returns null when the bytes are not a supported image, and that
                // case is handled like missing data.
                if (bitmap == null) {
                    onError(ResultCodes.codeNoData);
                    return;
                }
                codeImage.setImageBitmap(bitmap);
            }

            @Override
            public void onFailure(String code, String msg, Object returnData) {
                // On failure the placeholder image replaces whatever captcha was shown.
                codeImage.setImageResource(R.mipmap.default_image);
            }
        };
        // Types 1 and 5 both use AccountApi, and any other value sends no request and leaves the
        // current image in place.
        switch (AppConfig.getApiType()) {
            case 1 : {
                AccountApi.getCaptcha(responseCallback);
                break;
            }
            case 2 : {
                artisan.api.AccountApi.getCaptcha(responseCallback);
                break;
            }
            case 3 : {
                app.admin.account.AccountApi.getCaptcha(responseCallback);
                break;
            }
            case 4 : {
                UserApi.getCaptcha(responseCallback);
                break;
            }
            case 5 : {
                AccountApi.getCaptcha(responseCallback);
                break;
            }
        }
    }

    /**
     * 校验验证码
     */
    private void verifyCaptcha() {
        // The loading indicator is hidden in both callback branches below.
        LoadingDialog.showLoadingById(activity, R.string.verify);
        ResponseCallback<Object> responseCallback = new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> resultBean) {
                LoadingDialog.hideLoading();
                dialog.dismiss();
                // The qualified call reaches the dialog's abstract onSuccess(). Unqualified, the
                // name would resolve to the callback's own onSuccess(ResultBean) and fail to
                // compile.
                CaptchaDialog.this.onSuccess();
            }

            @Override
            public void onFailure(String code, String msg, Object returnData) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
                // After a failed check the server message is shown and a new image is fetched,
                // while the typed text stays in the field.
                loadCaptchaImage();
            }
        };
        switch (AppConfig.getApiType()) {
            case 1 : {
                // The text is read when the button is tapped and sent exactly as typed.
                AccountApi.checkCaptchaCode(sendId, codeEditText.getText().toString(), responseCallback);
                break;
            }
            case 2 : {
                artisan.api.AccountApi.checkCaptchaCode(sendId, codeEditText.getText().toString(), responseCallback);
                break;
            }
            case 3 : {
                app.admin.account.AccountApi.checkCaptchaCode(sendId, codeEditText.getText().toString(), responseCallback);
                break;
            }
            case 4 : {
                UserApi.checkCaptchaCode(sendId, codeEditText.getText().toString(), responseCallback);
                break;
            }
            case 5 : {
                AccountApi.checkCaptchaCode(sendId, codeEditText.getText().toString(), responseCallback);
                break;
            }
        }
    }

    /**
     * 验证成功
     */
    protected abstract void onSuccess();

    /**
     * 取消验证
     */
    protected abstract void onCancel();
}
