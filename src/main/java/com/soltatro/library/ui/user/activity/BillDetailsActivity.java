/*
 * Shows the details of one account bill entry, identified by an id passed in the launching Intent.
 * onCreate reads the id, and initView wires the header and an EmptyStateLayout. getActivityName
 * then requests the entry through the pay API that matches the app type, and a successful reply is
 * stored in accountDetail and drawn by refreshView. The same fetch runs again when the user
 * retries from the failure state. For advance-payment entries in app type 2, the related-records
 * row calls showRelations, which queries by the same billId and lists the results in a dialog.
 */
package com.soltatro.library.ui.user.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.pay.AccountDetailBean;
import com.soltatro.library.R;
import com.soltatro.library.dialog2.BillDialog;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.bravoza.frame.library.view.animation.RKElasticScrollView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import app.api.pay.PayApi;
import app.network.callback.ResponseCallback;
import app.push.util.BadgeManager;
import app.startup.AppConfig;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.MoneyUtil;

/**
 * 账单详情
 */
public class BillDetailsActivity extends BaseSliderActivity {


    private TextView typeName;

    private TextView money;

    private TextView createDate;

    private TextView tradeNo;

    private TextView numberTitle;

    private EmptyStateLayout loadController;

    /**
     * Type codes compared against AccountDetailBean.getType() to choose the icon in refreshView.
     */
    private static final String refundType = "REFUND";

    private static final String withdrawalType = "WITHDRAWAL";

    private ImageView typeIcon;

    private View redImage;

    private AutoLinearLayout houseLayout;

    private TextView houseText;

    private RKAnimationLinearLayout relationLayout;

    /**
     * Last successfully loaded entry; written only by getActivityName's success callback and read
     * by refreshView.
     */
    private AccountDetailBean accountDetail;

    /**
     * Read once in onCreate. It is 0 when the Intent carries no extra, and it is used for both the
     * detail request and the related-records query.
     */
    private Long billId;

    //启动
    public static void start(Activity activity, Long billId) {
        // The id travels as a Long extra under the same key that onCreate reads with getLongExtra,
        // so both keys must stay equal.
        Intent intent = new Intent(activity, BillDetailsActivity.class);
        intent.putExtra("", billId);
        activity.startActivity(intent);
    }

    @Override
    public boolean isShowStatusBarPlaceColor() {
        // The layout supplies its own state_bar view, which initView sizes to the status bar
        // height.
        return false;
    }

