/*
 * Shows one withdrawal record, fetched by the id passed in the intent, with its state, amount,
 * date, number, card and review remarks. onCreate reads the id, and initView binds the views and
 * starts the fetch. The callback stores the record and calls showDetails to fill the views. An
 * EmptyStateLayout switches between loading, failure and content views, and its retry repeats the
 * same fetch.
 */
package com.soltatro.library.ui.user.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.pay.PutForwardBean;
import com.soltatro.library.R;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.bravoza.frame.library.view.animation.RKElasticScrollView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import app.startup.AppConfig;
import app.push.util.BadgeManager;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.MoneyUtil;
import app.util.PriceSpans;
import network.constants.ResultCodes;

public class PutForwardDetailsActivity extends BaseSliderActivity {

    /**
     * Read from the "id" extra in onCreate; 0 when the extra is missing.
     */
    private Long withdrawalId;//提现id
    private PutForwardBean putForwardBean;
    private EmptyStateLayout loadingHelper;

    private TextView statusText;//状态显示
    private TextView amountText;//大金额显示
    private TextView createDateText;//提现日期
    private TextView idText;//提现编号
    private TextView nameText;//银行卡信息
    private TextView memoText;//提现备注
    /**
     * Badge view updated in onResume, so it is refreshed each time the screen returns to the
     * front.
     */
    private View redImage;
    private RKAnimationLinearLayout remarkLayout;
    private AutoLinearLayout amountLayout;
    private AutoLinearLayout nameLayout;

    private void initView() {
        ImageView backImage = (ImageView) findViewById(R.id.back);
        TextView titleText = (TextView) findViewById(R.id.title);
        AutoLinearLayout loadingLayout = (AutoLinearLayout) findViewById(R.id.loading_layout);
        AutoLinearLayout loadFailedLayout = (AutoLinearLayout) findViewById(R.id.load_failed_layout);
        ImageView menuImage = (ImageView) findViewById(R.id.menu01);
        redImage = findViewById(R.id.red_image);
        statusText=(TextView) findViewById(R.id.depositStateTv);
        amountText=(TextView) findViewById(R.id.depositMoneyTv);
        amountLayout = (AutoLinearLayout) findViewById(R.id.depositMoney);
        createDateText=(TextView) findViewById(R.id.createDate);
        idText=(TextView) findViewById(R.id.idTv);
        nameText=(TextView) findViewById(R.id.nameTv);
        memoText=(TextView) findViewById(R.id.memoTv);
        nameLayout = (AutoLinearLayout) findViewById(R.id.name);
        remarkLayout = (RKAnimationLinearLayout) findViewById(R.id.remark_layout);

        View stateBar=findViewById(R.id.state_bar);
        RelativeLayout titleLayout=(AutoRelativeLayout)findViewById(R.id.title_layout);
        // Sizes the placeholder view to the status bar height so the title sits below the bar, and
        // isShowStatusBarPlaceColor returns false for this screen.
        stateBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, RKWindowUtil.getStatusBarHeight(this)));
        titleLayout.setBackgroundColor(ContextCompat.getColor(activity,R.color.public_bg));
        menuImage.setVisibility(View.VISIBLE);
        menuImage.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        RKElasticScrollView okLayout = (RKElasticScrollView) findViewById(R.id.ok_layout);
        backImage.setImageResource(R.mipmap.artisan_03);
        backImage.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            onBackPressed();
        });

        menuImage.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            NewsActivity.start(activity);
        });

        titleText.setText("提现详情");
        titleText.setVisibility(View.VISIBLE);

        // Retry repeats the same fetch with the same id.
        loadingHelper = new EmptyStateLayout(loadingLayout, loadFailedLayout, okLayout) {
            @Override
            protected void onRetry() {
                getActivityName();
            }
        };

        getActivityName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_withdrawal);
        // Must be read before initView, which starts the fetch that uses it.
        withdrawalId = getIntent().getLongExtra("id",0L);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BadgeManager.updateBadge(redImage);
    }

    //显示提现详情
    @SuppressLint("SetTextI18n")
    private void showDetails() {
        // The content view is shown even when there is no record to fill.
        loadingHelper.showContent();
        if (putForwardBean == null) {
            return;
        }
        loadingHelper.showContent();
        // State 0 shows in progress, 1 shows failed, and any other value shows success.
        if (putForwardBean.getState() == 0) {
            statusText.setText("提现中");
        } else if (putForwardBean.getState() == 1) {
            statusText.setText("提现失败");
        } else {
            statusText.setText("提现成功");
        }
        // The amount row is hidden when MoneyUtil.hasValue reports no amount; otherwise the amount
        // is shown through PriceSpans.formatPlainPrice.
        if (MoneyUtil.hasValue(putForwardBean.getWithdrawalAmount())) {
            amountLayout.setVisibility(View.VISIBLE);
            amountText.setText(PriceSpans.formatPlainPrice(putForwardBean.getWithdrawalAmount()));
        } else {
            amountLayout.setVisibility(View.GONE);
        }
        createDateText.setText(putForwardBean.getCreateDate());
        idText.setText(putForwardBean.getWithdrawalNo());
        // The card row needs both name and number, and the number shows only its last four
        // characters, e.g. a number ending 4321 gives name(4321), so it must be at least four
        // long.
        if (TextUtils.isEmpty(putForwardBean.getBankName()) || TextUtils.isEmpty(putForwardBean.getBankNumber())) {//银行卡信息的判断逻辑
            nameLayout.setVisibility(View.GONE);
        } else {
            nameText.setText(putForwardBean.getBankName() + "(" + putForwardBean.getBankNumber().substring(putForwardBean.getBankNumber().length() - 4) + ")");
        }
        // The remarks row appears only for a non-empty review remark.
        if (!TextUtils.isEmpty(putForwardBean.getReviewRemarks())) {//备注的判断逻辑
            remarkLayout.setVisibility(View.VISIBLE);
            memoText.setText(putForwardBean.getReviewRemarks());
        } else {
            remarkLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isShowStatusBarPlaceColor() {
        return false;
    }

    /**
     * Puts the id under "id", the key onCreate reads back.
     */
    public static void start(Activity activity, Long id) {
        Intent intent=new Intent(activity,PutForwardDetailsActivity.class);
        intent.putExtra("id",id);
        activity.startActivity(intent);
    }

    /**
     * 获取提现详情的信息
     */
    private void getActivityName() {
        ResponseCallback<PutForwardBean> callback = new ResponseCallback<PutForwardBean>() {
            @Override
            public void onSuccess(ResultBean<PutForwardBean> data) {
                PutForwardBean bean = data.getData();
                // A response without data is passed on as a codeNoData failure, which ends in the
                // error view with retry.
                if (bean == null) {
                    onFailure(ResultCodes.codeNoData);
                    return;
                }
                putForwardBean = bean;
                showDetails();
            }

            @Override
            public void onFailure(String code, String message, Object error) {
                loadingHelper.showErrorMessage(code, message);
            }
        };
        // App types 1 and 5 use one PayApi and type 2 uses the other; any other type sends no
        // request.
        switch (AppConfig.getAppType()) {
            case 1:
            case 5:
                app.pay.PayApi.getAppWithdrawApply(withdrawalId, callback);
                break;
            case 2:
                app.api.pay.PayApi.getAppWithdrawApply(withdrawalId, callback);
                break;
        }
    }
}
