/*
 * Gets a photo either from the camera app or from a gallery picker and hands the resulting file to
 * a subclass through onPhotoReady. Callers set the request code and name prefix, then call
 * showChooser, takePhoto or openGallery. The camera path stores its target in photoFile, and the
 * host activity must forward its result to onActivityResult. The gallery path reports its choice
 * through handleMessage, and both paths match on requestCode.
 */
package com.soltatro.framework.component;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.provider.MediaStore;
import android.text.format.DateFormat;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.soltatro.library.date.CacheDirs;
import com.soltatro.library.ui.thread.activity.PictureActivity;
import com.ralneno.ImageSelection;
import com.ralneno.bean.ImageAttr;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.util.CollectionUtils;
import app.util.LocationSettingsOpener;
import app.dialog.TwoButtonDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@SuppressLint("CheckResult")
public abstract class PhotoCaptureHelper {
    private final Activity activity;
    private final RxPermissions permissionHelper;
    /**
     * Recognises replies from both paths; stays 0 until setRequestCode is called.
     */
    private int requestCode;
    private String fileNamePrefix;
    /**
     * The file the camera app was told to write; set by takePhoto and consumed by the next
     * matching onActivityResult.
     */
    private File photoFile;

    public PhotoCaptureHelper(Activity activity) {
        this.activity = activity;
        permissionHelper = new RxPermissions(activity);
    }

    public PhotoCaptureHelper setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PhotoCaptureHelper setFileNamePrefix(String fileNamePrefix) {
        this.fileNamePrefix = fileNamePrefix;
        return this;
    }

    /**
     * 显示选择拍照或从相册中，并根据选择执行相关操作
     */
    public void showChooser() {
        // Only constructs the anonymous subclass; its two callbacks route to openGallery and
        // takePhoto.
        new com.soltatro.library.dialog3.PermissionHelper(activity) {
            @Override
            protected void onSelectPhoto() {
                // 从相册中选择
                openGallery();
            }

            @Override
            protected void onTakePhoto() {
                // 点击拍照
                takePhoto();
            }
        };
    }

    public void takePhoto() {
        // Permission results arrive asynchronously, so the intent is built inside the subscriber,
        // and only when both permissions are granted.
        permissionHelper.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(hasPermission -> {
                    if (!hasPermission) {
                        //未获得权限，提示去设置中开启
                        new TwoButtonDialog(activity)
                                .setTitle("无法拍照或者访问相册")
                                .setMessage("未获取到\"允许拍照\"或者\"访问相册\"权限，请在设置中开启")
                                .setConfirmTextColor("#ff1a1a")
                                .setConfirmText("去开启")
                                .setConfirmListener(v -> LocationSettingsOpener.open(activity))
                                .show();
                        return;
                    }
                    try {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // With prefix "IMG_" the name has the form IMG_yyyyMMdd_hhmmss.jpg; an
                        // unset prefix becomes the text "null".
                        String imgName = fileNamePrefix + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
                        String sdCardPath = CacheDirs.getCameraDir();
                        File path = new File(sdCardPath);
                        if (!path.exists()) {
                            path.mkdirs();
                        }
                        File file = new File(path, imgName);
                        // Stored before launching so onActivityResult can later clean up or
                        // deliver this file.
                        photoFile =file;
                        // getUriForFile throws if no provider with this authority is declared; the
                        // catch below then swallows it and no camera starts.
                        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        // Lets the camera app write to, and read, the content URI it receives as
                        // its output.
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
                                Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startForResult(intent, requestCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                });
    }

    public void openGallery() {
        // These static settings are global, so they are set again before each launch: single
        // selection with a camera entry.
        ImageSelection.selectMode = 1;
        ImageSelection.multiSelect = false;
        ImageSelection.showCamera=true;
        ArrayList<ImageAttr> list = new ArrayList<>();
        PictureActivity.launch(activity, list, requestCode);
    }

    protected void startForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode) {
        // A reply with another request code gives no file and leaves photoFile untouched.
        File file = requestCode == this.requestCode ? photoFile : null;
        if (file != null) {
            // Cleared at once so a later result cannot deliver the same file twice.
            photoFile = null;
        }
        // 取消拍照或照片为空时删除文件
        if (file != null && (resultCode == Activity.RESULT_CANCELED || file.length() <= 0)) {
            if (file.exists()) {
                file.delete();
            }
        }
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (file != null) {
                    // Storage permission is requested again; denial shows the settings dialog and
                    // skips delivery.
                    permissionHelper.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(hasPermission -> {
                                if (!hasPermission) {
                                    //未获得权限，提示去设置中开启
                                    new TwoButtonDialog(activity)
                                            .setTitle("无法拍照或者访问相册")
                                            .setMessage("未获取到\"允许拍照\"或者\"访问相册\"权限，请在设置中开启")
                                            .setConfirmTextColor("#ff1a1a")
                                            .setConfirmText("去开启")
                                            .setConfirmListener(v -> LocationSettingsOpener.open(activity))
                                            .show();
                                    return;
                                }
                                Uri uri = Uri.fromFile(file);
                                // Asks the media scanner to index the new file before the subclass
                                // receives it.
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                intent.setData(uri);
                                activity.sendBroadcast(intent);
                                onPhotoReady(file);
                            });
                }
            }
        }
    }

    public void handleMessage(@NonNull Message msg) {
        // Picker replies carry requestCode in what and the chosen ImageAttr list in obj.
        if (msg.what == requestCode) {
            // 处理选取的照片
            List<ImageAttr> oklist = (List<ImageAttr>) msg.obj;
            if (CollectionUtils.isEmpty(oklist)) {
                return;
            }
            // Only the first entry is used, matching the single-select mode set in openGallery.
            ImageAttr imageAttr = oklist.get(0);
            onPhotoReady(new File(imageAttr.url));
        }
    }
    /**
     * Receives the captured file after a successful camera result, or a File built from the picked
     * image's url.
     */
    protected abstract void onPhotoReady(File file);

}
