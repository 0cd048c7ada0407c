/*
 * Screen for replacing the craftsman on an order. It reads grab-order, order and house ids from
 * intent extras, loads the change reasons, and lets the user tick reasons and attach up to six
 * photos. On submit, if the server reported an appointment and no reason has been picked yet, an
 * appointment dialog opens first. Otherwise photos are uploaded, then submitChange sends the
 * request, posts EventBus messages, sets RESULT_OK and finishes. The static entry points can first
 * ask the server whether craftsmen were changed too often and show a warning before launching.
 */
package com.soltatro.library.ui.house.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.component.ChatMessageHub;
import com.soltatro.framework.component.PageStateHelper;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnInt;
import com.soltatro.framework.network.bean.decorate.ChangeWorkerReasonBean;
import com.soltatro.framework.network.bean.decorate.po.ImageBean;
import com.soltatro.framework.network.bean.resources.FileUpLoadBean;
import com.soltatro.library.R;
import com.soltatro.library.adapter2.ChangeReasonAdapter;
import com.soltatro.library.date.ImagePicker2;
import app.ui.activity.BaseActivity;
import com.soltatro.library.widget.wheelview.AppointmentSelectDialog;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.custom.RKFlowLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;

import app.startup.CallbackRegistry;
import app.ui.dialog.LoadingDialog;
import app.dialog.TwoButtonDialog;
import app.decorate.CraftsmanApi;
import app.network.callback.ResponseCallback;
import app.image.ImageUploader;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.route.navigation.PageNavigator;
import app.util.MessageFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

//切换工匠
public class ChangeCraftsmanActivity extends BaseActivity {
    private AutoLinearLayout loadingLayout;
    private AutoLinearLayout loadFailedLayout;
    private TextView imageTitle;//照片数量标题
    private RKFlowLayout flowLayout;
    private AutoRelativeLayout okLayout;
    private PageStateHelper pageStateHelper;
    private ChangeReasonAdapter reasonAdapter;//放置数据
    private ImagePicker2 photoHelper;//放置多张照片
    /**
     * Set from the loaded data and stays 0 until loadData succeeds, so submit skips the
     * appointment dialog while it is 0.
     */
    private int appointmentStatus; //0：未有预约 1：有预约
    private String reasonId;//原因Id
    private String reasonText;
    private String grabOrderId;//抢单id
    private String houseId;//房子id
    private String orderId;//跟单id
    /**
     * Becomes true only when the appointment dialog returns a non-empty id and text, and false
     * when it returns an empty selection.
     */
    private boolean reasonSelected;//设置必须选原因
    @SuppressLint("")
    private final ChatMessageHub.MessageListener messageListener = message -> {
        if (photoHelper != null)
            photoHelper.handleMessage(message);
    };

