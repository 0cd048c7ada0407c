/*
 * Splash screen that gates app start. When isFirstOpen() is false it shows the agreement dialog
 * and waits for acceptance; otherwise it goes straight on. Both paths load a channel image into
 * mImg and post message 1 to messageHandler after 2000 ms, which runs initApp. initApp brings up
 * the SDKs, push click handling, config, raw resources and location. Then navigateNext picks the
 * welcome screen or the main/login route and finishes this activity.
 */
package com.app.djartisan.ui.thread.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.djartisan.R;
import com.app.djartisan.common.NavigationHelper;
import com.app.djartisan.common.RawResourceUris;
import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.component.AgreementComponent;
import com.soltatro.framework.network.bean.message.SystemMessageBean;
import com.soltatro.library.base.BaseApplication;
import com.soltatro.library.login.LoginHelper;
import com.soltatro.library.message.action.MessageActionHandler;
import com.soltatro.library.ui.message.activity.SystemMessageActivity;
import com.google.gson.Gson;
import com.bravoza.frame.library.base.RKAppManager;
import com.bravoza.frame.library.utils.Logger;

import app.startup.ConfigHelper;
import app.startup.NimInitializer;
import app.push.click.PushClickHandler;
import app.push.util.PushHelper;
import app.debug.config.DebugConfigs;
import app.location.manager.LocationSdkInitializer;
import io.reactivex.plugins.RxJavaPlugins;

@SuppressLint("NonConstantResourceId")
public class AccessActivity extends AppCompatActivity {

