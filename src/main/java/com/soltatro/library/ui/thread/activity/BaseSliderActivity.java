/*
 * Base activity that sets up the RK frame base class with a transparent status bar over a
 * primary-dark placeholder, right-slide page transitions and no EventBus binding. On each resume
 * and pause it reports page start and end to Umeng analytics, using the name from PageNames or
 * else the class name taken from toString(). On resume it also registers itself as the application
 * delegate and refreshes the badge. Share results, saved state and release are forwarded to
 * UMShareAPI. onCreate builds the RxPermissions helper that subclasses use, so subclasses must
 * call super.onCreate before requesting permissions.
 */
package com.soltatro.library.ui.thread.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.soltatro.library.R;
import com.soltatro.library.base.BaseApplication;
import com.bravoza.frame.library.base.RKBaseActivity;
import com.bravoza.frame.library.base.RKTransitionMode;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.zhy.autolayout.config.AutoLayoutConifg;

import app.constants.PageNames;
import app.push.util.BadgeManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 基类Activity
 */
@SuppressLint("Registered")
public class BaseSliderActivity extends RKBaseActivity {


    /**
     * False until the first onResume after onCreate, so every later resume of the same instance
     * calls onRestart() before super.onResume().
     */
    private boolean hasResumed;

    /**
     * Runtime permission requester; it stays null until onCreate has run.
     */
    public RxPermissions sliderHelper;

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public boolean isShowStatusBarPlaceColor() {
        return true;
    }

    @Override
    public boolean isWindowSetting() {
        return true;
    }

    @Override
    public int getStatusBarPlaceColor() {
        return ContextCompat.getColor(activity, R.color.colorPrimaryDark);
    }

    @Override
    public int getStatusBarColor() {
        return ContextCompat.getColor(activity, android.R.color.transparent);
    }

    @Override
    public boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    public RKTransitionMode getOverridePendingTransitionMode() {
        return RKTransitionMode.RIGHT;
    }

    /**
     * Relies on the default toString form "package.ClassName@hash", so "com.x.MainActivity@1a2b"
     * gives "MainActivity".
     */
    private String getActivityName(){
        String s = activity.toString();
        return s.substring(s.lastIndexOf(".") + 1,s.indexOf("@"));
    }

    @Override
    protected void onResume() {
        // Pages with no registered name fall back to the class name; onPause picks the key the
        // same way so start and end events pair up.
        if (TextUtils.isEmpty(PageNames.getActivityPageName(activity))) {
            MobclickAgent.onPageStart(getActivityName());
        } else {
            MobclickAgent.onPageStart(PageNames.getActivityPageName(activity));
        }
        MobclickAgent.onResume(this);
        BaseApplication.getInstance().setDelegate(this);

        if (hasResumed) {
            onRestart();
        }
        hasResumed = true;
        super.onResume();
        BadgeManager.refreshBadge(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (TextUtils.isEmpty(PageNames.getActivityPageName(activity))) {
            MobclickAgent.onPageEnd(getActivityName());
        } else {
            MobclickAgent.onPageEnd(PageNames.getActivityPageName(activity));
        }
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Errors from the share SDK are printed and not rethrown, so result handling still
            // completes normally.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // AutoLayout is set up again only for orientations other than landscape.
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            AutoLayoutConifg.newInstance(this);
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Subclasses return false to skip setSlider() and instead clear any fixed orientation request.
     */
    protected boolean isSliderEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        if (isSliderEnabled()) {
            setSlider();
        } else {
            try {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            } catch (Exception e) {
                // ignore exception
            }
        }
        hasResumed = false;
        RKWindowUtil.setStatusBarFontIconDark(activity, true);

        // Bound to this activity; subclasses call request() on it and subscribe to the result.
        sliderHelper = new RxPermissions(this);

    }

    @SuppressLint("StaticFieldLeak")
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 友盟分享释放资源
        UMShareAPI.get(this).release();
        // The badge is cleared after the share SDK has been released.
        BadgeManager.clearBadge(this);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }
}