    /**
     * Binds the views, wires the three click handlers, and builds the reason list, photo picker
     * and page-state helper before loading data, because loadData needs both pageStateHelper and
     * reasonAdapter.
     */
    private void initView() {
        ImageView back = (ImageView) findViewById(R.id.back);
        TextView title = (TextView) findViewById(R.id.title);
        TextView menuText = (TextView) findViewById(R.id.menuText);
        loadingLayout = (AutoLinearLayout) findViewById(R.id.loading_layout);
        loadFailedLayout = (AutoLinearLayout) findViewById(R.id.load_failed_layout);
        RecyclerView changeList = (AutoRecyclerView) findViewById(R.id.changeList);
        imageTitle = (TextView) findViewById(R.id.image_title);
        flowLayout = (RKFlowLayout) findViewById(R.id.flow);
        Button but = (RKAnimationButton) findViewById(R.id.but);
        okLayout = (AutoRelativeLayout) findViewById(R.id.ok_layout);
        back.setImageResource(R.mipmap.artisan_03);
        title.setVisibility(View.VISIBLE);
        title.setText("");
        menuText.setText("");
        imageTitle.setText("上传照片（0/6）");
        menuText.setVisibility(View.VISIBLE);
        back.setOnClickListener(view -> {
            // When ClickUtil.canClick() reports false, the tap is ignored; the menu and submit
            // handlers use the same guard.
            if (!ClickUtil.canClick()) {
                return;
            }
            onBackPressed();
        });
        menuText.setOnClickListener(view -> {
            //历史更换工匠记录
            if (!ClickUtil.canClick()) {
                return;
            }
            // Opens the history screen with the same three ids this screen received.
            HistoricalCraftsmanActivity.startWithOrder(activity, houseId, grabOrderId, orderId);
        });
        but.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            submit();
        });
        reasonAdapter = new ChangeReasonAdapter(activity);
        changeList.setLayoutManager(new LinearLayoutManager(activity));
        // A zero change duration makes item updates, such as toggling a reason, redraw without a
        // change animation; requireNonNull throws if the list has no item animator.
        Objects.requireNonNull(changeList.getItemAnimator()).setChangeDuration(0L);
        changeList.setAdapter(reasonAdapter);

        (photoHelper = new ImagePicker2(activity, flowLayout) {
            @Override
            public void startActivityForResult(@androidx.annotation.NonNull Intent intent, int requestCode) {
                ChangeCraftsmanActivity.this.startActivityForResult(intent, requestCode);
            }

            @SuppressLint("")
            @Override
            public void onImagesChanged() {
                // Rewrites the title with the current photo count each time the picker's image
                // list changes.
                ChangeCraftsmanActivity.this.imageTitle.setText(""
                        + ChangeCraftsmanActivity.this.photoHelper.getImages().size() + "");
            }
        }).setMaxCount(6);//限制张数


        // Switches between the loading, failed and content layouts, and the retry action reloads
        // the reasons.
        pageStateHelper = new PageStateHelper(loadingLayout, loadFailedLayout, okLayout) {
            @Override
            protected void onRetry() {
                ChangeCraftsmanActivity.this.loadData();
            }
        };
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result to the picker, which launched its own intents through this
        // activity, before the base class handles it.
        if (photoHelper != null)
            photoHelper.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changecraftsman);
        // Paired with removeListener in onDestroy so the hub does not keep a listener for a
        // destroyed screen.
        CallbackRegistry.getInstance().addListener(messageListener);
        grabOrderId = getIntent().getStringExtra("grabOrderId");
        houseId = getIntent().getStringExtra("houseId");
        orderId = getIntent().getStringExtra("orderId");
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CallbackRegistry.getInstance().removeListener(messageListener);
    }


    //1.先判断必须有了原因
    //2.在判断是否有照片
    private void submit() {
        /**
         * 若无预约
         */
        if (appointmentStatus == 0 || reasonSelected) {//1:传入了原因
            // The loading dialog stays up until upload failure, or until submitChange's success or
            // failure hides it.
            LoadingDialog.showLoadingById(activity, R.string.submit);//显示加载框
            if (photoHelper != null && !CollectionUtils.isEmpty(photoHelper.getImages())) {//可能不传入图片
                //1.进行图片批量处理
                final List images = photoHelper.getImages();
                // Uploads every selected image. Only a CODE_SUCCESS return continues to
                // submitChange with the uploaded list; any other code ends with a toast and no
                // request.
                ImageUploader.getInstance().uploadImages(images
                        , images.size(), false, (returnCode, requestType, successCount, uploadedList) -> {
                            if (returnCode == ImageUploader.CODE_SUCCESS) {
                                submitChange(uploadedList);
                            } else {
                                LoadingDialog.hideLoading();
                                ToastUtil.show(activity, "上传图片失败");
                            }
                        });
            } else {//直接传了原因
                // Without photos the request still goes out, and submitChange turns the null list
                // into an empty image list.
                submitChange(null);
            }
            return;
        }
        // Reached only when appointmentStatus is not 0 and no reason has been picked. Picking one
        // only stores it, so the user must tap submit again to send.
        new AppointmentSelectDialog(activity, 1, 0) {
            @Override
            protected void onDaySelected(String selectedId, String selectedText) {
                // Both id and text must be non-empty to count as a choice. An empty one clears
                // reasonSelected but leaves the earlier reasonId and reasonText in place.
                if (!"".equals(selectedId) && !"".equals(selectedText)) {
                    reasonId = selectedId;
                    reasonSelected = true;
                    reasonText = selectedText;
                } else {
                    reasonSelected = false;
                }
            }
        }.showDialog();

    }

    /**
     * 进行更换工匠
     *
     * @param checkId   ：检查工人的id：可以为null，便于判断是否可以更换工人
     * @param grabOrderId：抢到订单Id
     * @param orderId
     * @param houseId
     */
    public static void checkAndStart(Activity activity
            , String checkId
            , String grabOrderId
            , String orderId
            , String houseId) {
        // Same flow as checkAndStartWithListener with no callback after the warning is confirmed.
        checkAndStartWithListener(activity, checkId, grabOrderId, orderId, houseId, null);
    }

    private void loadData() {
        pageStateHelper.showLoading();
        // A successful response with no payload is handled by calling onError. A failure shows the
        // error layout, whose retry calls loadData again.
        CraftsmanApi.queryReasonInfoList(grabOrderId, orderId, new ResponseCallback<ChangeWorkerReasonBean>() {
            @Override
            public void onSuccess(ResultBean<ChangeWorkerReasonBean> resultBean) {
                ChangeWorkerReasonBean data = resultBean.getData();
                if (data == null) {
                    onError("");
                    return;
                }
                pageStateHelper.showContent();
                appointmentStatus = data.getAppointmentStatus();//是否有预约
                // A null or empty reason list leaves the adapter's current items unchanged, and
                // the content layout is still shown.
                if (!CollectionUtils.isEmpty(data.getReasonList())) {
                    reasonAdapter.setReasons(data.getReasonList());//换人原因数据
                }
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                pageStateHelper.showError(code, msg);
            }
        });
    }

    /**
     * 进行更换工匠
     *
     * @param checkId   ：检查工人的id：可以为null，便于判断是否可以更换工人
     * @param grabOrderId：抢到订单Id
     * @param orderId
     * @param houseId
     * @param onConfirm 频繁换人提示确认后的回调，可以为null
     */
    public static void checkAndStartWithListener(Activity activity
            , String checkId
            , String grabOrderId
            , String orderId
            , String houseId
            , View.OnClickListener onConfirm) {
        // A null or empty checkId skips the server check and falls through to the direct start
        // below.
        if (!TextUtils.isEmpty(checkId)) {
            LoadingDialog.showLoading(activity, "");
            CraftsmanApi.checkChangeArtCountGtTwo(houseId, checkId, new ResponseCallback<ReturnInt>() {
                @Override
                public void onSuccess(ResultBean<ReturnInt> resultBean) {
                    LoadingDialog.hideLoading();
                    ReturnInt data = resultBean.getData();
                    // Only a value of exactly 1 shows the warning. For example, a value of 0 or a
                    // missing payload launches the screen at once, and cancelling the warning
                    // launches nothing.
                    if (data != null && data.getValue() == 1) {
                        new TwoButtonDialog(activity)
                                .setMessage("频繁换人将影响工匠接您的订单，请谨慎操作")
                                .setTitle((CharSequence) "").setConfirmText((CharSequence) "")
                                .setConfirmTextColor("").setConfirmListener(view -> {
                            // The screen is started first, then onConfirm, if given, receives the
                            // clicked view.
                            ChangeCraftsmanActivity.start(activity, grabOrderId, orderId, houseId);
                            if (onConfirm != null)
                                onConfirm.onClick(view);
                        }).show();
                    } else {
                        ChangeCraftsmanActivity.start(activity, grabOrderId, orderId, houseId);
                    }
                }

                @Override
                public void onFailure(String code, String msg, Object data) {
                    // On failure the loading dialog closes, the server message is shown, and the
                    // screen is not launched.
                    LoadingDialog.hideLoading();
                    ToastUtil.show(activity, msg);
                }
            });
            return;
        }
        start(activity, grabOrderId, orderId, houseId);
    }

    /**
     * 进行更换工匠
     *
     * @param grabOrderId：抢到订单Id
     * @param orderId
     * @param houseId
     */
    public static void start(Activity activity
            , String grabOrderId
            , String orderId
            , String houseId) {
        Intent intent = new Intent(activity, ChangeCraftsmanActivity.class);
        intent.putExtra("grabOrderId", grabOrderId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("houseId", houseId);
        // Launched for a result so the caller receives RESULT_OK after a successful change, and it
        // must match this request code in its own onActivityResult.
        activity.startActivityForResult(intent, 34952);
    }

    /**
     * 调用网络进行换工人
     */
    private void submitChange(List<FileUpLoadBean.ListBean> pics) {
        // 照片
        List<ImageBean> images = new ArrayList<>();
        // Copies each uploaded file's object key, url and name into an ImageBean; a null or empty
        // list sends no images.
        if (!CollectionUtils.isEmpty(pics)) {
            for (FileUpLoadBean.ListBean listImages : pics) {
                ImageBean bean = new ImageBean();
                bean.setImageKey(listImages.getObjectKey());
                bean.setImageUrl(listImages.getObjectUrl());
                bean.setImageName(listImages.getObjectName());
                images.add(bean);
            }
        }
        // Sends the reasons ticked in the adapter together with reasonId and reasonText from the
        // appointment dialog, which stay null if the dialog was never used.
        CraftsmanApi.changeCraftsmanReplacement(grabOrderId, reasonAdapter.getSelectedReasons(), reasonId, reasonText, images, orderId, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> resultBean) {
                LoadingDialog.hideLoading();
                // The success toast is chosen by whether the loaded data reported an appointment.
                if (appointmentStatus == 1) {
                    ToastUtil.show(activity, "");
                } else {
                    ToastUtil.show(activity, "");
                }
                // The result is set before finish so the launching activity receives RESULT_OK,
                // then four MessageFactory messages are posted on the default EventBus.
                setResult(RESULT_OK);
                EventBus.getDefault().post(MessageFactory.create(30583));
                EventBus.getDefault().post(MessageFactory.create(4392));
                EventBus.getDefault().post(MessageFactory.create(4405));
                EventBus.getDefault().post(MessageFactory.create(4384));
                finish();
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
                // Every failure shows the server message. Only this code also opens a dialog whose
                // confirm button opens customer service.
                if ("".equals(code)) {
                    new TwoButtonDialog(activity)
                            .setMessage("系统升级中，换人请联系客服")
                            .setCancelText((CharSequence) "").setCancelTextColor("").setTitle((CharSequence) "")
                            .setConfirmText((CharSequence) "")
                            .setConfirmListener(view -> PageNavigator.openCustomerService(activity)).show();
                }
            }
        });
    }
}