    private void initView() {
        ImageView back = findViewById(R.id.back);
        TextView title = findViewById(R.id.title);
        AutoLinearLayout llLoading = findViewById(R.id.loading_layout);
        AutoLinearLayout loadFailed = findViewById(R.id.load_failed_layout);
        ImageView menu01 = findViewById(R.id.menu01);
        redImage = findViewById(R.id.red_image);
        typeIcon = findViewById(R.id.image);
        typeName = findViewById(R.id.typeName);
        money = findViewById(R.id.money);
        createDate = findViewById(R.id.createDate);
        tradeNo = findViewById(R.id.idTv);
        numberTitle = findViewById(R.id.number_title);
        houseLayout = findViewById(R.id.house_layout);
        houseText = findViewById(R.id.houseTv);
        relationLayout = findViewById(R.id.relation_layout);
        AutoRelativeLayout title_layout = findViewById(R.id.title_layout);
        View stateBar = findViewById(R.id.state_bar);
        // Gives the placeholder view exactly the status bar height so the title bar starts below
        // it.
        stateBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, RKWindowUtil.getStatusBarHeight(this)));
        title_layout.setBackgroundColor(ContextCompat.getColor(activity, R.color.public_bg));
        menu01.setVisibility(View.VISIBLE);
        menu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        RKElasticScrollView okLayout = findViewById(R.id.ok_layout);
        back.setImageResource(R.mipmap.artisan_03);
        // Taps rejected by ClickUtil.isValidClick are dropped before navigating back.
        back.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            onBackPressed();
        });
        menu01.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            NewsActivity.start(activity);
        });
        title.setText("");
        title.setVisibility(View.VISIBLE);
        // onRetry reruns the same request as the first load, so a failed load can be repeated from
        // the error view without leaving the screen.
        loadController = new EmptyStateLayout(llLoading, loadFailed, okLayout) {
            @Override
            protected void onRetry() {
               getActivityName();
            }
        };
        // Starts the first request only after every view and loadController are assigned, since
        // both callbacks touch them.
        getActivityName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailsbill);
        // A missing extra yields 0L, which is still sent to the API unchanged.
        billId = getIntent().getLongExtra("", 0L);
        // initView must follow setContentView because all its lookups need the inflated layout.
        initView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the message badge reflects reads made in
        // NewsActivity opened from menu01.
        BadgeManager.updateBadge(redImage);
    }


    @SuppressLint("")
    private void refreshView() {
        loadController.showContent();
        if (accountDetail != null) {
            loadController.showContent();
            createDate.setText(accountDetail.getTradeTime());
            tradeNo.setText(accountDetail.getTradeNo());
            numberTitle.setText( "");
            // Only WITHDRAWAL gets its own icon; REFUND and every other type share the wallet
            // icon.
            if (refundType.equals(accountDetail.getType())) {
                typeIcon.setImageResource(R.mipmap.mywallet_icon_sj);
            } else if (withdrawalType.equals(accountDetail.getType())) {
                typeIcon.setImageResource(R.mipmap.icon_withdrawal);
            } else {
                typeIcon.setImageResource(R.mipmap.mywallet_icon_sj);
            }
            typeName.setText(accountDetail.getTypeName());
            // Flow -1 is shown as an outgoing amount, with "-" before MoneyUtil.format(amount).
            // Any other flow value, including 0 or 1, gets a "+" prefix instead.
            if (accountDetail.getFlow() == -1) {
                money.setText("-" + MoneyUtil.format(accountDetail.getAmount()));
                money.setTextColor(Color.parseColor(""));
            } else {
                money.setText("+" + MoneyUtil.format(accountDetail.getAmount()));
                money.setTextColor(Color.parseColor(""));
            }
            // The house row is hidden when the name is null or empty, and otherwise shown with the
            // name.
            if (TextUtils.isEmpty(accountDetail.getHouseName())) {
                houseLayout.setVisibility(View.GONE);
            } else {
                houseLayout.setVisibility(View.VISIBLE);
                houseText.setText(accountDetail.getHouseName());
            }
            // The related-records row appears only for advance-payment and
            // refunded-advance-payment entries, and only when AppConfig reports app type 2, the
            // same type whose detail request goes through app.api.pay.PayApi.
            if (("REFUND_ADVANCE_PAYMENT".equals(accountDetail.getType()) || "ADVANCE_PAYMENT".equals(accountDetail.getType()))
                  &&AppConfig.getAppType()==2) {
                relationLayout.setVisibility(View.VISIBLE);
                // The listener is set again on each refresh and queries by billId, not by fields
                // of accountDetail.
                relationLayout.setOnClickListener(v -> {
                    if (!ClickUtil.isValidClick()) {
                        return;
                    }
                    showRelations();
                });
            } else {
                relationLayout.setVisibility(View.GONE);
            }

        }
    }






    private void showRelations(){
        // Queries by the activity's billId; a null page or an empty list ends in a toast instead
        // of the dialog.
        PayApi.queryAdvancePaymentRecord(billId, new ResponseCallback<PageResultBean<AccountDetailBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<AccountDetailBean>> data) {
                PageResultBean<AccountDetailBean> resultBean = data.getData();
                if(resultBean!=null&&!CollectionUtils.isEmpty(resultBean.getList())){
                   BillDialog.showBillDialog(activity,"",resultBean.getList());
                }else{
                    ToastUtil.show(activity,"暂无关联记录");
                }
            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                // The server message is shown as is, and the bill view stays unchanged.
                ToastUtil.show(activity, msg);
            }
        });
    }


    /**
     * Fetches the bill details and hands them to refreshView, or puts loadController into its
     * error state with the reply's code and message.
     */
    private void getActivityName() {
        ResponseCallback<AccountDetailBean> responseCallback = new ResponseCallback<AccountDetailBean>() {
            @Override
            public void onSuccess(ResultBean<AccountDetailBean> data) {
                AccountDetailBean accountDetailBean = data.getData();
                // A successful reply without data is sent down the callback's error path instead
                // of being drawn.
                if (accountDetailBean == null) {
                    this.onError("");
                    return;
                }
                accountDetail = accountDetailBean;

                refreshView();
            }
            @Override
            public void onFailure(String code, String msg, Object obj) {
                loadController.showErrorMessage(code,msg);
            }
        };
        // App types 1 and 5 use the app.pay.PayApi endpoint, and type 2 uses the imported
        // app.api.pay.PayApi. Any other type sends no request, so neither callback runs.
        switch (AppConfig.getAppType()) {
            case 1:
            case 5:
                app.pay.PayApi.getAccountDetail(billId,responseCallback);
                break;
            case 2:
                PayApi.getAccountDetail(billId,responseCallback);
                break;
            default:
                break;
        }

    }
}
