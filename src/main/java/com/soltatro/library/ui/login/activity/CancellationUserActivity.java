/*
 * Asks for confirmation before cancelling the account and sends the request. The button opens a
 * non-cancelable two-button dialog, and only its confirm action calls cancelAccount. cancelAccount
 * picks the endpoint by app type and routes the outcome to CancellationSuccessActivity, with an
 * empty string on success or the server message for three refusal codes; any other failure is just
 * a toast.
 */
package com.soltatro.library.ui.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.R;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;

import app.startup.AppConfig;
import app.dialog.TwoButtonDialog;
import app.ui.dialog.LoadingDialog;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;

/**
 * Description: 注销账号
 */
public class CancellationUserActivity
        extends BaseSliderActivity {

    private void initView() {
        ImageView backView = findViewById(R.id.back);
        TextView titleView = findViewById(R.id.title);
        RKAnimationButton button = findViewById(R.id.but);
        backView.setImageResource(R.mipmap.artisan_03);
        titleView.setText("注销账号");
        titleView.setVisibility(View.VISIBLE);

        backView.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) return;
            onBackPressed();
        });

        button.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) return;
            // The request goes out only from the dialog's confirm listener, never directly from
            // the button press.
            new TwoButtonDialog(activity)
                    .setTitle("是否确认进行账号注销")
                    .setMessage("一旦注销成功将无法挽回，请谨慎操作！")
                    .setConfirmTextColor("#FF1A1A")
                    .setConfirmText("确认注销")
                    .setCancelable(false)
                    .setConfirmListener(view1 -> cancelAccount())
                    .show();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancellation);
        initView();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CancellationUserActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Types 2, 4 and 1 or 5 each call a different API class. Any other type hides the loading
     * dialog and toasts that the feature is unavailable.
     */
    private void cancelAccount() {
        LoadingDialog.showLoadingById(activity, R.string.submit);
        ResponseCallback<Object> callback = new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> data) {
                LoadingDialog.hideLoading();
                // The empty string is how CancellationSuccessActivity recognises success, and it
                // then logs out when the user leaves that screen.
                CancellationSuccessActivity.start(activity, "");
            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                LoadingDialog.hideLoading();
                // These three codes count as a refusal with a readable reason, so the message
                // becomes the reason on the result screen; any other code is just a toast. code
                // must be non-null, since equals is called on it directly.
                if (code.equals("10601006") || code.equals("80101001") || code.equals("80301001")) {
                    CancellationSuccessActivity.start(activity, msg);
                } else {
                    ToastUtil.show(activity, msg);
                }
            }
        };
        switch (AppConfig.getAppType()) {
            case 2:
                artisan.api.AccountApi.cancellationUser(callback);
                break;
            case 4:
                app.api.user.UserApi.cancelUser(callback);
                break;
            case 1:
            case 5:
                app.api.account.AccountApi.cancellationUser(callback);
                break;
            default:
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "无此功能");
                break;
        }
    }
}
