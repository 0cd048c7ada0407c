/*
 * Check-in dialog that takes a photo, uploads it, and submits a sign-in carrying the photo and the
 * stored coordinates. Control runs from show, through updateSignInView (which enables the button),
 * takePhoto, and the helper's onPhotoReady, to uploadPhoto and then submitSignIn. On success the
 * dialog closes, plays a raw resource, calls onSignInSuccess, and opens house-type selection.
 * Callers must call setServiceDetail before show, since the address and order item id are read
 * from it. They should call setLocation before a photo is taken, and must forward onActivityResult
 * and dispatchMessage so the camera helper receives its results.
 */
package com.app.djartisan.call.dialog2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.djartisan.R;
import com.app.djartisan.common.RawResourceUris;
import com.app.djartisan.ui.call2.activity.CallSelectHouseTypeActivity;
import com.app.djartisan.ui.call2.activity.CheckInExampleActivity;
import com.soltatro.framework.component.PhotoCaptureHelper;
import com.soltatro.framework.network.bean.call2.CallServiceDetailBean;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnLong;
import com.soltatro.framework.network.bean.resources.FileUpLoadBean;
import com.soltatro.library.dialog3.PageRouter;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;

import app.ui.dialog.LoadingDialog;
import app.image.ImageUploader;
import app.artisan.call.CallApi2;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.io.File;

/**
 * 签到拍照对话框
 */
public abstract class CallSignDialog {
    private final RKDialog dialog;
    private final Activity activity;
    /**
     * Not set by the constructor. It must be provided before show, because both updateSignInView
     * and submitSignIn dereference it.
     */
    private CallServiceDetailBean serviceDetail;
    private final RKAnimationButton signInButton;
    private final TextView signInText;
    private final ImageView signInImage;
    private final TextView exampleText;
    private PhotoCaptureHelper photoHelper;
    /**
     * Both coordinates stay 0.0 until setLocation is called and are sent as stored with the
     * sign-in.
     */
    private double latitude;
    private double longitude;

    @SuppressLint("HandlerLeak")
    public CallSignDialog(Activity activity) {
        this.activity = activity;
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_call_sign, null);
        signInButton = dialogView.findViewById(R.id.sign_in_but);
        signInText = dialogView.findViewById(R.id.sign_in_text);
        signInImage = dialogView.findViewById(R.id.sign_in_image);
        exampleText = dialogView.findViewById(R.id.see_example);
        ImageView hint = dialogView.findViewById(R.id.hint);

        dialog = new RKDialog.Builder(activity)
                .addProfile(new RKDialogProfile(11380343)
                        .setStrokeWidth(0)
                        .setRoundCornerTopLeft(36)
                        .setRoundCornerTopRight(36)
                        .setBackgroundColorRes(android.R.color.transparent))
                .setBottomDisplay(true)
                .setAllowPopAoftKey(true)
                .setCustomView(dialogView)
                .build();

        // The camera helper is made once per dialog. Its request code, 1201, must match the code
        // the host activity passes to onActivityResult().
        if (photoHelper == null) {
            photoHelper = new PhotoCaptureHelper(activity){
                @Override
                protected void onPhotoReady(File photoFile) {
                    // A null file means capture failed; the user is asked to retake and nothing is
                    // uploaded.
                    if (photoFile==null) {
                        ToastUtil.show(activity, "拍摄失败，请重新拍摄");
                    } else {
                        uploadPhoto(new File(photoFile.getPath()));
                    }
                }
            }.setRequestCode(1201);
        }

        hint.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            dialog.dismiss();
        });
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
        }
    }

    @SuppressLint("CheckResult")
    private void takePhoto() {
        if (photoHelper != null) {
            photoHelper.takePhoto();
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateSignInView() {
        // Puts the view into the in-range state unconditionally. Any range check has to happen
        // before show is called.
        signInImage.setImageResource(R.mipmap.icon_call_select);
        signInText.setText("已进入签到范围：" + serviceDetail.getAddress());
        signInButton.setTextColor(Color.WHITE);
        signInButton.setBackgroundColor(Color.parseColor("#ff7031"));
        signInButton.getRKViewAnimationBase().setOnClickable(true);
        signInButton.getRKViewAnimationBase().setAnimationEffect(true);
        // setOnClickListener replaces any earlier listener, so calling show more than once does
        // not stack handlers.
        signInButton.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            takePhoto();
        });

        exampleText.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            CheckInExampleActivity.start(activity);
        });
    }

    /**
     * 设置服务详情
     */
    public void setServiceDetail(CallServiceDetailBean serviceDetail) {
        this.serviceDetail = serviceDetail;
    }

    /**
     * 设置定位坐标
     */
    public void setLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Re-applies the in-range state on every call before showing.
     */
    public void show() {
        updateSignInView();
        if (dialog != null) {
            dialog.show();
        }
    }

    private void uploadPhoto(File photo){
        // The loading indicator is hidden here only if the upload fails. On success it stays up
        // until submitSignIn gets its reply.
        LoadingDialog.showLoadingById(activity, R.string.submit);
        ImageUploader.getInstance().uploadFile(photo, (returnCode, requestType, successCount, uploadedList) -> {
            if (returnCode == ImageUploader.CODE_SUCCESS && CollectionUtils.isNotEmpty(uploadedList)) {
                // Only the first uploaded item is used, even if the list holds more.
                FileUpLoadBean.ListBean listBean = uploadedList.get(0);
                FileBean fileBean = new FileBean();
                fileBean.setObjectUrl(listBean.getObjectUrl());
                fileBean.setObjectKey(listBean.getObjectKey());
                submitSignIn(fileBean);
            } else {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "上传图片失败");
            }
        });
    }

    private void submitSignIn(FileBean fileBean){
        // Note the argument order: longitude comes before latitude.
        CallApi2.callSignIn(serviceDetail.getGrabOrderItemId(), longitude, latitude, fileBean, new ResponseCallback<ReturnLong>() {
            @Override
            public void onSuccess(ResultBean<ReturnLong> data) {
                LoadingDialog.hideLoading();
                // The sequence is dismiss, play the raw resource mapped to "V007", then
                // onSignInSuccess, then start the house-type screen.
                if (dialog != null) {
                    dialog.dismiss();
                }
                PageRouter.getInstance().play(activity, Uri.parse(RawResourceUris.rawUris.get("V007")));
                onSignInSuccess();

                // Only an isSteward value of exactly 1 picks the steward flow; any other value
                // uses the non-steward start.
                if (serviceDetail.getIsSteward() == 1) {
                    CallSelectHouseTypeActivity.startAsSteward(activity, serviceDetail.getGrabOrderItemId());
                } else {
                    CallSelectHouseTypeActivity.startWithoutSteward(activity, serviceDetail.getGrabOrderItemId());
                }
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                // The dialog stays open and its button stays active, so a retake runs a fresh
                // upload and submit.
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        });
    }

    /**
     * Forwards the activity result to the camera helper. The host activity must call it from its
     * own onActivityResult.
     */
    public void onActivityResult(int requestCode, int resultCode){
        if (photoHelper != null) {
            photoHelper.onActivityResult(requestCode, resultCode);
        }
    }

    public void dispatchMessage(Message msg){
        // photoHelper is always assigned in the constructor, so it is non-null here.
        photoHelper.handleMessage(msg);
    }

    /**
     * Called after the dialog is dismissed and before the house-type screen is started.
     */
    public abstract void onSignInSuccess();
}
