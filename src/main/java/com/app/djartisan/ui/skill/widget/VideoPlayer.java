/*
 * Extends the FileOpener player with this app's controls: a thumbnail, title and description
 * lines, a loading spinner, a bottom seek bar, and three gesture overlays for seek, volume and
 * brightness. After each state change, setUiWitStateAndScreen picks one of the show layouts. Each
 * layout acts only in screens 0, 1 and 2 and ends in setControlsVisibility. A timer hides the top
 * bar and play button 2500 ms after preparing, playing or the last touch, and seek-bar drags or
 * the paused and completed states cancel it. Surface taps toggle the controls, while gesture
 * overlays hide them.
 */
package com.app.djartisan.ui.skill.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.app.djartisan.R;
import com.ralneno.video.FileOpener;
import com.soltatro.library.date.NetworkUtil;
import com.bravoza.frame.library.view.ToastUtil;
import com.zhy.autolayout.utils.AutoUtils;

import app.dialog.TwoButtonDialog;

import java.util.Timer;
import java.util.TimerTask;

public class VideoPlayer extends FileOpener {

    /**
     * 触摸滑动
     **/
    protected SeekProgressDialog progressDialog;
    /**
     * Notified from both onAutoCompletion and onCompletion; while null, nobody is told.
     */
    protected CompletionListener completionListener;
    /**
     * 音量调整滑动
     **/
    protected VolumeDialog volumeDialog;
    public TextView titleText;
    public TextView describeText;
    public ImageView thumbImage;
    public ProgressBar loadingProgress;
    public SeekBar bottomSeekBar;

    /**
     * Static, so all VideoPlayer instances share one slot, and cancelTimers on any player cancels
     * whichever Timer was stored last.
     */
    protected static Timer dismissTimer;
    /** 亮度调整滑动 **/
    protected BrightnessDialog brightnessDialog;

    /**
     * Each instance keeps its own task. The task checks currentState when it fires, not when it is
     * scheduled.
     */
    protected HideControlsTask hideTask;
    public class HideControlsTask extends TimerTask {
        public void run() {
            // the controls stay visible in states 0, 6 and 7
            if (currentState != 0 && currentState != 7 && currentState != 6) {
                // run executes on the Timer's background thread, so the view changes are posted to
                // the UI thread. When the context is not an Activity, nothing is hidden.
                if (getContext() != null && getContext() instanceof Activity) {
                    ((Activity) getContext()).runOnUiThread(new Runnable() {
                        public void run() {
                            topContainer.setVisibility(INVISIBLE);
                            startButton.setVisibility(INVISIBLE);
                        }
                    });
                }
            }
        }
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayer(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_video_player;
    }

    @Override
    public void setUp(String url, int screenType, Object... objects) {
        super.setUp(url, screenType, objects);
        // The play button and spinner are sized by screen: AutoUtils scales 122 for screen 2 and
        // 90 for screens 0 and 1. Screen 3 hides every control instead.
        if (currentScreen == 2) {
            int size = AutoUtils.getPercentHeightSizeBigger(122);
            setPlayerSize(size);
        } else if (currentScreen == 0 || currentScreen == 1) {
            int size = AutoUtils.getPercentHeightSizeBigger(90);
            setPlayerSize(size);
        } else if (currentScreen == 3) {
            setControlsVisibility(INVISIBLE,INVISIBLE,INVISIBLE,INVISIBLE);
        }

        // Extra setUp arguments fill the labels in order. None hides both labels, one shows only
        // the title, and two or more also show the description, each through toString.
        titleText.setVisibility(GONE);
        describeText.setVisibility(GONE);
        if (objects.length <= 0) {
            return;
        }
        titleText.setVisibility(VISIBLE);
        titleText.setText(objects[0].toString());

        if (objects.length <= 1) {
            return;
        }
        describeText.setVisibility(VISIBLE);
        describeText.setText(objects[1].toString());
    }

    @Override
    public void init(Context context) {
        super.init(context);
        thumbImage = (ImageView) findViewById(R.id.thumb);
        titleText = (TextView) findViewById(R.id.video_title);
        describeText = (TextView) findViewById(R.id.video_describe);
        loadingProgress = (ProgressBar) findViewById(R.id.loading);
        bottomSeekBar = (SeekBar) findViewById(R.id.bottom_seek_progress);
        thumbImage.setOnClickListener(this);
    }

