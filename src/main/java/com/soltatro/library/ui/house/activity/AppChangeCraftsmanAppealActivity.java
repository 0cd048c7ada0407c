/*
 * Shows an appeal screen for a craftsman replacement in one of three modes chosen by an int extra:
 * either a form with a reason picker, a description field and evidence images, or a read-only
 * result panel. Submitting checks the reason, text and images, uploads the images through
 * ImageUploader, turns the returned keys and URLs into FileBean records and sends them to
 * CraftsmanApi with replacementId and houseId. On success the screen finishes, posts an EventBus
 * message and reopens itself in mode 3. The image picker needs this activity to forward activity
 * results, and to forward hub messages through a listener registered in onCreate and removed in
 * onDestroy.
 */
package com.soltatro.library.ui.house.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.soltatro.framework.component.ChatMessageHub;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.resources.FileUpLoadBean;
import com.soltatro.library.R;
import com.soltatro.library.date.ImagePicker2;
import com.soltatro.library.dialog3.SingleChoiceDialog;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.bravoza.frame.library.view.custom.RKFlowLayout;
import com.zhy.autolayout.AutoLinearLayout;

import app.image.ImageUploader;
import app.util.CollectionUtils;
import app.util.MessageFactory;
import app.util.ClickUtil;
import app.startup.CallbackRegistry;
import app.ui.dialog.LoadingDialog;
import app.decorate.CraftsmanApi;
import app.network.callback.ResponseCallback;
import app.push.util.BadgeManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppChangeCraftsmanAppealActivity extends BaseSliderActivity  {
    /**
     * 1:提交申诉,2:申诉提交成功,3:申诉处理中
     */
    private int fromType = 0;
    private String replacementId;
    private String houseId;
    /**
     * Each row is {server code, label, checked flag}; because the array is static, the checked
     * flag set in the picker stays set when the picker is reopened and for any later instance of
     * this screen in the same process.
     */
    private final static Object[][] appealTypes = new Object[][]{
            {4, "协商拿钱问题", false},
            {5, "态度恶劣", false},
            {6, "其他", false},
    };
    /**
     * Stays null until a row is picked; submitAppeal refuses to continue while it is null.
     */
    private Integer appealType;

    private AutoLinearLayout submitAppealLayout;
    private RKAnimationLinearLayout appealLayout;
    private ImageView resultImage;
    private AutoLinearLayout resultLayout;
    private TextView resultStateText;
    private TextView resultRemarkText;
    private RKFlowLayout imageFlowLayout;
    private EditText problemEdit;
    private ImagePicker2 imagePicker;
    private TextView appealTypeText;
    private RKAnimationButton redImageButton;

    /**
     * The null check is needed because onCreate registers this listener before initView creates
     * the picker.
     */
    private final ChatMessageHub.MessageListener messageListener = message -> {
        if (imagePicker != null) {
            imagePicker.handleMessage(message);
        }
    };

    private void initView() {
        ImageView back = (ImageView) findViewById(R.id.back);
        TextView title = (TextView) findViewById(R.id.title);
        ImageView menu01 = (ImageView) findViewById(R.id.menu01);
        RKAnimationButton but = (RKAnimationButton) findViewById(R.id.but);
        AutoLinearLayout appealReason = (AutoLinearLayout) findViewById(R.id.appeal_reason_layout);
        resultImage = (ImageView) findViewById(R.id.result_img);
        resultLayout = (AutoLinearLayout) findViewById(R.id.result_layout);
        resultStateText = (TextView) findViewById(R.id.result_state);
        resultRemarkText = (TextView) findViewById(R.id.result_remark);
        imageFlowLayout = (RKFlowLayout) findViewById(R.id.flow);
        problemEdit = (EditText) findViewById(R.id.edit);
        appealTypeText = (TextView) findViewById(R.id.appeal);
        redImageButton = (RKAnimationButton) findViewById(R.id.red_image);
        submitAppealLayout = (AutoLinearLayout) findViewById(R.id.submit_appeal_layout);
        appealLayout = (RKAnimationLinearLayout) findViewById(R.id.appeal_layout);
        back.setImageResource(R.mipmap.artisan_03);
        title.setText("申诉");
        title.setVisibility(View.VISIBLE);
        menu01.setVisibility(View.VISIBLE);
        menu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        // The picker's startActivityForResult is routed through this activity so its results
        // arrive in onActivityResult below and are handed back to it.
        imagePicker = new ImagePicker2(activity, imageFlowLayout) {
            @Override
            public void startActivityForResult(@NonNull Intent intent, int requestCode) {
                AppChangeCraftsmanAppealActivity.this.startActivityForResult(intent, requestCode);
            }
        };
        // Limits the selection to nine images.
        imagePicker.setMaxCount(9);
        back.setOnClickListener(view -> {
            // Each click handler returns early when ClickUtil.isValidClick is false, so a rejected
            // tap has no effect.
            if (!ClickUtil.isValidClick()) return;
            onBackPressed();
        });
        menu01.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) return;
            NewsActivity.start(activity);
        });
        appealReason.setOnClickListener((View view) -> {
            if (!ClickUtil.isValidClick()) return;
            showAppealTypePicker();
        });
        but.setOnClickListener((View view) -> {
            if (!ClickUtil.isValidClick()) return;
            submitAppeal();
        });
        // Must run after every view above has been looked up, since it changes their visibility
        // and text.
        getActivityName();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker sees every result before the superclass does; requests it did not start are
        // still passed on.
        if (imagePicker != null) {
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_craftsman_appeal);
        CallbackRegistry.getInstance().addListener(messageListener);
        fromType = getIntent().getIntExtra("fromType", 0);
        // Either id may be null if the caller left it out; both are sent to the server unchanged.
        replacementId = getIntent().getStringExtra("replacementId");
        houseId = getIntent().getStringExtra("houseId");
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CallbackRegistry.getInstance().removeListener(messageListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, for example after NewsActivity opened from the
        // message icon, so the badge is refreshed each time.
        BadgeManager.updateBadge(redImageButton);
    }

    /**
     * For example, start(a, rid, hid, 1) opens the form, while passing 3 opens the "in progress"
     * result panel.
     */
    public static void start(Activity activity, String replacementId, String houseId, int fromType) {
        Intent intent = new Intent(activity, AppChangeCraftsmanAppealActivity.class);
        intent.putExtra("fromType", fromType);
        intent.putExtra("replacementId", replacementId);
        intent.putExtra("houseId", houseId);
        activity.startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    private void getActivityName() {
        // All three sections are hidden first, so each case only has to reveal the ones it needs.
        submitAppealLayout.setVisibility(View.GONE);
        appealLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.GONE);
        switch (fromType) {
            case 0:
                break;
            case 1:
                submitAppealLayout.setVisibility(View.VISIBLE);
                appealLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                resultLayout.setVisibility(View.VISIBLE);
                resultStateText.setText("申诉提交成功");
                resultRemarkText.setText("客服会在1-3个工作日进行处理！");
                resultImage.setImageResource(R.mipmap.icon_succeed);
                break;
            case 3:
                resultLayout.setVisibility(View.VISIBLE);
                resultStateText.setText("申诉处理中");
                resultRemarkText.setText("平台正在处理您的申诉，请耐心等候");
                resultImage.setImageResource(R.mipmap.icon_shensu);
                break;
        }
    }

    private void showAppealTypePicker() {
        // The new list holds the same row arrays as appealTypes, so writing a flag into a row
        // changes the shared static table.
        List<Object[]> list = new ArrayList<>(Arrays.asList(appealTypes));
        if (!CollectionUtils.isEmpty(list)) {
            SingleChoiceDialog.showSingleChoiceDialog(activity, "请选择申诉类型", list, new SingleChoiceDialog.ItemBinder() {
                @Override
                public void bindItem(AutoLinearLayout itemLayout, TextView contentView, ImageView checkImage, int position) {
                    Object[] charities = list.get(position);
                    contentView.setText((String) charities[1]);
                    // The check mark shows the flag stored in the row, which means the previous
                    // choice is preselected.
                    if ((Boolean) charities[2]) {
                        checkImage.setImageResource(R.drawable.select);
                    } else {
                        checkImage.setImageResource(R.drawable.not_select);
                    }
                    itemLayout.setOnClickListener(view -> {
                        if (!ClickUtil.isValidClick()) return;
                        appealType = (Integer) charities[0];
                        appealTypeText.setText((String) charities[1]);
                        // Picking position 1 sets the flags to false, true, false and stores code
                        // 5 as appealType, so exactly one row stays checked.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i)[2] = i == position;
                        }
                        SingleChoiceDialog.dismissDialog();
                    });
                }
            });
        }
    }

    private void submitAppeal() {
        if (appealType == null) {
            ToastUtil.show(activity, "请选择申诉类型");
            return;
        }
        // TextUtils.isEmpty only checks length, so text made of spaces passes this check.
        if (TextUtils.isEmpty(problemEdit.getText().toString())) {
            ToastUtil.show(activity, "请填写问题描述！");
            return;
        }

        // At least one image path is required before anything is uploaded.
        List<String> sendCompressPicture = imagePicker.getImagePaths();
        if (CollectionUtils.isEmpty(sendCompressPicture)) {
            ToastUtil.show(activity, "请上传申诉凭证");
            return;
        }
        // The loading dialog is hidden by the upload failure branch or by either commitAppeal
        // callback.
        LoadingDialog.showLoadingById(activity, R.string.submit);
        if (CollectionUtils.isEmpty(sendCompressPicture)) {
            commitAppeal(null);
        } else {
            // All selected paths are uploaded in one call; on success the uploaded list, with
            // server keys and URLs, is passed to commitAppeal, and on failure nothing is sent to
            // the server.
            ImageUploader.getInstance().uploadPaths(sendCompressPicture, sendCompressPicture.size(), false, (returnCode, requestType, successCount, uploadedList) -> {
                if (returnCode == ImageUploader.CODE_SUCCESS) {
                    commitAppeal(uploadedList);
                } else {
                    LoadingDialog.hideLoading();
                    ToastUtil.show(activity, "图片上传失败");
                }
            });
        }
    }

    private void commitAppeal(List<FileUpLoadBean.ListBean> itemList) {
        // A null or empty itemList produces an empty file list, and the request is still sent.
        List<FileBean> files = new ArrayList<>();
        if (!CollectionUtils.isEmpty(itemList)) {
            for (FileUpLoadBean.ListBean item : itemList) {
                FileBean file = new FileBean();
                file.setObjectKey(item.getObjectKey());
                file.setObjectUrl(item.getObjectUrl());
                files.add(file);
            }
        }
        // The description is read from the field again here, so it is the text at the moment the
        // request is sent.
        CraftsmanApi.addReplacementComplain(replacementId, houseId, problemEdit.getText().toString(), appealType, files, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> resultBean) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "提交成功");
                // The form is closed before a new instance opens in mode 3, so going back does not
                // return to the submitted form.
                finish();
                EventBus.getDefault().post(MessageFactory.create(30583));
                start(activity, replacementId, houseId, 3);
            }

            @Override
            public void onFailure(String code, String msg, Object o) {
                LoadingDialog.hideLoading();
                // On failure the server's message is shown and the form stays open with its input,
                // ready to be submitted again.
                ToastUtil.show(activity, msg);
            }
        });
    }
}
