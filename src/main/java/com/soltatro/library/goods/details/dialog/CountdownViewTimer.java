/*
 * Counts down, by default from 70 seconds in one-second ticks, and fades a view in once the
 * remaining seconds reach a warning threshold. When the count ends it fades the view out and then
 * hides it. The view is hidden from construction. Ticks act only while the timer is enabled, and
 * both callbacks do nothing once the activity is finishing. warningShown records that the fade-in
 * happened, so callers can query it.
 */
package com.soltatro.library.goods.details.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class CountdownViewTimer extends CountDownTimer {
    private final View view;
    private final Activity activity;
    private boolean enabled = true;
    private boolean warningShown;
    private int warningSeconds;

    public CountdownViewTimer(View view, Activity activity) {
        // 70,000 ms in total with a tick every 1,000 ms.
        this(70 * 1000L, 1000, view, activity);
    }

    public CountdownViewTimer(long millisInFuture, long countDownInterval, View view, Activity activity) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        this.activity = activity;
        // The view starts GONE because the tick logic fades it in only from the GONE state.
        view.setVisibility(View.GONE);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onTick(long millisUntilFinished) {
        if (view != null && !activity.isFinishing() && enabled) {
            // Integer division floors the value, so 10,999 ms counts as 10 seconds.
            long seconds = millisUntilFinished / 1000;
            int warnSeconds = warningSeconds;
            // A warning time of 0 means none was set and falls back to 11 seconds. With the
            // default 70-second timer, the first tick at or below 11 seconds comes about 59
            // seconds after start.
            if (warnSeconds == 0) {
                warnSeconds = 11;
            }
            if (seconds <= warnSeconds) {
                // The GONE check makes the fade-in run once; later ticks see VISIBLE and skip it.
                if (view.getVisibility() == View.GONE) {
                    view.setVisibility(View.VISIBLE);
                    // Once set, this flag is never cleared.
                    warningShown = true;
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
                    alphaAnimation.setDuration(1000L);
                    view.startAnimation(alphaAnimation);
                }
            }
        }
    }

    public boolean isWarningShown() {
        return warningShown;
    }

    @Override
    public void onFinish() {
        // The fade-out runs only if the view was actually faded in.
        if (view != null && !activity.isFinishing() && view.getVisibility() == View.VISIBLE) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The view is hidden only after the fade ends, so it stays visible while it
                    // fades.
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            alphaAnimation.setDuration(1000L);
            view.startAnimation(alphaAnimation);
        }
    }

    /**
     * Passing 0 restores the 11-second default used in onTick.
     */
    public void setWarningSeconds(int warningSeconds) {
        this.warningSeconds = warningSeconds;
    }

    /**
     * Disabling the timer stops the fade-in on ticks, but onFinish still fades out a view that is
     * visible.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