    public void setSeekBarEnabled(boolean enabled) {
        bottomSeekBar.setClickable(enabled);
        bottomSeekBar.setEnabled(enabled);
        bottomSeekBar.setSelected(enabled);
        bottomSeekBar.setFocusable(enabled);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.thumb) {
            // The thumbnail tap starts playback. An empty or null url only shows a toast and
            // returns.
            if (TextUtils.isEmpty(url)) {
                ToastUtil.show(getContext(), "没有视频地址");
                return;
            }
            if (currentState == 0) {
                // The mobile-data prompt applies only to remote urls, meaning any url not starting
                // with "file" or "/". It appears when Wi-Fi is off and wifiTipDialogShown is still
                // false; local files play straight away.
                if (!url.startsWith("file") && !url.startsWith("/") &&
                        !NetworkUtil.isWifiConnected(getContext()) && !wifiTipDialogShown) {
                    showWifiDialog();
                } else {
                    startPlay();
                }
            } else if (currentState == 6) {
                toggleControlsForState();
            }
        } else if (i == R.id.surface_container) {
            startHideTimer();
        }
    }

    public void startHideTimer() {
        // A cancelled Timer cannot schedule again, so each restart cancels the old one and makes a
        // new Timer and task, giving a fresh 2500 ms delay.
        cancelTimers();
        dismissTimer = new Timer();
        hideTask = new HideControlsTask();
        dismissTimer.schedule(hideTask, 2500);
    }

    public void cancelTimers() {
        if (dismissTimer != null) {
            dismissTimer.cancel();
        }
        // The task is cancelled as well, which still stops this player's task after another player
        // has replaced the shared Timer.
        if (hideTask != null) {
            hideTask.cancel();
        }
    }

    // the layout methods below only act in screens 0, 1 and 2
    public void showPlayingLayout() {
        if (currentScreen == 0 || currentScreen == 1 || currentScreen == 2) {
            setControlsVisibility(VISIBLE,VISIBLE,INVISIBLE,INVISIBLE);
            updatePlayButtonImage();
        }
    }

    public void showPausedLayout() {
        if (currentScreen == 0 || currentScreen == 1 || currentScreen == 2) {
            setControlsVisibility(VISIBLE,VISIBLE,INVISIBLE,INVISIBLE);
            updatePlayButtonImage();
        }
    }

    public void hidePrepareControls() {
        if (currentScreen == 0 || currentScreen == 1 || currentScreen == 2) {
            setControlsVisibility(VISIBLE,INVISIBLE,VISIBLE,VISIBLE);
        }
    }

    public void hidePlayingControls() {
        if (currentScreen == 0 || currentScreen == 1 || currentScreen == 2) {
            setControlsVisibility(INVISIBLE,INVISIBLE,INVISIBLE,INVISIBLE);
        }
    }

    public void showPrepareLayout() {
        if (currentScreen == 0 || currentScreen == 1 || currentScreen == 2) {
            setControlsVisibility(VISIBLE, INVISIBLE,VISIBLE,VISIBLE);
        }
    }

    /**
     * Used while a gesture overlay is up. It acts only when the play button is visible and picks
     * the hide variant for the current state, so state 3 keeps the spinner and state 6 keeps the
     * play button and thumbnail. States 0 and 7 are left alone.
     */
    public void hideControlsForState() {
        if (currentState == 1) {
            if (startButton.getVisibility() == View.VISIBLE) {
                hidePrepareControls();
            }
        } else if (currentState == 2) {
            if (startButton.getVisibility() == View.VISIBLE) {
                hidePlayingControls();
            }
        } else if (currentState == 5) {
            if (startButton.getVisibility() == View.VISIBLE) {
                hidePausedControls();
            }
        } else if (currentState == 6) {
            if (startButton.getVisibility() == View.VISIBLE) {
                hideCompletedControls();
            }
        } else if (currentState == 3) {
            if (startButton.getVisibility() == View.VISIBLE) {
                hideLoadingControls();
            }
        }
    }

    /**
     * Play-button visibility serves as the "controls shown" flag: when it is visible, the state's
     * hide variant runs, otherwise its show variant. States other than 1, 2, 3, 5 and 6 do
     * nothing.
     */
    public void toggleControlsForState() {
        if (currentState == 1) {
            if (startButton.getVisibility() == View.VISIBLE) {
                hidePrepareControls();
            } else {
                showPrepareLayout();
            }
        } else if (currentState == 2) {
            if (startButton.getVisibility() == View.VISIBLE) {
                hidePlayingControls();
            } else {
                showPlayingLayout();
            }
        } else if (currentState == 5) {
            if (startButton.getVisibility() == View.VISIBLE) {
                hidePausedControls();
            } else {
                showPausedLayout();
            }
        } else if (currentState == 6) {
            if (startButton.getVisibility() == View.VISIBLE) {
                hideCompletedControls();
            } else {
                showCompletedLayout();
            }
        } else if (currentState == 3) {
            if (startButton.getVisibility() == View.VISIBLE) {
                hideLoadingControls();
            } else {
                showLoadingLayout();
            }
        }
    }

