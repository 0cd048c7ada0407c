package com.soltatro.library.ui.thread.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.bravoza.frame.library.view.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

/**
 * Records a video (mode MODE_RECORD, limited to maxDuration ms) or takes a photo (MODE_CAPTURE)
 * with the device's camera app, and returns the file: result RESULT_VIDEO with "video", or
 * RESULT_IMAGE with "image".
 */
public class CameraActivity extends AppCompatActivity {
    public static final int MODE_CAPTURE = 257, MODE_RECORD = 258;
    public static final int RESULT_VIDEO = 100, RESULT_IMAGE = 101;
    private File output;

    /** Asks for camera and microphone access, then opens the camera for result requestCode. */
    public static void startWithPermissions(Activity activity, int requestCode, int mode, int maxDuration) {
        Runnable open = () -> activity.startActivityForResult(new Intent(activity, CameraActivity.class)
                .putExtra("mode", mode).putExtra("duration", maxDuration), requestCode);
        if (!(activity instanceof FragmentActivity)) {
            open.run();
            return;
        }
        //noinspection ResultOfMethodCallIgnored
        new RxPermissions((FragmentActivity) activity).request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).subscribe(granted -> {
            if (granted) open.run();
            else ToastUtil.show(activity, "未获取到\"相机\"或\"录音\"权限，请在设置中开启");
        });
    }

    boolean recording() {
        return getIntent().getIntExtra("mode", MODE_RECORD) == MODE_RECORD;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            output = (File) savedInstanceState.getSerializable("output");
            return;
        }
        boolean video = recording();
        output = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
        Intent capture = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", output);
        } catch (RuntimeException e) {
            uri = Uri.fromFile(output);
        }
        capture.putExtra(MediaStore.EXTRA_OUTPUT, uri).addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (video) capture.putExtra(MediaStore.EXTRA_DURATION_LIMIT, getIntent().getIntExtra("duration", 0) / 1000);
        if (capture.resolveActivity(getPackageManager()) == null) {
            ToastUtil.show(this, "没有可用的相机");
            finish();
            return;
        }
        startActivityForResult(capture, 1);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("output", output);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && output != null && output.exists() && output.length() > 0) {
            boolean video = recording();
            setResult(video ? RESULT_VIDEO : RESULT_IMAGE, new Intent().putExtra(video ? "video" : "image", output.getAbsolutePath()));
        }
        finish();
    }
}
