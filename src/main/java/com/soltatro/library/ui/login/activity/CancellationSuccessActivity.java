/*
 * Shows the result of an account-cancellation request, using the "data" extra as a reason string,
 * where empty means success. onCreate reads it before initView, so the view can choose between the
 * success message and the refusal with its reason. On back, the cancellation screen is closed too,
 * and only after success does it log out and clear the cached user name.
 */
package com.soltatro.library.ui.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltatro.framework.cache.LoginCache;
import com.soltatro.library.R;
import com.soltatro.library.login.LoginHelper;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.base.RKAppManager;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ClickUtil;

/**
 * Description: 注销账号
 */
public class CancellationSuccessActivity
        extends BaseSliderActivity {

    /**
     * Null or empty means the cancellation succeeded; otherwise it holds the server message
     * explaining the refusal, shown in reasonView.
     */
    private String reason;

    public static void start(Activity activity, String data) {
        Intent intent = new Intent(activity, CancellationSuccessActivity.class);
        intent.putExtra("data", data);
        activity.startActivity(intent);
    }

    private void initView() {
        ImageView backView = findViewById(R.id.back);
        TextView titleView = findViewById(R.id.title);
        ImageView imageView = findViewById(R.id.image);
        TextView msgView = findViewById(R.id.msg);
        TextView reasonView = findViewById(R.id.reason);
        AutoLinearLayout layout = findViewById(R.id.layout);
        backView.setImageResource(R.mipmap.artisan_03);
        titleView.setText("注销账号");
        titleView.setVisibility(View.VISIBLE);

        backView.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) return;
            onBackPressed();
        });
        if (TextUtils.isEmpty(reason)) {
            layout.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.icon_succeed);
            msgView.setText("账号注销成功");
        } else {
            layout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.icon_succeed2);
            msgView.setText("抱歉，由于以下原因，账号无法注销");
            reasonView.setText(reason);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        RKAppManager.getAppManager().finishActivity(CancellationUserActivity.class);
        // Logout happens when leaving rather than on arrival, and only after success, so a refused
        // cancellation keeps the session and the cached name.
        if (TextUtils.isEmpty(reason)) {
            LoginHelper.logout();
            LoginCache.getInstance().setUserName("");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancellationstate);
        reason = getIntent().getStringExtra("data");
        initView();
    }
}
