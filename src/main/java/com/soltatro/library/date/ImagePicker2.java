/*
 * Manages a list of images shown as tiles in a flow layout, each tile with a delete badge, plus an
 * add tile or an external add button while there is still room. Tapping add opens the camera, the
 * gallery or a chooser, depending on clickMode. Camera shots go through a PhotoCaptureHelper and,
 * when watermark text is set, through WatermarkHelper before addImage appends them. Gallery
 * screens return the whole list through handleMessage under one random request code. Every change
 * rebuilds all tiles via rebuildItems and calls the onImagesChanged hook, and changed records that
 * the list was edited.
 */
package com.soltatro.library.date;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.soltatro.framework.component.PhotoCaptureHelper;
import com.soltatro.library.R;
import com.soltatro.library.dialog3.PermissionHelper;
import com.soltatro.library.ui.thread.activity.PictureActivity;
import com.soltatro.library.ui.thread.activity.WatermarkImagesActivity;
import com.ralneno.ImageSelection;
import com.ralneno.activity.ImagesActivity;
import com.ralneno.bean.ImageAttr;
import com.ralneno.loader.GlideImageLoader;
import com.bravoza.frame.library.view.custom.RKFlowLayout;
import com.zhy.autolayout.utils.AutoUtils;

import app.util.ClickUtil;
import app.util.KeyboardUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 多张图片选择（拍照或相册），可加水印
 */
public abstract class ImagePicker2 {

    private final Activity activity;
    private PhotoCaptureHelper picker;

    /**
     * Picked at random in 0..9999 for each instance and used for gallery, preview and camera
     * launches alike, so handleMessage and the capture helper both match on it.
     */
    private final int requestCode;
    private List<ImageAttr> images = new ArrayList<>();
    /**
     * This is the default cap, but the add tile compares against the static
     * ImageSelection.maxCount, which setMaxCount keeps in step.
     */
    private int maxCount = 6;
    private RKFlowLayout flowLayout;
    private View addButton; // 外部的添加按钮
    /**
     * Only forwarded to the watermark gallery screen; its meaning is defined there.
     */
    private int watermarkType = 1;
    private String watermarkText;
    private String watermarkPrefix;
    private int itemSize; // 图片项尺寸
    private int clickMode = 1; // 点击事件模式
    /**
     * Set to true by deletion, addImage and handleMessage, and never cleared.
     */
    private boolean changed = false; // 是否修改过图片
    private String title;

    public ImagePicker2 setFlowLayout(RKFlowLayout fl) {
        this.flowLayout = fl;
        // Needed for the constructors that take no layout; until a layout is set, setImages and
        // addImage would rebuild against a null layout.
        rebuildItems();
        return this;
    }

    public ImagePicker2 setClickMode(int clickMode) {
        this.clickMode = clickMode;
        return this;
    }

    public ImagePicker2 setWatermarkType(int type) {
        this.watermarkType = type;
        return this;
    }

    public List<ImageAttr> getImages() {
        // Returns the live list, not a copy, so changes made to it show only after the next
        // rebuild.
        return images;
    }

    /** The chosen images' addresses (local paths or urls). */
    public List<String> getImagePaths() {
        List<String> paths = new ArrayList<>();
        for (ImageAttr image : images) paths.add(image.url);
        return paths;
    }

    public boolean isChanged() {
        return changed;
    }

    /**
     * Also writes the static ImageSelection options, which every picker and the selection screens
     * share.
     */
    public void setMaxCount(int max) {
        maxCount = max;
        ImageSelection.maxCount = max;
        ImageSelection.showVideo = false;
        ImageSelection.showCamera = true;
    }

    public void setImages(@androidx.annotation.NonNull List<ImageAttr> imageList) {
        // The caller's list is kept by reference and is later changed in place by add and delete.
        images = imageList;
        rebuildItems();
    }

