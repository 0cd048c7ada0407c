/*
 * Shows a guide video that must play to completion before giving up the service can proceed.
 * Pull-to-refresh and the view model load the video; the observer sets it up in the player and
 * either resumes or starts it. Seek bar progress is written to VideoCache under videoUrl, and a
 * later visit uses that value to decide whether to offer resuming. The completion listener sets
 * videoCompleted, which gates the give-up button. Give-up then runs a reason dialog, a confirm
 * dialog and CallApi.giveUpService with the order id taken from the intent; on success it posts an
 * EventBus message and closes.
 */
package com.app.djartisan.ui.call2.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.app.djartisan.R;
import com.app.djartisan.cache.GiveUpCache;
import com.app.djartisan.cache.VideoCache;
import com.app.djartisan.call.dialog2.CallCancelReasonDialog;
import com.app.djartisan.call.viewmodel2.StudyVideoViewModel;
import com.app.djartisan.databinding.ActivityGiveupVideoBinding;
import com.soltatro.framework.network.bean.call.CallCancelReasonBean;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.soltatro.library.widget.videoplayer.JzLook;
import com.ralneno.video.VideoPlayerManager;
import com.bravoza.frame.library.view.ToastUtil;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import org.greenrobot.eventbus.EventBus;

import app.base.activity.BaseStoreActivity;
import app.ui.dialog.LoadingDialog;
import app.dialog.TwoButtonDialog;
import app.artisan.call.CallApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.MessageFactory;
import network.constants.ResultCodes;

/**
 * 放弃服务观看的指导视频
 */
public class GiveUpVideoActivity extends BaseStoreActivity<StudyVideoViewModel, ActivityGiveupVideoBinding> {

    /**
     * Read from the intent in initView, defaulting to 0 when the extra is absent, and sent to
     * giveUpService.
     */
    private Long grabOrderItemId;

    /**
     * Empty until the video loads; it serves as the key for both VideoCache and JZUtils progress.
     */
    String videoUrl = "";

    /**
     * Set only by the completion listener and never reset, so it stays true for the activity's
     * lifetime.
     */
    private boolean videoCompleted = false;

