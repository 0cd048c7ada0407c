/*
 * Runs a two-step bank withdrawal. It loads the balance, limits and bound card, then checks the
 * typed amount. It asks the server to check the withdrawal, then requests an SMS code and submits
 * the withdrawal with that code. The amount section (bankInfoLayout) and the code section
 * (successLayout) are swapped in place on this one screen. State passes between callbacks through
 * fields: withdrawalInfo and bankCard from the first load, amount from the last valid check, and
 * verifyToken from the code request, all sent by confirmWithdrawal.
 */
package com.soltatro.library.ui.user.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.soltatro.framework.component.SmsCodeTimer;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnString;
import com.soltatro.framework.network.bean.pay.BankCardInfoBean;
import com.soltatro.framework.network.bean.pay.WithdrawalInfoBean;
import com.soltatro.library.R;
import com.soltatro.library.date.DecimalUtil;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;

import org.greenrobot.eventbus.EventBus;

import app.startup.AppConfig;
import app.ui.dialog.LoadingDialog;
import app.dialog.TwoButtonDialog;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.MessageFactory;
import app.util.ImageLoadUtils;
import app.util.KeyboardUtils;
import app.util.MoneyUtil;
import app.util.PhoneUtil;

import java.util.Objects;
import network.constants.ResultCodes;

public class PutForwardActivity extends BaseSliderActivity {

    ImageView menuImage;
    ImageView backImage;
    View bankLayout;
    TextView titleText;
    TextView menuText;
    AutoLinearLayout loadingLayout;
    AutoLinearLayout loadFailedLayout;

    ImageView bankLogo;
    TextView bankNameText;
    ClearWriteEditText amountEdit;
    TextView minAmountText;
    View minAmountLine;
    AutoLinearLayout bankInfoLayout;
    TextView phoneText;
    ClearWriteEditText codeEdit;
    RKAnimationButton getCodeButton;
    AutoLinearLayout successLayout;
    ScrollView okLayout;
    RKAnimationButton nextButton;
    RKAnimationButton registerButton;

    private EmptyStateLayout loadingHelper;
    /**
     * Balance, minimum and maximum limits and bound mobile from the server; null until the first
     * successful load, and later steps check it before use.
     */
    private WithdrawalInfoBean withdrawalInfo;
    /**
     * Card the withdrawal goes to: first the one inside withdrawalInfo, later replaced by a card
     * returned to onActivityResult.
     */
    private BankCardInfoBean bankCard;

    private SmsCodeTimer countDown;
    /**
     * amount holds the last entry that passed every check in refreshNextButton; verifyToken is the
     * value returned with the SMS code request and is sent back on confirm.
     */
    private String amount, verifyToken;

