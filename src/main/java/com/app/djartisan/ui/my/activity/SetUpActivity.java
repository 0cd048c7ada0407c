/*
 * Runs the settings screen: it shows the app version, the cache size and the speech-announcement
 * switch. Taps on its rows lead to logout, cache clearing, update checks, agreement pages,
 * dispatch settings, account cancellation and a keep-screen-on page. Login state decides whether
 * the logout button and the cancellation row are visible. initView applies that state in onCreate
 * and again when either of two EventBus message codes arrives. The switch icon is always redrawn
 * from AppSettingsCache, so the stored flag decides what the icon shows.
 */
package com.app.djartisan.ui.my.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.cache.DebugCache;
import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.component.AppUpdateHelper;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.library.login.LoginHelper;
import com.soltatro.library.date.CacheUtils;
import com.soltatro.library.ui.login.activity.CancellationUserActivity;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.ui.thread.activity.KeepScreenActivity;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;

import app.startup.AppVersion;
import app.debug.unlock.DebugUnlockListener;
import artisan.api.AccountApi;
import app.route.navigation.AgreementNavigator;
import app.route.navigation.PageNavigator;
import app.push.util.BadgeManager;
import app.speech.TtsHelper;
import app.util.ClickUtil;
import app.dialog.TwoButtonDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class SetUpActivity extends BaseSliderActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.menu01)
    ImageView menu01;
    @BindView(R.id.layout03_text)
    TextView layout03Text;
    @BindView(R.id.layout04_text)
    TextView layout04Text;
    @BindView(R.id.red_image)
    View mRedImage;
    @BindView(R.id.layout02_imge)
    ImageView mLayout02Imge;
    @BindView(R.id.layout21)
    AutoLinearLayout mLayout21;
    @BindView(R.id.but)
    RKAnimationButton but;

    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);
        back.setImageResource(R.mipmap.artisan_03);
        title.setText("设置");
        title.setVisibility(View.VISIBLE);
        // Taps on the title go to DebugUnlockListener and not to onViewClicked.
        title.setOnClickListener(new DebugUnlockListener());
        menu01.setVisibility(View.VISIBLE);
        menu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);

        // The label is V followed by the version name, with the bracketed suffix added only while
        // DebugCache reports debug mode.
        layout04Text.setText("V" + AppVersion.getVersionName() +
                (DebugCache.getInstance().isDebugMode() ? "（测试版）" : ""));
        // If reading the cache size throws, the error is printed and the label keeps the text the
        // layout gave it.
        try {
            layout03Text.setText(CacheUtils.getCacheSize(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();
        refreshSpeakSwitch();
    }

    /**
     * Reads the stored flag on every call, so calling this after toggleSpeak keeps the icon in
     * step with the saved setting.
     */
    private void refreshSpeakSwitch() {
        if (AppSettingsCache.getInstance().isSpeak()) {
            mLayout02Imge.setImageResource(R.mipmap.switch_open);
        } else {
            mLayout02Imge.setImageResource(R.mipmap.switch_shut);
        }
    }

    private void initView() {
        // When logged out, both the logout button and the cancellation row are GONE, so neither
        // can be tapped.
        if (LoginCache.getInstance().isLoggedIn()) {
            but.setVisibility(View.VISIBLE);
            mLayout21.setVisibility(View.VISIBLE);
        } else {
            but.setVisibility(View.GONE);
            mLayout21.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message event) {
        // Only codes 664113 and 664114 re-run initView; every other message is ignored.
        switch (event.what) {
            case 664113:
            case 664114:
                initView();
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        BadgeManager.updateBadge(mRedImage);
    }

    @OnClick({R.id.back, R.id.layout01, R.id.but, R.id.layout02_imge, R.id.layout03, R.id.layout04,
            R.id.layout11, R.id.layout12, R.id.layout13, R.id.layout14,
            R.id.layout_configure, R.id.menu01, R.id.layout21, R.id.open_keep_layout})
    public void onViewClicked(View view) {
        // Every tap must first pass ClickUtil's check and is dropped if the check refuses it.
        if (!ClickUtil.isClickAllowed()) return;

        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.but:
                new TwoButtonDialog(activity)
                        .setTitle("是否退出登录？")
                        .setConfirmListener(v -> {
                            // The local logout runs before the server logout call, whatever that
                            // call's outcome; SetUpRequestCallback handles the result.
                            LoginHelper.logout();
                            AccountApi.logout(new SetUpRequestCallback(this));
                        }).show();
                break;

            case R.id.layout01:
                PageNavigator.openAboutUs(activity);
                break;
            case R.id.layout02_imge:
                // The flag is toggled before refreshSpeakSwitch reads it back to choose the icon.
                // The prompt is requested whether the switch was turned on or off, and
                // speakIfAllowed decides whether it plays.
                AppSettingsCache.getInstance().toggleSpeak();
                refreshSpeakSwitch();
                TtsHelper.getInstance().speakIfAllowed("语音播报已开启");
                break;
            case R.id.layout03:
                // The size is read again after clearing so the label shows what remains. The
                // success toast sits inside the try, so it is skipped if reading the size throws.
                CacheUtils.clearCache(activity);
                try {
                    layout03Text.setText(CacheUtils.getCacheSize(activity));
                    ToastUtil.show(activity,"成功清除缓存");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.layout04:
                AppUpdateHelper.checkUpdate(activity, false);
                break;
            case R.id.menu01:
                NewsActivity.start(activity);
                break;

            case R.id.layout11:
                AgreementNavigator.openServiceAgreement(activity);
                break;
            case R.id.layout12:
                AgreementNavigator.openPrivacyPolicy(activity);
                break;
            case R.id.layout13:
                AgreementNavigator.openPropertyRights(activity);
                break;
            case R.id.layout14:
                AgreementNavigator.openUserConduct(activity);
                break;
            case R.id.layout_configure:   // 派单设置
                DispatchConfigurationActivity.start(activity);
                break;
            case R.id.layout21:        //注销用户
                CancellationUserActivity.start(activity);
                break;
            case R.id.open_keep_layout:
                // KeepScreenActivity opens only from this dialog's confirm button.
                new TwoButtonDialog(activity)
                        .setTitle("是否开启屏幕常驻")
                        .setConfirmTextColor("#3388ff")
                        .setConfirmText("确定")
                        .setConfirmListener(v -> KeepScreenActivity.start(activity))
                        .show();
                break;
        }
    }
}
