/*
 * Downloads an image by URL as a Bitmap through Glide, then requests write-storage permission and,
 * if granted, saves it through BitmapUtils under a random UUID name. It then broadcasts a
 * media-scan request, registers the path with GalleryUtil and reports by toast. The permission
 * prompt appears only after the bitmap has loaded, and only the success callback is overridden, so
 * a failed download reports nothing.
 */
package app.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bravoza.frame.library.view.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.soltatro.library.date.BitmapUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.UUID;

/**
 * 图片保存
 */
public class ImageSaver {

    /**
     * 下载网络图片并保存到本地，保存后通知图库更新
     *
     * @param activity 为了获取上下文，传入当前activity即可
     * @param url      网络图片的url
     */
    @SuppressLint("CheckResult")
    public static void saveImageToGallery(final Activity activity, String url) {
        // An empty or null URL is rejected with a toast before any request starts.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.show(activity, "保存失败，未获取到图片地址");
            return;
        }

        // Binding the request to the activity ties the download to that activity's lifecycle.
        Glide.with(activity)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                @Nullable Transition<? super Bitmap> transition) {
                        // The returned Disposable is ignored, which the CheckResult suppression on
                        // the method covers; the consumer receives true only when the permission
                        // is granted.
                        new RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe((Consumer<Boolean>) permissionb -> {
                            if (permissionb) { //已获得存储权限
                                // A random UUID name gives each save a new file, so saving the
                                // same URL twice produces two files.
                                String path = BitmapUtils.saveBitmapToCache(resource, UUID.randomUUID().toString());
                                Uri uri = Uri.fromFile(new File(path));
                                // The scan broadcast and the GalleryUtil call both run, each given
                                // the same saved path.
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                intent.setData(uri);
                                activity.sendBroadcast(intent);   // 通知图库更新

                                GalleryUtil.addToGallery(activity, path);
                                ToastUtil.show(activity, "图片保存成功，位置在" + path);
                            } else {
                                ToastUtil.show(activity, "权限获取失败");
                            }
                        });
                    }
                });
    }

}
