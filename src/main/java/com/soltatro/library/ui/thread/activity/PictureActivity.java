/*
 * Hosts an image picker. launch builds its intent through PictureSelector with the current images
 * and a maximum count. initView asks for external storage write permission before creating the
 * PictureSelector that fills addLayout. Without the permission, the screen shows a toast and
 * closes. The helper is refreshed on each resume and its selection is cleared on destroy.
 */
package com.soltatro.library.ui.thread.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.soltatro.library.R;
import com.ralneno.activity.PictureSelector;
import com.ralneno.bean.ImageAttr;
import com.bravoza.frame.library.view.ToastUtil;
import com.zhy.autolayout.AutoFrameLayout;

import app.util.ClickUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

public class PictureActivity extends BaseSliderActivity {
    private PictureSelector photoHelper;
    private AutoFrameLayout addLayout;

    /**
     * The list and maxPicture are packed into the intent by PictureSelector and read back from
     * getIntent() when the helper is created.
     */
    public static void launch(@NonNull Activity activity, @NonNull List<ImageAttr> list, int maxPicture) {
        activity.startActivity(PictureSelector.createIntent(activity, PictureActivity.class, list, maxPicture));
    }

    @SuppressLint("CheckResult")
    protected void initView() {
        ImageView back = (ImageView) findViewById(R.id.back);
        TextView title = (TextView) findViewById(R.id.title);
        addLayout = (AutoFrameLayout) findViewById(R.id.addlyout);
        back.setOnClickListener(view -> {
            if (!ClickUtil.isValidClick()) return;
            onBackPressed();
        });
        back.setImageResource(R.mipmap.artisan_03);
        title.setText("图片选择");
        title.setVisibility(View.VISIBLE);

        // The answer arrives asynchronously, so photoHelper stays null until permission is
        // granted; onResume and onDestroy check for that.
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe((granted) -> {
                    if (granted) {
                        photoHelper = new PictureSelector(activity, addLayout, getIntent());
                    } else {
                        // Denial ends the screen, since the picker cannot be built.
                        ToastUtil.show(activity, "未获取到\"允许拍照\"或者\"访问相册\"权限，请在设置中开启");
                        finish();
                    }

                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (photoHelper != null) photoHelper.clearSelection();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Can run before the permission answer arrives, while photoHelper is still null.
        if (photoHelper != null) photoHelper.refresh();
    }
}
