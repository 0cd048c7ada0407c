/*
 * Shows a PDF in a PDFView, either from a local path or from a URL downloaded into the app's
 * "Download" folder. start() passes the path, title and fromType, and onCreate reads them before
 * initView. fromType 0 loads the path directly. Any other value treats it as remote: a copy
 * already in the folder is reused, otherwise the file is downloaded behind a loading dialog and
 * loaded when it completes. loadPdf sets up the viewer and closes the screen if loading throws.
 */
package com.soltatro.framework.message.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltatro.library.R;
import com.soltatro.library.date.CacheDirs;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.joanzapata.pdfview.PDFView;
import com.bravoza.frame.library.view.ToastUtil;

import app.framework.core.im.uikit.common.file.util.FileUtil;
import app.download.FileDownloader;
import app.ui.dialog.LoadingDialog;
import app.dialog.ConfirmDialog;
import app.util.ClickUtil;
import app.util.StringUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.File;

/**
 * 文件PDF显示
 */

public class FilePDFActivity extends BaseSliderActivity {

    private String filePath;
    private String titleText;
    /**
     * 0 means filePath is a local file; any other value means it is a remote address.
     */
    private int fromType;
    private PDFView pdfView;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filepdf);
        filePath = getIntent().getStringExtra("path");
        fromType = getIntent().getIntExtra("fromType", 0);
        titleText = getIntent().getStringExtra("titleText");
        initView();

    }

    public static void start(Context context, String fileTitle, String filePath, int fromType) {
        Intent mIntent = new Intent(context, FilePDFActivity.class);
        mIntent.putExtra("path", filePath);
        mIntent.putExtra("fromType", fromType);
        mIntent.putExtra("titleText", fileTitle);
        context.startActivity(mIntent);
    }

    private void initView() {
        ImageView sureView = (ImageView) findViewById(R.id.back);
        TextView titleText = findViewById(R.id.title);
        pdfView = findViewById(R.id.pdfView);
        sureView.setImageResource(R.mipmap.artisan_03);
        sureView.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) return;
            onBackPressed();
        });
        titleText.setText(this.titleText);
        titleText.setVisibility(View.VISIBLE);
        if (fromType == 0) {
            loadPdf(new File(filePath));
        } else {
            // The cached copy's name comes from the remote path, so a second visit with the same
            // path finds it without downloading.
            File pathFile = CacheDirs.getAppFileDir("Download");
            File filePDF = new File(pathFile, FileUtil.getFileName(filePath));
            // A failed download deletes its file. One cut off without an error (the app killed)
            // still exists; it is loaded as-is, and loadPdf reports it as damaged.
            if (filePDF.exists()) {
                loadPdf(filePDF);
            } else {
                // This local variable shadows the field. The trimmed value goes to the
                // FileDownloader constructor, while downloadToFile gets the untrimmed field.
                String filePath = StringUtils.trimUrlPath(this.filePath);
                LoadingDialog.showLoadingById(activity, R.string.load);
                // The progress callback is empty, so only the loading dialog shows that work is
                // under way.
                new FileDownloader(filePath, (bytesRead, contentLength, done) -> {
                }).downloadToFile(this.filePath, filePDF, new Observer<Object>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        LoadingDialog.hideLoading();
                        filePDF.delete();
                        // The dialog cannot be cancelled; confirming it closes the viewer.
                        new ConfirmDialog(activity).setTitle(activity.getString(R.string.prompt_message)).setMessage("文件下载失败\n请检查网络").setCancelable(false).setOnConfirmListener(view -> {
                            finish();
                        }).show();
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Object o) {

                    }

                    @Override
                    public void onComplete() {
                        // The file is loaded only after the download completes, so the viewer
                        // never reads a file still being written.
                        LoadingDialog.hideLoading();
                        loadPdf(filePDF);
                    }
                });
            }
        }
    }

    /**
     * Opens on page 1 with vertical swiping, no minimap and no double-tap zoom; the page, load and
     * draw callbacks do nothing. An exception while building or loading shows a "file damaged"
     * toast and closes the screen.
     */
    private void loadPdf(File filePDF) {
        try {
            pdfView.fromFile(filePDF)
                    .defaultPage(1)
                    .onPageChange((nbPages, currentPage) -> {

                    })
                    .onLoad(page -> {

                    })
                    .onDraw((canvas, pageWidth, pageHeight, displayedPage) -> {

                    })
                    .showMinimap(false)
                    .enableDoubletap(false)
                    .swipeVertical(true)
                    .load();
        } catch (Exception e) {
            ToastUtil.show(activity, "文件有破损，请检查文件");
            finish();
        }
    }
}
