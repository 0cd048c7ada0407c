/*
 * Builds the player intent from a page heading, video title, remark and URL. When the page opens
 * it sets the heading, prepares the player with the URL and starts playback at once. The three
 * start methods share the private intent builder and differ only in the id extras they add.
 * Leaving by back releases the video through FileOpener before the page closes.
 */
package com.app.djartisan.ui.skill.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.app.djartisan.databinding.ActivityLearnVideoBinding;
import com.ralneno.video.FileOpener;

import app.base.activity.BaseBindingActivity;

/**
 * Plays one skill video full page under its heading, with the video's title and remark on the
 * player. The question, paper and material ids its callers pass ride along as extras.
 */
public class SkillVideoActivity extends BaseBindingActivity<ActivityLearnVideoBinding> {

    public static void start(Activity activity, String title, String videoTitle, String remark, String videoUrl) {
        activity.startActivity(intent(activity, title, videoTitle, remark, videoUrl));
    }

    /**
     * Because the id is a Long and not a long, it is stored as a Serializable extra, so null is
     * kept and a reader has to use getSerializableExtra.
     */
    public static void startWithQuestion(Activity activity, String title, String videoTitle, String remark, String videoUrl, Long questionId) {
        activity.startActivity(intent(activity, title, videoTitle, remark, videoUrl).putExtra("questionId", questionId));
    }

    public static void startWithPaperAndMaterial(Activity activity, String title, String videoTitle, String remark, String videoUrl, Long paperId, Long materialId) {
        activity.startActivity(intent(activity, title, videoTitle, remark, videoUrl)
                .putExtra("paperId", paperId).putExtra("materialId", materialId));
    }

    private static Intent intent(Activity activity, String title, String videoTitle, String remark, String videoUrl) {
        return new Intent(activity, SkillVideoActivity.class)
                .putExtra("title", title)
                .putExtra("videoTitle", videoTitle)
                .putExtra("remark", remark)
                .putExtra("videoUrl", videoUrl);
    }

    @Override
    public ActivityLearnVideoBinding createBinding() {
        return ActivityLearnVideoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.videoTitleBig.setText(getIntent().getStringExtra("title"));
        binding.back.setOnClickListener(v -> onBackPressed());
        String videoTitle = getIntent().getStringExtra("videoTitle");
        String remark = getIntent().getStringExtra("remark");
        String url = getIntent().getStringExtra("videoUrl");
        // When both texts are empty or null, the two-argument setUp is used. Otherwise a null text
        // is passed as an empty string: a null videoTitle with a remark set gives setUp(url, 2,
        // "", remark).
        if (TextUtils.isEmpty(videoTitle) && TextUtils.isEmpty(remark)) {
            binding.video.setUp(url, 2);
        } else {
            binding.video.setUp(url, 2, videoTitle == null ? "" : videoTitle, remark == null ? "" : remark);
        }
        // Clicks the start button in code, so the video starts without a tap.
        binding.video.startButton.performClick();
    }

    @Override
    public boolean isShowStatusBarPlaceColor() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // The video is released before super closes the page.
        FileOpener.releaseVideo();
        super.onBackPressed();
    }
}
