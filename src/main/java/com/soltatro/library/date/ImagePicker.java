/*
 * Lets a user pick one image from the gallery or a camera shot, optionally crops it, and shows the
 * result in an ImageView. In click mode 0, tapping the view opens a PermissionCallback chooser,
 * which calls openCamera or openGallery. Results come back two ways: camera shots through
 * onActivityResult, and gallery picks and crop results through handleMessage, keyed by the two
 * request codes. Subclasses supply startActivityForResult so the host screen launches the pick and
 * crop screens. The chosen image is kept in image and redrawn by updateView after each change.
 */
package com.soltatro.library.date;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.soltatro.library.R;
import com.soltatro.library.ui.thread.activity.ImageCropActivity;
import com.soltatro.library.ui.thread.activity.PictureActivity;
import com.ralneno.ImageSelection;
import com.ralneno.bean.ImageAttr;
import com.ralneno.loader.GlideImageLoader;

import app.util.ClickUtil;
import app.util.KeyboardUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 单张图片选择（拍照或相册），可裁剪
 */
public abstract class ImagePicker {

    private final Activity activity;
    private final ImageView imageView;
    private ImageAttr image;
    private final int pickRequestCode;
    private final int cropRequestCode;
    /**
     * Set just before the camera intent starts, and read back in onActivityResult to know which
     * file the shot was written to.
     */
    private File cameraFile; // 拍照保存的文件
    private final int cropX; // 裁切框X宽度比例
    private final int cropY; // 裁切框Y高度比例
    private final int mode; // 点击事件模式
    private final boolean circle;
    private boolean needCrop = true;
    private View.OnClickListener clickListener;

    public ImageAttr getImage() {
        return image;
    }

    /**
     * 显示已选图片并设置点击事件
     */
    @SuppressLint({"InflateParams", "CheckResult"})
    private void updateView() {
        if (image != null) {
            // Uses the thumbnail address and falls back to the full url when the thumbnail is
            // empty.
            String thumbnailUrl = TextUtils.isEmpty(image.thumbnailUrl) ? image.url : image.thumbnailUrl;
            GlideImageLoader.loadImageWithPlaceholder(activity, thumbnailUrl, imageView, R.mipmap.default_image);
        }
        // Only mode 0 installs a tap handler; other modes leave the view without one,
        // getClickListener returns null, and the host must call openCamera or openGallery itself.
        if (mode == 0) {
            clickListener = view -> {
                if (!ClickUtil.canClick()) {
                    return;
                }
                KeyboardUtils.hideKeyboard(activity); // 隐藏键盘
                // The instance is not kept; PermissionCallback routes its take-photo and
                // select-photo callbacks to openCamera and openGallery on this picker.
                new PermissionCallback(this, activity);
            };
            imageView.setOnClickListener(clickListener);

        }
    }

    /**
     * @param activity 当前截图的context
     * @param x        裁剪框宽度比例
     * @param y        裁剪框高度比例
     */
    public ImagePicker(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull ImageView imageView, int x, int y, boolean isCircle, int appendCode) {
        this(activity, imageView, x, y, isCircle, appendCode, 0);
    }

    /**
     * @param activity 当前截图的context
     * @param x        裁剪框宽度比例
     * @param y        裁剪框高度比例
     */
    public ImagePicker(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull ImageView imageView, int x, int y, boolean isCircle, int appendCode, int clickMode) {
        this.cropX = x;
        this.cropY = y;
        this.mode = clickMode;
        this.circle = isCircle;
        this.activity = activity;
        this.imageView = imageView;
        // With appendCode 1, the codes are 3211 for picking and 4212 for cropping.
        pickRequestCode = appendCode + 3210; // 选择图库
        cropRequestCode = appendCode + 4211; // 裁剪
        // Called after every field is assigned, because updateView reads mode, activity and
        // imageView.
        updateView();
    }