    /**
     * Binds views and click handlers; each handler returns early when ClickUtil.canClick() is
     * false.
     */
    @SuppressLint("DefaultLocale")
    private void init() {
        menuImage = (ImageView) findViewById(R.id.menu01);
        backImage = (ImageView) findViewById(R.id.back);
        bankLayout = findViewById(R.id.layout);
        titleText = (TextView) findViewById(R.id.title);
        menuText = (TextView) findViewById(R.id.menuText);
        loadingLayout = (AutoLinearLayout) findViewById(R.id.loading_layout);
        loadFailedLayout = (AutoLinearLayout) findViewById(R.id.load_failed_layout);
        bankLogo = (ImageView) findViewById(R.id.image);
        bankNameText = (TextView) findViewById(R.id.text01);
        amountEdit = (ClearWriteEditText) findViewById(R.id.editText);
        minAmountText = (TextView) findViewById(R.id.text03);
        minAmountLine = findViewById(R.id.text03Line);
        bankInfoLayout = (AutoLinearLayout) findViewById(R.id.view01);
        phoneText = (TextView) findViewById(R.id.text04);
        codeEdit = (ClearWriteEditText) findViewById(R.id.code_edt);
        getCodeButton = (RKAnimationButton) findViewById(R.id.getcode_but);
        successLayout = (AutoLinearLayout) findViewById(R.id.view02);
        okLayout = (ScrollView) findViewById(R.id.ok_layout);
        nextButton = (RKAnimationButton) findViewById(R.id.next_but);
        registerButton = (RKAnimationButton) findViewById(R.id.register_but);
        backImage.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            onBackPressed();
        });
        findViewById(R.id.text02).setVisibility(View.GONE);//隐藏全部提现
        // The handler stays wired although the view is gone; it would copy the formatted balance
        // into the amount field and put the cursor at its end.
        findViewById(R.id.text02).setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            if (withdrawalInfo != null) {
                amountEdit.setText(MoneyUtil.formatMoney(withdrawalInfo.getBalanceAmount()));
                amountEdit.setSelection(amountEdit.length());
            }
        });
        findViewById(R.id.next_but).setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            // Checks the stored amount, not the field text, so it uses the last value that passed
            // refreshNextButton.
            if (DecimalUtil.compare(amount, "0") <= 0 || TextUtils.isEmpty(amount)) {//金额不大于0，或金额为空时Toast提示
                ToastUtil.show(activity, "请输入正确的金额");
            } else {
                // Starts the server check; the code section appears only if that check succeeds.
                getActivityName();
            }
        });

        findViewById(R.id.getcode_but).setOnClickListener(v -> {   //获取验证码操作
            if (!ClickUtil.canClick()) {
                return;
            }
            // requestVerifyCode hides this dialog in its early return and in both of its
            // callbacks.
            LoadingDialog.showLoadingById(activity, R.string.submit);//显示提交加载框
            requestVerifyCode();//获取验证码
        });

        findViewById(R.id.register_but).setOnClickListener(v -> {   //确认提现
            if (!ClickUtil.canClick()) {
                return;
            }
            // Only checks that some code was typed; the code is sent trimmed and otherwise
            // unchanged.
            if (codeEdit.length() <= 0) {
                ToastUtil.show(activity, "请输入验证码");
                return;
            }
            confirmWithdrawal();
        });

        menuText.setOnClickListener(v -> {   //提现记录
            if (!ClickUtil.canClick()) {
                return;
            }
            PutForwardRecordActivity.start(activity);
        });

        menuImage.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            NewsActivity.start(activity);
        });
    }

    private void initView() {
        // The timer is given the get-code button and is started after each successful code
        // request.
        countDown = new SmsCodeTimer(getCodeButton);
        backImage.setImageResource(R.mipmap.artisan_03);
        titleText.setText("提现");
        titleText.setVisibility(View.VISIBLE);
        menuText.setText("提现记录");
        menuText.setVisibility(View.VISIBLE);
        menuImage.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        // The message icon stays hidden on the amount step and replaces the record link once the
        // code step opens.
        menuImage.setVisibility(View.GONE);

        // Switches between loading, failure and content views; its retry simply repeats the info
        // load.
        loadingHelper = new EmptyStateLayout(loadingLayout, loadFailedLayout, okLayout) {
            @Override
            protected void onRetry() {
                loadWithdrawalInfo();
            }
        };
        loadWithdrawalInfo();
    }

    /**
     * 获取提现的信息
     */
    private void loadWithdrawalInfo() {
        // Shows the loading view first; the callback then shows content, shows an error state, or
        // leaves for the add-card screen.
        loadingHelper.showLoading();
        ResponseCallback<WithdrawalInfoBean> callback = new ResponseCallback<WithdrawalInfoBean>() {
            @Override
            public void onSuccess(ResultBean<WithdrawalInfoBean> data) {
                WithdrawalInfoBean bean = data.getData();
                // A missing body or a missing card is passed on as codeNoData, the same code the
                // failure handler treats as no bound card.
                if (bean == null || bean.getBankCard() == null) {
                    onFailure(ResultCodes.codeNoData);
                    return;
                }
                loadingHelper.showContent();
                withdrawalInfo = bean;
                bankCard = bean.getBankCard();
                // Puts the screen back on the amount step: amount section visible, code section
                // hidden.
                okLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.public_bg));
                bankInfoLayout.setVisibility(View.VISIBLE);
                successLayout.setVisibility(View.GONE);
                // bankInfoLayout was made visible just above, so the first branch runs: the button
                // reads next and tapping the card row opens the card list.
                if (bankInfoLayout.getVisibility() == View.VISIBLE) {
                    nextButton.setText("下一步");
                    bankLayout.setVisibility(View.VISIBLE);
                    bankLayout.setOnClickListener(v -> {
                        if (!ClickUtil.canClick()) {
                            return;
                        }
                        BankCardListActivity.start(activity, 2);
                    });
                } else {
                    nextButton.setText("确认");//确认按钮
                    bankLayout.setVisibility(View.GONE);
                }
                showBankCard();
            }

            @Override
            public void onFailure(String code, String message, Object error) {
                // No data or no bound card closes this screen and opens the add-card screen
                // instead of an error state.
                if (ResultCodes.codeNoData.equals(code) || ResultCodes.codeNoBankCard.equals(code)) {//没有绑定银行卡
                    BankCardAddActivity.start(activity);
                    finish();
                } else {
                    loadingHelper.showErrorMessage(code, message);
                }
            }
        };
        // App types 1 and 5 share one PayApi and type 2 uses the other; any other type sends no
        // request and the loading view stays.
        switch (AppConfig.getAppType()) {
            case 1:
            case 5:
                app.pay.PayApi.getWithdrawalInfo(callback);
                break;
            case 2:
                app.api.pay.PayApi.getWithdrawalInfo(callback);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only on RESULT_OK is the card replaced, taken from the "data" extra, and redrawn.
            case 39321:
                if (resultCode == Activity.RESULT_OK) {
                    bankCard = (BankCardInfoBean) data.getSerializableExtra("data");
                    showBankCard();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // On the code step, back asks for confirmation and finishing drops the withdrawal in
        // progress; on the amount step it leaves directly.
        if (successLayout.getVisibility() == View.VISIBLE) {
            //是否退出
            new TwoButtonDialog(activity).
                    setTitle("是否确认取消本次提现操作？")
                    .setConfirmListener(v ->
                            finish()
                    ).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_putforward);
        // init must run first because initView uses the views it binds, such as getCodeButton for
        // the timer.
        init();
        initView();

    }

    /**
     * 刷新注册按钮
     */

    private void refreshRegisterButton() {
        // Only the colour changes: the register button stays clickable, and its handler checks for
        // an empty code itself.
        if (codeEdit.length() > 0) {
            registerButton.setBackgroundResource(R.drawable.bg_o_y);//按钮颜色
        } else {
            registerButton.setBackgroundColor(Color.parseColor("#CECECE"));
        }
    }


    /**
     * 设置银行卡信息
     */
    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    private void showBankCard() {
        // Needs withdrawalInfo and bankCard set; the mobile is shown masked by
        // PhoneUtil.maskPhone.
        phoneText.setText(PhoneUtil.maskPhone(withdrawalInfo.getMobile()));//账户绑定的手机号码
        ImageLoadUtils.loadImage(bankLogo, bankCard.getBankLogo());//银行图标
        // Shows the bank name with the last four characters of the card number, e.g. a number
        // ending 6789 gives name（6789）, so the number must have at least four characters.
        bankNameText.setText(bankCard.getBankName() + "（" + bankCard.getBankNumber().substring(bankCard.getBankNumber().length() - 4) + "）");
        minAmountText.setVisibility(View.VISIBLE);
        minAmountLine.setVisibility(View.VISIBLE);
        refreshNextButton();//刷新下一步按钮
        // Each edit of the amount re-runs the checks, which is what enables or disables the next
        // button.
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshNextButton();
            }
        });
    }

    /**
     * 刷新下一步提现确认按钮的状态
     */
    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    private void refreshNextButton() {
        // Without loaded data nothing can be checked, so it reloads instead.
        if (withdrawalInfo == null || bankCard == null) {
            loadWithdrawalInfo();
            return;
        }

        // Starts grey and not clickable; only the final else branch turns the button back on.
        nextButton.setBackgroundColor(Color.parseColor("#CECECE"));
        nextButton.getRKViewAnimationBase().setOnClickable(false);
        minAmountText.setVisibility(View.VISIBLE);
        minAmountLine.setVisibility(View.VISIBLE);
        // Shows the minimum as a grey hint when the server gave one; the branches below may
        // overwrite it.
        if (MoneyUtil.hasValue(withdrawalInfo.getMinWithdrawal())) {
            minAmountText.setText("最低提现金额 ¥" + MoneyUtil.formatMoney(withdrawalInfo.getMinWithdrawal()));
            minAmountText.setTextColor(Color.parseColor("#666666"));//金额展示及颜色
        }
        try {
            String newAmount;
            // An empty field counts as 0, which only hides the hint.
            if (TextUtils.isEmpty(Objects.requireNonNull(amountEdit.getText()).toString().trim())) {//先转化为字符串，再判断是否为空
                newAmount = "0";
            } else {
                newAmount = amountEdit.getText().toString().trim();
            }
            // Splits on a literal dot, e.g. "12.345" gives ["12","345"] and the three-digit part
            // triggers the red two-decimals message, while "12.34" moves on to the next checks.
            String[] subfield = amountEdit.getText().toString().trim().split("\\.");//判断小数点，此处注意小数点是正则表达式
            if (subfield.length > 1 && subfield[1].length() > 2) {
                minAmountText.setTextColor(Color.parseColor("#FF1A1A"));
                minAmountText.setText("输入的金额请保留小数点后两位");
            } else if (DecimalUtil.compare(newAmount, "0") <= 0) {//金额等于小于0时
                minAmountText.setVisibility(View.GONE);
                minAmountLine.setVisibility(View.GONE);
                minAmountText.setText("");
            } else if (MoneyUtil.hasValue(withdrawalInfo.getMinWithdrawal()) &&
                    DecimalUtil.compare(newAmount, MoneyUtil.formatMoney(withdrawalInfo.getMinWithdrawal())) == -1) {//最少金额限制
                // Reached when the entry is below the minimum, e.g. a formatted minimum of 10 and
                // an entry of 5: the hint stays grey and the button stays off.
                minAmountText.setTextColor(Color.parseColor("#666666"));
                minAmountText.setText("最低提现金额 ¥" + MoneyUtil.formatMoney(withdrawalInfo.getMinWithdrawal()));//输入的金额少于最低提现金额限制
            } else if (DecimalUtil.compare(MoneyUtil.formatMoney(withdrawalInfo.getMaxWithdrawal()), newAmount) == -1) {
                // The maximum is checked before the balance, so an entry above both shows the
                // maximum message, e.g. maximum 5000, balance 100 and entry 6000.
                minAmountText.setTextColor(Color.parseColor("#FF1A1A"));
                minAmountText.setText("提现金额超过单次最高金额 ¥" + MoneyUtil.formatMoney(withdrawalInfo.getMaxWithdrawal()));
            } else if (DecimalUtil.compare(MoneyUtil.formatMoney(withdrawalInfo.getBalanceAmount()), newAmount) == -1) {
                minAmountText.setTextColor(Color.parseColor("#FF1A1A"));
                minAmountText.setText("提现金额超过当前余额 ¥" + MoneyUtil.formatMoney(withdrawalInfo.getBalanceAmount()));
            } else {
                // Only here is amount updated, so a later invalid entry leaves the previous valid
                // value in amount while the button is off.
                amount = newAmount;
                nextButton.setBackgroundResource(R.drawable.bg_o_y);
                nextButton.getRKViewAnimationBase().setOnClickable(true);
            }
        } catch (Exception e) {
            // Any exception from the checks leaves the button off, since it was turned off before
            // the try.
            minAmountText.setTextColor(Color.parseColor("#FF1A1A"));
            minAmountText.setText("请输入正确的金额");
        }
    }

    /**
     * 查询验证码
     */
    private void requestVerifyCode() {
        // Closes the dialog opened by the caller before reloading, since no request is made.
        if (withdrawalInfo == null || bankCard == null) {
            LoadingDialog.hideLoading();
            loadWithdrawalInfo();
            return;
        }
        ResponseCallback<ReturnString> callback = new ResponseCallback<ReturnString>() {
            @Override
            public void onSuccess(ResultBean<ReturnString> data) {
                LoadingDialog.hideLoading();
                ReturnString returnString = data.getData();
                if (returnString != null) {
                    // Kept for confirmWithdrawal, which sends it together with the typed code.
                    verifyToken = returnString.getValue();
                    countDown.start();//开始倒计时
                    refreshRegisterButton();
                    okLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                    // From here each code edit recolours the register button.
                    codeEdit.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            refreshRegisterButton();
                        }
                    });
                } else {
                    // A success without data starts no timer and leaves the token unchanged.
                    ToastUtil.show(activity, "未获取到确认提现信息");
                }
            }

            @Override
            public void onFailure(String code, String message, Object error) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, message);
            }
        };
        switch (AppConfig.getAppType()) {
            case 1:
            case 5:
                app.pay.PayApi.sendWithdrawalCheckCode(callback);
                break;
            case 2:
                app.api.pay.PayApi.sendWithdrawalCheckCode(callback);
                break;
        }

    }

    /**
     * 下一步：成功后显示验证码输入区域并获取验证码
     */
    private void getActivityName() {
        // Asks the server to check a withdrawal to the selected card; only on success does the
        // screen switch to the code step and request the SMS code.
        LoadingDialog.showLoadingById(activity, R.string.submit);
        ResponseCallback<Object> callback = new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> data) {
                LoadingDialog.hideLoading();
                // onBackPressed checks which of these two sections is visible to decide whether to
                // ask before leaving.
                bankInfoLayout.setVisibility(View.GONE);
                successLayout.setVisibility(View.VISIBLE);
                menuImage.setVisibility(View.VISIBLE);
                menuText.setVisibility(View.GONE);//隐藏提现记录
                KeyboardUtils.hideKeyboard(amountEdit);//隐藏键盘
                requestVerifyCode();//获取验证码
            }

            @Override
            public void onFailure(String code, String message, Object error) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, message);
            }
        };

        switch (AppConfig.getAppType()) {
            case 1:
            case 5:
                // Sends an empty card id if no card is loaded.
                app.pay.PayApi.checkWithdrawal(bankCard != null ? bankCard.getId() : "", callback);
                break;
            case 2:
                app.api.pay.PayApi.checkWithdrawal(bankCard != null ? bankCard.getId() : "", callback);
                break;
        }
    }

    /**
     * 提现确认操作
     */
    private void confirmWithdrawal() {
        // Needs the data loaded earlier; without it the screen reloads and nothing is submitted.
        if (withdrawalInfo == null || bankCard == null) {
            loadWithdrawalInfo();
            return;
        }
        LoadingDialog.showLoadingById(activity, R.string.acquire);
        ResponseCallback callback = new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> data) {
                LoadingDialog.hideLoading();
                // Posts message 660032 on the default bus before opening the success screen and
                // closing this one.
                EventBus.getDefault().post(MessageFactory.createMessage(660032));
                CashOutApplySuccessActivity.start(activity);
                finish();
            }

            @Override
            public void onFailure(String code, String message, Object error) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, message);
            }
        };
        switch (AppConfig.getAppType()) {
            case 1:
            case 5:
                // Types 1 and 5 call appWithdrawal and type 2 artisanWithdrawal, both with the
                // card id, the trimmed code, the token from the code request and the amount
                // converted by MoneyUtil.toCents.
                app.pay.PayApi.appWithdrawal(
                        bankCard.getId(),
                        Objects.requireNonNull(codeEdit.getText()).toString().trim(),
                        verifyToken,
                        MoneyUtil.toCents(amount),
                        callback);
                break;
            case 2:
                app.api.pay.PayApi.artisanWithdrawal(
                        bankCard.getId(),
                        Objects.requireNonNull(codeEdit.getText()).toString().trim(),
                        verifyToken,
                        MoneyUtil.toCents(amount),
                        callback);
                break;
        }
    }
}
