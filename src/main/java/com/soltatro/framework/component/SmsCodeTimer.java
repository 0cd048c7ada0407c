package com.soltatro.framework.component;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The wait after a verification code was sent: the button shows the seconds left and stays
 * disabled until the code may be asked for again.
 */
public class SmsCodeTimer {
    private final TextView button;
    private final long durationMillis;
    private CountDownTimer timer;

    public SmsCodeTimer(TextView button) {
        // The default wait is one minute.
        this(button, 1);
    }

    /** A wait of the given number of minutes. */
    public SmsCodeTimer(TextView button, int minutes) {
        this.button = button;
        // The long factor keeps large minute counts from overflowing int.
        this.durationMillis = minutes * 60_000L;
    }

    public void start() {
        // A running countdown is cancelled, so two timers never write to the button.
        if (timer != null) {
            timer.cancel();
        }
        button.setEnabled(false);
        timer = new CountDownTimer(durationMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // This rounds up: 59,400 ms left shows 60s, and 400 ms shows 1s.
                button.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText("重新获取");
            }
        }.start();
    }
}
