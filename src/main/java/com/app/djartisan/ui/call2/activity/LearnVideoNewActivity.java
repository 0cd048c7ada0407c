/*
 * A JZVideo-based version of the learning video screen, with the same intent extras, dialogs and
 * completion submission flow as LearnVideoActivity. Seek-bar positions are still saved per URL in
 * VideoCache, and a value above zero decides whether the resume dialog appears. The cancel actions
 * of both the exit and resume dialogs write 0 through JZUtils.saveProgress for the URL before
 * clicking start. In operation mode, touch is intercepted, the progress bar is disabled and
 * playing to the end submits the call. Back presses go to Jzvd first, and the pause, resume and
 * stop lifecycle events are forwarded to Jzvd's static helpers.
 */
package com.app.djartisan.ui.call2.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.SeekBar;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.app.djartisan.cache.VideoCache;
import com.app.djartisan.call.viewmodel2.CallLearnViewModel;
import com.app.djartisan.call.viewmodel2.CallSubmitViewModel;
import com.app.djartisan.databinding.ActivityLearnVideoNewBinding;
import com.soltatro.framework.mvvi.store.VMStoreManager;
import com.soltatro.library.util.StatusBarUtil;
import com.ralneno.video.VideoPlayerManager;
import com.ralneno.video.FileOpener;
import com.bravoza.frame.library.base.RKTransitionMode;
import com.bravoza.frame.library.view.ToastUtil;

import app.base.activity.BaseStoreActivity;
import app.dialog.TwoButtonDialog;

public class LearnVideoNewActivity extends BaseStoreActivity<CallSubmitViewModel, ActivityLearnVideoNewBinding> {

    private Long id;
    private String videoUrl;
    private String videoTitle;
    /**
     * False only through startReadOnly. It turns off the exit dialog, resume handling, touch
     * locking and submission.
     */
    private boolean operationEnabled = true;

    private CallLearnViewModel viewStore;

    public static void start(Activity context, Long id, String videoUrl, String videoTitle, String describe) {
        Intent intent = new Intent(context, LearnVideoNewActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("videoTitle", videoTitle);
        intent.putExtra("describe", describe);
        context.startActivity(intent);
    }

    public static void startReadOnly(Activity context, Long id, String videoUrl, String videoTitle, String describe) {
        Intent intent = new Intent(context, LearnVideoNewActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("videoTitle", videoTitle);
        intent.putExtra("describe", describe);
        intent.putExtra("Operation", false);
        context.startActivity(intent);
    }

    private void showExitDialog() {
        // The start button is clicked before the dialog, and the cancel action clicks it again, so
        // the two clicks toggle playback back to where it was.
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
                    // Writes a saved progress of 0 for this URL through JZUtils before toggling
                    // playback.
                    JZUtils.saveProgress(activity, videoUrl, 0L);
                    binding.video.startButton.performClick();
                })
                .setConfirmListener(v -> {
                    // Clears the completion listener before releasing the player and finishing, so
                    // no submission runs on exit.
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
                    // Restart choice. It stores 0 as the saved progress through JZUtils first, so
                    // the start click plays from the beginning.
                    JZUtils.saveProgress(activity, videoUrl, 0L);
                    binding.video.startButton.performClick();
                })
                .setConfirmListener(v -> {
                    // Continue choice. It only clicks start, with no seek step and no JZUtils
                    // reset.
                    binding.video.startButton.performClick();
                })
                .show();
    }

    // Once playback has started, seeks to the beginning; retries until the player is playing
    @SuppressLint("HandlerLeak")
    private final Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (VideoPlayerManager.getInstance().mediaPlayer != null) {
                    if (VideoPlayerManager.getInstance().mediaPlayer.isPlaying()) {
                        VideoCache.getInstance().getGuideInt(videoUrl);
                        int exactTime = 0;
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            VideoPlayerManager.getInstance().mediaPlayer.seekTo(exactTime, MediaPlayer.SEEK_CLOSEST);
                        } else {
                            VideoPlayerManager.getInstance().mediaPlayer.seekTo(exactTime);
                        }
                    } else {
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
                    // Submits again only when viewModel.loading and viewModel.loaded are both
                    // unset, since completion usually submits before this dialog appears.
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
        // Defaults to true, so only startReadOnly's explicit false turns off operation mode.
        operationEnabled = getIntent().getBooleanExtra("Operation", true);
        videoUrl = getIntent().getStringExtra("videoUrl");
        videoTitle = getIntent().getStringExtra("videoTitle");
        getIntent().getStringExtra("describe");
        binding.backClose.setBackgroundColor(Color.argb((int) (255 * 0.3), 0, 0, 0));
        binding.backClose.setColorFilter(Color.argb(255, 255, 255, 255));
        // In read-only mode this calls the override below. That override lets Jzvd handle the
        // press first and clears the listener, but does not call FileOpener.releaseVideo.
        binding.backClose.setOnClickListener(v -> {
            if (operationEnabled) {
                showExitDialog();
            } else {
                onBackPressed();
            }
        });

        // The title is set only when the extra is non-empty, so the layout's default text stays
        // otherwise.
        if (!TextUtils.isEmpty(videoTitle)) {
            binding.videoTitleBig.setText(videoTitle);
        }

        // The player's own title is left empty.
        binding.video.setUp(videoUrl, "");
        if (operationEnabled) {
            // A VideoCache value above zero, saved by the seek-bar listener below, triggers the
            // resume dialog.
            int i = VideoCache.getInstance().getGuideInt(videoUrl);
            if (i > 0) {
                showResumeDialog();
            } else {
                binding.video.startButton.performClick();
            }
            binding.video.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Saves every progress change, whether from the user or from playback, so the
                    // latest bar position is kept per URL in VideoCache.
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
            // Touch is intercepted and the progress bar is disabled and made unclickable, so the
            // user cannot skip to the end to reach completion.
            binding.video.setInterceptTouch(true);
            viewModel.setCallId(id);
            binding.video.progressBar.setEnabled(false);
            binding.video.progressBar.setClickable(false);
            // Runs on playback completion. The guard stops a submit or dialog when the activity is
            // finishing or destroyed, or in read-only mode.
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

        // A failed submit reopens the finish dialog, whose confirm action retries the submission.
        viewModel.getErrorLiveData().observe(this, m -> {
            ToastUtil.show(activity, "提交失败");
            showFinishDialog();
        });

        // Fetched after the observers are registered, and used only when a submit result arrives.
        viewStore = VMStoreManager.getInstance()
                .getViewModel("CallOrderLearnActivity", this, CallLearnViewModel.class);
    }

    @Override
    public boolean isWindowSetting() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player handles the back press itself, and the
        // activity then stays open.
        if (Jzvd.backPress()) return;

        // Clears the completion listener before the parent handles back, so leaving does not fire
        // a submission.
        binding.video.setListener(null);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
    public ActivityLearnVideoNewBinding createBinding() {
        return ActivityLearnVideoNewBinding.inflate(activity.getLayoutInflater());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards pause to Jzvd so playback follows the activity lifecycle.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards resume to Jzvd, the counterpart of the pause call above.
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases all Jzvd players once the screen is no longer visible.
        Jzvd.releaseAllVideos();
    }
}
