/*
 * Shows the file attached to a chat message and lets the user download it, open it, or copy it
 * into a public folder. onCreate reads the message from the launching intent, binds the views,
 * fills in the file details and registers a status observer, which onDestroy removes. The main
 * button downloads through the IM SDK when the attachment has no local path. Once a path exists,
 * it opens the file by extension: the PDF viewer, the image viewer, or an external app.
 * messageObserver moves the screen to the open state when the download lands, or back to the
 * download state if it fails.
 */
package com.soltatro.framework.message.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.soltatro.library.R;
import com.soltatro.library.date.CacheDirs;
import com.soltatro.library.mimetype.MimeTypeUtils;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.ralneno.activity.ImagesActivity;
import com.bravoza.frame.library.view.ToastUtil;

import app.framework.core.im.base.io.FileCopyUtil;
import app.framework.core.im.uikit.common.file.util.FileUtil;
import app.framework.core.im.uikit.helper.FileIconHelper;
import app.ui.dialog.LoadingDialog;
import app.util.ClickUtil;
import app.util.GalleryUtil;
import app.framework.core.util.IntentUtil;

import java.io.File;
import java.io.IOException;

/**
 * 文件下载
 */
public class FileDownloadActivity extends BaseSliderActivity {

    /**
     * start() stores the message under this key and readIntentMessage reads it back, so both must
     * use the same key.
     */
    private static final String EXTRA_DATA_KEY = "INTENT_EXTRA_DATA";
    private ImageView fileIconImage;
    private TextView fileNameLabel;
    private TextView fileStatusLabel;
    /**
     * Despite its name this is a TextView, and setupFileInfo only ever hides it.
     */
    private TextView transferProgressBar;

    private Button downloadButton;

    /**
     * Set in onCreate before setupFileInfo and the observer use it; both the click handlers and
     * the observer test its attachment path.
     */
    private IMMessage message;
    private TextView menuText;

    /**
     * Must run after setContentView and before setupFileInfo, which uses the fields set here.
     */
    private void initViews() {

        ImageView imageReturnButton = (ImageView) findViewById(R.id.back);
        TextView titleText = findViewById(R.id.title);
        menuText = findViewById(R.id.menuText);
        menuText.setText("保存文件");
        imageReturnButton.setImageResource(R.mipmap.artisan_03);
        imageReturnButton.setOnClickListener(v -> {
            // ClickUtil.canClick drops rapid repeat taps so back is not triggered twice.
            if (!ClickUtil.canClick()) return;
            onBackPressed();
        });
        titleText.setText("文件详情");
        titleText.setVisibility(View.VISIBLE);
        fileIconImage = (ImageView) findViewById(R.id.message_item_file_icon_image);
        fileNameLabel = (TextView) findViewById(R.id.message_item_file_name_label);
        fileStatusLabel = (TextView) findViewById(R.id.message_item_file_status_label);
        transferProgressBar = (TextView) findViewById(R.id.message_item_file_transfer_progress_bar);
        downloadButton = (Button) findViewById(R.id.download_btn);

    }

    /**
     * The save menu is hidden because there is no local file to copy yet.
     */
    private void showDownloadState() {
        downloadButton.setText("下载");
        downloadButton.setBackgroundResource(R.drawable.nim_team_create_btn_selector);
        menuText.setVisibility(View.GONE);
    }

    /**
     * The button now opens the file, and the save menu is shown because a local path exists.
     */
    private void showOpenState() {
        downloadButton.setText("用其他应用打开");
        downloadButton.setBackgroundResource(R.drawable.bg_o_y);
        menuText.setVisibility(View.VISIBLE);
    }

