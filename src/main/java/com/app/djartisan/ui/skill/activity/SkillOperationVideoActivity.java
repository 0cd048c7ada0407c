/*
 * Shows the practical-video task for one exam question and lets the user record or pick a single
 * video, upload it and submit it for review. loadDetails fetches the task by questionId, and
 * showDetails renders it according to its review state. A video picked from the gallery arrives
 * through onMessage, and a recorded one arrives through onActivityResult; both go to
 * getActivityName, which uploads the file and then calls submitVideo. After a successful
 * submission the screen refetches its details without showing the loading layout, so the new
 * review state appears in place. imageList is the hand-off between the two picker callbacks and
 * the uploader.
 */
package com.app.djartisan.ui.skill.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.skill.widget.VideoSelectDialog;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.resources.FileUpLoadBean;
import com.soltatro.framework.network.bean.skill.ExamUpVideoPo;
import com.soltatro.framework.network.bean.skill.UpVideoDetailsDto;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.ui.thread.activity.CameraActivity;
import com.soltatro.library.ui.thread.activity.PictureActivity;
import com.ralneno.ImageSelection;
import com.ralneno.bean.ImageAttr;
import com.bravoza.frame.library.base.RKTransitionMode;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;

import app.ui.dialog.LoadingDialog;
import app.image.ImageUploader;
import app.network.skill.ExamApi;
import app.network.callback.ResponseCallback;
import app.util.CollectionUtils;
import app.util.ClickUtil;
import app.util.ImageLoadUtils;
import app.util.MessageFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import network.constants.ResultCodes;

/**
 * 技能认证考试 - 上传实操视频页
 */
public class SkillOperationVideoActivity extends BaseSliderActivity {

