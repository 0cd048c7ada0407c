/*
 * Loads an enrollment check for one skill package, then shows either an editable form (name, card
 * number, city, phone) or one of three result panels, and submits the form. onCreate reads the
 * package id, and initView builds an EmptyStateLayout over the loading, failed and content views
 * before calling getActivityName. That call's response is kept in authResult, and showStatus
 * routes the screen from it. The type field is 1 when the form is first shown and 2 after the
 * again button, and it is sent with each submission. A failed submission shows a dialog whose
 * confirm reloads the check.
 */
package com.app.djartisan.ui.skill.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.CityBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.skill.ApplyAuthenticateInsertPo;
import com.soltatro.framework.network.bean.skill.ApplyAuthenticateResultDto;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.soltatro.library.widget.view.MyScrollView;
import com.bravoza.frame.library.utils.RKProjectUtil;
import com.bravoza.frame.library.view.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;

import app.network.skill.SkillCertificationApi;
import app.network.callback.ResponseCallback;
import app.ui.dialog.LoadingDialog;
import app.dialog.ConfirmDialog;
import app.util.ClickUtil;
import app.util.PhoneUtil;

import java.util.Objects;
import network.constants.ResultCodes;

public class SkillEnrollActivity extends BaseSliderActivity {

    /**
     * Read from the intent with a default of 0, so a missing extra sends package id 0 to both API
     * calls.
     */
    private Long skillPackageId;