    public void startPlay() {
        prepareMediaPlayer();
        onEvent(101);
    }

    /**
     * State 2 gets the pause drawable, state 7 the error drawable, and every other state the play
     * drawable.
     */
    public void updatePlayButtonImage() {
        if (currentState == 2) {
            startButton.setImageResource(R.drawable.jc_click_pause_selector);
        } else if (currentState == 7) {
            startButton.setImageResource(R.drawable.jc_click_error_selector);
        } else {
            startButton.setImageResource(R.drawable.play_btn_select);
        }
    }

    public void hidePausedControls() {
        if (currentScreen == 0 || currentScreen == 1 || currentScreen == 2) {
            setControlsVisibility(INVISIBLE,INVISIBLE,INVISIBLE,INVISIBLE);
        }
    }

    public void showCompletedLayout() {
        if (currentScreen == 0 || currentScreen == 1 || currentScreen == 2) {
            setControlsVisibility(VISIBLE,VISIBLE,INVISIBLE,VISIBLE);
            updatePlayButtonImage();
        }
    }

    public void hideCompletedControls() {
        if (currentScreen == 0 || currentScreen == 1 || currentScreen == 2) {
            // When completed and hidden, the top bar goes but the play button and thumbnail stay
            // visible.
            setControlsVisibility(INVISIBLE,VISIBLE,INVISIBLE,VISIBLE);
            updatePlayButtonImage();
        }
    }

    /**
     * The arguments map in order to topContainer, startButton, loadingProgress and thumbImage.
     * bottomContainer is forced visible on every call, so no layout here can hide it.
     */
    public void setControlsVisibility(int controls, int layout, int progress, int thumb) {
        topContainer.setVisibility(controls);
        bottomContainer.setVisibility(VISIBLE);
        startButton.setVisibility(layout);
        loadingProgress.setVisibility(progress);
        thumbImage.setVisibility(thumb);
    }

    public void showErrorLayout() {
        if (currentScreen == 0 || currentScreen == 1 || currentScreen == 2) {
            setControlsVisibility(INVISIBLE,VISIBLE,INVISIBLE,INVISIBLE);
            updatePlayButtonImage();
        }
    }

    public void hideLoadingControls() {
        if (currentScreen == 0 || currentScreen == 1 || currentScreen == 2) {
            // The hidden loading state keeps only the spinner visible.
            setControlsVisibility(INVISIBLE,INVISIBLE,VISIBLE,INVISIBLE);
            updatePlayButtonImage();
        }
    }

    public void showLoadingLayout() {
        if (currentScreen == 0 || currentScreen == 1 || currentScreen == 2) {
            setControlsVisibility(VISIBLE,INVISIBLE,VISIBLE,INVISIBLE);
        }
    }

    public void showNormalLayout() {
        if (currentScreen == 0 || currentScreen == 1 || currentScreen == 2) {
            setControlsVisibility(VISIBLE,VISIBLE,INVISIBLE,VISIBLE);
            updatePlayButtonImage();
        }
    }

    @Override
    public void setBufferProgress(int bufferProgress) {
        super.setBufferProgress(bufferProgress);
    }

    @Override
    public void setUiWitStateAndScreen(int state) {
        super.setUiWitStateAndScreen(state);
        // Switches on currentState after super has run, not on the state argument. States 2 and 1
        // start the auto-hide timer, states 5 and 6 cancel it so the controls stay up, and any
        // unlisted value leaves the controls as they were.
        switch (currentState) {
            case 0:
                showNormalLayout();
                break;
            case 2:
                showPlayingLayout();
                startHideTimer();
                break;
            case 7:
                showErrorLayout();
                break;
            case 6:
                showCompletedLayout();
                cancelTimers();
                break;
            case 5:
                showPausedLayout();
                cancelTimers();
                break;
            case 1:
                showPrepareLayout();
                startHideTimer();
                break;
            case 3:
                showLoadingLayout();
                break;
        }
    }

    @Override
    public void reset() {
        super.reset();
    }

