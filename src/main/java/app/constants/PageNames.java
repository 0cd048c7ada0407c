/*
 * Maps the simple class names of certain Activity and Fragment subclasses to Chinese page names
 * held in two static HashMaps. initPageNames must run first; before it both maps are empty and
 * every lookup returns null. A lookup tries the exact simple name, then scans for any registered
 * key contained in the class's canonical name.
 */
package app.constants;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PageNames {

    /**
     * Public and mutable, so entries can be added or replaced from outside this class and every
     * lookup sees the change.
     */
    public static Map<String, String> activityPageNames = new HashMap<String, String>();
    public static Map<String, String> fragmentPageNames = new HashMap<>();

    /**
     * Calling it again writes the same keys with the same values, so repeated calls leave the maps
     * unchanged.
     */
    public static void initPageNames() {
        // 注册Activity页面标识
        registerActivityNames();
        // 注册Fragment页面标识
        registerFragmentNames();
    }

    private static void registerActivityNames() {
        activityPageNames.put("ConfirmOrderActivity","结算页");
        activityPageNames.put("HouseHomepageActivity","房子主页");
        activityPageNames.put("CallHomeNewActivity","呼叫首页");
        activityPageNames.put("CallDetailsActivity","呼叫详情页");
        activityPageNames.put("CallInputInfoActivity","呼叫-填写信息");
        activityPageNames.put("GoodDetailedListActivity","费用清单页");
        activityPageNames.put("GoodsDetailsNewActivity","商品详情页");
    }

    private static void registerFragmentNames() {
        fragmentPageNames.put("HomeAppFragment","首页");
        fragmentPageNames.put("PersonalFragmentT","我的页面");
        fragmentPageNames.put("HomeLookFragment","看工地");
    }

    /**
     * 根据context获取页面名称
     */
    public static String getActivityPageName(Activity context) {
        Class<?> activityClass = context.getClass();
        return resolvePageName(activityClass,activityPageNames);
    }

    public static String getFragmentPageName(Fragment context) {
        Class<?> activityClass = context.getClass();
        return resolvePageName(activityClass,fragmentPageNames);
    }

    /**
     * A hit on the simple name returns at once; otherwise any key contained in the canonical name
     * matches, so a subclass named MyConfirmOrderActivity in some package finds 结算页 because its
     * canonical name contains ConfirmOrderActivity. If several keys match, the last one in HashMap
     * iteration order wins, and that order is unspecified.
     */
    private static String resolvePageName(Class<?> activityClass,Map<String,String> pageNames) {
        String pageName = null;
        if (pageNames.isEmpty()) {
            return null;
        }
        pageName = pageNames.get(activityClass.getSimpleName());
        // A key mapped to an empty string also counts as missing here and falls through to the
        // scan.
        if (TextUtils.isEmpty(pageName)) {
            // ClassName优先从SimpleName获取，取不到再从CanonicalName中匹配
            String canonicalName = activityClass.getCanonicalName();
            Iterator<Map.Entry<String,String>> iterator = pageNames.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String,String> entry = iterator.next();
                // Anonymous and local classes have a null canonical name, so the loop exits on its
                // first pass and null is returned.
                if (canonicalName == null) {
                    break;
                }
                if (canonicalName.contains(entry.getKey())) {
                    pageName = entry.getValue();
                }
            }
        }
        return pageName;
    }

}
