/*
 * Shows a complaint screen for a worker-replacement record in one of three states chosen by the
 * fromType extra: an entry form (1), a submitted notice (2) or an in-progress notice (3). onCreate
 * reads the extras, parses the JSON detail into workerDetail and calls initView, which wires the
 * views and then calls getActivityName to decide which sections show. On the form, the user picks
 * a complaint type from a dialog, writes a description and adds up to nine images.
 * validateAndSubmit checks these inputs and uploads the images, then submitAppeal sends the
 * complaint with the uploaded keys and URLs. On success the screen finishes and reopens itself in
 * state 3 with the same extras.
 */
package com.soltatro.library.ui.house.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltatro.framework.component.ChatMessageHub;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.decorate.ChangeWorkerDetailBean;
import com.soltatro.framework.network.bean.resources.FileUpLoadBean;
import com.soltatro.library.R;
import com.soltatro.library.adapter2.CraftsmanGoodsAdapter;
import com.soltatro.library.date.ImagePicker2;
import com.soltatro.library.dialog3.SingleChoiceDialog;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.google.gson.Gson;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.bravoza.frame.library.view.custom.RKFlowLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.acceptance.ReplacementApi;
import app.image.ImageUploader;
import app.network.callback.ResponseCallback;
import app.push.util.BadgeManager;
import app.startup.CallbackRegistry;
import app.ui.dialog.LoadingDialog;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.MessageFactory;
import app.util.MoneyUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * describe:申诉页
 */

public class ArtisanChangeCraftsmanAppealActivity extends BaseSliderActivity {

    /**
     * Each row is {type code sent to the server, label, selected flag}. The codes skip values, so
     * the code is read from item[0] and never derived from the list position. The flag in item[2]
     * is written by the dialog, and because the array is static it keeps its value for later
     * openings.
     */
    private static final Object[][] appealTypes = {
            {1, "商品数量问题", false},
            {2, "拿钱金额问题", false},
            {3, "忘记提交验收节点", false},
            {6, "其他", false}};

    /**
     * Form-only sections: the surplus-money row and the complaint entry block, both hidden or
     * shown by getActivityName.
     */
    private RKAnimationLinearLayout getMoneyLayout, appealLayout;
    private RKAnimationButton redImageButton;

    /**
     * Container for the form's submit area, shown only in state 1; resultLayout is the notice
     * block used by states 2 and 3.
     */
    private AutoLinearLayout submitAppealLayout;
    private AutoLinearLayout resultLayout;
    private EditText descriptionEdit;
    private AutoRecyclerView goodsRecyclerView;
    private RKFlowLayout imageFlowLayout;
    private TextView getMoneyText;
    private TextView resultStateText;
    private TextView resultRemarkText;
    private TextView appealReasonText;
    private ImageView resultImage;
    private CraftsmanGoodsAdapter goodsAdapter;
    private ImagePicker2 imagePicker;
    private int fromType;
    private String replacementId;
    private String houseId;
    /**
     * Raw JSON of the data extra, kept so the success path can relaunch this screen with exactly
     * the data it received.
     */
    private String detailJson;
    private ChangeWorkerDetailBean workerDetail;
    /**
     * Code of the chosen complaint type, or null until a dialog row is tapped; validateAndSubmit
     * refuses to continue while it is null.
     */
    private Integer appealType;
    /**
     * Passes messages from the chat hub to the image picker. It is registered in onCreate before
     * initView creates the picker, hence the null check, and it is removed again in onDestroy.
     */
    private final ChatMessageHub.CallbackStub messageListener = message -> {
        if (imagePicker != null) {
            imagePicker.handleMessage(message);
        }
    };

