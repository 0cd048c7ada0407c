/*
 * Builds the preset choice lists used by the address dialogs and applies logging settings based on
 * the developer flag in DebugCache. Each list is built fresh on every call, so the custom entries
 * show whatever URL is cached at that moment. The log helpers read isDeveloper on each call rather
 * than keeping it.
 */
package app.debug.config;

import android.app.Activity;

import com.soltatro.framework.cache.DebugCache;
import com.bravoza.frame.library.bean.Choice;
import com.bravoza.frame.library.utils.Logger;
import com.bravoza.frame.library.view.ToastUtil;
import com.umeng.commonsdk.UMConfigure;

import app.util.ClipboardUtils;

import java.util.ArrayList;
import java.util.List;

public class DebugConfigs {

    /**
     * Tags 0 to 3 are fixed presets and tag 4 is the custom entry. AddressDialogs relies on tag 4
     * to open the free-text input, so any reordering must keep the tags.
     */
    public static List<Choice> apiEnvChoices() {
        List<Choice> choices = new ArrayList<>();
        // 生产环境
        choices.add(new Choice("生产环境", "https://api.vendor.example").setTag(0));
        // 高保真环境
        choices.add(new Choice("高保真环境", "https://uat-api.vendor.example").setTag(1));
        // 测试环境
        choices.add(new Choice("测试环境", "http://203.0.113.5:28001").setTag(2));
        // 开发环境
        choices.add(new Choice("开发环境", "http://api.dev.internal.example").setTag(3));
        // 自定义环境
        choices.add(new Choice("自定义环境", DebugCache.getInstance().getBaseUrl()).setTag(4));
        return choices;
    }

    /**
     * Same tag layout as apiEnvChoices, with the cached web URL as the custom entry's description.
     */
    public static List<Choice> h5EnvChoices() {
        List<Choice> choices = new ArrayList<>();
        // 生产环境
        choices.add(new Choice("生产环境", "https://m.vendor.example/").setTag(0));
        // 高保真环境
        choices.add(new Choice("高保真环境", "https://uat-m.vendor.example/").setTag(1));
        // 测试环境
        choices.add(new Choice("测试环境", "http://10.10.10.8:8007/").setTag(2));
        // 开发环境
        choices.add(new Choice("开发环境", "http://h5.dev.internal.example:8004/").setTag(3));
        // 自定义环境
        choices.add(new Choice("自定义环境", DebugCache.getInstance().getWebUrl()).setTag(4));
        return choices;
    }

    /**
     * These choices carry only a label; their tags 0 to 2 are what showEnvDialog saves as the
     * mini-program type.
     */
    public static List<Choice> appEnvChoices() {
        List<Choice> choices = new ArrayList<>();
        // 正式版
        choices.add(new Choice("正式版（线上版）").setTag(0));
        // 测试版
        choices.add(new Choice("测试版（小程序开发版）").setTag(1));
        // 体验版
        choices.add(new Choice("体验版（小程序对外测试版）").setTag(2));
        return choices;
    }

    /**
     * Developer mode switches Logger and UMConfigure logging on or off together. Outside developer
     * mode the on-screen log view is forced off whatever isShowLogger returns.
     */
    public static void applyLogConfig() {
        DebugCache debugCache = DebugCache.getInstance();
        // 开发者模式开启调试日志
        Logger.setLogEnable(debugCache.isDeveloper());
        if (debugCache.isDeveloper()) {
            // The size is raised only in developer mode and is not restored when the mode is
            // switched off.
            Logger.logMaxSize = 1000;
            Logger.setLogEnableView(debugCache.isShowLogger());
        } else {
            Logger.setLogEnableView(false);
        }
        UMConfigure.setLogEnabled(debugCache.isDeveloper());
    }

    /**
     * Outside developer mode the message is dropped without notice; in developer mode it is copied
     * to the clipboard and also toasted.
     */
    public static void reportDebugMessage(Activity activity, String message) {
        if (DebugCache.getInstance().isDeveloper()) {
            ClipboardUtils.copyToClipboard(activity, message);
            ToastUtil.show(activity, message);
        }
    }
}
