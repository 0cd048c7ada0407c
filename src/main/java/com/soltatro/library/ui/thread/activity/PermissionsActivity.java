/*
 * Shows a permission step with two ways forward. One button continues at once. The other asks for
 * the location permissions, continues when they are granted, and opens the app's system settings
 * page when they are not. Swipe-back and the back key are disabled, so the user must leave through
 * a button.
 */
package com.soltatro.library.ui.thread.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.library.R;

import app.util.ClickUtil;
import app.constants.RequestCodes;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class PermissionsActivity extends BaseSliderActivity {

    @SuppressLint("CheckResult")
    private void initView() {
        // Continue without asking: report RESULT_OK, record the flag in AppSettingsCache and
        // close.
        findViewById(R.id.but01).setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) return;
            setResult(RESULT_OK);
            AppSettingsCache.getInstance().markPermissionsGranted();
            finish();
        });
        findViewById(R.id.but02).setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) return;
            try {
                new RxPermissions(activity)
                        .request(RequestCodes.PERMISSIONS_LOCATION)
                        .subscribe((granted) -> {
                            if (!granted) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivity(intent);
                            } else {
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
            } catch (Exception e) {

            }
            // Runs as soon as the request is started, before the user answers, whatever the
            // outcome.
            AppSettingsCache.getInstance().markPermissionsGranted();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permissions);
        initView();
    }

    @Override
    protected boolean isSliderEnabled() {
        return false;//不可滑动退出
    }

    /**
     * Empty, so the back key cannot leave this screen.
     */
    @Override
    public void onBackPressed() {
    }
}
