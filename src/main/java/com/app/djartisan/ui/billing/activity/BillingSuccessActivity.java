/*
 * Shows the result of a newly created bill and offers one follow-up action. start sends the record
 * as JSON under "data" together with an optional houseId, and onCreate reads both back. initView
 * chooses which button to show by whether houseId is empty. onViewClicked either goes back, opens
 * the record's detail screen, or passes the record's real name and id to
 * ArtisanRequests.requestArtisanOnly. When this screen is destroyed, it also finishes six other
 * activity classes through RKAppManager.
 */
package com.app.djartisan.ui.billing.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.billing.BillingRecordBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bravoza.frame.library.base.RKAppManager;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;

import app.network.artisan.ArtisanRequests;
import app.util.ClickUtil;

@SuppressLint("NonConstantResourceId")
public class BillingSuccessActivity extends BaseSliderActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.text)
    TextView mText;
    @BindView(R.id.but)
    RKAnimationButton mBut;
    @BindView(R.id.butWechat)
    RKAnimationLinearLayout mButWechat;

    /**
     * Parsed from the "data" extra. It can be null, so onViewClicked checks it before reading the
     * id or the name.
     */
    private BillingRecordBean billRecord;
    /**
     * Decides the layout: an empty value shows the share button, while a non-empty value shows the
     * detail button.
     */
    private String houseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing_success);
        houseId = getIntent().getStringExtra("houseId");
        billRecord = new Gson().fromJson(getIntent().getStringExtra("data"), new TypeToken<BillingRecordBean>() {
        }.getType());
        initView();
    }

    private void initView() {
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("开单成功");
        mTitle.setVisibility(View.VISIBLE);
        // TextUtils.isEmpty treats null and an empty string alike, so a missing extra takes this
        // branch. Exactly one of mBut and mButWechat is visible in either branch.
        if (TextUtils.isEmpty(houseId)) {
            mText.setText("开单成功");
            mText.setTextColor(Color.parseColor("#FA7046"));
            mBut.setVisibility(View.GONE);
            mButWechat.setVisibility(View.VISIBLE);
        } else {
            mText.setText("已发送给业主");
            mText.setTextColor(Color.parseColor("#999999"));
            mBut.setVisibility(View.VISIBLE);
            mButWechat.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.back, R.id.but, R.id.butWechat})
    public void onViewClicked(View view) {
        // ClickUtil throttles taps so one press cannot open the detail screen or send the request
        // twice.
        if (!ClickUtil.isClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.but:
                // When the record is missing, an empty id is passed instead of dereferencing null.
                BillingRecordInfoActivity.startFromBill(activity, billRecord == null ? "" : billRecord.getId(), houseId, 0, 0);
                break;
            case R.id.butWechat:
                // The request needs both the real name and the id, so a missing record shows a
                // toast instead.
                if (billRecord != null) {
                    ArtisanRequests.requestArtisanOnly(billRecord.getRealName(),billRecord.getId());
                } else {
                    ToastUtil.show(activity, "分享信息有误");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Runs after the superclass teardown. Finishing these activities here means leaving this
        // screen does not land the user back on any of them.
        super.onDestroy();
        RKAppManager.getAppManager().finishActivity(BillActivity.class);
        RKAppManager.getAppManager().finishActivity(BillingCategoryActivity.class);
        RKAppManager.getAppManager().finishActivity(BillingConfirmActivity.class);
        RKAppManager.getAppManager().finishActivity(BillingByCategoryActivity.class);
        RKAppManager.getAppManager().finishActivity(BillingBySearchActivity.class);
        RKAppManager.getAppManager().finishActivity(SearchAllActivity.class);
    }

    /**
     * Launched with startActivity, so no result comes back to the caller. houseId may be null,
     * which initView handles as empty.
     */
    public static void start(Activity context, BillingRecordBean billRecord, String houseId) {
        Intent intent = new Intent(context, BillingSuccessActivity.class);
        intent.putExtra("data", new Gson().toJson(billRecord));
        intent.putExtra("houseId", houseId);
        context.startActivity(intent);
    }

}
