/*
 * Shows the inspected area and the room counts recorded for one acceptance form. onCreate reads
 * acceptFormId, and initView sets up the header and an EmptyStateLayout over the scroll view.
 * loadHouseBasicInfo then requests the data and fills the two text views. The state layout's retry
 * action calls the same loader, so a failed load can be repeated without leaving the screen.
 */
package com.soltatro.library.ui.acceptance.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.accept.HouseBasicInputInfoBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.R;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;

import app.push.util.BadgeManager;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import network.constants.ResultCodes;

/**
 *  描述：提交面积/厅室
 */
@SuppressLint("NonConstantResourceId")
public class HouseBasicInputActivity extends BaseSliderActivity {

    /**
     * Badge view, refreshed by BadgeManager on each resume.
     */
    private RKAnimationButton redImage;

    private TextView addressTv;
    private TextView squareTv;

    private AutoLinearLayout loadingLayout;
    private AutoLinearLayout loadFailedLayout;
    private ScrollView scrollView;

    private EmptyStateLayout statusHelper;
    /**
     * Set once from the intent in onCreate and sent unchanged with every request, including
     * retries.
     */
    private String acceptFormId;

    private void initView() {
        ImageView backImg = findViewById(R.id.back);
        TextView topTitle = findViewById(R.id.title);
        ImageView menuImg = findViewById(R.id.menu01);
        redImage = findViewById(R.id.red_image);
        addressTv = findViewById(R.id.address_tv);
        squareTv = findViewById(R.id.square);
        loadingLayout = findViewById(R.id.loading_layout);
        loadFailedLayout = findViewById(R.id.load_failed_layout);
        scrollView = findViewById(R.id.scrollView);

        backImg.setImageResource(R.mipmap.artisan_03);
        topTitle.setText("提交面积/厅室");
        topTitle.setVisibility(View.VISIBLE);
        menuImg.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        menuImg.setVisibility(View.VISIBLE);

        // Built before loadHouseBasicInfo runs, because the loader first calls showLoading on it.
        statusHelper = new EmptyStateLayout(loadingLayout, loadFailedLayout, scrollView) {
            @Override
            protected void onRetry() {
                loadHouseBasicInfo();
            }
        };

        backImg.setOnClickListener(v -> {
            if (ClickUtil.isNotFastClick()) {
                onBackPressed();
            }
        });
        menuImg.setOnClickListener(v -> {
            if (ClickUtil.isNotFastClick()) {
                NewsActivity.start(activity);
            }
        });

        // The first request starts only after the header, the state layout and the click handlers
        // are set.
        loadHouseBasicInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_housebasicinput);
        acceptFormId = getIntent().getStringExtra("acceptFormId");
        initView();
    }



    @Override
    protected void onResume() {
        super.onResume();
        BadgeManager.updateBadge(redImage);
    }

    /**
     * The form id is the only extra this screen needs.
     */
    public static void start(Activity activity, String acceptFormId) {
        Intent intent = new Intent(activity, HouseBasicInputActivity.class);
        intent.putExtra("acceptFormId", acceptFormId);
        activity.startActivity(intent);
    }

    private void loadHouseBasicInfo() {
        // Every call, a retry included, shows the loading layout until the callback switches to
        // content or to an error.
        statusHelper.showLoading();
        app.decorate.AcceptFormApi.getHouseBasicInput(acceptFormId, new ResponseCallback<HouseBasicInputInfoBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(ResultBean<HouseBasicInputInfoBean> resultBean) {
                HouseBasicInputInfoBean inputInfoBean = resultBean.getData();
                if (inputInfoBean != null) {
                    statusHelper.showContent();
                    // The area value is joined with the square-metre sign; for example, 89.5 gives
                    // "89.5㎡".
                    String areaValue = inputInfoBean.getInspectionSquare()+"㎡";
                    squareTv.setText(areaValue);
                    // The counts are joined with room, hall and bath characters, so 3, 2 and 1
                    // give "3室2厅1卫"; this text is shown in addressTv.
                    String address = inputInfoBean.getBedroomNumber()+"室"+inputInfoBean.getHallNumber()+"厅"+ inputInfoBean.getToiletNumber()+"卫";
                    addressTv.setText(address);
                } else {
                    // Null data goes to onErrorCode with the no-data code.
                    onErrorCode(ResultCodes.codeNoData);
                }
            }

            @Override
            public void onFailure(String code, String msg, Object object) {
                // Failure leaves any earlier text in place and lets statusHelper show the code and
                // message.
                statusHelper.showErrorMessage(code, msg);
            }
        });
    }

}