    @SuppressLint("HandlerLeak")
    private final Handler seekHandler = new Handler() {

        // Seeks to JZUtils' saved position for videoUrl once the player is playing; until then it
        // reposts message 1 every 350 ms and polls again.
        @Override
        public void handleMessage(Message msg) {
            try {
                if (VideoPlayerManager.getInstance().mediaPlayer != null) {
                    if (VideoPlayerManager.getInstance().mediaPlayer.isPlaying()) {
                        VideoCache.getInstance().getGuideInt(videoUrl);
                        long aLong = JZUtils.getSavedProgress(activity, videoUrl);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            VideoPlayerManager.getInstance().mediaPlayer.seekTo(aLong, MediaPlayer.SEEK_CLOSEST);
                        } else {
                            VideoPlayerManager.getInstance().mediaPlayer.seekTo((int) aLong);
                        }
                    } else {
                        seekHandler.sendEmptyMessageDelayed(1, 350);
                    }
                }
            } catch (IllegalStateException ignore) {

            }
        }
    };

    @Override
    public void initView() {
        super.initView();
        RKWindowUtil.setStatusBarFontIconDark(activity, false);
        grabOrderItemId = getIntent().getLongExtra("grabOrderItemId", 0L);
        // The refresh header swaps between the two loading images: loading1 when the header
        // finishes and loading while it is released.
        binding.gifImageView.setImageResource(R.mipmap.loading1);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean isDragging) {
                binding.gifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                viewModel.loadData();
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int extendHeight, int deltaExtendHeight) {
                binding.gifImageView.setImageResource(R.mipmap.loading);
            }

            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {

            }

        });

        // Hands the loading, failure and content views to the state manager that the observers
        // below switch between.
        initStateManager(binding.loadingView.getRoot(), binding.loadFail.getRoot(), binding.refreshLayout);
        binding.backClose.setOnClickListener(view -> showExitConfirm());
        // Disabling the progress bar keeps the viewer from dragging it ahead to reach completion
        // early.
        binding.video.progressBar.setEnabled(false);
        binding.video.progressBar.setClickable(false);
        viewModel.getStudyVideoLiveData().observe(this, bean -> {
            binding.refreshLayout.finishRefresh();
            FileBean video = bean.getVideoObj() == null ? null : bean.getVideoObj().getVideo();
            // A missing video object or file is shown as the no-data error rather than an empty
            // player.
            if (bean.getVideoObj() == null || video == null) {
                stateManager.showError(ResultCodes.codeNoData);
                return;
            }

            stateManager.showContent();
            binding.videoTitleGiveUp.setText(bean.getVideoObj().getTitle());

            videoUrl = video.getObjectUrl();
            binding.video.setUp(video.getObjectUrl(), "");
            // Any stored progress above 0 triggers the resume prompt; otherwise playback starts at
            // once by clicking the player's start button.
            if (VideoCache.getInstance().getGuideInt(videoUrl) > 0) {
                showResumeConfirm();
            } else {
                ((Jzvd) binding.video).startButton.performClick();
            }
        });
        binding.video.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for every change, user-driven or not, so the cache tracks playback as it
                // advances.
                VideoCache.getInstance().putGuideInt(videoUrl, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.video.setInterceptTouch(true);
        // Completion also calls GiveUpCache.giveUp() and the overridable onVideoCompleted hook.
        binding.video.setListener(new JzLook.CompletionListener() {
            @Override
            public void onCompletion() {
                GiveUpVideoActivity.this.videoCompleted = true;
                GiveUpCache.getInstance().giveUp();
                onVideoCompleted();
            }

        });
        binding.butNoGiveUp.setOnClickListener(v -> {

            // Ignores the click when ClickUtil.canClick(300) returns false, so quick double taps
            // do nothing.
            if (!ClickUtil.canClick(300)) {
                return;
            }
            // After a full viewing, leaving without giving up still records giveUp in GiveUpCache.
            if (videoCompleted) {
                GiveUpCache.getInstance().giveUp();
            }
            onBackPressed();
        });
        binding.butGiveUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!ClickUtil.canClick(300)) {
                    return;
                }
                // Before the video finishes, the give-up button does nothing and gives no
                // feedback.
                if (!videoCompleted) {
                    return;
                }
                showGiveUpConfirm();
            }
        });
        // Ends any running refresh so the header does not stay open over the error view.
        viewModel.getErrorLiveData().observe(this, uiErrorBean -> {
            binding.refreshLayout.finishRefresh();
            stateManager.showError(uiErrorBean.getCode(), uiErrorBean.getErrorMsg());
        });
    }

    /**
     * Empty hook run after completion; subclasses can add behaviour here.
     */
    public void onVideoCompleted() {
    }

    @Override
    public void onBackPressed() {

        // When Jzvd.backPress() returns true, back only acts on the player and the activity stays open.
        if (Jzvd.backPress()) {
            // In that case the completion listener is also left in place.
            return;
        }
        // Detached before leaving so a completion callback cannot run on a closing activity.
        binding.video.setListener(null);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending seek poll so the handler cannot touch the player after destroy.
        seekHandler.removeMessages(1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen frees the players; a return depends on onResume and the Jzvd state.
        Jzvd.releaseAllVideos();
    }

    @Override
    public boolean isWindowSetting() {
        return false;
    }

    private void showGiveUpConfirm() {
        // The chosen reason is confirmed a second time before anything is sent.
        new CallCancelReasonDialog(activity) {
            @Override
            protected void onReasonConfirmed(CallCancelReasonBean bean) {
                new TwoButtonDialog(activity)
                        .setTitle("是否放弃服务？")
                        .setCancelTextColor("#939394")
                        .setConfirmTextColor("#f57542")
                        .setConfirmListener(view -> {
                            submitCancelReason(bean);
                        })
                        .show();
            }
        };
    }

    private void showExitConfirm() {
        new TwoButtonDialog(activity)
                .setCancelable(false)
                .setMessageColor("#ff656566")
                .setTitle("是否退出观看？")
                .setMessage(" 视频没有观看完，下次进入时可继续观看")
                .setCancelText("继续观看")
                .setConfirmText("确认退出")
                .setConfirmTextColor("#fff57542")
                .setCancelTextColor("#ff939394")
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Goes through onBackPressed, so Jzvd.backPress still gets the first
                        // chance to handle the press.
                        GiveUpVideoActivity.this.onBackPressed();
                    }
                })
                .show();
    }

    private void showResumeConfirm() {
        new TwoButtonDialog(activity)
                .setCancelable(false)
                .setTitle("是否继续上次观看的进度？")
                .setCancelText("重新观看")
                .setConfirmText("继续观看")
                .setConfirmTextColor("#fff57542")
                .setCancelTextColor("#ff939394")
                .setCancelListener((view) -> {
                    // Restarting resets the JZUtils position to 0 first; continuing leaves that
                    // saved position in place when play starts.
                    JZUtils.saveProgress(activity, videoUrl, 0L);
                    ((Jzvd) binding.video).startButton.performClick();
                })
                .setConfirmListener((view) -> {
                    ((Jzvd) binding.video).startButton.performClick();
                })
                .show();
    }

    @Override
    public Class<StudyVideoViewModel> getViewModelClass() {
        return StudyVideoViewModel.class;
    }

    /**
     * Use this to open the screen so the order id extra is present.
     */
    public static void start(Activity activity, Long grabOrderItemId) {
        Intent intent = new Intent(activity, GiveUpVideoActivity.class);
        intent.putExtra("grabOrderItemId", grabOrderItemId);
        activity.startActivity(intent);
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
    public ActivityGiveupVideoBinding createBinding() {
        return ActivityGiveupVideoBinding.inflate(LayoutInflater.from(this));
    }

    private void submitCancelReason(CallCancelReasonBean reason) {
        // The loading dialog is hidden in both callbacks so it never stays open after the request.
        LoadingDialog.showLoadingById(activity, R.string.submit);
        CallApi.giveUpService(grabOrderItemId, reason.getReasonConfigItemId(), new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> t) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "放弃成功");

                // Posts a message built from MessageFactory so EventBus subscribers can react to
                // the give-up.
                EventBus.getDefault().post(MessageFactory.create(4452));
                onBackPressed();
            }

            @Override
            public void onFailure(String code, String message, Object data) {
                LoadingDialog.hideLoading();
                // The activity stays open on failure, so the user can pick a reason and submit
                // again.
                ToastUtil.show(activity, message);
            }
        });

    }
}
