/*
 * Lets a logged-in user write a report text, add up to three photos and submit them. initView
 * builds an ImagePicker2 over the flow layout and wires the back button, the message-centre menu,
 * the word counter and the submit button. Submitting checks login and non-empty text, then shows a
 * loading dialog and uploads any photos through ImageUploader. It turns the uploaded items into
 * FileBean objects and posts them with the text to the report API for the current flavor.
 * reportCallback hides the dialog and closes the screen on success. The picker also receives
 * activity results, and hub messages through messageListener, which is registered in onCreate and
 * removed in onDestroy.
 */
package com.soltatro.library.ui.message.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.component.ChatMessageHub;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.resources.FileUpLoadBean;
import com.soltatro.library.R;
import com.soltatro.library.base.BaseApplication;
import com.soltatro.library.date.ImagePicker2;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.custom.RKFlowLayout;

import app.ui.dialog.LoadingDialog;
import app.image.ImageUploader;
import app.network.callback.ResponseCallback;
import app.push.util.BadgeManager;
import app.startup.AppConfig;
import app.startup.CallbackRegistry;
import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageReportActivity extends BaseSliderActivity {

    private TextView photoCountView;
    private RKFlowLayout photoFlowLayout;
    private ImagePicker2 photoPicker;

    private RKAnimationButton redDotButton;
    private EditText contentEdit;
    private TextView wordCount;
    /**
     * Running character total kept by onTextChanged from the change deltas, not read back from the
     * field.
     */
    private int textLength;

    /**
     * Forwards hub messages to the picker; the null check covers the time before initView assigns
     * photoPicker.
     */
    private final ChatMessageHub.MessageListener messageListener = message -> {
        if (photoPicker != null) {
            photoPicker.handleMessage(message);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker sees the result first, because requests it starts through its
        // startActivityForResult override come back here.
        if (photoPicker != null) {
            photoPicker.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_report);
        // Registered before initView and removed in onDestroy, so the hub stops calling into a
        // destroyed activity.
        CallbackRegistry.getInstance().addListener(messageListener);
        initView();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        photoCountView = findViewById(R.id.photo_num);
        photoFlowLayout = findViewById(R.id.flow);

        ImageView backButton = findViewById(R.id.back);
        TextView titleView = findViewById(R.id.title);
        ImageView menuButton = findViewById(R.id.menu01);
        redDotButton = findViewById(R.id.red_image);

        contentEdit = findViewById(R.id.edit);
        wordCount = findViewById(R.id.nums);
        Button submitButton = findViewById(R.id.but);

        backButton.setImageResource(R.mipmap.artisan_03);

        titleView.setText("举报");
        titleView.setVisibility(View.VISIBLE);

        menuButton.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        menuButton.setVisibility(View.VISIBLE);

        photoPicker = new ImagePicker2(activity, photoFlowLayout) {
            @Override
            public void startActivityForResult(@NonNull Intent intent, int requestCode) {
                // Routes the picker's requests through this activity so their results reach
                // onActivityResult above.
                MessageReportActivity.this.startActivityForResult(intent, requestCode);
            }

            @Override
            public void onImagesChanged() {
                // With no image list the caption has no counter; with two images it shows 2 out of
                // 3.
                photoCountView.setText(getImages() == null ? "上传照片" : "上传照片（" + getImages().size() + "/3）");
            }
        };
        // Three matches the limit printed in the caption.
        photoPicker.setMaxCount(3);

        backButton.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            onBackPressed();
        });

        menuButton.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            NewsActivity.start(activity);
        });

        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Adds inserted characters and subtracts replaced ones. Typing a then b gives 1
                // then 2, and deleting one gives 2 + 0 - 1 = 1, shown as 1/150.
                textLength = textLength + count - before;
                wordCount.setText(textLength + "/150");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        submitButton.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            // A logged-out user is handed to BaseApplication.attachActivity, and nothing is
            // submitted.
            if (!LoginCache.getInstance().isLoggedIn()) {
                BaseApplication.getInstance().attachActivity(activity);
                return;
            }
            getActivityName();
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CallbackRegistry.getInstance().removeListener(messageListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the red dot each time the screen becomes visible again.
        BadgeManager.updateBadge(redDotButton);
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MessageReportActivity.class));
    }

    /**
     * Validates the report and starts submission: empty or whitespace-only text only toasts the
     * field's hint. Otherwise the loading dialog stays up until reportCallback or a failed upload
     * hides it.
     */
    private void getActivityName() {
        String trim = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            ToastUtil.show(activity, contentEdit.getHint().toString());
            return;
        }

        LoadingDialog.showLoadingById(activity, R.string.submit);
        uploadPhotos();
    }

    private void uploadPhotos() {
        // Raw list from the picker, passed as is to ImageUploader with its size as the count; no
        // images skips the upload and submits with null.
        List fileList = photoPicker.getImages();
        if (CollectionUtils.isEmpty(fileList)) {
            submitReport(null);
        } else {
            ImageUploader.getInstance().uploadImages(fileList, fileList.size(), false,
                    (returnCode, requestType, successCount, uploadedList) -> {
                        // 1000 means every image was uploaded
                        if (returnCode == ImageUploader.CODE_SUCCESS) {
                            submitReport(uploadedList);
                        } else {
                            // A failed upload ends the flow here, so no report is sent.
                            LoadingDialog.hideLoading();
                            ToastUtil.show(activity, "图片上传失败");
                        }
                    });
        }
    }

    /**
     * Copies the URL and key of each uploaded item into a FileBean; null or empty input gives an
     * empty list, so a report without photos still sends a list.
     */
    private void submitReport(List<FileUpLoadBean.ListBean> fileList) {
        List<FileBean> fileBeans = new ArrayList<>();
        if (!CollectionUtils.isEmpty(fileList)) {
            for (FileUpLoadBean.ListBean listBean : fileList) {
                FileBean fileBean = new FileBean();
                fileBean.setObjectUrl(listBean.getObjectUrl());
                fileBean.setObjectKey(listBean.getObjectKey());
                fileBeans.add(fileBean);
            }
        }

        // Each app flavor posts to its own API
        switch (AppConfig.getFlavor()) {
            // Flavors 1, 4 and 5 share UserReportApi; the text is trimmed again here, so leading
            // and trailing spaces are never sent.
            case 1:
                app.api.report.UserReportApi.insertUserReport(fileBeans,
                        contentEdit.getText().toString().trim(), reportCallback);
                break;

            case 2:
                app.report.ReportApi.insertUserReport(fileBeans,
                        contentEdit.getText().toString().trim(), reportCallback);
                break;

            case 3:
                app.admin.operation.OperationApi.submitUserReport(fileBeans,
                        contentEdit.getText().toString().trim(), reportCallback);
                break;

            case 4:
                app.api.report.UserReportApi.insertUserReport(fileBeans,
                        contentEdit.getText().toString().trim(), reportCallback);
                break;

            case 5:
                app.api.report.UserReportApi.insertUserReport(fileBeans,
                        contentEdit.getText().toString().trim(), reportCallback);
                break;
        }
    }

    /**
     * A field initializer runs at construction, before onCreate, so the callback exists whenever
     * submitReport runs.
     */
    private final ResponseCallback<Object> reportCallback = new ResponseCallback<Object>() {
        @Override
        public void onSuccess(ResultBean<Object> resultBean) {
            LoadingDialog.hideLoading();
            ToastUtil.show(activity, "举报成功");
            // Success closes the screen; failure keeps it open with the typed text and photos so
            // the user can send again.
            finish();
        }

        @Override
        public void onFailure(String code, String msg, Object data) {
            LoadingDialog.hideLoading();
            ToastUtil.show(activity, msg);
        }
    };

}
