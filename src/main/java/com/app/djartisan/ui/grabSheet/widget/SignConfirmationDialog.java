/*
 * Lets the user confirm a delivery as received. A bottom dialog collects a note and up to nine
 * photos, and the caller supplies the signer name. On confirm, the dialog closes and submitImages
 * uploads any photos, then uploadSignature sends the note, signer and file list through
 * OrderApi.submitDeliveryArrive. A loading dialog stays up from submitImages until the upload
 * fails or the submit request answers. On success it posts an EventBus message and calls onSigned.
 */
package com.app.djartisan.ui.grabSheet.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.annotation.NonNull;

import com.app.djartisan.R;
import com.app.djartisan.databinding.DialogSignConfirmationBinding;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.resources.FileUpLoadBean;
import app.api.order.OrderApi;
import app.image.ImageUploader;
import app.network.callback.ResponseCallback;
import app.ui.dialog.LoadingDialog;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.MessageFactory;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;
import com.soltatro.library.date.ImagePicker2;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 签收确认弹窗
 */
public abstract class SignConfirmationDialog {

    private final Activity activity;
    private final DialogSignConfirmationBinding binding;
    private final RKDialog dialog;
    private final ImagePicker2 imagePicker;
    private String signerName;

    public SignConfirmationDialog(Activity activity) {
        this.activity = activity;
        this.binding = DialogSignConfirmationBinding.inflate(LayoutInflater.from(activity));
        this.dialog = new RKDialog.Builder(activity)
                .addProfile(new RKDialogProfile(11380343)
                        .setStrokeWidth(0)
                        .setRroundCorner(0)
                        .setRoundCornerTopRight(30)
                        .setRoundCornerTopLeft(30))
                .setCancelable(true)
                .setBottomDisplay(true)
                .setAllowPopAoftKey(true)
                .setCustomView(binding.getRoot())
                .build();

        //图片选择器
        imagePicker = new ImagePicker2(activity, binding.flow) {
            // The picker launches its activities from the host activity, so their results arrive
            // in that activity's onActivityResult.
            @Override
            public void startActivityForResult(@NonNull Intent intent, int requestCode) {
                activity.startActivityForResult(intent, requestCode);
            }
        };
        //        最多可选9张
        imagePicker.setMaxCount(9);
        //关闭
        binding.imgClose.setOnClickListener(view -> dialog.dismiss());

        //确认签收
        binding.butSureSign.setOnClickListener(view -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            // The dialog closes before the upload starts. Progress and errors then show only
            // through the loading dialog and toasts.
            dialog.dismiss();
            //提交选择的图片
            submitImages();
        });
    }

    /**
     * 提交选择的图片
     */
    private void submitImages() {
        List list = imagePicker.getImages();
        // With no photos the upload step is skipped, and the request goes out with an empty file
        // list.
        if (CollectionUtils.isEmpty(list)) {
            LoadingDialog.showLoadingById(activity, R.string.submit);
            uploadSignature(null);
            return;
        }
        LoadingDialog.showLoadingById(activity, R.string.submit);
        // All picked images are uploaded in one batch. Any code other than success ends the flow
        // with a toast, and the sign request is not sent.
        ImageUploader.getInstance().uploadImages(list, list.size(), false, (returnCode, requestType, successCount, uploadedList) -> {
            if (returnCode == ImageUploader.CODE_SUCCESS) //成功
            {
                uploadSignature(uploadedList);
            } else {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "图片上传失败");
            }
        });
    }

    public void show() {
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                // The window background is set to white just before showing, on top of the
                // dialog's own profile.
                dialogWindow.setBackgroundDrawableResource(android.R.color.white);
            }
            dialog.show();
        }
    }

    public void setSignerName(String signerName) {
        this.signerName = signerName;
    }

    private void uploadSignature(List<FileUpLoadBean.ListBean> bean) {
        List<FileBean> fileList = new ArrayList<>();
        // Copies each uploaded file's URL and key into a FileBean. Null or empty input gives an
        // empty list, not null.
        if (!CollectionUtils.isEmpty(bean)) {
            for (FileUpLoadBean.ListBean it : bean) {
                FileBean fileBean = new FileBean();
                fileBean.setObjectUrl(it.getObjectUrl());
                fileBean.setObjectKey(it.getObjectKey());
                fileList.add(fileBean);
            }
        }

        // The note text is sent first. signerName stays null unless setSignerName was called
        // before confirming.
        OrderApi.submitDeliveryArrive(binding == null ? "" : binding.edit.getText().toString(), signerName, fileList, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> t) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "签收成功");
                EventBus.getDefault().post(MessageFactory.create(4401));
                onSigned();
            }

            @Override
            public void onFailure(String code, String msg, Object t) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        });
    }

    public ImagePicker2 getImagePicker() {
        return imagePicker;
    }

    public abstract void onSigned();
}
