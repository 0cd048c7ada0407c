/*
 * Sets up the NIM instant-messaging SDK in two steps. configSdk hands NIMClient the login info
 * cached in ImCache together with options from SdkOptionsHelper. initSdk then calls
 * NIMClient.initSDK and, in the main process only, registers the mix-push handler, starts the UI
 * kit, initializes the contact and session modules, enables notifications and attaches the status
 * and message observers.
 */
package app.startup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.soltatro.framework.cache.ImCache;
import im.manager.ImLoginManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;
import com.netease.nimlib.sdk.util.NIMUtil;

import app.im.kit.common.module.base.setup.KitSetup;
import app.im.kit.config.KitOptions;
import app.im.kit.event.KitEvents;
import app.im.kit.event.callback.listener.KitCallback;
import app.base.core.im.chat.helper.BuddyMessageSender;
import app.im.kit.helper.KitCustomizer;
import app.im.kit.helper.MixPushHandler;
import app.im.kit.helper.NimObservers;
import app.im.kit.helper.NimStatusObserver;
import app.im.kit.helper.SdkOptionsHelper;
import app.im.kit.helper.SessionEventListener;
import app.im.kit.helper.SessionNameProvider;
import lib.base.app.im.uikit.api.ContactSelector;
import app.im.kit.ui.contact.ContactsManager;

public class NimInitializer {

    private static LoginInfo getLoginInfo() {
        return ImCache.getInstance().getLoginInfo();
    }

    /**
     * 初始化网易云信 SDK
     */
    public static void configSdk(Context context) {
        NIMClient.config(context, getLoginInfo(), SdkOptionsHelper.getSdkOptions(context));
    }

    public static void initSdk(@NonNull Context context) {
        NIMClient.initSDK();
        // Other processes stop after initSDK, so the kit, listeners and observers exist only in
        // the main process.
        if (NIMUtil.isMainProcess(context)) {
            NIMPushClient.registerMixPushMessageHandler(new MixPushHandler());
            KitSetup.init(context);
            KitSetup.start();

            initModules(context);
            NIMClient.toggleNotification(true);

            NimStatusObserver.getInstance().observe(true);

            // The kit event callback logs the user out through ImLoginManager whenever it fires.
            KitEvents.setCallback(new KitCallback() {
                @Override
                public void onEvent(Context context) {
                    ImLoginManager.logout();
                }
            });

            NimObservers.registerAll();
        }
    }

    private static void initModules(Context context) {
        // ContactSelector is initialized with its options before its session listener and name
        // provider are set.
        ContactSelector.init(context, buildConfig(context));
        BuddyMessageSender.init();
        KitCustomizer.apply();

        ContactSelector.setSessionEventListener(new SessionEventListener());
        ContactSelector.setSessionNameProvider(new SessionNameProvider());
        ContactsManager.getInstance().setEnabled(true);
    }


    private static KitOptions buildConfig(Context context) {
        KitOptions options = new KitOptions();
        // Cache files go to an app subfolder of the directory SdkOptionsHelper provides.
        options.appCacheDir = SdkOptionsHelper.getAppCacheDir(context) + "/app";
        return options;
    }

}
