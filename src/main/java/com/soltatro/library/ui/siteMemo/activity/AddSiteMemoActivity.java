/*
 * Lets the user compose a site memo or weekly plan for one house from text, up to 20 picked images
 * and a set of members to remind, and then posts it. initView binds the views and wires the image
 * picker, the member picker, the time picker and the submit button. Picker results return through
 * onActivityResult, which forwards every result to the image picker and replaces the
 * reminded-member list on a member result. Submitting validates the form and uploads any images
 * first; only then does saveMemo convert the uploaded files and members into request beans. A
 * successful save sets RESULT_OK and finishes, so the launching screen can reload.
 */
package com.soltatro.library.ui.siteMemo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.soltatro.framework.component.ChatMessageHub;
import com.soltatro.framework.component.ImageGridHelper;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.house.MailListBean;
import com.soltatro.framework.network.bean.house.po.UidBean;
import com.soltatro.framework.network.bean.resources.FileUpLoadBean;
import com.soltatro.library.R;
import com.soltatro.library.date.ImagePicker2;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.custom.RKFlowLayout;
import com.zhy.autolayout.AutoLinearLayout;

import app.startup.AppConfig;
import app.startup.CallbackRegistry;
import app.image.ImageUploader;
import app.house.api.HouseApi;
import app.network.callback.ResponseCallback;
import app.ui.dialog.LoadingDialog;
import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 备忘录添加
 */
public class AddSiteMemoActivity extends BaseSliderActivity {

    /**
     * Read from the "houseId" extra in onCreate, and sent both to the member picker and with the
     * save request.
     */
    private String houseId;
    /**
     * From the "type" extra, defaulting to 0. A value of 0 titles the screen as a new memo and any
     * other value as a weekly plan; it is also sent as the memo type on save.
     */
    private int memoType;

    private RKFlowLayout imageFlow;
    private ImagePicker2 imagePicker;

    private TextView remindMembersText;
    private AutoLinearLayout addLayout;
    private EditText remarkInput;
    /**
     * Members chosen for the reminder. The list starts empty, is replaced wholesale by each member
     * result, and drives both the avatar row and the uid list sent on save.
     */
    private List<MailListBean> remindMembers = new ArrayList<>();

