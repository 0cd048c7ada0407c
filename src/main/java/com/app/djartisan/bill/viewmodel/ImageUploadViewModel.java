/*
 * Submits goods information made of an optional set of images and a remark. uploadImages shows a
 * loading dialog, uploads any images through ImageUploader, and hands the uploaded object keys and
 * URLs to submitUploadedFiles, which posts them with the remark and closes the activity on
 * success. Upload failure, submit success and submit failure each hide the loading dialog before
 * showing their toast.
 */
package com.app.djartisan.bill.viewmodel;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.resources.FileUpLoadBean;
import com.ralneno.bean.ImageAttr;
import com.bravoza.frame.library.view.ToastUtil;
import app.base.viewmodel.BaseViewModel;
import app.image.ImageUploader;
import com.soltatro.framework.network.api.bill.BillApi;
import app.network.callback.ResponseCallback;
import app.ui.dialog.LoadingDialog;
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图像上传ViewModel
 */
@SuppressLint("StaticFieldLeak")
public class ImageUploadViewModel extends BaseViewModel {

    private void submitUploadedFiles(Activity activity, List<FileUpLoadBean.ListBean> images,
                                     String remark) {
        // Each uploaded entry becomes a FileBean with just its object key and URL; null or empty
        // input sends an empty list.
        List<FileBean> imageData = new ArrayList<>();
        if (!CollectionUtils.isEmpty(images)) {
            for (FileUpLoadBean.ListBean image : images) {
                FileBean fileBean = new FileBean();
                fileBean.setObjectKey(image.getObjectKey());
                fileBean.setObjectUrl(image.getObjectUrl());
                imageData.add(fileBean);
            }
        }
        BillApi.commitVgoodsInfo(imageData, remark, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> result) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "");
                // The screen closes only after the server accepts the submission.
                activity.finish();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage, Object extra) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, errorMessage);
            }
        });
    }

    /**
     * 上传图片后提交，无图片时直接提交
     */
    public void uploadImages(Activity activity, List<ImageAttr> picImages, String remark) {
        LoadingDialog.showLoadingById(activity, R.string.submit);
        // With no images, the upload step is skipped and the remark is submitted alone.
        if (CollectionUtils.isEmpty(picImages)) {
            submitUploadedFiles(activity, null, remark);
            return;
        }
        ImageUploader.getInstance().uploadImages(picImages, new ImageUploader.UploadCallback() {
            @Override
            public void onResult(int code, int successCount, int failureCount, List<FileUpLoadBean.ListBean> images) {
                // Any code other than CODE_SUCCESS ends the whole submission; successCount and
                // failureCount are not consulted here.
                if (code == ImageUploader.CODE_SUCCESS) {
                    submitUploadedFiles(activity, images, remark);
                } else {
                    LoadingDialog.hideLoading();
                    ToastUtil.show(activity, "图片上传失败");
                }
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void refreshData() {

    }

}
