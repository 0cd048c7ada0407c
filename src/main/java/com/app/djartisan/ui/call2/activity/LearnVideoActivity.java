/*
 * Plays a learning video for one call id and, by default, records completion through
 * CallSubmitViewModel. Seek-bar progress is saved per video URL in VideoCache. When the screen
 * reopens with a saved value above zero, a resume dialog is offered; choosing to continue starts
 * playback and lets progressHandler poll every 350 ms until the player is playing, then seek to
 * the saved spot. In operation mode, touch and seeking are disabled, and the completion listener
 * submits the call and shows the finish dialog. A successful submit refreshes the
 * CallLearnViewModel stored under the "CallOrderLearnActivity" key. startReadOnly sets Operation
 * to false, which skips resuming, saving progress and submitting.
 */
package com.app.djartisan.ui.call2.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.SeekBar;

import com.app.djartisan.cache.VideoCache;
import com.app.djartisan.call.viewmodel2.CallLearnViewModel;
import com.app.djartisan.call.viewmodel2.CallSubmitViewModel;
import com.app.djartisan.databinding.ActivityLearnVideoBinding;
import com.soltatro.framework.mvvi.store.VMStoreManager;
import com.soltatro.library.util.StatusBarUtil;
import com.ralneno.video.VideoPlayerManager;
import com.ralneno.video.FileOpener;
import com.bravoza.frame.library.base.RKTransitionMode;
import com.bravoza.frame.library.view.ToastUtil;

import app.base.activity.BaseStoreActivity;
import app.dialog.TwoButtonDialog;

public class LearnVideoActivity extends BaseStoreActivity<CallSubmitViewModel, ActivityLearnVideoBinding> {

    private Long id;
    private String videoUrl;
    private String videoTitle;
    /**
     * False only when the screen is started through startReadOnly. It controls resuming, progress
     * saving, touch locking and submission.
     */
    private boolean operationEnabled = true;

    /**
     * Assigned at the end of initView and used only by the submit-result observer.
     */
    private CallLearnViewModel viewStore;