    private void initView() {
        imageFlow = (RKFlowLayout) findViewById(R.id.flow);
        ImageView backImage = (ImageView) findViewById(R.id.back);
        TextView titleText = (TextView) findViewById(R.id.title);
        TextView menuText = (TextView) findViewById(R.id.menuText);
        remarkInput = (EditText) findViewById(R.id.remark);
        remindMembersText = (TextView) findViewById(R.id.remindMemberIds);
        addLayout = (AutoLinearLayout) findViewById(R.id.add_layout);
        reminderTimeText = (TextView) findViewById(R.id.reminderTime);

        // The picker's startActivityForResult is redirected to this activity, so picker results
        // arrive in this activity's onActivityResult, which hands them back to the picker.
        imagePicker = new ImagePicker2(activity, imageFlow) {
            @Override
            public void startActivityForResult(@NonNull Intent intent, int requestCode) {
                AddSiteMemoActivity.this.startActivityForResult(intent, requestCode);
            }
        };
        imagePicker.setMaxCount(20);
        // Each click handler here first asks ClickUtil.canClick and does nothing when it returns
        // false.
        backImage.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            onBackPressed();
        });
        findViewById(R.id.remindMemberIds_layout).setOnClickListener(view -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            // Passes houseId and the current selection to the member screen, so that screen
            // receives what is already chosen.
            SiteMemoMemberActivity.start(activity, houseId, remindMembers);
        });

        findViewById(R.id.reminderTime_layout).setOnClickListener(view -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            SiteMemoFieldPicker fieldPicker = new SiteMemoFieldPicker(this, activity, "选择时间", 0, 2);
            fieldPicker.show();
        });
        menuText.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            submit();
        });
        backImage.setImageResource(R.mipmap.artisan_03);
        titleText.setText(memoType == 0 ? "新建备忘录" : "周计划");
        titleText.setVisibility(View.VISIBLE);
        menuText.setText("完成");
        menuText.setVisibility(View.VISIBLE);

        // Draws the member row once at startup, while the list is still empty, so the text starts
        // in its no-selection color.
        getActivityName();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded here first, because the picker sees results only through this
        // method.
        if (imagePicker != null) {
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }
        // A result with request code 2315 and RESULT_OK carries the selected members as a JSON
        // array of MailListBean under "data". That list replaces remindMembers, and the avatar row
        // is redrawn.
        if (requestCode == 2315 && resultCode == Activity.RESULT_OK) {
            Gson gson = new Gson();
            remindMembers = gson.fromJson(data.getStringExtra("data"), new TypeToken<List<MailListBean>>() {
            }.getType());
            getActivityName();
        }
    }

    /**
     * Registered in onCreate and removed in onDestroy, this listener forwards hub messages to the
     * image picker. The null check is needed because registration happens before initView creates
     * the picker.
     */
    private final ChatMessageHub.MessageListener messageListener = msg -> {
        if (imagePicker != null) {
            imagePicker.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CallbackRegistry.getInstance().addListener(messageListener);
        setContentView(R.layout.activity_addsitememo);
        houseId = getIntent().getStringExtra("houseId");
        memoType = getIntent().getIntExtra("type", 0);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CallbackRegistry.getInstance().removeListener(messageListener);
    }

    public static void launch(Activity activity, String houseId, int type) {
        Intent intent = new Intent(activity, AddSiteMemoActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("type", type);
        // Starts the screen for a result with request code 4373, which SiteMemoListActivity checks
        // so it can reload its list after a successful save.
        activity.startActivityForResult(intent, 4373);
    }

    TextView reminderTimeText;
    /**
     * Sent as the parent id of the new memo. Nothing in this class assigns it, so it is always
     * null here.
     */
    String parentId = null;

    /**
     * 设置@提醒人信息
     */
    private void getActivityName() {
        // Collects one avatar URL per reminded member. With no members, the text takes the second
        // color and the grid receives an empty list.
        List<String> imageList= new ArrayList<>();
        for(MailListBean bean:remindMembers){
            imageList.add(bean.getAvatarUrl());
        }

        remindMembersText.setTextColor(Color.parseColor(imageList.size()>0?"#F57341":"#333333"));
        // 74 is the size passed for each avatar in the grid.
        ImageGridHelper.showImagesWithSize(addLayout, imageList, 74);
    }


    private void submit() {
        // The loading dialog is shown before validation, so the early exit below must hide it
        // again.
        LoadingDialog.showLoadingById(activity, R.string.submit);
        List<String> listPic = imagePicker.getImagePaths();
        // Rejects the form only when both the trimmed remark and the image list are empty. For
        // example, a remark of "  " with one image still proceeds.
        if (TextUtils.isEmpty(remarkInput.getText().toString().trim()) && CollectionUtils.isEmpty(listPic)) {
            ToastUtil.show(activity,"请添加文字或者图片");
            LoadingDialog.hideLoading();
            return;
        }
        if (CollectionUtils.isEmpty(listPic)) {
            saveMemo(null);
        } else {
            // All picked paths are uploaded in one call, with the count set to the list size.
            // saveMemo runs only when the upload reports CODE_SUCCESS; otherwise the dialog is
            // hidden and nothing is saved.
            ImageUploader.getInstance().uploadPaths(listPic, listPic.size(), false,
                    (returnCode, requestType, successCount, uploadedList) -> {
                        if (returnCode == ImageUploader.CODE_SUCCESS) {
                            saveMemo(uploadedList);
                        } else {
                            LoadingDialog.hideLoading();
                            ToastUtil.show(activity, "图片上传失败");
                        }
                    });
        }

    }

    /**
     * fileList is null when no images were picked, which yields an empty file list. Each uploaded
     * item keeps only its object URL and object key.
     */
    private void saveMemo(List<FileUpLoadBean.ListBean> fileList) {
        List<FileBean> listFile = new ArrayList<>();
        if (!CollectionUtils.isEmpty(fileList)) {
            for (FileUpLoadBean.ListBean fileBean : fileList) {
                FileBean zxFileBean = new FileBean();
                zxFileBean.setObjectUrl(fileBean.getObjectUrl());
                zxFileBean.setObjectKey(fileBean.getObjectKey());
                listFile.add(zxFileBean);
            }
        }
        // Only each member's uid is sent, wrapped in a UidBean.
        List<UidBean> remindMemberIds = new ArrayList<>();
        if(remindMembers != null && remindMembers.size() > 0){
            for(MailListBean bean:remindMembers){
                UidBean uidBean = new UidBean();
                uidBean.setUid(bean.getUid());
                remindMemberIds.add(uidBean);
            }
        }

        // Both outcomes hide the loading dialog. Success also returns RESULT_OK to the caller and
        // closes the screen, while failure shows the server message and leaves the form filled.
        ResponseCallback<Object> serverInfoResponseCallback= new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> data) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "添加成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        };
        // 根据 AppConfig 的模式选择接口
        switch (AppConfig.getMode()) {
            // Modes 1 and 5 use the imported app.house.api.HouseApi and mode 2 uses
            // app.house.HouseApi; both receive identical arguments.
            case 1:
            case 5:
                HouseApi.addMemo(remarkInput.getText().toString().trim(),houseId,listFile,memoType,parentId,remindMemberIds,serverInfoResponseCallback);
                break;
            case 2:
                app.house.HouseApi.addMemo(remarkInput.getText().toString().trim(),houseId,listFile,memoType,parentId,remindMemberIds,serverInfoResponseCallback);
                break;
        }
    }
}
