/*
 * Shows a confirmation screen after a cash-out request. start opens it with no extras, initView
 * wires the header, and both the back icon and the confirm button leave through onBackPressed.
 */
package com.soltatro.library.ui.user.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.library.R;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.view.animation.RKAnimationButton;

import app.push.util.BadgeManager;
import app.util.ClickUtil;

@SuppressLint("NonConstantResourceId")
public class CashOutApplySuccessActivity extends BaseSliderActivity {

    ImageView backImage;
    TextView titleView;
    ImageView menuImage;
    RKAnimationButton redImageButton;
    RKAnimationButton confirmButton;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CashOutApplySuccessActivity.class);
        activity.startActivity(intent);
    }

    private void initView() {
        confirmButton = findViewById(R.id.but);
        redImageButton = findViewById(R.id.red_image);
        menuImage = findViewById(R.id.menu01);
        backImage = findViewById(R.id.back);
        titleView = findViewById(R.id.title);
        // The message icon opens NewsActivity; its badge is the red_image button that onResume
        // updates.
        menuImage.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        menuImage.setVisibility(View.VISIBLE);
        backImage.setImageResource(R.mipmap.artisan_03);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("");
        menuImage.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            NewsActivity.start(activity);
        });
        // One listener serves both back and confirm, so both dismissals behave the same and are
        // both filtered by ClickUtil.isValidClick.
        View.OnClickListener onClickListener = view -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            onBackPressed();
        };
        backImage.setOnClickListener(onClickListener);
        confirmButton.setOnClickListener(onClickListener);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_out_apply_success);
        // initView must follow setContentView, since its lookups need the inflated layout.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the message badge on every resume, including after returning from
        // NewsActivity.
        BadgeManager.updateBadge(redImageButton);
    }

}
