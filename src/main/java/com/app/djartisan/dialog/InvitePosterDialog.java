/*
 * Shows a bottom dialog with an invitation poster built from the cached user's name, avatar and a
 * QR code of the invite code. Saving dismisses the dialog, captures the poster layout as a bitmap
 * and, once storage permission is granted, writes it to a file. The media scanner is then asked to
 * index that file. The static posterDialog is shared by the button listeners and dismissPoster.
 */
package com.app.djartisan.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.djartisan.R;
import com.soltatro.framework.cache.UserCache;
import com.soltatro.framework.network.bean.user.UserBean;
import com.soltatro.library.date.BitmapUtils;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;
import com.zhy.autolayout.AutoRelativeLayout;

import app.share2.ShareUtils;
import app.util.GalleryUtil;
import app.util.ClickUtil;
import app.util.ImageLoadUtils;
import app.util.QrCodeHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.UUID;

@SuppressLint("HandlerLeak")
public class InvitePosterDialog {
    /**
     * 海报弹窗
     */
    private static Dialog posterDialog;

    /**
     * 生成分享海报
     */
    @SuppressLint("SetTextI18n")
    public static void showInvitePoster(Activity activity, String inviteCode) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_create_invite_poster, null);

        TextView viewCancel = view.findViewById(R.id.cancel);
        TextView viewSaveImg = view.findViewById(R.id.save_img);
        TextView artisanName = view.findViewById(R.id.artisan_name);
        ImageView viewQrCodeImg = view.findViewById(R.id.qr_code_img);
        RKAnimationImageView viewArtisanHead = view.findViewById(R.id.artisan_head);

        AutoRelativeLayout posterLayout = view.findViewById(R.id.poster_layout);
        // Both values default to empty strings so that the loader and the text below still get
        // non-null values when no user is cached.
        String name = "", headImage = "";
        UserBean userInfo = UserCache.getInstance().getUserInfo();
        if (userInfo != null) {
            name = userInfo.getNickname();
            headImage = userInfo.getAvatarUrl();
            // A non-empty real name takes priority over the nickname.
            if (!TextUtils.isEmpty(userInfo.getRealName())) {
                name = userInfo.getRealName();
            }
        }

        ImageLoadUtils.loadImage(viewArtisanHead, headImage);
        // With no name, the text is left blank rather than showing the invitation sentence without
        // a name.
        artisanName.setText(TextUtils.isEmpty(name) ? "" : ("筑邦师傅" + name + "邀请您入驻"));
        // The QR code encodes the invite code and uses the launcher icon. If no bitmap comes back,
        // the image view is left unchanged.
        Bitmap bitmap = QrCodeHelper.createQrBitmap(activity, inviteCode, R.mipmap.ic_launcher);
        if (bitmap != null) {
            viewQrCodeImg.setImageBitmap(bitmap);
        }

        posterDialog = new RKDialog.Builder(activity)
                .addProfile(new RKDialogProfile(0xada677)
                        .setStrokeWidth(0)
                        .setBackgroundColorRes(android.R.color.transparent))
                .setAllowPopAoftKey(true)
                .setCancelable(true)
                .setBottomDisplay(true)
                .setCustomView(view)
                .show();

        viewCancel.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            posterDialog.dismiss();
        });

        viewSaveImg.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            posterDialog.dismiss();
            // The poster layout is rendered into a bitmap. savePoster shows a toast and stops if
            // the result is null.
            Bitmap source = ShareUtils.captureView(posterLayout);
            savePoster(activity, source);
        });
    }

    @SuppressLint("CheckResult")
    private static void savePoster(Activity activity, Bitmap bitmap) {
        if (bitmap == null) {
            ToastUtil.show(activity, "未找到需要保存的海报");
            return;
        }
        // Storage write permission is requested at runtime. The subscriber receives true only when
        // it is granted.
        RxPermissions permissionHelper = new RxPermissions(activity);
        permissionHelper.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        //保存至本地
                        String fileImagePath = BitmapUtils.saveBitmapToCache(bitmap, UUID.randomUUID().toString());
                        //通知系统文件更新
                        Uri localUri = Uri.fromFile(new File(fileImagePath));
                        // A scan broadcast and GalleryUtil.scanFile are both issued for the saved
                        // path, so the file can show up in the gallery. The toast then reports
                        // where it was saved.
                        Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        localIntent.setData(localUri);
                        activity.sendBroadcast(localIntent);
                        GalleryUtil.scanFile(activity, fileImagePath);
                        ToastUtil.show(activity, "图片保存成功，位置在" + fileImagePath);
                    } else {
                        ToastUtil.show(activity, "权限获取失败");
                    }
                });
    }

    /**
     * 隐藏海报弹窗
     */
    public static void dismissPoster() {
        // The null check covers calls made before any poster has been shown.
        if (posterDialog != null) {
            posterDialog.dismiss();
        }
    }
}
