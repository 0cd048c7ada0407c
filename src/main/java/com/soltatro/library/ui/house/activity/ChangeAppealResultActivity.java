/*
 * Shows how a worker-replacement complaint was handled, using a ChangeWorkerDetailBean passed in
 * as JSON. launch serialises the bean into the detailBean extra and onCreate parses it back.
 * initView then sets up the title bar and calls getActivityName, which fills the complaint section
 * from the bean's ComplainBean or hides it.
 */
package com.soltatro.library.ui.house.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.decorate.ChangeWorkerDetailBean;
import com.soltatro.framework.network.bean.decorate.ComplainBean;
import com.soltatro.library.R;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.google.gson.Gson;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;

import app.util.ClickUtil;
import app.push.util.BadgeManager;

/**
 * describe:申诉结果页
 */

public class ChangeAppealResultActivity extends BaseSliderActivity {

    /**
     * Complaint section that holds the handling time, arbitration label and arbitration text; it
     * is hidden whenever there is no complaint to show.
     */
    private RKAnimationLinearLayout appealLayout;
    private TextView appealTimeText;
    private TextView appealRemarkText;
    private TextView appealContentText;
    private ChangeWorkerDetailBean workerDetail;
    private View redImageView;


    /**
     * Gson writes a null bean as the JSON literal null, which parses back to null in onCreate and
     * leads to the section being hidden.
     */
    public static void launch(Activity activity, ChangeWorkerDetailBean workerDetail) {
        Intent intent = new Intent(activity, ChangeAppealResultActivity.class);
        intent.putExtra("detailBean", new Gson().toJson(workerDetail));
        activity.startActivity(intent);
    }

    private void initView() {
        appealLayout = (RKAnimationLinearLayout) findViewById(R.id.appeal_layout);
        redImageView = findViewById(R.id.red_image);
        appealTimeText = (TextView) findViewById(R.id.appeal_time);
        appealRemarkText = (TextView) findViewById(R.id.appeal_remark);
        appealContentText = (TextView) findViewById(R.id.appeal_content);
        ImageView backImage = (ImageView) findViewById(R.id.back);
        TextView titleText = (TextView) findViewById(R.id.title);
        ImageView menuImage = (ImageView) findViewById(R.id.menu01);

        backImage.setImageResource(R.mipmap.artisan_03);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText("申诉");
        menuImage.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        menuImage.setVisibility(View.VISIBLE);
        backImage.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            onBackPressed();
        });
        menuImage.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            NewsActivity.start(activity);
        });
        // Runs after every view above has been found, because it writes to them.
        getActivityName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_appeal_result);
        String workerDetailJson = getIntent().getStringExtra("detailBean");
        workerDetail = new Gson().fromJson(workerDetailJson, ChangeWorkerDetailBean.class);
        initView();
    }

    /**
     * Nothing is registered by this screen, so only the superclass cleanup runs.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge on each resume, including after returning from the message screen
        // opened by the menu icon.
        BadgeManager.updateBadge(redImageView);
    }

    @SuppressLint("SetTextI18n")
    private void getActivityName() {
        // The section starts visible and is hidden when there is no bean or the bean carries no
        // complaint.
        appealLayout.setVisibility(View.VISIBLE);
        if (workerDetail == null) {
            appealLayout.setVisibility(View.GONE);
            return;
        }
        if (workerDetail.getComplain() == null) {
            appealLayout.setVisibility(View.GONE);
            return;
        }
        ComplainBean complainBean = workerDetail.getComplain();
        // The arbitration label and its text are shown or hidden together, so an empty description
        // leaves neither view visible.
        if (TextUtils.isEmpty(complainBean.getArbitrationDesc())) {
            appealRemarkText.setVisibility(View.GONE);
            appealContentText.setVisibility(View.GONE);
        } else {
            appealRemarkText.setVisibility(View.VISIBLE);
            appealContentText.setVisibility(View.VISIBLE);
            appealContentText.setText(complainBean.getArbitrationDesc());
        }
        // The time falls back from modification date to operation time to creation date, taking
        // the first that is not empty. For example, an empty modifyDate and a set operateTime show
        // the operateTime. The creation date is used without any emptiness check.
        String appealTime;
        if (!TextUtils.isEmpty(complainBean.getModifyDate())) {
            appealTime = complainBean.getModifyDate();
        } else if (!TextUtils.isEmpty(complainBean.getOperateTime())) {
            appealTime = complainBean.getOperateTime();
        } else {
            appealTime = complainBean.getCreateDate();
        }
        appealTimeText.setText("申诉处理时间：" + appealTime);
    }
}