    public static void start(Activity context, Long id, String videoUrl, String videoTitle, String describe) {
        Intent intent = new Intent(context, LearnVideoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("videoTitle", videoTitle);
        intent.putExtra("describe", describe);
        context.startActivity(intent);
    }

    public static void startReadOnly(Activity context, Long id, String videoUrl, String videoTitle, String describe) {
        Intent intent = new Intent(context, LearnVideoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("videoTitle", videoTitle);
        intent.putExtra("describe", describe);
        // initView reads this with a default of true, so start leaves operation mode on.
        intent.putExtra("Operation", false);
        context.startActivity(intent);
    }

    private void showExitDialog() {
        // Clicks the player's start button before showing the dialog. The cancel action clicks it
        // again, so the two clicks toggle playback back to the state it was in.
        binding.video.startButton.performClick();
        TwoButtonDialog dialog = new TwoButtonDialog(activity);
        dialog.setCancelable(true)
                .setMessageColor("#ff656566")
                .setTitle("是否退出观看？")
                .setMessage(" 视频没有观看完，下次进入时可继续观看")
                .setCancelText("继续观看")
                .setConfirmText("确认退出")
                .setConfirmTextColor("#fff57542")
                .setCancelTextColor("#ff939394")
                .setCancelListener(v -> {
                    binding.video.startButton.performClick();
                })
                .setConfirmListener(v -> {
                    // Clears the completion listener before releasing the player, so no submission
                    // or finish dialog runs after the user chooses to leave.
                    binding.video.setListener(null);
                    FileOpener.releaseVideo();
                    finish();
                })
                .show();
    }

    private void showResumeDialog() {
        TwoButtonDialog dialog = new TwoButtonDialog(activity);
        dialog.setCancelable(true)
                .setMessageColor("#ff656566")
                .setTitle("是否继续上次观看的进度？")
                .setCancelText("重新观看")
                .setConfirmText("继续观看")
                .setConfirmTextColor("#fff57542")
                .setCancelTextColor("#ff939394")
                .setCancelListener(v -> {
                    binding.video.startButton.performClick();
                })
                .setConfirmListener(v -> {
                    binding.video.startButton.performClick();
                    // Starts playback, then after 350 ms hands off to progressHandler. The handler
                    // waits until the player is playing before it seeks, because seeking needs a
                    // prepared player.
                    progressHandler.sendEmptyMessageDelayed(1, 350);
                })
                .show();
    }

    // Once playback has started, seeks to the saved progress; retries until the player is playing
    @SuppressLint("HandlerLeak")
    private final Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (VideoPlayerManager.getInstance().mediaPlayer != null) {
                    if (VideoPlayerManager.getInstance().mediaPlayer.isPlaying()) {
                        int i = VideoCache.getInstance().getGuideInt(videoUrl);
                        int totalTime = VideoPlayerManager.getInstance().mediaPlayer.getDuration();
                        // The saved value is on the progress bar's scale and is converted to
                        // milliseconds. For example, with a max of 100, a saved 40 and a 300000 ms
                        // duration: 40 * 300000 / 100 = 120000 ms.
                        int exactTime = i * totalTime / binding.video.progressBar.getMax();
                        // SEEK_CLOSEST, available from API 26, seeks to the exact frame. Older
                        // versions fall back to plain seekTo.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            VideoPlayerManager.getInstance().mediaPlayer.seekTo(exactTime, MediaPlayer.SEEK_CLOSEST);
                        } else {
                            VideoPlayerManager.getInstance().mediaPlayer.seekTo(exactTime);
                        }
                    } else {
                        // The player is not playing yet, so the handler posts itself again and
                        // retries after another 350 ms.
                        progressHandler.sendEmptyMessageDelayed(1, 350);
                    }
                }
            } catch (IllegalStateException ignored) {
            }
        }
    };

    public void showFinishDialog() {
        TwoButtonDialog dialog = new TwoButtonDialog(activity);
        dialog.setCancelable(true)
                .setTitle("本视频学习已完成")
                .setMessageColor("#ff656566")
                .setCancelText("重新观看")
                .setConfirmText("返回学习页")
                .setConfirmTextColor("#fff57542")
                .setCancelTextColor("#ff939394")
                .setCancelListener(v -> {
                    binding.video.startButton.performClick();
                })
                .setConfirmListener(v -> {
                    // Skips a new submission when viewModel.loading or viewModel.loaded is set,
                    // since the completion listener has usually already submitted.
                    if (!viewModel.loading && !viewModel.loaded) {
                        viewModel.submitCall();
                    }
                    onBackPressed();
                })
                .show();
    }

    @Override
    public RKTransitionMode getOverridePendingTransitionMode() {
        return RKTransitionMode.FADE;
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setDarkMode(activity, false);
        id = getIntent().getLongExtra("id", 0);
        // Defaults to true, so only an explicit false from startReadOnly turns off operation mode.
        operationEnabled = getIntent().getBooleanExtra("Operation", true);
        videoUrl = getIntent().getStringExtra("videoUrl");
        videoTitle = getIntent().getStringExtra("videoTitle");
        getIntent().getStringExtra("describe");
        binding.videoTitleBig.setText(videoTitle);
        binding.back.setBackgroundColor(Color.argb((int) (255 * 0.3), 0, 0, 0));
        binding.back.setColorFilter(Color.argb(255, 255, 255, 255));
        // In read-only mode there is no dialog. The listener clears itself, releases the player
        // and calls the parent's onBackPressed, doing the same steps as this class's onBackPressed
        // override.
        binding.back.setOnClickListener(v -> {
            if (operationEnabled) {
                showExitDialog();
            } else {
                binding.video.setListener(null);
                FileOpener.releaseVideo();
                super.onBackPressed();
            }
        });

        binding.video.setUp(videoUrl, 2, new Object[0]);
        if (operationEnabled) {
            // A saved progress above zero means an earlier session was left unfinished, so the
            // resume dialog is shown instead of starting at once.
            int i = VideoCache.getInstance().getGuideInt(videoUrl);
            if (i > 0) {
                showResumeDialog();
            } else {
                binding.video.startButton.performClick();
            }
            binding.video.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Every change is saved, whether from the user or from playback, so VideoCache
                    // always holds the latest bar position for this URL.
                    VideoCache.getInstance().putGuideInt(videoUrl, progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        } else {
            binding.video.startButton.performClick();
        }

        if (operationEnabled) {
            viewModel.setCallId(id);
            // Touch and seeking are turned off in operation mode, so the completion listener is
            // only reached by playing the video through.
            binding.video.setTouchEnabled(false);
            binding.video.setSeekBarEnabled(false);
            // Runs when playback completes. The guard stops a submission or dialog on a finishing
            // or destroyed activity, or in read-only mode.
            binding.video.setListener(() -> {
                if (activity.isFinishing() || activity.isDestroyed() || !operationEnabled)
                    return;
                viewModel.submitCall();
                showFinishDialog();
            });
        }

        viewModel.getResultSource().observe(this, m -> {
            ToastUtil.show(activity, "已完成");
            viewStore.refreshData();
        });

        // A failed submit shows the finish dialog again, and its confirm action tries the
        // submission once more.
        viewModel.getErrorLiveData().observe(this, m -> {
            ToastUtil.show(activity, "提交失败");
            showFinishDialog();
        });

        // Looked up last. The result observer above depends on this being set before a submit
        // result arrives.
        viewStore = VMStoreManager.getInstance()
                .getViewModel("CallOrderLearnActivity", this, CallLearnViewModel.class);
    }

    @Override
    public boolean isWindowSetting() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Clears the completion listener and releases the player before leaving, so completion
        // cannot fire during the exit.
        binding.video.setListener(null);
        FileOpener.releaseVideo();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending progress poll so the handler does not touch the player after the
        // activity is destroyed.
        progressHandler.removeMessages(1);
    }

    @Override
    public boolean isShowStatusBarPlaceColor() {
        return false;
    }

    @Override
    public String getStoreKey() {
        return null;
    }

    @Override
    public Class<CallSubmitViewModel> getViewModelClass() {
        return CallSubmitViewModel.class;
    }

    @Override
    public ActivityLearnVideoBinding createBinding() {
        return ActivityLearnVideoBinding.inflate(LayoutInflater.from(this));
    }
}
