/*
 * Rejects a refund request by sending a written reason plus optional image evidence to the server.
 * start passes the refund id, onCreate reads it before initView builds the views, and
 * getActivityName wires the buttons. The submit button asks for confirmation first. submitRefuse
 * then requires a non-empty reason, uploads any picked images, and hands their keys and URLs with
 * the reason to RefundApi.workerRefuseRefund. Success posts two EventBus events and closes the
 * screen.
 */
package com.soltatro.library.ui.goods.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.soltatro.framework.component.ChatMessageHub;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.resources.FileUpLoadBean;
import com.soltatro.library.R;
import com.soltatro.library.date.ImagePicker2;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.custom.RKFlowLayout;

import org.greenrobot.eventbus.EventBus;

import app.ui.dialog.LoadingDialog;
import app.dialog.TwoButtonDialog;
import app.image.ImageUploader;
import app.refund.RefundApi;
import app.network.callback.ResponseCallback;
import app.push.util.BadgeManager;
import app.startup.CallbackRegistry;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.MessageFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * （拒绝退款）
 */
@SuppressLint("NonConstantResourceId")
public class RefuseRefundActivity extends BaseSliderActivity {

    /**
     * Badge target refreshed in every onResume.
     */
    private View redImageView;
    private EditText reasonEdit;
    private ImageView backImage;
    private RKAnimationButton cancelButton;
    private RKAnimationButton submitButton;
    private ImageView menuImage;
    private RKFlowLayout flowLayout;

    /**
     * Read from the "refundId" extra, null if absent, and passed unchanged to the server call.
     */
    private String refundId;
    private ImagePicker2 imagePicker;

    /**
     * Registered in onCreate before initView creates the picker, hence the null check; removed
     * again in onDestroy.
     */
    private final ChatMessageHub.MessageListener messageListener = message -> {
        if (imagePicker != null) {
            imagePicker.handleMessage(message);
        }
    };

    private void initView() {
        TextView titleText = findViewById(R.id.title);
        backImage = findViewById(R.id.back);
        menuImage = findViewById(R.id.menu01);
        redImageView = findViewById(R.id.red_image);
        reasonEdit = findViewById(R.id.edit);
        flowLayout = findViewById(R.id.flow);
        cancelButton = findViewById(R.id.but01);
        submitButton = findViewById(R.id.but02);

        backImage.setImageResource(R.mipmap.artisan_03);
        titleText.setVisibility(View.VISIBLE);
        menuImage.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        menuImage.setVisibility(View.VISIBLE);
        titleText.setText("拒绝理由");
        // Routing the picker's launches through this activity makes their results reach
        // onActivityResult, which forwards them back.
        imagePicker = new ImagePicker2(activity, flowLayout) {
            @Override
            public void startActivityForResult(@NonNull Intent intent, int requestCode) {
                RefuseRefundActivity.this.startActivityForResult(intent, requestCode);
            }
        };
        // At most six evidence images can be picked.
        imagePicker.setMaxCount(6);
        // Wires the click handlers after all the view fields above have been assigned.
        getActivityName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refuse_refund);
        CallbackRegistry.getInstance().addListener(messageListener);
        refundId = getIntent().getStringExtra("refundId");
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (imagePicker != null) {
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CallbackRegistry.getInstance().removeListener(messageListener);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BadgeManager.updateBadge(redImageView);
    }

    public static void start(Activity activity, String refundId) {
        Intent intent = new Intent(activity, RefuseRefundActivity.class);
        intent.putExtra("refundId", refundId);
        activity.startActivity(intent);
    }

    private void getActivityName() {
        backImage.setOnClickListener(view -> {
            if (!ClickUtil.isClickable()) {
                return;
            }
            onBackPressed();
        });
        menuImage.setOnClickListener(view -> {
            if (!ClickUtil.isClickable()) return;
            NewsActivity.start(activity);
        });
        // Cancel behaves exactly like the back arrow; nothing is submitted.
        cancelButton.setOnClickListener(view -> {
            if (!ClickUtil.isClickable()) {
                return;
            }
            onBackPressed();
        });
        submitButton.setOnClickListener(view -> {
            if (!ClickUtil.isClickable()) {
                return;
            }
            // Validation happens only after the user confirms, so an empty reason is reported
            // after the dialog rather than before it.
            TwoButtonDialog dialog = new TwoButtonDialog(activity);
            dialog.setTitle("是否确认拒绝业主的退人工商品数量").setConfirmText((CharSequence) getString(R.string.confirm01))
                    .setConfirmListener(v1 -> submitRefuse()).show();
        });
    }

    private void submitRefuse() {
        // Only the reason is required; images are optional here.
        if (TextUtils.isEmpty(reasonEdit.getText().toString())) {
            ToastUtil.show(activity, "请输入拒绝理由");
            return;
        }
        // The loading dialog is shown before either path and hidden in every upload failure and
        // server callback.
        LoadingDialog.showLoadingById(activity, R.string.submit);
        List<String> imagePath = imagePicker.getImagePaths();
        // With no images the request goes straight out with an empty evidence list.
        if (CollectionUtils.isEmpty(imagePath)) {
            submitRefund(null);
        } else {
            ImageUploader.getInstance().uploadPaths(imagePath, imagePath.size(),
                    false, (returnCode, requestType, successCount, uploadedList) -> {
                        // Any non-success upload code stops the submission and keeps the screen
                        // open.
                        if (returnCode == ImageUploader.CODE_SUCCESS) {
                            submitRefund(uploadedList);
                        } else {
                            LoadingDialog.hideLoading();
                            ToastUtil.show(activity, "图片上传失败");
                        }
                    });
        }
    }

    /**
     * 拒绝申请
     */
    private void submitRefund(List<FileUpLoadBean.ListBean> imgs) {
        // Stays an empty list, never null, when nothing was uploaded.
        List<FileBean> fileBeanList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(imgs)) {
            for (FileUpLoadBean.ListBean bean : imgs) {
                FileBean fileBean = new FileBean();
                fileBean.setObjectUrl(bean.getObjectUrl());
                fileBean.setObjectKey(bean.getObjectKey());
                fileBeanList.add(fileBean);
            }
        }
        RefundApi.workerRefuseRefund(refundId, reasonEdit.getText().toString(), fileBeanList, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> result) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "提交成功");
                // Posts events built from codes 4387 and 30583 on the default EventBus before
                // finish closes the screen.
                EventBus.getDefault().post(MessageFactory.create(4387));
                EventBus.getDefault().post(MessageFactory.create(30583));
                finish();
            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
                // For this one failure code the same 4387 event as on success is posted, while the
                // screen itself stays open.
                if ("10502008".equals(code)) {
                    EventBus.getDefault().post(MessageFactory.create(4387));
                }
            }
        });
    }

}