    /**
     * 修改不裁切标志，默认都需要裁切
     *
     * @param needCrop 是否需要裁切
     */
    public void setNeedCrop(boolean needCrop) {
        this.needCrop = needCrop;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public int getCropRequestCode() {
        return this.cropRequestCode;
    }

    /**
     * 从图库中选择照片
     */
    public void openGallery() {
        // ImageSelection holds these options in static fields shared by every picker, so they are
        // reset to one image without video before each launch.
        ImageSelection.maxCount = 1;
        ImageSelection.showVideo = false;
        ImageSelection.showCamera = true;
        ArrayList<ImageAttr> imageLists = new ArrayList<>();
        // The empty list means nothing is preselected; the picked images come back through
        // handleMessage under pickRequestCode.
        PictureActivity.launch(activity, imageLists, pickRequestCode);
    }

    /**
     * 拍照
     */
    @SuppressLint("CheckResult")
    public void openCamera() {
        ImageSelection.maxCount = 1;
        ImageSelection.showVideo = false;
        ImageSelection.showCamera = true;
        // Camera and storage permissions must both be granted; if either is denied, nothing
        // happens.
        new RxPermissions(activity)
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe((aBoolean -> {
                    if (aBoolean) {
                        try {
                            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The shot goes into the DCIM/Camera folder from CacheDirs, which is
                            // created if absent, under a time-stamped .jpg name.
                            CharSequence e = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
                            String cameraDirPath = CacheDirs.getCameraDir();
                            File rootDir = new File(cameraDirPath);
                            if (!rootDir.exists()) {
                                rootDir.mkdirs();
                            }
                            this.cameraFile = new File(rootDir, e.toString());
                            // The camera app writes to a content Uri from the FileProvider whose
                            // authority is the package name plus .fileprovider, and the flags let
                            // it read and write that Uri.
                            i.putExtra("output", FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", this.cameraFile));
                            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            // This reuses pickRequestCode, so onActivityResult tells a camera
                            // result apart only by cameraFile being set.
                            startActivityForResult(i, pickRequestCode);
                        } catch (Exception ex) {
                            // Any failure, such as a path the FileProvider doesn't cover, is only
                            // printed, and no camera opens.
                            ex.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * 处理选图和裁剪结果
     */
    public void handleMessage(@androidx.annotation.NonNull Message msg) {
        if (msg.what == pickRequestCode) {
            // The gallery hands back a List<ImageAttr> in msg.obj; only the first entry is used,
            // and a null or empty list is ignored.
            List<ImageAttr> selectedImages = (List<ImageAttr>) msg.obj;
            if (selectedImages != null && selectedImages.size() > 0) {
                ImageAttr imageAttr = selectedImages.get(0); // 获取第一个
                if (needCrop) {
                    String url = TextUtils.isEmpty(imageAttr.thumbnailUrl) ? imageAttr.url : imageAttr.thumbnailUrl;
                    Intent intent = new Intent(activity, ImageCropActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("isCircle", this.circle);
                    intent.putExtra("x", this.cropX);
                    intent.putExtra("y", this.cropY);
                    // The crop screen is also given its request code, and its result later arrives
                    // here as a String path in msg.obj.
                    intent.putExtra("requestCode", cropRequestCode);
                    startActivityForResult(intent, cropRequestCode);
                } else {
                    this.image = imageAttr;
                    updateView();
                }
            }
        } else if (msg.what == cropRequestCode) {
            // A crop result always replaces the current image with a fresh ImageAttr that holds
            // only the url.
            this.image = new ImageAttr();
            this.image.url = (String) msg.obj;
            updateView();
        }
    }


    /**
     * 拍照完成回调
     * 启动截图Activity并等待结果返回
     */
    @SuppressLint("CheckResult")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for pickRequestCode after a camera launch is handled here;
        // gallery and crop results go through handleMessage instead.
        if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK && cameraFile != null) {
            new RxPermissions(activity)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            // 拍照完成后，通过发广播通知相册刷新摄影图片
                            Uri localUri = Uri.fromFile(this.cameraFile);
                            // The media scanner broadcast makes the new file visible in the
                            // gallery before it is cropped or shown.
                            Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            localIntent.setData(localUri);
                            activity.sendBroadcast(localIntent);
                            if (needCrop) {
                                Intent intent = new Intent(activity, ImageCropActivity.class);
                                intent.putExtra("url", cameraFile.getAbsolutePath());
                                intent.putExtra("isCircle", this.circle);
                                intent.putExtra("x", this.cropX);
                                intent.putExtra("y", this.cropY);
                                intent.putExtra("requestCode", cropRequestCode);
                                startActivityForResult(intent, cropRequestCode);
                            } else {
                                this.image = new ImageAttr();
                                this.image.url = cameraFile.getAbsolutePath();
                                updateView();
                            }
                        }
                    });
        }
    }

    /**
     * Implemented by the subclass to launch with whichever Activity or Fragment should receive the
     * result.
     */
    public abstract void startActivityForResult(@androidx.annotation.NonNull Intent intent, int requestCode);

}
