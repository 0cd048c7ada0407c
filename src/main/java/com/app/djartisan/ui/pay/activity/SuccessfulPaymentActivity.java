/*
 * Shows a payment result screen whose icon and text depend on a boolean passed under "state" in
 * the launching intent. start builds that intent. onCreate reads the flag, falling back to failure
 * when the extra is missing, before initView chooses the image and label. Each resume refreshes
 * the message badge, and the back button posts three event bus messages before leaving the screen.
 */
package com.app.djartisan.ui.pay.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.view.animation.RKAnimationButton;

import app.push.util.BadgeManager;
import app.util.ClickUtil;
import app.util.MessageFactory;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class SuccessfulPaymentActivity extends BaseSliderActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.menu01)
    ImageView mMenu01;
    @BindView(R.id.red_image)
    RKAnimationButton mRedImage;

    @BindView(R.id.pay_state_img)
    ImageView mPayStateImg;
    @BindView(R.id.pay_state_tv)
    TextView mPayStateTv;

    private boolean paySuccess;


    /**
     * Uses a plain startActivity, so the caller gets no result back from this screen.
     */
    public static void start(Activity activity, boolean paySuccess) {
        Intent intent = new Intent(activity, SuccessfulPaymentActivity.class);
        intent.putExtra("state",paySuccess);
        activity.startActivity(intent);
    }

    private void initView() {
        mBack.setImageResource(R.mipmap.artisan_03);
        //右上角消息按钮
        mMenu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        mMenu01.setVisibility(View.VISIBLE);

        if (paySuccess){
            mPayStateImg.setImageResource(R.mipmap.icon_succeed);
            mPayStateTv.setText("支付成功");
        }else {
            mPayStateImg.setImageResource(R.mipmap.pay_fail);
            mPayStateTv.setText("支付失败");
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_successful_pay);
        // Must be read before initView, which branches on paySuccess. A missing extra gives false,
        // so the failure image and text are shown.
        paySuccess = getIntent().getBooleanExtra("state", false);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Repeated on every resume, not only on creation, so the badge is refreshed after
        // returning from another screen, including the message list opened from menu01.
        BadgeManager.updateBadge(mRedImage);
    }

    @OnClick({R.id.back, R.id.menu01})
    public void onViewClicked(View view) {
        // The click is handled only when ClickUtil.isFastClick returns true. This check comes on
        // top of the debouncing done by the binding's listeners.
        if (!ClickUtil.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.back:
                // Three messages, each built from a numeric code by MessageFactory, are posted for
                // any subscribers before onBackPressed leaves the screen.
                EventBus.getDefault().post(MessageFactory.create(9905));
                EventBus.getDefault().post(MessageFactory.create(4422));
                EventBus.getDefault().post(MessageFactory.create(17476));
                onBackPressed();
                break;
            case R.id.menu01:
                NewsActivity.start(activity);
                break;
        }
    }


}