    /**
     * The SDK delivers status changes for observed messages; only events for the displayed message
     * are handled.
     */
    private Observer<IMMessage> messageObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage msg) {
            // The isDestroyed check keeps a late event from touching views after teardown.
            if (msg.isTheSame(message) && !isDestroyed()) {
                // Both the transferred status and a non-empty local path are needed to switch to
                // the open state; any other status except fail is ignored.
                if (msg.getAttachStatus() == AttachStatusEnum.transferred &&
                        hasLocalFile(msg)) {
                    LoadingDialog.hideLoading();
                    showOpenState();
                } else if (msg.getAttachStatus() == AttachStatusEnum.fail) {
                    LoadingDialog.hideLoading();
                    ToastUtil.show(FileDownloadActivity.this, "download failed");
                    showDownloadState();
                }
            }
        }
    };

    private void readIntentMessage() {
        // The cast expects the IMMessage that start() put in the intent.
        message = (IMMessage) getIntent().getSerializableExtra(EXTRA_DATA_KEY);
    }

    private void setupFileInfo() {
        final FileAttachment fileAttachment = (FileAttachment) message.getAttachment();
        if (fileAttachment != null) {
            // The icon resource is picked from the display name, and the size text is formatted
            // from the attachment's byte count.
            int fileType = FileIconHelper.getFileIcon(fileAttachment.getDisplayName());
            fileIconImage.setImageResource(fileType);
            fileNameLabel.setText(fileAttachment.getDisplayName());
            fileStatusLabel.setVisibility(View.VISIBLE);
            transferProgressBar.setVisibility(View.GONE);
            fileStatusLabel.setText("文件大小：" + FileUtil.formatFileSize(fileAttachment.getSize()));
            downloadButton.setOnClickListener(v -> {
                // The local path is rechecked at click time, because a download may have finished
                // after setup.
                if (hasLocalFile(message)) {
                    // The extension comes from the display name and is lowercased, so "Report.PDF"
                    // gives "pdf" and opens in the PDF viewer; unlisted extensions go to an
                    // external app.
                    switch (FileUtil.getExtensionName(fileAttachment.getDisplayName()).toLowerCase()) {
                        case "pdf":
                            // fromType 0 makes FilePDFActivity load this local path directly
                            // instead of downloading.
                            FilePDFActivity.start(activity, fileAttachment.getDisplayName(), fileAttachment.getPath(), 0);
                            break;
                        case "png":
                        case "jpg":
                        case "jpeg":
                        case "gif":
                            ImagesActivity.start(activity, fileIconImage, fileAttachment.getPath());
                            break;
                        default:
                            openFile(activity, new File(fileAttachment.getPath()), fileAttachment.getDisplayName());
                    }

                } else {
                    // The outcome comes back through messageObserver, which hides the loading
                    // dialog and updates the button.
                    downloadFile();
                }
            });
            menuText.setOnClickListener(v -> {
                if (hasLocalFile(message)) {
                    FileAttachment attachment = (FileAttachment) message.getAttachment();
                    // Copies the attachment's current local path under its display name.
                    saveToPublicDir(attachment.getPath(), fileAttachment.getDisplayName());
                }
            });

        }
        // Picks the initial state; after this only messageObserver changes it.
        if (hasLocalFile(message)) {
            showOpenState();
        } else {
            showDownloadState();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_file_download_activity);
        readIntentMessage();
        initViews();
        setupFileInfo();
        // Registered after the views exist, because events update them.
        observeMessageStatus(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing false removes the observer registered in onCreate.
        observeMessageStatus(false);
    }

    public static void start(Context context, IMMessage message) {
        Intent intent = new Intent();
        // The message goes in as a Serializable extra, matching getSerializableExtra in
        // readIntentMessage.
        intent.putExtra(EXTRA_DATA_KEY, message);
        intent.setClass(context, FileDownloadActivity.class);
        context.startActivity(intent);
    }


    private void openFile(Context context, File file, String name) {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            String type = MimeTypeUtils.getMimeType(context, name);
            // Lets the receiving app read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (file != null) {
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);

                } else {
                    uri = Uri.fromFile(file);
                }

                if (uri != null) {
                    // Checking for a handler first avoids ActivityNotFoundException from
                    // startActivity.
                    if (!IntentUtil.canHandle(activity, uri, type)) {
                        ToastUtil.show(activity, "手机上无可打开此格式的app");
                    } else {
                        intent.setDataAndType(uri, type);
                        context.startActivity(intent);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(activity, "手机上无可打开此格式的app");
        }
    }

    private void downloadFile() {
        // The loading dialog stays up until messageObserver sees the transferred or fail status.
        LoadingDialog.showLoading(this, "loading");
        NIMClient.getService(MsgService.class).downloadAttachment(message, false);
    }

    @SuppressLint("CheckResult")
    public void saveToPublicDir(String fileSourcePath, String fileName) {
        new com.tbruyelle.rxpermissions2.RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                new Thread(() -> {
                    try {
                        String imgPath = CacheDirs.getCameraDir();
                        // 创建保存图片的目录。
                        File pictureFolder = new File(imgPath);
                        pictureFolder.mkdirs();// 保证无论如何这个目录都存在，如果之前存在了会返回false，这里不做判断。
                        // The directory string and name are joined directly, so a name like "../x"
                        // could resolve outside; isInsideFolder rejects that case before copying.
                        String fileTargetPath = imgPath + fileName;
                        if (isInsideFolder(pictureFolder, new File(fileTargetPath))
                                && FileCopyUtil.copyFile(fileSourcePath, fileTargetPath) != -1) {
                            // If addToGallery returns false, the code falls through to the failure
                            // toast even though the copy exists.
                            if (GalleryUtil.addToGallery(this, fileTargetPath)) {
                                this.runOnUiThread(() -> {
                                    try {
                                        ToastUtil.show(this, "成功保存到" + imgPath);
                                        Uri uri = Uri.fromFile(new File(fileTargetPath));
                                        // Asks the media scanner to index the newly copied file.
                                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                        intent.setData(uri);
                                        sendBroadcast(intent);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                });
                                // Only a successful save skips the failure toast; traversal, a
                                // failed copy, a failed gallery add and exceptions all reach it.
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    runOnUiThread(() -> {
                        try {
                            ToastUtil.show(this, "保存失败");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }).start();
            }
        });

    }

    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved first. A separator is
     * appended to the base so siblings with the same prefix fail: with base /a/b, target /a/bc/x
     * does not start with "/a/b/" and returns false.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String base = folder.getCanonicalPath();
        String target = file.getCanonicalPath();
        return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }

    /**
     * True when the attachment has a non-empty local path; the cast expects a FileAttachment.
     */
    private boolean hasLocalFile(IMMessage msg) {
        FileAttachment attachment = (FileAttachment) msg.getAttachment();
        return !TextUtils.isEmpty(attachment.getPath());
    }

    private void observeMessageStatus(boolean register) {
        // true adds the observer and false removes it.
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(messageObserver, register);
    }

}
