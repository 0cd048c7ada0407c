/*
 * Shows one bank card passed in as JSON and lets the user unbind it. initView decodes the card
 * from the intent, shows its logo, bank name and masked number, and attaches a confirmation dialog
 * to the unbind button. Confirming calls unbindCard, which picks the pay API by app type and
 * closes the screen on success.
 */
package com.soltatro.library.ui.user.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.pay.BankCardInfoBean;
import com.soltatro.library.R;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralneno.loader.GlideImageLoader;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;

import app.startup.AppConfig;
import app.ui.dialog.LoadingDialog;
import app.dialog.TwoButtonDialog;
import app.pay.PayApi;
import app.network.callback.ResponseCallback;
import app.push.util.BadgeManager;
import app.util.ClickUtil;

public class BankCardActivity extends BaseSliderActivity {
    /**
     * Unread badge view; initView assigns it during onCreate, before onResume reads it.
     */
    private View redImage;
    @SuppressLint("SetTextI18n")
    private void initView() {
        ImageView backImg = findViewById(R.id.back);
        TextView tvTitle = findViewById(R.id.title);
        ImageView menu01 = findViewById(R.id.menu01);
        redImage = findViewById(R.id.red_image);
        RKAnimationLinearLayout addBut = findViewById(R.id.addBut);
        backImg.setImageResource(R.mipmap.artisan_03);
        tvTitle.setText("银行卡详情");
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
        TextView bankCardNumber = findViewById(R.id.bankCardNumber);
        TextView bankCardName = findViewById(R.id.bankCardName);
        ImageView bankCardImage = findViewById(R.id.bankCardImage);
        // start() must put the card here as a JSON object matching BankCardInfoBean; Gson fills
        // the bean's fields from it.
        String data = getIntent().getStringExtra("data");
        BankCardInfoBean bean = new Gson().fromJson(data, new TypeToken<BankCardInfoBean>() {
        }.getType());
        GlideImageLoader.loadImage(activity, bean.getBankLogo(), bankCardImage);
        bankCardName.setText(bean.getBankName());
        // Only the last four digits are shown, so a number ending 5678 becomes "**** **** ****
        // 5678". An empty number, or one shorter than four digits, leaves the layout's own text.
        if (!TextUtils.isEmpty(bean.getBankNumber()) && bean.getBankNumber().length()>=4) {
            bankCardNumber.setText("**** **** **** " + bean.getBankNumber().substring(bean.getBankNumber().length() - 4));
        }
        addBut.setOnClickListener(v -> {
            if(!ClickUtil.canClick())return;
            // Unbinding needs an explicit confirm; the dialog is set non-cancelable, and its
            // confirm button passes the id of the decoded card.
            new TwoButtonDialog(activity)
                    .setTitle("您确定要解除绑定吗？")
                    .setMessage("解除后将不能提现到此银行卡")
                    .setConfirmTextColor("#E90000")
                    .setConfirmText("解除绑定")
                    .setCancelable(false)
                    .setConfirmListener(view -> unbindCard(bean.getId()))
                    .show();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up its views.
        setContentView(R.layout.activity_bankcard);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BadgeManager.updateBadge(redImage);
    }

    /**
     * The data string is the JSON that initView decodes into BankCardInfoBean.
     */
    public static void start(Activity activity, String data) {
        Intent intent = new Intent(activity, BankCardActivity.class);
        intent.putExtra("data",data);
        activity.startActivity(intent);
    }

    /**
     * On success the activity finishes and the user goes back to the previous screen; on failure
     * the server message is shown and the card stays on screen.
     */
    private void unbindCard(String cardId) {
        LoadingDialog.showLoadingById(activity, R.string.submit);
        ResponseCallback<Object> callback = new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> data) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "解除成功");
                finish();
            }

            @Override
            public void onFailure(String code, String msg, Object info) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        };
        // App type 2 uses app.api.pay.PayApi and types 1 and 5 use the imported app.pay.PayApi;
        // for any other type nothing is sent and the callback never runs.
        switch (AppConfig.getAppType()){
            case 2:
                app.api.pay.PayApi.deleteBankCard(cardId,callback);
                break;
            case 1:
            case 5:
                PayApi.deleteBankCard(cardId,callback);
                break;
            default:
                break;
        }
    }
}
