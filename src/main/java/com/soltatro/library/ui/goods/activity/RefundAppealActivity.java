/*
 * Shows one refund complaint screen in one of four modes, chosen by the fromType extra: a form for
 * filing the complaint, the arbitration outcome with refund details, or a fixed status card either
 * after filing or while the complaint is pending. start packs the refund detail as JSON, the mode
 * and the refund id into the Intent, and onCreate reads them back before initView builds the
 * views. getActivityName then reveals only the sections for that mode. In form mode, submission
 * uploads the picked images, sends their keys and URLs with the chosen reason type and text, and
 * on success reopens this screen in mode 3.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltatro.framework.component.ChatMessageHub;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.eshop.RefundDetailInfoBean;
import com.soltatro.framework.network.bean.eshop.po.RefundAppealBean;
import com.soltatro.framework.network.bean.resources.FileUpLoadBean;
import com.soltatro.library.R;
import com.soltatro.library.dialog3.SingleChoiceDialog;
import com.soltatro.library.date.ImagePicker2;
import com.soltatro.library.evaluate.adapter.RefundGoodsAdapter;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.google.gson.Gson;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.bravoza.frame.library.view.custom.RKFlowLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import org.greenrobot.eventbus.EventBus;

import app.ui.dialog.LoadingDialog;
import app.image.ImageUploader;
import app.billing.match.EshopApi;
import app.network.callback.ResponseCallback;
import app.push.util.BadgeManager;
import app.startup.CallbackRegistry;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.MessageFactory;
import app.util.MoneyUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class RefundAppealActivity extends BaseSliderActivity {

    private ImageView resultImage;
    private AutoLinearLayout resultLayout;
    private TextView resultStateText;
    private TextView resultRemarkText;
    private RKFlowLayout flowLayout;
    private EditText reasonEdit;
    private TextView appealText;
    private TextView appealTimeText;
    private TextView appealTitleText;
    private TextView appealRemarkText;
    private RKAnimationButton redImageButton;

    private AutoLinearLayout moneyDestinationLayout;
    private View lineView;
    private TextView toWhereText;
    private TextView money1Text;
    private TextView money2Text;

    private AutoLinearLayout submitAppealLayout;
    private AutoLinearLayout noticeLayout;
    private AutoLinearLayout infoLayout;
    private RKAnimationLinearLayout appealLayout;
    private RKAnimationLinearLayout refundMoneyLayout;
    private RKAnimationLinearLayout refundInfoLayout;

    private RefundGoodsAdapter imageAdapter;

    /**
     * Null until the user taps a reason row; validateAndSubmit refuses to submit while it is null,
     * and it holds the first column of the chosen REFUND_APPEAL_REASONS row.
     */
    private Integer complainType;   // 申诉类型
    private ImagePicker2 imagePicker;
    /**
     * Parsed from the "item" extra and may be null (mode 3 is opened with a null detail); only
     * mode 2 reads it.
     */
    private RefundDetailInfoBean refundDetailInfo;
    /**
     * Defaults to 0 when the extra is absent, and getActivityName shows no section for 0.
     */
    private int fromType;
    /**
     * Passed through unchanged as the complaint's order refund id in submitAppeal.
     */
    private String orderRefundId;

    /**
     * Registered in onCreate before initView creates the picker, so the null check covers any
     * message delivered before the picker exists.
     */
    private final ChatMessageHub.MessageListener messageListener = message -> {
        if (imagePicker != null) {
            imagePicker.handleMessage(message);
        }
    };

    /**
     * Must run after setContentView, since every lookup depends on that layout; getActivityName is
     * called last because it reads the fields assigned here.
     */
    private void initView() {
        ImageView backImage = findViewById(R.id.back);
        TextView titleText = findViewById(R.id.title);
        ImageView menuImage = findViewById(R.id.menu01);
        RKAnimationButton submitButton = findViewById(R.id.but);
        LinearLayout appealReasonLayout = findViewById(R.id.appeal_reason_layout);
        resultImage = findViewById(R.id.result_img);
        resultLayout = findViewById(R.id.result_layout);
        resultStateText = findViewById(R.id.result_state);
        resultRemarkText = findViewById(R.id.result_remark);
        flowLayout = findViewById(R.id.flow);
        reasonEdit = findViewById(R.id.edit);
        appealText = findViewById(R.id.appeal);
        appealTimeText = findViewById(R.id.appeal_time);
        appealTitleText = findViewById(R.id.appeal_title);
        appealRemarkText = findViewById(R.id.mAppealRemark);
        redImageButton = findViewById(R.id.red_image);
        moneyDestinationLayout = findViewById(R.id.money_destination_layout);
        lineView = findViewById(R.id.line);
        toWhereText = findViewById(R.id.to_where_tv);
        money1Text = findViewById(R.id.money1);
        money2Text = findViewById(R.id.money2);
        AutoRecyclerView autoRecyclerView = findViewById(R.id.autoRecyclerView);
        submitAppealLayout = findViewById(R.id.submit_appeal_layout);
        noticeLayout = findViewById(R.id.notice_layout);
        infoLayout = findViewById(R.id.info_layout);
        appealLayout = findViewById(R.id.appeal_layout);
        refundMoneyLayout = findViewById(R.id.refund_money_layout);
        refundInfoLayout = findViewById(R.id.refund_info_layout);

        backImage.setImageResource(R.mipmap.artisan_03);
        titleText.setText("申诉");
        titleText.setVisibility(View.VISIBLE);
        menuImage.setVisibility(View.VISIBLE);
        menuImage.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);

        imageAdapter = new RefundGoodsAdapter(activity);
        autoRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        autoRecyclerView.setNestedScrollingEnabled(false);
        // A zero change duration stops item updates from cross-fading; requireNonNull throws at
        // once if the list has no item animator.
        Objects.requireNonNull(autoRecyclerView.getItemAnimator()).setChangeDuration(0L);
        autoRecyclerView.setAdapter(imageAdapter);

        // The picker launches its screens through this activity, so their results arrive in
        // onActivityResult and are handed back to it.
        imagePicker = new ImagePicker2(activity, flowLayout) {
            @Override
            public void startActivityForResult(@NonNull Intent intent1, int requestCode) {
                RefundAppealActivity.this.startActivityForResult(intent1, requestCode);
            }
        };

        backImage.setOnClickListener(v -> {
            // Every click handler here returns early when ClickUtil.isClickable() is false, before
            // doing any work.
            if (!ClickUtil.isClickable()) return;
            onBackPressed();
        });

        menuImage.setOnClickListener(v -> {
            if (!ClickUtil.isClickable()) return;
            NewsActivity.start(activity);
        });

        appealReasonLayout.setOnClickListener(v -> {
            if (!ClickUtil.isClickable()) return;
            showAppealReasonDialog();
        });

        submitButton.setOnClickListener(v -> {
            if (!ClickUtil.isClickable()) return;
            validateAndSubmit();
        });

        getActivityName();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker sees the result before super, so images chosen in screens it launched get
        // added to its flow layout.
        if (imagePicker != null) {
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_appeal);
        // Paired with removeListener in onDestroy so the registry does not keep delivering to a
        // destroyed screen.
        CallbackRegistry.getInstance().addListener(messageListener);
        // Gson returns null for a null or "null" string, so a missing or null detail leaves
        // refundDetailInfo null rather than throwing.
        refundDetailInfo = new Gson().fromJson(getIntent().getStringExtra("item"), RefundDetailInfoBean.class);
        fromType = getIntent().getIntExtra("fromType", 0);
        orderRefundId = getIntent().getStringExtra("orderRefundId");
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
        // Runs on every resume, including returns from the message screen that the menu icon
        // opens.
        BadgeManager.updateBadge(redImageButton);
    }

    /**
     * @param fromType 1 提交申诉      2 查看申诉结果，申诉成功，查看退款信息 3 申诉提交成功   4 申诉处理中
     * @param object   RefundDetailInfoBean
     */
    public static void start(Activity activity, RefundDetailInfoBean object, String orderRefundId, int fromType) {
        // The extra keys must match the ones onCreate reads; the detail travels as a JSON string,
        // not as a Parcelable.
        Intent intent = new Intent(activity, RefundAppealActivity.class);
        intent.putExtra("item", new Gson().toJson(object));
        intent.putExtra("fromType", fromType);
        intent.putExtra("orderRefundId", orderRefundId);
        activity.startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    private void getActivityName() {

        // Everything is hidden first so each mode only switches on its own sections; an unknown
        // mode such as the default 0 leaves the page empty.
        submitAppealLayout.setVisibility(View.GONE);
        noticeLayout.setVisibility(View.GONE);
        infoLayout.setVisibility(View.GONE);
        appealLayout.setVisibility(View.GONE);
        refundMoneyLayout.setVisibility(View.GONE);
        refundInfoLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.GONE);

        if (fromType == 1) {                   // 提交申诉
            submitAppealLayout.setVisibility(View.VISIBLE);
            noticeLayout.setVisibility(View.VISIBLE);
            appealLayout.setVisibility(View.VISIBLE);
        } else if (fromType == 2) {            // 查看处理结果
            // Without a detail, mode 2 stays blank instead of dereferencing null.
            if (refundDetailInfo == null) {
                return;
            }
            infoLayout.setVisibility(View.VISIBLE);
            appealTimeText.setText("申诉处理时间：" + refundDetailInfo.getArbitrationDate());
            // The remark heading and body are hidden or shown together, so an empty remark leaves
            // no dangling title.
            if (TextUtils.isEmpty(refundDetailInfo.getArbitrationRemark())) {
                appealTitleText.setVisibility(View.GONE);
                appealRemarkText.setVisibility(View.GONE);
            } else {
                appealTitleText.setVisibility(View.VISIBLE);
                appealRemarkText.setVisibility(View.VISIBLE);
                appealRemarkText.setText(refundDetailInfo.getArbitrationRemark());
            }
            if (refundDetailInfo.getIsSuccessful() == 1) {    // 申诉成功
                refundMoneyLayout.setVisibility(View.VISIBLE);
                moneyDestinationLayout.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);
                // Putting the literal first tolerates a null channel; any value other than the two
                // known ones hides both the destination row and its divider.
                if ("ORIGINAL".equals(refundDetailInfo.getRefundChannel())) {        // 原路返回
                    toWhereText.setText("原路返回");
                } else if ("BALANCE".equals(refundDetailInfo.getRefundChannel())) {   // 退至余额
                    toWhereText.setText("退至余额");
                } else {
                    moneyDestinationLayout.setVisibility(View.GONE);
                    lineView.setVisibility(View.GONE);
                }
                // Both amount labels show the same formatted total; when the amount is not valid
                // they keep whatever text the layout gives them.
                if (MoneyUtil.isValid(refundDetailInfo.getRefundActualTotalMoney())) {
                    money1Text.setText("¥" + MoneyUtil.format(refundDetailInfo.getRefundActualTotalMoney()));
                    money2Text.setText("¥" + MoneyUtil.format(refundDetailInfo.getRefundActualTotalMoney()));
                }
                // The refunded goods section appears only when the list has at least one item.
                if (!CollectionUtils.isEmpty(refundDetailInfo.getRefundGoodsList())) {
                    imageAdapter.setGoods(refundDetailInfo.getRefundGoodsList());
                    refundInfoLayout.setVisibility(View.VISIBLE);
                } else {
                    refundInfoLayout.setVisibility(View.GONE);
                }
            } else {
                // A failed appeal shows only the info section with the time and remark.
                refundMoneyLayout.setVisibility(View.GONE);
                refundInfoLayout.setVisibility(View.GONE);
            }
        } else if (fromType == 3) {          // 申诉提交成功
            // Modes 3 and 4 share the result card with different text and icon and read nothing
            // from refundDetailInfo.
            resultLayout.setVisibility(View.VISIBLE);
            resultStateText.setText("申诉提交成功");
            resultRemarkText.setText("客服会在1-3个工作日进行处理！");
            resultImage.setImageResource(R.mipmap.icon_succeed);
        } else if (fromType == 4) {          // 申诉处理中
            resultLayout.setVisibility(View.VISIBLE);
            resultStateText.setText("申诉处理中");
            resultRemarkText.setText("平台正在处理您的申诉，请耐心等候");
            resultImage.setImageResource(R.mipmap.icon_shensu);
        }
    }

    /**
     * Each row is {reason id sent as complainType, label shown in the dialog, selected flag for
     * the tick}.
     */
    private static final Object[][] REFUND_APPEAL_REASONS = {
            {1, "商家拒绝退货数量", false},
            {2, "工匠拒绝退货数量", false},
            {3, "商家修改退货数量", false},
            {4, "其他", false}
    };

    private void showAppealReasonDialog() {
        // The new list copies only the row references, so flags written on tap change the static
        // table itself and the tick survives between dialog openings and across instances of this
        // screen.
        List<Object[]> reasons = new ArrayList<>(Arrays.asList(REFUND_APPEAL_REASONS));
        if (CollectionUtils.isEmpty(reasons)) {
            return;
        }
        SingleChoiceDialog.ItemBinder binder = new SingleChoiceDialog.ItemBinder() {
            @Override
            public void bindItem(AutoLinearLayout linearLayout, TextView textView, ImageView imageView, int position) {
                // The dialog passes a position into the same list it was given, so indexes line up
                // with the table order.
                Object[] reason = reasons.get(position);
                textView.setText((String) reason[1]);
                if ((boolean) reason[2]) {
                    imageView.setImageResource(R.drawable.select);
                } else {
                    imageView.setImageResource(R.drawable.not_select);
                }
                linearLayout.setOnClickListener(view -> {
                    if (!ClickUtil.isClickable()) return;
                    complainType = (Integer) reason[0];
                    appealText.setText((String) reason[1]);
                    // Writing true only at the tapped position keeps exactly one row ticked the
                    // next time the dialog is built.
                    for (int index = 0; index < reasons.size(); index++) {
                        Object[] item = reasons.get(index);
                        item[2] = index == position;
                    }
                    SingleChoiceDialog.dismissDialog();
                });
            }
        };
        SingleChoiceDialog.showSingleChoiceDialog(activity, "请选择申诉类型", reasons, binder);
    }

    private void validateAndSubmit() {
        // Checks run in order (type, description, images); the first one that fails shows a toast
        // and stops.
        if (complainType == null) {
            ToastUtil.show(activity, "请选择申诉类型");
            return;
        }
        if (TextUtils.isEmpty(reasonEdit.getText().toString()) || reasonEdit.getText().toString().length() < 1) {
            ToastUtil.show(activity, "请简单描述下问题");
            return;
        }
        // Evidence images are mandatory for a complaint, unlike the optional images on the refuse
        // screen.
        List<String> imagePath = imagePicker.getImagePaths();
        if (CollectionUtils.isEmpty(imagePath)) {
            ToastUtil.show(activity, "请上传申诉凭证");
            return;
        }
        // The loading dialog is shown before the upload starts and hidden in each failure branch
        // and in both server callbacks.
        LoadingDialog.showLoadingById(activity, R.string.submit);
        if (CollectionUtils.isEmpty(imagePath)) {
            submitAppeal(null);
        } else {
            ImageUploader.getInstance().uploadPaths(imagePath, imagePath.size(),
                    false, (returnCode, requestType, successCount, uploadedList) -> {
                        // Any non-success upload code abandons the whole submission; nothing is
                        // sent with a partial image set.
                        if (returnCode == ImageUploader.CODE_SUCCESS) {
                            submitAppeal(uploadedList);
                        } else {
                            LoadingDialog.hideLoading();
                            ToastUtil.show(activity, "图片上传失败");
                        }
                    });
        }
    }

    private void submitAppeal(List<FileUpLoadBean.ListBean> imgs) {
        RefundAppealBean refundAppealBean = new RefundAppealBean();
        // Stays an empty list, never null, when there are no uploaded images.
        List<FileBean> fileBeanList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(imgs)) {
            for (FileUpLoadBean.ListBean bean : imgs) {
                FileBean fileBean = new FileBean();
                fileBean.setObjectKey(bean.getObjectKey());
                fileBean.setObjectUrl(bean.getObjectUrl());
                fileBeanList.add(fileBean);
            }
        }

        refundAppealBean.setComplainCredentials(fileBeanList);
        // Not null here, because validateAndSubmit returns before submitting while no type is
        // chosen.
        refundAppealBean.setComplainType(complainType);
        refundAppealBean.setComplainReason(reasonEdit.getText().toString());
        refundAppealBean.setOrderRefundId(orderRefundId);
        EshopApi.refundComplain(refundAppealBean, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> result) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "提交成功");
                // The form is closed and replaced by a fresh copy in mode 3 with a null detail and
                // id, which that mode does not read.
                finish();
                // Posts the event built from code 4387 on the default EventBus for any subscribers
                // on other screens.
                EventBus.getDefault().post(MessageFactory.create(4387));
                RefundAppealActivity.start(activity, null, null, 3);
            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                // On failure the form stays open with its input intact, and the server's message
                // is shown.
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        });
    }

}
