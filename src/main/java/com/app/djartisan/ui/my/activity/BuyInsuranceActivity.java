/*
 * Runs the user's insurance purchase screen. On creation it sets up the title bar and a
 * loading/error/content switcher, then requests the pay config and fills in the name, ID number
 * and yearly price. Tapping the buy button places an order; if the response carries data, it opens
 * the payment dialog activity with that value and closes this screen. loadingStateHelper is shared
 * by both network callbacks and the retry path, so it must exist before the first request starts.
 * Clicks on back, detail, buy and the message icon all go through onViewClicked.
 */
package com.app.djartisan.ui.my.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.pay.activity.PayDialogActivity;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnString;
import com.soltatro.framework.network.bean.insurance.InsuranceBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import app.ui.dialog.LoadingDialog;
import app.push.util.BadgeManager;
import com.soltatro.framework.network.api.insurance.InsuranceApi;
import app.network.callback.ResponseCallback;
import app.route.navigation.AgreementNavigator;
import app.util.ClickUtil;
import app.util.KeyboardUtils;
import app.util.MoneyUtil;
import network.constants.ResultCodes;

@SuppressLint("NonConstantResourceId")
public class BuyInsuranceActivity extends BaseSliderActivity {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.state_bar)
    View mStateBar;
    @BindView(R.id.red_image)
    RKAnimationButton mRedImage;
    @BindView(R.id.menu01)
    ImageView mMenu01;
    @BindView(R.id.title_layout)
    AutoRelativeLayout mTitleLayout;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.id_num)
    TextView mIdNum;
    @BindView(R.id.insurance_price)
    TextView mInsurancePrice;
    /**
     * Switches between the loading, failed and content layouts bound below; it is created in
     * initView, and its retry reloads the config.
     */
    private EmptyStateLayout loadingStateHelper;

    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mFailLayout;
    @BindView(R.id.ok_layout)
    AutoLinearLayout mOkLayout;


    private void initView() {
        mMenu01.setVisibility(View.VISIBLE);
        mMenu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        // Sizes the placeholder bar to the system status bar height so the title bar starts below
        // it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RKWindowUtil.getStatusBarHeight(activity));
        mStateBar.setLayoutParams(layoutParams);
        mTitleLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.public_bg));
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("保险");
        mTitle.setVisibility(View.VISIBLE);
        // Built before loadInsuranceInfo so the callbacks never see it as null; onRetry runs the
        // same request again after a failure.
        loadingStateHelper = new EmptyStateLayout(mLoadingLayout, mFailLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                loadInsuranceInfo();
            }
        };
        loadInsuranceInfo();
    }

    @Override
    public boolean isShowStatusBarPlaceColor() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_insurance);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, so the badge is updated again whenever the user returns from
        // another screen, such as the message list.
        BadgeManager.updateBadge(mRedImage);
    }

    @OnClick({R.id.back, R.id.see_detail, R.id.but, R.id.menu01})
    public void onViewClicked(View view) {
        // Handling continues only when ClickUtil.isFastClick() returns true; otherwise the tap is
        // dropped before the keyboard is hidden or any branch runs.
        if (!ClickUtil.isFastClick())
            return;
        KeyboardUtils.hideKeyboard(activity);

        switch (view.getId()) {
            case R.id.but:
                submitOrder();
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.see_detail:
                AgreementNavigator.openInsuranceAgreement(activity);
                break;
            case R.id.menu01:
                NewsActivity.start(activity);
                break;
        }
    }

    /**
     * Launcher for this screen; it passes no extras.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, BuyInsuranceActivity.class));
    }

    private void submitOrder() {
        // The loading dialog stays up until a callback hides it, and both the success and failure
        // paths do so.
        LoadingDialog.showLoadingById(activity, R.string.submit);
        InsuranceApi.placeOrderInsurance(new ResponseCallback<ReturnString>() {
            @Override
            public void onSuccess(ResultBean<ReturnString> resultY) {
                LoadingDialog.hideLoading();
                ReturnString data = resultY.getData();
                // With data, its value goes to the payment dialog and this screen finishes, so
                // back navigation skips it; with no data the user stays here and sees a toast
                // saying the payment data is empty.
                if (data != null) {
                    PayDialogActivity.start(BuyInsuranceActivity.this.activity, data.getValue());
                    finish();
                } else {
                    ToastUtil.show(activity, "初始化支付数据为空");
                }
            }

            @Override
            public void onFailure(String code, String msg, Object extra) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void loadInsuranceInfo() {
        InsuranceApi.getInsurancePayConfig(new ResponseCallback<InsuranceBean>() {
            @Override
            public void onSuccess(ResultBean<InsuranceBean> resultY) {
                InsuranceBean insuranceBean = resultY.getData();
                if (insuranceBean == null) {
                    // A successful response without a body counts as a no-data failure, so an
                    // empty form is never shown.
                    onFailureCode(ResultCodes.codeNoData);
                } else {
                    loadingStateHelper.showContent();
                    mUserName.setText(insuranceBean.getRealName());
                    mIdNum.setText(insuranceBean.getCardNumber());
                    // The amount is formatted by MoneyUtil and then followed by a yuan-per-year
                    // suffix.
                    mInsurancePrice.setText(MoneyUtil.formatMoney(insuranceBean.getInsuranceMoney()) + "元/年");
                }
            }

            @Override
            public void onFailure(String code, String msg, Object extra) {
                // Moves the switcher to its error view with the server's code and message; its
                // retry then calls this method again.
                loadingStateHelper.showErrorMessage(code, msg);

            }
        });
    }
}