    @SuppressLint("HandlerLeak")
    private final Handler messageHandler = new Handler() {
        @Override
        @SuppressLint("CheckResult")
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                initApp();
            }
            if (msg.what == 2) {
                loadChannelImage();
            }
        }
    };

    @BindView(R.id.img)
    ImageView mImg;

    /**
     * Set to this in onCreate before anything reads it. initApp passes it on, and the push click
     * listener uses it as the context for message actions.
     */
    private Activity activity;

    private void preloadVoices() {
        // Open each voice resource once up front
        getResources().openRawResource(R.raw.voice_hujiao);
        getResources().openRawResource(R.raw.voice_chaichu);
        getResources().openRawResource(R.raw.voice_construction);
        getResources().openRawResource(R.raw.voice_dakong);
        getResources().openRawResource(R.raw.voice_guanjia);
        getResources().openRawResource(R.raw.voice_jingsuan);
        getResources().openRawResource(R.raw.voice_mugong);
        getResources().openRawResource(R.raw.voice_nigong);
        getResources().openRawResource(R.raw.voice_sheji);
        getResources().openRawResource(R.raw.voice_shuidian);
        getResources().openRawResource(R.raw.voice_yanfang);
        getResources().openRawResource(R.raw.voice_youqi);
    }

    private void initPushService() {
        PushHelper.initPush(this);
        // The user lands on the system message list when there is no bean, the data is empty, or
        // Gson parses the data to null. Otherwise the parsed cmd and params go to
        // MessageActionHandler with this activity.
        PushClickHandler.setListener((context, bean) -> {
            if (bean != null && !TextUtils.isEmpty(bean.getData())) {
                final SystemMessageBean targetBean = new Gson().fromJson(bean.getData(), SystemMessageBean.class);
                if (targetBean == null) {
                    final Intent object = new Intent(context, SystemMessageActivity.class);
                    // NEW_TASK is required when context is not an Activity. CLEAR_TOP closes any
                    // activities above an existing SystemMessageActivity in the task.
                    object.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(object);
                    return;
                }

                MessageActionHandler.handleAction(activity, targetBean.getCmd(), targetBean.getParams());
            } else {
                final Intent object = new Intent(context, SystemMessageActivity.class);
                object.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(object);
            }
        });

    }

    /**
     * Reads the channel string from the app's manifest meta-data and may swap mImg to one of three
     * channel images. A null name or an unmatched name leaves the layout's image. A missing
     * package entry is only printed.
     */
    private void loadChannelImage() {
        try {
            ApplicationInfo appInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            String channelName = appInfo.metaData.getString("UMENG_CHANNEL");
            Logger.e("demo", channelName);
            if (channelName != null) {
                // The name becomes an index through a hash and equals check, and the switch maps
                // the index to an image. The initial -1 matches no case.
                int channelIndex = -1;
                int hashCode = channelName.hashCode();
                if (hashCode == 3476698 && channelName.equals("")) {
                    channelIndex = 0;
                } else if (hashCode == -759499589 && channelName.equals("")) {
                    channelIndex = 1;
                } else if (hashCode == -676136584 && channelName.equals("yingyongbao")) {
                    channelIndex = 2;
                }
                switch (channelIndex) {
                    case 0:
                        mImg.setImageResource(R.mipmap.lianheshoufa360);
                        break;
                    case 1:
                        mImg.setImageResource(R.mipmap.xiaomilianhe);
                        break;
                    case 2:
                        mImg.setImageResource(R.mipmap.yingyongbao02);
                        break;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Navigate to next screen based on user state.
     */
    private void navigateNext() {
        // A changed edition flag or no saved city sends the user to WelcomeActivity. Otherwise
        // NavigationHelper chooses between the main and login routes.
        if (AppSettingsCache.getInstance().isEditionChanged() || AppSettingsCache.getInstance().getCity() == null) {
            readyGo(WelcomeActivity.class);
        } else {
            NavigationHelper.navigateToMainOrLogin((Context) activity);
        }

        // User info is fetched for a logged-in user whichever screen was opened above.
        if (LoginCache.getInstance().isLoggedIn()) {
            LoginHelper.fetchUserInfo();
        }

        // Removes the splash from the back stack, so pressing back on the next screen does not
        // return here.
        finish();
    }

    /**
     * Runs from the handler 2000 ms after onCreate or after agreement. navigateNext comes last, so
     * the screen is left only after every setup call above has returned.
     */
    public void initApp() {
        NimInitializer.initSdk(BaseApplication.getInstance());
        initPushService();
        ConfigHelper.init(this);
        preloadVoices();
        RawResourceUris.fillRawUris(activity);
        DebugConfigs.applyLogConfig();
        LocationSdkInitializer.initialize(this);
        navigateNext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access);
        ButterKnife.bind(this);
        RKAppManager.getAppManager().addActivity(this);
        BaseApplication.getInstance().setDelegate(this);
        activity = this;
        // The agreement callback marks first open done. It then posts message 2 at once to load
        // the channel image, and message 1 after 2000 ms to start initApp. Calling removeMessages
        // before each send keeps at most one pending message of each kind if the callback fires
        // again. The return skips the direct path below.
        if (!AppSettingsCache.getInstance().isFirstOpen()) {
            AgreementComponent.showRequiredDialog(
                    activity,
                    view -> {
                        AppSettingsCache.getInstance().markFirstOpenDone();
                        messageHandler.removeMessages(2);
                        messageHandler.sendEmptyMessage(2);
                        messageHandler.removeMessages(1);
                        messageHandler.sendEmptyMessageDelayed(1, 2000);
                    });
            return;
        }
        // Install an error handler that ignores every error
        RxJavaPlugins.setErrorHandler(throwable -> {
        });
        // On the direct path the image loads now and initApp runs 2000 ms later.
        loadChannelImage();
        messageHandler.removeMessages(1);
        messageHandler.sendEmptyMessageDelayed(1, 2000);
    }

    @Override
    protected void onDestroy() {
        // Dropping a pending message 1 keeps initApp and its navigation from running after this
        // activity is destroyed.
        messageHandler.removeMessages(1);
        RKAppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    protected boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * Starts clazz with a plain intent and no extras or flags. The caller finishes this activity
     * separately.
     */
    protected void readyGo(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }
}