    /**
     * Ids read from the launching intent in onCreate; questionId selects the details to load, and
     * all three ids go into the submission body.
     */
    private Long paperId;
    private Long materialId;
    private Long questionId;

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.actual_title)
    TextView mActualTitle;
    @BindView(R.id.actual_require)
    TextView mActualRequire;
    @BindView(R.id.read_image)
    ImageView mReadImage;
    @BindView(R.id.read_video_play)
    ImageView mReadVideoPlay;
    @BindView(R.id.actual_content)
    TextView mActualContent;
    @BindView(R.id.up_video)
    ImageView mUpVideo;
    @BindView(R.id.up_video_play)
    ImageView mUpVideoPlay;
    @BindView(R.id.opinion)
    TextView mOpinion;
    @BindView(R.id.re_upload)
    AutoLinearLayout mReUpload;
    @BindView(R.id.up_video_layout)
    AutoLinearLayout mUpVideoLayout;
    @BindView(R.id.add_photo)
    RKAnimationLinearLayout mAddPhoto;
    @BindView(R.id.ok_layout)
    AutoLinearLayout mOkLayout;

    /**
     * Wraps the loading, failed and content layouts; its onRetry reloads with type 1 so the
     * loading layout shows again.
     */
    private EmptyStateLayout loader;
    /**
     * Holds the video waiting to be uploaded; each picker path replaces its contents before
     * getActivityName runs, and only the first uploaded result is submitted.
     */
    private List<ImageAttr> imageList = new ArrayList<>(1);

    private void initView() {
        mBack.setImageResource(R.mipmap.guanbi);
        mTitle.setText("上传实操视频");
        mTitle.setVisibility(View.VISIBLE);
        loader = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                loadDetails(1);
            }
        };
        // The initial fetch uses type 1 so the loading layout shows until the first response.
        loadDetails(1);
    }

    @Override
    public RKTransitionMode getOverridePendingTransitionMode() {
        return RKTransitionMode.BOTTOM;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the gallery and the camera launches use request code 12021, so results for any
        // other request are ignored here.
        if (12021 != requestCode) {
            return;
        }
        if (data == null) {
            return;
        }
        // Only result code 100 is handled, and the path is read from the "video" extra; a missing
        // extra makes new File throw a NullPointerException, which the catch below absorbs without
        // uploading anything.
        if (resultCode == 100) {
            try {
                String videoPath = data.getStringExtra("video");
                File file = new File(videoPath);
                // Clears first so the list holds exactly the one recorded video before the upload
                // starts.
                imageList.clear();
                ImageAttr imageAttr = new ImageAttr();
                imageAttr.url = file.getAbsolutePath();
                imageList.add(imageAttr);
                getActivityName();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skill_operation_video);
        // getLongExtra falls back to 0 when an extra is absent, so a launch that bypasses start()
        // queries question 0.
        paperId = getIntent().getLongExtra("paperId", 0);
        materialId = getIntent().getLongExtra("materialId", 0);
        questionId = getIntent().getLongExtra("questionId", 0);
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(@NonNull Message message) {
        // Handles a gallery pick: it restores the ImageSelection flags that onSelectPhoto changed
        // before opening the picker, adopts the delivered list as the upload list and submits it.
        if (message.what == 12021) {
            ImageSelection.pendingUpload = false;
            ImageSelection.multiSelect = true;
            imageList = (List<ImageAttr>) message.obj;
            getActivityName();
        }
        // Refreshes the details without showing the loading layout.
        if (message.what == 12022) {
            loadDetails(2);
        }
    }

    @OnClick({R.id.back, R.id.re_upload, R.id.add_photo, R.id.but})
    public void onViewClicked(View view) {
        // Drops taps that ClickUtil rejects, on top of the binding's own debouncing.
        if (!ClickUtil.canClick()) {
            return;
        }
        switch (view.getId()) {
            // The close icon and the button share one action.
            case R.id.back:
            case R.id.but:
                onBackPressed();
                break;
            case R.id.re_upload:
            case R.id.add_photo:
                // The first upload and a re-upload after review open the same chooser.
                new VideoSelectDialog(activity, "现场录制", "视频可录制5分钟，请提前准备好工具和材料") {
                    @Override
                    protected void onSelectPhoto() {
                        // ImageSelection is static shared state. This sets up a single, non-multi
                        // pick with pendingUpload set, and onMessage resets pendingUpload and
                        // multiSelect when the pick comes back.
                        ImageSelection.maxCount = 1;
                        ImageSelection.pendingUpload = true;
                        ImageSelection.multiSelect = false;
                        PictureActivity.launch(SkillOperationVideoActivity.this.activity, new ArrayList<>(), 12021);
                    }

                    @Override
                    protected void onTakePhoto() {
                        // A recording returns through onActivityResult under the same request
                        // code, 12021.
                        CameraActivity.startWithPermissions(SkillOperationVideoActivity.this.activity, 12021, 258, 300000);

                    }
                };
                break;
        }
    }

    public static void start(Activity activity, Long paperId, Long materialId, Long questionId) {
        Intent intent = new Intent(activity, SkillOperationVideoActivity.class);
        intent.putExtra("paperId", paperId);
        intent.putExtra("materialId", materialId);
        intent.putExtra("questionId", questionId);
        activity.startActivity(intent);
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    /**
     * 提交
     */
    private void getActivityName() {
        // With nothing to upload, the screen is left unchanged and no dialog is shown.
        if (CollectionUtils.isEmpty(imageList)) {
            return;
        }
        // The loading dialog opened here stays up through the upload and the following submitVideo
        // call; the upload-failure branch below and both submitVideo callbacks hide it.
        LoadingDialog.showLoadingById(activity, R.string.submit);
        // Only the first uploaded entry is used, and its object URL and key are copied into a
        // FileBean for the submission. An upload error or an empty result list hides the dialog
        // and shows a toast without submitting.
        ImageUploader.getInstance().uploadImages(imageList, (returnCode, requestType, successCount, uploadedList) -> {
            if (returnCode == ImageUploader.CODE_SUCCESS && CollectionUtils.isNotEmpty(uploadedList)) {
                FileUpLoadBean.ListBean listBean = uploadedList.get(0);
                FileBean fileBean = new FileBean();
                fileBean.setObjectUrl(listBean.getObjectUrl());
                fileBean.setObjectKey(listBean.getObjectKey());
                submitVideo(fileBean);
            } else {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "上传视频失败");
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void showDetails(UpVideoDetailsDto result) {
        mActualTitle.setText(result.getActualTitle());
        mActualRequire.setText(result.getActualRequire());
        ImageLoadUtils.loadImage(mReadImage, result.getReadImage());
        // Plays the reference recording from the video URL in the details.
        mReadVideoPlay.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            SkillVideoActivity.start(activity, "录制要求", result.getTitle(),
                    result.getRemark(), result.getVideo().getObjectUrl());
        });
        mActualContent.setText(result.getActualContent());
        // UNCOMMITTED shows only the add button, and any other state shows the uploaded-video
        // block instead. For example, NO_PASS with an opinion shows the rejection text and the
        // re-upload button; NO_PASS with an empty opinion hides the text but still offers
        // re-upload; PASS hides re-upload.
        if (result.getPassState().equals("UNCOMMITTED")) {//未提交审核
            mAddPhoto.setVisibility(View.VISIBLE);
            mUpVideoLayout.setVisibility(View.GONE);
        } else {
            mAddPhoto.setVisibility(View.GONE);
            mUpVideoLayout.setVisibility(View.VISIBLE);
            // The opinion is hidden by default, so a reload after a rejection does not leave stale
            // rejection text visible once the state changes.
            mOpinion.setVisibility(View.GONE);
            if (result.getPassState().equals("NO_PASS")) {
                mOpinion.setVisibility(TextUtils.isEmpty(result.getOpinion()) ? View.GONE : View.VISIBLE);
                mOpinion.setText("该视频未通过审核，原因如下\n" + result.getOpinion());
            }
            ImageLoadUtils.loadImage(mUpVideo, result.getUpVideo(), false);
            // Plays the user's own uploaded video and passes questionId along with it.
            mUpVideoPlay.setOnClickListener(v -> {
                if (!ClickUtil.canClick()) {
                    return;
                }
                SkillVideoActivity.startWithQuestion(activity, "录制内容", "", "",
                        result.getUpVideo().getObjectUrl(), questionId);
            });
            // Re-upload is offered for every non-UNCOMMITTED state except PASS.
            if (result.getPassState().equals("PASS")) {
                mReUpload.setVisibility(View.GONE);
            } else {
                mReUpload.setVisibility(View.VISIBLE);
            }
        }

    }

    private void loadDetails(int type) {
        // Type 1 shows the loading layout first. Type 2, used after a submission or on message
        // 12022, refreshes silently while the current content stays on screen.
        if (type == 1) {
            loader.showLoading();
        }
        ExamApi.getUpVideoDetails(questionId, new ResponseCallback<UpVideoDetailsDto>() {
            @Override
            public void onSuccess(ResultBean<UpVideoDetailsDto> resultBean) {
                UpVideoDetailsDto result = resultBean.getData();
                // A response without data goes through the same failure handling, using the
                // no-data code.
                if (result == null) {
                    onFailure(ResultCodes.codeNoData);
                    return;
                }
                // The content layout is shown first, and showDetails then sets each block's
                // visibility for the current state.
                loader.showContent();
                showDetails(result);
            }

            @Override
            public void onFailure(String code, String msg, Object extra) {
                loader.showErrorMessage(code, msg);
            }
        });
    }

    private void submitVideo(FileBean fileBean) {
        // Combines the three intent ids with the uploaded file into the submission body.
        ExamUpVideoPo examUpVideoPo = new ExamUpVideoPo();
        examUpVideoPo.setMaterialId(materialId);
        examUpVideoPo.setPaperId(paperId);
        examUpVideoPo.setQuestionId(questionId);
        examUpVideoPo.setUpVideo(fileBean);
        ExamApi.upVideo(examUpVideoPo, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> data) {
                LoadingDialog.hideLoading();
                // Posts message 92356 for other listeners, then refetches with type 2 so the new
                // review state is shown.
                EventBus.getDefault().post(MessageFactory.create(92356));
                loadDetails(2);
            }

            @Override
            public void onFailure(String code, String msg, Object extra) {
                // The server message is shown as a toast, and nothing is retried; a new submission
                // needs a new pick, because getActivityName is called only from the picker paths.
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        });
    }
}
