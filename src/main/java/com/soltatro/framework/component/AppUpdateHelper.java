/*
 * Checks the server for a newer app version, offers it in a dialog, downloads the package with a
 * progress dialog and hands it to the system installer. checkUpdate picks one of several
 * VersionApi endpoints by AppConfig.getAppType() and passes them a shared callback. A non-null
 * result opens showUpdateDialog, whose accept buttons open showDownloadDialog, which starts the
 * download as soon as it is shown. A forced update (getIsForceUpdate() == 1) leaves no way to keep
 * using the app: the only offered button downloads, and cancelling or a failed download calls
 * finishAllActivity.
 */
package com.soltatro.framework.component;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.version.UpdateVersionBean;
import com.soltatro.library.R;
import com.soltatro.library.date.CacheDirs;
import com.bravoza.frame.library.base.RKAppManager;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogButton;
import com.bravoza.frame.library.widget.RKDialogProfile;
import com.bravoza.frame.library.widget.RKDialogProgress;
import com.zhy.autolayout.utils.AutoUtils;

import app.startup.AppConfig;
import app.download.FileDownloader;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.StringUtils;
import app.dialog.ConfirmDialog;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.File;
import network.constants.ResultCodes;

public class AppUpdateHelper {
    /**
     * Builds a non-cancelable prompt from a custom layout, so the user must press one of its
     * buttons; nothing is shown when the bean or its package URL is missing, because the download
     * step needs that URL.
     */
    private static void showUpdateDialog(Activity activity, UpdateVersionBean data) {
        if (data == null || TextUtils.isEmpty(data.getApkUrl())) {
            return;
        }

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_updata_layout,null);
        View updateNo = view.findViewById(R.id.update_no);
        View updateOk = view.findViewById(R.id.update_ok);
        View updateForce = view.findViewById(R.id.update_force);
        TextView content = view.findViewById(R.id.update_content);

