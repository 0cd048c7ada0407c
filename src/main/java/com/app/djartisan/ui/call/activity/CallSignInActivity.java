/*
 * Runs a call sign-in screen: the user photographs the site, the screen checks the cached device
 * location against the customer's coordinates, and only when both conditions hold does the orange
 * button upload the photo and post the sign-in. The order details arrive as JSON from launch and
 * are parsed in onCreate. refreshSignInState is the one place that redraws the range label and
 * rewires the button, so it runs on start, after each location fix and after each photo. The
 * upload and submit steps form a chain under one loading dialog, which each end of the chain
 * hides.
 */
package com.app.djartisan.ui.call.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.call2.activity.CheckInExampleActivity;
import com.soltatro.framework.cache.LocationCache;
import com.soltatro.framework.component.PhotoCaptureHelper;
import com.soltatro.framework.message.bean.MapLocationBean;
import com.soltatro.framework.network.bean.call.CallDetailsBean;
import com.soltatro.framework.network.bean.call.CallDetailsCustomerInfoBean;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnLong;
import com.soltatro.framework.network.bean.resources.FileUpLoadBean;
import com.soltatro.library.date.GeoUtils;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.google.gson.Gson;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;

import app.ui.dialog.LoadingDialog;
import app.image.ImageUploader;
import app.location.manager.LocationHelper;
import app.artisan.call.CallApi2;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CallSignInActivity extends BaseSliderActivity {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menuText)
    TextView mMenuText;
    @BindView(R.id.photo_but)
    AutoLinearLayout mPhotoBut;
    @BindView(R.id.photo_image)
    ImageView mPhotoImage;
    @BindView(R.id.sign_in_but)
    RKAnimationButton mSignInBut;
    @BindView(R.id.sign_in_image)
    ImageView mSignInImage;
    @BindView(R.id.sign_in_text)
    TextView mSignInText;

    /**
     * Parsed once in onCreate and read by the range check and submit. It is null if the intent
     * lacks the "data" extra that launch sets.
     */
    private CallDetailsBean callDetails;
    /**
     * Created lazily on the first capture and reused. Activity results and EventBus messages are
     * forwarded to it only once it exists.
     */
    private PhotoCaptureHelper cameraCapture;
    /**
     * At most one live helper: startLocationRequest stops the previous one before replacing it,
     * and onDestroy stops the last.
     */
    private LocationHelper locationRequester;
    /**
     * Non-null exactly when a photo has been taken; hasPhoto and the upload both rely on this.
     */
    private File photoFile;
    /**
     * 0：查看示例；1：重新拍摄
     */
    private int photoState;

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Strict comparison: with an allowed distance of 500, a distance of 499.9 is in range and 500
     * exactly is not. With no cached location it starts a fresh request and reports out of range;
     * the fix then calls refreshSignInState again.
     */
    private boolean isInSignInRange() {
        MapLocationBean liveLocation = LocationCache.getInstance().getLocation();
        if (liveLocation == null) {
            startLocationRequest();
            return false;
        }
        CallDetailsCustomerInfoBean customerInfo = callDetails.getCustomerInfo();
        double distance = GeoUtils.calculateDistance(liveLocation.getLatitude(), liveLocation.getLongitude(),
                customerInfo.getLat(), customerInfo.getLng());
        return !(distance >= callDetails.getAllowSignInDistance());
    }

    private void startLocationRequest() {
        if (locationRequester != null) {
            locationRequester.stopLocation();
        }
        // Each fix only triggers a redraw; the position itself is read back from LocationCache by
        // the range check and by submit.
        locationRequester = new LocationHelper(activity, 5000) {
            @Override
            public void onLocationReceived(@org.jetbrains.annotations.NotNull MapLocationBean location) {
                refreshSignInState();
            }
        };
    }

    @OnClick({R.id.back, R.id.menuText, R.id.photo_but})
    public void onViewClicked(View view) {
        // Second debounce on top of the binding's DebouncingOnClickListener; rapid repeat taps are
        // dropped here.
        if (!ClickUtil
                .isValidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.menuText:
                if (photoState == 0) {
                    CheckInExampleActivity.start(activity);
                    break;
                }
                // a photo exists: the menu retakes it
            case R.id.photo_but:
                openPhotoCapture();
                break;
        }
    }

    /**
     * A null order is ignored, so no screen opens. The order travels as a JSON string under "data"
     * because onCreate reads it back with Gson under that key.
     */
    public static void launch(Activity activity, CallDetailsBean callDetails) {
        if (callDetails == null) {
            return;
        }
        Intent intent = new Intent(activity, CallSignInActivity.class);
        String callDetailsJson = new Gson().toJson(callDetails);
        intent.putExtra("data", callDetailsJson);
        activity.startActivity(intent);
    }

    private boolean hasPhoto() {
        return photoFile != null;
    }

    @SuppressLint("SetTextI18n")
    private void refreshSignInState() {
        // Taken before the range check, which may restart location requests as a side effect.
        boolean hasPhoto = hasPhoto();

        boolean isInSignInRange = isInSignInRange();
        CallDetailsCustomerInfoBean customerInfo = callDetails.getCustomerInfo();
        if (isInSignInRange) {
            mSignInImage.setImageResource(R.mipmap.icon_call_select);
            mSignInText.setText("已进入签到范围：" + customerInfo.getCallAddress());
        } else {
            mSignInImage.setImageResource(R.mipmap.icon_call_unchecked);
            mSignInText.setText("未进入签到范围：" + customerInfo.getCallAddress());
        }
        // Both states leave the button clickable. Only the colour, the press animation and the
        // listener differ, so a tap in the grey state explains what is missing instead of doing
        // nothing.
        if (hasPhoto && isInSignInRange) {
            mSignInBut.setBackgroundColor(Color.parseColor("#f57341"));
            mSignInBut.getRKViewAnimationBase().setOnClickable(true);
            mSignInBut.getRKViewAnimationBase().setAnimationEffect(true);
            mSignInBut.setOnClickListener(view -> {
                if (!ClickUtil
                        .isValidClick()) {
                    return;
                }
                uploadPhotoAndSign();
            });
        } else {
            mSignInBut.setBackgroundColor(Color.parseColor("#cacbcc"));
            mSignInBut.getRKViewAnimationBase().setOnClickable(true);
            mSignInBut.getRKViewAnimationBase().setAnimationEffect(false);
            mSignInBut.setOnClickListener(view -> {
                if (!ClickUtil
                        .isValidClick()) {
                    return;
                }
                // Toast text: tap the photo area to take a photo, then tap the button below to
                // sign in.
                ToastUtil.show(activity, "点击拍摄区域进行拍摄照片，拍摄成功后在点击下方按钮进行签到");
            });
        }
    }


    private void refreshMenuText() {
        if (photoState == 0) {
            mMenuText.setText("查看示例");
        } else {
            mMenuText.setText("重新拍摄");
        }
    }

    private void uploadPhotoAndSign() {
        // The dialog stays up across both the upload and the sign-in request; every exit path of
        // the chain hides it.
        LoadingDialog.showLoadingById(activity, R.string.submit);
        ImageUploader.getInstance().uploadFile(photoFile, (returnCode, requestType, successCount, uploadedList) -> {
            // Only the first uploaded entry is used; a success code with an empty list counts as
            // failure.
            if (returnCode == ImageUploader.CODE_SUCCESS && CollectionUtils.isNotEmpty(uploadedList)) {
                FileUpLoadBean.ListBean image = uploadedList.get(0);
                FileBean file = new FileBean();
                file.setObjectUrl(image.getObjectUrl());
                file.setObjectKey(image.getObjectKey());
                // Only the URL and object key of the uploaded image are passed to the sign-in
                // request.
                submitSignIn(file);
            } else {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "上传图片失败");
            }
        });
    }

    @SuppressLint("CheckResult")
    private void openPhotoCapture() {
        if (cameraCapture == null) {
            // The request code is set once here. onActivityResult passes every result to the
            // helper, which decides whether it matches.
            cameraCapture = new PhotoCaptureHelper(activity) {
                @Override
                protected void onPhotoReady(File file) {
                    onPhotoTaken(file);
                }
            }.setRequestCode(1201);
        }
        cameraCapture.takePhoto();
    }

    private void initView() {
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("拍照");

        mTitle.setVisibility(View.VISIBLE);

        mMenuText.setTextColor(Color.parseColor("#f57341"));
        mMenuText.setVisibility(View.VISIBLE);
        refreshMenuText();
        // Location is requested before the first redraw. If the cache already holds a fix, the
        // range shows at once; otherwise the helper's callback redraws later.
        startLocationRequest();
        refreshSignInState();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (cameraCapture != null) {
            cameraCapture.onActivityResult(requestCode, resultCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_sign_in);
        // Must run before initView, which reads callDetails through refreshSignInState.
        callDetails = new Gson().fromJson(getIntent().getStringExtra("data"), CallDetailsBean.class);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationRequester != null) {
            locationRequester.stopLocation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message message) {
        if (cameraCapture != null) {
            cameraCapture.handleMessage(message);
        }
    }

    /**
     * The path is copied into this activity's own File before state changes. photoFile must be set
     * before refreshSignInState, so that hasPhoto turns the button orange when the user is also in
     * range.
     */
    public void onPhotoTaken(File file) {
        photoFile = new File(file.getPath());
        photoState = 1;
        // Swaps the capture placeholder for the preview. The placeholder stays hidden afterwards,
        // so retakes go through the menu text.
        mPhotoBut.setVisibility(View.GONE);
        mPhotoImage.setVisibility(View.VISIBLE);

        ImageLoadUtils.loadImage(mPhotoImage, photoFile.getPath());
        refreshMenuText();
        refreshSignInState();
    }

    private void submitSignIn(FileBean file) {
        // Reads the location again at submit time, not the position used for the earlier range
        // check. A lost fix aborts with a retry prompt after restarting location.
        MapLocationBean liveLocation = LocationCache.getInstance().getLocation();
        if (liveLocation == null) {
            startLocationRequest();
            LoadingDialog.hideLoading();
            ToastUtil.show(activity, "定位失败，请重新提交");
            return;
        }
        // Longitude is passed before latitude here, the reverse of the order used in the distance
        // call.
        CallApi2.callSignIn(callDetails.getGrabOrderItemId(), liveLocation.getLongitude(),
                liveLocation.getLatitude(), file, new ResponseCallback<ReturnLong>() {
                    @Override
                    public void onSuccess(ResultBean<ReturnLong> data) {
                        LoadingDialog.hideLoading();
                        // The screen closes only on success. On failure it stays open with the
                        // photo, so the user can tap again, which uploads the photo anew.
                        CallSignInActivity.this.finish();
                    }

                    @Override
                    public void onFailure(String code, String message, Object data) {
                        LoadingDialog.hideLoading();
                        ToastUtil.show(CallSignInActivity.this.activity, message);
                    }
                });
    }
}
