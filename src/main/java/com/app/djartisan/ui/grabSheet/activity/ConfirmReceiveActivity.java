/*
 * Confirms receipt of a delivery, with photo proof. Up to 9 photos are picked through ImagePicker2
 * into the flow layout. When "but" is tapped, they are uploaded with ImageUploader, and the
 * uploaded URL, key and name of each photo become an ImageBean. These ImageBeans are sent with the
 * delivery code and delivery id to OrderApi.confirmReceiptDeliver. The picker depends on this
 * activity passing it activity results and EventBus messages. On success, message 4401 is posted,
 * the open HouseSendOrderDetailActivity is closed and this screen finishes.
 */
package com.app.djartisan.ui.grabSheet.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.decorate.po.ImageBean;
import com.soltatro.framework.network.bean.resources.FileUpLoadBean;
import com.soltatro.library.date.ImagePicker2;
import com.soltatro.library.date.SpannableHelper;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.base.RKAppManager;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.custom.RKFlowLayout;

import app.ui.dialog.LoadingDialog;
import app.image.ImageUploader;
import app.api.order.OrderApi;
import app.network.callback.ResponseCallback;
import app.push.util.BadgeManager;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.KeyboardUtils;
import app.util.MessageFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class ConfirmReceiveActivity extends BaseSliderActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.menu01)
    ImageView menu01;
    @BindView(R.id.red_image)
    RKAnimationButton mRedImage;
    @BindView(R.id.notice)
    TextView notice;
    @BindView(R.id.photo_num)
    TextView photoNum;
    @BindView(R.id.flow)
    RKFlowLayout flow;

    /**
     * Created in initView, which must run before onActivityResult or onMessage can reach it.
     */
    private ImagePicker2 imagePicker;
    private String deliveryCode;
    /**
     * Read from the intent in onCreate and sent unchanged with the receipt request.
     */
    private String orderDeliveryId;//配送单id

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker sees the result first, so the photos it returned are added before the base
        // class handles the result.
        imagePicker.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initView() {
        back.setImageResource(R.mipmap.artisan_03);
        title.setText("确认收货");
        title.setVisibility(View.VISIBLE);
        menu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        menu01.setVisibility(View.VISIBLE);
        notice.setText(SpannableHelper.hintSpan(activity,"注：请确认收到的材料与发货单一致，再确认收货，并拍照记录。"));
        // Routes the picker's launches through this activity, so their results arrive in
        // onActivityResult above.
        imagePicker = new ImagePicker2(activity, flow) {
            @Override
            public void startActivityForResult(@NonNull Intent intent, int requestCode) {
                ConfirmReceiveActivity.this.startActivityForResult(intent, requestCode);
            }

            @Override
            public void onImagesChanged() {
                // The label counts the selected images: with 3 picked it reads "上传照片（3/9）", and
                // with a null list it shows the bare label.
                photoNum.setText(getImages() == null ? "上传照片" :
                        "上传照片（" + getImages().size() + "/9）");
            }
        };
        // Matches the "/9" in the label.
        imagePicker.setMaxCount(9);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_receive);
        // Both ids come from start(); a caller using other keys leaves them null, and the request
        // is still sent.
        deliveryCode = getIntent().getStringExtra("deliveryCode");
        orderDeliveryId = getIntent().getStringExtra("orderDeliveryId");
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message message) {
        // EventBus messages are handled on the main thread and passed to the picker, which decides
        // which of them concern it.
        imagePicker.handleMessage(message);
    }

    /**
     * Opts this screen into the base class's EventBus registration, which onMessage depends on.
     */
    @Override
    public boolean isBindEventBusHere() {
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        BadgeManager.updateBadge(mRedImage);
    }

    @OnClick({R.id.menu01, R.id.back, R.id.but})
    public void onViewClicked(View view) {
        if (!ClickUtil.canClick()) {
            return;
        }
        // The keyboard is hidden for every accepted click, before the action runs.
        KeyboardUtils.hideKeyboard(activity);
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.menu01:
                NewsActivity.start(activity);
                break;
            case R.id.but:
                // The "but" button starts the upload-then-confirm sequence.
                getActivityName();
                break;
            default:
                break;
        }
    }


    /**
     * Both ids are stored under the keys that onCreate reads back.
     */
    public static void start(Activity activity,  String deliveryCode,String orderDeliveryId) {
        Intent intent = new Intent(activity, ConfirmReceiveActivity.class);
        intent.putExtra("deliveryCode", deliveryCode);
        intent.putExtra("orderDeliveryId", orderDeliveryId);
        activity.startActivity(intent);
    }

    /**
     * 确认收货处理
     */
    private void getActivityName() {
        List images = imagePicker.getImages();
        // At least one photo is required. With none, only a toast is shown and no upload starts.
        if (CollectionUtils.isEmpty(images)) {
            ToastUtil.show(activity, "请至少上传一张图片");
        } else {
            // The dialog stays open through the upload and the confirm request. Each failure path
            // and the success path hide it.
            LoadingDialog.showLoadingById(activity, R.string.submit);
            // All picked images are uploaded in one batch. The callback receives the uploaded file
            // records used by confirmReceipt.
            ImageUploader.getInstance().uploadImages(images, images.size(), false, (returnCode, requestType, successCount, uploadedList) -> {
                // Any result code other than CODE_SUCCESS stops here, so receipt is never
                // confirmed after a failed upload.
                if (returnCode == ImageUploader.CODE_SUCCESS) {
                    confirmReceipt(uploadedList);//确认收货
                } else {
                    LoadingDialog.hideLoading();
                    ToastUtil.show(activity, "图片上传失败");
                }
            });
        }
    }

    /**
     * 确认收货
     */
    private void confirmReceipt(List<FileUpLoadBean.ListBean> urls){
        List<ImageBean> receiptPictureUrl = new ArrayList<>();
        // A null or empty upload list sends an empty picture list, and the request still goes out.
        if(!CollectionUtils.isEmpty(urls)){
            for (FileUpLoadBean.ListBean url : urls) {
                ImageBean imageBean = new ImageBean();
                imageBean.setImageUrl(url.getObjectUrl());
                imageBean.setImageKey(url.getObjectKey());
                imageBean.setImageName(url.getObjectName());
                receiptPictureUrl.add(imageBean);
            }
        }
        OrderApi.confirmReceiptDeliver(deliveryCode, orderDeliveryId,  receiptPictureUrl, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> data) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "收货成功");
                // Lets EventBus subscribers handling message code 4401 react to the completed
                // receipt.
                EventBus.getDefault().post(MessageFactory.create(4401));
                // Closes the delivery detail screen, if it is open, before finishing this one.
                RKAppManager.getAppManager().finishActivity(HouseSendOrderDetailActivity.class);
                finish();
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                LoadingDialog.hideLoading();
                // Shows the server's message and leaves the photos in place, so the user can tap
                // again to retry.
                ToastUtil.show(activity, msg);
            }
        });
    }
}
