/*
 * Lets the user write a case description, pick up to nine photos and upload them as a featured
 * case. On confirm, the images go to ImageUploader first. Only when it returns its success code
 * are the returned object keys and URLs turned into FileBeans and sent with the trimmed text
 * through ArtisanProfileApi.addCase. The loading dialog shown before the upload stays up through
 * both requests and is hidden on every ending path. The picker created in initView must receive
 * activity results to learn which photos were picked.
 */
package com.app.djartisan.ui.my.activity;

import com.ralneno.bean.ImageAttr;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.resources.FileUpLoadBean;
import com.soltatro.library.date.ImagePicker3;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.view.ToastUtil;
import com.zhy.autolayout.AutoRecyclerView;

import app.ui.dialog.LoadingDialog;
import app.dialog.TwoButtonDialog;
import app.push.util.BadgeManager;
import artisan.api.ArtisanProfileApi;
import app.network.callback.ResponseCallback;
import app.image.ImageUploader;
import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class ChoiceAddActivity extends BaseSliderActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menu01)
    ImageView mMenu01;
    @BindView(R.id.red_image)
    View mRedImage;
    @BindView(R.id.edit)
    EditText mEdit;
    @BindView(R.id.add_photo_list)
    AutoRecyclerView mAddPhotoList;

    /**
     * Holds the selected photos; it is created in initView and read by both validation and upload.
     */
    ImagePicker3 imagePicker;

    private void initView() {
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("上传精选案例");
        mTitle.setVisibility(View.VISIBLE);
        mMenu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        mMenu01.setVisibility(View.VISIBLE);
        // Caps the selection at 9 and shows it in the photo list.
        imagePicker = new ImagePicker3().setActivity(activity).setMaxCount(9).attachTo(mAddPhotoList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the picker before the base class sees it.
        imagePicker.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choiceadd);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BadgeManager.updateBadge(mRedImage);
    }

    @OnClick({R.id.back, R.id.but, R.id.menu01})
    public void onViewClicked(View view) {
        if (!ClickUtil.isFastClick())
            return;

        switch (view.getId()) {
            case R.id.but:
                // Length is counted after trimming: "  short text  " trims to 10 characters and
                // passes, while 9 letters padded with spaces is rejected.
                if (mEdit.getText().toString().trim().length() < 10) {
                    ToastUtil.show(activity, "最少输入10个文字");
                    return;
                }

                // An empty selection blocks the upload; because of the null check, a missing
                // picker skips this test.
                if (imagePicker != null && imagePicker.getImages().size() <= 0) {
                    ToastUtil.show(activity, "请选择案例图片");
                    return;
                }
                TwoButtonDialog twoButtonDialog = new TwoButtonDialog(activity);
                // Nothing is sent until the user confirms in the two-button dialog.
                twoButtonDialog.setTitle("您确定上传吗？").setConfirmText("上传").setConfirmListener(v -> {
                    submitUpload();
                }).show();
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.menu01:
                NewsActivity.start(activity);
                break;
        }
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ChoiceAddActivity.class));
    }

    private void submitUpload() {
        LoadingDialog.showLoadingById(activity, R.string.submit);
        // Both the full list and its size are passed to the uploader.
        List<ImageAttr> images = imagePicker.getImages();
        // 1000 is the uploader's success code
        ImageUploader.getInstance().uploadImages(images, images.size(), false, (returnCode, requestType, successCount, uploadedList) -> {
            // Only the success code moves on to addCase, with the dialog still showing; any other
            // code hides the dialog and shows an upload-failed toast.
            if (returnCode == ImageUploader.CODE_SUCCESS) {
                addCase(uploadedList);
            } else {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "图片上传失败");
            }
        });
    }

    /**
     * Example: two uploaded items become two FileBeans, each built from that item's object key and
     * URL, in list order.
     */
    private void addCase(List<FileUpLoadBean.ListBean> list) {
        List<FileBean> fileList = new ArrayList<>();
        for (FileUpLoadBean.ListBean bean : list) {
            fileList.add(new FileBean(bean.getObjectKey(), bean.getObjectUrl()));
        }
        // The text is read again here, not captured at click time, and trimmed the same way as
        // during validation.
        ArtisanProfileApi.addCase(mEdit.getText().toString().trim(), fileList, new ResponseCallback<Object>() {

            @Override
            public void onSuccess(ResultBean<Object> resultBean) {
                LoadingDialog.hideLoading();
                ToastUtil.show(ChoiceAddActivity.this.activity, "添加成功");
                // The screen closes only after the server accepts the case; on failure it stays
                // open and shows the server message.
                finish();
            }

            @Override
            public void onFailure(String code, String msg, Object extra) {
                LoadingDialog.hideLoading();
                ToastUtil.show(ChoiceAddActivity.this.activity, msg);
            }
        });
    }
}