        RKDialog dialog = new RKDialog.Builder(activity)
                .addProfile(new RKDialogProfile(0x00ADA677)
                        .setStrokeWidth(0)
                        .setStrokeColorRes(R.color.public_line)
                        .setRroundCorner(8)
                        .setBackgroundColorRes(R.color.transparent))
                .setAllowPopAoftKey(true).setCancelable(false)
                        .setCustomView(view).show();
        // For a forced update the decline and plain accept buttons are hidden, leaving only the
        // force button, which goes straight to the download; otherwise all three views keep the
        // visibility the layout gives them.
        if(data.getIsForceUpdate()==1) {
            updateNo.setVisibility(View.GONE);
            updateOk.setVisibility(View.GONE);
            updateForce.setVisibility(View.VISIBLE);
        }
        content.setText(data.getUpgradePoint());
        updateNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is ignored when ClickUtil.isNotFastClick() returns false, so a rejected
                // tap neither closes the dialog nor starts a second download.
                if (!ClickUtil.isNotFastClick()) {
                    return;
                }
                dialog.dismiss();
            }
        });
        updateOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtil.isNotFastClick()) {
                    return;
                }
                // The prompt is dismissed before the download dialog opens, so the two dialogs
                // never stack.
                dialog.dismiss();
                showDownloadDialog(activity, data);

            }
        });
        updateForce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtil.isNotFastClick()) {
                    return;
                }
                dialog.dismiss();
                showDownloadDialog(activity, data);

            }
        });
    }

    /**
     * Shows a non-cancelable progress dialog whose show listener performs the whole download and
     * install; its single button cancels the update.
     */
    private static void showDownloadDialog(Activity activity, UpdateVersionBean data) {
        new RKDialog.Builder(activity)
                .addProfile(new RKDialogProfile(0x00ADA677)
                        .setStrokeWidth(1)
                        .setStrokeColorRes(R.color.public_line)
                        .setRroundCorner(8))
                .setTitle("软件更新")
                .setCancelable(false)

                .icon(R.mipmap.ic_launcher)
                .setDialogProgress(
                        new RKDialogProgress(
                                activity,
                                RKDialogProgress.ProgressType.PROGRESS
                        ).setText("加载中...")
                                .setProgress(0)
                                .setProfile(
                                        new RKDialogProfile()
                                                .setBackgroundColorRes(android.R.color.white)
                                                .setTextColorRes(android.R.color.darker_gray)
                                                .setItemColor(Color.parseColor("#ff0000"))
                                )
                                .setOnShowListener((dialog, progress) -> {
                                    // The package goes to the app's downloads directory under a
                                    // name made of the package name, the version id and ".apk";
                                    // any file already there under that name is deleted before
                                    // downloading.
                                    File dir = CacheDirs.getAppFileDir(Environment.DIRECTORY_DOWNLOADS);
                                    File apkFile = new File(dir, activity.getPackageName() + data.getVersionId() + ".apk");
                                    if (apkFile.exists())
                                        apkFile.delete();
                                 String   apkUrl= StringUtils.trimUrlPath(data.getApkUrl());
                                    // Progress updates are posted through runOnUiThread and
                                    // applied only while the dialog is still showing; the bar is
                                    // fixed at a maximum of 100 and the value is current * 100 /
                                    // max, so 512 of 2048 gives 25.
                                    FileDownloader downloader = new FileDownloader(apkUrl, (current, max, isComplete) -> {

                                        if (dialog.isShowing())
                                            activity.runOnUiThread(() -> {
                                                progress.setMax(100);
                                                progress.setProgress((int) (current * 100.0 / max));
                                            });
                                    });

                                    downloader.downloadToFile(data.getApkUrl(), apkFile, new Observer<Object>() {

                                        @Override
                                        public void onSubscribe(@NonNull Disposable d) {

                                        }

                                        @Override
                                        public void onNext(@NonNull Object object) {

                                        }

                                        // On failure the progress dialog is replaced by a confirm
                                        // dialog; confirming closes all activities only for a
                                        // forced update, so an optional update leaves the user in
                                        // the app. Nothing happens if the user already cancelled,
                                        // because the dialog is then no longer showing.
                                        @Override
                                        public void onError(@NonNull Throwable e) {
                                            // 下载失败，取消更新
                                            if (dialog.isShowing()) {
                                                dialog.dismiss();
                                                new ConfirmDialog(activity)
                                                        .setTitle(activity.getString(R.string.prompt_message))
                                                        .setMessage("安装包下载失败\n请检查网络")
                                                        .setCancelable(false)
                                                        .setOnConfirmListener(v -> {
                                                            if (data.getIsForceUpdate() == 1) {
                                                                RKAppManager.getAppManager().finishAllActivity();
                                                            }
                                                        })
                                                        .show();
                                            }
                                        }

                                        @Override
                                        public void onComplete() {
                                            // The isShowing check means a download that finishes
                                            // after the user pressed cancel is not installed.
                                            if (dialog.isShowing()) {
                                                // 下载完成，安装
                                                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                                                // From Android 7.0 (API 24) a file URI handed to
                                                // another app raises FileUriExposedException, so the
                                                // package is shared as a FileProvider content URI
                                                // with a temporary read grant; the authority
                                                // packageName + ".fileprovider" must match the
                                                // provider declared in the manifest.
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                    Uri contentUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apkFile);
                                                    intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                    intent1.setDataAndType(contentUri, "application/vnd.android.package-archive");
                                                } else {
                                                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    intent1.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                                                }
                                                // Once the installer is started the dialog closes
                                                // and every activity is finished, for optional and
                                                // forced updates alike.
                                                activity.startActivity(intent1);
                                                dialog.dismiss();
                                                RKAppManager.getAppManager().finishAllActivity();
                                            }

                                        }
                                    });
                                })
                ) .addButton(new RKDialogButton(activity)
                        .setText("取消更新")
                        .setProfile(new RKDialogProfile().setBackgroundColorRes(R.color.colorAccent)
                                .setTextColorRes(android.R.color.white)
                                .setTextSize(AutoUtils.getPercentHeightSize(32)))

                        .setOnClickListener((dialog, button) -> {
                            // Cancelling always closes the dialog; only a forced update also
                            // finishes every activity, so the app cannot go on running the old
                            // version.
                            dialog.dismiss();
                            if (data.getIsForceUpdate() == 1) {
                                RKAppManager.getAppManager().finishAllActivity();
                            }
                        }))

                .show();
    }
    /**
     * 检查更新
     */
    public static void checkUpdate(Activity activity, boolean isSetting) {

        // One callback serves every app type. A success without data is routed into onFailure with
        // ResultCodes.codeNoData, so an empty answer is treated like a failed check.
        ResponseCallback<UpdateVersionBean> call = new ResponseCallback<UpdateVersionBean>() {
            @Override
            public void onSuccess(ResultBean<UpdateVersionBean> result) {
                UpdateVersionBean data = result.getData();
                if(data==null){
                    onFailure(ResultCodes.codeNoData);
                }else {
                    showUpdateDialog(activity, data);
                }
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                // Every failure, including a success with no data, shows the "already the latest
                // version" toast unless isSetting is true, in which case it stays silent.
                if (!isSetting) {
                    ToastUtil.show(activity, "已是最新版本");
                }
            }
        };
        // App types 1 and 5 share one endpoint, while 2, 3 and 4 each have their own; any other
        // value sends no request and so shows nothing at all.
        int appType = AppConfig.getAppType();
        if (appType == 1 || appType == 5) {
            app.version.VersionApi.checkUpdateVersion(call);
        } else if (appType == 2) {
            app.version2.VersionApi.checkUpdateVersion(call);
        } else if (appType == 3) {
            app.admin.version.VersionApi.checkUpdateVersion(call);
        } else if (appType == 4) {
            app.api.version.VersionApi.checkUpdateVersion(call);
        }
    }
}
