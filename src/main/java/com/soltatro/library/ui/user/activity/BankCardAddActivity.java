/*
 * Collects a card holder name, a bank and a card number and submits them to bind a new bank card.
 * The bank comes from a wheel dialog whose list is fetched on the first tap of the bank row. Both
 * the fetch and the submit go to a pay API chosen by app type. The submit handler reads the
 * package-private fields index and bankDialog, and the activity itself is handed to
 * BankCardListCallback and BankCardBindCallback.
 */
package com.soltatro.library.ui.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.pay.BankCardInfoBean;
import com.soltatro.library.R;
import com.soltatro.library.dialog3.SingleWheelDialog;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.BankCardNumEditText;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;

import app.startup.AppConfig;
import app.ui.dialog.LoadingDialog;
import app.pay.PayApi;
import app.push.util.BadgeManager;
import app.util.ClickUtil;

import java.util.Objects;

public class BankCardAddActivity extends BaseSliderActivity {
    private View redImage;
    /**
     * Bank chosen for the card; submit refuses while it is null and sends its bank id. Nothing in
     * this class assigns it.
     */
    BankCardInfoBean index;
    /**
     * Bank picker; while it is null, a tap on the bank row fetches the bank list, and once it is
     * set the tap just shows it again.
     */
    SingleWheelDialog<BankCardInfoBean> bankDialog;

    private void initView() {
        ImageView backImg = findViewById(R.id.back);
        TextView tvTitle = findViewById(R.id.title);
        ImageView menu01 = findViewById(R.id.menu01);
        redImage = findViewById(R.id.red_image);
        backImg.setImageResource(R.mipmap.artisan_03);
        tvTitle.setText("添加银行卡");
        tvTitle.setVisibility(View.VISIBLE);
        menu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        menu01.setVisibility(View.VISIBLE);
        backImg.setOnClickListener(v -> {
            if(!ClickUtil.canClick())return;
            onBackPressed();
        });
        menu01.setOnClickListener(v -> {
            if(!ClickUtil.canClick())return;
            NewsActivity.start(activity);
        });
        ClearWriteEditText nameEt = findViewById(R.id.name_et);
        LinearLayout bankCardNameLayout = findViewById(R.id.bankCardName_layout);
        TextView bankCardName = findViewById(R.id.bankCardName);
        BankCardNumEditText cardNumEt = findViewById(R.id.bankCardNumber);
        RKAnimationButton btn = findViewById(R.id.btn);
        // Checks run in order, trimmed holder name first and then the bank; the first failure
        // shows a toast and nothing is sent.
        btn.setOnClickListener(v -> {
            if(!ClickUtil.canClick())return;
            if (TextUtils.isEmpty(Objects.requireNonNull(nameEt.getText()).toString().trim())) {
                ToastUtil.show(activity, "请填写持卡人姓名");
                return;
            }
            if (index==null) {
                ToastUtil.show(activity, "请选择银行");
                return;
            }
            LoadingDialog.showLoadingById(activity, R.string.submit);
            // Inside a lambda "this" is the activity, so the callback receives BankCardAddActivity
            // and not the button.
            BankCardBindCallback callback = new BankCardBindCallback(this);
            // App type 2 uses app.api.pay.PayApi and types 1 and 5 the imported app.pay.PayApi,
            // while other types send nothing; the holder name is sent trimmed and the number is
            // read through getTextWithoutSpace.
            switch (AppConfig.getAppType()){
                case 2:
                    app.api.pay.PayApi.addBankCard(index.getBankId(), cardNumEt.getTextWithoutSpace(),
                            nameEt.getText().toString().trim(), callback);
                    break;
                case 1:
                case 5:
                    PayApi.addBankCard(index.getBankId(), cardNumEt.getTextWithoutSpace(),
                            nameEt.getText().toString().trim(), callback);
                    break;
                default:
                    break;
            }

        });
        // The loading dialog opens before the bank list is fetched, and this handler does not
        // close it; the callback gets the activity and the bank-name TextView.
        bankCardNameLayout.setOnClickListener(v -> {
            if (bankDialog == null) {
                LoadingDialog.showLoadingById(activity, R.string.submit);
                BankCardListCallback bankCardListCallback = new BankCardListCallback(this, bankCardName);
                switch (AppConfig.getAppType()){
                    case 2:
                        app.api.pay.PayApi.queryBankList(bankCardListCallback);
                        break;
                    case 1:
                    case 5:
                        PayApi.queryBankList(bankCardListCallback);
                        break;
                    default:
                        break;
                }
            } else {
                bankDialog.show();
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankcardadd);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The unread badge is refreshed on every resume.
        BadgeManager.updateBadge(redImage);
    }

    /**
     * Opens an empty form; no extras are passed or read.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, BankCardAddActivity.class));
    }

}
