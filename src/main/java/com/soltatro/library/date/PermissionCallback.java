/*
 * Connects the take-photo and select-photo choices of PermissionHelper to an ImagePicker's
 * openCamera and openGallery; ImagePicker creates one per tap in click mode 0.
 */
package com.soltatro.library.date;

import android.app.Activity;

import com.soltatro.library.dialog3.PermissionHelper;

/**
 * 拍照或选择图库的回调
 */
class PermissionCallback extends PermissionHelper {

    final ImagePicker picker;

    PermissionCallback(ImagePicker picker, Activity activity) {
        super(activity);
        this.picker = picker;
    }

    @Override
    protected void onTakePhoto() {
        picker.openCamera();
    }

    @Override
    protected void onSelectPhoto() {
        picker.openGallery();
    }
}
