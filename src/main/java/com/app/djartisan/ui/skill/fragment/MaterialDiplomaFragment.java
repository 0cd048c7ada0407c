/*
 * Lets the user pick or photograph one diploma image, preview it, and submit it together with
 * paperId and materialId through ExamApi.upDiploma. Two image sources are used in a fixed order of
 * preference. The first is the images list, which is filled by onMessage or by the camera helper.
 * When that list is empty, the second is the upDiploma file already stored in the DTO. showImage
 * and submit both follow this order. A newly picked image is first uploaded with ImageUploader,
 * and then its returned URL and key are sent. A stored file is sent again without uploading. A
 * successful submission posts code 92356 on EventBus.
 */
package com.app.djartisan.ui.skill.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.skill.activity.SkillEnrollActivity;
import com.soltatro.framework.component.PhotoCaptureHelper;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.resources.FileUpLoadBean;
import com.soltatro.framework.network.bean.skill.MaterialDiplomaDto;
import com.soltatro.framework.network.bean.skill.UpDiplomaPo;
import com.soltatro.library.city.fragment.BaseFragment;
import com.soltatro.library.dialog3.PermissionHelper;
import com.soltatro.library.ui.thread.activity.PictureActivity;
import com.google.gson.Gson;
import com.ralneno.ImageSelection;
import com.ralneno.bean.ImageAttr;
import com.bravoza.frame.library.view.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;

