/*
 * Collects an appeal against the record named by the "rectifyId" extra and sends it to
 * AcceptApi.complain. The appeal is an appeal type chosen from a fixed list, a text description
 * and up to nine pictures. Submitting checks these inputs in order, uploads the pictures through
 * ImageUploader, turns the uploaded entries into FileBean objects and posts the complaint, with a
 * loading dialog shown throughout. The image picker is fed by this activity's onActivityResult and
 * by event bus Messages. On success the activity sets RESULT_OK for the caller that used start,
 * finishes and posts an event bus message.
 */
package com.app.djartisan.ui.quick.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.resources.FileUpLoadBean;
import com.soltatro.library.date.ImagePicker2;
import com.soltatro.library.dialog3.SingleChoiceDialog;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.custom.RKFlowLayout;
import com.zhy.autolayout.AutoLinearLayout;

import app.ui.dialog.LoadingDialog;
import app.image.ImageUploader;
import app.accept.AcceptApi;
import app.network.callback.ResponseCallback;
import app.push.util.BadgeManager;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.KeyboardUtils;
import app.util.MessageFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class AcceptAppealActivity extends BaseSliderActivity {

    /**
     * Each row is {type code, label shown in the dialog, selected flag}. The flag is changed in
     * place when a choice is made, and because the array is static the marks persist across dialog
     * openings and across instances of this activity in the process.
     */
    private final static Object[][] appealTypes = new Object[][]{
            {1, "业主施工要求与平台工艺不符 ", false},
            {2, "态度问题", false},
            {3, "其他", false}

    };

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
    @BindView(R.id.flow)
    RKFlowLayout mFlowLayout;
    @BindView(R.id.appeal)
    TextView mAppeal;

    /**
     * Taken from the launching intent and passed as-is to complain. It is null if the extra was
     * not supplied.
     */
    private String rectifyId;

    private ImagePicker2 imageSelector;
    /**
     * Null until a type is picked in the dialog, and submit refuses to go on while it is null.
     */
    private Integer appealType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_appeal);
        rectifyId = getIntent().getStringExtra("rectifyId");
        initView();
    }

    private void initView() {
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("申诉");
        mTitle.setVisibility(View.VISIBLE);
        //右上角消息按钮
        mMenu01.setVisibility(View.VISIBLE);
        mMenu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);

        // Overrides startActivityForResult so the picker's requests are started from this
        // activity, and their results return through onActivityResult below.
        imageSelector = new ImagePicker2(activity, mFlowLayout) {
            @Override
            public void startActivityForResult(@NonNull Intent intent, int requestCode) {
                AcceptAppealActivity.this.startActivityForResult(intent, requestCode);
            }
        };
        imageSelector.setMaxCount(9);
    }

    /**
     * Every result is forwarded to the picker before the base class sees it. The null check covers
     * a result arriving before initView has created the picker.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (imageSelector != null) {
            imageSelector.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs on the main thread for each posted Message and hands it to the picker, guarded in case
     * the picker does not exist yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message msg) {
        if (imageSelector != null) {
            imageSelector.handleMessage(msg);
        }
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        BadgeManager.updateBadge(mRedImage);
    }

    @OnClick({R.id.back, R.id.appeal_reason_layout, R.id.but, R.id.menu01})
    public void onViewClicked(View view) {
        if (!ClickUtil.isFastClick())
            return;
        // The keyboard is hidden before any action, so it does not stay over the chooser dialog or
        // the next screen.
        KeyboardUtils.hideKeyboard(activity);
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.but:
                submit();
                break;
            case R.id.appeal_reason_layout:
                // getActivityName opens the appeal type chooser.
                getActivityName();
                break;
            case R.id.menu01:
                NewsActivity.start(activity);
                break;
        }
    }

    private void submit() {
        if (appealType == null) {
            ToastUtil.show(activity, "请选择申诉类型");
            return;
        }
        // A description of one character or more passes, and whitespace alone counts as text.
        if (TextUtils.isEmpty(mEdit.getText().toString()) || mEdit.getText().toString().length() < 1) {
            ToastUtil.show(activity, "请简单描述下问题");
            return;
        }
        List appealCertificates = imageSelector.getImages();
        // At least one picture is required before anything is sent.
        if (CollectionUtils.isEmpty(appealCertificates)) {
            ToastUtil.show(activity, "请上传申诉凭证");
            return;
        }
        // Every exit path below hides this dialog again: upload failure, complain success or
        // complain failure.
        LoadingDialog.showLoadingById(activity, R.string.submit);
        if (CollectionUtils.isEmpty(appealCertificates)) {
            submitAppeal(null);
        } else {
            // All pictures go in one upload call, with the list size as the count, for example 3
            // for three pictures. Only the success code leads on to submitAppeal with the uploaded
            // entries; any other code hides the loading dialog and stops.
            ImageUploader.getInstance().uploadImages(appealCertificates, appealCertificates.size(), false, (returnCode, requestType, successCount, uploadedList) -> {
                if (returnCode == ImageUploader.CODE_SUCCESS) {
                    submitAppeal(uploadedList);
                } else {
                    LoadingDialog.hideLoading();
                    ToastUtil.show(activity, "图片上传失败");
                }
            });
        }

    }

    /**
     * 从某个acticity里开启此activity
     *
     * @param activity
     */
    public static void start(Activity activity, String rectifyId) {
        // Started for a result with request code 26214, so the caller's onActivityResult receives
        // RESULT_OK after a successful submit.
        Intent intent = new Intent(activity, AcceptAppealActivity.class);
        intent.putExtra("rectifyId", rectifyId);
        activity.startActivityForResult(intent, 26214);
    }

    private void getActivityName() {
        // Copies the rows into a new list but shares the row arrays. Setting a selected flag
        // through list therefore changes appealTypes itself.
        List<Object[]> list = new ArrayList<>(Arrays.asList(appealTypes));
        if (!CollectionUtils.isEmpty(list)) {
            SingleChoiceDialog.showSingleChoiceDialog(activity, "请选择申诉类型", list, new SingleChoiceDialog.ItemBinder() {
                @Override
                public void bindItem(AutoLinearLayout itemView, TextView titleName, ImageView imgIcon, int position) {
                    Object[] bean = list.get(position);
                    titleName.setText((String) bean[1]);
                    // The icon follows the row's stored flag, so the last choice made shows as
                    // selected when the dialog opens again.
                    if ((Boolean) bean[2]) {
                        imgIcon.setImageResource(R.drawable.select);
                    } else {
                        imgIcon.setImageResource(R.drawable.not_select);
                    }
                    itemView.setOnClickListener(v -> {
                        if (!ClickUtil.isFastClick())
                            return;
                        // A tap records the type code and label, marks only the tapped row and
                        // closes the dialog. For example, tapping position 1 sets the flags to
                        // false, true, false.
                        appealType = (Integer) bean[0];
                        mAppeal.setText((String) bean[1]);
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i)[2] = i == position;
                        }
                        SingleChoiceDialog.dismissDialog();
                    });
                }
            });
        }
    }

    //申诉操作
    private void submitAppeal(List<FileUpLoadBean.ListBean> beans) {
        // Each uploaded entry becomes a FileBean carrying its object key and URL. Null or empty
        // input yields an empty list.
        List<FileBean> fileBeanList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(beans)) {
            for (FileUpLoadBean.ListBean ls : beans) {
                FileBean fileBean = new FileBean();
                fileBean.setObjectKey(ls.getObjectKey());
                fileBean.setObjectUrl(ls.getObjectUrl());
                fileBeanList.add(fileBean);
            }
        }
        // Sends rectifyId, the chosen type code and the description as it reads now, together with
        // the file list.
        AcceptApi.complain(rectifyId, appealType, mEdit.getText().toString(), fileBeanList, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> data) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "提交成功");
                // RESULT_OK is set before finish so the caller started through start receives it.
                // The event bus message is posted after finish has been requested.
                setResult(RESULT_OK);
                finish();
                EventBus.getDefault().post(MessageFactory.create(30583));
            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                LoadingDialog.hideLoading();
                // The server's message is shown as-is, and the inputs are kept, so the user can
                // submit again.
                ToastUtil.show(activity, msg);
            }
        });
    }
}