    public void setListener(CompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    public CompletionListener getListener() {
        return completionListener;
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        // Timers are cancelled so that a pending hide task cannot alter the controls after
        // playback ends.
        cancelTimers();
        if (completionListener != null) {
            completionListener.onCompletion();
        }
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        cancelTimers();

        if (completionListener != null) {
            completionListener.onCompletion();
        }
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // Once prepared, only the top bar shows, and the timer hides it 2500 ms later unless a
        // touch restarts the countdown.
        setControlsVisibility(VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
        startHideTimer();
    }

    /**
     * 滑动改变播放进度
     **/
    @Override
    @SuppressLint("SetTextI18n")
    public void showProgressDialog(float percent, String text,
                                    int seekTimePosition, String totalText, int totalTimeDuration) {
        super.showProgressDialog(percent, text, seekTimePosition, totalText, totalTimeDuration);

        // Each overlay is created on first use with getContext() and reused for later swipes.
        // hideControlsForState then clears the controls from behind it.
        if (progressDialog == null) {
            progressDialog = new SeekProgressDialog(getContext());
        }
        progressDialog.updateProgress(percent, text, seekTimePosition, totalText, totalTimeDuration);
        hideControlsForState();
    }

    @Override
    public void dismissBrightnessDialog() {
        super.dismissBrightnessDialog();
        // Super runs first, then the overlay is hidden only if a brightness swipe ever created it;
        // the volume and progress dismissals below follow the same pattern.
        if (brightnessDialog != null) {
            brightnessDialog.hide();
        }
    }

    /**
     * 滑动改变声音大小
     **/
    @Override
    @SuppressLint("SetTextI18n")
    public void showVolumeDialog(float percent, int newVolume) {
        super.showVolumeDialog(percent, newVolume);
        if (volumeDialog == null) {
            volumeDialog = new VolumeDialog(getContext());
        }
        volumeDialog.setVolume(newVolume);
        hideControlsForState();
    }
    @Override
    public void dismissVolumeDialog() {
        super.dismissVolumeDialog();
        if (volumeDialog != null) {
            volumeDialog.hide();
        }
    }

    /**
     * 滑动改变亮度
     **/
    @Override
    @SuppressLint("SetTextI18n")
    public void showBrightnessDialog(int percent) {
        super.showBrightnessDialog(percent);
        if (brightnessDialog == null) {
            brightnessDialog = new BrightnessDialog(getContext());
        }
        brightnessDialog.setBrightness(percent);
        hideControlsForState();
    }

    @Override
    public void dismissProgressDialog() {
        super.dismissProgressDialog();
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    public void showWifiDialog() {
        super.showWifiDialog();
        // The cancel-side button, labelled with tips_not_wifi_confirm, starts playback and sets
        // wifiTipDialogShown, so later thumbnail taps skip this prompt. The other button gets no
        // listener here.
        new TwoButtonDialog(getContext())
                .setTitle(getResources().getString(R.string.tips_not_wifi))
                .setCancelText(getResources().getString(R.string.tips_not_wifi_confirm))
                .setCancelListener(v -> {
                    startPlay();
                    wifiTipDialogShown = true;
                })
                .setConfirmText(getResources().getString(R.string.tips_not_wifi_cancel))
                .show();
    }

    /**
     * Package-private switch. While it is false, onTouch reports every touch as handled without
     * passing it to FileOpener, so taps and swipes do nothing.
     */
    boolean touchEnabled = true;

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!touchEnabled) {
            return true;
        }
        int i = v.getId();
        if (i == R.id.surface_container) {
            // This runs before super.onTouch handles the same ACTION_UP, so changePosition and
            // changeVolume still hold their values from this gesture. A release with both false
            // sends event 102 and toggles the controls.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                startHideTimer();
                if (!changePosition && !changeVolume) {
                    onEvent(102);
                    toggleControlsForState();
                }
            }
        } else if (i == R.id.bottom_seek_progress) {
            switch (event.getAction()) {
                // Holding the seek bar stops the auto-hide, and releasing it restarts the
                // countdown. onStartTrackingTouch and onStopTrackingTouch below repeat the same
                // pairing.
                case MotionEvent.ACTION_DOWN:
                    cancelTimers();
                    break;
                case MotionEvent.ACTION_UP:
                    startHideTimer();
                    break;
            }
        }
        return super.onTouch(v, event);
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        cancelTimers();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        startHideTimer();
    }

    /**
     * 设置播放按钮和加载进度的大小
     */
    public void setPlayerSize(int minSize) {
        // The play button and spinner get the same square size. Their LayoutParams objects are
        // changed in place, so the size takes effect on the next layout pass.
        ViewGroup.LayoutParams lp = startButton.getLayoutParams();
        lp.height = minSize;
        lp.width = minSize;

        lp = loadingProgress.getLayoutParams();
        lp.height = minSize;
        lp.width = minSize;
    }

    /**
     * Callback for the end of playback, registered with setListener.
     */
    public interface CompletionListener {
        void onCompletion();
    }
}
