/*
 * Shows a dimmed, always-on screen whose only way out is an exit button that hides itself after
 * five seconds. initView sets the keep-screen-on flag, lowers brightness and starts a
 * HideCountDownTimer. When the timer finishes, the exit button fades out and a tip fades in. A tap
 * on the background brings the button back and restarts the countdown. Tapping the button undoes
 * the brightness and the flag, cancels the timer and closes the activity.
 */
package com.soltatro.library.ui.thread.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;

import com.soltatro.library.R;
import com.soltatro.library.databinding.ActivityKeepScreenBinding;
import com.soltatro.library.date.BrightnessUtil;

import app.util.StatisticsUtil;
import app.base.activity.BaseBindingActivity;

public class KeepScreenActivity extends BaseBindingActivity<ActivityKeepScreenBinding>
        implements View.OnClickListener {

    /**
     * The single live countdown. It is replaced on each background tap and cancelled on exit, so
     * onFinish cannot touch the views after finish().
     */
    private HideCountDownTimer timer;

    @Override
    @SuppressLint("InvalidWakeLockTag")
    public void initView() {
        super.initView();
        setOnClickListeners(this, binding.itemQuick, binding.layout);
        //使屏幕一直保持点亮状态
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        BrightnessUtil.setBrightness(activity, 20);
        // Runs 5000 ms with 1000 ms ticks. onTick is empty, so only the end matters: five seconds
        // after start the exit button is hidden.
        timer = new HideCountDownTimer(5000, 1000);
        timer.start();

    }

    @Override
    public boolean isShowStatusBarPlaceColor() {
        return false;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.item_quick) {
            // Undo the dimming and the keep-on flag before leaving, since back presses are ignored
            // and this click is the way out.
            BrightnessUtil.restoreBrightness(activity);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if (null != timer) {
                timer.cancel();
            }
            finish();
        } else if (view.getId() == R.id.layout) {
            // A tap while the button is already shown is ignored and does not restart the
            // countdown.
            if (binding.itemQuick.getVisibility() == View.VISIBLE) {
                return;
            }
            binding.itemQuick.setVisibility(View.VISIBLE);
            binding.itemQuick.setEnabled(true);
            binding.itemTip.setVisibility(View.INVISIBLE);
            fadeIn(binding.itemQuick);
            fadeOut(binding.itemTip);
            // Cancel the old countdown before starting a new one, so only one timer can hide the
            // button.
            if (null != timer) {
                timer.cancel();
                timer = null;
            }
            timer = new HideCountDownTimer(5000, 1000);
            timer.start();
        }
    }

    // 倒计时结束后隐藏退出按钮并显示提示
    private class HideCountDownTimer extends CountDownTimer {

        public HideCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            binding.itemQuick.setVisibility(View.INVISIBLE);
            binding.itemQuick.setEnabled(false);
            binding.itemTip.setVisibility(View.VISIBLE);
            fadeIn(binding.itemTip);
            fadeOut(binding.itemQuick);
        }
    }


    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, KeepScreenActivity.class));
        StatisticsUtil.onEvent(activity, "keep_screen_view");
    }

    /**
     * Left empty, so the back key cannot close the screen without the brightness being restored.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public ActivityKeepScreenBinding createBinding() {
        return ActivityKeepScreenBinding.inflate(getLayoutInflater());
    }

    private void fadeOut(View view) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(800);
        view.startAnimation(alphaAnimation);
    }

    private void fadeIn(View view) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(800);
        view.startAnimation(alphaAnimation);
    }
}
