/*
 * Runs the real-name identity check: it loads the user's current authentication record and shows
 * either an editable upload form or a read-only review view, depending on the audit state. In the
 * upload form, two ImagePicker objects own the front and back ID-card photos; the activity
 * forwards its activity results and messages to them. Submitting validates the name, the ID number
 * and both photos, uploads the two photos through ImageUploader, and sends the returned keys and
 * URLs with the text fields. A successful submit reloads the record and posts an event message.
 * The pickers exist only while the upload form is shown.
 */
package com.soltatro.library.ui.user.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.resources.FileUpLoadBean;
import com.soltatro.framework.network.bean.user.UserAuthenticationBean;
import com.soltatro.library.R;
import com.soltatro.library.date.ImagePicker;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.ralneno.activity.ImagesActivity;
import com.ralneno.loader.GlideImageLoader;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKElasticScrollView;
import com.zhy.autolayout.AutoLinearLayout;

import app.ui.dialog.LoadingDialog;
import app.push.util.BadgeManager;
import artisan.api.ArtisanProfileApi;
import app.network.callback.ResponseCallback;
import app.image.ImageUploader;
import app.util.ClickUtil;
import app.util.MessageFactory;
import app.util.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCertificationActivity extends BaseSliderActivity {

    private ImageView backImageView;

    private TextView titleView;

    private ImageView menuView;

    // 红点图片
    private View redImageView;

    private AutoLinearLayout realNameDescribeLayout;
    // 实名认证描述
    private TextView realNameDescribeView;
    private TextView realNameDescribeTitle;


    // 加载布局
    private AutoLinearLayout loadingLayout;

    // 加载失败布局
    private AutoLinearLayout loadFailedLayout;

    // 内容布局
    private RKElasticScrollView contentScrollView;

    /**
     * Created in showUploadState and set back to null in showReviewState, so every use must handle
     * null.
     */
    private ImagePicker frontPicker;
    private ImagePicker backPicker;

    // 名字输入
    private ClearWriteEditText nameEdit;
    private TextView nameView;

    // 身份证输入
    private ClearWriteEditText idNumberEdit;
    private TextView idNumberView;

    private TextView messageView;

    private TextView hintView;

    // 身份证正面
    private RKAnimationImageView frontImageView;

    // 身份证反面
    private RKAnimationImageView backCardImageView;

    private View demandView;

    // 联系电话
    private TextView agreementText;

    // 提交
    private RKAnimationButton submitButton;

    // 页面状态帮助类
    private EmptyStateLayout statusHelper;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both pickers receive every result because their requests are started from this activity
        // (see the startActivityForResult overrides in showUploadState); the null checks cover the
        // review state.
        if (frontPicker != null) {
            frontPicker.onActivityResult(requestCode, resultCode, data);
        }
        if (backPicker != null) {
            backPicker.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public boolean isShowStatusBarPlaceColor() {
        return false;
    }

    private void initView() {
        backImageView = findViewById(R.id.back);
        titleView = findViewById(R.id.title);
        menuView = findViewById(R.id.menu01);
        redImageView = findViewById(R.id.red_image);
        realNameDescribeLayout = findViewById(R.id.realNameDescribeLayout);
        realNameDescribeView = findViewById(R.id.realNameDescribe);
        realNameDescribeTitle = findViewById(R.id.realNameDescribeTitle);
        loadingLayout = findViewById(R.id.loading_layout);
        loadFailedLayout = findViewById(R.id.load_failed_layout);
        contentScrollView = findViewById(R.id.ok_layout);

        nameEdit = findViewById(R.id.nameEd);
        nameView = findViewById(R.id.nameTv);
        idNumberEdit = findViewById(R.id.idnumberEd);
        idNumberView = findViewById(R.id.idnumberTv);
        messageView = findViewById(R.id.msg_tv);
        hintView = findViewById(R.id.hint);
        frontImageView = findViewById(R.id.idcaoda);
        backCardImageView = findViewById(R.id.idcaodb);
        demandView = findViewById(R.id.yaoqiu);
        agreementText = findViewById(R.id.text);
        submitButton = findViewById(R.id.but);

        backImageView.setOnClickListener(v -> {
            if (!ClickUtil.isClickAllowed()) return;
            onBackPressed();
        });

        menuView.setOnClickListener(v -> {
            if (!ClickUtil.isClickAllowed()) return;
            NewsActivity.start(activity);
        });
    }

    @SuppressLint("")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        initView();

        backImageView.setImageResource(R.mipmap.artisan_03);
        titleView.setText("");
        titleView.setVisibility(View.VISIBLE);

        menuView.setVisibility(View.VISIBLE);
        menuView.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);

        // Retry from the failed layout simply requests the record again.
        statusHelper = new EmptyStateLayout(loadingLayout, loadFailedLayout, contentScrollView) {
            @Override
            protected void onRetry() {
                loadAuthentication();
            }
        };

        loadAuthentication();
    }

    /**
     * Hands each message to whichever pickers exist; in the review state both are null and the
     * message is dropped.
     */
    public void onMessage(Message message) {
        if (frontPicker != null) {
            frontPicker.handleMessage(message);
        }
        if (backPicker != null) {
            backPicker.handleMessage(message);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        BadgeManager.updateBadge(redImageView);
    }

    /**
     * 请求认证信息
     */
    private void loadAuthentication() {
        statusHelper.showLoading();
        ArtisanProfileApi.getUserAuthentication(new ResponseCallback<UserAuthenticationBean>() {
            @Override
            public void onSuccess(ResultBean<UserAuthenticationBean> response) {
                statusHelper.showContent();
                UserAuthenticationBean bean = response.getData();
                // A missing record is replaced by an empty bean, so showAuthentication always gets
                // a non-null object and falls into whichever branch that bean's default audit
                // state selects.
                if (bean == null) {
                    bean = new UserAuthenticationBean();
                }
                showAuthentication(bean);
            }

            @Override
            public void onFailure(String errorCode, String responseString, Object o) {
                statusHelper.showErrorMessage(errorCode, responseString);
            }
        });
    }

    /**
     * 设置客服热线文字
     */
    private void setupHotlineText() {
        // 设置可以文字可以点击
        agreementText.setMovementMethod(new LinkMovementMethod());
        // 提示文字
        String string = "材料审核需一个工作日，如有疑问请拨打客服热线：";
        // 电话号码
        String tel = "";
        // 完整的文字
        String content = string + tel;
        // 文字点击事件
        SpannableString spannableString = new SpannableString(content);
        // The clickable range runs from the end of the prompt to the end of the full text, so only
        // the appended phone number starts the dialer.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (!ClickUtil.isClickAllowed()) return;
                // 拨打电话
                PhoneUtil.dial(activity, tel);
            }
        }, string.length(), content.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // Draws the number range in its own colour with underlining turned off, so it stays
        // tappable without looking like a standard link.
        UnderlineSpan underlineSpan = new UnderlineSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor(""));
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(underlineSpan, string.length(), content.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        agreementText.setText(spannableString);
    }

    private void submit() {
        // Looks up the same views as the nameEdit and idNumberEdit fields.
        ClearWriteEditText nameEd = (ClearWriteEditText) findViewById(R.id.nameEd);
        ClearWriteEditText inameEd = (ClearWriteEditText) findViewById(R.id.idnumberEd);
        // The checks run in a fixed order (name, ID number, front photo, back photo), and the
        // first failure shows a toast and stops. The pickers are non-null here because the submit
        // button is only wired in the upload form.
        if (nameEd.getText() == null || TextUtils.isEmpty(nameEd.getText().toString().trim())) {
            ToastUtil.show(activity, "");
            return;
        }
        if (inameEd.getText() == null || TextUtils.isEmpty(inameEd.getText().toString().toLowerCase().trim())) {
            ToastUtil.show(activity, "");
            return;
        }
        if (frontPicker.getImage() == null || TextUtils.isEmpty(frontPicker.getImage().url)) {
            ToastUtil.show(activity, "");
            return;
        }
        if (backPicker.getImage() == null || TextUtils.isEmpty(backPicker.getImage().url)) {
            ToastUtil.show(activity, "");
            return;
        }
        String realName = nameEd.getText().toString().trim();
        // The ID number is trimmed and lower-cased before it is sent, so " AB12 " becomes "ab12".
        String idNumber = inameEd.getText().toString().toLowerCase().trim();
        List<String> list = new ArrayList<>();
        list.add(frontPicker.getImage().url);
        list.add(backPicker.getImage().url);
        // The two photos must have different paths; the path matching in uploadImages also depends
        // on them differing.
        if (list.get(0).equals(list.get(1))) {
            ToastUtil.show(activity, "请勿选择相同的照片");
            return;
        }
        uploadImages(list, realName, idNumber);
    }

    @SuppressLint("")
    protected void showAuthentication(UserAuthenticationBean bean) {
        setupHotlineText();
        SpannableString spannableString = new SpannableString("大陆公民持有的本人有效二代身份证；\n拍摄时确保身份证" + "");
        // Colours the last 15 characters of the hint: for a string of length L, the span covers
        // L-15 to L.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("")),
                spannableString.length() - 15, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hintView.setText(spannableString);

        nameEdit.setText(TextUtils.isEmpty(bean.getRealName()) ? "" : bean.getRealName());
        nameEdit.setClearIconVisible(false);
        nameView.setText(TextUtils.isEmpty(bean.getRealName()) ? "" : bean.getRealName());

        idNumberEdit.setText(TextUtils.isEmpty(bean.getCardNumber()) ? "" : bean.getCardNumber());
        idNumberEdit.setClearIconVisible(false);
        idNumberView.setText(TextUtils.isEmpty(bean.getCardNumber()) ? "" : bean.getCardNumber());

        // 审核失败
        if (bean.getAuditState() == 2) {
            realNameDescribeLayout.setVisibility(View.VISIBLE);
            realNameDescribeTitle.setTextColor(Color.parseColor(""));
            realNameDescribeTitle.setText("");
            realNameDescribeView.setTextColor(Color.parseColor(""));
            realNameDescribeView.setText(TextUtils.isEmpty(bean.getRemarks()) ? "" : bean.getRemarks());
        }
        // 审核中
        else if (bean.getAuditState() == 1) {
            realNameDescribeLayout.setVisibility(View.VISIBLE);
            realNameDescribeTitle.setTextColor(Color.parseColor(""));
            realNameDescribeTitle.setText("提交成功，审核中…");
            realNameDescribeView.setTextColor(Color.parseColor(""));
            realNameDescribeView.setText("预计将在一个工作日内完成审核");
        }
        else {
            realNameDescribeLayout.setVisibility(View.GONE);
        }

        // State 0 gets the upload prompt, and state 3 hides both the photo requirements and the
        // hotline line.
        messageView.setText(bean.getAuditState() == 0 ? "上传您本人身份证照片" : "");
        demandView.setVisibility(bean.getAuditState() == 3 ? View.GONE : View.VISIBLE);
        agreementText.setVisibility(bean.getAuditState() == 3 ? View.GONE : View.VISIBLE);
        // 未认证|审核失败
        if (bean.getAuditState() == 0 || bean.getAuditState() == 2) {
            showUploadState(bean);
        } else {
            showReviewState(bean);
        }
    }

    /**
     * 显示上传身份证照片页面
     */
    private void showUploadState(UserAuthenticationBean bean) {
        GlideImageLoader.loadImageWithPlaceholder(activity, "", frontImageView, R.mipmap.shenfenzheng_01);
        GlideImageLoader.loadImageWithPlaceholder(activity, "", backCardImageView, R.mipmap.shenfenzheng_02);
        nameEdit.setVisibility(View.VISIBLE);
        nameView.setVisibility(View.GONE);
        idNumberEdit.setVisibility(View.VISIBLE);
        idNumberView.setVisibility(View.GONE);
        submitButton.setVisibility(View.VISIBLE);

        // The button keeps the same click handler in both editable states; only its label depends
        // on whether this is a first submission (state 0).
        submitButton.setText(bean.getAuditState() == 0 ? "" : "");
        submitButton.setOnClickListener(v -> {
            if (!ClickUtil.isClickAllowed()) return;
            submit();
        });
        // Each picker sends its requests through this activity, so the results return to
        // onActivityResult above and are forwarded back to the picker.
        frontPicker = new ImagePicker(activity, frontImageView, 75, 48, false, 1) {
            @Override
            public void startActivityForResult(@NonNull Intent intent, int requestCode) {
                BaseCertificationActivity.this.startActivityForResult(intent, requestCode);
            }
        };
        // Cropping is turned off, so the picked photo is used as chosen.
        frontPicker.setNeedCrop(false);
        backPicker = new ImagePicker(activity, backCardImageView, 75, 48, false, 2) {
            @Override
            public void startActivityForResult(@NonNull Intent intent, int requestCode) {
                BaseCertificationActivity.this.startActivityForResult(intent, requestCode);
            }
        };
        backPicker.setNeedCrop(false);
    }

    /**
     * 显示已提交的身份证信息
     */
    private void showReviewState(final UserAuthenticationBean bean) {
        GlideImageLoader.loadImageWithPlaceholder(activity, TextUtils.isEmpty(bean.getFrontImgUrl()) ? "" :
                bean.getFrontImgUrl(), frontImageView, R.mipmap.shenfenzheng_01);

        GlideImageLoader.loadImageWithPlaceholder(activity, TextUtils.isEmpty(bean.getBackImgUrl()) ? "" :
                bean.getBackImgUrl(), backCardImageView, R.mipmap.shenfenzheng_02);
        nameEdit.setVisibility(View.GONE);
        nameView.setVisibility(View.VISIBLE);
        idNumberEdit.setVisibility(View.GONE);
        idNumberView.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.GONE);
        // Clearing the pickers stops forwarded results and messages from reaching a form the user
        // can no longer edit.
        this.frontPicker = null;
        this.backPicker = null;

        // Tapping a photo opens it full screen only when the record holds a URL for it; otherwise
        // the tap does nothing.
        frontImageView.setOnClickListener(v -> {
            if (!ClickUtil.isClickAllowed()) return;
            if (!TextUtils.isEmpty(bean.getFrontImgUrl())) {
                ImagesActivity.start(activity, frontImageView, bean.getFrontImgUrl());
            }
        });
        backCardImageView.setOnClickListener(v -> {
            if (!ClickUtil.isClickAllowed()) return;
            if (!TextUtils.isEmpty(bean.getBackImgUrl())) {
                ImagesActivity.start(activity, backCardImageView, bean.getBackImgUrl());
            }
        });
    }

    /**
     * 上传图片
     */
    private void uploadImages(List<String> list, final String realName, final String idNumber) {
        // The loading dialog stays up across the upload and the submit request, and is hidden on
        // upload failure and in both submit callbacks.
        LoadingDialog.showLoadingById(activity, R.string.submit);
        ImageUploader.getInstance().uploadPaths(list, 0,
                (returnCode, requestType, successCount, uploadedList) -> {
                    if (returnCode == ImageUploader.CODE_SUCCESS) {
                        String frontKey = "";
                        String frontUrl = "";
                        String backKey = "";
                        String backUrl = "";
                        for (FileUpLoadBean.ListBean bean : uploadedList) {
                            // Each uploaded object is matched to a side by checking whether the
                            // local path contains its object name, and the front path is tested
                            // first. A side with no match keeps empty key and URL strings.
                            if (list.get(0).contains(bean.getObjectName())) {
                                frontKey = bean.getObjectKey();
                                frontUrl = bean.getObjectUrl();
                            } else if (list.get(1).contains(bean.getObjectName())) {
                                backKey = bean.getObjectKey();
                                backUrl = bean.getObjectUrl();
                            }
                        }
                        // submitAuthentication takes the back values before the front ones, so the
                        // argument order here must follow its signature.
                        submitAuthentication(backKey, backUrl, frontKey, frontUrl, realName, idNumber);
                    } else {
                        LoadingDialog.hideLoading();
                        ToastUtil.show(activity, "");
                    }
                });
    }

    /**
     * 提交认证
     */
    private void submitAuthentication(String backKey, String backUrl, String frontKey, String frontUrl,
                                      String realName, String cardNumber) {
        ArtisanProfileApi.submitAuthentication(backKey, backUrl, frontKey,
                frontUrl, realName, cardNumber, new ResponseCallback<Object>() {
                    @Override
                    public void onSuccess(ResultBean<Object> response) {
                        LoadingDialog.hideLoading();
                        // Reloading after success redraws the screen from the server's new audit
                        // state, which normally replaces the form with the review view.
                        loadAuthentication();
                        ToastUtil.show(activity, "");
                        // Broadcasts a message built from code 660025 on the default EventBus so
                        // that other subscribers can react to the new submission.
                        org.greenrobot.eventbus.EventBus.getDefault().post(MessageFactory.create(
                                660025));
                    }

                    @Override
                    public void onFailure(String errorCode, String responseString, Object o) {
                        LoadingDialog.hideLoading();
                        ToastUtil.show(activity, responseString);
                    }
                });
    }
}