import app.ui.dialog.LoadingDialog;
import app.dialog.TwoButtonDialog;
import app.network.skill.ExamApi;
import app.network.callback.ResponseCallback;
import app.image.ImageUploader;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.MessageFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaterialDiplomaFragment extends BaseFragment {

    @BindView(R.id.add_photo)
    AutoLinearLayout mAddPhoto;
    @BindView(R.id.read_image)
    ImageView mReadImage;
    @BindView(R.id.del_photo)
    ImageView mDelPhoto;
    @BindView(R.id.opinion)
    TextView mOpinion;

    private MaterialDiplomaDto dto;

    /**
     * Set from the arguments in initView. getLong returns 0 when a key is missing.
     */
    private Long skillPackageId;
    private Long paperId;
    private Long materialId;

    /**
     * Used as the request code for the picture screen and the camera helper, and also as the
     * Message.what value that onMessage matches.
     */
    private static final int REQUEST_SELECT_PHOTOS = 2032;
    private PhotoCaptureHelper photoHelper;
    /**
     * Holds the picked image. Only index 0 is ever shown or uploaded. onMessage replaces the whole
     * list, while delete and a new camera photo clear it.
     */
    private List<ImageAttr> images = new ArrayList<>(1);

    @OnClick({R.id.question, R.id.add_photo, R.id.del_photo, R.id.but})
    public void onViewClicked(View view) {
        if (!ClickUtil.canClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.question:
                showNoticeDialog();
                break;
            case R.id.but:
                submit();
                break;
            case R.id.add_photo:
                pickPhoto();
                break;
            case R.id.del_photo:
                // Delete clears both image sources, so that showImage falls back to the add-photo
                // button.
                images.clear();
                if (dto != null) {
                    dto.setUpDiploma(null);
                }
                showImage();
                break;
        }
    }

    /**
     * putLong unboxes each Long id, so all three ids must be non-null.
     */
    public static Fragment newInstance(Long skillPackageId, Long paperId, Long materialId, MaterialDiplomaDto dto) {
        Fragment fragment = new MaterialDiplomaFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("skillPackageId", skillPackageId);
        bundle.putLong("paperId", paperId);
        bundle.putLong("materialId", materialId);
        bundle.putString("data", new Gson().toJson(dto));
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        paperId = getArguments().getLong("paperId");
        materialId = getArguments().getLong("materialId");
        skillPackageId = getArguments().getLong("skillPackageId");
        dto = new Gson().fromJson(getArguments().getString("data"), MaterialDiplomaDto.class);
        showImage();
        mOpinion.setVisibility(View.GONE);
        if (dto == null) {
            return;
        }
        if (TextUtils.isEmpty(dto.getOpinion())) {
            return;
        }
        // The opinion is shown only when a dto exists, its opinion text is non-empty and passState
        // is exactly "NO_PASS". The text is a fixed heading, a newline, then the opinion.
        if (!dto.getPassState().equals("NO_PASS")) {
            return;
        }
        mOpinion.setVisibility(View.VISIBLE);
        mOpinion.setText("该结业证未通过审核，原因如下\n" + dto.getOpinion());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_material_diploma;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Runs on the main thread because it updates views. A message whose what equals
     * REQUEST_SELECT_PHOTOS has its obj used as the new image list without further checks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(@NonNull Message message) {
        switch (message.what) {
            case REQUEST_SELECT_PHOTOS:
                images = (List<ImageAttr>) message.obj;
                showImage();
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // photoHelper is null until the user first chooses the camera, so results that arrive
        // before then are ignored.
        if (photoHelper != null) {
            photoHelper.onActivityResult(requestCode, resultCode);
        }
    }

    private void pickPhoto() {
        new PermissionHelper(activity) {
            @Override
            protected void onSelectPhoto() {
                // These ImageSelection options are static, so they are set just before each
                // launch. The picker then allows one image, no camera, and cropping.
                ImageSelection.maxCount = 1;
                ImageSelection.showCamera = false;
                ImageSelection.isCrop = true;
                PictureActivity.launch(MaterialDiplomaFragment.this.activity, images, REQUEST_SELECT_PHOTOS);
            }

            @Override
            protected void onTakePhoto() {
                // The helper is created once and then reused. This way onActivityResult can reach
                // the same instance when the camera returns.
                if (photoHelper == null) {
                    photoHelper = new PhotoCaptureHelper(MaterialDiplomaFragment.this.activity) {
                        @Override
                        protected void startForResult(Intent intent, int requestCode) {
                            MaterialDiplomaFragment.this.startActivityForResult(intent, requestCode);
                        }

                        @Override
                        protected void onPhotoReady(File file) {
                            // A camera photo replaces any earlier pick, so the list keeps a single
                            // entry that holds the absolute path of the file.
                            images.clear();
                            ImageAttr imageAttr = new ImageAttr();
                            imageAttr.url = file.getAbsolutePath();
                            images.add(imageAttr);
                            showImage();
                        }
                    }.setRequestCode(REQUEST_SELECT_PHOTOS);
                }
                photoHelper.takePhoto();
            }
        };
    }
    private void showImage() {
        // Order of choice: the first picked image (its thumbnailUrl if non-empty, otherwise its
        // url), then the stored diploma's objectUrl. If neither exists, the add-photo placeholder
        // is shown and the preview and delete icon are hidden.
        if (CollectionUtils.isEmpty(images)) {
            if (dto != null) {
                if (dto.getUpDiploma() != null) {
                    showPhoto(dto.getUpDiploma().getObjectUrl());
                    return;
                }
            }
            mAddPhoto.setVisibility(View.VISIBLE);
            mReadImage.setVisibility(View.GONE);
            mDelPhoto.setVisibility(View.GONE);
            return;
        }
        ImageAttr imageAttr = images.get(0);
        showPhoto(TextUtils.isEmpty(imageAttr.thumbnailUrl) ? imageAttr.url : imageAttr.thumbnailUrl);
    }

    private void submit() {
        // Example: with no picked image but a stored diploma, that FileBean is resent unchanged
        // with no upload. With neither, a toast asks for an image and nothing is sent.
        if (CollectionUtils.isEmpty(images)) {
            if (dto != null) {
                if (dto.getUpDiploma() != null) {
                    LoadingDialog.showLoadingById(activity, R.string.submit);
                    uploadDiploma(dto.getUpDiploma());
                    return;
                }
            }
            ToastUtil.show(activity, "请上传结业证图片");
            return;
        }
        LoadingDialog.showLoadingById(activity, R.string.submit);
        // Only the first uploaded entry is used. On a non-success code or an empty list, loading
        // is hidden and a failure toast appears. Otherwise the loading dialog stays open until the
        // uploadDiploma callback closes it.
        ImageUploader.getInstance().uploadImages(images, (returnCode, requestType, successCount, uploadedList) -> {
            if (returnCode == ImageUploader.CODE_SUCCESS && CollectionUtils.isNotEmpty(uploadedList)) {
                FileUpLoadBean.ListBean fileUrl = uploadedList.get(0);
                FileBean diplomaFileBean = new FileBean();
                diplomaFileBean.setObjectUrl(fileUrl.getObjectUrl());
                diplomaFileBean.setObjectKey(fileUrl.getObjectKey());
                uploadDiploma(diplomaFileBean);
            } else {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "上传图片失败");
            }
        });
    }


    /**
     * The request carries materialId, paperId and the file; skillPackageId is not included. Both
     * callbacks close the loading dialog that submit opened.
     */
    private void uploadDiploma(FileBean fileBean) {
        UpDiplomaPo upDiplomaPo = new UpDiplomaPo();
        upDiplomaPo.setMaterialId(materialId);
        upDiplomaPo.setPaperId(paperId);
        upDiplomaPo.setUpDiploma(fileBean);
        ExamApi.upDiploma(upDiplomaPo, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> data) {
                LoadingDialog.hideLoading();
                EventBus.getDefault().post(MessageFactory.create(92356));
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        });
    }


    /**
     * Shared by both image sources. It hides the add button, shows the preview and delete icon,
     * then loads url into the preview.
     */
    private void showPhoto(String url) {
        mAddPhoto.setVisibility(View.GONE);
        mReadImage.setVisibility(View.VISIBLE);
        mDelPhoto.setVisibility(View.VISIBLE);
        ImageLoadUtils.loadImage(mReadImage, url);
    }

    private void showNoticeDialog() {
        // The dialog body comes from the DTO's desc, so without a DTO no dialog is shown.
        if (dto == null) {
            return;
        }
        TwoButtonDialog dialog = new TwoButtonDialog(activity);
        dialog.setTitle("线下培训报名前须知")
                .setMessageColor("#656566")
                .setMessage(dto.getDesc())
                .setMessageGravity(Gravity.CENTER)
                .setCancelText("我再想想")
                .setCancelTextColor("#939394")
                .setConfirmText("免费报名参加")
                .setConfirmTextColor("#f57542")
                .setConfirmListener(v -> {
                    // The confirm button opens SkillEnrollActivity for the skillPackageId read in
                    // initView.
                    SkillEnrollActivity.start(activity, skillPackageId);
                })
                .show();
    }

}