    /**
     * Finds the views, sets up the title bar, goods list and image picker, attaches click
     * handlers, and ends by choosing the visible sections for the current state.
     */
    private void initView() {
        ImageView backImage = (ImageView) findViewById(R.id.back);
        TextView titleText = (TextView) findViewById(R.id.title);
        ImageView menuImage = (ImageView) findViewById(R.id.menu01);
        RKAnimationButton submitButton = (RKAnimationButton) findViewById(R.id.but);
        LinearLayout appealReasonLayout = (AutoLinearLayout) findViewById(R.id.appeal_reason_layout);
        getMoneyText = (TextView) findViewById(R.id.get_money);
        getMoneyLayout = (RKAnimationLinearLayout) findViewById(R.id.get_money_layout);
        goodsRecyclerView = (AutoRecyclerView) findViewById(R.id.goods_data_arv);
        resultImage = (ImageView) findViewById(R.id.result_img);
        resultLayout = (AutoLinearLayout) findViewById(R.id.result_layout);
        resultStateText = (TextView) findViewById(R.id.result_state);
        resultRemarkText = (TextView) findViewById(R.id.result_remark);
        imageFlowLayout = (RKFlowLayout) findViewById(R.id.flow);
        descriptionEdit = (EditText) findViewById(R.id.edit);
        appealReasonText =(TextView)findViewById(R.id.appeal);
        redImageButton =(RKAnimationButton)findViewById(R.id.red_image);
        submitAppealLayout = (AutoLinearLayout)findViewById(R.id.submit_appeal_layout);
        appealLayout = (RKAnimationLinearLayout)findViewById(R.id.appeal_layout);

        backImage.setImageResource(R.mipmap.artisan_03);
        titleText.setText("申诉");
        titleText.setVisibility(View.VISIBLE);
        menuImage.setVisibility(View.VISIBLE);
        menuImage.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        goodsAdapter = new CraftsmanGoodsAdapter(activity);
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        goodsRecyclerView.setNestedScrollingEnabled(false);
        // A zero change duration makes a rebound item update in place instead of cross-fading.
        // requireNonNull throws if the list has no item animator.
        Objects.requireNonNull(goodsRecyclerView.getItemAnimator()).setChangeDuration(0L);
        goodsRecyclerView.setAdapter(goodsAdapter);
        // The picker launches its pick intents through this activity, so results arrive in
        // onActivityResult below, which hands them back to the picker.
        imagePicker = new ImagePicker2(activity, imageFlowLayout) {
            @Override
            public void startActivityForResult(@NonNull Intent intent, int requestCode) {
                ArtisanChangeCraftsmanAppealActivity.this.startActivityForResult(intent, requestCode);
            }
        };
        imagePicker.setMaxCount(9);
        // Every handler here returns early when ClickUtil.isValidClick rejects the click, before
        // doing its action.
        backImage.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            onBackPressed();
        });
        menuImage.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            NewsActivity.start(activity);
        });
        appealReasonLayout.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            showAppealTypeDialog();
        });
        submitButton.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            validateAndSubmit();
        });
        // Must run last because it reads the views and the adapter assigned above.
        getActivityName();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Guarded because imagePicker is only assigned inside initView. The picker sees the result
        // before the superclass does.
        if (imagePicker != null) {
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artisan_change_craftsman_appeal);
        CallbackRegistry.getInstance().addListener(messageListener);
        // A missing extra gives fromType 0, which matches no branch in getActivityName and leaves
        // every section hidden.
        fromType =getIntent().getIntExtra("fromType",0);
        replacementId =getIntent().getStringExtra("replacementId");
        houseId =getIntent().getStringExtra("houseId");
        detailJson = getIntent().getStringExtra("data");
        // Gson returns null when the extra is absent. getActivityName then shows the bare form
        // without goods or money, and submission still works because it only needs the ids.
        workerDetail = new Gson().fromJson(detailJson, ChangeWorkerDetailBean.class);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CallbackRegistry.getInstance().removeListener(messageListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BadgeManager.updateBadge(redImageButton);
    }

    /**
     * @param activity 上文对象
     * @param fromType 1申诉页面，2申诉提交成功,3申诉处理中
     */
    public static void launch(Activity activity, String workerDetail,String replacementId,String houseId,int fromType) {
        // The detail travels as a JSON string under the data key and is parsed back in onCreate;
        // the ids are passed through unchanged to the complaint request.
        Intent intent = new Intent(activity,ArtisanChangeCraftsmanAppealActivity.class);
        intent.putExtra("fromType", fromType);
        intent.putExtra("replacementId", replacementId);
        intent.putExtra("houseId", houseId);
        intent.putExtra("data", workerDetail);
        activity.startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    private void getActivityName() {
        // Everything is hidden first so each branch only turns on what it needs.
        submitAppealLayout.setVisibility(View.GONE);
        appealLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.GONE);
        goodsRecyclerView.setVisibility(View.GONE);
        getMoneyLayout.setVisibility(View.GONE);
        if (fromType == 1){
            submitAppealLayout.setVisibility(View.VISIBLE);
            appealLayout.setVisibility(View.VISIBLE);
            if (workerDetail == null) {
                return;
            }

            // Extra content appears only when isDeliverAcceptForm is 1. Worker type 2 lists the
            // order goods with the adapter in mode 1. Any other type shows the surplus amount, but
            // only when MoneyUtil.hasSurplus accepts it, written as a yuan sign, a tab and the
            // formatted value.
            if (workerDetail.getIsDeliverAcceptForm() == 1) {
                if (workerDetail.getWorkerType() == 2) {
                    goodsRecyclerView.setVisibility(View.VISIBLE);
                    goodsAdapter.setMode(1);
                    goodsAdapter.setGoods(workerDetail.getOrderGoods());
                } else {
                    if (MoneyUtil.hasSurplus(workerDetail.getSurplusMoney())) {
                        getMoneyLayout.setVisibility(View.VISIBLE);
                        getMoneyText.setText("¥\t" + MoneyUtil.formatMoney(workerDetail.getSurplusMoney()));
                    }
                }
            }
        }else if(fromType == 2){
            // States 2 and 3 show only the notice block, each with fixed texts and its own icon.
            resultLayout.setVisibility(View.VISIBLE);
            resultStateText.setText("申诉提交成功");
            resultRemarkText.setText("客服会在1-3个工作日进行处理！");
            resultImage.setImageResource(R.mipmap.icon_succeed);
        }else if(fromType == 3){
            resultLayout.setVisibility(View.VISIBLE);
            resultStateText.setText("申诉处理中");
            resultRemarkText.setText("平台正在处理您的申诉，请耐心等候");
            resultImage.setImageResource(R.mipmap.icon_shensu);
        }
    }
    private void showAppealTypeDialog(){
        // The new list holds the same row arrays as appealTypes, so flags changed below are
        // written into the static rows.
        List<Object[]> types = new ArrayList<>(Arrays.asList(appealTypes));
        if (CollectionUtils.isEmpty(types)) {
            return;
        }
        SingleChoiceDialog.showSingleChoiceDialog(activity, "请选择申诉类型", types, new SingleChoiceDialog.ItemBinder() {
            @Override
            public void bindItem(AutoLinearLayout layout, TextView nameView, ImageView iconView, int position) {
                Object[] item = types.get(position);
                nameView.setText((String) item[1]);
                // The icon reflects the stored flag, so a row chosen in an earlier opening still
                // appears selected.
                if ((boolean) item[2]) {
                    iconView.setImageResource(R.drawable.select);
                } else {
                    iconView.setImageResource(R.drawable.not_select);
                }
                layout.setOnClickListener(v -> {
                    if (!ClickUtil.isValidClick()) {
                        return;
                    }
                    // A tap stores the row's code, shows its label, marks only that row and closes
                    // the dialog. For example, tapping position 1 sets the flags to false, true,
                    // false, false.
                    appealType = (Integer) item[0];
                    appealReasonText.setText((String) item[1]);
                    for (int j = 0; j < types.size(); j++) {
                        types.get(j)[2] =  j == position;
                    }
                    SingleChoiceDialog.dismissDialog();
                });
            }
        });
    }
    private void validateAndSubmit() {
        // Checks run in the order type, description, images and stop at the first failure with a
        // toast. A description made only of spaces is not empty for TextUtils.isEmpty, so it
        // passes.
        if (appealType == null){
            ToastUtil.show(activity,"请选择申诉类型");
            return;
        }
        if (TextUtils.isEmpty(descriptionEdit.getText().toString())) {
            ToastUtil.show(activity, "请填写问题描述！");
            return;
        }
        List pics = imagePicker.getImages();
        if (CollectionUtils.isEmpty(pics)) {
            ToastUtil.show(activity, "请上传申诉凭证");
            return;
        }
        // The loading dialog stays up until the upload fails or the server call returns, and each
        // of those paths hides it.
        LoadingDialog.showLoadingById(activity, R.string.submit);
        if (CollectionUtils.isEmpty(pics)) {
            submitAppeal(null);
            return;
        }
        // Uploads all picked images in one batch. Only a CODE_SUCCESS return goes on to
        // submitAppeal with the uploaded entries.
        ImageUploader.getInstance().uploadImages(pics, pics.size(), false, (returnCode, requestType, successCount, uploadedList) -> {
            if (returnCode == ImageUploader.CODE_SUCCESS) {
                submitAppeal(uploadedList);
            } else {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "图片上传失败");
            }
        });
    }

    /**
     * 提交申诉数据
     */
    private void submitAppeal(List<FileUpLoadBean.ListBean> ossList) {
        // Copies the URL and object key of each uploaded entry into request beans. A null or empty
        // upload list gives an empty image list rather than null.
        List<FileBean> imageList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(ossList)) {
            for (FileUpLoadBean.ListBean image : ossList) {
                FileBean fileBean = new FileBean();
                fileBean.setObjectUrl(image.getObjectUrl());
                fileBean.setObjectKey(image.getObjectKey());
                imageList.add(fileBean);
            }
        }
        // The description is read from the edit box again at send time, and the type code comes
        // from the last dialog choice.
        ReplacementApi.addReplacementComplain(
                replacementId,
                houseId,
                descriptionEdit.getText().toString(),
                appealType,
                imageList,
                new ResponseCallback<Object>() {
                    @Override
                    public void onSuccess(ResultBean<Object> data) {
                        LoadingDialog.hideLoading();
                        ToastUtil.show(activity, "提交成功");
                        // Finishes this form, posts message 30583 on the default EventBus, then
                        // opens a fresh instance in state 3 with the original JSON and ids.
                        finish();
                        org.greenrobot.eventbus.EventBus.getDefault().post(MessageFactory.create(30583));
                        launch(activity,detailJson,replacementId,houseId,3);
                    }
                    @Override
                    public void onFailure(String code, String msg, Object obj) {
                        // On failure the form stays open with its inputs, so the user can submit
                        // again after reading the server message.
                        LoadingDialog.hideLoading();
                        ToastUtil.show(activity, msg);
                    }
                });
    }
}