    @SuppressLint("InflateParams")
    private void rebuildItems() {
        flowLayout.removeAllViews();
        // Tiles default to 225 design units, scaled to the screen width by AutoUtils, and all
        // tiles share one LayoutParams instance.
        int size = itemSize <= 0 ? 225 : itemSize; // 图片尺寸
        final ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(
                AutoUtils.getPercentWidthSizeBigger(size),
                AutoUtils.getPercentWidthSizeBigger(size));
        for (int i = 0; i < images.size(); i++) {
            View view = activity.getLayoutInflater().inflate(R.layout.item_business_license_image, null);
            view.setLayoutParams(margin);
            ImageView imageView = view.findViewById(R.id.iv_image);
            ImageView ivDelete = view.findViewById(R.id.iv_delete);
            final int position = i;
            final ImageAttr image = images.get(i);
            String thumbnailUrl = TextUtils.isEmpty(image.thumbnailUrl) ? image.url : image.thumbnailUrl;
            GlideImageLoader.loadImageWithPlaceholder(activity, thumbnailUrl, imageView, R.mipmap.default_image);
            imageView.setOnClickListener(v -> {
                if (!ClickUtil.canClick()) {
                    return;
                }
                // Before the preview opens, each tile's size and window position are stored on its
                // ImageAttr; index j in images matches child j because image tiles are added first
                // and in order.
                for (int j = 0; j < images.size(); j++) {
                    ImageAttr imageAttr = images.get(j);
                    imageAttr.width = flowLayout.getChildAt(j).getWidth();
                    imageAttr.height = flowLayout.getChildAt(j).getHeight();
                    int[] location = new int[2];
                    flowLayout.getChildAt(j).getLocationInWindow(location);
                    imageAttr.left = location[0];
                    imageAttr.top = location[1];
                }
                ImageSelection.maxCount = maxCount;
                ImageSelection.showVideo = false;
                ImageSelection.showCamera = true;
                // Starts the viewer at the tapped position with the shared requestCode and the
                // current list.
                ImagesActivity.start(activity, images, position, 2, requestCode);
            });
            ivDelete.setImageResource(R.mipmap.icon_cancel02);
            ivDelete.setOnClickListener(v -> {
                if (!ClickUtil.canClick()) {
                    return;
                }
                changed = true;
                // Removes the captured ImageAttr rather than an index, so the right entry goes
                // even if the list has shifted, then redraws every tile.
                images.remove(image);
                rebuildItems();
                onImagesChanged();
            });
            flowLayout.addView(view);
        }
        final View.OnClickListener listener = v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            KeyboardUtils.hideKeyboard(activity); // 隐藏键盘
            ImageSelection.maxCount = maxCount;
            ImageSelection.showVideo = false;
            ImageSelection.showCamera = true;
            // clickMode 2 goes straight to the camera and 3 straight to the gallery; anything
            // else, including the default 1, shows the chooser.
            if (clickMode == 2) {
                openCamera();
            } else if (clickMode == 3) {
                openGallery();
            } else
                requestPermissionThenPick();
        };
        // An external button is enabled or disabled by attaching or clearing the listener;
        // otherwise an add tile is appended after the images only while there is room, so with a
        // cap of 6 and 6 images no add tile appears.
        if (addButton != null) {
            if (images.size() < ImageSelection.maxCount) {
                addButton.setOnClickListener(listener);
            } else {
                addButton.setOnClickListener(null);
            }
        } else {
            if (images.size() < ImageSelection.maxCount) {
                View view = activity.getLayoutInflater().inflate(R.layout.item_business_license_image, null);
                view.setLayoutParams(margin);
                ImageView imageView = view.findViewById(R.id.iv_image);
                ImageView ivDelete = view.findViewById(R.id.iv_delete);
                imageView.setImageResource(R.mipmap.querenshouhuo_icon_paishe);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ivDelete.setVisibility(View.GONE);
                imageView.setOnClickListener(listener);
                flowLayout.addView(view);
            }
        }
    }

    protected ImagePicker2(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull RKFlowLayout fl) {
        this.activity = activity;
        this.flowLayout = fl;
        // Constructors that receive a layout build the tiles right away; the ones without a layout
        // wait for setFlowLayout.
        requestCode = new Random().nextInt(10000);
        rebuildItems();
    }

    protected ImagePicker2(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull RKFlowLayout fl, View addButton) {
        this.activity = activity;
        this.flowLayout = fl;
        this.addButton = addButton;
        requestCode = new Random().nextInt(10000);
        rebuildItems();
    }

    protected ImagePicker2(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull RKFlowLayout fl, String watermarkText, String prefix) {
        // The watermark fields are set after the chained constructor's first rebuild; tiles don't
        // read them, and they only matter when images are added.
        this(activity, fl);
        this.watermarkText = watermarkText;
        this.watermarkPrefix = prefix;
    }

    protected ImagePicker2(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull RKFlowLayout fl, View addButton, String watermarkText, String prefix) {
        this(activity, fl, addButton);
        this.watermarkText = watermarkText;
        this.watermarkPrefix = prefix;
    }

    protected ImagePicker2(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull RKFlowLayout fl, int itemSize) {
        this.activity = activity;
        this.flowLayout = fl;
        this.itemSize = itemSize;
        requestCode = new Random().nextInt(10000);
        rebuildItems();
    }

    protected ImagePicker2(@androidx.annotation.NonNull Activity activity, int itemSize) {
        this.activity = activity;
        this.itemSize = itemSize;
        requestCode = new Random().nextInt(10000);
    }

    protected ImagePicker2(@androidx.annotation.NonNull Activity activity) {
        this.activity = activity;
        requestCode = new Random().nextInt(10000);
    }

    protected ImagePicker2(@androidx.annotation.NonNull Activity activity, String watermarkText, String prefix) {
        this.activity = activity;
        this.watermarkText = watermarkText;
        this.watermarkPrefix = prefix;
        requestCode = new Random().nextInt(10000);
    }

    public void onImagesChanged() {
    }

    /**
     * 从图库中选择照片
     */
    private void openGallery() {
        // With no watermark text, the plain picker is used; otherwise the watermark screen
        // receives the prefix, text and type. Both get the current list and the shared
        // requestCode.
        if (TextUtils.isEmpty(watermarkText))
            PictureActivity.launch(activity, images, requestCode);
        else
            WatermarkImagesActivity.startWithImages(activity, watermarkPrefix, watermarkText, watermarkType, images, requestCode);
    }

    /**
     * 拍照
     */
    @SuppressLint("CheckResult")
    private void openCamera() {
        // The helper is created once and reused, so its settings reflect watermarkText and
        // watermarkPrefix at the first camera use; with watermark text, captured files are named
        // with watermarkPrefix plus a dash in front.
        if (picker == null)
            picker = new PhotoCaptureHelper(activity) {
                @Override
                protected void startForResult(Intent cam, int requestCode) {
                    ImagePicker2.this.startActivityForResult(cam, requestCode);
                }

                @Override
                protected void onPhotoReady(File file) {
                    // Shots that arrive when the list is already at the cap are dropped.
                    if (ImagePicker2.this.images != null && ImagePicker2.this.images.size() < ImageSelection.maxCount) {
                        if (!TextUtils.isEmpty(ImagePicker2.this.watermarkText)) {
                            // With watermark text, the image is added only from the callback
                            // handed to WatermarkHelper, not right away.
                            WatermarkHelper.addWatermark(ImagePicker2.this.activity, file.getAbsolutePath(),
                                    ImagePicker2.this.watermarkText, () -> ImagePicker2.this.addImage(file));
                            return;
                        }
                        ImagePicker2.this.addImage(file);
                    }
                }
            }.setRequestCode(requestCode).setFileNamePrefix(TextUtils.isEmpty(watermarkText) ? "" : (watermarkPrefix + "-"));
        picker.takePhoto();
    }

    /**
     * 选择图片源
     */
    @SuppressLint({"InflateParams", "CheckResult"})
    private void requestPermissionThenPick() {
        // The helper is not stored; its two callbacks route to openCamera and openGallery, and
        // title is passed to it.
        new PermissionHelper(activity, title) {
            @Override
            protected void onTakePhoto() {
                ImagePicker2.this.openCamera();
            }

            @Override
            protected void onSelectPhoto() {
                ImagePicker2.this.openGallery();
            }
        };
    }

    public abstract void startActivityForResult(@androidx.annotation.NonNull Intent intent, int requestCode);

    @SuppressLint("CheckResult")
    public void addImage(File file) {
        ImageAttr attr = new ImageAttr();
        attr.url = file.getAbsolutePath();
        // Does not check the limit.
        changed = true;
        images.add(attr);
        rebuildItems();
        onImagesChanged();
    }

    /**
     * 拍照完成回调
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only camera results need forwarding; until openCamera has run there is no helper, and
        // the call does nothing.
        if (picker != null)
            picker.onActivityResult(requestCode, resultCode);
    }

    public void handleMessage(@androidx.annotation.NonNull Message msg) {
        if (msg.what == requestCode) {
            // The returned list replaces images entirely rather than merging, and becomes the list
            // that later edits change.
            images = (List<ImageAttr>) msg.obj;
            rebuildItems();
            onImagesChanged();
            changed = true;
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