    /**
     * Sent as the submission's type: showStatus sets it to 1 when it opens the form, and the again
     * button sets it to 2.
     */
    private int type = 1;
    private EmptyStateLayout pageHelper;
    /**
     * Number dialled by both mobile buttons; it is only assigned in the result-panel branch of
     * showStatus, so it stays null until such a panel has been shown once.
     */
    private String mobile;
    /**
     * Latest response from either the check or the submit; fillAuthInfo and submit read it, so
     * they are only reachable after a successful load has set it.
     */
    private ApplyAuthenticateResultDto authResult;
    private CityBean city;

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.realName)
    TextView mRealName;
    @BindView(R.id.mobile)
    ClearWriteEditText mMobile;
    @BindView(R.id.cardNumber)
    TextView mCardNumber;
    @BindView(R.id.city_tv)
    TextView mCityTv;
    @BindView(R.id.layout01)
    AutoLinearLayout mLayout01;
    @BindView(R.id.layout02)
    AutoLinearLayout mLayout02;
    @BindView(R.id.layout03)
    AutoLinearLayout mLayout03;
    @BindView(R.id.layout04)
    AutoLinearLayout mLayout04;
    @BindView(R.id.ok_layout)
    MyScrollView mOkLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skill_enroll);
        // getLongExtra returns 0 when the extra is absent.
        skillPackageId = getIntent().getLongExtra("skillPackageId", 0);
        initView();
    }

    @OnClick({R.id.back, R.id.submit_but, R.id.back_02, R.id.mobile_but_01, R.id.mobile_but_02, R.id.again_but})
    public void onViewClicked(View view) {
        // The handler continues only when ClickUtil.isFastClick() returns true; otherwise the
        // click is dropped.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_02:
            case R.id.back:
                onBackPressed();
                break;
            case R.id.mobile_but_02:
            case R.id.mobile_but_01:
                // Dials the number from the last response, not the text currently in the phone
                // field.
                PhoneUtil.dial(activity, mobile);
                break;
            case R.id.submit_but:
                submit();
                break;
            case R.id.again_but:
                // Setting type to 2 before refilling marks the next submission as coming from this
                // button, and fillAuthInfo switches back from the result panel to the form.
                type = 2;
                fillAuthInfo();
                break;
        }
    }

    private void initView() {
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("培训报名");
        mTitle.setVisibility(View.VISIBLE);
        // The helper swaps between the loading, failed and content views; its retry re-runs the
        // same check.
        pageHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                getActivityName();
            }
        };

        getActivityName();
    }

    private void getActivityName() {
        pageHelper.showLoading();
        // showLoading runs first, so the content stays hidden until a response arrives.
        SkillCertificationApi.applyAuthenticateCheck(skillPackageId,
                new ResponseCallback<ApplyAuthenticateResultDto>() {
                    @Override
                    public void onSuccess(ResultBean<ApplyAuthenticateResultDto> data) {
                        ApplyAuthenticateResultDto bean = data.getData();
                        // A null payload goes to onError with the no-data code instead of being
                        // stored, so authResult keeps its previous value.
                        if (bean == null) {
                            onError(ResultCodes.codeNoData);
                            return;
                        }
                        // Stored before showStatus because showStatus and everything it calls read
                        // authResult.
                        authResult = data.getData();
                        pageHelper.showContent();
                        showStatus();
                    }

                    @Override
                    public void onFailure(String code, String msg, Object arg1) {
                        pageHelper.showErrorMessage(code, msg);
                    }
                });
    }

    private void showStatus() {
        // Status 4 opens the form with type reset to 1. Any other status hides the title, whitens
        // the background, hides all four layouts and then shows exactly one: status 1 shows
        // layout02, status 2 shows layout03, and any other value shows layout04.
        if (authResult.getStatus() == 4) {
            type = 1;
            fillAuthInfo();
        } else {
            mTitle.setVisibility(View.GONE);
            mOkLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mLayout01.setVisibility(View.GONE);
            mLayout02.setVisibility(View.GONE);
            mLayout03.setVisibility(View.GONE);
            mLayout04.setVisibility(View.GONE);
            // Captured here so the dial buttons on the result panels have a number.
            mobile = authResult.getMobile();
            if (authResult.getStatus() == 1) {
                mLayout02.setVisibility(View.VISIBLE);
            } else if (authResult.getStatus() == 2) {
                mLayout03.setVisibility(View.VISIBLE);
            } else {
                mLayout04.setVisibility(View.VISIBLE);
            }
        }
    }

    private void fillAuthInfo() {
        mTitle.setVisibility(View.VISIBLE);
        // Restores the public_bg background that the result branch replaced with white.
        mOkLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.public_bg));
        mRealName.setText(authResult.getRealName());
        mCardNumber.setText(authResult.getCardNumber());
        // The city comes from the app settings cache, not from the response. submit reads the same
        // cache, so the shown and submitted city match.
        mCityTv.setText(AppSettingsCache.getInstance().getCityName());
        // The phone field is only overwritten when the response has a number. The cursor is then
        // moved to its end; for example, an 11-character number gives selection 11.
        if (!TextUtils.isEmpty(authResult.getUserMobile())) {
            mMobile.setText(authResult.getUserMobile());
            mMobile.setSelection(authResult.getUserMobile().length());
        }
        mLayout01.setVisibility(View.VISIBLE);
        mLayout02.setVisibility(View.GONE);
        mLayout03.setVisibility(View.GONE);
        mLayout04.setVisibility(View.GONE);
    }

    private void submit() {
        // requireNonNull throws if the field has no Editable; surrounding spaces are trimmed
        // before validation.
        String mobile = Objects.requireNonNull(mMobile.getText()).toString().trim();
        // An invalid number shows the field's hint text as a toast and sends nothing.
        if (!(new RKProjectUtil().checkPhoneNumber(mobile))) {
            ToastUtil.show(activity, mMobile.getHint().toString());
            return;
        }
        ApplyAuthenticateInsertPo po = new ApplyAuthenticateInsertPo();

        // Name and card number are taken from the last response, not from the TextViews, though
        // both show the same values.
        po.setRealName(authResult.getRealName());
        po.setMobile(mobile);
        po.setCardNumber(authResult.getCardNumber());
        po.setCityCode(AppSettingsCache.getInstance().getCityCode());
        po.setCityName(AppSettingsCache.getInstance().getCityName());
        po.setSkillPackageId(skillPackageId);
        po.setType(type);

        // The loading dialog is hidden in the failure callback, and on success before showStatus
        // runs.
        LoadingDialog.showLoadingById(activity, R.string.submit);
        SkillCertificationApi.applyAuthenticate(po,
                new ResponseCallback<ApplyAuthenticateResultDto>() {
                    @Override
                    public void onSuccess(ResultBean<ApplyAuthenticateResultDto> data) {
                        ApplyAuthenticateResultDto bean = data.getData();
                        if (bean == null) {
                            onError(ResultCodes.codeNoData);
                            return;
                        }
                        // The submit response replaces authResult, so showStatus routes by the new
                        // status; for example, a returned status 1 shows layout02.
                        authResult = data.getData();
                        LoadingDialog.hideLoading();
                        showStatus();
                    }

                    @Override
                    public void onFailure(String code, String msg, Object arg1) {
                        LoadingDialog.hideLoading();
                        // The dialog cannot be cancelled, so it is closed only through confirm,
                        // which reloads the check and refreshes the screen from the server.
                        new ConfirmDialog(activity)
                                .setTitle("提交失败")
                                .setMessage((CharSequence) msg)
                                .setConfirmText((CharSequence) "我知道了")
                                .setCancelable(false)
                                .setOnConfirmListener(view -> getActivityName())
                                .show();
                    }
                });
    }

    /**
     * The extra key must match the one onCreate reads.
     */
    public static void start(Activity activity, Long skillPackageId) {
        Intent intent = new Intent(activity, SkillEnrollActivity.class);
        intent.putExtra("skillPackageId", skillPackageId);
        activity.startActivity(intent);
    }
}
