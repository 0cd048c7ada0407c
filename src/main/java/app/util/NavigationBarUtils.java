/*
 * Works out the bottom navigation bar height for layout, returning 0 in gesture (full-screen) mode
 * or when the activity shows no navigation bar view. Gesture mode is read from a Settings.Global
 * flag whose key is picked from Build.BRAND. Otherwise the height is a fixed 48 passed through
 * AutoUtils, not a value read from the system.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.zhy.autolayout.utils.AutoUtils;

/**
 * <b>功能描述：</b> 关于底部虚拟导航栏相关的工具类
 */
public class NavigationBarUtils {

    /**
     * 全面屏手势模式对应的系统设置项
     * <p>
     * 对于 android 中的虚拟导航栏有多种提供者。
     * 而需要先确认提供者即需要根据手机品牌来确认。
     */
    public static String getNavBarSettingKey() {
        // The brand is matched case-insensitively; an empty or unlisted brand uses
        // "navigationbar_is_min", the same key as HUAWEI.
        String brand = Build.BRAND;
        String navKey;
        if (TextUtils.isEmpty(brand)) {
            navKey = "navigationbar_is_min";
        } else if (brand.equalsIgnoreCase("HUAWEI")) {
            navKey = "navigationbar_is_min";
        } else if (brand.equalsIgnoreCase("XIAOMI")) {
            navKey = "force_fsg_nav_bar";
        } else if (brand.equalsIgnoreCase("VIVO")) {
            navKey = "navigation_gesture_on";
        } else if (brand.equalsIgnoreCase("OPPO")) {
            navKey = "navigation_gesture_on";
        } else {
            // 基本标准的全面屏提供者
            navKey = "navigationbar_is_min";
        }
        return navKey;
    }

    /**
     * 获取虚拟导航栏的高度，全面屏手势模式下返回 0
     */
    public static int getNavigationBarHeight(Context context) {
        // When gesture mode is off the context is cast to Activity, so callers must pass an
        // Activity or a ClassCastException follows.
        if (isNavigationBarMinimal(context)) {
            // 是全面屏模式，则认为没有虚拟导航栏
            return 0;
        } else {
            // 调用 getNavigationBarHeight(Activity) 获取虚拟导航栏的高度。
            return getNavigationBarHeight((Activity) context);
        }
    }

    /**
     * 系统设置中是否开启了全面屏手势模式（隐藏虚拟导航栏）
     */
    public static boolean isNavigationBarMinimal(Context context) {
        // A missing setting reads as 0, which means gesture mode is off.
        return Settings.Global.getInt(context.getContentResolver(), getNavBarSettingKey(), 0) != 0;
    }

    /**
     * 判断当前界面是否显示了虚拟导航栏
     */
    public static boolean hasNavigationBar(Activity activity) {
        // If the view cannot be found, the activity is treated as having no navigation bar.
        View navigationBarView = activity.findViewById(android.R.id.navigationBarBackground);
        if (navigationBarView == null) return false;
        int visibility = navigationBarView.getVisibility();
        // Only a VISIBLE view counts; GONE and INVISIBLE both mean no bar.
        return !(visibility == View.GONE || visibility == View.INVISIBLE);
    }

    /**
     * 获取虚拟导航栏的高度，如果当前不存在虚拟导航栏则返回0
     */
    public static int getNavigationBarHeight(Activity activity) {
        if (hasNavigationBar(activity)) {
            return getDefaultNavBarHeight(activity);
        }
        return 0;
    }

    /**
     * 默认的虚拟导航栏高度（按屏幕适配换算的 48）
     */
    public static int getDefaultNavBarHeight(Context context) {
        // The context argument is unused; the result depends only on AutoUtils' scaling of 48.
        return AutoUtils.getPercentHeightSize(48);
    }


}
